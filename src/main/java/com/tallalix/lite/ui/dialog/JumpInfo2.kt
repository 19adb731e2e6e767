/*
 * Link entry with literal text, title and url; underlining is off by default.
 */
package com.tallalix.lite.ui.dialog

data class JumpInfo2(
    val jumpText: String,
    val title: String,
    val url: String,
    val isUnderlineText: Boolean = false
)
