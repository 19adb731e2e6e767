package com.android.ui.home.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import com.android.battery.R;
import com.android.common.util.SharePreferenceUtil;
import com.ixvirex.libbase.utils.ConfigSwitchUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GuardTest {

    /** A finger tap, which the guard's switches intercept before they toggle. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guardSwitchesAreStoredAndTurningTheGuardOffIsConfirmed() {
        GuardActivity guard = Robolectric.buildActivity(GuardActivity.class).setup().get();
        Switch lockShow = guard.findViewById(R.id.bat_switch_charge_lock_show);
        assertTrue(lockShow.isChecked());
        lockShow.performClick();
        assertFalse(SharePreferenceUtil.getBoolean(GuardActivity.CHARGINGLOCKSHOW, true));

        Switch chargeGuard = guard.findViewById(R.id.bat_switch_charge_guard);
        assertTrue(chargeGuard.isChecked());
        tap(chargeGuard);
        assertTrue(chargeGuard.isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertFalse(chargeGuard.isChecked());
        assertFalse(SharePreferenceUtil.getBoolean(GuardActivity.CHARGINGGUARD, true));
        tap(chargeGuard);
        assertTrue(SharePreferenceUtil.getBoolean(GuardActivity.CHARGINGGUARD, false));

        guard.findViewById(R.id.more).performClick();
        shadowOf(guard.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bat_setting).performClick();
        assertEquals(ChargAdSetActivity.class.getName(), shadowOf(guard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chargingAdsSwitchIsStoredThroughTheSwitchConfig() {
        ChargAdSetActivity ads = Robolectric.buildActivity(ChargAdSetActivity.class).setup().get();
        Switch adsSwitch = ads.findViewById(R.id.charg_ad_switch);
        assertTrue(adsSwitch.isChecked());

        tap(adsSwitch);
        assertFalse(adsSwitch.isChecked());
        assertFalse(ConfigSwitchUtils.isSwitchOpen(ConfigSwitchUtils.SwitchType.CHARGING_ADS));
        tap(adsSwitch);
        assertTrue(adsSwitch.isChecked());
        assertTrue(ConfigSwitchUtils.isSwitchOpen(ConfigSwitchUtils.SwitchType.CHARGING_ADS));

        ads.findViewById(R.id.back).performClick();
        assertTrue(ads.isFinishing());
    }
}
