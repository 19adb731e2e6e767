/*
 * Toggles Bluetooth, location, mobile data, ringer mode and touch sounds one step per call, and
 * reports the new state; static helpers read and set mobile data and SIM state. Location and
 * mobile data go through SecurityServiceManager when it reports support; otherwise a settings
 * screen is opened. The auto methods for these return 0 for now off, 1 for now on, and 2 when the
 * user was sent to settings. Ringer mode cycles through silent, vibrate and normal using
 * currentmode, which initSound aligns with the device and autoSound advances.
 */
package com.android.control;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.android.BatApp;
import com.android.battery.SecurityServiceManager;
import com.android.common.logger.Logger;
import com.tallalix.sc.common.utils.SettingsWrap;

import java.lang.reflect.Method;

public class SysCtl {
    private Context mContext;
    private SecurityServiceManager securityServiceManager;
    /**
     * Cycle order. Indexes 0, 1 and 2 coincide with AudioManager's RINGER_MODE_SILENT, VIBRATE and
     * NORMAL values, which autoSound relies on when it compares an index with a ringer mode.
     */
    private int[] sounds = new int[]{AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_NORMAL};
    /**
     * GPS and network provider states as recorded by the last isLocServiceEnable call.
     */
    private boolean lastLocationgps=false;
    private boolean lastLocationwifi=false;
    /**
     * Growing counter whose value modulo 3 is the next ringer index to try; it starts at 2,
     * normal.
     */
    private int currentmode=2;

    public SysCtl(Context context, SecurityServiceManager securityServiceManager){
        this.mContext=context;
        this.securityServiceManager=securityServiceManager;
    }

    /**
     * getDeclaredMethod searches only the runtime class's own declarations; any exception,
     * including a missing method, yields false.
     */
    public static boolean getMobileDataState(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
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
     * Only absent or unknown SIM states report false; every other state counts as a card.
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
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

    private void setLocationProviderEnabled(boolean enable) {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (!enable){
            manager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, false);
              manager.setTestProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
       }else{
            if (lastLocationgps)
            manager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, false);
            if (lastLocationwifi)
            manager.setTestProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        }
    }

    /**
     * Invokes setDataEnabled by reflection; if lookup or invocation fails, the exception is
     * printed and the state is left as it was.
     */
    public static void setMobileDataEnabled(Context context, boolean enabled) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Class<?> telephonyManagerClass = telephonyManager.getClass();

        try {
            // Look up the hidden setDataEnabled method via reflection
            Method setDataEnabled = telephonyManagerClass.getDeclaredMethod("setDataEnabled", new Class[]{boolean.class});
            if (null != setDataEnabled) {
                setDataEnabled.invoke(telephonyManager, enabled); // Method is 'void' so we don't care about return value
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the requested state rather than a confirmed one, since the adapter switches
     * asynchronously.
     */
    public boolean autoBluethooth() {
        BluetoothAdapter  mAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mAdapter.isEnabled()){
            mAdapter.disable();
            return false;
        }else{
            mAdapter.enable();
            return true;
        }
    }

    /**
     * Reads the current state first, which also refreshes the two provider fields, and requests
     * the opposite. Returns 2 whenever a settings screen had to be opened, even if both launches
     * fail.
     */
    public int autoLocation() {
        boolean lastloc = isLocServiceEnable();
        Logger.d("jdoe isLocServiceEnable:"+lastloc);

        if (securityServiceManager.isSupport()){
            securityServiceManager.enableLocation(!lastloc);
            if (lastloc)
                return 0;
            else
                return 1;
        }
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
            return 2;
        } catch (ActivityNotFoundException ex) {
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 2;
        }
    }

    /**
     * On Android 8.0 and later, the current state comes from isDataEnabled, and changing it needs
     * the security service or the user. On older releases, it is toggled directly through the
     * reflection helpers.
     */
    public int autoMoblieData() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean lastMoble=tm.isDataEnabled();

            if (securityServiceManager.isSupport()){
                securityServiceManager.ebableMoble(!lastMoble);

                if (lastMoble)
                    return 0;
                else
                    return 1;
            }
            Intent intent = new Intent("android.settings.DATA_ROAMING_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 2;
        }else {
            boolean lastMoble = getMobileDataState(mContext);
            setMobileDataEnabled(mContext, !lastMoble);
            if (lastMoble)
                return 0;
            else
                return 1;
        }
    }

    public int autoSound() {
        int ringtoneMode = BatApp.getRingtoneMode(mContext);

        // Skips the ringer mode already in effect so each call causes a change. With currentmode 2
        // and ringer normal (2), currentmode becomes 3, mode 0 (silent) is applied, and
        // currentmode ends at 4. On the next call, with ringer 0, 4 % 3 = 1, so vibrate is applied
        // and currentmode ends at 5.
        if (currentmode%sounds.length==ringtoneMode){
            currentmode++;
        }
        Logger.i("ccc autoSound2:"+currentmode);
        int mode= currentmode % sounds.length;

        // mode is an index into sounds but is passed directly as a ringer mode, which holds
        // because the two coincide.
        BatApp.setRingtoneMode(mContext, mode);
        currentmode++;
        return mode;
    }

    /**
     * An unset flag counts as off and is turned on; the returned value is the new state.
     */
    public boolean autoTouch() {
        ContentResolver localContentResolver = mContext.getContentResolver();
        int touchState = Settings.System.getInt(localContentResolver, "sound_effects_enabled", 0);
        if (touchState == 0) {
            SettingsWrap.System.putInt(localContentResolver, "sound_effects_enabled", 1);
            return true;
        } else {
            SettingsWrap.System.putInt(localContentResolver, "sound_effects_enabled", 0);
            return false;
        }
    }


    public boolean getBluethooth() {
        BluetoothAdapter  mAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mAdapter.isEnabled()){
            return true;
        }else{
            return false;
        }
    }

    public int getSound() {
        return BatApp.getRingtoneMode(mContext);
    }

    /**
     * Aligns currentmode with the device's ringer mode so the next autoSound moves on from it. An
     * unmatched mode leaves currentmode as it was; the raw mode is returned.
     */
    public int initSound() {
        int ringtoneMode = BatApp.getRingtoneMode(mContext);

        for (int i=0;i<sounds.length;i++){
            if (ringtoneMode==sounds[i]){
                currentmode=i;
                break;
            }
        }
        Logger.i("ccc initSound:"+currentmode);
        return ringtoneMode;
    }

    public boolean initTouch() {
        ContentResolver localContentResolver = mContext.getContentResolver();
        int touchState = Settings.System.getInt(localContentResolver, "sound_effects_enabled", 0);
        return touchState!=0;
    }

    /**
     * Besides returning whether either provider is on, stores both provider states in
     * lastLocationgps and lastLocationwifi.
     */
    public boolean isLocServiceEnable() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        lastLocationgps=gps;
        lastLocationwifi=network;
        return gps || network;
    }
}
