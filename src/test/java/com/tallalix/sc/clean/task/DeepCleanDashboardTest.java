package com.tallalix.sc.clean.task;

import static com.tallalix.sc.clean.task.DeepCleanTestSupport.confirm;
import static com.tallalix.sc.clean.task.DeepCleanTestSupport.file;
import static com.tallalix.sc.clean.task.DeepCleanTestSupport.listOf;
import static com.tallalix.sc.clean.task.DeepCleanTestSupport.media;
import static com.tallalix.sc.clean.task.DeepCleanTestSupport.pause;
import static com.tallalix.sc.clean.task.DeepCleanTestSupport.row;
import static com.tallalix.sc.clean.task.DeepCleanTestSupport.startAfterConsent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.ixvirex.libbase.ui.empty.EmptyActivity;
import com.tallalix.sc.clean.task.deepclean.DeepCleanActivity;
import com.tallalix.sc.clean.task.deepclean.bigfileclean.BigFileActivity;
import com.tallalix.sc.clean.task.deepclean.group.GroupActivity;
import com.tallalix.sc.clean.task.deepclean.imageclean.ImageActivity;
import com.tallalix.sc.clean.task.utils.FileSizeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;

import pelmelix.common.module.lang.MultiLangManager;

/** The deep-clean dashboard: storage, category sizes, the tiles and what the screens report back. */
@RunWith(RobolectricTestRunner.class)
public class DeepCleanDashboardTest {
    private static final long MB = 1024 * 1024;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = DeepCleanTestSupport.fresh();
        new MultiLangManager().onCurrentLangNotify(MultiLangManager.LANG_CHINESE);
        ShadowEnvironment.addExternalDir("primary");
        DeepCleanTestSupport.mediaStoreByKind();
        // 64 MB of storage, 16 MB of it free
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16384, 4096, 4096);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16384, 4096, 4096);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitScanned(DeepCleanActivity a) throws Exception {
        String scanning = a.getString(R.string.scanning);
        int[] sizes = {R.id.imageclean_size, R.id.video_size, R.id.music_size, R.id.package_size,
                R.id.app_data_size, R.id.bigfile_size};
        CleanTestSupport.waitFor(() -> {
            for (int id : sizes) {
                String shown = text(a, id);
                if (shown.isEmpty() || shown.equals(scanning)) {
                    return false;
                }
            }
            return true;
        });
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsStorageAndEachCategorysSizeAndKeepsThemTenMinutes() throws Exception {
        File big = file("Download/big.zip", 11 * MB);
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera", "cat.jpg", "image/jpeg", 2000);
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies", "clip.mp4", "video/mp4", 3000);
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music", "song.mp3", "audio/mpeg", 4000);
        File apk = file("Download/app.apk", 0);
        Files.copy(new File("target/resources.ap_").toPath(), apk.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        CleanTestSupport.installLauncherApp(app, "com.example.notes", "Notes");
        file("Android/data/com.example.notes/cache/n.bin", 5000);

        ActivityController<DeepCleanActivity> first = startAfterConsent(DeepCleanActivity.class);
        DeepCleanActivity a = first.get();
        waitScanned(a);
        assertEquals(a.getString(R.string.used) + "48.00MB/" + a.getString(R.string.all) + "64.00MB", text(a, R.id.tvSpaceDetails));
        assertEquals(FileSizeUtil.FormetFileSize(2000), text(a, R.id.imageclean_size));
        assertEquals(FileSizeUtil.FormetFileSize(3000), text(a, R.id.video_size));
        assertEquals(FileSizeUtil.FormetFileSize(4000), text(a, R.id.music_size));
        assertEquals(FileSizeUtil.FormetFileSize(apk.length()), text(a, R.id.package_size));
        assertEquals(FileSizeUtil.FormetFileSize(5000), text(a, R.id.app_data_size));
        assertEquals("11.00MB", text(a, R.id.bigfile_size));
        assertEquals(75, ((ProgressBar) a.findViewById(R.id.progressBar)).getSecondaryProgress());
        first.pause().stop().destroy();

        // within ten minutes the big files and app caches come from the last full scan
        big.delete();
        DeepCleanActivity again = Robolectric.buildActivity(DeepCleanActivity.class).setup().get();
        waitScanned(again);
        assertEquals("11.00MB", text(again, R.id.bigfile_size));
    }

    @Test
    public void emptyCategoryOpensTheEmptyPageAndChatTilesOpenTheScanner() throws Exception {
        DeepCleanActivity a = startAfterConsent(DeepCleanActivity.class).get();
        waitScanned(a);
        assertEquals("0B", text(a, R.id.bigfile_size));
        a.findViewById(R.id.bigFile).performClick();
        Intent empty = shadowOf(a).getNextStartedActivity();
        assertEquals(EmptyActivity.class.getName(), empty.getComponent().getClassName());
        assertEquals(6, empty.getIntExtra("fileclass", 0));

        pause();
        a.findViewById(R.id.wxClean).performClick();
        assertEquals(a.getString(R.string.check_wx), DeepCleanTestSupport.toast());
        assertNull(shadowOf(a).getNextStartedActivity());

        CleanTestSupport.installLauncherApp(app, "com.tencent.mobileqq", "QQ");
        pause();
        a.findViewById(R.id.qqClean).performClick();
        Intent scanner = shadowOf(a).getNextStartedActivity();
        assertEquals("com.obtezo.security.lite.activity.ClearScannerActivity", scanner.getComponent().getClassName());
        assertEquals(a.getString(R.string.qqclean), scanner.getStringExtra("subTitle"));
    }

    @Test
    public void imageTileOpensAllAndSimilarImages() throws Exception {
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera", "cat.jpg", "image/jpeg", 2000);
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera", "cat2.jpg", "image/jpeg", 3000);
        DeepCleanActivity a = startAfterConsent(DeepCleanActivity.class).get();
        waitScanned(a);
        a.findViewById(R.id.imageClean).performClick();
        Intent images = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), images.getComponent().getClassName());
        assertEquals(5000, images.getLongExtra("ImageCleanSize", 0));

        ImageActivity i = Robolectric.buildActivity(ImageActivity.class, images).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(FileSizeUtil.FormetFileSize(5000), text(i, R.id.allimage_size));
        // without thumbnails no photo has a fingerprint, so none is similar
        assertEquals("0B", text(i, R.id.sameimage_size));
        i.findViewById(R.id.cl_sameimage).performClick();
        Intent similar = shadowOf(i).getNextStartedActivity();
        assertEquals(EmptyActivity.class.getName(), similar.getComponent().getClassName());
        assertEquals(7, similar.getIntExtra("fileclass", 0));
        pause();
        i.findViewById(R.id.cl_allimage).performClick();
        assertEquals(GroupActivity.class.getName(), shadowOf(i).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDeletionOnACategoryScreenReachesTheDashboard() throws Exception {
        file("Download/big.zip", 11 * MB);
        file("Download/bigger.zip", 12 * MB);
        ActivityController<DeepCleanActivity> dashboard = startAfterConsent(DeepCleanActivity.class);
        DeepCleanActivity a = dashboard.get();
        waitScanned(a);
        assertEquals("23.00MB", text(a, R.id.bigfile_size));
        a.findViewById(R.id.bigFile).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        dashboard.pause().stop();

        ActivityController<BigFileActivity> screen = Robolectric.buildActivity(BigFileActivity.class, open).setup();
        BigFileActivity b = screen.get();
        RecyclerView list = listOf(b, R.id.recycler_bigfile);
        row(list, 0).performClick();
        pause();
        b.findViewById(R.id.btn_deletebf).performClick();
        confirm(true);
        screen.pause().stop().destroy();

        dashboard.restart().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("11.00MB", text(a, R.id.bigfile_size));
    }

    @Test
    public void refusedAllFilesAccessLeavesForTheMainPage() throws Exception {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        DeepCleanActivity a = Robolectric.buildActivity(DeepCleanActivity.class).setup().get();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.getAction());

        shadowOf(a).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals(a.getString(R.string.permission_request_result), DeepCleanTestSupport.toast());
        assertEquals("android.intent.action.TALLALIX_MAIN_PAGE", shadowOf(a).getNextStartedActivity().getAction());
        assertTrue(a.isFinishing());
    }
}
