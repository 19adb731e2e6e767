package com.obtezo.security.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.obtezo.security.lite.agreement.AboutMeActivity;
import com.obtezo.security.lite.fragment.HomeFragment;
import com.obtezo.security.lite.newstyle.SC_MainActivity;
import com.tallalix.sc.common.utils.CommonSharedP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import store.SecurityScoreUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void agreed() throws Exception {
        Consent.reset(true);
    }

    private SC_MainActivity home() {
        SC_MainActivity main = Robolectric.buildActivity(SC_MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return main;
    }

    private static String text(HomeFragment home, int id) {
        return ((TextView) home.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void storedScoreIsShownAndItsButtonsOpenTheirScreens() {
        CommonSharedP.set(app, "scoreResult", 90);
        SC_MainActivity main = home();
        HomeFragment home = main.getHomeFragment();
        assertEquals("90", text(home, R.id.tv_clear_result));
        assertEquals(app.getString(R.string.sc_desc_info), text(home, R.id.tv_desc_info));

        RecyclerView groups = home.requireView().findViewById(R.id.main_menu_btm);
        RecyclerView privacy = groups.getChildAt(0).findViewById(R.id.recyclerView);
        assertNotNull(Consent.tile(privacy, app.getString(R.string.sc_tool_private_album)));
        // the private album is a VIP tool: without VIP the login prompt stands in front of it
        shadowOf(main).clearNextStartedActivities();
        Consent.tile(privacy, app.getString(R.string.sc_tool_private_album)).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        home.requireView().findViewById(R.id.setting).performClick();
        assertEquals(AboutMeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.sendBroadcast(new Intent("BROADCAST_SCORE_CHANGED").putExtra("score", 70));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(70, CommonSharedP.get(app, "scoreResult", 0));
        assertEquals(app.getString(R.string.sc_desc_info_dangerous), text(home, R.id.tv_desc_info));
    }

    @Test
    public void withoutAStoredScoreTheScoreFallsWithTheDaysSinceTheLastOptimization() {
        assertEquals(60, SecurityScoreUtils.getScore(app));
        CommonSharedP.set(app, "optimize_click_time", System.currentTimeMillis() - 2 * 86_400_000L - 1000);
        assertEquals(90, SecurityScoreUtils.getScore(app));
        CommonSharedP.set(app, "optimize_click_time", System.currentTimeMillis() - 30 * 86_400_000L);
        assertEquals(60, SecurityScoreUtils.getScore(app));

        CommonSharedP.set(app, "optimize_click_time", System.currentTimeMillis());
        assertEquals("100", text(home().getHomeFragment(), R.id.tv_clear_result));
    }
}
