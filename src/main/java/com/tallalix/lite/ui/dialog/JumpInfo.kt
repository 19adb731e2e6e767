/*
 * Link entry holding resource ids for its text and title, plus a url.
 */
package com.tallalix.lite.ui.dialog

data class JumpInfo(val jumpTextId: Int, val titleId: Int, val url: String)
