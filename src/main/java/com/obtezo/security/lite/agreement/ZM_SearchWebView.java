/*
 * A WebView subclass that applies a fixed set of settings in its constructor and installs
 * SearchWebViewClient. That client records the view whose page started loading. Non-web links go
 * to an external app, and requests whose URL contains a blocklisted host are answered with an
 * empty response. Callers may replace the client afterwards, as UserAgreementActivity does, and
 * they inherit this behaviour by subclassing it.
 */
package com.obtezo.security.lite.agreement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

public class ZM_SearchWebView extends WebView {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Delegates to the three-argument constructor, which already calls configureSettings, so views
     * built this way run it twice and get two successive default clients.
     */
    public ZM_SearchWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        configureSettings();
    }

    public ZM_SearchWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureSettings() {
        WebSettings mWebSettings = getSettings();

        mWebSettings.setJavaScriptEnabled(true); //启用 JavaScript
        mWebSettings.setLoadsImagesAutomatically(true); //让图片立即加载
        mWebSettings.setUseWideViewPort(true); //适应手机屏幕
        mWebSettings.setSaveFormData(true); //当表单被提交时是否需要保存表单数据
        mWebSettings.setSavePassword(false); //is need to save password:just false
        mWebSettings.setPluginState(WebSettings.PluginState.ON);//is the flash is on.
        mWebSettings.setSupportZoom(false); //is support byte zoom in web page
        mWebSettings.setSupportMultipleWindows(false); //is can start a new windoe
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); //set the priority of web render
        mWebSettings.setBlockNetworkImage(false); //block the network image:no
        mWebSettings.setMediaPlaybackRequiresUserGesture(false);
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebSettings.setLoadWithOverviewMode(true);
        //开启 DOM 存储功能
        mWebSettings.setDomStorageEnabled(true);
        // A failure when enabling file access is printed and ignored, so the remaining setup still
        // runs.
        try {
            mWebSettings.setAllowFileAccess(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setDrawingCacheEnabled(true);
        setLongClickable(true);
        setScrollbarFadingEnabled(true);
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);

        // Installs the default client; a later setWebViewClient call replaces it.
        setWebViewClient(new SearchWebViewClient(getContext()));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Public and static so clients such as UserAgreementWebViewClient can extend it; context is
     * used to query and start external activities.
     */
    public static class SearchWebViewClient extends WebViewClient {

        public Context context;
        public WebView currentView;

        public SearchWebViewClient(Context context) {
            this.context = context;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            this.currentView = view;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        /**
         * Any non-empty URL that does not start with "http", such as "tel:123", is sent out as an
         * ACTION_VIEW browsable intent, and true tells the WebView not to load it itself. Web URLs
         * and empty URLs go to the default handling.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url) &&
                    !(url.startsWith("http") || url.startsWith("https"))) {
                Uri uri;
                try {
                    uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    PackageManager pm = context.getPackageManager();
                    List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(
                            intent, PackageManager.GET_RESOLVED_FILTER);

                    String defaultHandler = "";
                    // Pins the intent to the package of the first resolved activity, so that app
                    // opens it without a chooser; with no match the intent stays unpinned.
                    if (resolveInfoList.size() > 0) {
                        ActivityInfo ai = resolveInfoList.get(0).activityInfo;
                        String packageName = ai.packageName;
                        defaultHandler = ai.loadLabel(pm).toString();
                        if (!TextUtils.isEmpty(packageName)) {
                            intent.setPackage(packageName);
                        }
                    }

                    if (!TextUtils.isEmpty(defaultHandler)) {

                    } else {

                    }

                    // Any failure here, such as no app handling the link, is swallowed, and true
                    // is still returned, so the link is simply dropped.
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            if (request != null && request.getUrl() != null && !TextUtils.isEmpty(request.getUrl().toString())) {
                String url = request.getUrl().toString().toLowerCase();
                String[] blackList = new String[]{
                        "adroi.bj.bcebos.com"
                };
                boolean isMate = false;
                for (String mate : blackList) {
                    if (url.contains(mate)) {
                        isMate = true;
                        break;
                    }
                }
                if (isMate) {
                    // A response with null mime type, encoding and data makes the blocked resource
                    // load as empty instead of being fetched.
                    return new WebResourceResponse(null, null, null);
                } else {
                    return super.shouldInterceptRequest(view, request);
                }
            }
            // Requests with a null or empty URL pass straight to the default handling.
            return super.shouldInterceptRequest(view, request);
        }
    }
}
