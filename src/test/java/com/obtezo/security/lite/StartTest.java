package com.obtezo.security.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.obtezo.security.lite.newstyle.SC_MainActivity;
import com.obtezo.security.lite.newstyle.SplashActivity;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.httpManager.HttpURLs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import standin.server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void consentComesFirstThenHomeWithItsTabs() throws Exception {
        Consent.reset(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(6000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("PrivacyDialog");
        assertNotNull(consent);

        consent.requireView().findViewById(R.id.tv_agree).performClick();
        idle(600);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SC_MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SC_MainActivity main = Robolectric.buildActivity(SC_MainActivity.class, next).setup().get();
        idle(100);
        assertTrue(main.getHomeFragment().isVisible());
        assertEquals(R.id.content, ((View) main.getHomeFragment().requireView().getParent()).getId());
        assertEquals(View.GONE, main.findViewById(R.id.sc_me).getVisibility());

        main.findViewById(R.id.sc_toolbox).performClick();
        idle(100);
        assertTrue(main.getToolboxFragment().isVisible());
        assertTrue(main.getHomeFragment().isHidden());
        assertTrue(main.findViewById(R.id.sc_toolbox).isSelected());
        RecyclerView groups = (RecyclerView) main.getToolboxFragment().requireView();
        assertNotNull(Consent.tile(groups, main.getString(R.string.sc_tool_private_album)));

        main.findViewById(R.id.sc_home).performClick();
        idle(100);
        assertTrue(main.getHomeFragment().isVisible());
        assertTrue(main.getToolboxFragment().isHidden());

        // the resident notification's "open app" action
        Intent open = new Intent("android.intent.action.MAIN_ACTIVITY").setPackage(main.getPackageName());
        assertEquals(SC_MainActivity.class.getName(),
                main.getPackageManager().resolveActivity(open, 0).activityInfo.name);
    }

    @Test
    public void withTheSplashAdSlotOpenTheFailedAdLoadOpensHomeAtOnce() throws Exception {
        Consent.reset(true);
        Context app = RuntimeEnvironment.getApplication();
        CommonSharedP.set(app, "SE_SPLASH", "{\"adSlot\":\"SE_SPLASH\",\"adSwitch\":1,\"nowTime\":\"2020-01-01 00:00:00\"}");
        CommonSharedP.set(app, "ad_total_click_count", 9);
        CommonSharedP.set(app, "SE_SPLASH_ad_slot_click", 3);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(100);
        assertTrue(CommonSharedP.get(app, "splashLastTime", 0L) > 0);
        assertEquals(SC_MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPolicyChangedOnTheServerAsksForConsentAgainOnTheNextResume() throws Exception {
        Consent.reset(true);
        Context app = RuntimeEnvironment.getApplication();
        CommonSharedP.set(app, "key_privacy_update_time", "2023-01-01 00:00:00");
        ConfigServer server = ConfigServer.start(new File("stubs/data/config"));
        String url = HttpURLs.OVERSEA_PRIVACY_URL;
        HttpURLs.OVERSEA_PRIVACY_URL = server.baseUrl() + "/privacy/update";
        try {
            ActivityController<SC_MainActivity> main = Robolectric.buildActivity(SC_MainActivity.class).setup();
            for (int i = 0; i < 250 && !CommonSharedP.get(app, "key_privacy_is_update", false); i++) {
                Thread.sleep(20);
            }
            main.pause().resume();
            idle(100);
            DialogFragment update = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("PrivacyUpdateDialog");
            update.requireView().findViewById(R.id.tv_agree).performClick();
            assertFalse(CommonSharedP.get(app, "key_privacy_is_update", true));
            assertEquals("https://cdn.static.example/web/privacy/v2/en/privacy.html", CommonSharedP.get(app, "key_privacy_policy_url", ""));
        } finally {
            server.stop();
            HttpURLs.OVERSEA_PRIVACY_URL = url;
        }
    }
}
