package com.android.common.dialog

import android.view.View

import com.obtezo.security.lite.activity.WifiScannerActivity

/**
 * One listener type serves several screens, chosen by kind. target must be the type that kind
 * expects, or the cast throws ClassCastException.
 */
class ClickRouter(val target: View.OnCreateContextMenuListener, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                com.android.common.dialog.CommonDialog.dispatchOkClick(
                    this@ClickRouter.target as com.android.common.dialog.CommonDialog, view
                )
                return
            }
            4 -> {
                val scannerActivity = this@ClickRouter.target as WifiScannerActivity
                val unused2 = WifiScannerActivity.DEFAULT_INDEX
                scannerActivity.finish()
                return
            }
        }
    }
}
