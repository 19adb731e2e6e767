package com.obtezo.security.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ddu.security.R;
import com.obtezo.security.lite.activity.OneClickOptimizationFinishActivity;
import com.obtezo.security.lite.activity.SC_OneClickOptimizationActivity;
import com.obtezo.security.lite.newstyle.SC_MainActivity;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.clean.task.vrius.mode.ScanResultEntityBeanOptimiza;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OneClickOptimizationTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private void install(String pkg, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.requestedPermissions = permissions;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void scanFromHomeFindsTheRiskyAppsClimbsTo100AndHomeShowsIt() throws Exception {
        Consent.reset(true);
        install("com.example.texter", "android.permission.SEND_SMS", "android.permission.READ_SMS");
        install("com.example.notes");
        Intent action = new Intent("android.intent.action.ONE_CLICK_OPTIMIZATION").setPackage(app.getPackageName());
        assertEquals(SC_OneClickOptimizationActivity.class.getName(),
                app.getPackageManager().resolveActivity(action, 0).activityInfo.name);

        CommonSharedP.set(app, "scoreResult", 70);
        SC_MainActivity main = Robolectric.buildActivity(SC_MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        TextView homeScore = main.getHomeFragment().requireView().findViewById(R.id.tv_clear_result);
        homeScore.performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(70, start.getIntExtra("scoreResult", 0));

        SC_OneClickOptimizationActivity scan = Robolectric.buildActivity(SC_OneClickOptimizationActivity.class, start).setup().get();
        for (int i = 0; i < 100 && !scan.scanFinished; i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(100, scan.score);
        Intent end = shadowOf(scan).getNextStartedActivity();
        assertEquals(OneClickOptimizationFinishActivity.class.getName(), end.getComponent().getClassName());
        ArrayList<ScanResultEntityBeanOptimiza> risky = end.getParcelableArrayListExtra("virusList");
        assertEquals(1, risky.size());
        assertEquals("com.example.texter", risky.get(0).getPackageName());

        Activity finish = Robolectric.buildActivity(OneClickOptimizationFinishActivity.class, end).setup().get();
        assertEquals(1, ((ListView) finish.findViewById(R.id.risk_list)).getAdapter().getCount());

        scan.onBackPressed();
        shadowOf(main).receiveResult(start, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("100", homeScore.getText().toString());
    }

    @Test
    public void scoreButtonOpensTheOptimizationAfterTheNetworkNotice() throws Exception {
        Consent.reset(true);
        ShadowSystemProperties.override("ro.build.check_network_support", "1");
        CommonSharedP.set(app, "scoreResult", 80);
        SC_MainActivity main = Robolectric.buildActivity(SC_MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        View score = main.getHomeFragment().requireView().findViewById(R.id.tv_clear_result);
        score.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative_button).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        score.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SC_OneClickOptimizationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(80, started.getIntExtra("scoreResult", 0));
        // the notice is shown once
        Dialog notice = ShadowDialog.getLatestDialog();
        score.performClick();
        assertSame(notice, ShadowDialog.getLatestDialog());
        assertEquals(SC_OneClickOptimizationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
