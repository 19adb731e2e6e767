/*
 * Turns a PowerModel into display state and back. init maps each field to an index into a table of
 * icons and publishes the index, plus a label for brightness and screen timeout, through LiveData.
 * Each onAuto method steps one index forward and wraps to 0. onProcess reads the LiveData indexes
 * back into a model. The private index fields and the LiveData values hold the same numbers and
 * must change together, because the steppers increment the field while onProcess reads the
 * LiveData.
 */
package com.android.ui.dialog;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.battery.R;
import com.android.ui.savermodel.power.entity.PowerModel;

public class SaverModelOtherViewModel extends AndroidViewModel {
    public MutableLiveData<Boolean> autoScreenSwitch = new MutableLiveData<>();
    public MutableLiveData<Integer> ScreenSeekbar = new MutableLiveData<>();
    /**
     * Six icons, one for each entry of brightnesslevels; index 0 is automatic.
     */
    public Integer[] screenOn = {R.mipmap.bat_screen_light_auto, R.mipmap.bat_screen_light, R.mipmap.bat_screen_light_25, R.mipmap.bat_screen_light_50, R.mipmap.bat_screen_light_75, R.mipmap.bat_screen_light_100};
    public MutableLiveData<Integer> LivescreenOnIndex = new MutableLiveData<>();
    public MutableLiveData<String> LivescreenOnText = new MutableLiveData<>();
    public int screenOnIndex = 0;
    /**
     * onAutoScreenTime wraps by this array's length of four, so stepping visits only indexes 0 to
     * 3 of timelevels: 15, 30, 60 and 120 seconds.
     */
    public int[] screenOffTime = {R.mipmap.bat_img_screen_m_15, R.mipmap.bat_img_screen_m_30, R.mipmap.bat_img_screen_m, R.mipmap.bat_img_screen_2m};
    public MutableLiveData<Integer> LivescreenOffIndex = new MutableLiveData<>();
    public MutableLiveData<String> LivescreenoffTimeText = new MutableLiveData<>();
    /**
     * For this table and the other two-state tables below, index 0 means on and 1 means off.
     */
    public int[] wifiOn = {R.mipmap.bat_img_wifi, R.mipmap.bat_img_wifi_off};
    public MutableLiveData<Integer> LivewifiOnIndex = new MutableLiveData<>();
    public int[] flowOn = {R.mipmap.bat_img_mobile, R.mipmap.bat_img_mobile_off};
    public MutableLiveData<Integer> LiveflowOnIndex = new MutableLiveData<>();
    public int[] sound = {R.mipmap.bat_img_ding_off, R.mipmap.bat_img_ding_vibrator, R.mipmap.bat_img_ding};
    public MutableLiveData<Integer> LivesoundIndex = new MutableLiveData<>();
    /**
     * Runs parallel to sound: the same index picks both the icon and the label. The index is the
     * ringer mode (0 silent, 1 vibrate, 2 sound), as PowerModel.sound stores it.
     */
    public int[] soundtxt = {R.string.bat_tv_ding_off, R.string.bat_tv_ding_vibrator, R.string.bat_tv_ding};
    public int[] blueThooth = {R.mipmap.bat_img_bt, R.mipmap.bat_img_bt_off};
    public MutableLiveData<Integer> LiveblueThoothIndex = new MutableLiveData<>();
    public int[] location = {R.mipmap.bat_img_lcation, R.mipmap.bat_img_lcation_off};
    public MutableLiveData<Integer> LivelocationIndex = new MutableLiveData<>();
    public int[] touch = {R.mipmap.bat_img_touch_on, R.mipmap.bat_img_touch};
    public MutableLiveData<Integer> LivetouchIndex = new MutableLiveData<>();
    /**
     * Brightness percentages by index; the value 0 at index 0 stands for automatic.
     */
    private int[] brightnesslevels = {0, 5, 25, 50, 75, 100};
    private int screenOffIndex = 0;
    /**
     * Timeouts in seconds; the label code divides by 60 to show minutes.
     */
    private int[] timelevels = {15, 30, 60, 120, 300, 600, 1800};
    private int wifiOnIndex = 0;
    private int flowOnIndex = 0;
    private int soundIndex = 0;
    private int blueThoothIndex = 0;
    private int locationIndex = 0;
    private int touchIndex = 0;
    private Context context;

    public SaverModelOtherViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        LivescreenOnText.setValue(context.getString(R.string.bat_screen));
        LivescreenoffTimeText.setValue(context.getString(R.string.bat_rates_screen));
    }

    /**
     * Linear search. A level missing from the table, such as 40, falls back to index 0, which
     * means automatic.
     */
    private int getScreenOnIndex(int value) {
        for (int i = 0; i < brightnesslevels.length; i++) {
            if (value == brightnesslevels[i]) {
                return i;
            }
        }
        return 0;
    }

    /**
     * A timeout missing from the table, such as 45, falls back to index 0, which is 15 seconds.
     */
    private int getScreenTimeIndex(int value) {
        for (int i = 0; i < timelevels.length; i++) {
            if (value == timelevels[i]) {
                return i;
            }
        }
        return 0;
    }

    /**
     * True only for values present in brightnesslevels.
     */
    private boolean isInSetting(int value) {
        for (int i : brightnesslevels) {
            if (value == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * powerModel must not be null, since every field is read. For example, screenLevel 50 gives
     * index 3 and the step label with 50; autoCloseScreen 300 gives index 4 and the minutes label
     * with 5.
     */
    public void init(PowerModel powerModel) {
        int t = 0;
        int screenOnLevel = getScreenOnIndex(powerModel.screenLevel);
        LivescreenOnIndex.setValue(screenOnIndex = screenOnLevel);
        if (screenOnLevel == 0) {
            LivescreenOnText.setValue(context.getString(R.string.bat_screen_on_auto));
        } else {
            t = brightnesslevels[screenOnLevel];
            LivescreenOnText.setValue(String.format(context.getString(R.string.bat_screen_on_step), t));
        }

        int screenOffTime = getScreenTimeIndex(powerModel.autoCloseScreen);
        LivescreenOffIndex.setValue(screenOffIndex = getScreenTimeIndex(powerModel.autoCloseScreen));
        // From 60 seconds up the label shows whole minutes, and below that it shows seconds: 120
        // becomes 2 with bat_screen_m, and 30 stays 30 with bat_screen_s. Every table value is
        // positive, so the t > 0 check always passes.
        t = timelevels[screenOffTime];
        if (t > 0) {
            if (t >= 60) {
                t = t / 60;
                LivescreenoffTimeText.setValue(String.format(context.getString(R.string.bat_screen_m), t));
            } else {
                LivescreenoffTimeText.setValue(String.format(context.getString(R.string.bat_screen_s), t));
            }
        }
        LivewifiOnIndex.setValue(wifiOnIndex = powerModel.wifi ? 0 : 1);
        LiveflowOnIndex.setValue(flowOnIndex = powerModel.mobileFlow ? 0 : 1);
        // sound is used directly as the index, so it must be 0, 1 or 2 to fit the sound and
        // soundtxt tables.
        LivesoundIndex.setValue(soundIndex = powerModel.sound);
        LiveblueThoothIndex.setValue(blueThoothIndex = powerModel.bluethooth ? 0 : 1);
        LivelocationIndex.setValue(locationIndex = powerModel.location ? 0 : 1);
        LivetouchIndex.setValue(touchIndex = powerModel.touch ? 0 : 1);
    }

    /**
     * Each stepper wraps by its table's length: in two-state tables it flips between 0 and 1, and
     * for sound it cycles 0, 1, 2, 0.
     */
    public void onAutoBluetooth() {
        blueThoothIndex++;
        blueThoothIndex = blueThoothIndex % blueThooth.length;
        LiveblueThoothIndex.setValue(blueThoothIndex);
    }

    public void onAutoFlow() {
        flowOnIndex++;
        flowOnIndex = flowOnIndex % flowOn.length;
        LiveflowOnIndex.setValue(flowOnIndex);
    }

    public void onAutoLocation() {
        locationIndex++;
        locationIndex = locationIndex % location.length;
        LivelocationIndex.setValue(locationIndex);
    }

    /**
     * Cycles through 0 to 5; from 5 it wraps to 0 and the label switches to bat_screen_on_auto.
     */
    public void onAutoScreen() {
        screenOnIndex++;
        screenOnIndex = screenOnIndex % screenOn.length;
        LivescreenOnIndex.setValue(screenOnIndex);
        if (screenOnIndex == 0) {
            LivescreenOnText.setValue(context.getString(R.string.bat_screen_on_auto));
        } else {
            int t = brightnesslevels[screenOnIndex];
            LivescreenOnText.setValue(String.format(context.getString(R.string.bat_screen_on_step), t));
        }
    }

    public void onAutoScreenTime() {
        screenOffIndex++;
        screenOffIndex = screenOffIndex % screenOffTime.length;
        LivescreenOffIndex.setValue(screenOffIndex);
        int t;
        t = timelevels[screenOffIndex];
        if (t > 0) {
            if (t >= 60) {
                t = t / 60;
                LivescreenoffTimeText.setValue(String.format(context.getString(R.string.bat_screen_m), t));
            } else {
                LivescreenoffTimeText.setValue(String.format(context.getString(R.string.bat_screen_s), t));
            }
        }
    }

    public void onAutoSound() {
        soundIndex++;
        soundIndex = soundIndex % sound.length;
        LivesoundIndex.setValue(soundIndex);
    }

    public void onAutoTouch() {
        touchIndex++;
        touchIndex = touchIndex % touch.length;
        LivetouchIndex.setValue(touchIndex);
    }

    public void onAutoWifi() {
        wifiOnIndex++;
        wifiOnIndex = wifiOnIndex % wifiOn.length;
        LivewifiOnIndex.setValue(wifiOnIndex);
    }
    /**
     * A null input gets a new model marked power_custom. Every LiveData read below must already
     * hold a value, so init must run first. In the end screentype follows the brightness level:
     * level 0 gives 0, and any other level gives 1.
     */
    public PowerModel onProcess(PowerModel powerModel) {
        if (powerModel == null) {
            powerModel = new PowerModel();
            powerModel.models = "power_custom";
        }

        if(Boolean.TRUE.equals(autoScreenSwitch.getValue())){
            powerModel.screentype=0;
        }else{
            powerModel.screentype=1;//手动调节
        }

        int screenLevel = brightnesslevels[LivescreenOnIndex.getValue()];
        if (screenLevel == 0) {
            powerModel.screentype = 0;//自动调节
        } else {
            powerModel.screentype = 1;//手动调节
        }

        powerModel.screenLevel = screenLevel;
        // Stores seconds from timelevels; for example, index 2 stores 60.
        int screenauto = timelevels[LivescreenOffIndex.getValue()];
        powerModel.autoCloseScreen = screenauto;
        // For each on/off table, index 0 maps back to true and 1 to false.
        powerModel.wifi = LivewifiOnIndex.getValue() == 0 ? true : false;
        powerModel.mobileFlow = LiveflowOnIndex.getValue() == 0 ? true : false;
        powerModel.sound = LivesoundIndex.getValue();
        powerModel.bluethooth = LiveblueThoothIndex.getValue() == 0 ? true : false;
        powerModel.location = LivelocationIndex.getValue() == 0 ? true : false;
        powerModel.touch = LivetouchIndex.getValue() == 0 ? true : false;
        return powerModel;
    }
}
