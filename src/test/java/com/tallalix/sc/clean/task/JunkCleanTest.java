package com.tallalix.sc.clean.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.tallalix.sc.clean.task.clean.scanner.CT_ScannerRubbishItemAdapter;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.tallalix.sc.common.buried.useragreement.C_SettingPreference;
import com.tallalix.sc.common.view.C_SlidingUpPanelLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Junk scan and clean, from the start of CT_MainActivity after consent, on files made here. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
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
    }

    private File write(String path, int size) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private ActivityController<CT_MainActivity> startAfterConsent() {
        ActivityController<CT_MainActivity> controller = Robolectric.buildActivity(CT_MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        DialogFragment consent = (DialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("PrivacyDialog");
        consent.requireView().findViewById(R.id.tv_agree).performClick();
        return controller;
    }

    private static String text(CT_MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void scanShowsJunkByCategoryAndCleansWhatStaysTicked() throws Exception {
        File apk = new File(root, "Download/app.apk");
        apk.getParentFile().mkdirs();
        Files.copy(new File("target/resources.ap_").toPath(), apk.toPath());
        File cache1 = write("Android/data/com.ddu.security/cache/c1.bin", 3000);
        File cache2 = write("Android/data/com.ddu.security/cache/img/c2.bin", 2000);
        File leftover = write("Android/data/com.gone.app/files/big.dat", 5000).getParentFile().getParentFile();
        File temp = write("Documents/a.tmp", 1000);
        File log = write("Documents/b.log", 700);
        File photo = write("DCIM/photo.jpg", 4000);

        CT_MainActivity a = startAfterConsent().get();
        C_SlidingUpPanelLayout panel = a.findViewById(R.id.ct_sliding_layout);
        waitFor(panel::isExpanded);

        long apkSize = apk.length();
        assertEquals(CT_Utils.transformShortType(5000, true), text(a, R.id.ct_app_cache_rubbish_size));
        assertEquals(CT_Utils.transformShortType(1700, true), text(a, R.id.ct_iv_rubbish_files_size));
        assertEquals(CT_Utils.transformShortType(apkSize, true), text(a, R.id.ct_install_package_rubbish_size));
        assertEquals(CT_Utils.transformShortType(5000, true), text(a, R.id.ct_uninstall_rubbish_size));
        long all = 5000 + 1700 + apkSize + 5000;
        assertEquals(CT_Utils.transformShortType(all, false), text(a, R.id.ct_rubbish_cache));
        assertEquals(String.format(a.getString(R.string.c_rubbish_cleaned), CT_Utils.transformShortType(all, true)),
                text(a, R.id.ct_clean_btn));

        // the installed app's own package shows as "Installed"; untick the log files
        a.findViewById(R.id.ct_install_package_lay).performClick();
        a.findViewById(R.id.ct_rubbish_files_lay).performClick();
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        RecyclerView apkList = a.findViewById(R.id.ct_install_rubbish_list);
        assertEquals("Installed", ((TextView) apkList.getChildAt(0).findViewById(R.id.ct_tv_install)).getText());
        RecyclerView files = a.findViewById(R.id.ct_rubbish_files_list);
        CT_ScannerRubbishItemAdapter adapter = (CT_ScannerRubbishItemAdapter) files.getAdapter();
        int logRow = "Log files".equals(adapter.getItem(0).getRubbishEntity().getDescription()) ? 0 : 1;
        files.findViewHolderForAdapterPosition(logRow).itemView.performClick();
        assertEquals(CT_Utils.transformShortType(1000, true), text(a, R.id.ct_iv_rubbish_files_size));
        long chosen = all - 700;
        assertEquals(String.format(a.getString(R.string.c_rubbish_cleaned), CT_Utils.transformShortType(chosen, true)),
                text(a, R.id.ct_clean_btn));

        a.findViewById(R.id.ct_clean_btn).performClick();
        waitFor(a::isFinishing);
        Intent done = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tallalix.sc.clean.task.clean.CT_CleanOkActivity", done.getComponent().getClassName());
        assertEquals(chosen, done.getLongExtra("CleanRubbishSize", -1));
        assertEquals("100", text(a, R.id.ct_rubbish_cache));
        assertEquals("%", text(a, R.id.tv_file_unit));
        assertFalse(apk.exists() || cache1.exists() || cache2.exists() || leftover.exists() || temp.exists());
        assertTrue(log.exists() && photo.exists());
        assertTrue(crashes.isEmpty());
    }

    @Test
    public void clearingTheApkCategoryAlsoKeepsTheApksWithoutARow() throws Exception {
        File broken = write("Download/broken.apk", 3000);
        File temp = write("Documents/a.tmp", 1000);
        CT_MainActivity a = startAfterConsent().get();
        waitFor(((C_SlidingUpPanelLayout) a.findViewById(R.id.ct_sliding_layout))::isExpanded);
        assertEquals(CT_Utils.transformShortType(3000, true), text(a, R.id.ct_install_package_rubbish_size));

        a.findViewById(R.id.ct_install_package_rubbish_select_all).performClick();
        assertEquals(String.format(a.getString(R.string.c_rubbish_cleaned), CT_Utils.transformShortType(1000, true)),
                text(a, R.id.ct_clean_btn));
        a.findViewById(R.id.ct_clean_btn).performClick();
        waitFor(a::isFinishing);
        assertTrue(broken.exists() && !temp.exists());
    }

    @Test
    public void backDuringTheScanCancelsIt() throws Exception {
        write("Android/data/com.gone.app/files/big.dat", 5000);
        write("Documents/a.tmp", 1000);
        ActivityController<CT_MainActivity> controller = startAfterConsent();
        CT_MainActivity a = controller.get();
        waitFor(() -> !text(a, R.id.tv_scanner_file_path).isEmpty());
        assertEquals(a.getString(R.string.c_stop), text(a, R.id.ct_scanner_rubbish_btn));

        a.findViewById(R.id.ct_scanner_rubbish_btn).performClick();
        assertTrue(a.isFinishing());
        controller.pause().stop().destroy();
        Thread.sleep(2000);
        ShadowLooper.idleMainLooper();

        assertFalse(((C_SlidingUpPanelLayout) a.findViewById(R.id.ct_sliding_layout)).isExpanded());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(crashes.toString(), crashes.isEmpty());
    }
}
