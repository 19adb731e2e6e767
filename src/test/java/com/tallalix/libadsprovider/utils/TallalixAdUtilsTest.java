package com.tallalix.libadsprovider.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tallalix.sc.common.utils.CommonSharedP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TallalixAdUtilsTest {
    private static final String SLOT = "SE_HOME_BOTTOM_NATIVE";
    private static final long HOUR = 3_600_000L;
    private static final long DAY = 24 * HOUR;
    private final Context context = RuntimeEnvironment.getApplication();
    private final long now = System.currentTimeMillis();
    private final long firstStart = CommonSharedP.get(context, "key_active_time", 0L);

    @Before
    public void storeAnOpenSlot() {
        storeConfig(1, 1, 1);
        CommonSharedP.set(context, "key_active_time", now - 2 * DAY);
        CommonSharedP.set(context, GoogleAdUtils.AD_TOTAL_CLICK_COUNT, 10);
        CommonSharedP.set(context, SLOT + "_ad_slot_click", 2);
    }

    private void storeConfig(int adSwitch, int effectDays, int timeInterval) {
        String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(now));
        CommonSharedP.set(context, SLOT, "{\"adSlotId\":\"unit-7\",\"adSlot\":\"" + SLOT + "\",\"adSwitch\":" + adSwitch
                + ",\"effectDays\":" + effectDays + ",\"timeInterval\":" + timeInterval + ",\"nowTime\":\"" + nowTime + "\"}");
    }

    @Test
    public void slotOpensFromItsStoredConfigAndClosesForTheIntervalAfterAShow() {
        assertTrue(TallalixAdUtils.isEnabled(context, SLOT));
        assertEquals("unit-7", TallalixAdUtils.getID(SLOT));

        GoogleAdUtils.upDateAdSlotLastShowTime(SLOT);
        assertFalse(TallalixAdUtils.isEnabled(context, SLOT));
    }

    @Test
    public void switchOffMissingConfigAndEffectPeriodKeepTheSlotClosed() {
        storeConfig(0, 1, 1);
        assertFalse(TallalixAdUtils.isEnabled(context, SLOT));

        CommonSharedP.set(context, SLOT, "not json");
        assertFalse(TallalixAdUtils.isEnabled(context, SLOT));
        assertFalse(TallalixAdUtils.isEnabled(context, "SE_SPLASH"));

        storeConfig(1, 3, 1);
        assertFalse(TallalixAdUtils.isEnabled(context, SLOT));

        storeConfig(1, 1, 1);
        CommonSharedP.set(context, "key_active_time", firstStart);
        assertFalse(TallalixAdUtils.isEnabled(context, SLOT));
    }

    @Test
    public void longIntervalSinceTheLastShowStillHolds() {
        storeConfig(1, 1, 1000);
        CommonSharedP.set(context, SLOT + "_last_show_time", now - 30 * DAY);
        assertFalse(TallalixAdUtils.isEnabled(context, SLOT));
    }

    @Test
    public void dailyClickCapsCloseTheSlotUntilTheNextDay() {
        assertTrue(TallalixAdUtils.isEnabled(context, SLOT));
        GoogleAdUtils.upDateAdSlotClickCount(SLOT);
        assertTrue(TallalixAdUtils.isEnabled(context, SLOT));
        GoogleAdUtils.upDateAdSlotClickCount(SLOT);
        assertFalse(TallalixAdUtils.isEnabled(context, SLOT));

        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        CommonSharedP.set(context, "tallalix_ad_date", today == 1 ? 2 : today - 1);
        assertTrue(TallalixAdUtils.isEnabled(context, SLOT));

        CommonSharedP.set(context, GoogleAdUtils.AD_TOTAL_CLICK_COUNT, 1);
        GoogleAdUtils.upDateAdSlotClickCount("SE_SPLASH");
        assertFalse(TallalixAdUtils.isEnabled(context, SLOT));
    }
}
