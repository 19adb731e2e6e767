/*
 * One permission row with icon, title and description resource ids; autoTint defaults to true, so
 * PermissionAdapter tints the icon.
 */
package com.tallalix.lite.ui.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PermissionInfo(
    @DrawableRes val iconId: Int,
    @StringRes val titleId: Int,
    @StringRes val descId: Int,
    val autoTint: Boolean = true
)
