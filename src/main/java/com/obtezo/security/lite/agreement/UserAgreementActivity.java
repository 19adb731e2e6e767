/*
 * Shows one policy page in a ZM_SearchWebView, choosing its URL and title from the "entrance"
 * intent extra. For the "networkIcon" entrance, the caller's own URL and title are used only when
 * that URL is http or https. Any other key falls through a chain of known constants, and null or
 * unmatched keys land on the privacy statement. The lifecycle methods forward pause, resume and
 * destroy to the web view, and back steps through the web history first.
 */
package com.obtezo.security.lite.agreement;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ddu.security.R;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;

import agreement.AgreementCloseListener;
import agreement.AgreementWebChromeClient;

public class UserAgreementActivity extends C_GlobalActivity {

    public ZM_SearchWebView webView;
    public RelativeLayout defaultContainer;
    public LinearLayout rootLayout;
    public ProgressBar progressBar;
    public String url;
    public TextView titleView;

    /**
     * Read from the intent in onCreate; any of these may be null when the extra is absent.
     */
    public String entrance;
    public String intentUrl;
    public String titleStr;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Cleared before super.onCreate, so it already holds false while the base class's onCreate
        // runs.
        showUserAgreementDialog = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zy_splash_user_agreement);

        entrance = getIntent().getStringExtra("entrance");
        intentUrl = getIntent().getStringExtra("intentUrl");
        titleStr = getIntent().getStringExtra("titleStr");

        defaultContainer = findViewById(R.id.defaule_con);
        webView = findViewById(R.id.zy_webView);
        rootLayout = findViewById(R.id.rl_root);
        progressBar = findViewById(R.id.zy_webView_progress_bar);

        ImageView back = findViewById(R.id.iv_title_left);
        back.setOnClickListener(new AgreementCloseListener(this));

        titleView = findViewById(R.id.tv_title);

        // TextUtils.equals tolerates a null entrance; a "networkIcon" entrance with a non-web URL
        // drops through to the other checks.
        if (TextUtils.equals(entrance, "networkIcon") && isWebUrl(intentUrl)){
            url = intentUrl;
            titleView.setText(titleStr);
        } else if (TextUtils.equals(entrance, C_UserAgreement.USER_AGREEMENT)) {
            url = C_UserAgreement.EN_USER_AGREEMENT_URL;
            titleView.setText(R.string.zy_user_agreement);
        } else if (TextUtils.equals(entrance, C_UserAgreement.QUALIFICATION_STATEMENT)) {
            url = C_UserAgreement.QUALIFICATION_URL;
            titleView.setText(R.string.zy_qualification_certificate);
        } else if (TextUtils.equals(entrance, C_UserAgreement.PRIVACY_CONCISE)) {
            url = C_UserAgreement.PRIVACY_CONCISE_URL;
            titleView.setText(R.string.zy_privacy_policy_concise_version);
        } else if (TextUtils.equals(entrance, C_UserAgreement.PERSON_INFO_LIST)) {
            url = C_UserAgreement.PERSON_INFO_LIST_URL;
            titleView.setText(R.string.zy_information_collection_checklist);
        } else if (TextUtils.equals(entrance, C_UserAgreement.THIRDPARTY)) {
            url = C_UserAgreement.THIRDPARTY_URL;
            titleView.setText(R.string.zy_third_party_information_sharing_checklist);
        } else if (TextUtils.equals(entrance, C_UserAgreement.APP_PRIVILEGE)) {
            url = C_UserAgreement.APP_PRIVILEGE_URL;
            titleView.setText(R.string.zy_permission_use_explanation);
        } else if (TextUtils.equals(entrance, C_UserAgreement.UNION_ACCOUNT)) {
            url = C_UserAgreement.UNION_ACCOUNT_URL;
            titleView.setText(R.string.xy_spann5_1);
        } else {
            url = C_UserAgreement.EN_PRIVACY_STATEMENT_URL;
            titleView.setText(R.string.zy_privacy_statement);
        }

        // These settings repeat part of what configureSettings already applied in the view's
        // constructor.
        WebSettings mWebSettings = webView.getSettings();
        //五以上推荐开启 JavaScript
        mWebSettings.setJavaScriptEnabled(true);
        //开启 DOM 存储功能
        mWebSettings.setDomStorageEnabled(true);
        //混合内容按兼容模式加载
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //用特有属性决定是否拦截网页中的图片资源
        mWebSettings.setBlockNetworkImage(false);

        webView.loadUrl(url);
        // The fallback container starts hidden; UserAgreementWebViewClient shows it again if the
        // page fails to load.
        defaultContainer.setVisibility(View.GONE);

        // Replaces the SearchWebViewClient that configureSettings installed, keeping its link
        // handling and adding the error display.
        webView.setWebViewClient(new UserAgreementWebViewClient(this, this));
        webView.setWebChromeClient(new AgreementWebChromeClient(this));

        // Top padding equal to the status bar height keeps the title row below the status bar.
        rootLayout.setPadding(0, com.blankj.utilcode.util.BarUtils.getStatusBarHeight(), 0, 0);
    }

    private static boolean isWebUrl(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        String scheme = Uri.parse(value).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public final void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers pauses timers for every WebView in the process, not only this one, and
        // onResume undoes it with resumeTimers.
        webView.pauseTimers();
    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }

    @Override
    public final void onBackPressed() {
        // Back first steps through the page history; only with no history does it close the
        // activity.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // The null check covers a destroy that comes before the view was found in onCreate.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
