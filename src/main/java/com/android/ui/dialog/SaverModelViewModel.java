/*
 * Backs the power-saving mode dialog. It turns a PowerModel into LiveData indices and texts for
 * the layout to show. It changes them as the user taps icons or drags the brightness bar, and
 * onProcess writes them back into a PowerModel. init must run first, because the click handlers
 * and onProcess unbox LiveData values that init sets, and onProcess reads only the LiveData, not
 * the private index fields. Each toggle's index picks an icon from its array, with 0 meaning on
 * and 1 off; the brightness and screen-off indices also index brightnesslevels and timelevels.
 */
package com.android.ui.dialog;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.battery.R;
import com.android.ui.savermodel.power.entity.PowerModel;
import com.android.util.SysUtil;

/**
 * 省电模式ViewModel
 */
public class SaverModelViewModel extends AndroidViewModel {

    /**
     * The application context outlives any dialog or activity; it is used for string lookups and
     * the SIM check.
     */
    private Context context;

    /**
     * These are the values of PowerModel.screentype that init reads and onProcess writes.
     */
    private static final int SCREEN_TYPE_BRIGHTNESS_AUTO = 0;//自动亮度
    private static final int SCREEN_TYPE_BRIGHTNESS_FIXED = 1;//固定亮度

    public MutableLiveData<Boolean> autoScreenSwitch = new MutableLiveData<>();  //自动亮度开关
    /**
     * Brightness bar position in percent; it stays null until init sees a fixed-brightness model,
     * onAutoChecked(false) runs, or the bar or brightness icon changes it.
     */
    public MutableLiveData<Integer> ScreenSeekbar = new MutableLiveData<>();

    //屏幕亮度图标
    public Integer[] screenOn = {
            R.mipmap.bat_screen_light_auto,
            R.mipmap.bat_screen_light,
            R.mipmap.bat_screen_light_25,
            R.mipmap.bat_screen_light_50,
            R.mipmap.bat_screen_light_75,
            R.mipmap.bat_screen_light_100};
    /**
     * These labels line up by index with screenOn and brightnesslevels, and entry 0 is the
     * automatic or default state.
     */
    public String[] screenOnText = {"默认亮度",
            "亮度5%", "亮度25%", "亮度50%", "亮度75%", "亮度100%"};
    /**
     * Recomputed at the start of every onAutoScreen call; init(null) also publishes it as it
     * stands.
     */
    public int screenOnIndex = 0;
    public int LivescreenOnIndexFake  = 0;
    public MutableLiveData<Integer> LivescreenOnIndex = new MutableLiveData<>();
    public MutableLiveData<String> LivescreenOnText = new MutableLiveData<>();
    /**
     * Last fixed brightness in percent, kept while automatic mode is on so that turning it off can
     * restore the bar and label.
     */
    public int brightnessManual = 50; //当前数字
    //具体的值
    private int[] brightnesslevels = {0, 5, 25, 50, 75, 100};

    //屏幕息屏时间
    public int[] screenOffTime = {
            R.mipmap.bat_img_screen_m_15,
            R.mipmap.bat_img_screen_m_30,
            R.mipmap.bat_img_screen_m,
            R.mipmap.bat_img_screen_2m};

    /**
     * onAutoScreenTime wraps at screenOffTime.length (four icons), so it only cycles indices 0 to
     * 3, i.e. 15, 30, 60 and 120 seconds of timelevels; init can publish a higher index from a
     * saved model.
     */
    private int screenOffIndex = 0;
    public MutableLiveData<Integer> LivescreenOffIndex = new MutableLiveData<>();
    public MutableLiveData<String> LivescreenoffTimeText = new MutableLiveData<>();
    
    //具体的时间（秒）
    private int[] timelevels = {15 , 30, 60, 2 * 60, 5 * 60, 10 * 60, 30 * 60};

    //WIFI开关
    public int[] wifiOn = {
            R.mipmap.bat_img_wifi,
            R.mipmap.bat_img_wifi_off};
    private int wifiOnIndex = 0;
    public MutableLiveData<Integer> LivewifiOnIndex = new MutableLiveData<>();

    //移动网络开关
    public int[] flowOn = {
            R.mipmap.bat_img_mobile,
            R.mipmap.bat_img_mobile_off};
    private int flowOnIndex = 0;
    public MutableLiveData<Integer> LiveflowOnIndex = new MutableLiveData<>();

    //声音开关
    public int[] sound = {
            R.mipmap.bat_img_ding_off,   //0 静音 1 震动 2 声音
            R.mipmap.bat_img_ding_vibrator,
            R.mipmap.bat_img_ding};
    private int soundIndex = 0;  //0静音  1 震动  2 声音
    public MutableLiveData<Integer> LivesoundIndex = new MutableLiveData<>();
    /**
     * String resources for the three sound states, indexed the same way as the sound icons.
     */
    public int[] soundtxt = {R.string.bat_tv_ding_off,
            R.string.bat_tv_ding_vibrator, R.string.bat_tv_ding};

    //蓝牙开关
    public int[] blueThooth = {
            R.mipmap.bat_img_bt,
            R.mipmap.bat_img_bt_off};
    private int blueThoothIndex = 0;
    public MutableLiveData<Integer> LiveblueThoothIndex = new MutableLiveData<>();

    //位置开关
    public int[] location = {R.mipmap.bat_img_lcation,
            R.mipmap.bat_img_lcation_off};
    private int locationIndex = 0;
    public MutableLiveData<Integer> LivelocationIndex = new MutableLiveData<>();

    //触摸反馈
    public int[] touch = {R.mipmap.bat_img_touch_on, R.mipmap.bat_img_touch};
    private int touchIndex = 0;
    public MutableLiveData<Integer> LivetouchIndex = new MutableLiveData<>();

    public SaverModelViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        // These are starting labels; init later replaces the brightness one.
        LivescreenOnText.setValue(context.getString(R.string.bat_screen));
        LivescreenoffTimeText.setValue(context.getString(R.string.bat_rates_screen));
    }

    /**
     * 获取亮度等级索引值
     * @param brightness 亮度数字
     * @return 索引值
     */
    private int getLevelIndex(int brightness) {
        // Scans down for the bucket (levels[i-1], levels[i]] that holds brightness, e.g. 40 lies
        // in (25, 50] and gives 3, 100 gives 5, while 0, negatives and values above 100 fall
        // through to i == 0 and give 0.
        int flag = brightnesslevels.length - 1;
        for (int i = brightnesslevels.length - 1; i >= 0; i--) {
            if (i == 0) {//取最小值
                flag = i;
                break;
            } else if (brightness > brightnesslevels[i - 1] && brightness <= brightnesslevels[i]) {
                flag = i;
                break;
            }
        }
        return flag;
    }

    /**
     * 根据等级获取索引
     * @return 索引
     */
    private int getScreenOnIndex(int brightness) {
        // Only an exact match counts; any other value maps to 0, the default entry.
        for (int i = 0; i < brightnesslevels.length; i++) {
            if (brightness == brightnesslevels[i]) return i;
        }
        return 0;
    }

    /**
     * 获取休眠时间索引
     * @param time 时间
     * @return 索引
     */
    private int getScreenTimeIndex(int time) {
        // Exact match in seconds; an unlisted timeout such as 45 falls back to index 0, i.e. 15
        // seconds.
        for (int i = 0; i < timelevels.length; i++) {
            if (time == timelevels[i]) return i;
        }
        return 0;
    }

    /**
     * True only for the six preset percentages, 0 included.
     */
    private boolean isInSetting(int brightness){
        for(int i : brightnesslevels){
            if(i == brightness) return true;
        }
        return false;
    }

    /**
     * 初始化
     * @param model 省电模式实体
     */
    public void init(PowerModel model) {
        // With no saved model, automatic brightness is on and every other index is published from
        // its field; these are all 0 on a fresh instance, so each toggle shows on and sound shows
        // index 0.
        if (model == null) {
            autoScreenSwitch.setValue(true);
            //***屏幕***
            LivescreenOnIndex.setValue(screenOnIndex);
            LivescreenOnText.setValue(screenOnText[LivescreenOnIndex.getValue()]);
            //***息屏***
            LivescreenOffIndex.setValue(screenOffIndex);
            //***无线连接****
            LivewifiOnIndex.setValue(wifiOnIndex);
            LiveflowOnIndex.setValue(flowOnIndex);
            LivesoundIndex.setValue(soundIndex);
            LiveblueThoothIndex.setValue(blueThoothIndex);
            LivelocationIndex.setValue(locationIndex);
            LivetouchIndex.setValue(touchIndex);
        } else {
            //***屏幕***
            if (model.screentype == SCREEN_TYPE_BRIGHTNESS_AUTO) {//是否自动亮度调节
                autoScreenSwitch.setValue(true);
                LivescreenOnIndex.setValue(0);
                LivescreenOnText.setValue(screenOnText[LivescreenOnIndex.getValue()]);
                // A positive saved level is kept so that onAutoChecked(false) can restore it; a
                // level of 0 leaves the default of 50.
                if(model.screenLevel > 0){//记录当前值
                    brightnessManual = model.screenLevel;
                }
            } else {
                autoScreenSwitch.setValue(false);
                // A preset such as 75 gets its exact index and label, while a custom value such as
                // 40 gets its bucket index 3 (the 50% icon) but a label with the real number,
                // "亮度40%".
                if(isInSetting(model.screenLevel)) {//是预制值
                    LivescreenOnIndex.setValue(getScreenOnIndex(model.screenLevel));
                    LivescreenOnText.setValue(screenOnText[LivescreenOnIndex.getValue()]);
                    brightnessManual = model.screenLevel;
                } else {// 不是预制值
                    int index = getLevelIndex(model.screenLevel);
                    LivescreenOnIndex.setValue(index);
                    LivescreenOnText.setValue("亮度" + model.screenLevel + "%");
                    brightnessManual = model.screenLevel;
                }
                // This also puts the saved value on the bar; the assignment to brightnessManual
                // repeats what both branches above already did.
                ScreenSeekbar.setValue(brightnessManual = model.screenLevel); //最后用户设定值
            }
            //***息屏***
            LivescreenOffIndex.setValue(getScreenTimeIndex(model.autoCloseScreen));
            //***无线连接***
            LivewifiOnIndex.setValue((wifiOnIndex = (model.wifi ? 0 : 1)));
            // When SysUtil.isSimOK reports false, mobile data shows off whatever the model says.
            if (!SysUtil.isSimOK(context)) {
                flowOnIndex = 1;
            } else {//是否有sim卡
                flowOnIndex = (model.mobileFlow ? 0 : 1);
            }
            LiveflowOnIndex.setValue(flowOnIndex);
            // The model's sound value becomes the index directly, so it has to be 0, 1 or 2 to fit
            // the sound and soundtxt arrays.
            LivesoundIndex.setValue((soundIndex = model.sound));
            LiveblueThoothIndex.setValue((blueThoothIndex = (model.bluethooth ? 0 : 1)));
            LivelocationIndex.setValue((locationIndex = (model.location ? 0 : 1)));
            LivetouchIndex.setValue((touchIndex = (model.touch ? 0 : 1)));
        }
    }

    /**
     * Each toggle handler advances its index modulo its icon array, so the two-state toggles flip
     * between 0 and 1.
     */
    public void onAutoBluetooth() {
        blueThoothIndex = ++blueThoothIndex % blueThooth.length;
        LiveblueThoothIndex.setValue(blueThoothIndex);
    }

    /**
     * Only the label and bar follow the switch here, not autoScreenSwitch itself; turning it off
     * brings back the last fixed brightness.
     */
    public void onAutoChecked(boolean checked) {
        if (checked) {
            LivescreenOnText.setValue(screenOnText[0]);
        } else {
            LivescreenOnText.setValue("亮度" + brightnessManual + "%");
            ScreenSeekbar.setValue(brightnessManual);
        }
    }

    public void onAutoFlow() {
        flowOnIndex = ++flowOnIndex % flowOn.length;
        LiveflowOnIndex.setValue(flowOnIndex);
    }

    public void onAutoLocation() {
        locationIndex = ++locationIndex % location.length;
        LivelocationIndex.setValue(locationIndex);
    }

    public void onAutoScreen() {

        // Coming from automatic mode, counting starts at 0 so the first tap lands on 5%; otherwise
        // it starts from the bucket of the current fixed brightness.
        if(autoScreenSwitch.getValue())
            screenOnIndex = 0;
        else
            screenOnIndex = getLevelIndex(brightnessManual);

        // There is no step when the bar holds a custom value, so the first tap snaps it to its
        // bucket's preset: 40 gives index 3 and sets 50%, and the next tap, now on a preset, moves
        // to 75%.
        if(ScreenSeekbar == null || ScreenSeekbar.getValue() == null
                || isInSetting(ScreenSeekbar.getValue()) || (autoScreenSwitch.getValue())) {
            screenOnIndex++;
        }

        // Stepping past 100% (index 5 + 1 = 6) wraps to 0, which shows the default label and
        // leaves brightnessManual and the bar unchanged.
        screenOnIndex %= screenOn.length;
        LivescreenOnIndex.setValue(screenOnIndex);
        LivescreenOnText.setValue(screenOnText[LivescreenOnIndex.getValue()]);

        if(screenOnIndex != 0) {
            brightnessManual = brightnesslevels[LivescreenOnIndex.getValue()];
            ScreenSeekbar.setValue(brightnessManual);
        }

    }


    public void onAutoScreenTime() {
        // Starts from the published index rather than the field, so an index set by init is
        // respected; e.g. index 1 (30 s) moves to 2, which is 60 s.
        screenOffIndex = LivescreenOffIndex.getValue() + 1;
        screenOffIndex %= screenOffTime.length;
        LivescreenOffIndex.setValue(screenOffIndex);
        int sec = timelevels[screenOffIndex];
        if (sec > 0) {
            // Values of 60 seconds or more are shown in whole minutes through bat_screen_m, so 60
            // shows as 1 and 120 as 2; smaller values are shown in seconds through bat_screen_s.
            if (sec >= 60) {
                sec = sec / 60;
                LivescreenoffTimeText.setValue(String.format(context.getString(R.string.bat_screen_m), sec));
            } else {
                LivescreenoffTimeText.setValue(String.format(context.getString(R.string.bat_screen_s), sec));
            }
        }
    }

    public void onAutoSound() {
        soundIndex = ++soundIndex % sound.length;
        LivesoundIndex.setValue(soundIndex);
    }

    public void onAutoTouch() {
        touchIndex = ++touchIndex % touch.length;
        LivetouchIndex.setValue(touchIndex);
    }

    public void onAutoWifi() {
        wifiOnIndex = ++wifiOnIndex % wifiOn.length;
        LivewifiOnIndex.setValue(wifiOnIndex);
    }

    /**
     * 亮度SeekBar
     * @param progress
     */
    public void onBrightnessBarUpdated(int progress) {
        //不是自动亮度才刷新
        if (!autoScreenSwitch.getValue()) {
            // Only the bar, label and stored percentage follow the drag; the brightness icon index
            // is left as it was.
            ScreenSeekbar.setValue(progress);
            LivescreenOnText.setValue("亮度" + progress + "%");
            brightnessManual = progress;
        }
    }

    /**
     * 获取省电模式定义值
     * @param model
     * @return
     */
    public PowerModel onProcess(PowerModel model) {

        // A new model is tagged with the custom mode name; a model that is passed in is updated in
        // place and returned.
        if (model == null) {
            model = new PowerModel();
            model.models = "power_custom";
        }

        //****屏幕****
        int screenOnValue = brightnesslevels[LivescreenOnIndex.getValue()];
        model.screentype = autoScreenSwitch.getValue() ? SCREEN_TYPE_BRIGHTNESS_AUTO : SCREEN_TYPE_BRIGHTNESS_FIXED;
        // In automatic mode, screenLevel keeps whatever value the passed model already held.
        if (model.screentype != SCREEN_TYPE_BRIGHTNESS_AUTO) {
            model.screenLevel = ScreenSeekbar.getValue();//实际值
        }

        //****息屏****
        model.autoCloseScreen = timelevels[LivescreenOffIndex.getValue()];

        //****网络及其他开关****
        model.wifi = (LivewifiOnIndex.getValue() == 0);
        // As with wifi, each switch index of 0 becomes true and any other index becomes false.
        model.mobileFlow = LiveflowOnIndex.getValue() == 0;
        model.sound = LivesoundIndex.getValue();
        model.bluethooth = LiveblueThoothIndex.getValue() == 0;
        model.location = LivelocationIndex.getValue() == 0;
        model.touch = LivetouchIndex.getValue() == 0;
        return model;
    }

}
