package com.tallalix.sc.clean.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ddu.security.R;
import com.tallalix.sc.clean.task.vrius.CT_VirusCleanOkActivity;
import com.tallalix.sc.common.utils.CommonSharedP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The virus result: whether risky apps remain, its shortcuts, and back with the interstitial on. */
@RunWith(RobolectricTestRunner.class)
public class VirusResultTest {
    private static CT_VirusCleanOkActivity start(int virusSize) {
        return Robolectric.buildActivity(CT_VirusCleanOkActivity.class, new Intent().putExtra("virusSize", virusSize))
                .setup().get();
    }

    private static String text(CT_VirusCleanOkActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsWhetherRiskyAppsRemainAndOpensItsShortcuts() {
        CT_VirusCleanOkActivity clean = start(0);
        assertEquals(clean.getString(R.string.ct_virus_no_risk), text(clean, R.id.tv_clean_virus_desc_info));

        CT_VirusCleanOkActivity a = start(2);
        assertEquals(a.getString(R.string.c_tms_virus_detect), text(a, R.id.tv_clean_virus_desc_info));
        a.findViewById(R.id.ct_network_detection_btn).performClick();
        assertEquals("com.obtezo.security.lite.activity.WifiScannerActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.ct_clean_garbage_btn).performClick();
        assertEquals("com.tallalix.sc.clean.task.deepclean.DeepCleanActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.ct_uninstall_app_btn).performClick();
        assertNotNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void backWithTheInterstitialOnClosesWhenNoAdIsServed() {
        Context app = RuntimeEnvironment.getApplication();
        CommonSharedP.set(app, "SE_VIRUS_SCAN_END",
                "{\"adSwitch\":1,\"effectDays\":0,\"timeInterval\":0,\"nowTime\":\"2020-01-01 00:00:00\"}");
        CommonSharedP.set(app, "ad_total_click_count", 5);
        CommonSharedP.set(app, "SE_VIRUS_SCAN_END_ad_slot_click", 2);
        CT_VirusCleanOkActivity a = start(0);
        ShadowLooper.idleMainLooper();
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
