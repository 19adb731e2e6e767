package com.tallalix.sc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.tallalix.sc.common.data.C_ServerResponse;
import com.tallalix.sc.common.db.cleantask.CT_ConfigUtils;
import com.tallalix.sc.common.utils.C_Server_Config_Util;
import com.tallalix.sc.common.utils.C_SystemInfoUtils;
import com.tallalix.sc.common.utils.CommonDeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.Field;
import java.util.List;

/** The cached server config, the clean-task settings and the device facts read from properties. */
@RunWith(RobolectricTestRunner.class)
public class ServerConfigTest {
    @Test
    public void cachedServerResponseIsParsedPerSection() {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(C_Server_Config_Util.getCheckHomeNetSP(app));

        C_Server_Config_Util.setSecurityNetSP(app, C_Server_Config_Util.C_SERVER_RESPONSE,
                "{\"result\":0,\"varsion\":7,\"data\":[{\"home\":[{\"pkg\":\"clean\"},{\"pkg\":\"virus\"}],"
                        + "\"lockscreenHideList\":[{\"pkg\":\"com.a\"}]}]}");
        List<C_ServerResponse.DataBean.HomeBean> home = C_Server_Config_Util.getCheckHomeNetSP(app);
        assertEquals(2, home.size());
        assertEquals("virus", home.get(1).getPkg());
        assertEquals("com.a", C_Server_Config_Util.getLockScreenHideListNetSP(app).get(0).getPkg());

        C_Server_Config_Util.setSecurityNetSP(app, C_Server_Config_Util.C_SERVER_RESPONSE, "{\"data\":[]}");
        assertNull(C_Server_Config_Util.getCheckHomeNetSP(app));
    }

    @Test
    public void showCleanIsSeededFromThePropertyOnlyOnce() throws Exception {
        Field single = CT_ConfigUtils.class.getDeclaredField("C_ConfigUtilsSingleton");
        single.setAccessible(true);
        single.set(null, null);
        ShadowSystemProperties.override(CT_ConfigUtils.KEY_CT_SHOW_CLEAN, "0");
        CT_ConfigUtils config = CT_ConfigUtils.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("0", config.getShowClean());

        config.setShowClean("1");
        config.initSharedPreferences();
        assertEquals("1", config.getShowClean());
    }

    @Test
    public void deviceFactsComeFromFirmwareProperties() {
        assertEquals(Build.MODEL, CommonDeviceInfo.getTallalixModel());
        assertTrue(!C_SystemInfoUtils.isSmallScreen());
        ShadowSystemProperties.override("ro.build.freemeos_customer_br", "DDU-X1");
        ShadowSystemProperties.override("ro.tallalix.smallscreen_support", "1");
        assertEquals("DDU-X1", CommonDeviceInfo.getTallalixModel());
        assertTrue(C_SystemInfoUtils.isSmallScreen());
    }
}
