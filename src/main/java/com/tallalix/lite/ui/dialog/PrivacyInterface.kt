/*
 * Describes what a host supplies to the privacy dialog: string resource ids, link phrases,
 * permission entries and agree/disagree handlers that return true to close. Defaults centre the
 * title, keep scrollbars from fading and show the auto-download checkbox already checked.
 */
package com.tallalix.lite.ui.dialog

import androidx.annotation.StringRes
import com.tallalix.lite.privacy.R

interface PrivacyInterface {
    fun style(): Int {
        return R.style.brower
    }

    @get:StringRes
    val titleId: Int

    @get:StringRes
    val privacyContentId: Int

    val jumpInfos: List<JumpInfo>

    fun titleIsCenterAligned() = true

    fun fadeScrollbars() = false

    @get:StringRes
    val secondTitleId: Int

    val permissionInfos: List<PermissionInfo>

    fun defAutoDownloadApk() = true
    fun needAutoDownload() = true

    fun onPrivacyAgree(isAutoDownload: Boolean): Boolean

    fun onPrivacyDisagree(): Boolean
}
