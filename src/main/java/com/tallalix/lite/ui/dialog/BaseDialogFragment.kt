/*
 * Base for dialog fragments that reapply their window settings each time the fragment starts.
 * onStart first applies the cancel rules from the two overridable predicates and sets a
 * transparent background. It then calls setWindowLayout, whose defaults give a centered,
 * full-width, wrap-height window with half dimming. show uses the class's simple name as the tag,
 * and both dismiss paths clear the dismiss and key listeners before closing.
 */
package com.tallalix.lite.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import com.tallalix.lite.privacy.R

abstract class BaseDialogFragment(@LayoutRes contentLayoutId: Int = 0) : AppCompatDialogFragment(contentLayoutId) {

    /**
     * This is the simple class name, so every instance of one subclass shares the same tag.
     */
    val fragmentTag: String = javaClass.simpleName

    /**
     * 此Dialog是否可以被点击外部取消
     */
    open fun isCancelableOutside(): Boolean = true

    /**
     * 此Dialog是否可以被用户任何方式直接取消
     */
    open fun canBeCancel(): Boolean = true

    /**
     * Returns empty extras, so view model factories receive no default extras from this fragment.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onStart() {
        super.onStart()
        // Skipped when the fragment has no dialog.
        dialog?.run {
            setCanceledOnTouchOutside(isCancelableOutside())
            setCancelable(canBeCancel())
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Runs after super.onStart, so subclasses that override setWindowLayout have it applied
        // again on every start.
        setWindowLayout()
    }

    open fun setWindowLayout(
        @StyleRes animations: Int = R.style.dialog_animation,
        gravity: Int = Gravity.CENTER,
        width: Int = ViewGroup.LayoutParams.MATCH_PARENT, // 窗口宽度
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT, // 窗口高度
        dimAmount: Float = 0.5f, // 透明度
        paddingBottom: Int = 0,
        y: Int = 0 // offset from the gravity edge
    ) {
        dialog?.window?.run {
            setDimAmount(dimAmount)
            setWindowAnimations(animations)
            setGravity(gravity)
            setLayout(width, height)
            // Assigning attributes back is what pushes the changed y offset to the window; y is
            // measured from the gravity edge.
            attributes = attributes.also { it.y = y }
            // Zeroes the side padding so a MATCH_PARENT width reaches the edges, keeps the top
            // padding and sets the bottom padding to paddingBottom.
            decorView.setPadding(0, decorView.paddingTop, 0, paddingBottom)
            Log.d(
                "PrivacyDialog",
                "${decorView.paddingLeft} ${decorView.paddingRight} $width"
            )
        }
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, fragmentTag)
    }

    /**
     * Clears the dialog's dismiss and key listeners before the base dismiss, so they are not
     * invoked during this close.
     */
    override fun dismiss() {
        dialog?.setOnDismissListener(null)
        dialog?.setOnKeyListener(null)
        super.dismiss()
    }

    /**
     * Same listener clearing as dismiss, for closes that may happen after state is saved.
     */
    override fun dismissAllowingStateLoss() {
        dialog?.setOnDismissListener(null)
        dialog?.setOnKeyListener(null)
        super.dismissAllowingStateLoss()
    }
}
