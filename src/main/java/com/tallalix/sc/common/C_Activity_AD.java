package com.tallalix.sc.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.tallalix.sc.common.buried.utils.BS_WriteToSdcard;
import com.tallalix.sc.common.logs.C_Log;

public class C_Activity_AD extends Activity {

    public String TAG = "C_Activity_AD:";

    //Views
    public WebView mWebView = null;
    public ProgressBar mProgressBar = null;

    public String mUrl = "";

    public int mHashCode = this.hashCode();

    public BS_WriteToSdcard mBS_WriteToSdcard = null;

    public C_Activity_AD() {
    }

    public class MyWebViewDownLoadListener implements DownloadListener {

        private MyWebViewDownLoadListener() {
        }

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            C_Log.logII(TAG + "url=" + url);
            C_Log.logII(TAG + "userAgent=" + userAgent);
            C_Log.logII(TAG + "contentDisposition=" + contentDisposition);
            C_Log.logII(TAG + "mimetype=" + mimetype);
            C_Log.logII(TAG + "contentLength=" + contentLength);
            if (!isWebUrl(url)) {
                return;
            }
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }
    @Override
    public void onBackPressed() {
        if(mWebView.canGoBack()){
            mWebView.goBack();//页面回退
        }else{
            super.onBackPressed();//退出
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_ad);
        mBS_WriteToSdcard = BS_WriteToSdcard.getInstance(getApplicationContext());
        mBS_WriteToSdcard.DelayKillSecurityCenterRemove(mHashCode);

        // 获取Intent中的参数
        Intent bundle = getIntent();
        if (bundle != null) {
            mUrl = bundle.getStringExtra("url");
            if (!isWebUrl(mUrl)) {
                finish();
            }

        } else {
            finish();
        }

        // 设置WebView的属性
        mWebView = (WebView) findViewById(R.id.c_wb_ad);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSetting.setSaveFormData(false);
        webSetting.setSavePassword(false);
        String databasePath = this.getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();
        webSetting.setDatabaseEnabled(true);
        webSetting.setDatabasePath(databasePath);
        webSetting.setGeolocationDatabasePath(databasePath);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 加载请求字符串
        if (isWebUrl(mUrl)) {
            mWebView.loadUrl(mUrl);
        }

        // 设置处理Webview的回调
        mWebView.setWebViewClient(new MyWebViewClient());

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

        });

    }

    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public void onDestroy() {

        mWebView.clearAnimation();
        mWebView.destroy();
        super.onDestroy();
        if (!isChangingConfigurations()) {
            mBS_WriteToSdcard.DelayKillSecurityCenterAdd(mHashCode);
        }
    }

    public class MyWebViewClient extends WebViewClient {

        private MyWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            C_Log.logII(TAG + " return all false; --------shouldOverrideUrlLoading url:" + url);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            C_Log.logII(TAG + "  xx -------- onPageFinished ----> :" + url);
        }

    }

}
