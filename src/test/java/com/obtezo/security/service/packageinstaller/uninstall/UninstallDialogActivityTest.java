package com.obtezo.security.service.packageinstaller.uninstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.TextView;

import com.ddu.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The uninstall dialog: it names the app, and only OK hands it to the system's uninstall. */
@RunWith(RobolectricTestRunner.class)
public class UninstallDialogActivityTest {
    @Test
    public void okUninstallsAndCancelLeavesTheAppAlone() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        notes.applicationInfo.nonLocalizedLabel = "Notes";
        shadowOf(app.getPackageManager()).installPackage(notes);
        Intent delete = new Intent(Intent.ACTION_DELETE, Uri.parse("package:com.example.notes"));
        assertEquals(UninstallDialogActivity.class.getName(),
                app.getPackageManager().resolveActivity(delete, 0).activityInfo.name);

        UninstallDialogActivity cancelled = Robolectric.buildActivity(UninstallDialogActivity.class, delete).setup().get();
        assertEquals(app.getString(R.string.uninstall_app_desc, "Notes"),
                ((TextView) cancelled.findViewById(R.id.content_text)).getText().toString());
        cancelled.findViewById(R.id.btn_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(app.getPackageManager().getPackageInstaller()).getLastUninstalledStatusReceiver("com.example.notes"));

        UninstallDialogActivity confirmed = Robolectric.buildActivity(UninstallDialogActivity.class, delete).setup().get();
        confirmed.findViewById(R.id.btn_ok).performClick();
        assertNotNull(shadowOf(app.getPackageManager().getPackageInstaller()).getLastUninstalledStatusReceiver("com.example.notes"));
        assertTrue(confirmed.isFinishing());
    }
}
