package com.tallalix.sc.clean.task;

import static com.tallalix.sc.clean.task.CleanTestSupport.installLauncherApp;
import static com.tallalix.sc.clean.task.CleanTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.android.settings.SecurityService;
import com.ddu.security.R;
import com.tallalix.sc.clean.task.receiver.CT_CleanOverReceiver;
import com.tallalix.sc.clean.task.receiver.CT_HomeNotiKillReceiver;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.tallalix.sc.common.db.cleantask.CT_ConfigUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Freeing memory of background apps through the settings app's security service. */
@RunWith(RobolectricTestRunner.class)
public class ProcessCleanTest {
    private static final String SERVICE_ACTION = "com.security.callbackfunction.ISecurityInterface";
    private Application app;
    private ActivityManager am;

    @Before
    public void setUp() throws Exception {
        app = CleanTestSupport.freshApp();
        am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        for (String pkg : Arrays.asList("com.example.mail", "com.example.game", "com.tencent.mm")) {
            installLauncherApp(app, pkg, pkg);
        }
        List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<>();
        for (String pkg : Arrays.asList("com.example.mail", "com.example.game", "com.tencent.mm", "com.example.nolauncher")) {
            ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(pkg, 100 + running.size(), new String[]{pkg});
            running.add(p);
        }
        shadowOf(am).setProcesses(running);
        // the white list starts as the built-in one; the user then keeps the game running
        CT_ConfigUtils config = CT_ConfigUtils.getInstance(app);
        config.setWhitePkgName(config.getWhitePkgName() + ",com.example.game_0");
    }

    private void memory(double availableShare) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = CT_Utils.getTotalMemory() * 1024 * 1024;
        info.availMem = (long) (info.totalMem * availableShare);
        shadowOf(am).setMemoryInfo(info);
    }

    private Intent nextServiceStart() {
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void runningAppsOutsideTheWhiteListAreFreed() throws Exception {
        CT_Utils.killDefaultTaskList(app, null, false, true, false);
        Intent start = nextServiceStart();
        assertEquals(SERVICE_ACTION, start.getAction());
        assertEquals("com.android.settings", start.getPackage());
        assertEquals("com.example.mail", start.getStringExtra("clearMemory"));

        // the automatic clean binds the service and asks it directly, caches of every app too
        SecurityService service = new SecurityService();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(SERVICE_ACTION).setPackage("com.android.settings"),
                new ComponentName("com.android.settings", "com.android.settings.SecurityService"), service);
        CT_Utils.killDefaultTaskList(app, null, true, false, true, false);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        waitFor(() -> service.requests.size() == 2);
        assertTrue(service.requests.contains("clearMemory com.example.mail false"));
        String cache = service.requests.get(service.requests.get(0).startsWith("clearCache") ? 0 : 1);
        assertEquals(new HashSet<>(Arrays.asList("com.example.mail", "com.example.game", app.getPackageName())),
                new HashSet<>(Arrays.asList(cache.substring("clearCache ".length()).split(","))));
    }

    @Test
    public void screenOnKillStopsPushReceiversUnlessAnotherLauncherDoesIt() {
        PackageManager pm = app.getPackageManager();
        ComponentName push = new ComponentName("com.example.mail", "cn.jpush.android.service.PushReceiver");
        ActivityInfo receiver = new ActivityInfo();
        receiver.packageName = push.getPackageName();
        receiver.name = push.getClassName();
        shadowOf(pm).addOrUpdateReceiver(receiver);

        CT_Utils.killDefaultTaskListForScreenOn("com.example.mail", app, null, false, false, false);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(push));
        assertEquals("com.example.mail", nextServiceStart().getStringExtra("clearMemory"));

        installLauncherApp(app, "com.tallalix.cloud.launcher", "Cloud launcher");
        CT_Utils.killDefaultTaskListForScreenOn("com.example.mail", app, null, false, false, false);
        assertNull(nextServiceStart());
    }

    @Test
    public void appsTheCallerKeepsAreLeftRunningAtScreenOn() {
        assertEquals("com.example.mail", CT_Utils.getKillPkgNameForScreenOn(app, null, null, 1, false, false)[0]);
        assertEquals("", CT_Utils.getKillPkgNameForScreenOn(app, Arrays.asList("com.example.mail"), null, 1, false, false)[0]);
    }

    @Test
    public void lowMemoryIsBelowTheConfiguredShare() {
        memory(0.10);
        assertTrue(CT_Utils.getLowMemoryKill(app));
        memory(0.50);
        assertFalse(CT_Utils.getLowMemoryKill(app));
        memory(0.10);
        CT_ConfigUtils.getInstance(app).setlowmemOnOff("0");
        assertFalse(CT_Utils.getLowMemoryKill(app));
    }

    @Test
    public void receiversFreeMemoryAndReportIt() throws Exception {
        // system UI names the apps it keeps; with nothing else running the user is told so
        new CT_HomeNotiKillReceiver().onReceive(app, new Intent("android.intent.action.CLEAN_TASK_OBTEZO_RECEIVER")
                .putStringArrayListExtra("WListFSystemUI", new ArrayList<>(Arrays.asList("com.example.mail"))));
        assertNull(nextServiceStart());
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.ct_cleantask_is_ok),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.ct_cleantask_toast_text)).getText());

        // a clean over while another screen is on top: a toast tells how much faster the phone is
        memory(0.3457);
        new CT_CleanOverReceiver().onReceive(app, new Intent());
        ShadowLooper.idleMainLooper();
        String told = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.ct_cleantask_toast_text))
                .getText().toString();
        assertTrue(told, told.matches(app.getString(R.string.ct_cleantask_text_toast_string) + "(1[6-9]|2[01])%"));

        // with all memory free the ratio reads "0.0": the toast still comes
        memory(1.0);
        new CT_CleanOverReceiver().onReceive(app, new Intent());
        ShadowLooper.idleMainLooper();
        told = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.ct_cleantask_toast_text))
                .getText().toString();
        assertTrue(told, told.matches(app.getString(R.string.ct_cleantask_text_toast_string) + "([1-3][0-9]|40)%"));

        // on the clean result screen, that screen is told instead
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, "com.tallalix.sc.clean.task.clean.CT_CleanOkActivity");
        shadowOf(am).setTasks(Arrays.asList(top));
        new CT_CleanOverReceiver().onReceive(app, new Intent());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("example.com.tallalix.cleantask.Action", sent.get(sent.size() - 1).getAction());
    }
}
