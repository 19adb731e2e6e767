package com.ixvirex.libbase.msa;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Checks for the system services behind the device identifier (OAID): the MSA identifier service
 * and the creator service that resets it.
 */
public class MsaRepair {
    public static final String MSA_PACKAGE = "com.mdid.msa";
    public static final String ACTION_CREATOR = "com.android.creator.action.SERVICE";
    /** In test mode a fixed OAID stands in for the device's one. */
    public static Boolean testMode = false;
    private static volatile MsaRepair instance;
    public final Application application;

    private MsaRepair(Application application) {
        this.application = application;
    }

    public static MsaRepair getInstance(Application application) {
        if (instance == null) {
            synchronized (MsaRepair.class) {
                if (instance == null) {
                    instance = new MsaRepair(application);
                }
            }
        }
        return instance;
    }

    public boolean isSupported() {
        try {
            application.getPackageManager().getPackageInfo(MSA_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isCreatorServiceExist() {
        return application.getPackageManager().resolveService(new Intent(ACTION_CREATOR), 0) != null;
    }
}
