/*
 * Supplies the privacy dialog's style, texts, link targets and button callbacks. Only the style,
 * title alignment, button texts and scrollbar fading have defaults.
 */
package com.tallalix.lite.ui.dialog

import android.content.res.Resources
import com.tallalix.lite.privacy.R

interface PrivacyUpdateInterface {
    fun style(): Int { return R.style.brower }
    fun title(resources: Resources): String
    fun privacyContent(resources: Resources): String
    fun jumpInfos(resources: Resources): List<JumpInfo2>
    fun titleIsCenterAligned(): Boolean { return true }
    fun agreeButtonText(resources: Resources): String? {

        return resources.getString(R.string.agree)
    }
    fun disagreeButtonText(resources: Resources): String?{ return resources.getString(R.string.disagree) }
    fun fadeScrollbars(): Boolean { return false }
    /**
     * Returning true from either callback makes the dialog dismiss itself.
     */
    fun onPrivacyAgree(): Boolean
    fun onPrivacyDisagree(): Boolean
}
