package com.tallalix.sc.smart.permission.utils;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;

import com.tallalix.sc.common.utils.C_GlobalConfigUtils;
import com.tallalix.sc.smart.permission.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartPermissionAddOrInitAllAppTest {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};

    @Test
    public void aNewAppGetsTheServerWhitelistsGroupStates() {
        Application app = Phone.setUp();
        Phone.install("com.example.listed", "Listed", 22, 10081, PERMISSIONS, true, true);
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        appOps.setUidMode(AppOpsManager.OPSTR_CAMERA, 10081, AppOpsManager.MODE_IGNORED);
        C_GlobalConfigUtils.getInstance(app).setSmartPermissionServerData("{\"result\":0,\"data\":[{\"jsonApps\":["
                + "{\"pn\":\"com.example.listed\",\"camera\":1,\"location\":0}]}]}");

        new SmartPermission_addOrInitAllApp().initSingleAppPermission(app, "com.example.listed");

        // Legacy apps hold their permissions from install; the whitelist sets their app ops.
        Phone.waitUntil(() -> appOps.checkOpNoThrow(AppOpsManager.OPSTR_FINE_LOCATION, 10081, "com.example.listed") == AppOpsManager.MODE_IGNORED
                && appOps.checkOpNoThrow(AppOpsManager.OPSTR_CAMERA, 10081, "com.example.listed") == AppOpsManager.MODE_ALLOWED);
    }
}
