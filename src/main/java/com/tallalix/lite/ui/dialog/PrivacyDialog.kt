/*
 * Shows a non-cancellable privacy consent dialog whose text, links, permission list and button
 * actions all come from a PrivacyInterface2 found at attach time on the dialog itself, its parent
 * fragment or its activity. onAttach must run first, because onCreate reads the style from that
 * interface and onViewCreated fills every view from it. Content text is scanned for each link
 * phrase and every match becomes a clickable span that opens WebActivity. The agree and disagree
 * buttons ask the interface whether to close, and dismiss only when it returns true.
 */
package com.tallalix.lite.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.lifecycle.viewmodel.CreationExtras
import com.tallalix.lite.privacy.R
import com.tallalix.lite.privacy.databinding.PrivacyDialogPrivacyBinding
import com.tallalix.lite.ui.activity.WebActivity
import com.tallalix.lite.ui.adapter.PermissionAdapter

open class PrivacyDialog : BaseDialogFragment(R.layout.privacy_dialog_privacy) {

    private lateinit var privacyInterface: PrivacyInterface2

    /**
     * Each icon is mutated before tinting with the privacy_bg_agree theme value, so drawables from
     * the same resource keep their own tint.
     */
    private val permissionAdapter = object : PermissionAdapter() {
        override fun tint(@DrawableRes resId: Int) = requireContext().getDrawable(resId)!!
            .mutateDrawable(R.attr.privacy_bg_agree)
    }

    private var mBinding: PrivacyDialogPrivacyBinding? = null
    private var mCallBack: ((Boolean) -> Unit)? = null

    /**
     * Converts dp to pixels with the system display metrics; at density 3, 50 becomes 150.
     */
    private fun Int.getDp() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

    /**
     * Resolves a theme attribute through the dialog's theme and returns the TypedValue data, which
     * is the color when the attribute holds one; requireDialog throws if no dialog exists yet.
     */
    private fun Int.getResourceId(value: TypedValue = TypedValue()) = value.also {
        requireDialog().context.theme.resolveAttribute(this, value, true)
    }.data

    private fun Drawable.mutateDrawable(@AttrRes themeResId: Int) =
        mutate().apply { setTint(themeResId.getResourceId()) }

    private fun PrivacyInterface.toPrivacyInterface2() =
        this as? PrivacyInterface2 ?: PrivacyInterfaceWrapper(this)

    /**
     * View models created from this fragment get empty creation extras instead of the fragment's
     * default ones.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The first of this, parent fragment and activity that implements PrivacyInterface wins;
        // plain implementations are wrapped so the rest of the code can use PrivacyInterface2.
        privacyInterface = (this as? PrivacyInterface
            ?: parentFragment as? PrivacyInterface
            ?: activity as? PrivacyInterface
            ?: throw Exception("Please implement PrivacyInterface or PrivacyInterface2 on this/parentFragment/activity ")
                ).toPrivacyInterface2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate, so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, privacyInterface.style())
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mCallBack = null
    }

    override fun canBeCancel() = false //控制其他地方不能关闭

    override fun isCancelableOutside() = false //点击当前弹窗以外的地方不关闭弹窗

    override fun onStart() {
        super.onStart()
        // Width is the smaller of screen width minus 50dp and the dimension resource: a 1080 px
        // screen at density 3 gives 930, so a 960 px dimension is clamped to 930.
        setWindowLayout(0, Gravity.CENTER, minOf(resources.displayMetrics.widthPixels - 50.getDp(), resources.getDimensionPixelSize(R.dimen.privacy_dialog_width)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = PrivacyDialogPrivacyBinding.bind(view).also { mBinding = it }
        binding.cbAgree.apply {
            // The checkbox state is passed to onPrivacyAgree even when needAutoDownload hides it.
            isChecked = privacyInterface.defAutoDownloadApk()
            isVisible = privacyInterface.needAutoDownload()
        }
        if (privacyInterface.titleIsCenterAligned()) {
            binding.tvTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
            binding.tvSecondTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        binding.sv.isScrollbarFadingEnabled = privacyInterface.fadeScrollbars()
        binding.rvPermissionInfos.apply {
            adapter = permissionAdapter
        }
        permissionAdapter.submitList(privacyInterface.permissionInfos)
        binding.tvAgree.setOnClickListener {
            // If the handler returns false the dialog stays open, and since it cannot be cancelled
            // the user must choose again.
            if (privacyInterface.onPrivacyAgree(binding.cbAgree.isChecked)) {
                dismiss()
            }
        }
        binding.tvDisagree.setOnClickListener {
            if (privacyInterface.onPrivacyDisagree()) {
                dismiss()
            }
        }
        // Matching is case-sensitive and marks every occurrence: in "Read the Privacy Policy and
        // Privacy Policy terms", "Privacy Policy" is spanned at 9..23 and 28..42.
        SpannableString(privacyInterface.privacyContent(resources)).also { value ->
            privacyInterface.jumpInfos(resources).also { jumpInfos ->
                for (jumpInfo in jumpInfos) {
                    val searchStr = jumpInfo.jumpText
                    var startIndex = 0
                    while (true) {
                        var startNum = value.indexOf(searchStr, startIndex, false)
                        if (startNum == -1) {
                            break
                        }
                        value.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    WebActivity.start(requireContext(), jumpInfo.url, jumpInfo.title)
                                }


                                override fun updateDrawState(ds: TextPaint) {
                                    ds.color = R.attr.privacy_link.getResourceId()
                                    ds.isUnderlineText = jumpInfo.isUnderlineText
                                }
                            }, startNum, startNum + searchStr.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The next search starts just past the current match, so spans never
                        // overlap.
                        startIndex = value.indexOf(searchStr, startIndex) + searchStr.length
                    }
                }
            }
        }.let { value ->
            binding.tvContent.text = value
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        }
        binding.tvTitle.text = privacyInterface.title(resources)
        binding.tvSecondTitle.text = privacyInterface.secondTitle(resources)
        // A null or empty label hides the button entirely, and the text is only set when it is
        // shown.
        privacyInterface.agreeButtonText(resources).let { value ->
            binding.tvAgree.isVisible = !value.isNullOrEmpty()
            if (binding.tvAgree.isVisible) {
                binding.tvAgree.text = value
            }
        }
        privacyInterface.disagreeButtonText(resources).let { value ->
            binding.tvDisagree.isVisible = !value.isNullOrEmpty()
            if (binding.tvDisagree.isVisible) {
                binding.tvDisagree.text = value
            }
        }
    }
}
