package com.tallalix.sc.common.utils;

import android.content.Context;

import com.tallalix.sc.common.utils.install.PackageInstallerImpl;

import java.io.File;

public class CommonInstall {
    /** Installs apkFile; packageName may be "" when it is not known. */
    public static void installApp(Context context, File apkFile, String packageName,
                                  PackageInstallerImpl.InstallListener listener) {
        PackageInstallerImpl.install(context, apkFile, packageName, listener);
    }
}
