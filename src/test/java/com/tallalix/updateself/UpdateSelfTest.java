package com.tallalix.updateself;

import static org.junit.Assert.assertArrayEquals;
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
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.tallalix.updateself.activity.UpdateDialogActivity;
import com.tallalix.updateself.app.UpdateSelfService;
import com.tallalix.updateself.download.HttpManager;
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
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
    private final byte[] apk = new byte[300_000];

    @Before
    public void setUp() throws Exception {
        // each test is a fresh start of the process: its singletons go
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
        ShadowStatFs.registerStats(app.getFilesDir(), 1000, 1000, 1000);
        data = tmp.newFolder();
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
        UpdateDialogActivity dialog = newVersionDialog("ver=2\npolicy=2\ntitle=2.0\ncontent=Faster scans");

        assertEquals(UpdateDialogActivity.DIALOG_NORMAL_DOWNLOAD, dialog.mDialogId);
        assertEquals("New version: 2.0", text(dialog, android.R.id.message));
        assertEquals("What's new: \nFaster scans", text(dialog, android.R.id.text1));
        assertEquals("Update now", notice().actions[0].title.toString());
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void automaticCheckWithBackgroundPolicyDownloadsOnWifiAndInstalls() throws Exception {
        version("ver=2\npolicy=4");

        UpdateMonitor.Builder.getInstance(app).setApplicationIsServices(false).complete();

        // no dialog: the first screen is the installer's, after the session (see below)
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(1, installer().getAllSessions().size());
        assertArrayEquals(apk, Files.readAllBytes(UpdateSelfUtil.getDownloadInfo(app).getApkFile(app).toPath()));
    }

    @Test
    public void manualCheckAsksInTheDialogWhereTheServerSaysUpdateAutomatically() throws Exception {
        version("ver=2\npolicy=6");
        Robolectric.buildActivity(Activity.class).setup();

        UpdateMonitor.doManualUpdate(app);

        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(UpdateDialogActivity.DIALOG_NORMAL_DOWNLOAD,
                shadowOf(app).getNextStartedActivity().getIntExtra(UpdateDialogActivity.EXTRA_DIALOG, 0));
        assertEquals(HttpManager.NewUpdateInfo.TYPE_DIALOG_NEW, UpdateSelfUtil.getNewInfo(app).policy);
    }

    @Test
    public void manualCheckAnswersNoUpdateOrNetworkError() throws Exception {
        version("ver=1");
        UpdateMonitor.doManualUpdate(app);
        await(() -> "You have the latest version.".equals(ShadowToast.getTextOfLatestToast()));

        network(-1);
        setStatic(UpdateManager.class, "lastClickTime", 0L); // taps closer than 3 s apart count once
        UpdateMonitor.doManualUpdate(app);
        await(() -> "Network error. Please check your connection.".equals(ShadowToast.getTextOfLatestToast()));

        network(ConnectivityManager.TYPE_WIFI);
        server.stop(); // no server answers: a network error, not "no update"
        assertEquals(2, UpdateMonitor.getInstance(app).getUpdateManager().queryUpdate(true));
    }

    @Test
    public void updateFromTheDialogDownloadsWithProgressChecksAndHandsOnToTheInstaller() throws Exception {
        UpdateDialogActivity dialog = newVersionDialog("ver=2\npolicy=1");
        int[] seen = observeDownload();

        dialog.findViewById(R.id.dialog_ok).performClick();

        List<Intent> started = new ArrayList<>();
        await(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(i);
            }
            return seen[2] == UpdateManager.DownloadRes.DOWNLOAD_COMPLETE && started.size() == 2;
        });
        assertTrue(seen[0] > 0);
        assertEquals(apk.length, seen[1]);
        assertEquals(UpdateDialogActivity.DIALOG_PROGRESS, started.get(0).getIntExtra(UpdateDialogActivity.EXTRA_DIALOG, 0));
        File apkFile = UpdateSelfUtil.getDownloadInfo(app).getApkFile(app);
        assertArrayEquals(apk, Files.readAllBytes(apkFile.toPath()));
        assertEquals("Phone Manager update downloaded", notice().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Robolectric answers the installer session without a status, which InstallResultReceiver
        // takes for a refusal: the installer screen then gets the file through the FileProvider.
        assertEquals(1, installer().getAllSessions().size());
        assertEquals(Intent.ACTION_VIEW, started.get(1).getAction());
        assertEquals("content://com.ddu.security.update/updateself/" + apkFile.getName(), started.get(1).getData().toString());
    }

    @Test
    public void downloadPausedWithoutNetworkResumesFromTheNotification() throws Exception {
        UpdateDialogActivity dialog = newVersionDialog("ver=2\npolicy=2");
        network(-1);
        int[] seen = observeDownload();

        dialog.findViewById(R.id.dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Notification paused = notice();
        assertEquals("Network error. Please check your connection.",
                paused.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Continue", paused.actions[0].title.toString());

        network(ConnectivityManager.TYPE_WIFI);
        paused.actions[0].actionIntent.send();

        await(() -> seen[2] == UpdateManager.DownloadRes.DOWNLOAD_COMPLETE);
        assertArrayEquals(apk, Files.readAllBytes(UpdateSelfUtil.getDownloadInfo(app).getApkFile(app).toPath()));
    }

    @Test
    public void downloadFailingTheMd5CheckIsNotInstalled() throws Exception {
        UpdateDialogActivity dialog = newVersionDialog("ver=2\npolicy=2");
        Files.write(new File(data, "update.apk").toPath(), new byte[apk.length]);
        int[] seen = observeDownload();

        dialog.findViewById(R.id.dialog_ok).performClick();

        await(() -> seen[2] == UpdateManager.DownloadRes.DOWNLOAD_COMPLETE);
        UpdateMonitor.getQueryRequestExecutor().submit(() -> { }).get();
        assertTrue(installer().getAllSessions().isEmpty());
    }

    @Test
    public void downloadWithoutRoomStopsAndSaysSo() throws Exception {
        UpdateDialogActivity dialog = newVersionDialog("ver=2\npolicy=2");
        ShadowStatFs.reset();
        int[] seen = observeDownload();

        dialog.findViewById(R.id.dialog_ok).performClick();

        await(() -> seen[2] == UpdateManager.DownloadRes.NO_ENOUGH_SPACE);
        assertEquals("Not enough storage space to download the update.",
                notice().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(3, UpdateSelfUtil.getDownloadInfo(app).state);
    }

    private UpdateDialogActivity newVersionDialog(String version) throws Exception {
        version(version);
        Robolectric.buildActivity(Activity.class).setup();
        UpdateMonitor.Builder.getInstance(app).setApplicationIsServices(false).complete();
        await(() -> shadowOf(app).peekNextStartedActivity() != null && notice() != null);
        return Robolectric.buildActivity(UpdateDialogActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** {last progress, total, result} as the download's observers get them. */
    private int[] observeDownload() {
        int[] seen = {0, 0, -1};
        UpdateMonitor.getInstance(app).getUpdateManager().registerObserver("test", new UpdateManager.DownloadListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onFinished(int result) {
                seen[2] = result;
            }

            @Override
            public void onProgress(int current, int total) {
                seen[0] = current;
                seen[1] = total;
            }
        });
        return seen;
    }

    private PackageInstaller installer() {
        return app.getPackageManager().getPackageInstaller();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
