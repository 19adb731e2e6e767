package com.tallalix.lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.tallalix.lite.privacy.R;
import com.tallalix.lite.ui.activity.WebActivity;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The policy page: loads its URL when online, otherwise shows the offline state. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private static final String URL = "https://cdn.static.example/web/privacy/v1/en/privacy.html";

    private static WebActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_url", URL).putExtra("web_title", "Privacy Policy");
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void onlineLoadsTheUrlAndAFailedLoadShowsRetry() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

        WebActivity activity = open();
        WebView web = activity.findViewById(R.id.web);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        assertEquals("Privacy Policy", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());

        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(URL); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "host lookup"; }
        };
        shadowOf(web).getWebViewClient().onReceivedError(web, request, error);
        shadowOf(web).getWebViewClient().onPageFinished(web, URL);
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertEquals(activity.getString(R.string.load_failed_and_try_again),
                ((TextView) activity.findViewById(R.id.web_load_error_text)).getText().toString());
    }

    @Test
    public void offlineShowsNoNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);

        WebActivity activity = open();
        TextView error = activity.findViewById(R.id.web_load_error_text);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.no_network), error.getText().toString());
    }
}
