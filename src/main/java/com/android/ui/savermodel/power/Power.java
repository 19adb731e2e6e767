/*
 * Keeps an in-memory list of power saver profiles, each a PowerModel named by its models field,
 * and applies a chosen profile to the device through Operation. The list is filled lazily on the
 * first getPowerModel call. The phone profile is loaded from stored JSON, or on first use is taken
 * from the device's current settings and saved. A stored custom profile is added if one exists,
 * followed by three built-in profiles. The index of the selected profile is stored separately as
 * an int under MODEL.
 */
package com.android.ui.savermodel.power;

import android.content.Context;

import com.android.battery.SecurityServiceManager;
import com.android.common.logger.Logger;
import com.android.common.util.SharePreferenceUtil;
import com.android.control.Operation;
import com.android.ui.savermodel.power.entity.PowerModel;
import com.android.util.SysUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Power {
    private List<PowerModel> powerModels = new ArrayList<>();
    private Operation operation;
    private Context mContext;
    private SecurityServiceManager securityServiceManager;
    private static final String MODEL = "bat_current_saver_model";
    public static final String PHONE = "power_phone";
    public static final String CUSTOM = "power_custom";
    public static final String AI = "power_ai";
    public static final String LONG = "power_long";
    public static final String SLEEP = "power_sleep";

    public Power(Context context, SecurityServiceManager securityServiceManager) {
        mContext = context;
        this.securityServiceManager = securityServiceManager;
        operation = new Operation(mContext, this.securityServiceManager);
    }

    /**
     * Static, so the stored selection can be read without building profiles; saveModel writes the
     * same key.
     */
    public static int getCurrentModel() {
        return SharePreferenceUtil.getInt(MODEL);
    }

    /**
     * Order matters: initOther reads the phone profile through getPowerModel(PHONE), so initPhone
     * must run first, and because the list is then non-empty that call does not re-enter init.
     */
    private void init() {
        initPhone();
        initCustom();
        initOther();
    }

    private void initCustom() {
        String custom = SharePreferenceUtil.get(CUSTOM);
        // An empty stored value is treated as no saved custom profile, so nothing is added for it.
        if (!custom.equals("")) {
            Gson gson = new Gson();
            PowerModel model = gson.fromJson(custom, PowerModel.class);
            powerModels.add(model);
            Logger.d("execute add custom");
        }
    }

    private void initOther() {
        // Depends on initPhone having added an entry named PHONE; the AI profile copies its wifi
        // and mobile data states so those radios stay as the phone profile has them.
        PowerModel phone = getPowerModel(PHONE);
        PowerModel ai = new PowerModel();
        ai.models = AI;
        // screentype 0 = automatic brightness, 1 = manual brightness
        ai.screentype = 0;
        // With screentype 0, execute turns on auto mode and never passes screenLevel to the
        // device, so this value is not applied.
        ai.screenLevel = 0;
        ai.autoCloseScreen = 15;
        ai.wifi = phone.wifi;
        ai.mobileFlow = phone.mobileFlow;
        ai.sound = 1;
        ai.bluethooth = false;
        ai.location = false;
        ai.touch = false;
        powerModels.add(ai);
        Logger.d("execute add ai");


        PowerModel longModel = new PowerModel();
        longModel.models = LONG;
        // Long and sleep use manual brightness; they differ only in level (25 against 5) and in
        // touch.
        longModel.screentype = 1;
        longModel.screenLevel = 25;
        longModel.autoCloseScreen = 15;
        longModel.wifi = false;
        longModel.mobileFlow = false;
        longModel.sound = 1;
        longModel.bluethooth = false;
        longModel.location = false;
        longModel.touch = false;
        powerModels.add(longModel);
        Logger.d("execute add long");

        PowerModel sleep = new PowerModel();
        sleep.models = SLEEP;
        sleep.screentype = 1;
        sleep.screenLevel = 5;
        sleep.autoCloseScreen = 15;
        sleep.wifi = false;
        sleep.mobileFlow = false;
        sleep.sound = 1;
        sleep.bluethooth = false;
        sleep.location = false;
        sleep.touch = true;
        powerModels.add(sleep);
    }


    private void initPhone() {
        PowerModel model;
        String phone = SharePreferenceUtil.get(PHONE);
        // No stored phone profile: snapshot the device's current settings, with screentype 0 when
        // auto brightness is on. Saving it means later runs load this first snapshot instead of
        // reading the device again.
        if (phone.equals("")) {
            model = new PowerModel();
            model.models = PHONE;
            model.screentype = operation.isAutoScreenBrightness() ? 0 : 1;
            model.screenLevel = operation.getScreenBrightness();
            model.autoCloseScreen = operation.getScreenOffTime();
            model.wifi = Operation.getWifiEnable(mContext);
            model.mobileFlow = operation.getMobileDataState();
            model.sound = operation.getSound();
            model.bluethooth = operation.isBluethooth();
            model.location = operation.isLocServiceEnable();
            model.touch = operation.isTouch();
            powerModels.add(model);
            Logger.d("execute add phone1");
            savePhone(model);
        } else {
            Gson gson = new Gson();
            model = gson.fromJson(phone, PowerModel.class);
            powerModels.add(model);
            Logger.d("execute add phone2");
        }
    }

    /**
     * Replaces every entry with the same name, applies the settings to the device, and stores a
     * custom model under CUSTOM. If this runs before any getPowerModel call, the list is no longer
     * empty, so init is skipped later and other names return null.
     */
    public void execute(PowerModel model) {
        Logger.d("execute:" + model);
        Iterator<PowerModel> iterator = powerModels.iterator();
        while (iterator.hasNext()) {
            PowerModel powerModel = iterator.next();
            Logger.d("execute222:" + powerModel);
            if (powerModel.models.equals(model.models)) {
                iterator.remove();
            }
        }
        powerModels.add(model);
        // Manual mode is set before the level is written; in auto mode the stored level is
        // skipped.
        if (model.screentype == 0) {
            operation.setScreenAutoMode(true);
        } else {
            operation.setScreenAutoMode(false);
            operation.setScreenBrightness(model.screenLevel);
        }
        operation.setScreenOffTime(model.autoCloseScreen);
        Operation.setWifiEnable(mContext, model.wifi);
        // Mobile data is only changed when the SIM check passes; otherwise its current state is
        // left as it is.
        if (SysUtil.isSimOK(mContext)) {
            operation.setMoblieData(model.mobileFlow);
        }
        operation.setSound(model.sound);
        operation.setBluethooth(model.bluethooth);
        operation.setLocation(model.location);
        operation.setTouch(model.touch);
        // Only the custom profile is written back; changes to other profiles live in memory until
        // the process ends.
        if (CUSTOM.equals(model.models)) {
            saveCustom(model);
        }
    }

    /**
     * Linear scan returning the first entry whose name matches, or null. Example: a first call
     * with LONG runs init, giving [phone, custom if stored, ai, long, sleep], and returns the long
     * entry. modelName must be non-null, since equals is called on it.
     */
    public PowerModel getPowerModel(String modelName) {
        Logger.d("getPowerModel:" + modelName);
        if (powerModels.size() == 0) {
            init();
        }
        Iterator<PowerModel> iterator = powerModels.iterator();
        while (iterator.hasNext()) {
            PowerModel model = iterator.next();
            Logger.d("getPowerModel model:" + model);
            if (modelName.equals(model.models)) {
                return model;
            }
        }
        return null;
    }

    /**
     * Stored as JSON under CUSTOM; initCustom reads it back on the next init.
     */
    public void saveCustom(PowerModel model) {
        Gson gson = new Gson();
        String json = gson.toJson(model);
        SharePreferenceUtil.put(CUSTOM, json);
    }

    public void saveModel(int type) {
        SharePreferenceUtil.put(MODEL, type);
    }

    /**
     * Stored as JSON under PHONE; initPhone prefers this over reading the device.
     */
    public void savePhone(PowerModel model) {
        Gson gson = new Gson();
        String json = gson.toJson(model);
        SharePreferenceUtil.put(PHONE, json);
    }
}
