package com.tallalix.apprecommend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.utils.httpManager.HttpURLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPackageInstaller;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import server.RecommendServer;

/** The recommendation list, details and reports against the server stand-in on localhost. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppRecommendTest.InstallerSession.class)
public class AppRecommendTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private RecommendServer server;
    private final byte[] apk = new byte[200_000];

    @Before
    public void setUp() throws Exception {
        File data = tmp.newFolder();
        new Random(1).nextBytes(apk);
        entry(data, "a", "apkName=Notes\npkgName=com.example.notes\ndesc=Take notes\ndownNum=12000\n"
                + "company=Example Co\nverName=1.2\nprivacyAgreement=https://example.com/notes/privacy");
        entry(data, "b", "apkName=Weather\npkgName=com.example.weather\ndesc=Forecasts\ndownNum=640");
        server = new RecommendServer(0, data);
        HttpURLs.APP_RECOMMEND_URL = server.baseUrl() + "/recommend/list";
        HttpURLs.APP_RECOMMEND_URL_INFO_URL = server.baseUrl() + "/recommend/info";
        HttpURLs.APP_RECOMMEND_REPORT_URL = server.baseUrl() + "/recommend/";
        C_UserAgreement.confirm(app);
        InstallerSession.status = null;
        // a phone's download provider numbers downloads from 1, Robolectric's from 0
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        dm.remove(dm.enqueue(new DownloadManager.Request(Uri.parse("http://localhost/"))));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listDownloadsWithProgressInstallsOnCompletionThenOpens() throws Exception {
        AppRecommendActivityTest list = openList();
        assertEquals("Notes", text(row(list, 0), R.id.recommend_pkg));
        assertEquals("Take notes", text(row(list, 0), R.id.recommend_desc));
        assertEquals("195.313KB|1.2万次下载", text(row(list, 0), R.id.recommend_description));
        assertEquals("安装", text(row(list, 1), R.id.recommend_install));

        row(list, 0).findViewById(R.id.recommend_install).performClick();
        long id = onlyDownload();
        DownloadManager.Request request = downloads().getRequest(id);
        assertEquals(server.baseUrl() + "/recommend/files/a/app.apk", shadowOf(request).getUri().toString());
        File file = new File(shadowOf(request).getDestination().getPath());
        assertEquals("com.example.notes", file.getName());

        byte[] body = new URL(shadowOf(request).getUri().toString()).openStream().readAllBytes();
        Files.write(file.toPath(), body);
        shadowOf(request).setTotalSize(body.length);
        shadowOf(request).setBytesSoFar(body.length / 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("50%", text(row(list, 0), R.id.recommend_install));
        assertEquals(50, ((ProgressBar) row(list, 0).findViewById(R.id.recommend_progress)).getProgress());

        completeDownload(request, body.length, id);
        installerAnswers(PackageInstaller.STATUS_SUCCESS);
        await(() -> downloads().getRequestCount() == 0);

        // the system adds the package: the row offers to open it
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.notes";
        shadowOf(app.getPackageManager()).installPackage(installed);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.example.notes", "com.example.notes.Main"));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.example.notes", "com.example.notes.Main"),
                new android.content.IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("打开", text(row(list, 0), R.id.recommend_install));
        row(list, 0).findViewById(R.id.recommend_install).performClick();
        assertEquals("com.example.notes", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void detailShowsOneAppAndOpensItsPrivacyPolicy() throws Exception {
        AppRecommendActivityTest list = openList();
        row(list, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(AppRecommendDetailActivity.class.getName(), open.getComponent().getClassName());

        AppRecommendDetailActivity detail = Robolectric.buildActivity(AppRecommendDetailActivity.class, open).setup().get();
        await(() -> detail.binding.appName.getText().length() > 0);
        assertEquals("Notes", detail.binding.appName.getText().toString());
        assertEquals("1.2万次\n195.313KB", detail.binding.countAndTime.getText().toString());
        assertEquals("Take notes", detail.binding.pkgDes.getText().toString());
        assertTrue(detail.binding.pkgInfo.getText().toString().matches("开发者 Example Co\n版本 1.2\n时间 \\d{4}-\\d{2}-\\d{2}"));

        detail.binding.privacyInfo.performClick();
        Intent privacy = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://example.com/notes/privacy", privacy.getDataString());
    }

    @Test
    public void exposureClickDownloadAndInstallReportsReachTheServer() throws Exception {
        AppRecommendActivityTest list = openList();
        await(() -> kinds().size() == 1);
        assertArrayEquals(new String[]{"a:6", "b:6"}, trackDatas(server.reports().get(0)));

        row(list, 1).performClick();
        Robolectric.buildActivity(AppRecommendDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        row(list, 1).findViewById(R.id.recommend_install).performClick();
        long id = onlyDownload();
        completeDownload(downloads().getRequest(id), apk.length, id);
        installerAnswers(PackageInstaller.STATUS_SUCCESS);

        await(() -> kinds().size() == 6);
        List<String> kinds = kinds();
        kinds.sort(null);
        assertEquals(List.of("reportClick200", "reportClick900", "reportDownload", "reportExposure", "reportExposure", "reportInstall"), kinds);
        for (JsonObject report : server.reports().subList(1, 6)) {
            assertArrayEquals(new String[]{"b:6"}, trackDatas(report));
        }
    }

    @Test
    public void aSecondTapWhileDownloadingStartsNothingMore() throws Exception {
        AppRecommendActivityTest list = openList();
        row(list, 0).findViewById(R.id.recommend_install).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row(list, 0).findViewById(R.id.recommend_install).performClick();

        assertEquals(1, downloads().getRequestCount());
        await(() -> kinds().size() == 2);
        Thread.sleep(200);
        assertEquals(List.of("reportExposure", "reportClick900"), kinds());
    }

    @Test
    public void failedInstallReportsTheDownloadOnlyAndDropsIt() throws Exception {
        AppRecommendActivityTest list = openList();
        row(list, 0).findViewById(R.id.recommend_install).performClick();
        long id = onlyDownload();
        completeDownload(downloads().getRequest(id), apk.length, id);
        installerAnswers(PackageInstaller.STATUS_FAILURE);

        await(() -> downloads().getRequestCount() == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("安装", text(row(list, 0), R.id.recommend_install));
        assertEquals(List.of("reportExposure", "reportClick900", "reportDownload"), kinds());
    }

    @Test
    public void completionOfADownloadThatIsNotARecommendationIsLeftAlone() throws Exception {
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = dm.enqueue(new DownloadManager.Request(Uri.parse(server.baseUrl() + "/recommend/files/a/app.apk"))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "other.apk"));
        finishDownload(downloads().getRequest(id), apk.length, id);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1500); // the install would follow the download report, built off the main thread
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(InstallerSession.status);
        assertTrue(installer().getAllSessions().isEmpty());
    }

    @Test
    public void detailSaysSoWhenTheServerCannotBeReached() throws Exception {
        server.stop();
        Robolectric.buildActivity(AppRecommendDetailActivity.class,
                new Intent(app, AppRecommendDetailActivity.class).putExtra("app_recommend_detail", "a:6")).setup();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请求数据失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailWithoutTrackDataCloses() {
        assertTrue(Robolectric.buildActivity(AppRecommendDetailActivity.class).setup().get().isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }

    private AppRecommendActivityTest openList() throws Exception {
        AppRecommendActivityTest list = Robolectric.buildActivity(AppRecommendActivityTest.class).setup().get();
        await(() -> list.getList() != null && list.getList().getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getList().getAdapter().getItemCount());
        return list;
    }

    /** As the system's download service does: the file is saved, then completion is broadcast. */
    private void finishDownload(DownloadManager.Request request, int size, long id) throws Exception {
        File file = new File(shadowOf(request).getDestination().getPath());
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new URL(shadowOf(request).getUri().toString()).openStream().readAllBytes());
        }
        shadowOf(request).setTotalSize(size);
        shadowOf(request).setBytesSoFar(size);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    }

    private void completeDownload(DownloadManager.Request request, int size, long id) throws Exception {
        finishDownload(request, size, id);
        await(() -> InstallerSession.status != null);
        assertEquals(1, installer().getAllSessions().size());
    }

    /** The system installer's answer to the committed session. */
    private void installerAnswers(int status) throws Exception {
        InstallerSession.status.sendIntent(app, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, status)
                .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, status == 0 ? "INSTALL_SUCCEEDED" : null), null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A session that waits for the installer's answer (Robolectric's answers at once, without a status). */
    @Implements(PackageInstaller.Session.class)
    public static class InstallerSession extends ShadowPackageInstaller.ShadowSession {
        static IntentSender status;

        @Implementation
        @Override
        protected void commit(IntentSender statusReceiver) {
            status = statusReceiver;
        }
    }

    private long onlyDownload() {
        assertEquals(1, downloads().getRequestCount());
        long id = app.getSharedPreferences("app_recommend", Context.MODE_PRIVATE).getAll().values().stream()
                .filter(v -> v instanceof Long).mapToLong(v -> (Long) v).findFirst().getAsLong();
        return id;
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private PackageInstaller installer() {
        return app.getPackageManager().getPackageInstaller();
    }

    private List<String> kinds() {
        List<String> kinds = new ArrayList<>();
        for (JsonObject report : server.reports()) {
            kinds.add(report.get("path").getAsString());
        }
        return kinds;
    }

    private static String[] trackDatas(JsonObject report) {
        return new com.google.gson.Gson().fromJson(report.get("trackDatas"), String[].class);
    }

    private static View row(AppRecommendActivityTest list, int position) {
        RecyclerView rv = list.getList();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void entry(File data, String name, String properties) throws Exception {
        File dir = new File(data, name);
        dir.mkdirs();
        Files.write(new File(dir, "app.properties").toPath(), properties.getBytes("UTF-8"));
        Files.write(new File(dir, "app.apk").toPath(), apk);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
