/*
 * Holds the home screen's UI state as LiveData for the data-bound layout: the expand state,
 * whether a back button shows, the current saver mode and the brightness band, plus fixed resource
 * tables.
 */
package com.android.ui.home;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.battery.R;
import com.android.res.Res;
import com.android.util.PermissionUtil;

public class HomeViewModel extends ViewModel
{
    private PermissionUtil permissionUtil;

    public MutableLiveData<Integer> expand = new MutableLiveData<>();
    public MutableLiveData<Boolean> showBack = new MutableLiveData<>();

    public Integer[] ModelText = new Integer[]{R.string.bat_saver_model_src_title, R.string.bat_saver_model_diy_title,
            R.string.bat_saver_model_power_title, R.string.bat_saver_model_long_title, R.string.bat_saver_model_sleep_title};

    public MutableLiveData<Integer> saverModelTextId = new MutableLiveData<>();

    /**
     * One icon for each band index that HomeFragment.getLevelIndex returns, from 0 (auto) to 5.
     */
    public Integer[] screenOn = new Integer[]{R.mipmap.bat_screen_light_auto, R.mipmap.bat_screen_light, R.mipmap.bat_screen_light_25, R.mipmap.bat_screen_light_50, R.mipmap.bat_screen_light_75, R.mipmap.bat_screen_light_100};

    public MutableLiveData<Integer> screenOnIndex = new MutableLiveData<>();

    public HomeViewModel()
    {
        expand.setValue(View.GONE);
        screenOnIndex.setValue(0);

        // showBack is false when Res.isBattery() holds and true otherwise.
        if (Res.isBattery())
            showBack.setValue(Boolean.FALSE);
        else
            showBack.setValue(Boolean.TRUE);


    }
}
