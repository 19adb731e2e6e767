package com.obtezo.security.service.packageinstaller;

import android.content.DialogInterface;

/** The unknown-sources dialog's cancel button: the install is dropped. */
public final class UnknownAppsCancelListener implements DialogInterface.OnClickListener {
    public final PackageInstallerActivity activity;

    public UnknownAppsCancelListener(PackageInstallerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
