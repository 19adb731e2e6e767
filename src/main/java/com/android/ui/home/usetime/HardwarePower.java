/*
 * Keeps fixed per-component power figures and sums different subsets of them into one total per
 * usage scenario (phone, video, game, music, reading, camera). A caller divides the remaining
 * battery charge by one of these totals to get hours of use. getPowerFromPkg works separately: it
 * adds a small figure for each permission family that an app requests, and it counts each family
 * once by keeping a list of tags already added. init reads the platform's PowerProfile by
 * reflection and only logs what it finds; no field is changed from it.
 */
package com.android.ui.home.usetime;

import android.content.Context;
import android.util.Log;

import com.android.util.PackageUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HardwarePower {

    private Context context;

    /**
     * 亮屏
     */
    private int hwp_screen_on = 200;
    /**
     * 最大亮度亮屏
     */
    private int hwp_screen_full = 300;
    /**
     * 蓝牙播放功耗
     */
    private int hwp_blutooth_active = 10;
    /**
     * WIFI播放功耗
     */
    private int hwp_wifi_active = 200;
    /**
     * 音频播放功耗
     */
    private int hwp_audio = 10;
    /**
     * 视频播放功耗
     */
    private int hwp_video = 50;
    /**
     * 闪光灯功耗
     */
    private int hwp_camera_flashlight = 160;
    /**
     * 相机功耗
     */
    private int hwp_camera_avg = 550;
    /**
     * 网络primary通信
     */
    private int hwp_radio_active = 200;
    /**
     * 网络待机扫描
     */
    private int hwp_radio_scanning = 10;
    /**
     * CPU 活动功耗
     */
    private int hwp_cpu_active = 100;
    /**
     * 权限功耗
     */
    private int hwp_location = 17;
    /**
     * These three smaller figures are used only by getPowerFromPkg, never by the scenario totals,
     * so changing them affects per-app estimates alone.
     */
    private int hwp_wifi_aidl = 15;
    private int hwp_camera_use = 55;
    private int hwp_cpu_use = 10;

    /**
     * 待机
     */
    public int hwp_idle = 430;

    public HardwarePower(Context context) {
        this.context = context;
    }

    /**
     * 通过反射读取系统 PowerProfile 中的功耗配置并输出到日志
     */
    private void init() {
        Class<?> mPowerProfile;
        List<String> powerList;
        powerList = new ArrayList<>();
        try {
            mPowerProfile = Class.forName("com.android.internal.os.PowerProfile");
            Constructor ctr = mPowerProfile.getConstructor(Context.class);
            Object mObject = ctr.newInstance(context);
            Field [] field =  mObject.getClass().getDeclaredFields();
            for (Field f : field) {
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                powerList.add(f.get(mObject).toString());
            }
            // sPowerMap is read from the PowerProfile instance. Array values are joined into a
            // bracketed, comma-separated string and logged under the tag "power". Scalar values
            // are cast to Double but not logged.
            Field mField = mPowerProfile.getDeclaredField("sPowerMap");
            mField.setAccessible(true);
            Map mPowerMap = (HashMap) mField.get(mObject);
            Iterator<Map.Entry<String, Object>> iterPowerMap = mPowerMap.entrySet().iterator();
            while (iterPowerMap.hasNext()) {
                Map.Entry<String, Object> entry = iterPowerMap.next();
                String key =  entry.getKey();
                Object value =  entry.getValue();
                if (value instanceof  Double[]){
                    Double[] array = ((Double[]) value);
                    StringBuilder strPower = new StringBuilder();
                    strPower.append("[");
                    for (Double power : array) {
                        strPower.append(power.doubleValue() + ",");
                    }
                    strPower.append("]");
                    Log.i("power", key+":"+strPower.toString());
                }else {
                    Double power = (Double) value;
                    power.doubleValue();
                }
            }
        } catch (Exception e) {
            // Any failure lands here and only prints the stack trace, so the figures above stay
            // unchanged. Examples are the class being absent, the constructor or field being
            // inaccessible, or a null field value reaching toString.
            e.printStackTrace();
        }

    }

    /**
     * A linear equals scan. The list holds at most the five family tags, so the cost stays small.
     */
    private boolean powerAdded(String power, List<String> powerList) {
        for (String str : powerList) {
            if (power.equals(str)) {
                return true;
            }
        }
        return false;
    }


    public int getIdleTime() {
        return this.hwp_radio_scanning;
    }

    /**
     * 电话软件功耗
     * @return
     */
    public int getPhonePower() {
        return hwp_radio_active + hwp_radio_scanning;
    }

    /**
     * 视频软件功耗
     * @return
     */
    public int getVidePower() {
        // With the defaults, 200 + 200 + 10 + 50 + 10 = 470.
        return hwp_screen_on + hwp_wifi_active + hwp_audio + hwp_video + hwp_radio_scanning ;
    }

    /**
     * 计算游戏软件的功耗
     * @return
     */
    public int getGamePower() {
        // The heaviest scenario: 200 + 300 + 10 + 50 + 10 + 100 + 200 = 870 with the defaults.
        return hwp_screen_on + hwp_screen_full + hwp_audio + hwp_video + hwp_radio_scanning + hwp_cpu_active + hwp_wifi_active;
    }

    /**
     * 音乐软件功耗
     * @return
     */
    public int getAudioPower() {
        return hwp_audio + hwp_wifi_active + hwp_radio_scanning;
    }

    /**
     * 阅读软件功耗
     * @return
     */
    public int getReaePower() {
        return hwp_screen_on + hwp_wifi_active + hwp_radio_scanning;
    }

    /**
     * 相机软件功耗
     * @return
     */
    public int getCameraPower() {
        // With the defaults, 160 + 550 + 10 + 200 = 920.
        return  hwp_camera_flashlight + hwp_camera_avg + hwp_radio_scanning + hwp_screen_on;
    }

    /**
     * 计算其他软件功耗
     * @param pkg
     * @return
     */
    public int getPowerFromPkg(String pkg) {
        int power = 0;
        // A null permission array yields 0. Matching is by substring, so ACCESS_FINE_LOCATION and
        // ACCESS_COARSE_LOCATION both hit LOCATION but are counted once. For example,
        // ACCESS_WIFI_STATE, CHANGE_WIFI_STATE, ACCESS_FINE_LOCATION and WAKE_LOCK give 15 + 17 +
        // 10 = 42.
        String[] permissions = PackageUtil.getAppPremission(context, pkg);
        List<String> powerList = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                // The five checks are independent ifs, not else-ifs, so a single permission string
                // can add to several families.
                if (permission.contains("WIFI_STATE") && !powerAdded("WIFI_STATE", powerList)) {
                    power += hwp_wifi_aidl;
                    powerList.add("WIFI_STATE");
                }
                if (permission.contains("BLUETOOTH") && !powerAdded("BLUETOOTH", powerList)) {
                    power += hwp_blutooth_active;
                    powerList.add("BLUETOOTH");
                }
                if (permission.contains("LOCATION") && !powerAdded("LOCATION", powerList)) {
                    power += hwp_location;
                    powerList.add("LOCATION");
                }
                if (permission.contains("CAMERA") && !powerAdded("CAMERA", powerList)) {
                    power += hwp_camera_use;
                    powerList.add("CAMERA");
                }
                if (permission.contains("WAKE_LOCK") && !powerAdded("WAKE_LOCK", powerList)) {
                    power += hwp_cpu_use;
                    powerList.add("WAKE_LOCK");
                }
            }
        }
        return power;
    }

}
