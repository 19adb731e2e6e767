package com.obtezo.security.service.packageinstaller;

/**
 * Takes the cloud check's answer to the install screen: a risky file needs the risk check box and
 * the captcha (103), a clean one installs directly (102). When the check fails, the server's
 * install-verification switch decides.
 */
public final class ScanResultListener {
    public final PackageInstallerActivity activity;

    public ScanResultListener(PackageInstallerActivity activity) {
        this.activity = activity;
    }

    public void onScanResult(boolean risky) {
        activity.marketCheckSuccess = !risky;
        activity.handler.sendEmptyMessage(risky ? 103 : 102);
    }

    public void onScanError() {
        PackageInstallerActivity.checkInstallVerification(activity);
    }
}
