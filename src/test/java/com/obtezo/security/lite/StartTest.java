package com.obtezo.security.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.obtezo.security.lite.newstyle.SC_MainActivity;
import com.obtezo.security.lite.newstyle.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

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
}
