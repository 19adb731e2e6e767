package com.obtezo.security.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;

import androidx.work.WorkManager;

import com.tallalix.sc.common.buried.useragreement.C_SettingPreference;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.db.cleantask.CT_ConfigUtils;
import com.tallalix.sc.common.utils.C_GlobalConfigUtils;
import com.tallalix.sc.common.utils.C_SC_Service_Communication;
import com.tallalix.sc.common.utils.C_Server_Config_Util;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.httpManager.HttpURLs;
import com.tallalix.sc.smart.permission.Phone;
import com.tallalix.updateself.update.UpdateMonitor;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.server.ConfigServer;

/** The background protection service, started as the app starts it (an operation intent). */
@RunWith(RobolectricTestRunner.class)
public class SC_SecurityServiceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<SC_SecurityService> controller;

    private static void reset(Class<?> cls, String field) throws Exception {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    @Before
    public void fresh() throws Exception {
        reset(C_SettingPreference.class, "INSTANCE");
        reset(UpdateMonitor.class, "sInstance");
    }

    @After
    public void destroy() {
        if (controller != null) {
            controller.destroy();
        }
    }

    private SC_SecurityService start(int operation) {
        Intent intent = C_SC_Service_Communication.getServiceIntent(operation).setClass(app, SC_SecurityService.class);
        controller = Robolectric.buildService(SC_SecurityService.class, intent).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private ShadowAlarmManager.ScheduledAlarm alarm(String action) {
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            if (a.operation != null && action.equals(shadowOf(a.operation).getSavedIntent().getAction())) {
                return a;
            }
        }
        return null;
    }

    @Test
    public void firstStartRunsInTheForegroundSeedsTheServerConfigAndSetsAlarmsAndTheReminder() throws Exception {
        CommonSharedP.set(app, "save_settings_time", "09:30");
        CommonSharedP.set(app, "rubbish_save_settings_time", "21:15");
        SC_SecurityService service = start(4000);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertNotNull(alarm("alarm_intent_action"));
        assertNotNull(alarm("rubbish_alarm_intent_action"));
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("notice_worker").get().size());

        service.executorService.shutdown();
        assertTrue(service.executorService.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS));
        String seeded = C_Server_Config_Util.getSecurityNetSP(app, "server_response");
        assertEquals(1, new com.google.gson.Gson().fromJson(seeded, com.tallalix.sc.common.data.C_ServerResponse.class).getVarsion());
        assertTrue(com.tallalix.sc.light.Light_Utils.getInstance().getShareBoolean(app, "first_init_v11"));
    }

    @Test
    public void onlyTheSavedScanTimeGetsAnAlarm() {
        CommonSharedP.set(app, "save_settings_time", "09:30");
        start(4000);
        assertNotNull(alarm("alarm_intent_action"));
        assertNull(alarm("rubbish_alarm_intent_action"));
    }

    @Test
    public void virusScanAlarmScansOnlyOnAnEnabledWeekdayAtTheSetTimeAndStoresTheResult() throws Exception {
        reset(store.AutoVirusScanConfig.class, "instance");
        CommonSharedP.set(app, "key_auto_scan_virus_switch", true);
        String today = String.valueOf((com.android.util.DateUtil.getWeek() + 5) % 7 + 1);
        String tomorrow = String.valueOf((com.android.util.DateUtil.getWeek() + 6) % 7 + 1);
        CommonSharedP.set(app, "clear_day", "[{\"dayName\":\"" + today + "\",\"enabled\":true}]");
        start(4000);
        CommonSharedP.set(app, "save_settings_time", com.android.util.DateUtil.formatTime(System.currentTimeMillis()));
        app.sendBroadcast(new Intent("alarm_intent_action"));
        ShadowLooper.idleMainLooper();
        long end = System.currentTimeMillis() + 20_000;
        while (store.AutoVirusScanConfig.instance.needScan && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(CommonSharedP.get(app, "autoBeanList", "").contains("\"amount\""));
        assertNotNull(alarm("alarm_intent_action"));

        // today unticked: the next alarm scans nothing
        store.AutoVirusScanConfig.instance.cloudScanClient = null;
        CommonSharedP.set(app, "clear_day", "[{\"dayName\":\"" + tomorrow + "\",\"enabled\":true},"
                + "{\"dayName\":\"" + today + "\",\"enabled\":false}]");
        app.sendBroadcast(new Intent("alarm_intent_action"));
        ShadowLooper.idleMainLooper();
        assertNull(store.AutoVirusScanConfig.instance.cloudScanClient);
    }

    @Test
    public void screenOffSchedulesTheKillThreeSecondsLaterAndScreenOnCancelsIt() {
        CT_ConfigUtils.getInstance(app).setScreenKillOnOff("1");
        CT_ConfigUtils.getInstance(app).setScreenKillOnOffControl(true);
        start(4000);
        long before = System.currentTimeMillis();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        ShadowAlarmManager.ScheduledAlarm kill = alarm("com.cleantask.screen_off_kill");
        assertNotNull(kill);
        assertTrue(kill.triggerAtTime >= before + 3000 && kill.triggerAtTime <= System.currentTimeMillis() + 3000);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        assertNull(alarm("com.cleantask.screen_off_kill"));
    }

    @Test
    public void lowMemoryKillWaitsMoreThanTwentyMinutesBetweenKills() throws Exception {
        android.app.ActivityManager.MemoryInfo low = new android.app.ActivityManager.MemoryInfo();
        low.availMem = 1024 * 1024;
        low.totalMem = 4L * 1024 * 1024 * 1024;
        shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(low);
        long twentyMinutesAgo = System.currentTimeMillis() - 20 * 60 * 1000L;
        assertEquals(twentyMinutesAgo, tickAfterLastKill(twentyMinutesAgo));
        controller.destroy();
        assertTrue(tickAfterLastKill(twentyMinutesAgo - 60 * 1000L) > twentyMinutesAgo);
    }

    /** One time tick with the last low-memory kill at the given time; the time it holds afterwards. */
    private long tickAfterLastKill(long lastKill) throws InterruptedException {
        SC_SecurityService service = start(4000);
        service.lastLowMemoryKillTime = lastKill;
        service.timeTickReceiver.onReceive(service, new Intent(Intent.ACTION_TIME_TICK));
        service.executorService.shutdown();
        assertTrue(service.executorService.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS));
        return service.lastLowMemoryKillTime;
    }

    /** Stores the server config as the fetch does and runs operation 6316 to its end. */
    private void apply(String serverResponse) throws InterruptedException {
        SC_SecurityService service = start(4000);
        C_Server_Config_Util.setSecurityNetSP(app, "server_response", serverResponse);
        controller.withIntent(C_SC_Service_Communication.getServiceIntent(6316)).startCommand(0, 2);
        service.executorService.shutdown();
        assertTrue(service.executorService.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS));
    }

    @Test
    public void serverConfigIsAppliedForEachRisenVersion() throws Exception {
        Files.write(new File(tmp.getRoot(), "ad.json").toPath(), ("{\"code\":0,\"totalClick\":9,\"data\":[{\"adSlot\":\"SE_SPLASH\","
                + "\"adSlotId\":\"s-1\",\"adSwitch\":1,\"adSlotClick\":3,\"effectDays\":0,\"timeInterval\":1}]}").getBytes(StandardCharsets.UTF_8));
        ConfigServer server = ConfigServer.start(tmp.getRoot());
        HttpURLs.AD_CONFIG_URL = server.baseUrl() + "/config/ad";
        try {
            apply("{\"varsion\":3,\"data\":[{\"versionAll\":[{\"adver\":2,\"homever\":1,\"acver\":4}],"
                    + "\"home\":[{\"pkg\":\"com.home.a\"},{\"pkg\":\"com.home.b\"}]}]}");
            assertEquals(4, C_Server_Config_Util.getSecurityNetSPVersion(app, "security_server_ac_version"));
            assertEquals(2, C_Server_Config_Util.getSecurityNetSPVersion(app, "security_server_ad_version"));
            assertTrue(CommonSharedP.get(app, "SE_SPLASH", "").contains("\"adSlotId\":\"s-1\""));
            assertEquals(3, CommonSharedP.get(app, "SE_SPLASH_ad_slot_click", 0));
            assertEquals(9, CommonSharedP.get(app, "ad_total_click_count", 0));
            assertEquals("com.home.a,com.home.b", CommonSharedP.get(app, "home_app_list", ""));
            assertEquals(1, C_Server_Config_Util.getSecurityNetSPVersion(app, "security_server_check_home_version"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFailedAdFetchEndsThePassBeforeTheAdVersion() throws Exception {
        ConfigServer server = ConfigServer.start(tmp.getRoot());
        HttpURLs.AD_CONFIG_URL = server.baseUrl() + "/config/ad";
        try {
            apply("{\"data\":[{\"versionAll\":[{\"homever\":1,\"adver\":2,\"acver\":4}]}]}");
            assertEquals(1, C_Server_Config_Util.getSecurityNetSPVersion(app, "security_server_check_home_version"));
            assertEquals(0, C_Server_Config_Util.getSecurityNetSPVersion(app, "security_server_ad_version"));
            assertEquals(0, C_Server_Config_Util.getSecurityNetSPVersion(app, "security_server_ac_version"));
        } finally {
            server.stop();
        }
    }

    /** The push fetch's config broadcast, as FetchDataService sends it, with the permission fetch run in place. */
    private void fetchPermissionConfig(File data) throws Exception {
        ConfigServer server = ConfigServer.start(data);
        HttpURLs.EXTRAPOLATION_CONFIG_URL = server.baseUrl() + "/config/extrapolation";
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            start(4000);
            app.sendBroadcast(new Intent("com.obtezo.security.net.ACTION").setPackage(app.getPackageName()));
            ShadowLooper.idleMainLooper();
        } finally {
            server.stop();
        }
    }

    @Test
    public void theNetConfigBroadcastFetchesDecodesAndStoresTheServersPermissionConfig() throws Exception {
        fetchPermissionConfig(new File("stubs/data/config"));
        String stored = C_Server_Config_Util.getPpermissionData(app, "p_permission_server_data_key");
        assertTrue(stored, stored.contains("\"autoStartconfig\":[{\"pkg\":\"com.example.chat\"}"));
        assertEquals(3, C_Server_Config_Util.getPPlugsVer(app));
        assertEquals(2, C_Server_Config_Util.getPAutoStartVer(app));
        assertEquals(2, C_Server_Config_Util.getPPermisisontVer(app));
        assertEquals(1, C_Server_Config_Util.getPNotitficationVer(app));
    }

    @Test
    public void aChannelErrorFromTheServerStoresNoPermissionConfig() throws Exception {
        Files.write(new File(tmp.getRoot(), "permission.json").toPath(), "{\"result\":-1}".getBytes(StandardCharsets.UTF_8));
        fetchPermissionConfig(tmp.getRoot());
        assertEquals("", C_Server_Config_Util.getPpermissionData(app, "p_permission_server_data_key"));
        assertEquals(0, C_Server_Config_Util.getPPlugsVer(app));
    }

    @Test
    public void installedAppsGetTheServerPermissionDefaultsAndJoinTheLockScreenListAndRemovedOnesLeaveIt() throws Exception {
        Phone.setUp();
        start(4000);
        // the start-up fills the lock-screen list from the installed apps on a worker thread
        Phone.waitUntil(() -> app.getSharedPreferences("C_Server_Config_From_Net", Context.MODE_MULTI_PROCESS)
                .getString("lock_screen_black_list", "").contains(app.getPackageName()));
        Phone.install("com.example.game", "Game", 22, 10081, new String[]{Manifest.permission.CAMERA}, true);
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        appOps.setUidMode(AppOpsManager.OPSTR_CAMERA, 10081, AppOpsManager.MODE_IGNORED);
        C_GlobalConfigUtils.getInstance(app).setSmartPermissionServerData("{\"result\":0,\"data\":[{\"jsonApps\":["
                + "{\"pn\":\"com.example.game\",\"camera\":1}]}]}");
        LauncherApps launcherApps = (LauncherApps) app.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        shadowOf(launcherApps).notifyPackageAdded("com.example.game");
        ShadowLooper.idleMainLooper();
        String list = app.getSharedPreferences("C_Server_Config_From_Net", Context.MODE_MULTI_PROCESS).getString("lock_screen_black_list", "");
        assertTrue(list, list.contains("com.example.game"));
        // the server whitelist's permission state for a new app (legacy: its app op)
        Phone.waitUntil(() -> appOps.checkOpNoThrow(AppOpsManager.OPSTR_CAMERA, 10081, "com.example.game") == AppOpsManager.MODE_ALLOWED);

        shadowOf(app.getPackageManager()).deletePackage("com.example.game");
        shadowOf(launcherApps).notifyPackageRemoved("com.example.game");
        ShadowLooper.idleMainLooper();
        list = app.getSharedPreferences("C_Server_Config_From_Net", Context.MODE_MULTI_PROCESS).getString("lock_screen_black_list", "");
        assertFalse(list, list.contains("com.example.game"));
    }

    @Test
    public void updateMonitorStartsOnlyAfterConsent() throws Exception {
        Field instance = UpdateMonitor.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        start(4000);
        assertNull(instance.get(null));
        controller.destroy();

        C_UserAgreement.confirm(app);
        controller = null;
        start(4000);
        assertNotNull(instance.get(null));
    }
}
