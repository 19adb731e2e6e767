/*
 * Listens for system battery broadcasts and a sleep alarm, and turns each raw BatteryValue into a
 * BatteryInfo for the BatteryImp listener. It also tracks charging sessions as Record rows. Both
 * receivers call the callBack field. Its batteryData stores the latest info and value, feeds
 * ChargeStatus, then runs chargingStatus. chargingStatus opens a Record when charging starts and
 * saves it when charging ends or the battery is full, then may upload the last day's records. The
 * estimate methods (full-charge time, use time, idle time, charge speed) read the stored info and
 * value, so they need at least one batteryData call first. clear unregisters both receivers.
 */
package com.android.battery.charge;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.android.battery.charge.entity.BatteryInfo;
import com.android.battery.charge.entity.BatteryStatus;
import com.android.battery.charge.entity.BatteryValue;
import com.android.common.logger.Logger;
import com.android.db.entity.Record;
import com.android.db.repository.RecordRepository;
import com.android.util.DateUtil;
import com.tallalix.sc.common.utils.CommonApplication;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.CommonStatistic;
import com.tallalix.sc.common.utils.httpManager.HttpURLs;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Batterys {
    /**
     * Latest converted snapshot; null until the first batteryData call, and chargeSpeed,
     * simpleChargingTime and getUseTime dereference it.
     */
    private BatteryInfo info;
    /**
     * Latest raw broadcast value; createRecord, saveRecord and the estimates read level, scale and
     * mode from it.
     */
    private BatteryValue value;
    private boolean batteryLowStatus; //电量低
    private Context context;
    private BatteryImp imp;
    private Electric electric;
    private ChargeStatus chargeStatus;
    /**
     * Open charging session: set by the first CHARGING status and cleared when the session is
     * saved or dropped.
     */
    private Record record;
    private BatteryStats stats;
    private AlarmReceiver alarmReceiver;
    private BatteryReceiver receiver;
    /**
     * Cached PowerProfile capacity; 0 means not read yet, so a failed read is retried on the next
     * call.
     */
    private double mCapacity = 0;
    /**
     * Last charging flag sent to imp, so imp.Charing fires only when the flag changes.
     */
    private boolean bcharing = false;
    private int chargingSlowly = 5000000;
    private int chargingFast = 7500000;

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Batterys(Context context, BatteryImp imp) {
        this.context = context;
        this.imp = imp;
        electric = new Electric(context);
        chargeStatus = new ChargeStatus(context);
        stats = new BatteryStats();

        // callBack is an instance field initializer, so it is already set when the constructor
        // body hands it to both receivers.
        receiver = new BatteryReceiver(context, callBack);
        IntentFilter intent = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        intent.addAction(Intent.ACTION_BATTERY_LOW);
        intent.addAction(Intent.ACTION_BATTERY_OKAY);
        ExportedReceiverRegistrar.register(context, receiver, intent);

        alarmReceiver = new AlarmReceiver(context, callBack);
        IntentFilter alarmIntentFilter = new IntentFilter(AlarmReceiver.ACTION_SLEEP);
        NotExportedReceiverRegistrar.registerAlarmReceiver(context, alarmReceiver, alarmIntentFilter);
        Intent sleepIntent = new Intent(AlarmReceiver.ACTION_SLEEP);
    }

    public interface CallBack {
        void batteryData(BatteryValue data);

        void timeToSleep();

        void batteryLowPower(boolean status);
    }

    /**
     * Shared by both receivers. batteryData stores info and value before calling chargingStatus,
     * because createRecord and saveRecord read value.level.
     */
    public CallBack callBack = new CallBack() {

        public void batteryData(BatteryValue data) {
            BatteryInfo v = new BatteryInfo();
            // Percentage in float arithmetic: level 45, scale 100 gives 4500 / 100 = 45.0; a scale
            // of 0 yields Infinity or NaN instead of throwing.
            float v2 = data.level * 100.0F;
            float v3 = data.scale;
            float value = v2 / v3;

            Log.d("BatteryReceiver", "level:" + data.level);
            Log.d("BatteryReceiver", "scale:" + data.scale);

            v.value = value;
            v.voltage = data.voltage;
            v.tmp = data.tmp;
            v.status = batteryStatus(data.status);
            v.health = batteryHealth(data.health);
            v.mode = batteryMode(data.mode);
            // Float division keeps the fraction: 2500 becomes 2.5. simpleChargingTime later
            // divides by this value.
            v.maxcharge = (float) data.maxcharge / 1000;
            v.timestamp = data.timestamp;
            chargeStatus.addBatteryValue(data);
            info = v;
            Batterys.this.value = data;
            imp.batteryData(v);

            chargingStatus(data);
        }

        public void batteryLowPower(boolean status) {
            batteryLowStatus = status;
            imp.batteryLowStatus(batteryLowStatus);
        }

        // Sleep alarm callbacks have no effect here.
        public void timeToSleep() {
        }
    };

    /**
     * COLD, UNKNOWN, UNSPECIFIED_FAILURE and any unlisted code all stay UNKNOWN.
     */
    private BatteryStatus.Health batteryHealth(int health) {
        BatteryStatus.Health bHealth = BatteryStatus.Health.UNKNOWN;

        switch (health) {
            case BatteryManager.BATTERY_HEALTH_COLD:
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                bHealth = BatteryStatus.Health.DEAD;
                Log.d("BatteryReceiver", "dead health");
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                bHealth = BatteryStatus.Health.GOOD;
                Log.d("BatteryReceiver", "good health");
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                bHealth = BatteryStatus.Health.OVERHEAT;
                Log.d("BatteryReceiver", "overheat health");
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                bHealth = BatteryStatus.Health.OVER_VOLTAGE;
                Log.d("BatteryReceiver", "overvoltage health");
                break;
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                Log.d("BatteryReceiver", "unknown health");
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                break;
        }

        return bHealth;
    }

    /**
     * Anything that is not exactly one of the three plug codes, including unplugged, maps to
     * UNKNOWN.
     */
    private BatteryStatus.Mode batteryMode(int mode) {
        BatteryStatus.Mode bMode = BatteryStatus.Mode.UNKNOWN;

        switch (mode) {
            case BatteryManager.BATTERY_PLUGGED_USB:
                bMode = BatteryStatus.Mode.USB;
                break;
            case BatteryManager.BATTERY_PLUGGED_AC:
                bMode = BatteryStatus.Mode.AC;
                break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                bMode = BatteryStatus.Mode.WIRELESS;
        }

        return bMode;
    }

    /**
     * UNKNOWN and any unlisted status code stay UNKNOWN.
     */
    private BatteryStatus.Charge batteryStatus(int status) {
        BatteryStatus.Charge charge = BatteryStatus.Charge.UNKNOWN;

        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                charge = BatteryStatus.Charge.CHARGING;
                Log.d("BatteryReceiver", "charging");
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                charge = BatteryStatus.Charge.DISCHARGING;
                Log.d("BatteryReceiver", "discharging");
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                charge = BatteryStatus.Charge.FULL;
                Log.d("BatteryReceiver", "full charge");
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                charge = BatteryStatus.Charge.NOT_CHARGING;
                Log.d("BatteryReceiver", "not charge");
                break;
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
                Log.d("BatteryReceiver", "unknown charge");
                break;
        }

        return charge;
    }

    /**
     * charging status
     */
    private void chargingStatus(BatteryValue data) {
        //Start to record.
        boolean tmpCharging = false;
        // createRecord only opens a session when none is open, so repeated CHARGING broadcasts
        // keep the first start time and level.
        if (data.status == BatteryManager.BATTERY_STATUS_CHARGING) {
            createRecord();
            tmpCharging = true;
        }
        //End of record
        if ((data.status == BatteryManager.BATTERY_STATUS_DISCHARGING)
                || (data.status == BatteryManager.BATTERY_STATUS_NOT_CHARGING)) {
            saveRecord();

            tmpCharging = false;
        }
        //A full battery still counts as charging
        if (data.status == BatteryManager.BATTERY_STATUS_FULL) {
            // FULL saves the session but keeps the flag true, so imp is not told charging stopped
            // when the battery tops out.
            saveRecord();
            tmpCharging = true;
        }

        // Any other status, such as UNKNOWN, leaves tmpCharging false and reports not charging,
        // while an open record stays open.
        if (bcharing != tmpCharging) {
            if (imp != null) {
                imp.Charing(tmpCharging);
            }
            bcharing = tmpCharging;
        }
    }

    /**
     * Runs only after a record is saved. It uploads one event listing every record returned for
     * the past day, then stores the upload time.
     */
    private void chargingTimeMcp() {
        long lastMcpTime = CommonSharedP.get(CommonApplication.getContext(), "key_last_reported_charging_time", 0L);//获取上次一上传时间
        long curTime = System.currentTimeMillis();//获取本次上传时间
        Logger.d("ccc chargingTimeMcp lastMcpTime : " + DateUtil.formatDateTime(lastMcpTime) + ", curTime : " + DateUtil.formatDateTime(curTime));
        // A stored value of 0 (never uploaded) always passes. Math.abs also lets a clock moved
        // back by more than a day trigger an upload.
        if (Math.abs(curTime - lastMcpTime) > 86400000L) {//判断如果上次上传时间和本次时间差大于一天，则上传一次
            RecordRepository repository = new RecordRepository(context);
            List<Record> list  = repository.getRecords24(curTime - 86400000L);//获取24小时内所有的数据
            List<Object> records = new ArrayList<>();
            // A null or empty list still sends the event with an empty list and still updates the
            // stored time.
            if (list != null && list.size() > 0) {//遍历所有数据，拼接上传数据
                long startTime, endTime;
                int chargingTime;
                int startLevel, endLevel;
                for (Record record: list) {
                    startTime = record.startTime;
                    endTime = record.endTime;
                    chargingTime = record.chargingTime;
                    startLevel = record.startLevel;
                    endLevel = record.endLevel;

                    Map<String, Object> map = new HashMap<>();
                    map.put("startTime", startTime);
                    map.put("endTime", endTime);
                    map.put("chargingTime", chargingTime);
                    map.put("startLevel", startLevel);
                    map.put("endLevel", endLevel);
                    records.add(map);
                }
            }

            CommonStatistic.mcpEvent(context, "freemeos_charging_time", records, HttpURLs.MCP_STATISTICS_URL);
            CommonSharedP.set(CommonApplication.getContext(), "key_last_reported_charging_time", curTime);//保存本次上传时间，为下次上传判断
        }
    }

    /**
     * start to record
     */
    private void createRecord() {
        // value must be non-null here; batteryData sets it before chargingStatus runs.
        Logger.d("ccc createRecord");
        if (record == null) {
            record = new Record();
            record.date = DateUtil.getCurDate();
            record.startTime = System.currentTimeMillis();
            // Stores the raw level, not the percentage in info.value; the two match only when
            // scale is 100.
            record.startLevel = (int) value.level;
            record.chargeType = value.mode;
        }
    }

    /**
     * stop to record
     */
    private void saveRecord() {
        Logger.d("ccc saverecord");
        if (record != null) {
            long endTime = System.currentTimeMillis();
            // Milliseconds truncated to whole seconds: a start at 10:00:00.000 and an end at
            // 10:00:20.500 give 20500 / 1000 = 20.
            int chargingTime = (int) ((endTime - record.startTime) / 1000);
            Logger.d("ccc interval :" + DateUtil.formatString(chargingTime) + ", startLevel : " + record.startLevel);
            // Sessions of 15 seconds or less are dropped. The record is still cleared below, so
            // the next CHARGING status starts a fresh session.
            if ((chargingTime > 15) && (record.startLevel <= 100)) {
                record.endLevel = (int) value.level;
                record.endTime = endTime;
                record.chargingTime = chargingTime;
                // average is the current read once at save time, not a mean over the session.
                record.average = electric.getChargingCurrent();
                RecordRepository repository = new RecordRepository(context);
                repository.save(record);

                chargingTimeMcp();
            }
            record = null;
        }
    }

    /**
     * Deletes the stored records.
     */
    private void deleteReportedData() {
        RecordRepository repository = new RecordRepository(context);
        repository.delete();
    }

    /**
     * Time per level t, in milliseconds, times the remaining levels, converted to minutes.
     * Example: scale 100, level 60, t 90000 gives 40 * 90000 / 1000 / 60 = 60. A t of -1 or 0
     * falls back to simpleChargingTime. Both branches truncate to a whole number.
     */
    public float getFullCharingTime() {
        long t = chargeStatus.getChargeTimePerLevel(value.mode);
        float tm = 0;
        Log.d("ChargeEstimate", "getChargeTimePerLevel time:" + t);
        if (t == -1 || t == 0) {
            tm = (int) (simpleChargingTime());
            Log.d("ChargeEstimate", " simpleChargingTime time:" + t);
        } else {
            tm = (int) ((value.scale - value.level) * t / 1000 / 60);
            Log.d("ChargeEstimate", " time:" + t);
        }
        return tm;
    }

    private float getCurrentNow() {
        return electric.getChargingCurrent();
    }

    /**
     * Sums the PowerProfile average power of the given items.
     */
    private double getPowerHardware2(List<String> list) {
        // A new PowerProfile is built for each key. A key whose lookup throws is logged and
        // contributes 0 to the sum.
        double hardwarePower = 0;
        for (String key : list) {
            System.out.println(key);
            try {
                Class<?> powerProfile = Class.forName("com.android.internal.os.PowerProfile");
                Object powerProfileObj = powerProfile.getConstructor(Context.class).newInstance(context);
                double power = (double) powerProfile.getMethod("getAveragePower", String.class)
                        .invoke(powerProfileObj, key);
                System.out.println(key + ":" + power);
                hardwarePower += power;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hardwarePower;
    }

    /**
     * Remaining capacity divided by current, times 60. Example: capacity 4000 and 40% give 2400;
     * maxcharge 2000 gives 2400 / 2000 * 60 = 72. A capacity of 0 from a failed read gives 0.
     */
    private float simpleChargingTime() {
        float capacity = (float) getBatteryCapacity();
        float cLevel = info.value; //当前电量百分比
        float useCapacity = (capacity - (cLevel / 100) * capacity); //待充电量

        float chargeCurrent = info.maxcharge;
        // Fallback chain: maxcharge, then the live current, then a fixed 5000 for AC or 1000
        // otherwise. This keeps the divisor non-zero.
        if (chargeCurrent == 0) {
            chargeCurrent = getCurrentNow();
        }
        if (chargeCurrent == 0) {
            if (info.mode == BatteryStatus.Mode.AC) {
                chargeCurrent = 5000;
            } else {
                chargeCurrent = 1000;
            }
        }
        Log.d("Batterys", "capacity:" + useCapacity);
        Log.d("Batterys", "charging:" + chargeCurrent);
        float tm = (useCapacity / chargeCurrent) * 60;
        Log.d("Batterys", "getFullCharingTime tm:" + tm);
        return tm;
    }

    /**
     * The order matters: FULL returns UNKNOWN before any level test. The thresholds compare raw
     * value.level, not info.value, and levels 95.x fall through to UNKNOWN.
     */
    public BatteryStatus.ChargeSpeed chargeSpeed() {
        if (info.status == BatteryStatus.Charge.FULL) {
            return BatteryStatus.ChargeSpeed.UNKNOWN; //充满不看充电速率
        }

        if (value.level == value.scale || value.level > 95) {
            return BatteryStatus.ChargeSpeed.TRICKLE; //涓流
        }

        if (value.level < 80) {
            return BatteryStatus.ChargeSpeed.FAST; //快速
        }

        if (value.level <= 95 && value.level >= 80) {
            return BatteryStatus.ChargeSpeed.REGULAR; //正常
        }

        return BatteryStatus.ChargeSpeed.UNKNOWN;
    }

    /**
     * Reads the battery capacity from PowerProfile and caches it.
     */
    public double getBatteryCapacity() {
        if (mCapacity == 0) {
            Object mPowerProfile;
            double batteryCapacity = 0;
            final String POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile";
            try {

                mPowerProfile = Class.forName(POWER_PROFILE_CLASS)
                        .getConstructor(Context.class).newInstance(context);
                // PowerProfile is an internal platform class, reached by reflection. Any failure
                // is caught, leaving batteryCapacity at 0.
                batteryCapacity = (double) Class.forName(POWER_PROFILE_CLASS)
                        .getMethod("getBatteryCapacity")
                        .invoke(mPowerProfile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCapacity = batteryCapacity;
        }
        return mCapacity;

    }

    /**
     * A zero discharge current becomes a default of 350, so callers can divide by the result.
     */
    public float getUncharing() {
        float charge = electric.getunChargingCurrent();
        if (charge == 0) {
            charge = 350;
        }
        return charge;
    }

    /**
     * Sums PowerProfile's sPowerMap entries, excluding battery.capacity and keys containing
     * "active". Any exception, including one from reading a declared field, abandons the sum and
     * returns 25.
     */
    public double getPowerHardware() {
        List<String> list = new ArrayList<>();
        double hardwarePower = 0;
        String className = "com.android.internal.os.PowerProfile";
        try {
            Class<?> powerProfile = Class.forName(className);
            Constructor<?> constructor = powerProfile.getConstructor(Context.class);
            Object powerProfileObj = constructor.newInstance(context);
            Field[] declaredFields = powerProfileObj.getClass().getDeclaredFields();
            for (Field declaredField : declaredFields) {
                if (!declaredField.isAccessible()) {
                    declaredField.setAccessible(true);
                }
                String name = declaredField.get(powerProfileObj).toString();
                list.add(name);
            }
            Field sPowerMapField = powerProfile.getDeclaredField("sPowerMap");
            sPowerMapField.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, Object> sPowerMapObj = (HashMap<String, Object>) sPowerMapField.get(powerProfileObj);
            for (Map.Entry<String, Object> entry : sPowerMapObj.entrySet()) {
                if (!entry.getKey().equals("battery.capacity") && !entry.getKey().contains("active")) {
                    // An array contributes its smallest element below 10000: [50.0, 120.0,
                    // 20000.0] adds 50. If every element is 10000 or more, the array adds 0.
                    if (entry.getValue() instanceof Double[]) {
                        double d = Double.MAX_VALUE;
                        Double[] vs = (Double[]) entry.getValue();
                        StringBuilder sb = new StringBuilder();
                        sb.append("[");
                        for (double v : vs) {
                            sb.append(v + ",");
                            if (d > v && v < 10000) {
                                d = v;
                            }
                        }
                        sb.append("]");
                        hardwarePower += d == Double.MAX_VALUE ? 0 : d;
                        Log.i("power", entry.getKey() + ":" + sb.toString());

                    } else {
                        // A value that is neither a Double[] nor a Double throws
                        // ClassCastException, which leads to the fallback of 25.
                        double v = (double) entry.getValue();
                        hardwarePower += v;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            hardwarePower = 25;
        }
        // Totals above 50 are clamped to 25, not to 50.
        if (hardwarePower > 50) {
            hardwarePower = 25;
        }
        return hardwarePower;
    }

    /**
     * Uses the consume time per level when it is positive. Otherwise it uses the charge left
     * divided by the discharge current, in minutes. Example: capacity 4000 at 50% gives 2000, and
     * with the default 350, 2000 / 350 * 60 ≈ 342.9.
     */
    public float getUseTime() {
        float tm = 0;
        long t = chargeStatus.getConsumeTimePerLevel();
        if (t == -1 || t <= 0) {
            float capacity = (float) getBatteryCapacity();
            float insufficient = ((float) info.value / 100) * (float) capacity;
            float hardwarepower = electric.getunChargingCurrent();
            if (hardwarepower == 0)
                hardwarepower = 350;
            Log.d("Batterys", "getUseTime insufficient:" + insufficient);
            Log.d("Batterys", "getUseTime hardwarepower:" + hardwarepower);
            tm = (insufficient / (float) hardwarepower) * 60;
            Log.d("Batterys", "getUseTime 1:" + tm);
        } else {
            // Example: level 50 and t 60000 give 50 * 60000 / 1000 / 60 = 50. The level is above
            // 20 and the result is under 60, so it becomes 3000.
            tm = (float) value.level * t / 1000 / 60;

            if (value.level > 20) {
                if (tm < 60) {
                    tm *= 60;
                }
            }
            Log.d("Batterys", "getUseTime t:" + t);
            Log.d("Batterys", "getUseTime 2:" + tm);
        }
        return tm;
    }

    /**
     * Charge left divided by a fixed 25, with no factor of 60. Example: capacity 4000, level 50,
     * scale 100 gives 2000 / 25 = 80.
     */
    public float getIdleUseTime() {

        float capacity = (float) getBatteryCapacity();
        float lLevel = value.level;
        Log.d("Batterys", "getIdleUseTime  capacity:" + capacity);
        float insufficient = ((float) lLevel / (value.scale)) * capacity;
        Log.d("Batterys", "getIdleUseTime  insufficient:" + insufficient);
        double hardwarepower = 0;

        hardwarepower = 25;
        Log.d("Batterys", "getIdleUseTime  hardwarepower:" + hardwarepower);
        float tm = (float) (insufficient / hardwarepower);
        Log.d("Batterys", "getIdleUseTime  tm:" + tm);
        return tm;
    }

    /**
     * Calling this twice makes unregisterReceiver throw IllegalArgumentException, since the
     * receivers are already gone.
     */
    public void clear() {
        context.unregisterReceiver(receiver);
        context.unregisterReceiver(alarmReceiver);
        electric.Clear();
    }
}
