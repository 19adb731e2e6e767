/*
 * Shows the launch screen and decides when to open SC_MainActivity. After the user agreement is
 * accepted, a 5-second timeout is posted and then either a splash ad is loaded or a short no-ad
 * delay is queued. All tasks share one handler, and the first to navigate clears the others. Pause
 * and resume flags hold navigation back while the screen is in the background and trigger it on
 * return.
 */
package com.obtezo.security.lite.newstyle

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowInsetsControllerCompat
import com.ddu.security.R
import com.tallalix.libadsprovider.TallalixAdHelper
import com.tallalix.libadsprovider.base.core.Ad
import com.tallalix.libadsprovider.utils.TallalixAdUtils
import com.tallalix.sc.common.buried.C_GlobalActivity
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement
import com.tallalix.sc.common.utils.CommonSharedP
import com.tallalix.sc.common.utils.log.CommonLog
import ads.AdLoadListener

class SplashActivity : C_GlobalActivity() {
    var splashContainer: FrameLayout? = null
    val handler = Handler()

    var isAdLoaded = false
    var isOpenAdState = false
    var isPaused = false
    var splashAd: Ad? = null

    override fun doAfterAgree() {
        super.doAfterAgree()
        if (C_UserAgreement.isAgreed()) {
            // The timeout is posted before the ad load, so the main screen opens within 5000 ms
            // even if the ad never reports back.
            handler.postDelayed(SplashTimeoutTask(this), 5000L)

            val enabled = TallalixAdUtils.isEnabled(this, "SE_SPLASH")
            CommonLog.d("tallalix_ad", ">>>splash>>>>>>>>>>>>isEnabled:" + enabled)
            if (enabled) {
                // The load time is stored under splashLastTime only when the splash ad is enabled.
                CommonSharedP.set(this, "splashLastTime", System.currentTimeMillis())
                val splashAdConfig = TallalixAdHelper.getADConfig("SE_SPLASH")
                splashAd = TallalixAdHelper.getTallalixAd().load(mContext, splashAdConfig, AdLoadListener(this))
            } else {
                CommonLog.d("tallalix_ad", ">>>splash>>>>>>>>")
                // Without an ad, navigation is tried after 500 ms.
                handler.postDelayed(SplashNoAdTask(this), 500)
            }
        }
    }

    private class SplashTimeoutTask(private val mActivity: SplashActivity) : Runnable {
        /**
         * Unlike gotoMainActivity, this ignores isPaused and navigates even in the background.
         */
        override fun run() {
            if (mActivity.isFinishing) {
                return
            }
            mActivity.handler.removeCallbacksAndMessages(null)
            mActivity.startActivity(Intent(mActivity, SC_MainActivity::class.java))
            mActivity.finish()
        }

    }

    private class SplashNoAdTask(private val mActivity: SplashActivity) : Runnable {
        override fun run() {
            if (mActivity.isFinishing) {
                return
            }
            // Goes through gotoMainActivity, so nothing happens while paused; onResume then
            // navigates because onPause set isOpenAdState.
            gotoMainActivity(mActivity)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate with 0, 0 to turn off the entry transition animation.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        com.blankj.utilcode.util.BarUtils.transparentStatusBar(this)

        val window = window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Contrast enforcement is off only on API 29 and above; the transparent color below
            // applies on every version.
            window.isNavigationBarContrastEnforced = false
        }
        window.navigationBarColor = Color.TRANSPARENT
        val decorView = window.decorView
       decorView.systemUiVisibility = decorView.systemUiVisibility or  (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                )

        //启动图模式判断
        installSplashScreen()
        setContentView(R.layout.splash_activity)

        var window2 = window
        val view = window.decorView
        val windowInsetsController = WindowInsetsControllerCompat(window2, view)
        // Light-appearance bars draw dark status and navigation icons over the transparent bars.
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true

        val rl_splash_rl = findViewById<RelativeLayout>(R.id.rl_splash_rl)
        splashContainer = findViewById(R.id.splash_container)
    }

    companion object {
        const val DEFAULT_ZERO = 0

        @JvmStatic
        fun gotoMainActivity(target: SplashActivity) {
            // Static so tasks and listeners holding the activity can call it; it clears all
            // pending handler tasks before starting the main screen, and does nothing while
            // paused.
            CommonLog.d("tallalix_ad", ">>>splash>>>>>>>>>>>>gotoMainActivity" + " =iAmPause:" + target.isPaused)
            if (!target.isPaused) {
                target.handler.removeCallbacksAndMessages(null)
                target.startActivity(Intent(target, (SC_MainActivity::class.java)))
                target.finish()
            }
        }

    }

    public override fun onPause() {
        super.onPause()
        // isOpenAdState stays true after this, so every later resume counts as a return from the
        // background.
        isPaused = true
        isOpenAdState = true
        CommonLog.d("tallalix_ad", "onPause isOpenAdState:$isOpenAdState")
    }

    public override fun onResume() {
        super.onResume()
        isPaused = false
        CommonLog.d("tallalix_ad", "onResume isOpenAdState:$isOpenAdState")
        // Navigation on resume also needs the agreement accepted, so returning before acceptance
        // stays on this screen.
        if (isOpenAdState && C_UserAgreement.isAgreed()) {
            gotoMainActivity(this)
        }
    }
}
