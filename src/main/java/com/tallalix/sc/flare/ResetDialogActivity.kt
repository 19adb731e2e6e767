/*
 * Shows a full-screen reset confirmation card with OK and Cancel buttons. OK runs the native reset
 * with the Android ID, but only when MsaRepair reports its creator service present. Every button
 * and the back key end by finishing the activity.
 */
package com.tallalix.sc.flare

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View

import com.android.nativelib.NativeLib
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.ixvirex.libbase.msa.MsaRepair
import com.tallalix.sc.flare.databinding.ResetDlgCardBinding

class ResetDialogActivity : Activity() {
    /**
     * Inflated on first access from setContentView in onCreate, so initListener binds to the same
     * view tree that is on screen.
     */
    private val binding:ResetDlgCardBinding by lazy{
        ResetDlgCardBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        window.getDecorView().systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        window.navigationBarColor = Color.TRANSPARENT

        setContentView(binding.root)
        initListener()
    }

    fun initListener() {
        binding.btnOk.setOnClickListener { v: View? ->
            onOkClick(
                this
            )
        }
        binding.btnCancel.setOnClickListener { v: View? ->
            onCancelClick(
                this
            )
        }
    }

    override fun onBackPressed() {
        finish()
    }

    companion object {
        /**
         * If the creator service is absent, the reset is skipped and only a debug line is logged.
         * The activity still closes, so the user gets no sign of which branch ran.
         */
        private fun onOkClick(activity: ResetDialogActivity) {
            if (!MsaRepair.getInstance(activity.application).isCreatorServiceExist()) {
                Log.d("MsaRepair", "rest !creatorServiceExist")
            } else {
                NativeLib().resetJNI(DeviceUtils.getAndroidID())
            }
            activity.finish()
        }

        private fun onCancelClick(activity: ResetDialogActivity) {
            activity.finish()
        }
    }
}
