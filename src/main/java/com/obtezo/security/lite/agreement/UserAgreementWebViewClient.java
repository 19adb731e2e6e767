/*
 * Extends the search web view client for UserAgreementActivity: when a page fails to load, it
 * shows the activity's fallback container and a short "network not good" toast.
 */
package com.obtezo.security.lite.agreement;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.ddu.security.R;

public final class UserAgreementWebViewClient extends ZM_SearchWebView.SearchWebViewClient {

    public final UserAgreementActivity activity;

    public UserAgreementWebViewClient(UserAgreementActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The container may still be null if an error arrives before onCreate has found it.
        if (activity.defaultContainer != null) {
            activity.defaultContainer.setVisibility(View.VISIBLE);
        }
        Toast.makeText(activity, activity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
    }
}
