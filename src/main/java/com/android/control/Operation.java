/*
 * Reads and writes device settings for Wi-Fi, Bluetooth, location, mobile data, ringer mode, touch
 * sounds, screen brightness and screen-off timeout, using system services and Settings.System.
 * Values are converted between the platform's units and the scales callers use: brightness as
 * 0–100, timeout in seconds, and ringer mode as 0 silent, 1 vibrate, 2 normal. Settings are
 * written through SettingsWrap. Location and mobile data are handed to SecurityServiceManager when
 * its isSupport() is true; otherwise the code opens a system settings screen for the user. The
 * Wi-Fi helpers are static and take their own context.
 */
package com.android.control;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.android.BatApp;
import com.android.battery.SecurityServiceManager;
import com.tallalix.sc.common.utils.SettingsWrap;

import java.lang.reflect.Method;

public class Operation {
    /**
     * Supplies the content resolver and system services for every instance method.
     */
    private Context mContext;
    /**
     * Consulted by setLocation and setMoblieData: when isSupport() is true, they pass the change
     * to it instead of launching a settings screen.
     */
    private SecurityServiceManager securityServiceManager;
    public Operation(Context context, SecurityServiceManager securityServiceManager){
        mContext = context;
        this.securityServiceManager=securityServiceManager;
    }
    /**
     * Takes a value already on the 0–255 scale and switches brightness to manual mode before
     * writing it. Anything above 255 is capped, so setScreenBrightness(120) computes 306 and
     * stores 255.
     */
    private void ModifySettingsScreenBrightness(int n_brightness) {
        this.setScreenAutoMode(false);
        if (n_brightness > 255) {
            n_brightness = 255;
        }
        SettingsWrap.System.putInt(this.mContext.getContentResolver(), "screen_brightness", n_brightness);
    }
    public static boolean getWifiEnable(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Only WIFI_STATE_ENABLED counts as on; the ENABLING, DISABLING and UNKNOWN states all
        // report false.
        if (wm.getWifiState() == WifiManager.WIFI_STATE_ENABLED)
            return true;
        return false;
    }

    public static void setWifiEnable(Context context, boolean enable) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wm.setWifiEnabled(enable);
    }

    /**
     * Finds getDataEnabled by name among the methods declared on the manager's runtime class and
     * invokes it. Any failure, including the method not being declared there, leaves the result
     * false.
     */
    public boolean getMobileDataState() {
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        Class<?> telephonyManagerClass = telephonyManager.getClass();
        boolean mobileDataEnabled = false; // Assume disabled
        try {
            // Look up the hidden getDataEnabled method via reflection
            Method getDataEnabled = telephonyManagerClass.getDeclaredMethod("getDataEnabled");
            if (null != getDataEnabled) {
                Object retVal = getDataEnabled.invoke(telephonyManager);
                mobileDataEnabled = (Boolean) retVal;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return mobileDataEnabled;
    }

    /**
     * Converts the stored 0–255 value to a percentage, truncates it and adds 1. A stored 128 gives
     * 50.196, which becomes 51, and a stored 255 gives 101. A missing setting reads as 50, giving
     * 20.
     */
    public int getScreenBrightness() {
        ContentResolver contentResolver = mContext.getContentResolver();
        //获取亮度
        int brightness1 = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 50);
        float a = brightness1 / 255.0f;
        a = a * 100;
        int b = (int) a + 1;
        return b;
    }

    /**
     * Integer division turns milliseconds into whole seconds, so 30000 gives 30 and 1500 gives 1.
     * A missing or unreadable setting returns 0.
     */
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

    /**
     * A ringer mode other than the three checked falls back to 2, the same value as normal;
     * setSound performs the reverse mapping.
     */
    public int getSound() {
        int ringtoneMode = BatApp.getRingtoneMode(mContext);
        //Sound: 0:mute  1:vibrate  2:normal
        if (ringtoneMode == AudioManager.RINGER_MODE_NORMAL) return 2;
        if (ringtoneMode == AudioManager.RINGER_MODE_SILENT)
            return 0;
        if (ringtoneMode == AudioManager.RINGER_MODE_VIBRATE)
            return 1;
        return 2;
    }

    /**
     * Only SIM_STATE_ABSENT and SIM_STATE_UNKNOWN count as no card; every other state, such as a
     * PIN-locked or not-ready card, reports true.
     */
    public boolean hasSimCard() {
        TelephonyManager telephony = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephony.getSimState();
        boolean result = true;
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        return result;
    }

    /**
     * If the mode setting has never been written, brightnessMode keeps its manual default and the
     * method returns false.
     */
    public boolean isAutoScreenBrightness() {
        final ContentResolver resolver = mContext.getContentResolver();
        int brightnessMode = Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;
        try {
            brightnessMode = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return brightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public boolean isBluethooth() {
        BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mAdapter.isEnabled()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isLocServiceEnable() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * A missing setting is treated as off, and any nonzero value as on.
     */
    public boolean isTouch() {
        ContentResolver localContentResolver = mContext.getContentResolver();
        int touchState = Settings.System.getInt(localContentResolver, "sound_effects_enabled", 0);
        return touchState!=0;
    }

    public void setBluethooth(Boolean enable) {
        BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!enable)
            mAdapter.disable();
        else
            mAdapter.enable();
    }

    /**
     * This method does not change location itself unless the security service is available.
     * Otherwise it opens the location-source settings screen, falling back to the top-level
     * settings screen when no activity handles that action.
     */
    public void setLocation(boolean enable) {
        if (securityServiceManager.isSupport()){
            securityServiceManager.enableLocation(enable);
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK is needed because mContext need not be an Activity, and starting an activity
        // from another kind of context without this flag throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
            return;
        } catch (ActivityNotFoundException ex) {
            intent.setAction(Settings.ACTION_SETTINGS);

            try {
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Acts only on Android 8.0 (O) and later; on older releases the call does nothing. When
     * supported, the security service sets the state directly; otherwise the data roaming settings
     * screen is opened.
     */
    public void setMoblieData(boolean enable){
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tm.isDataEnabled();

            if (securityServiceManager.isSupport()){
                securityServiceManager.ebableMoble(enable);
                return;
            }

            Intent intent = new Intent("android.settings.DATA_ROAMING_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ModifySettingsScreenBrightness calls this with false before every brightness write, so a
     * manual level is not overridden by automatic mode.
     */
    public void setScreenAutoMode(boolean auto) {
        ContentResolver resolver = mContext.getContentResolver();
        if (auto) {
            SettingsWrap.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        } else {
            SettingsWrap.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        }
    }

    /**
     * @param brightness:0~100
     */
    public void setScreenBrightness(int brightness) {
        // Multiplies before dividing so integer arithmetic keeps precision: 50 gives 12750 / 100 =
        // 127, and 100 gives 255.
        int newbrightness = brightness * 255 / 100;
        ModifySettingsScreenBrightness(newbrightness);
    }

    /***
     * @param sleepTime: sleep time,unit:second.
     */
    public void setScreenOffTime(int sleepTime) {
        ContentResolver resolver = mContext.getContentResolver();
        // Settings.System stores the timeout in milliseconds, so 30 becomes 30000; inputs above
        // 2147483 overflow int.
        int awakeState = sleepTime*1000;
        SettingsWrap.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, awakeState);
    }

    public void setSound(int pos) {
        int soundLabel = AudioManager.RINGER_MODE_NORMAL;
        // Only 2 and 0 are matched explicitly; every other value, not just 1, selects vibrate.
        if (pos == 2)
            soundLabel = AudioManager.RINGER_MODE_NORMAL;
        else if (pos == 0)
            soundLabel = AudioManager.RINGER_MODE_SILENT;
        else
            soundLabel = AudioManager.RINGER_MODE_VIBRATE;
        BatApp.setRingtoneMode(mContext, soundLabel);
    }

    public void setTouch(boolean enable) {
        ContentResolver localContentResolver = mContext.getContentResolver();
        if (enable) {
            SettingsWrap.System.putInt(localContentResolver, "sound_effects_enabled", 1);
        } else {
            SettingsWrap.System.putInt(localContentResolver, "sound_effects_enabled", 0);
        }
    }
}
