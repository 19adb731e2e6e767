/*
 * Steps screen brightness and screen-off timeout through fixed preset lists, one step per call,
 * and writes each choice to Settings.System through SettingsWrap. Brightness presets are
 * percentages, and the 0 entry means switching to automatic mode. The brightness position is
 * aligned with the device's current level by getInitScreenBrightness and advanced before use by
 * autoScreenBrightness. The timeout position starts at the first preset and is used before it
 * advances.
 */
package com.android.control;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.android.common.logger.Logger;
import com.tallalix.sc.common.utils.SettingsWrap;

public class ScreenCtl {
    private Context mContext;
    /**
     * Index into brightnesslevels of the preset last applied or detected; it is taken modulo the
     * list length when used.
     */
    private int brightnesscurrent = 0;
    /**
     * Percent presets in ascending order; the first entry, 0, selects automatic brightness rather
     * than a level.
     */
    private int[] brightnesslevels = new int[]{0, 5, 25, 50, 75, 100};
    private int timecurrent = 0;
    /**
     * Timeout presets in milliseconds, from 15 seconds to 30 minutes.
     */
    private int[] timelevels = new int[]{15000, 30000, 60000, 120000, 300000, 600000, 1800000};
    public static final int SCREENBRIGHTNESS =0;
    public static final int SCREENBTIME=1;

    public ScreenCtl(Context context) {
        mContext = context;
    }

    /**
     * Forces manual mode first so the 0–255 value written here is the one applied.
     */
    private void ModifySettingsScreenBrightness(Context context, int n_brightness) {
        setScreenManualMode(context);
        ContentResolver contentResolver = context.getContentResolver();
        SettingsWrap.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, n_brightness);
    }

    private void setScreenManualMode(Context context) {
        ContentResolver resolver = context.getContentResolver();
        try {
            int screenMode = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (screenMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                SettingsWrap.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Advances first, then applies the preset. From index 3 (50%), the next call uses index 4
     * (75%) and writes 75 * 255 / 100 = 191. From index 5, it wraps to index 0 and switches to
     * automatic mode. Returns the chosen percentage.
     */
    public int autoScreenBrightness() {
        brightnesscurrent++;
        Logger.d("ccc autoScreenBrightness:" + brightnesscurrent);
        int index = brightnesscurrent % brightnesslevels.length;
        int ll = brightnesslevels[index];
        Logger.d("ccc autoScreenBrightness ll:" + ll);
        if (ll == 0) {
            setScreenManualModeAuto(mContext);
        }else{
            int newbrightness = ll * 255 / 100;
            ModifySettingsScreenBrightness(mContext, newbrightness);
        }
        return ll;
    }

    /***
     * @return ：time，unit: second
     */
    public int autoScreenOffTime() {
        // Uses the current position before advancing, so the first call after construction applies
        // 15000 ms whatever the current setting is, and returns 15.
        int index=timecurrent%timelevels.length;
        int timeSecond = timelevels[index];
        Logger.d("ccc autoScreenOffTime:"+timeSecond);

        setScreenOffTime(mContext, timeSecond);
        timecurrent++;
        return timeSecond/1000;
    }

    /**
     * @return : 0~100
     */
    public int getInitScreenBrightness() {
        // Returns 0 in automatic mode, or when the mode setting is missing, and leaves
        // brightnesscurrent unchanged in both cases.
        int screenBrightness = 0;
        ContentResolver resolver = mContext.getContentResolver();
        try {
            int screenMode = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (screenMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                Logger.d("ccc getInitScreenBrightness:"+brightnesscurrent);
                return screenBrightness;
            }
            int b = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 50);
            float a = b / 255.0f;
            // Rounds the percentage up, so a stored 128 gives 50.196 and becomes 51.
            screenBrightness = (int) Math.ceil(a * 100);

            //找到实际对应的档位
            for (int i=0;i<brightnesslevels.length;i++){
                // Because the levels ascend, the last match is the highest preset not above the
                // percentage: 51 matches 0, 5, 25 and 50, leaving the index at 3.
                if (screenBrightness>=brightnesslevels[i])
                    brightnesscurrent=i;
            }

            Logger.d("ccc getInitScreenBrightness2:"+brightnesscurrent);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            Logger.d("ccc getInitScreenBrightness3:"+brightnesscurrent);
            return screenBrightness;
        }
        return screenBrightness;
    }

    public int getScreenBrightness() {
        ContentResolver contentResolver = mContext.getContentResolver();
        // Returns the raw 0–255 value, defaulting to 125 when unset, unlike
        // getInitScreenBrightness, which returns a percentage.
        int defVal = 125;
        int brightness1 = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, defVal);
        return brightness1;
    }

    public int getScreenOffTime() {
        ContentResolver resolver = mContext.getContentResolver();
        int awakeState;
        try {
            awakeState = Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Exception ex) {
            awakeState = 0;
        }
        awakeState=awakeState/1000;
        return awakeState;
    }

    public boolean isAutoBrightness() {
        ContentResolver resolver = mContext.getContentResolver();
        try {
            int screenMode = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (screenMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
                return true;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Switches to automatic only when the mode reads manual; nothing is written if the setting is
     * missing.
     */
    public void setScreenManualModeAuto(Context context) {
        ContentResolver resolver = context.getContentResolver();
        try {
            int screenMode = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (screenMode == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
                SettingsWrap.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * awakeState is in milliseconds and is written unchanged.
     */
    public void setScreenOffTime(Context context, int awakeState) {
        ContentResolver resolver = context.getContentResolver();
        SettingsWrap.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, awakeState);
    }

}
