package com.obtezo.security.lite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ddu.security.R;
import com.ixvirex.libbase.utils.ConfigSwitchUtils;
import com.ixvirex.libbase.utils.ConfigSwitchUtils.SwitchType;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.view.SuperTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Wi-Fi connection tips setting: turning it off asks for how many days. */
@RunWith(RobolectricTestRunner.class)
public class WifiConnectSetActivityTest {
    @Test
    public void turningTipsOffAsksForDays() {
        Application app = RuntimeEnvironment.getApplication();
        C_UserAgreement.confirm(app);
        WifiConnectSetActivity activity = Robolectric.buildActivity(WifiConnectSetActivity.class).setup().get();
        SuperTextView row = activity.findViewById(R.id.switch_item);
        assertTrue(row.getSwitchIsChecked());

        row.setSwitchIsChecked(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.duration_cancel).performClick();
        assertTrue(row.getSwitchIsChecked());
        assertTrue(ConfigSwitchUtils.isSwitchOn(SwitchType.WIFI_ADS));

        row.setSwitchIsChecked(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.duration_7).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.duration_ok).performClick();
        assertFalse(row.getSwitchIsChecked());
        assertFalse(ConfigSwitchUtils.isSwitchOn(SwitchType.WIFI_ADS));
        assertEquals(7, CommonSharedP.get(app, SwitchType.WIFI_ADS.setDurationKey, 0));

        row.setSwitchIsChecked(true);
        assertTrue(ConfigSwitchUtils.isSwitchOn(SwitchType.WIFI_ADS));

        // leaving while the dialog is open drops the unconfirmed "off"
        row.setSwitchIsChecked(false);
        activity.onBackPressed();
        assertTrue(row.getSwitchIsChecked());
        assertTrue(ConfigSwitchUtils.isSwitchOn(SwitchType.WIFI_ADS));
    }
}
