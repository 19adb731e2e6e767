package com.tallalix.sc.flare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.android.nativelib.NativeLib;
import com.ixvirex.libbase.msa.MsaRepair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oaid.OaidConstants;

/** OAID: the reset screen shows the device's OAID; confirming asks the native library to reset it. */
@RunWith(RobolectricTestRunner.class)
public class ResetActivityTest {
    @Test
    public void showsTheOaidAndResetsItOnConfirm() {
        Application app = Appops.setUp();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        ResetActivity reset = Robolectric.buildActivity(ResetActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String oaid = OaidConstants.text;
        assertEquals(app.getString(R.string.lf_reset_msa_content) + oaid,
                ((TextView) reset.findViewById(R.id.reset_des)).getText().toString());

        reset.findViewById(R.id.user_reset_item).performClick();
        Intent confirm = shadowOf(reset).getNextStartedActivity();
        assertEquals(ResetDialogActivity.class.getName(), confirm.getComponent().getClassName());

        ResolveInfo creator = new ResolveInfo();
        creator.serviceInfo = new ServiceInfo();
        creator.serviceInfo.packageName = "com.android.creator";
        creator.serviceInfo.name = "com.android.creator.Service";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MsaRepair.ACTION_CREATOR), creator);
        new NativeLib().processJNI(oaid);
        ResetDialogActivity dialog = Robolectric.buildActivity(ResetDialogActivity.class, confirm).setup().get();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(0, new NativeLib().checkSameJNI(oaid));
    }
}
