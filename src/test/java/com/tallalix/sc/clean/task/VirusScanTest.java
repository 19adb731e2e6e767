package com.tallalix.sc.clean.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.tallalix.sc.clean.task.vrius.CT_ScannerActivity;
import com.tallalix.sc.common.buried.useragreement.C_SettingPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** Virus scan from the CT_VIRUS_TASK action: risky apps listed, chosen ones uninstalled, the count handed on. */
@RunWith(RobolectricTestRunner.class)
public class VirusScanTest {
    private static void install(String pkg, String label, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static ActivityController<CT_ScannerActivity> startAfterConsent() throws Exception {
        Field f = C_SettingPreference.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        f.set(null, null);
        Intent start = new Intent("android.intent.action.CT_VIRUS_TASK").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<CT_ScannerActivity> controller = Robolectric.buildActivity(CT_ScannerActivity.class, start).setup();
        ShadowLooper.idleMainLooper();
        ((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("PrivacyDialog"))
                .requireView().findViewById(R.id.tv_agree).performClick();
        return controller;
    }

    @Test
    public void withNoRiskyAppTheResultFollowsTheScan() throws Exception {
        install("com.example.notes", "Notes");
        CT_ScannerActivity a = startAfterConsent().get();
        CleanTestSupport.waitFor(a::isFinishing);
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(0, result.getIntExtra("virusSize", -1));
        assertEquals(View.GONE, a.findViewById(R.id.ct_virus_scanner_end).getVisibility());
    }

    @Test
    public void riskyAppsAreListedAndTheOnesLeftInstalledAreCounted() throws Exception {
        install("com.example.sms", "Sms Thief", "android.permission.SEND_SMS", "android.permission.READ_SMS");
        install("com.example.dialer", "Dialer Spy", "android.permission.CALL_PHONE", "android.permission.READ_SMS");
        install("com.example.notes", "Notes");

        ActivityController<CT_ScannerActivity> controller = startAfterConsent();
        CT_ScannerActivity a = controller.get();
        View end = a.findViewById(R.id.ct_virus_scanner_end);
        CleanTestSupport.waitFor(() -> end.getVisibility() == View.VISIBLE);

        assertEquals(String.format(a.getString(R.string.ct_virus_found), 2),
                ((TextView) end.findViewById(R.id.ct_virus_status)).getText().toString());
        assertEquals("2", ((TextView) a.findViewById(R.id.ct_virus_Trojan_horse_size)).getText().toString());
        assertEquals(4, ((android.view.ViewGroup) a.findViewById(R.id.ll_scan_details)).getChildCount());
        RecyclerView list = a.findViewById(R.id.ct_virus_Trojan_horse_list);
        end.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        end.layout(0, 0, 720, 1280);
        assertEquals(2, list.getAdapter().getItemCount());
        int spyRow = -1;
        for (int i = 0; i < 2; i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ct_app_name);
            if ("Dialer Spy".equals(name.getText().toString())) {
                spyRow = i;
            }
        }
        // keep the dialer, uninstall the other
        list.findViewHolderForAdapterPosition(spyRow).itemView.performClick();
        a.findViewById(R.id.ct_clean_now_virus_btn).performClick();
        Intent delete = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.sms", delete.getDataString());
        org.junit.Assert.assertNull(shadowOf(a).getNextStartedActivity());

        shadowOf(a.getPackageManager()).deletePackage("com.example.sms");
        controller.pause().resume();
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tallalix.sc.clean.task.vrius.CT_VirusCleanOkActivity", result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("virusSize", -1));
    }
}
