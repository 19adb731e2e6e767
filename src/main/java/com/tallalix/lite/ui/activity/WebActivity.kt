/*
 * Shows a page from a URL passed in the launch intent inside a WebView, under a header title, and
 * swaps in an error icon and text when loading cannot go ahead. start builds the intent;
 * BaseActivity's onCreate runs initView to inflate the layout and wire the back button, then
 * initData to set the title and call loadWeb. loadWeb checks connectivity, configures the WebView
 * and its client, and hands an error code to updateWebUI when it cannot load. The client callbacks
 * share the showError flag: onReceivedError sets it, onPageStarted clears it, and onPageFinished
 * shows the failed view if it is still set. Back presses step through WebView history before
 * closing the activity.
 */
package com.tallalix.lite.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.WindowInsetsControllerCompat
import com.tallalix.lite.privacy.R
import com.tallalix.lite.privacy.databinding.PrivacyActivityWebBinding

open class WebActivity : BaseActivity() {

    private lateinit var binding: PrivacyActivityWebBinding
    private var showError = false

    /**
     * The device counts as online only if the active network reports Wi-Fi, cellular or Ethernet
     * transport; a missing network or missing capabilities returns false.
     */
    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(network) ?: return false

        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    private fun loadWeb() {
        // A null intent shows the NULL_INTENT message, and no network shows NO_NETWORK without
        // configuring the WebView.
        intent?.let {
            if (isInternetAvailable(this)) {
                val url = it.getStringExtra(WEB_URL_KEY)
                binding.web.apply {
                    settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                    }
                    // Returning false lets the WebView load each followed link itself instead of
                    // passing it to another app.
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            return false
                        }

                        override fun onPageFinished(view: WebView, url: String) {
                            super.onPageFinished(view, url)
                            // The isFinishing check skips view updates while the activity is
                            // closing.
                            if (!isFinishing && showError) updateWebUI(LOAD_FAILED)
                        }

                        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                            super.onPageStarted(view, url, favicon)
                            showError = false
                        }

                        override fun onReceivedError(
                            view: WebView,
                            request: WebResourceRequest,
                            error: WebResourceError
                        ) {
                            showError = true
                            super.onReceivedError(view, request, error)
                        }
                    }
                    // Before loading, the page view is restored and the error views hidden, since
                    // an earlier failure may have swapped them; a null URL extra changes nothing
                    // on screen.
                    if (url != null) {
                        visibility = View.VISIBLE
                        binding.webLoadErrorIcon.visibility = View.GONE
                        binding.webLoadErrorText.visibility = View.GONE
                        loadUrl(url)
                    }
                }
            } else updateWebUI(NO_NETWORK)
        } ?: updateWebUI(NULL_INTENT)
    }

    /**
     * Every code hides the WebView (INVISIBLE keeps its layout space) and shows the error icon and
     * text; NULL_INTENT sets only the text, so the icon stays whatever the layout or an earlier
     * call left.
     */
    private fun updateWebUI(type: Int) {
        binding.apply {
            web.visibility = View.INVISIBLE
            webLoadErrorIcon.visibility = View.VISIBLE
            webLoadErrorText.visibility = View.VISIBLE
            when (type) {
                LOAD_FAILED -> {
                    webLoadErrorIcon.setImageDrawable(
                        AppCompatResources.getDrawable(
                            this@WebActivity,
                            R.drawable.privacy_ic_refresh_network
                        )
                    )
                    webLoadErrorText.text = getString(R.string.load_failed_and_try_again)
                }

                NO_NETWORK -> {
                    webLoadErrorIcon.setImageDrawable(
                        AppCompatResources.getDrawable(
                            this@WebActivity,
                            R.drawable.privacy_ic_dismiss_network
                        )
                    )
                    webLoadErrorText.text = getString(R.string.no_network)
                }

                NULL_INTENT -> {
                    webLoadErrorText.text = getString(R.string.null_intent)
                }
            }
        }
    }

    override fun initData() {
        binding.header.apply {
            headerTitle.text = intent?.getStringExtra(WEB_TITLE_KEY)
        }
        loadWeb()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs before setContentView and overrides BaseActivity's light status bar setting when
        // night mode is on.
        if (isDarkTheme(this)) setDarkStatusBar(this) else setLightStatusBar(this)
        binding = PrivacyActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.header.back.setOnClickListener { if (!webHandleBack()) finish() }
    }

    /**
     * Returns true only when it consumed the back action by moving the WebView to its previous
     * page.
     */
    private fun webHandleBack(): Boolean {
        return if (binding.web.canGoBack()) {
            binding.web.goBack()
            true
        } else false
    }

    /**
     * Keeps only the night bits of uiMode, so both "night no" and "undefined" count as light.
     */
    fun isDarkTheme(context: Context): Boolean {
        return (context.resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    fun setDarkStatusBar(activity: Activity) {
        // 获取窗口的 InsetsController
        val windowInsetsController = WindowInsetsControllerCompat(
            activity.window, activity.window.decorView
        )
        windowInsetsController.isAppearanceLightStatusBars = false // false 表示状态栏内容为浅色，适用于深色背景
    }

    fun setLightStatusBar(activity: Activity) {
        // 获取窗口的 InsetsController
        val windowInsetsController = WindowInsetsControllerCompat(
            activity.window, activity.window.decorView
        )
        windowInsetsController.isAppearanceLightStatusBars = true // true 表示状态栏内容为深色，适用于浅色背景
    }

    /**
     * With no web history, the key falls through to the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webHandleBack()) return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * An existing top instance reached through FLAG_ACTIVITY_SINGLE_TOP gets the new intent here;
     * setIntent replaces the stored one so initData reads the new title and URL and reloads.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        initData()
    }

    /**
     * The three codes select the error layout in updateWebUI; the two keys name the extras written
     * by start and read in initData and loadWeb.
     */
    companion object {

        private const val LOAD_FAILED = 1
        private const val NO_NETWORK = 2
        private const val NULL_INTENT = 3
        private const val WEB_URL_KEY = "web_url"
        private const val WEB_TITLE_KEY = "web_title"

         fun start(context: Context, url: String, webTitle: String) {
            context.startActivity(
                Intent(context, WebActivity::class.java)
                    .putExtra(WEB_URL_KEY, url)
                    .putExtra(WEB_TITLE_KEY, webTitle)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }
}
