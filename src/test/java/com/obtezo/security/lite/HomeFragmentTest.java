package com.obtezo.security.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.obtezo.security.lite.activity.SC_OneClickOptimizationActivity;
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

import preference.RecommendPreference;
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
        // the background clip the home screen plays by its fixed resource id
        PlayerView clip = home.requireView().findViewById(R.id.svga_image_anim);
        String clipId = clip.getPlayer().getCurrentMediaItem().localConfiguration.uri.getLastPathSegment();
        assertEquals("raw/cell", app.getResources().getResourceName(Integer.parseInt(clipId)).split(":")[1]);

        RecyclerView groups = home.requireView().findViewById(R.id.main_menu_btm);
        assertNotNull(Consent.tile(groups, app.getString(R.string.sc_tool_private_album)));
        // the private album and the scheduled scans are VIP tools: without VIP the login prompt
        // stands in front of them
        shadowOf(main).clearNextStartedActivities();
        for (int vip : new int[]{R.string.sc_tool_private_album, R.string.auto_clear_virus_title, R.string.auto_clear_rubbish_title}) {
            Consent.tile(groups, app.getString(vip)).performClick();
        }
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

    @Test
    public void eachToolOnHomeOpensItsScreenAndTheRecommendSwitchHidesRecommendedApps() {
        SC_MainActivity main = home();
        View view = main.getHomeFragment().requireView();
        String[][] tools = {
                {app.getString(R.string.sc_tool_clean), "com.tallalix.sc.clean.task.CT_MainActivity"},
                {app.getString(R.string.sc_tool_battery), "com.android.ui.MainActivity3"},
                {app.getString(R.string.sc_tool_one_click), SC_OneClickOptimizationActivity.class.getName()},
                {app.getString(R.string.sc_tool_lock_clean), "com.tallalix.sc.clean.task.CT_Settings"},
                {app.getString(R.string.sc_tool_notification), "com.tallalix.sc.light.push.LN_PushActivity"},
                {app.getString(R.string.sc_tool_light), "com.tallalix.sc.light.Light_SnowActivity"},
                {app.getString(R.string.light_permission_title), "com.tallalix.sc.smart.permission.SmartPermission_MainActivity"},
                {app.getString(R.string.sc_tool_recommend), "com.tallalix.apprecommend.AppRecommendActivityTest"}};
        for (String[] tool : tools) {
            View tile = null;
            for (int grid : new int[]{R.id.main_menu_list_top, R.id.main_menu_list, R.id.main_menu_btm}) {
                tile = tile != null ? tile : Consent.tile(view.findViewById(grid), tool[0]);
            }
            tile.performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(tool[1], app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        }

        RecommendPreference.setEnabled(app, false);
        RecyclerView groups = home().getHomeFragment().requireView().findViewById(R.id.main_menu_btm);
        assertNull(Consent.tile(groups, app.getString(R.string.sc_tool_recommend)));
    }
}
