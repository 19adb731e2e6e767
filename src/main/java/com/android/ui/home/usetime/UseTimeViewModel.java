/*
 * Turns battery service data into text estimates of how long each usage scenario can run, exposed
 * as LiveData for the layout. init must be called after the service connects. It computes the
 * remaining charge, divides it by each HardwarePower scenario total to get hours, converts hours
 * to minutes and formats them through DateUtil.convertDateTime and string resources.
 */
package com.android.ui.home.usetime;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.battery.BatteryService;
import com.android.battery.R;
import com.android.battery.charge.Batterys;
import com.android.battery.charge.entity.BatteryInfo;
import com.android.util.DateUtil;

import java.util.Map;

public class UseTimeViewModel extends AndroidViewModel {

    private Context context;

    private HardwarePower hardwarePower;

    //各场景可用时间
    public MutableLiveData<String> idleTime = new MutableLiveData<>();
    public MutableLiveData<String> videoTime = new MutableLiveData<>();
    public MutableLiveData<String> gamesTime = new MutableLiveData<>();
    public MutableLiveData<String> phoneTime = new MutableLiveData<>();
    public MutableLiveData<String> musicTime = new MutableLiveData<>();
    public MutableLiveData<String> readTime = new MutableLiveData<>();
    public MutableLiveData<String> cameraTime = new MutableLiveData<>();

    private BatteryService service;

    public UseTimeViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
    }

    /**
     * The float argument is a count of minutes. Index 0 of DateUtil's result is used as hours and
     * index 1 as minutes. Zero hours gives the minutes-only form, more than 24 gives days, hours
     * and minutes, and up to 24 gives hours and minutes. For example, 25 hours 0 minutes is shown
     * as 1, 1, 0.
     */
    @SuppressLint("StringFormatMatches")
    private String formatString(Context context, float localizedString) {
        String result;
        int [] hourMin = DateUtil.convertDateTime(localizedString);
        if (hourMin[0] == 0) {
            result = String.format(context.getString(R.string.bat_conver_time_two),
                    hourMin[1]);
        } else if (hourMin[0] > 24){
            result = String.format(context.getString(R.string.bat_conver_time_three),
                    (hourMin[0] / 24), (hourMin[0] % 24), hourMin[1]);
        } else {
            result = String.format(context.getString(R.string.bat_conver_time_one),
                    hourMin[0], hourMin[1]);
        }
        return result;
    }

    private void initHardPower() {
        Map<String, Double> lists = new ArrayMap<>();

    }

    public void init(BatteryService service) {
        this.service = service;
        // Each early return leaves every LiveData value as it was, which is null before the first
        // successful call.
        if (service == null) return;
        BatteryInfo mInfo = service.getInfo();
        if (mInfo == null) return;
        hardwarePower = new HardwarePower(context);
        Batterys batterys = service.getBatterys();
        if (batterys == null) return;
        //最后电量
        double last = batterys.getBatteryCapacity() * mInfo.value / 100.0;
        float idle = batterys.getIdleUseTime();
        //单位分钟
        idleTime.setValue(formatString(context, (idle * 60f)));
        // The division is in double, so there is no integer truncation. With 2000.0 remaining,
        // 2000 / 470 ≈ 4.26 hours, or about 255 minutes.
        float videItem = (float) (last / hardwarePower.getVidePower());
        videoTime.setValue(formatString(context, (videItem * 60f)));
        float gameItem = (float) (last / hardwarePower.getGamePower());
        gamesTime.setValue(formatString(context, (gameItem * 60f)));
        float phoneItem = (float) (last / hardwarePower.getPhonePower());
        phoneTime.setValue(formatString(context, (phoneItem * 60f)));
        float audioItem = (float) (last / hardwarePower.getAudioPower());
        musicTime.setValue(formatString(context, (audioItem * 60f)));
        float reaItem = (float) (last / hardwarePower.getReaePower());
        readTime.setValue(formatString(context, (reaItem * 60f)));
        float cameraItem = (float) (last / hardwarePower.getCameraPower());
        cameraTime.setValue(formatString(context, (cameraItem * 60f)));
    }
}
