package com.obtezo.security.service.packageinstaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ddu.security.R;
import com.obtezo.security.service.packageinstaller.permission.PermissionInfoActivity;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageInstaller;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

/** Opening an APK file: the confirmation screen, its cloud check, the risk gate and the install. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PackageInstallerTest.InstallerSession.class)
public class PackageInstallerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File apk;

    @Before
    public void setUp() throws Exception {
        C_UserAgreement.confirm(app);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // the phone's market (its presence turns the cloud check on) and its platform permissions
        PackageInfo market = new PackageInfo();
        market.packageName = "com.ddu.appstore";
        market.versionCode = 300;
        pm.installPackage(market);
        String[][] permissions = {{Manifest.permission.SEND_SMS, "send SMS", "Costs money"},
                {Manifest.permission.READ_SMS, "read SMS", "Reads your messages"},
                {Manifest.permission.READ_CONTACTS, "read contacts", "Reads your contacts"},
                {Manifest.permission.CAMERA, "take pictures", "Uses the camera"}};
        for (String[] p : permissions) {
            PermissionInfo info = new PermissionInfo();
            info.name = p[0];
            info.packageName = "android";
            info.nonLocalizedLabel = p[1];
            info.nonLocalizedDescription = p[2];
            info.protectionLevel = PermissionInfo.PROTECTION_DANGEROUS;
            pm.addPermissionInfo(info);
        }
        apk = new File(app.getCacheDir(), "smsgo.apk");
        // a manifest-only package (made with aapt) asking for SMS, contacts and camera access
        Files.copy(new File("src/test/data/smsgo.apk").toPath(), apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The APK as the user saved it in Download. */
    private File downloaded() throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "smsgo.apk");
        file.getParentFile().mkdirs();
        return Files.copy(apk.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING).toFile();
    }

    @Test
    public void openingAnApkAndCancellingKeepsTheUsersFile() throws Exception {
        File download = downloaded();
        Intent open = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(download), "application/vnd.android.package-archive");
        DeleteStagedFileOnResult staged = Robolectric.buildActivity(DeleteStagedFileOnResult.class, open).setup().get();
        Intent confirm = shadowOf(staged).getNextStartedActivityForResult().intent;
        assertTrue(new File(confirm.getData().getPath()).exists());

        shadowOf(staged).receiveResult(confirm, Activity.RESULT_CANCELED, null);
        assertTrue(download.exists());
        assertFalse(new File(confirm.getData().getPath()).exists());
        assertTrue(staged.isFinishing());
    }

    @Test
    public void riskyApkInstallsAfterTheRiskBoxAndTheCaptcha() throws Exception {
        File download = downloaded();
        Intent open = new Intent(Intent.ACTION_INSTALL_PACKAGE)
                .setDataAndType(Uri.fromFile(download), "application/vnd.android.package-archive")
                .putExtra(Intent.EXTRA_RETURN_RESULT, true);
        assertEquals(DeleteStagedFileOnResult.class.getName(),
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        DeleteStagedFileOnResult staged = Robolectric.buildActivity(DeleteStagedFileOnResult.class, open).setup().get();
        Intent confirm = shadowOf(staged).getNextStartedActivityForResult().intent;

        PackageInstallerActivity installer = Robolectric.buildActivity(PackageInstallerActivity.class, confirm).setup().get();
        assertEquals("SMS Go", text(installer, R.id.piAppName));
        assertEquals(installer.getString(R.string.pi_version_code, "2.1"), text(installer, R.id.piAppVersionName));
        await(() -> installer.scanningText.getVisibility() == View.GONE);
        assertEquals(installer.getString(R.string.app_det_failure), text(installer, R.id.checkResult_text));
        assertEquals(View.VISIBLE, installer.md5RemindLayout.getVisibility());
        assertFalse(installer.okButton.isEnabled());

        // the permission list, security group first
        installer.binding.installDetailsBinding.permissionsView.performClick();
        Intent details = shadowOf(installer).getNextStartedActivity();
        PermissionInfoActivity list = Robolectric.buildActivity(PermissionInfoActivity.class, details).setup().get();
        assertEquals("[Security, send SMS, Privacy, read SMS, read contacts, take pictures]",
                names(((w7.PermissionAdapter2) list.list.getAdapter()).getData()));

        installer.remindCheckBox.performClick();
        assertTrue(installer.okButton.isEnabled());
        installer.okButton.performClick();
        VerifyCodeDialog dialog = (VerifyCodeDialog) ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.et_verify_code);
        code.setText("zzzz");
        dialog.findViewById(R.id.internal_alert_ok).performClick();
        assertTrue(dialog.isShowing());
        code.setText(CaptchaGenerator.getInstance().code);
        dialog.findViewById(R.id.internal_alert_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(installer.isFinishing());

        Intent install = shadowOf(installer).getNextStartedActivity();
        assertEquals(InstallAppProgress.class.getName(), install.getComponent().getClassName());
        InstallAppProgress progress = Robolectric.buildActivity(InstallAppProgress.class, install).setup().get();
        PackageInstaller packageInstaller = app.getPackageManager().getPackageInstaller();
        int session = packageInstaller.getAllSessions().get(0).getSessionId();
        assertEquals("com.example.smsgo", packageInstaller.getSessionInfo(session).getAppPackageName());
        InstallerSession.status.sendIntent(app, 0,
                new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS), null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(progress.getString(R.string.pi_install_done), text(progress, R.id.install_status));
        assertEquals(Activity.RESULT_OK, shadowOf(progress).getResultCode());

        // the result comes back to the file's opener, and the staged copy goes; the user's file stays
        shadowOf(staged).receiveResult(confirm, shadowOf(progress).getResultCode(), shadowOf(progress).getResultIntent());
        assertFalse(new File(confirm.getData().getPath()).exists());
        assertTrue(download.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(staged).getResultCode());
        assertEquals(1, shadowOf(staged).getResultIntent().getIntExtra(Intent.EXTRA_INSTALL_RESULT, 0));
        assertTrue(staged.isFinishing());
    }

    @Test
    public void aLowRiskApkInstallsWithoutTheRiskGate() throws Exception {
        // READ_PHONE_STATE and storage only: scored 3 of 10
        Files.copy(new File("stubs/data/recommend/notes/app.apk").toPath(), apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Intent open = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        PackageInstallerActivity installer = Robolectric.buildActivity(PackageInstallerActivity.class, open).setup().get();
        await(() -> installer.scanningText.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, installer.binding.titleView.getVisibility());
        assertEquals(View.GONE, installer.md5RemindLayout.getVisibility());
        assertEquals(View.GONE, installer.binding.installDetailsBinding.permissionsView.getVisibility());

        installer.okButton.performClick();
        Intent install = shadowOf(installer).getNextStartedActivity();
        assertEquals(InstallAppProgress.class.getName(), install.getComponent().getClassName());
        assertEquals("com.example.notes", install.getStringExtra("packageName"));
    }

    @Test
    public void anAllowedInstallerInstallsQuietly() throws Exception {
        Intent open = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .putExtra("TYDINSTALL_INSTALLSTART", "com.ddu.appstore");
        PackageInstallerActivity installer = Robolectric.buildActivity(PackageInstallerActivity.class, open).create().get();
        assertTrue(installer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(installer).getResultCode());
        Intent quiet = shadowOf(app).getAllStartedServices().stream()
                .filter(i -> QInstallService.class.getName().equals(i.getComponent().getClassName())).findFirst().get();
        assertEquals("com.example.smsgo", quiet.getStringExtra("package_installed"));

        QInstallService service = Robolectric.buildService(QInstallService.class, quiet).create().startCommand(0, 1).get();
        PackageInstaller packageInstaller = app.getPackageManager().getPackageInstaller();
        assertEquals("com.example.smsgo", packageInstaller.getAllSessions().get(0).getAppPackageName());
        InstallerSession.status.sendIntent(app, 0,
                new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS), null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** A session that waits for the system installer's answer (Robolectric's answers at once, without a status). */
    @Implements(PackageInstaller.Session.class)
    public static class InstallerSession extends ShadowPackageInstaller.ShadowSession {
        static IntentSender status;

        @Implementation
        @Override
        protected void commit(IntentSender statusReceiver) {
            status = statusReceiver;
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String names(java.util.List<w7.PermissionItem> items) {
        StringBuilder sb = new StringBuilder("[");
        for (w7.PermissionItem item : items) {
            sb.append(sb.length() > 1 ? ", " : "").append(item.name);
        }
        return sb.append("]").toString();
    }
}
