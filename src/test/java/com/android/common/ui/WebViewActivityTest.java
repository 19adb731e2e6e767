package com.android.common.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.android.common.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private WebViewActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.INTENTURL, "https://example.org/policy.html")
                .putExtra(WebViewActivity.TITLESTR, "Privacy policy");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlUnderTheGivenTitle() {
        WebViewActivity activity = start();

        WebView webView = activity.findViewById(R.id.zy_webView);
        assertEquals("https://example.org/policy.html", shadowOf(webView).getLastLoadedUrl());
        TextView title = activity.findViewById(R.id.my_toolbar).findViewWithTag("title_tag");
        assertEquals("Privacy policy", title.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.defaule_con).getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheOfflinePage() {
        WebViewActivity activity = start();
        WebView webView = activity.findViewById(R.id.zy_webView);

        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", "https://example.org/policy.html");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.defaule_con).getVisibility());
        assertEquals(activity.getString(R.string.net_not_good), ShadowToast.getTextOfLatestToast());
    }
}
