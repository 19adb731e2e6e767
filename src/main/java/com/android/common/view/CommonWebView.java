/*
 * WebView that on construction enables JavaScript, DOM storage, mixed content and file access. It
 * routes every page download through onDownload, which shows a toast depending on whether the
 * device is on Wi-Fi. onDownload then hands the URL to the system DownloadManager for the public
 * Downloads folder. The installed client blanks requests to one fixed host and hands URLs not
 * starting with "http" to AppUtils.startBrowser instead of loading them.
 */
package com.android.common.view;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.common.util.AppUtils;
import com.android.common.util.CommonUtils;
import com.android.common.util.NetworkUtil;

public class CommonWebView extends WebView {
    public String TAG = "ZM_SearchWebView";
    private String cookie;
    private CookieManager cookieManager;
    public Context mContext;

    public CommonWebView(Context context) {
        this(context,null);
        mContext = context;
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before init, because init reads mContext for the cache directory.
        mContext = context;
        init();
    }
    private void init() {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSupportZoom(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Compatibility mode lets HTTPS pages load some HTTP subresources rather than blocking all
        // of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // File access is turned on only if reading the cache directory path does not throw; the
        // path itself is discarded.
        try {
            mContext.getCacheDir().getAbsolutePath();
            webSettings.setAllowFileAccess(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every download request the page triggers goes to onDownload; userAgent and contentLength
        // are passed along but not used by downloadBySystem.
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> onDownload(url, userAgent, contentDisposition, mimetype,contentLength));
        setDrawingCacheEnabled(true);
        setLongClickable(true);
        setScrollbarFadingEnabled(true);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The client keeps this context for launching non-http URLs in shouldOverrideUrlLoading.
        setWebViewClient(new CommonWebViewClient(this.getContext()));
    }


    /**
     * The file name is guessed from the URL, Content-Disposition and MIME type. The request may
     * run over metered and roaming networks and leaves a notification after completion.
     */
    private void downloadBySystem(String url, String contentDisposition, String mimeType) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedOverMetered(true);
        request.setVisibleInDownloadsUi(true);
        request.setAllowedOverRoaming(true);
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        final DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }

    private void onDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Any state other than Wi-Fi, including no connection, gets the mobile-data message; the
        // download is enqueued in both cases.
        if (NetworkUtil.getNetworkState(getContext()) != NetworkUtil.NETWORK_WIFI) {
            CommonUtils.showTextToast(getContext(), "您正在使用流量下载");
        } else {
            CommonUtils.showTextToast(getContext(), "正在下载...");
        }
        downloadBySystem(url, contentDisposition, mimetype);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * onPageStarted keeps the WebView last seen, and onPageFinished resets isClose to false.
     */
    public static class CommonWebViewClient extends WebViewClient {
        private boolean isClose;
        private Context mContext;
        private WebView view;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            isClose = false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            this.view = view;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        /**
         * The URL is lowercased before matching, so host case does not matter. A match returns a
         * response with null MIME type, encoding and data, so that resource loads as empty instead
         * of being fetched. Null or empty URLs take the default path.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String adAuthUrl = "adroi.bj.bcebos.com";
            if (request != null && request.getUrl() != null && !TextUtils.isEmpty(request.getUrl().toString())) {
                String url = request.getUrl().toString().toLowerCase();
                if (checkIsBlockUrl(url, new String[]{adAuthUrl})) {
                    return new WebResourceResponse(null, null, null);
                } else {
                    return super.shouldInterceptRequest(view, request);
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

        public CommonWebViewClient(Context context) {
            mContext = context;
        }

        public boolean checkIsBlockUrl(String url, String[] blockUrlArray) {
            if(blockUrlArray.length >0){
                for(String adurl:blockUrlArray){
                    if (url.contains(adurl)) {
                        return true;
                    }
                }
            }
            return false;
        }






        /**
         * Empty URLs and any URL starting with "http", which includes "https", load in the
         * WebView. Other schemes such as "tel:" go to AppUtils.startBrowser, and returning true
         * stops the WebView from loading them.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (TextUtils.isEmpty(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            if (url.startsWith("http") || url.startsWith("https")) {
            } else {
                AppUtils.startBrowser(url, mContext);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

    }
}
