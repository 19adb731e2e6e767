/*
 * Shows a privacy dialog whose theme, title, body text, link targets and button texts all come
 * from a PrivacyUpdateInterface found in onAttach. That lookup must finish before onCreate, which
 * reads the style, and before onViewCreated, which builds the content. Every match of each jump
 * text in the body becomes a clickable span that opens WebActivity. The agree and disagree buttons
 * dismiss the dialog only when their callback returns true.
 */
package com.tallalix.lite.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.view.isVisible
import androidx.lifecycle.viewmodel.CreationExtras
import com.tallalix.lite.privacy.R
import com.tallalix.lite.privacy.databinding.PrivacyDialogPrivacyUpdateBinding
import com.tallalix.lite.ui.activity.WebActivity
import kotlin.math.min

open class PrivacyUpdateDialog : BaseDialogFragment(R.layout.privacy_dialog_privacy_update) {
    private var mCallBack: ((Boolean) -> Unit)? = null
    private lateinit var mBinding: PrivacyDialogPrivacyUpdateBinding
    private lateinit var privacyUpdateInterface: PrivacyUpdateInterface

    /**
     * ViewModels created through this fragment's default factory receive no creation extras, so
     * none of the extras the fragment would otherwise supply reach them.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun canBeCancel(): Boolean {
        return false
    }

    override fun isCancelableOutside(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The search order is this fragment, then its parent fragment, then the host activity. The
        // first one that implements PrivacyUpdate supplies the interface, and if none does,
        // attaching throws.
        privacyUpdateInterface = (if(this is PrivacyUpdate) this
                                  else { if(parentFragment != null && parentFragment is PrivacyUpdate) parentFragment
                                         else { if (activity is PrivacyUpdate) activity
                                                else { throw Exception("Please implement PrivacyUpdate on this/parentFragment/activity ")
                                                }
                                         }
        } as PrivacyUpdate).privacyUpdateInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate and relies on onAttach having already filled
        // privacyUpdateInterface.
        setStyle(STYLE_NORMAL, privacyUpdateInterface.style())
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mCallBack = null
    }

    override fun onStart() {
        super.onStart()
        // Width is the smaller of the screen width minus 50dp and the dimension resource, so a
        // 1080px screen at density 3 gives min(930, dimen). The y value is min((height - 227dp) /
        // 2, 183dp), so a 2340px screen gives min(829, 549) = 549. Here dp converts with the
        // system display density.
        setWindowLayout(
                0,
                Gravity.BOTTOM,
                min(resources.displayMetrics.widthPixels - 50.dp, resources.getDimensionPixelSize(R.dimen.privacy_dialog_width)),
                dimAmount = 0.6f,
                y = min((resources.displayMetrics.heightPixels - 227.dp) / 2, 183.dp)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val privacyDialogBinding = PrivacyDialogPrivacyUpdateBinding.bind(view)
        mBinding = privacyDialogBinding

        if(privacyUpdateInterface.titleIsCenterAligned()) { mBinding.tvTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER }

        privacyDialogBinding.sv.isScrollbarFadingEnabled = privacyUpdateInterface.fadeScrollbars()

        privacyDialogBinding.tvAgree.setOnClickListener { if(privacyUpdateInterface.onPrivacyAgree()) dismiss() }
        privacyDialogBinding.tvDisagree.setOnClickListener { if(privacyUpdateInterface.onPrivacyDisagree()) dismiss() }

        val privacyContent = privacyUpdateInterface.privacyContent(resources)
        val privacyContentSpannable = SpannableString(privacyContent)
        // Turn every occurrence of each jump text into a link opening its page
        privacyUpdateInterface.jumpInfos(resources).forEach { info ->
            val jumpText = info.jumpText
            // The search resumes just past each match, so matches never overlap: jump text "ab" in
            // "ababab" gets spans at 0, 2 and 4.
            var index = privacyContent.indexOf(jumpText, 0)
            while (index != -1) {
                privacyContentSpannable.setSpan(object : ClickableSpan() {
                    override fun onClick(p0: View) { WebActivity.start(requireContext(), info.url, info.title) }
                    override fun updateDrawState(ds: TextPaint) {
                                    // The link colour comes from the privacy_link theme attribute,
                                    // and underlining follows the info's own flag.
                                    ds.color = getResourceId(R.attr.privacy_link)
                                    ds.isUnderlineText = info.isUnderlineText } }, index, index + jumpText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                index += jumpText.length
                index = privacyContent.indexOf(jumpText, index)
            }
        }
        privacyDialogBinding.tvContent.also {
            it.text = privacyContentSpannable
            // LinkMovementMethod is what routes taps on the text to the ClickableSpans.
            it.movementMethod = LinkMovementMethod.getInstance() }

        privacyDialogBinding.tvTitle.text = privacyUpdateInterface.title(resources)

        val agreeButtonText = privacyUpdateInterface.agreeButtonText(resources)
        // A null or empty text hides the button instead of showing it blank, and the disagree
        // button below follows the same rule.
        privacyDialogBinding.tvAgree.isVisible = !agreeButtonText.isNullOrEmpty() == true
        if(privacyDialogBinding.tvAgree.isVisible) { privacyDialogBinding.tvAgree.text = agreeButtonText }
        val disagreeButtonText = privacyUpdateInterface.disagreeButtonText(resources)
        privacyDialogBinding.tvDisagree.isVisible = !disagreeButtonText.isNullOrEmpty() == true
        if(privacyDialogBinding.tvDisagree.isVisible) { privacyDialogBinding.tvDisagree.text = disagreeButtonText }
    }

    private val Int.dp get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()

    /**
     * Resolves the attribute in the dialog's theme and returns the raw data field, which for a
     * colour attribute is the colour value. requireDialog throws if no dialog exists yet.
     */
    private fun getResourceId(@AttrRes attr: Int, value: TypedValue = TypedValue()): Int = with(value) {
        requireDialog().context.theme.resolveAttribute(attr, this, true)
        data
    }

    private fun mutateDrawable(drawable: Drawable, @AttrRes attr: Int): Drawable
            = drawable.mutate().also { it.setTint(getResourceId(attr)) }
}
