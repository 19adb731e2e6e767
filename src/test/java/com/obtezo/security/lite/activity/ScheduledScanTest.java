package com.obtezo.security.lite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.trustlook.sdk.cloudscan.CloudScanClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import pelmelix.fg.creator.ManagerCreatorF;
import pelmelix.fg.module.cleanV2.CleanManager;
import store.AutoRubbishScanConfig;
import store.AutoVirusScanConfig;

/** Scheduled virus scan and clean: switch, days and time in the dialog, a run stored and listed. */
@RunWith(RobolectricTestRunner.class)
public class ScheduledScanTest {
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String firstRowText(android.app.Activity a, int id) {
        RecyclerView list = laidOut(a.getWindow().getDecorView()).findViewById(R.id.rv_auto_clearvirus_list);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void virusScanIsScheduledInTheDialogAndARunIsListed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo risky = new PackageInfo();
        risky.packageName = "com.example.sms";
        risky.requestedPermissions = new String[]{"android.permission.SEND_SMS", "android.permission.READ_SMS"};
        risky.applicationInfo = new ApplicationInfo();
        risky.applicationInfo.packageName = risky.packageName;
        shadowOf(app.getPackageManager()).installPackage(risky);

        AutoClearVirusActivity a = Robolectric.buildActivity(AutoClearVirusActivity.class).setup().get();
        a.binding.switchView.setSwitchIsChecked(true);
        assertTrue(CommonSharedP.get(app, "key_auto_scan_virus_switch", false));
        assertTrue(shows(a.binding.switchView, String.format(a.getString(R.string.clear_virus_time), 7, 30)));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertTrue(shadowOf(alarms).getScheduledAlarms().stream().anyMatch(alarm ->
                "alarm_intent_action".equals(shadowOf(alarm.operation).getSavedIntent().getAction())));

        shadowOf(a).clickMenuItem(R.id.wifi_tips_setting);
        ShadowLooper.idleMainLooper();
        View decor = laidOut(a.getWindow().getDecorView());
        RecyclerView days = decor.findViewById(R.id.rv_week_choose);
        assertNotNull(days);
        assertEquals(7, days.getChildCount());
        days.getChildAt(0).findViewById(R.id.txt_choose_day).performClick();
        TimePicker picker = decor.findViewById(R.id.time_picker);
        picker.setHour(21);
        picker.setMinute(5);
        decor.findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("21:05", CommonSharedP.get(app, "save_settings_time", ""));
        assertTrue(CommonSharedP.get(app, "clear_day", "").contains("{\"dayName\":\"1\",\"enabled\":false}"));
        assertTrue(shows(a.binding.switchView, String.format(a.getString(R.string.clear_time), "2、3、4、5、6、7 21:05")));

        // the alarm on a chosen day hands the scan to the config
        AutoVirusScanConfig config = new AutoVirusScanConfig();
        config.needScan = true;
        config.cloudScanClient = new CloudScanClient.Builder(app).build();
        config.startScan();
        waitFor(() -> !config.needScan);

        AutoClearVirusActivity again = Robolectric.buildActivity(AutoClearVirusActivity.class).setup().get();
        assertEquals(again.getString(R.string.scan_virus_unsafe), firstRowText(again, R.id.memsize));
        assertEquals(String.format(again.getString(R.string.scan_app_number), "1"), firstRowText(again, R.id.scan_app_number));
    }

    @Test
    public void theTimeDialogOpensOverItsOwnScreenWhileOthersAreResumed() {
        // screens opened before it and still resumed: DialogX's fallback without init takes any of them
        for (int i = 0; i < 3; i++) {
            Robolectric.buildActivity(AutoClearRubbishActivity.class).setup();
        }
        AutoClearVirusActivity a = Robolectric.buildActivity(AutoClearVirusActivity.class).setup().get();
        shadowOf(a).clickMenuItem(R.id.wifi_tips_setting);
        ShadowLooper.idleMainLooper();
        assertNotNull(a.getWindow().getDecorView().findViewById(R.id.time_picker));
    }

    @Test
    public void rubbishCleanCleansWhatIsSuggestedAndIsListed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File temp = new File(Environment.getExternalStorageDirectory(), "Documents/a.tmp");
        temp.getParentFile().mkdirs();
        Files.write(temp.toPath(), new byte[3000]);

        AutoClearRubbishActivity a = Robolectric.buildActivity(AutoClearRubbishActivity.class).setup().get();
        a.binding.switchView.setSwitchIsChecked(true);
        assertTrue(CommonSharedP.get(app, "key_auto_scan_rubbish_switch", false));
        assertEquals("07:30", CommonSharedP.get(app, "rubbish_save_settings_time", ""));

        AutoRubbishScanConfig config = new AutoRubbishScanConfig();
        config.needScan = true;
        config.cleanManager = ManagerCreatorF.getManager(CleanManager.class);
        config.cleanManager.scanDisk(config.scanCallback, config.scanPaths);
        waitFor(() -> !config.needScan);
        assertFalse(temp.exists());

        AutoClearRubbishActivity again = Robolectric.buildActivity(AutoClearRubbishActivity.class).setup().get();
        assertEquals(String.format(again.getString(R.string.clear_rubbish_size), Formatter.formatFileSize(app, 3000)),
                firstRowText(again, R.id.memsize));
        assertEquals(again.getString(R.string.timing_has_cleaned), firstRowText(again, R.id.scan_app_number));
    }
}
