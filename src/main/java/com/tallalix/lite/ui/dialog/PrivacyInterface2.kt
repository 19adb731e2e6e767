/*
 * Adds Resources-based text getters on top of PrivacyInterface, each defaulting to resolving the
 * matching resource id, so a host can override them to supply text from elsewhere.
 * jumpInfos(resources) turns each JumpInfo into a JumpInfo2 holding resolved link text and title
 * with the same url. When a button-text getter returns null or empty, the dialog hides that
 * button.
 */
package com.tallalix.lite.ui.dialog

import android.content.res.Resources
import com.tallalix.lite.privacy.R

interface PrivacyInterface2 : PrivacyInterface {
    fun agreeButtonText(resources: Resources): String? = resources.getString(R.string.agree)

    fun disagreeButtonText(resources: Resources): String? = resources.getString(R.string.disagree)

    fun title(resources: Resources): String =
        resources.getString(titleId)

    fun secondTitle(resources: Resources): String =
        resources.getString(secondTitleId)

    fun privacyContent(resources: Resources): String = resources.getString(privacyContentId)

    fun jumpInfos(resources: Resources) =
        jumpInfos.map { jumpInfo ->
            JumpInfo2(
                resources.getString(jumpInfo.jumpTextId),
                resources.getString(jumpInfo.titleId),
                jumpInfo.url
            )
        }
}
