/*
 * Shared constants for battery monitoring: periods in milliseconds, consumption and temperature
 * thresholds, storage key names and the daily sleep time.
 */
package com.android.battery.charge;

public class BatteryCommon {
    /** 单次最大独占耗电时间、默认6小时 */
    public static final int ABNORMAL_PERIOD_MIN = 6 * 60 * 60 * 1000;
    /** 通知最少间隔1分钟 */
    public static final int HIGH_POWER_PERIOD_MIN = 60 * 1000;
    /** 通知最大间隔10分钟 */
    public static final int HIGH_POWER_PERIOD_MAX = 10 * 60 * 1000;
    /** 低电量每次开始计时最小值6小时 */
    public static final int LOW_BATTERY_MIN = 6 * 60 * 60 * 1000;
    /** 异常耗电统计时的判断值（每分钟） */
    public static final float MAX_CONSUMER_BATTERY_VALUE_PER_MIN = 1.0f ;

    public static final String KEY_BATTERY_VALUE = "CURRENT_BATTERY_VALUE";
    public static final String KEY_BATTERY_TIME = "CURRENT_BATTERY_TIME";
    public static final String KEY_ABNORMAL_TIME = "ABNORMAL_TIME";
    public static final String KEY_LOW_BATTERY_TIME = "LOW_BATTERY_TIME";
    public static final String KEY_BATTERY_HIGH_TEMPERATURE_TIME = "HIGH_TEMPERATURE_TIME";
    /** 发送通知最小间隔5小时 */
    public static final int HIGH_TEMPERATURE_PERIOD_MIN = 5 * 1000 * 60 * 60;
    /** 高温的判断值  单位℃ */
    public static final float HIGH_TEMPERATE_THRESHOLD = 60f;

    /** 需要休眠时间  默认 22:10 */
    public static final int SLEEP_TIME_HOUR = 22;
    /**
     * Together with the hour and second these give 22:10:00 local time.
     */
    public static final int SLEEP_TIME_MINUTE = 10;
    public static final int SLEEP_TIME_SECOND = 0;
}
