/*
 * Gives activities a fixed startup order: onCreate sets dark status and navigation bar icons, then
 * calls initView, setSystemUI, initListener, initObserver and initData in that sequence, each an
 * empty hook a subclass may override.
 */
package com.tallalix.lite.ui.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat

abstract class BaseActivity : AppCompatActivity() {

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         WindowInsetsControllerCompat(window, window.decorView)
             .isAppearanceLightStatusBars = true
         WindowInsetsControllerCompat(window, window.decorView)
             .isAppearanceLightNavigationBars = true
        // initView runs first so views it inflates already exist when the listener and data hooks
        // run.
        initView(savedInstanceState)
        setSystemUI()
        initListener()
        initObserver()
        initData()
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun setSystemUI() {}

    open fun initListener(){}

    open fun initObserver(){}

    open fun initData(){}

    /**
     * From API 29 this uses setShowWhenLocked; older versions fall back to the window flag.
     */
    fun setLockscreenFlag() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            setShowWhenLocked(true)
        } else {
            //noinspection deprecation
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
    }
}
