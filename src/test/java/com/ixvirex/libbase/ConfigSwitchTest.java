package com.ixvirex.libbase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixvirex.libbase.utils.ConfigSwitchUtils;
import com.ixvirex.libbase.utils.ConfigSwitchUtils.SwitchType;
import com.tallalix.sc.common.utils.CommonSharedP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A recommendation switch turned off for some days comes back on after them. */
@RunWith(RobolectricTestRunner.class)
public class ConfigSwitchTest {
    @Test
    public void offForDaysThenBackOn() {
        Application app = RuntimeEnvironment.getApplication();
        CommonSharedP.set(app, SwitchType.FLARE_ADS.legacyKey, false);
        assertFalse(ConfigSwitchUtils.isSwitchOn(SwitchType.FLARE_ADS));

        ConfigSwitchUtils switches = new ConfigSwitchUtils(app);
        switches.setSwitch(SwitchType.FLARE_ADS, false, 0);
        assertTrue(ConfigSwitchUtils.isSwitchOn(SwitchType.FLARE_ADS));

        switches.setSwitch(SwitchType.FLARE_ADS, false, 3);
        assertFalse(ConfigSwitchUtils.isSwitchOn(SwitchType.FLARE_ADS));
        CommonSharedP.set(app, SwitchType.FLARE_ADS.closeTimeKey, System.currentTimeMillis() - 4 * 86_400_000L);
        assertTrue(ConfigSwitchUtils.isSwitchOn(SwitchType.FLARE_ADS));
    }
}
