package com.tallalix.updateself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;

import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.tallalix.updateself.activity.UpdateDialogActivity;
import com.tallalix.updateself.app.UpdateSelfService;
import com.tallalix.updateself.helper.MyFileProvider;
import com.tallalix.updateself.helper.NotificationHelper;
import com.tallalix.updateself.helper.UpdateSelfUtil;
import com.tallalix.updateself.update.UpdateManager;
import com.tallalix.updateself.update.UpdateMonitor;
import com.tallalix.updateself.util.MyActivityLifecycleCallbacks;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import server.UpdateServer;

/** The self-update jobs against the update-server stand-in on the port the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class UpdateSelfTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private UpdateServer server;
    private File data;

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        setStatic(UpdateMonitor.class, "sInstance", null);
        setStatic(UpdateMonitor.class, "init", false);
        setStatic(UpdateSelfService.class, "sInstance", null);
        setStatic(UpdateManager.class, "lastClickTime", 0L);
        setStatic(MyActivityLifecycleCallbacks.class, "sStarted", 0);
        setStatic(OkDownload.class, "singleton", null);
        UpdateSelfUtil.ClearAllSaveInfo(app);
        installProvider(MyFileProvider.class);
        installProvider(OkDownloadProvider.class);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_NETWORK_STATE);
        network(ConnectivityManager.TYPE_WIFI);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        data = tmp.newFolder();
        byte[] apk = new byte[300_000];
        new Random(1).nextBytes(apk);
        Files.write(new File(data, "update.apk").toPath(), apk);
        server = new UpdateServer(18461, data);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void automaticCheckFindsNewVersionAndAsksInDialogAndNotification() throws Exception {
        version("ver=2\npolicy=2\ntitle=2.0\ncontent=Faster scans");
        Robolectric.buildActivity(Activity.class).setup();

        UpdateMonitor.Builder.getInstance(app).setApplicationIsServices(false).complete();

        await(() -> shadowOf(app).peekNextStartedActivity() != null && notice() != null);
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateSelfIntent.ACTION_ALERT_DIALOG, dialog.getAction());
        assertEquals(UpdateDialogActivity.DIALOG_NORMAL_DOWNLOAD, dialog.getIntExtra(UpdateDialogActivity.EXTRA_DIALOG, 0));
        assertEquals("Update now", notice().actions[0].title.toString());
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    /** As the system does at start: the manifest's providers (Robolectric leaves them out). */
    private void installProvider(Class<? extends ContentProvider> provider) throws Exception {
        Robolectric.buildContentProvider(provider).create(app.getPackageManager()
                .getProviderInfo(new ComponentName(app, provider), PackageManager.GET_META_DATA));
    }

    private void version(String properties) throws Exception {
        Files.write(new File(data, "version.properties").toPath(), properties.getBytes());
    }

    private void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private Notification notice() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(NotificationHelper.NOTIFY_ID);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
