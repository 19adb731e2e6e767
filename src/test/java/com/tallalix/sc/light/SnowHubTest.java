package com.tallalix.sc.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ddu.security.R;
import com.tallalix.sc.common.db.cleantask.CT_ConfigUtils;
import com.tallalix.sc.common.utils.C_GlobalConfigUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Each hub row opens its manager screen; back closes the hub. */
@RunWith(RobolectricTestRunner.class)
public class SnowHubTest {
    private static void reset(Class<?> c, String field) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        Application app = LightTestKit.agreedApp();
        reset(CT_ConfigUtils.class, "C_ConfigUtilsSingleton");
        reset(C_GlobalConfigUtils.class, "C_GlobalConfigUtilsSingleton");
        C_GlobalConfigUtils.getInstance(app).setShowAuto("1");
        CT_ConfigUtils config = CT_ConfigUtils.getInstance(app);
        config.setShowClean("1");
        config.setLockScreenBlockState(true);
        config.setScreenKillOnOff("1");

        Light_SnowActivity hub = Robolectric.buildActivity(Light_SnowActivity.class,
                new Intent("android.intent.action.LIGHT_SETTINGS")).setup().get();
        assertEquals(View.GONE, hub.findViewById(R.id.light_virus_app).getVisibility());
        int[] rows = {R.id.light_boot_auto, R.id.light_notification, R.id.light_float_manager,
                R.id.light_lock_screen_alert_window_manager, R.id.light_lock_kill_app, R.id.light_clean_task,
                R.id.light_garbage_app, R.id.light_permission};
        String[] targets = {"com.tallalix.sc.light.la.LA_AutoRunManager", "com.tallalix.sc.light.push.LN_PushActivity",
                "com.tallalix.sc.light.lf.LF_FloatManagerActivity",
                "com.tallalix.sc.light.lockscreen.LF_LockScreenManagerActivity",
                "com.tallalix.sc.clean.task.CT_Settings", "com.tallalix.sc.clean.task.CT_MainActivity",
                "com.tallalix.sc.clean.task.CT_MainActivity",
                "com.tallalix.sc.smart.permission.SmartPermission_MainActivity"};
        for (int i = 0; i < rows.length; i++) {
            View row = hub.findViewById(rows[i]);
            assertEquals(targets[i], View.VISIBLE, row.getVisibility());
            row.performClick();
            assertEquals(targets[i], shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        hub.findViewById(R.id.light_title_back).performClick();
        assertTrue(hub.isFinishing());
    }
}
