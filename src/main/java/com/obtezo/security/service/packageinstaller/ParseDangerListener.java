package com.obtezo.security.service.packageinstaller;

import android.content.DialogInterface;

/** The dangerous-package dialog's OK button: the install is dropped. */
public final class ParseDangerListener implements DialogInterface.OnClickListener {
    public final PackageInstallerActivity activity;

    public ParseDangerListener(PackageInstallerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
