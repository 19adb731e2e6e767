package com.obtezo.security.service.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;

import com.android.battery.SecurityServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

/** SecurityServiceManager binds the app-manager service and calls it through Parcels. */
@RunWith(RobolectricTestRunner.class)
public class SecurityServiceAppManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void managerCallsTheBoundServiceThroughTheBinder() {
        Intent bind = new Intent("com.obtezo.security.ACTION.AppManager").setPackage(app.getPackageName());
        IBinder stub = Robolectric.buildService(SecurityServiceAppManager.class, bind).create().get().onBind(bind);
        // A binder without the local interface, so every call goes through the Proxy and Parcels.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return stub.transact(code, data, reply, flags);
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, SecurityServiceAppManager.class), remote);
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
        other.processName = "com.example.game";
        ActivityManager.RunningAppProcessInfo self = new ActivityManager.RunningAppProcessInfo();
        self.processName = app.getPackageName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(other, self));

        SecurityServiceManager manager = new SecurityServiceManager(app);
        ShadowLooper.idleMainLooper();
        assertTrue(manager.isSupport());
        assertEquals(Collections.singletonList("com.example.game"), manager.getRunningApp());

        String inversion = "accessibility_display_inversion_enabled";
        // The app holds no WRITE_SECURE_SETTINGS here: the service refuses the write.
        manager.setColorInversion(1);
        assertEquals(0, Settings.Secure.getInt(app.getContentResolver(), inversion, 0));
    }
}
