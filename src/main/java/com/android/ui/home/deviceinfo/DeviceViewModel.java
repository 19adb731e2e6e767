/*
 * Holds the text the device-info layout binds to, one public MutableLiveData per row. The activity
 * calls init once with a Context and a {height, width} array. init reads boot time, uptime,
 * network, CPU, storage, memory and screen size from utility classes and formats each value into a
 * display string.
 */
package com.android.ui.home.deviceinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.battery.R;
import com.android.common.util.NetworkUtil;
import com.android.util.DateUtil;
import com.android.util.DeviceUtil;

public class DeviceViewModel extends ViewModel {

    public MutableLiveData<String> lasttime = new MutableLiveData<>();
    public MutableLiveData<String> runtime = new MutableLiveData<>();
    public MutableLiveData<String> nettype = new MutableLiveData<>();
    public MutableLiveData<String> ipaddr = new MutableLiveData<>();
    public MutableLiveData<String> subnet = new MutableLiveData<>();
    public MutableLiveData<String> cpu = new MutableLiveData<>();
    public MutableLiveData<String> cpucore = new MutableLiveData<>();
    public MutableLiveData<String> rom = new MutableLiveData<>();
    public MutableLiveData<String> freerom = new MutableLiveData<>();
    public MutableLiveData<String> ram = new MutableLiveData<>();
    public MutableLiveData<String> srceen = new MutableLiveData<>();


    /**
     * Builds uptime text from a minute count. result[0] is used as hours and result[1] is passed
     * through as the second number. For example, result[0] = 50 gives day 2 and hour 2 in the
     * three-part format. Exactly 24 hours is not above 24, so it falls to the hours-and-minutes
     * format.
     */
    @SuppressLint("StringFormatMatches")
    private String formatString(Context context, float temp) {
        String text = "";

        int result[] = DateUtil.convertDateTime(temp);
        if (result[0] == 0) {
            text = String.format(context.getString(R.string.bat_conver_time_two), result[1]);
        } else if (result[0] > 24) {
            int day = result[0] / 24;
            int hour = result[0] % 24;

            text = String.format(context.getString(R.string.bat_conver_time_three), day, hour,
                    result[1]);
        } else {
            text = String.format(context.getString(R.string.bat_conver_time_one), result[0],
                    result[1]);
        }

        return text;
    }

    private String getNetType(Context context) {
        String type = "UNKOWM";

        int state = NetworkUtil.getNetworkState(context);
        // Each line overwrites type only on its own match, so at most one applies. Any other state
        // keeps "UNKOWM".
        type = state == NetworkUtil.NETWORK_WIFI ? "WIFI" : type;
        type = state == NetworkUtil.NETWORK_2G ? "2G" : type;
        type = state == NetworkUtil.NETWORK_3G ? "3G" : type;
        type = state == NetworkUtil.NETWORK_4G ? "4G" : type;
        type = state == NetworkUtil.NETWORK_5G ? "5G" : type;
        return type;
    }


    public void init(Context context, int[] srceen) {
        lasttime.setValue(DateUtil.formatDateTime(DeviceUtil.getFirstTime()));
        // The division is integer math on milliseconds before the float conversion, so partial
        // minutes are dropped: 7,265,000 ms gives 7265 s, then 121 minutes.
        runtime.setValue(formatString(context, (SystemClock.elapsedRealtime() / 1000) / 60));
        nettype.setValue(getNetType(context));
        ipaddr.setValue(NetworkUtil.getIPAddress(context));
        subnet.setValue(NetworkUtil.getIPMask());

        // Only the text before the first comma is shown. A name without a comma is kept whole.
        String[] name = DeviceUtil.getCpuName().split(",");
        cpu.setValue(name[0]);
        cpucore.setValue(DeviceUtil.getCpuProcessors() + context.getString(R.string.bat_core));

        long[] storage = DeviceUtil.getRom();
        // Each storage value is divided by 1024 and rounded up, so 1500 becomes 1.46 and then 2GB.
        // A value of 0 shows 0GB.
        rom.setValue((int) Math.ceil((double) (storage[0]) / (double) (1024)) + "GB");
        freerom.setValue((int) Math.ceil((double) (storage[1]) / (double) (1024)) + "GB");

        ram.setValue((int) Math.ceil((float) (DeviceUtil.getRam(context)) / (float) (1024)) + "GB");

        // The order follows the caller's array, so a {2400, 1080} input shows "2400x1080".
        this.srceen.setValue(String.valueOf(srceen[0]) + "x" + String.valueOf(srceen[1]));

    }

}
