/*
 * Shows one web page whose URL and optional title arrive as intent extras, with a toolbar title, a
 * load progress bar and a fallback view for load errors. onCreate reads the extras and binds the
 * views, then calls init. init enables JavaScript and DOM storage, starts loading the URL and
 * attaches the clients that drive the toolbar, the error view and the progress bar. The WebView is
 * destroyed along with the activity.
 */
package com.android.common.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.common.R;
import com.android.common.view.CommonToolBar;
import com.android.common.view.CommonWebView;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Intent extra keys: INTENTURL carries the page to load and TITLESTR an optional fixed toolbar
     * title.
     */
    public static String INTENTURL = "intentUrl";
    public static String TITLESTR = "titleStr";

    public static String ENTRANCE = "entrance";

    public static String NETWORKICON = "networkIcon";

    private CommonWebView webView;

    private String mUrl;

    private String titleStr;
    private ProgressBar zy_webView_progress_bar;
    private ConstraintLayout defaule_con;


    private void init() {
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for script-driven pages; the settings below also keep DOM storage,
        // mixed content and network images available.
        settings.setJavaScriptEnabled(true);

        //本地存储
        settings.setDomStorageEnabled(true);
        //http和https的混合内容按兼容模式加载
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //加载图片不阻塞
        settings.setBlockNetworkImage(false);

        webView.loadUrl(mUrl);

        webView.setWebViewClient(new CommonWebView.CommonWebViewClient(WebViewActivity.this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (view != null && !TextUtils.isEmpty(view.getTitle())) {
                    if ("用户协议".equals(view.getTitle())) {

                    } else if ("隐私政策".equals(view.getTitle())) {

                    }
                    // A title passed in the intent wins; only when none was given does the loaded
                    // page's own title replace the toolbar text.
                    if (TextUtils.isEmpty(titleStr)) {
                        ((CommonToolBar) findViewById(R.id.my_toolbar)).setTitle(view.getTitle(), Gravity.CENTER);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any error code other than -1 (WebViewClient.ERROR_UNKNOWN) shows the fallback
                // layout and a short network toast; -1 produces neither.
                if (errorCode != -1) {
                    if (defaule_con != null)
                        defaule_con.setVisibility(View.VISIBLE);
                    Toast.makeText(WebViewActivity.this, WebViewActivity.this.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (zy_webView_progress_bar == null) {
                    return;
                }
                // At 100 the bar is hidden; any lower value shows it again if hidden and sets the
                // percentage, so a later page load brings the bar back.
                if (newProgress == 100) {
                    zy_webView_progress_bar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == zy_webView_progress_bar.getVisibility()) {
                        zy_webView_progress_bar.setVisibility(View.VISIBLE);
                    }
                    zy_webView_progress_bar.setProgress(newProgress);
                }
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mUrl = getIntent().getStringExtra(INTENTURL);
        titleStr = getIntent().getStringExtra(TITLESTR);
        System.out.println("devlog url:" + mUrl);
        System.out.println("devlog titleStr:" + titleStr);

        CommonToolBar cm_toolbar = findViewById(R.id.my_toolbar);
        // A missing TITLESTR extra passes null here; in that case onPageFinished later fills the
        // title from the page.
        cm_toolbar.setTitle(titleStr, Gravity.CENTER);

        webView = findViewById(R.id.zy_webView);
        defaule_con = findViewById(R.id.defaule_con);
        zy_webView_progress_bar = findViewById(R.id.zy_webView_progress_bar);
        init();
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down before super.onDestroy, while the activity and its views still
        // exist.
        webView.destroy();
        super.onDestroy();
    }

}
