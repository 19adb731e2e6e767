package com.tallalix.sc.flare;

import static com.tallalix.sc.flare.Appops.HOUR;
import static com.tallalix.sc.flare.Appops.install;
import static com.tallalix.sc.flare.Appops.latestPopup;
import static com.tallalix.sc.flare.Appops.record;
import static com.tallalix.sc.flare.Appops.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.sc.flare.db.SqlHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Browse and clear: all records (type filter, day window, clear all) and one app's records. */
@RunWith(RobolectricTestRunner.class)
public class AllRecordActivityTest {
    private long now;

    @Before
    public void setUp() {
        Appops.setUp();
        install("com.example.maps", "Maps");
        install("com.example.chat", "Chat");
        now = System.currentTimeMillis();
        record("com.example.maps", 6, now, 2, 0);
        record("com.example.chat", 1, now - HOUR, 1, 1);
        record("com.example.maps", 8, now - 10 * 24 * HOUR, 3, 2);
    }

    @Test
    public void filtersByTypeWidensTheWindowAndClearsAll() {
        AllRecordActivity activity = Robolectric.buildActivity(AllRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.all_record);
        // the last 7 days by default
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        // camera, microphone and location within the window: the 10-day-old camera use stays out
        activity.findViewById(R.id.select_type).performClick();
        ((RadioGroup) latestPopup().getContentView().findViewById(R.id.radio_group)).check(R.id.select_protect_permission);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Camera, microphone, location", ((TextView) activity.findViewById(R.id.select_type_hint)).getText().toString());

        activity.findViewById(R.id.more).performClick();
        View menu = latestPopup().getContentView();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.lf_statistic_interval).getVisibility());
        menu.findViewById(R.id.lf_statistic_interval).performClick();
        Dialog interval = ShadowDialog.getLatestDialog();
        ((RadioGroup) interval.findViewById(R.id.radio_group)).check(R.id.time_30_day);
        interval.findViewById(R.id.confirm).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(30, SqlHelper.getMaxRecordDay());
        activity.findViewById(R.id.more).performClick();
        assertEquals(View.VISIBLE, latestPopup().getContentView().findViewById(R.id.lf_statistic_interval).getVisibility());

        activity.findViewById(R.id.more).performClick();
        latestPopup().getContentView().findViewById(R.id.lf_clear_all).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertTrue(SqlHelper.getAll().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_list).getVisibility());
    }

    @Test
    public void showsOneAppsRecordsAndItsActions() {
        PackageInfo market = install("com.ddu.appstore", "Market");
        market.versionCode = 300;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
        Intent intent = new Intent().putExtra("pkgName", "com.example.maps");
        AppRecordActivity activity = Robolectric.buildActivity(AppRecordActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.record);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Maps", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertFalse(activity.findViewById(R.id.btn_kill).isEnabled());

        activity.findViewById(R.id.btn_permission).performClick();
        Intent permissions = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.intent.action.MANAGE_APP_PERMISSIONS", permissions.getAction());
        assertEquals("com.example.maps", permissions.getStringExtra("android.intent.extra.PACKAGE_NAME"));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_update).getVisibility());
        activity.findViewById(R.id.btn_update).performClick();
        Uri link = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("obtezo_market", link.getScheme());
        assertEquals("com.example.maps", link.getQueryParameter("packageName"));
    }
}
