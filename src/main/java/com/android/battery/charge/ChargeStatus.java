/*
 * Keeps a rolling history of how long each battery level step takes, with separate histories for
 * USB or wireless charging, AC charging and screen-on discharge. The constructor loads the three
 * histories from the "battery" shared preferences. addBatteryValue takes samples in time order and
 * keeps a one-sample baseline per run; on each level step it appends the time per level to the
 * matching history and writes that history back. The getters average a history and return -1 when
 * it holds too little data.
 */
package com.android.battery.charge;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.util.Log;

import com.android.battery.charge.entity.BatteryValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 储存充电状态数据
 */
public class ChargeStatus {

    /**
     * Cap on each stored history: loading trims older entries, and adding drops the oldest once
     * the cap is reached, so each list holds at most 120 values.
     */
    private final int MAX = 120;
    private Context context;
    private PowerManager powerManager;
    /**
     * Working samples for USB or wireless charging. Between calls this list holds at most one
     * baseline, because a second sample is used up as soon as it yields an interval; the three
     * working lists are not persisted and start empty.
     */
    private List<BatteryValue> charging = new ArrayList<>();
    private List<BatteryValue> chargingAc = new ArrayList<>();
    private List<BatteryValue> consume = new ArrayList<>();

    /**
     * Persisted histories of time per level, in timestamp units, oldest first.
     */
    private List<Long> chargingaverage = new ArrayList<>();
    private List<Long> chargingAcaverage = new ArrayList<>();
    private List<Long> consumeaverage = new ArrayList<>();

    private final String CHARGING = "charging";
    private final String CHARGINGAC = "chargingac";
    private final String CONSUME = "consume";

    /**
     * 初始化，读取sp数据
     */
    public ChargeStatus(Context context) {
        this.context = context;
        chargingaverage = getList(CHARGING);
        chargingAcaverage = getList(CHARGINGAC);
        consumeaverage = getList(CONSUME);
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    /**
     * Reads a JSON array of longs stored under the key. An absent key gives an empty list, a parse
     * error keeps whatever was read before it, and only the newest MAX entries are returned.
     */
    private List<Long> getList(String preferenceKey) {
        SharedPreferences pref = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
        String list = pref.getString(preferenceKey, "");
        Log.d("ChargeStatus", "getList key:" + preferenceKey + ",list:" + list);
        List<Long> subList = new ArrayList<>();
        if (!list.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(list);
                for (int i = 0; i < jsonArray.length(); i++) {
                    subList.add(jsonArray.getLong(i));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // For example, 125 stored values lose their first 5.
        if (subList.size() > MAX) {
            int excess = subList.size() - MAX;
            for (int i = 0; i < excess; i++) {
                subList.remove(0);
            }
        }
        return subList;
    }

    /**
     * Writes the whole list as a JSON array string, replacing the previous value; apply() commits
     * asynchronously, so the write may land after this returns.
     */
    private void saveList(String preferenceKey, List<Long> list) {
        SharedPreferences.Editor editor = context.getSharedPreferences("battery", Context.MODE_PRIVATE).edit();
        JSONArray jsonArray = new JSONArray();
        for (Long i : list) {
            jsonArray.put(i);
        }
        String listString = jsonArray.toString();
        Log.d("ChargeStatus", "saveList:" + listString);
        editor.putString(preferenceKey, "" + listString);
        editor.apply();
    }

    /**
     * 添加数据点
     */
    public synchronized void addBatteryValue(BatteryValue value) {
        // Synchronized so that samples from different threads do not interleave updates to the
        // working lists and histories. Samples must arrive in time order, because only a sample
        // with a higher level (charging) or a lower level (discharging) moves a run forward.
        Log.i("ChargeStatus", "addBatteryValue:" + value.toString());
        if (value.status == BatteryManager.BATTERY_STATUS_CHARGING) {//充电
            // Any charging sample ends a discharge run, so the next discharge starts from a fresh
            // baseline.
            consume.clear();
            if (value.mode == BatteryManager.BATTERY_PLUGGED_USB || value.mode == BatteryManager.BATTERY_PLUGGED_WIRELESS) {//usb数据
                Log.i("ChargeStatus", "isScreenOn:" + powerManager.isInteractive());
                if (charging.size() == 0) {
                    charging.add(value);
                } else {
                    BatteryValue last = charging.get(charging.size() - 1);
                    // Only a rise in level is kept, so a second entry always has a positive level
                    // difference and the division below never divides by zero.
                    if (value.level > last.level) {
                        charging.add(value);
                    }
                    if (charging.size() > 1) {
                        BatteryValue firstvalue = charging.get(0);
                        BatteryValue secondvalue = charging.get(1);
                        // Trace: a baseline of 50 at t=0 and a sample of 51 at t=90000 record
                        // 90000 / 1 = 90000 per level, while a jump from 50 to 52 over the same
                        // time records 45000. The division is done in float and then truncated to
                        // long.
                        float leveldiff = secondvalue.level - firstvalue.level;
                        long timediff = secondvalue.timestamp - firstvalue.timestamp;
                        long timeperlevellong = (long) (timediff / leveldiff);
                        // Dropping the old baseline leaves the new sample as the next baseline.
                        charging.remove(0);
                        // The oldest entry is removed first so the history stays at MAX after the
                        // append.
                        if (chargingaverage.size() == MAX) {
                            chargingaverage.remove(0);
                        }
                        chargingaverage.add(timeperlevellong);
                        saveList(CHARGING, chargingaverage);
                    }
                }
            } else if (value.mode == BatteryManager.BATTERY_PLUGGED_AC) {

                // AC samples follow the same baseline and interval rules as the USB branch, using
                // their own lists; charging samples in any other plug mode are ignored.
                if (chargingAc.size() == 0) {
                    chargingAc.add(value);
                } else {
                    BatteryValue last = chargingAc.get(chargingAc.size() - 1);
                    if (value.level > last.level) {
                        chargingAc.add(value);
                    }
                    if (chargingAc.size() > 1) {
                        BatteryValue firstvalue = chargingAc.get(0);
                        BatteryValue secondvalue = chargingAc.get(1);
                        float leveldiff = secondvalue.level - firstvalue.level;
                        long timediff = secondvalue.timestamp - firstvalue.timestamp;
                        long timeperlevellong = (long) (timediff / leveldiff);
                        chargingAc.remove(0);
                        if (chargingAcaverage.size() == MAX) {
                            chargingAcaverage.remove(0);
                        }
                        chargingAcaverage.add(timeperlevellong);
                        saveList(CHARGINGAC, chargingAcaverage);
                    }
                }
            }
        }
        if (value.status == BatteryManager.BATTERY_STATUS_DISCHARGING || value.status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {//放电
            // Discharging ends both charging runs, so reconnecting starts new baselines rather
            // than spanning the unplugged time.
            charging.clear();
            chargingAc.clear();
            // Screen-off samples leave the baseline untouched, so the next screen-on step is
            // measured from it, screen-off time included, unless the gap check below replaces it.
            if (powerManager.isInteractive()) {//屏幕亮的时候才记录
                if (consume.size() == 0) {
                    consume.add(value);
                } else {
                    BatteryValue last = consume.get(consume.size() - 1);
                    if (value.level < last.level) {
                        // Timestamps are read as milliseconds here, so 600 means ten minutes.
                        long ltime = (value.timestamp - last.timestamp) / 1000;
                        if (ltime > 600) {//把中断阶段数据扔掉，间隔超过10分钟的直接忽略
                            // With a single baseline, removing it and adding the new sample leaves
                            // one entry, so no interval is recorded. For example, a baseline of 80
                            // at t=0 and 79 at t=700000 give a 700 s gap, the sample becomes the
                            // new baseline and nothing is saved.
                            consume.remove(0);
                        }
                        consume.add(value);
                    }
                    if (consume.size() > 1) {
                        BatteryValue firstvalue = consume.get(0);
                        BatteryValue secondvalue = consume.get(1);
                        // The operands are reversed from the charging branches because the level
                        // falls; going from 80 to 78 over 240000 records 120000 per level.
                        float leveldiff = firstvalue.level - secondvalue.level;
                        long timediff = secondvalue.timestamp - firstvalue.timestamp;
                        long timeperlevellong = (long) (timediff / leveldiff);
                        consume.remove(0);
                        if (consumeaverage.size() == MAX) {
                            consumeaverage.remove(0);
                        }
                        consumeaverage.add(timeperlevellong);
                        saveList(CONSUME, consumeaverage);
                    }
                }
            }
        }
    }

    public long getChargeTimePerLevel(int mode) {
        Log.d("ChargeStatus", "getChargeTimePerLevel:");
        // 至少两次level变化才有平均值，所以chargingaverage 至少得有两个值 才能使用
        if (mode == BatteryManager.BATTERY_PLUGGED_USB || mode == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
            // Fewer than two history entries returns -1; USB and wireless share one history.
            if (chargingaverage.size() < 2) {
                Log.d("ChargeStatus", "getChargeTimePerLevel 1");
                return -1;
            } else {
                Log.d("ChargeStatus", "getChargeTimePerLevel 2");
                List<Long> temtimes = new ArrayList<>();
                long tongji = 0;
                if (chargingaverage.size() > 0) {
                    int newcount = 0;
                    for(Long i:chargingaverage){
                        // Entries above 1000000 are left out of the mean: for [30000, 2000000,
                        // 36000] the result is 66000 / 2 = 33000.
                        if(i>1000000){
                            continue;
                        }
                        newcount++;
                        tongji += i;
                    }

                    long timep = 0;
                    try {
                        // When every entry was skipped, newcount is 0 and the long division throws
                        // ArithmeticException. The catch turns this into 0, so the method returns
                        // 0 when a history exists but none of it is usable.
                        timep = tongji / newcount;
                    } catch (Exception e) {
                        timep = 0;
                    }
                    if (timep > 0) {
                        return timep;
                    }
                }
                return 0;
            }
        } else if (mode == BatteryManager.BATTERY_PLUGGED_AC) {
            // Same rules as the USB branch, applied to the AC history.
            if (chargingAcaverage.size() < 2) {
                Log.d("ChargeStatus", "getChargeTimePerLevel 1");
                return -1;
            } else {
                Log.d("ChargeStatus", "getChargeTimePerLevel 3");
                List<Long> temtimes = new ArrayList<>();
                long tongji = 0;
                if (chargingAcaverage.size() > 0) {
                    int newcount = 0;
                    for(Long i:chargingAcaverage){
                        if(i>1000000){
                            continue;
                        }
                        newcount++;
                        tongji += i;
                    }

                    long timep = 0;
                    try {
                        timep = tongji / newcount;
                    } catch (Exception e) {
                        timep = 0;
                    }
                    if (timep > 0) {
                        return timep;
                    }
                }
                return 0;
            }
        } else {
            // Any other plug mode has no history and returns -1.
            return -1;
        }
    }

    /**
     * 获取平均每 1% 消耗的时间
     */
    public long getConsumeTimePerLevel() {
        Log.d("ChargeStatus", "getConsumeTimePerLevel:");
        // Unlike the charging getter, one entry is enough here and no entries are filtered; an
        // empty history returns -1.
        if (consumeaverage.size() == 0) {
            Log.d("ChargeStatus", "getConsumeTimePerLevel 1");
            return -1;
        } else {
            Log.d("ChargeStatus", "getConsumeTimePerLevel 2");
            long tongji = 0;
            for (long i : consumeaverage) {
                tongji += i;
            }
            // Integer division truncates: [100000, 100001] gives 100000.
            long t = tongji / consumeaverage.size();
            Log.d("ChargeStatus", "getConsumeTimePerLevel t:" + t);
            return t;
        }
    }


}
