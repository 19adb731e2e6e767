/*
 * Routes a click to one of several screens through a single OnClickListener, so one class can
 * serve different views by carrying a kind code. onClick picks a branch by kind, casts target to
 * the type that branch expects and acts on it. It forwards the click to a CommonDialog, closes a
 * WifiScannerActivity, or on the home screen either opens the optimization activity or first shows
 * a bottom network-check dialog whose buttons get their own listeners.
 */
package com.android.common.dialog

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.ddu.security.R
import com.tallalix.sc.common.statistics.DataStatisticsManager
import com.tallalix.sc.common.utils.C_SystemInfoUtils
import com.tallalix.sc.common.utils.CommonSharedP
import com.obtezo.security.lite.activity.SC_OneClickOptimizationActivity
import com.obtezo.security.lite.fragment.HomeFragment

import actions.BackAction
import home.NetworkPopupPositiveListener

import com.obtezo.security.lite.activity.WifiScannerActivity

/**
 * One listener type serves several screens, chosen by kind. target must be the type that kind
 * expects, or the cast throws ClassCastException. Kind 0 is listed explicitly, and any other
 * value is treated as a HomeFragment.
 */
class ClickRouter(val target: View.OnCreateContextMenuListener, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The clicked view is passed through so that CommonDialog.dispatchOkClick knows which
            // view fired.
            0 -> {
                com.android.common.dialog.CommonDialog.dispatchOkClick(
                    this@ClickRouter.target as com.android.common.dialog.CommonDialog, view
                )
                return
            }
            4 -> {
                // Kind 4 only closes the activity; nothing else runs for it.
                val scannerActivity = this@ClickRouter.target as WifiScannerActivity
                val unused2 = WifiScannerActivity.DEFAULT_INDEX
                scannerActivity.finish()
                return
            }
            else -> {
                val homeFragment = this@ClickRouter.target as HomeFragment
                val unused = HomeFragment.defaultValue
                // The statistics event is sent on every home click, before either path is chosen.
                DataStatisticsManager.onEventObject(homeFragment.context, "one_c")
                // The dialog is skipped and the activity opens directly when the stored flag is
                // true (it is false when unset) or when network checking is not supported.
                if (CommonSharedP.get(homeFragment.context, "isShowNetworkPopDialog", false)
                    || !C_SystemInfoUtils.isSupportNetworkCheck()
                ) {
                    val intent = Intent()
                    // An explicit component targets SC_OneClickOptimizationActivity. The score
                    // travels as the scoreResult extra, and the result comes back to homeFragment
                    // under scoreRequestCode.
                    intent.component = ComponentName(
                        homeFragment.requireContext(), SC_OneClickOptimizationActivity::class.java
                    )
                    intent.putExtra("scoreResult", homeFragment.score)
                    homeFragment.startActivityForResult(
                        intent, homeFragment.scoreRequestCode
                    )
                    return
                }
                val dialog = Dialog(homeFragment.requireContext(), R.style.Custom_Dialog)
                val window = dialog.window
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width, height sized to
                // content, pinned to the bottom. The window is null-checked because
                // Dialog.getWindow may return null.
                window?.setGravity(Gravity.BOTTOM)
                window?.setLayout(-1, -2)
                // The layout is inflated with a null parent, so no container's layout params are
                // applied to its root.
                val inflate = homeFragment.layoutInflater.inflate(R.layout.network_detection_dialog, null)
                dialog.setContentView(inflate)
                val positive = inflate.findViewById<TextView>(R.id.dialog_positive_button)
                val negative = inflate.findViewById<TextView>(R.id.dialog_negative_button)
                dialog.show()
                // The listeners are attached after show(), which still works because clicks can
                // only arrive later on the main thread. The positive button gets the fragment and
                // the dialog; the negative one gets a BackAction with code 5.
                positive.setOnClickListener(NetworkPopupPositiveListener(homeFragment, dialog))
                negative.setOnClickListener(BackAction(dialog, 5))
                return
            }
        }
    }
}
