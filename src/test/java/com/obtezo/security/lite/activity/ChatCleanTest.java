package com.obtezo.security.lite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.google.gson.Gson;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.tallalix.sc.common.buried.useragreement.C_SettingPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import pelmelix.fg.module.cleanV2.RubbishEntity;
import pelmelix.fg.module.cleanV2.RubbishHolder;
import store.RubbishJsonStore;

/** WeChat/QQ special clean on chat-app folders made here: scan and clean, the result, browse and delete. */
@RunWith(RobolectricTestRunner.class)
public class ChatCleanTest {
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();
    private Thread.UncaughtExceptionHandler previousHandler;
    private File root;

    @Before
    public void setUp() throws Exception {
        Field f = C_SettingPreference.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        f.set(null, null);
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        root = Environment.getExternalStorageDirectory();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    private File write(String path, int size) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /** Runs the main looper with its clock moving until done (the scan and clean run on their own threads). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void agree(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment consent = (DialogFragment) ((androidx.fragment.app.FragmentActivity) a)
                .getSupportFragmentManager().findFragmentByTag("PrivacyDialog");
        if (consent != null) {
            consent.requireView().findViewById(R.id.tv_agree).performClick();
        }
    }

    private static String size(long bytes) {
        return CT_Utils.transformShortType(bytes, true);
    }

    /** The special clean started as CT_CleanOkActivity starts it, run until its button offers the next step. */
    private ClearScannerActivity scan(Intent intent) throws Exception {
        ClearScannerActivity a = Robolectric.buildActivity(ClearScannerActivity.class, intent).setup().get();
        agree(a);
        String deep = a.getString(R.string.sc_tms_deep_clean);
        String none = a.getString(R.string.sc_tms_no_cache_rubbish);
        waitFor(() -> deep.equals(text(a, R.id.btn_stop)) || none.equals(text(a, R.id.btn_stop)));
        return a;
    }

    private Intent weChat() {
        Intent intent = new Intent();
        intent.putExtra("subTitle", RuntimeEnvironment.getApplication().getString(R.string.ct_weixin_clear_title));
        return intent;
    }

    /** The WeChat scan, then the deep clean button: the result screen's intent. */
    private Intent scanToResult() throws Exception {
        ClearScannerActivity scanner = scan(weChat());
        scanner.findViewById(R.id.btn_stop).performClick();
        assertTrue(scanner.isFinishing());
        return shadowOf(scanner).getNextStartedActivity();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        agree(a);
        return a;
    }

    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        return rv;
    }

    private static void confirmDelete(Activity a, int id) {
        a.findViewById(id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scanStoresTheChatFilesAndCleansOnlyTheSuggestedPart() throws Exception {
        File photo = write("tencent/MicroMsg/acc/image2/p1.jpg", 3000);
        File video = write("tencent/MicroMsg/acc/video/v1.mp4", 5000);
        File voice = write("tencent/MicroMsg/acc/voice2/s1.amr", 700);
        File doc = write("Download/WeiXin/report.pdf", 2000);
        File log = write("tencent/MicroMsg/xlog/x1.xlog", 1500);
        File temp = write("tencent/MicroMsg/acc/t.tmp", 500);
        File qq = write("tencent/MobileQQ/q.jpg", 900);

        ClearScannerActivity a = scan(weChat());

        assertEquals("WeChat clean", a.getTitle().toString());
        assertFalse(log.exists());
        assertFalse(temp.exists());
        assertTrue(photo.exists() && video.exists() && voice.exists() && doc.exists() && qq.exists());
        assertEquals(CT_Utils.transformShortType(2000, false), text(a, R.id.cache_size));
        assertEquals("KB", text(a, R.id.cache_unit));
        RecyclerView rows = list(a, R.id.rv_qq_clear_list);
        String[] sizes = {size(2000), size(3000), size(5000), size(700), size(2000)};
        for (int i = 0; i < sizes.length; i++) {
            assertEquals(sizes[i], ((TextView) rows.getChildAt(i).findViewById(R.id.sc_qq_cache_size)).getText().toString());
        }
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.sc_qq_clear_title_hint).getVisibility());

        RubbishHolder stored = new Gson().fromJson(RubbishJsonStore.getInstance().readJson(), RubbishHolder.class);
        long all = 0;
        for (RubbishEntity entity : stored.getmInstallRubbishes().values()) {
            assertEquals("com.tencent.mm", entity.getPackageName());
            all += entity.getSize();
        }
        assertEquals(3000 + 5000 + 700 + 2000 + 1500 + 500, all);

        a.findViewById(R.id.btn_stop).performClick();
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(ClearFinishActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("WeChat clean", result.getStringExtra("subTitle"));
        assertEquals(CT_Utils.transformShortType(2000, false), result.getStringExtra("clearSuggestData"));
        assertEquals("KB", result.getStringExtra("entityFileUnit"));
    }

    @Test
    public void qqActionScansQqAndNothingFoundCloses() throws Exception {
        File weChatPhoto = write("tencent/MicroMsg/acc/image2/p1.jpg", 3000);

        ClearScannerActivity a = scan(new Intent(ClearScannerActivity.ACTION_QQ_CLEAN));

        assertEquals("QQ clean", a.getTitle().toString());
        assertEquals("{}", new Gson().toJson(new Gson().fromJson(RubbishJsonStore.getInstance().readJson(),
                RubbishHolder.class).getmInstallRubbishes()));
        assertTrue(weChatPhoto.exists());
        assertEquals(a.getString(R.string.sc_tms_no_cache_rubbish), text(a, R.id.btn_stop));
        a.findViewById(R.id.btn_stop).performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void resultShowsFreedSizeTypeTilesAndEntryRows() throws Exception {
        write("tencent/MicroMsg/acc/image2/p1.jpg", 3000);
        write("tencent/MicroMsg/acc/image2/p2.png", 1000);
        write("tencent/MicroMsg/acc/video/v1.mp4", 5000);
        write("tencent/MicroMsg/acc/voice2/s1.amr", 700);
        write("Download/WeiXin/report.pdf", 2000);
        write("tencent/MicroMsg/acc/t.tmp", 500);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo game = new PackageInfo();
        game.packageName = "com.tallalix.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        pm.installPackage(game);
        ComponentName gameMain = new ComponentName("com.tallalix.game", "com.tallalix.game.MainActivity");
        pm.addActivityIfNotPresent(gameMain);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(gameMain, filter);

        ClearFinishActivity a = open(ClearFinishActivity.class, scanToResult());

        assertEquals("WeChat clean", a.getTitle().toString());
        assertEquals("500", text(a, R.id.cache_size));
        assertEquals("B", text(a, R.id.cache_unit));
        RecyclerView tiles = list(a, R.id.rv_type_entrance);
        String[][] expected = {{"Pictures", size(4000)}, {"Videos", size(5000)}, {"Files", size(2000)}, {"Voice", size(700)}};
        assertEquals(4, tiles.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i][0], ((TextView) tiles.getChildAt(i).findViewById(R.id.tv_item_title)).getText().toString());
            assertEquals(expected[i][1], ((TextView) tiles.getChildAt(i).findViewById(R.id.tv_item_size)).getText().toString());
        }
        // the market app is absent: its rows are hidden; the game center is installed
        assertEquals(View.GONE, a.findViewById(R.id.ll_app_update).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_app_uninstall).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_app_game_center).getVisibility());
        a.findViewById(R.id.ct_clean_garbage_btn).performClick();
        assertEquals(gameMain, shadowOf(a).getNextStartedActivity().getComponent());

        tiles.getChildAt(3).performClick();
        Intent voice = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ShowVoiceActivity.class.getName(), voice.getComponent().getClassName());
        // a browse screen reports what it deleted: the tiles lose that size
        shadowOf(a).receiveResult(voice, Activity.RESULT_OK,
                new Intent().putExtra("hasDelete", true).putExtra("deleteVoiceSize", 700L).putExtra("deletePictureSize", 1000L));
        tiles = list(a, R.id.rv_type_entrance);
        assertEquals(size(3000), ((TextView) tiles.getChildAt(0).findViewById(R.id.tv_item_size)).getText().toString());
        assertEquals(size(0), ((TextView) tiles.getChildAt(3).findViewById(R.id.tv_item_size)).getText().toString());
    }

    @Test
    public void withTheMarketTheUpdateAndUninstallRowsOpenItsPages() throws Exception {
        write("tencent/MicroMsg/acc/t.tmp", 500);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo market = new PackageInfo();
        market.packageName = "com.ddu.appstore";
        market.applicationInfo = new ApplicationInfo();
        market.applicationInfo.packageName = market.packageName;
        pm.installPackage(market);
        ComponentName pages = new ComponentName("com.ddu.appstore", "com.ddu.appstore.LinkActivity");
        pm.addActivityIfNotPresent(pages);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("ddumarket");
        pm.addIntentFilterForActivity(pages, filter);

        ClearFinishActivity a = open(ClearFinishActivity.class, scanToResult());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_app_update).getVisibility());
        a.findViewById(R.id.ct_network_detection_btn).performClick();
        assertEquals("ddumarket://appupdate/", shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.ct_uninstall_app_btn).performClick();
        assertEquals("ddumarket://appuninstall/", shadowOf(a).getNextStartedActivity().getDataString());
    }

    /** The result screen's tile at index, opened as it opens it. */
    private Intent tile(int index) throws Exception {
        ClearFinishActivity result = open(ClearFinishActivity.class, scanToResult());
        list(result, R.id.rv_type_entrance).getChildAt(index).performClick();
        return shadowOf(result).getNextStartedActivityForResult().intent;
    }

    @Test
    public void picturesSelectAllAndDeleteAfterConfirming() throws Exception {
        File p1 = write("tencent/MicroMsg/acc/image2/p1.jpg", 3000);
        File p2 = write("Pictures/WeiXin/p2.png", 1000);
        File video = write("tencent/MicroMsg/acc/video/v1.mp4", 5000);

        ShowPictureActivity a = open(ShowPictureActivity.class, tile(0));
        assertEquals("WeChat pictures", a.getTitle().toString());
        assertEquals(2, a.pictureItems.size());
        assertEquals(size(4000), text(a, R.id.tv_total_size));

        a.findViewById(R.id.im_total_circle).performClick();
        assertEquals(String.format(a.getString(R.string.sc_tms_bt_clear_picture_desc), size(4000)), text(a, R.id.tv_delete));
        confirmDelete(a, R.id.tv_delete);

        assertFalse(p1.exists() || p2.exists());
        assertTrue(video.exists());
        assertEquals(View.GONE, a.findViewById(R.id.ll_top_layout).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent data = shadowOf(a).getResultIntent();
        assertTrue(data.getBooleanExtra("hasDelete", false));
        assertEquals(4000L, data.getLongExtra("deletePictureSize", 0));
    }

    @Test
    public void videosDeleteOnlyTheTickedOne() throws Exception {
        File v1 = write("tencent/MicroMsg/acc/video/v1.mp4", 5000);
        File v2 = write("tencent/MicroMsg/acc/video/v2.mp4", 2000);

        ShowVideoActivity a = open(ShowVideoActivity.class, tile(1));
        assertEquals(2, a.videoItems.size());
        // nothing ticked: no dialog
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.tv_delete).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());

        list(a, R.id.rv_list_image).getChildAt(0).findViewById(R.id.im_image).performClick();
        assertEquals(String.format(a.getString(R.string.sc_tms_bt_clear_video_desc), size(5000)), text(a, R.id.tv_delete));
        confirmDelete(a, R.id.tv_delete);

        assertFalse(v1.exists());
        assertTrue(v2.exists());
        assertEquals(1, a.videoItems.size());
        assertEquals(size(2000), text(a, R.id.tv_total_size));
        assertEquals(5000L, shadowOf(a).getResultIntent().getLongExtra("deleteVideoSize", 0));
    }

    @Test
    public void voiceSelectAllTogglesAndCancelKeepsTheFiles() throws Exception {
        File s1 = write("tencent/MicroMsg/acc/voice2/s1.amr", 700);
        File s2 = write("tencent/MicroMsg/acc/voice2/s2.slk", 300);

        ShowVoiceActivity a = open(ShowVoiceActivity.class, tile(3));
        assertEquals(2, a.voiceItems.size());
        View all = a.findViewById(R.id.im_total_circle);
        all.performClick();
        all.performClick();
        assertEquals(0, a.spareSize);
        list(a, R.id.rv_list_image).getChildAt(0).performClick();
        assertEquals(String.format(a.getString(R.string.sc_tms_bt_clear_voice_desc), size(700)), text(a, R.id.tv_delete));

        a.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(s1.exists());
        all.performClick();
        confirmDelete(a, R.id.tv_delete);

        assertFalse(s1.exists() || s2.exists());
        assertEquals(1000L, shadowOf(a).getResultIntent().getLongExtra("deleteVoiceSize", 0));
    }

    @Test
    public void filesGroupedByAgeTickedByRowGroupOrAll() throws Exception {
        File recent = write("Download/WeiXin/report.pdf", 2000);
        File old = write("tencent/MicroMsg/Download/old.docx", 3000);
        old.setLastModified(System.currentTimeMillis() - 10L * 24 * 3600 * 1000);

        ShowFileActivity a = open(ShowFileActivity.class, tile(2));
        assertEquals("WeChat files", a.getTitle().toString());
        assertEquals(size(5000), text(a, R.id.tv_total_size));
        RecyclerView groups = list(a, R.id.rv_list_file);
        assertEquals("Last 7 days", ((TextView) groups.getChildAt(0).findViewById(R.id.item_recent_title)).getText().toString());
        RecyclerView older = groups.getChildAt(1).findViewById(R.id.recyclerView);
        assertEquals("old.docx", ((TextView) older.getChildAt(0).findViewById(R.id.item_single_title)).getText().toString());

        // one file ticked fills its group: the group's size counts
        older.getChildAt(0).performClick();
        assertEquals(3000, a.secondGroupSize);
        assertEquals(String.format(a.getString(R.string.sc_tms_bt_clear_file_desc), size(3000)), text(a, R.id.tv_delete));
        // the other group's circle: both groups full, so all are selected
        groups = list(a, R.id.rv_list_file);
        groups.getChildAt(0).findViewById(R.id.item_total_circle).performClick();
        assertTrue(a.allSelected);
        // select-all clears, then selects everything again
        a.findViewById(R.id.im_total_circle).performClick();
        assertEquals(0, a.firstGroupSize + a.secondGroupSize);
        a.findViewById(R.id.im_total_circle).performClick();
        confirmDelete(a, R.id.tv_delete);

        assertFalse(recent.exists() || old.exists());
        assertEquals(size(0), text(a, R.id.tv_total_size));
        assertEquals(5000L, shadowOf(a).getResultIntent().getLongExtra("deleteFileSize", 0));
    }
}
