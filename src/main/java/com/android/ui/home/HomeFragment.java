/*
 * Drives the battery home screen: it inflates a data-bound layout, waits for a BatteryService to
 * arrive through setService, then builds screen, Wi-Fi and system controllers in init and fills
 * the battery card in onRefreshUi. Quick-setting taps go to the controllers, and the state they
 * return is drawn back through the refresh helpers. initData re-reads every switch on resume and
 * whenever the system-switch receiver fires. The service may arrive before or after the view
 * exists, so setService stops while binding is null and onViewCreated calls it again. Controllers
 * stay null until init runs, so each tap handler that uses one checks it first.
 */
package com.android.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.android.battery.BatteryService;
import com.android.battery.R;
import com.android.battery.charge.entity.BatteryInfo;
import com.android.battery.charge.entity.BatteryStatus;
import com.android.battery.databinding.FragmentHomeBinding;
import com.android.common.logger.Logger;
import com.android.control.ScreenCtl;
import com.android.control.SysCtl;
import com.android.control.Usage;
import com.android.control.WifiCtl;
import com.android.ui.MainActivity3;
import com.android.ui.home.batteryinfo.BatteryInfoActivity;
import com.android.ui.home.checkpower.CheckPowerActivity;
import com.android.ui.home.deviceinfo.DeviceInfoActivity;
import com.android.ui.home.guard.GuardActivity;
import com.android.ui.home.saverpower.SaverPowerActivity;
import com.android.ui.home.usetime.SystemSwitchStateBroadcastReceiver;
import com.android.ui.home.usetime.UseTimeActivity;
import com.android.ui.savermodel.SaverModelActivity;
import com.android.ui.savermodel.power.Power;
import com.android.util.DateUtil;
import com.android.util.PermissionUtil;
import com.blankj.utilcode.util.Utils;
import com.tallalix.healthcontrol.external.HCManager;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.C_SystemInfoUtils;
import com.tallalix.sc.common.utils.VersionUtils;

import java.util.List;

public class HomeFragment extends Fragment
{
    private FragmentHomeBinding binding;
    private HomeViewModel homeViewModel;

    private BatteryService service;
    private ScreenCtl screenCtl;
    private WifiCtl wifiCtl;
    private SysCtl sysCtl;
    /**
     * Number of apps that Usage reports as high-power. It is recomputed in setService and
     * onResume, and onRefreshUi reads it to choose between the normal hint and the warning hint.
     */
    private int hightPowrcount = 0;
    /**
     * True while the scroll callback last reported the battery part rather than the news part;
     * onShowBattery only scrolls back when this is false.
     */
    private boolean bBatteryui = true;
    /**
     * Content height measured in onExpand. onShowNews scrolls by this amount, so it stays 0 until
     * the expand button has been used once.
     */
    private int newsHight = 0;

    /**
     * Lookup tables filled in init. screenImg maps a screen-off value to its icon, and soundImg
     * and soundTv map a sound state from 0 to 2 to its icon and label. A missing key returns null,
     * which throws when it is unboxed into a resource id.
     */
    private ArrayMap<Integer, Integer> screenImg = new ArrayMap<>();
    private ArrayMap<Integer, Integer> screenImgOn = new ArrayMap<>();
    private ArrayMap<Integer, Integer> soundImg = new ArrayMap<>();
    private ArrayMap<Integer, Integer> soundTv = new ArrayMap<>();

    private PermissionUtil permissionUtil;

    /**
     * 默认亮度, Auto为首项，后面为实际的屏幕亮度随着百分比分级，选择最接近的值
     */
    private int[] brightnesslevels = new int[] {0, 5, 25 ,50 ,75, 100};
    /**
     * Maps a brightness value to the index of the band in brightnesslevels that holds it, scanning
     * from the top: index i is chosen when levels[i-1] < l <= levels[i]. For l = 30 the scan
     * passes 75 and 50 and stops at i = 3 (25 < 30 <= 50), and l = 5 gives 1. Values of 0 or
     * below, and values above 100, match no band and fall through to 0, the auto slot.
     */
    private int getLevelIndex(int l) {
        int size = brightnesslevels.length - 1;
        int idx = brightnesslevels.length - 1;
        for (int i = size; i >= 0 ; i--) {
            if (i == 0) {
                idx = i;
                break;
            }

            if (l > brightnesslevels[i - 1] && l <= brightnesslevels[i]) {
                idx = i;
                break;
            }
        }

        return idx;
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so broadcasts can arrive whenever the
     * fragment exists, not only while it is visible.
     */
    private SystemSwitchStateBroadcastReceiver systemSwitchStateBroadcastReceiver;

    public HomeFragment()
    {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        systemSwitchStateBroadcastReceiver = new SystemSwitchStateBroadcastReceiver();
        // broadcastReceiveListener is set by a field initializer, so it already holds its listener
        // when onCreate runs, even though it is declared at the end of the class.
        systemSwitchStateBroadcastReceiver.registerSystemSwitchStateReceiver(getContext(), broadcastReceiveListener);

        Logger.i("fragment onCreate");
        // Activity result launchers have to be registered before the fragment is started, which is
        // why this happens in onCreate. The result is ignored, so a screen opened through this
        // launcher does not resume the action that asked for it.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // here, no request code
            }
        });

        // Handed to PermissionUtil, whose request methods the tap handlers below call when a check
        // fails.
        permissionUtil = new PermissionUtil(getContext());
        permissionUtil.setLauncher(launcher);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Scoped to this fragment, so the same HomeViewModel survives configuration changes for as
        // long as the fragment does.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        binding = FragmentHomeBinding.inflate(inflater);
        binding.setViewmodel(homeViewModel);
        // The layout receives both the view model and this fragment as variables, so its bindings
        // can read the LiveData fields and reach the public handlers.
        binding.setFragment(this);
        // With the view lifecycle as owner, bound LiveData stops updating views once the view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        Logger.i("fragment onCreateView");

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);


        Logger.i("fragment onViewCreated");
        initShowAds();
        // Finishes a setService call that arrived before the view existed and returned early.
        if (service != null)
            setService(service);
    }

    private void initShowAds() {
    }

    /**
     * Entry point for the battery service. It first does the work that needs no view: the
     * high-power app count and the current saver mode for the view model. init and onRefreshUi
     * need binding, so they wait for it.
     */
    public void setService(BatteryService service)
    {
        this.service = service;
        List<String> result = new Usage(getContext(), service).getHightPowerApp();
        if (result != null)
            hightPowrcount = result.size();
        // getPower runs before the current model is read, the same order that onResume uses.
        service.getPower();
        int index = Power.getCurrentModel();
        if (homeViewModel != null)
            homeViewModel.saverModelTextId.setValue(index);

        // init creates the controllers, and onRefreshUi needs hightPowrcount from above to be set
        // first.
        // Without a view, onViewCreated calls setService again to finish this.
        if (binding == null)
            return;
        init();
        onRefreshUi();
        // The battery/news scroll switching is only set up when VersionUtils.isOversea() is false.
        if (!VersionUtils.isOversea()) {
            initYouLiao();
        }
    }

    /**
     * Creates the three controllers and fills the icon tables, then draws each quick-setting from
     * the current system state. The tables are filled before the refresh calls that read them.
     * Brightness, screen-off time and touch are only read with the setting permission, and sound
     * only when isDoNotDisturb holds.
     */
    private void init()
    {
        screenCtl = new ScreenCtl(getContext());
        wifiCtl = new WifiCtl(getContext());
        sysCtl = new SysCtl(getContext(), service.getSecurityServiceManager());

        screenImgOn.put(0, R.mipmap.bat_screen_light_auto);//auto
        screenImgOn.put(5, R.mipmap.bat_screen_light);
        screenImgOn.put(25, R.mipmap.bat_screen_light_25);
        screenImgOn.put(50, R.mipmap.bat_screen_light_50);
        screenImgOn.put(75, R.mipmap.bat_screen_light_75);
        screenImgOn.put(100, R.mipmap.bat_screen_light_100);



        if (permissionUtil.hasSettingPermission())
        {
            int screen = screenCtl.getInitScreenBrightness();
            Logger.d("ccc screenImgOn ns:" + screen);
            try {
                refreshAutoScreen(screen);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Keys must match what ScreenCtl.getScreenOffTime and autoScreenOffTime return; any other
        // value has no icon.
        screenImg.put(15, R.mipmap.bat_img_screen_m_15);
        screenImg.put(30, R.mipmap.bat_img_screen_m_30);
        screenImg.put(60, R.mipmap.bat_img_screen_m);
        screenImg.put(120, R.mipmap.bat_img_screen_2m);
        screenImg.put(300, R.mipmap.bat_img_screen_5m);
        screenImg.put(600, R.mipmap.bat_img_screen_10m);
        screenImg.put(1800, R.mipmap.bat_img_screen_30m);

        if (permissionUtil.hasSettingPermission())
        {
            int screenOff = screenCtl.getScreenOffTime();

            // A value that is not in screenImg makes refreshAutoScreenTime throw when the null
            // icon is unboxed, and the catch leaves the old icon in place.
            try
            {
                screenImg.get(screenOff);
                refreshAutoScreenTime(screenOff);
            } catch (Exception e)
            {

            }
        }
        refreshWifi(wifiCtl.getWifiEnable());
        refreshBluetooth(sysCtl.getBluethooth());

        // Keys 0 to 2 are the sound states that refreshSound receives from initSound and
        // autoSound.
        soundImg.put(0, R.mipmap.bat_img_ding_off);
        soundImg.put(1, R.mipmap.bat_img_ding_vibrator);
        soundImg.put(2, R.mipmap.bat_img_ding);

        soundTv.put(0, R.string.bat_tv_ding_off);
        soundTv.put(1, R.string.bat_tv_ding_vibrator);
        soundTv.put(2, R.string.bat_tv_ding);

        if (permissionUtil.isDoNotDisturb())
            refreshSound(sysCtl.initSound());

        if(permissionUtil.hasSettingPermission()) {
            refreshAutoTouch(sysCtl.initTouch());
        }
        refreshLocation(sysCtl.isLocServiceEnable());

        // Without a SIM card the data button is drawn off and disabled, so it cannot be toggled.
        if (SysCtl.hasSimCard(getContext())) {
            refreshFlow(SysCtl.getMobileDataState(getContext()));
        } else {
            refreshFlow(false);
            binding.layoutExpand.btnDataTraffic.setEnabled(false);
        }

    }

    /**
     * Re-reads every quick-setting for onResume and for system-switch broadcasts, with the same
     * permission checks as init. It reuses the tables that init filled; the controller null checks
     * skip everything until init has run, since init creates the controllers and the tables
     * together.
     */
    private void initData() {
        if (permissionUtil.hasSettingPermission()
                && screenCtl != null)
        {
            int screen = screenCtl.getInitScreenBrightness();
            try {
                refreshAutoScreen(screen);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (permissionUtil.hasSettingPermission()
                && screenCtl != null)
        {
            int screenOff = screenCtl.getScreenOffTime();

            try
            {
                screenImg.get(screenOff);
                refreshAutoScreenTime(screenOff);
            } catch (Exception e)
            {

            }
        }

        if (wifiCtl != null)
            refreshWifi(wifiCtl.getWifiEnable());
        if (sysCtl != null) {
            refreshBluetooth(sysCtl.getBluethooth());
            if (permissionUtil.isDoNotDisturb())
                refreshSound(sysCtl.initSound());

            if (permissionUtil.hasSettingPermission()) {
                refreshAutoTouch(sysCtl.initTouch());
            }
            refreshLocation(sysCtl.isLocServiceEnable());

            if (SysCtl.hasSimCard(getContext())) {
                refreshFlow(SysCtl.getMobileDataState(getContext()));
            } else {
                refreshFlow(false);
                binding.layoutExpand.btnDataTraffic.setEnabled(false);
            }
        }
    }

    /**
     * Installs the scroll callback only when teen mode is off, the screen is not small and teen
     * phone support is absent. Otherwise the scroll layout gets no callback and bBatteryui stays
     * true.
     */
    private void initYouLiao() {
        if (!HCManager.getInstance().isTeenEnable(Utils.getApp()) && !C_SystemInfoUtils.isSmallScreen() && !HCManager.getInstance().isTeenPhoneSupport())
        {
            binding.sScroll.setChangeCallback(new NestedScrollLayout.ChangeCallback() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void callBack(boolean isNews) {
                    // The cast assumes the host is MainActivity3. The callback records which part
                    // is showing and tells the activity.
                    if (!isNews) {
                        bBatteryui = true;
                        ((MainActivity3) getActivity()).onShowBatteryIcon();
                    } else {
                        bBatteryui = false;
                        ((MainActivity3) getActivity()).onShowNews();
                    }

                }
            });
        }
    }

    /**
     * Stores the band index in the view model for the layout and writes the label: 0 means auto,
     * and any other value is printed as a number. For ns = 30 the index is 3 and the label is the
     * step string formatted with 30.
     */
    private void refreshAutoScreen(int ns)
    {
        int level = getLevelIndex(ns);
        homeViewModel.screenOnIndex.setValue(level);

        // update view
        if (ns == 0) {
            binding.layoutExpand.batTvScreenon.setText(getString(R.string.bat_screen_on_auto));
        } else {
            binding.layoutExpand.batTvScreenon.setText(String.format(getString(R.string.bat_screen_on_step), ns));
        }
    }

    /**
     * Throws NullPointerException when time is not a key of screenImg, since the null Integer is
     * unboxed.
     */
    private void refreshAutoScreenTime(int time)
    {
        binding.layoutExpand.btnRatesScreen.setImageResource(screenImg.get(time));
    }

    private void refreshAutoTouch(boolean autoTouch) {
        if (autoTouch) {
            binding.layoutExpand.btnTouch.setImageResource(R.mipmap.bat_img_touch_on);
        } else {
            binding.layoutExpand.btnTouch.setImageResource(R.mipmap.bat_img_touch);
        }
    }

    private void refreshBluetooth(boolean onoff)
    {
        if (onoff)
        {
            binding.layoutExpand.btnBlutooth.setImageResource(R.mipmap.bat_img_bt);
        } else
        {
            binding.layoutExpand.btnBlutooth.setImageResource(R.mipmap.bat_img_bt_off);
        }
    }

    private void refreshFlow(boolean onoff)
    {
        if (onoff)
        {
            binding.layoutExpand.btnDataTraffic.setImageResource(R.mipmap.bat_img_mobile);
        } else
        {
            binding.layoutExpand.btnDataTraffic.setImageResource(R.mipmap.bat_img_mobile_off);
        }
    }

    private void refreshLocation(boolean onoff)
    {
        if (onoff)
        {
            binding.layoutExpand.btnLocation.setImageResource(R.mipmap.bat_img_lcation);
        } else
        {
            binding.layoutExpand.btnLocation.setImageResource(R.mipmap.bat_img_lcation_off);
        }
    }

    /**
     * index must be 0, 1 or 2; any other value gets null from both tables and fails on unboxing.
     */
    private void refreshSound(int index)
    {
        binding.layoutExpand.batBtnSound.setImageResource(soundImg.get(index));
        binding.layoutExpand.tvSound.setText(soundTv.get(index));
    }

    private void refreshWifi(boolean isEnable)
    {
        if (isEnable)
        {
            binding.layoutExpand.btnWifi.setImageResource(R.mipmap.bat_img_wifi);
        } else
        {
            binding.layoutExpand.btnWifi.setImageResource(R.mipmap.bat_img_wifi_off);
        }
    }

    /**
     * ViewModelProvider(this) gets no creation extras from this fragment; HomeViewModel has a
     * no-argument constructor and needs none.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras()
    {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Logs the tap under its event name, then opens the detail screen; the next three handlers
     * follow the same pattern.
     */
    public void onBatteryInfo()
    {
        DataStatisticsManager.onEventObject(getContext(), "battery_button_1_c");
        startActivity(new Intent(getActivity(), BatteryInfoActivity.class));
    }

    public void onUsedTime()
    {
        DataStatisticsManager.onEventObject(getContext(), "battery_button_2_c");
        startActivity(new Intent(getActivity(), UseTimeActivity.class));
    }

    public void onDeviceInfo()
    {
        DataStatisticsManager.onEventObject(getContext(), "battery_button_3_c");
        startActivity(new Intent(getActivity(), DeviceInfoActivity.class));
    }

    public void onGuard()
    {
        DataStatisticsManager.onEventObject(getContext(), "battery_button_4_c");
        startActivity(new Intent(getActivity(), GuardActivity.class));
    }

    /**
     * Two permission gates run in order: the isDoNotDisturb check first, then the settings
     * permission. A failed gate only starts the request and returns, so the user has to tap again
     * after granting. onCheckPower and onSaverModel use the same two gates.
     */
    public void onSaverPower()
    {
        if(!permissionUtil.isDoNotDisturb())
        {
            permissionUtil.requestPermission();
            return ;
        }

        if(!permissionUtil.hasSettingPermission())
        {
            permissionUtil.requestSettingPermission();
            return ;
        }

        DataStatisticsManager.onEventObject(getContext(), "battery_button1_c");
        startActivity(new Intent(getActivity(), SaverPowerActivity.class));
    }

    public void onCheckPower()
    {
        if (!permissionUtil.isDoNotDisturb()) {
            permissionUtil.requestPermission();
            return ;
        }

        if (!permissionUtil.hasSettingPermission()) {
            permissionUtil.requestSettingPermission();
            return ;
        }
        DataStatisticsManager.onEventObject(getContext(), "battery_button3_c");
        startActivity(new Intent(getActivity(), CheckPowerActivity.class));
    }

    public void onSaverModel()
    {
        if(!permissionUtil.isDoNotDisturb())
        {
            permissionUtil.requestPermission();
            return;
        }

        if(!permissionUtil.hasSettingPermission())
        {
            permissionUtil.requestSettingPermission();
            return;
        }

        DataStatisticsManager.onEventObject(getContext(), "battery_button2_c");
        startActivity(new Intent(getActivity(), SaverModelActivity.class));
    }

    /**
     * Scrolls back only when the callback last reported news; when the battery part is already
     * shown it does nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onShowBattery() {
        if (bBatteryui == false) {
            binding.sScroll.scrollToBattery();

        }
    }

    /**
     * Scrolls by newsHight, the height measured in onExpand, which is 0 before the first expand.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onShowNews() {
        binding.sScroll.scrollNews(newsHight);
    }

    /**
     * The controller returns the new off time, which is drawn directly. Without the settings
     * permission the tap asks for it instead.
     */
    public void onAutoScreenTime()
    {
        if(permissionUtil.hasSettingPermission())
        {
            if (screenCtl == null)
                return;
            int ns = screenCtl.autoScreenOffTime();
            refreshAutoScreenTime(ns);
        }else{
            permissionUtil.requestSettingPermission();
        }
    }

    /**
     * autoScreenBrightness returns the brightness it switched to, and refreshAutoScreen turns that
     * value into the band index and the label.
     */
    public void onAutoScreen()
    {
        if(permissionUtil.hasSettingPermission())
        {
            if (screenCtl == null)
                return;
            int ns = screenCtl.autoScreenBrightness();
            refreshAutoScreen(ns);
        }else
        {
            permissionUtil.requestSettingPermission();
        }
    }

    public void onAutoWifi()
    {
        if (wifiCtl == null)
            return;
        boolean on = wifiCtl.autoSetEnable();
        refreshWifi(on);
    }

    public void onAutoBluetooth()
    {
        if (sysCtl == null)
            return;
        boolean on = sysCtl.autoBluethooth();
        refreshBluetooth(on);
    }

    /**
     * A result of 0 draws the icon off and 1 draws it on. Any other value makes the icon follow
     * the mobile data state read back from the system.
     */
    public void onAutoFlow() {
        if (sysCtl == null)
            return;
        int onoff = sysCtl.autoMoblieData();
        if (onoff == 0) {
            refreshFlow(false);
        } else if (onoff == 1) {
            refreshFlow(true);
        } else {
            refreshFlow(SysCtl.getMobileDataState(getContext()));
        }
    }

    /**
     * A result of 1 draws the icon on and 0 draws it off. Any other value re-reads whether the
     * location service is enabled.
     */
    public void onAutoLocation() {
        if (sysCtl == null)
            return;
        int onoff = sysCtl.autoLocation();
        if (onoff == 1) {
            refreshLocation(true);
        } else if (onoff == 0) {
            refreshLocation(false);
        } else {
            refreshLocation(sysCtl.isLocServiceEnable());
        }
    }

    /**
     * Sound changes need the isDoNotDisturb check to pass; otherwise the tap only requests the
     * permission. The returned state indexes the sound tables.
     */
    public void onAutoSound()
    {
        if (permissionUtil.isDoNotDisturb()) {
            if (sysCtl == null)
                return;
            int status = sysCtl.autoSound();
            refreshSound(status);
        } else {
            permissionUtil.requestPermission();
        }

    }

    public void onAutoTouch() {
        if (permissionUtil.hasSettingPermission()) {
            if (sysCtl == null)
                return;
            boolean on = sysCtl.autoTouch();
            refreshAutoTouch(on);
        } else {
            permissionUtil.requestSettingPermission();
        }
    }

    /**
     * Toggles the expand LiveData between GONE and VISIBLE and swaps the button icon;
     * HomeViewModel starts it as GONE. newsHight is measured again on both paths for onShowNews.
     */
    public void onExpand()
    {
        if (homeViewModel.expand.getValue() == View.GONE)
        {
            homeViewModel.expand.setValue(View.VISIBLE);
            binding.layoutExpand.batBtnExpand.setImageResource(R.mipmap.bat_img_expand_close);
            newsHight = unDisplayViewSize(binding.getRoot());
        } else
        {
            homeViewModel.expand.setValue(View.GONE);
            binding.layoutExpand.batBtnExpand
                    .setImageResource(R.mipmap.bat_img_expand_open);
            newsHight = unDisplayViewSize(binding.getRoot());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);

        // Redraws the battery card when the host shows this fragment again after hiding it.
        if (!hidden)
        {
            onRefreshUi();
        }
    }

    /**
     * Redraws the battery card from service.getInfo(). It returns without drawing when the
     * fragment is detached, when the view does not exist yet, before setService has run, or while
     * the service has no info.
     */
    public void onRefreshUi()
    {
        // requireContext throws when the fragment is not attached, and the views exist only after
        // onCreateView, so this check has to come first.
        if (!isAdded() || binding == null)
        {
            return;
        }

        Context context = requireContext();
        Resources resources = getResources();

        if (service == null)
        {
            return;
        }

        BatteryInfo battery = service.getInfo();
        if (battery == null)
        {
            return;
        }

        binding.battetyImg.setPercent((int) battery.value);
        binding.battetyImg.setLifeDelegate(1);

        // Three bands: 5 or less is red, above 5 and under 20 is yellow, and 20 or more is green.
        // A value of 12 takes the yellow branch.
        if (battery.value <= 5) {
            binding.btnBatteryOpt.setBackgroundResource(R.drawable.bat_main_btn_bg_red);
            binding.charingImg.setBackgroundResource(R.mipmap.bat_main_optisize);
        }else if(battery.value > 5 && battery.value <20){
            binding.btnBatteryOpt.setBackgroundResource(R.drawable.bat_main_btn_bg_yellow);
            binding.charingImg.setBackgroundResource(R.mipmap.bat_nust_optimise);
        }else{
            binding.btnBatteryOpt.setBackgroundResource(R.drawable.bat_main_btn_bg_green);
            binding.charingImg.setBackgroundResource(R.mipmap.bat_suggest_optimise_green);
        }

        // No high-power apps gives the normal hint. Otherwise the warning hint is formatted with
        // the count, so 3 apps puts 3 into the string.
        if(hightPowrcount == 0)
        {
            binding.batImgAbnomal.setBackgroundResource(R.mipmap.bat_main_abnormal);
            binding.batImgOptimizeBtn.setBackgroundResource(R.drawable.bat_main_btn_bg_blue_shallow);
            binding.batImgOptimizeBtn.setTextAppearance(context, R.style.ButtonBlueTheme);
            binding.batIvAbnomalHint.setText(R.string.bat_abnormal_flg);
            binding.batIvAbnomalHint.setTextColor(resources.getColor(R.color.bat_textcolor_shallow_hint));
        }else{
            binding.batImgAbnomal.setBackgroundResource(R.mipmap.bat_main_abnormal_hight);
            binding.batImgOptimizeBtn.setBackgroundResource(R.drawable.bat_main_btn_bg_red_shallow);
            binding.batImgOptimizeBtn.setTextAppearance(context, R.style.ButtonRedTheme);
            binding.batImgOptimizeBtn.setText(R.string.batterty_must_abnormal_btn);
            String hint = String.format(resources.getString(R.string.bat_abnormal_hight_hint), hightPowrcount);
            binding.batIvAbnomalHint.setText(hint);
            binding.batIvAbnomalHint.setTextColor(resources.getColor(R.color.bat_textcolor_warning));
        }

        // While charging, a value of 100 shows the full text and anything lower shows the
        // predicted time to full. When not charging, the text shows the predicted use time from
        // getBatterys().
        if (battery.status == BatteryStatus.Charge.CHARGING)
        {
            if (battery.value == 100)
            {
                String chargetime = resources.getString(R.string.bat_charge_full);
                binding.batTvChargeTime.setText(chargetime);
            } else
            {
                String charingtime = DateUtil.formatString(context, service.getCharingtime());
                String time = String.format(resources.getString(R.string.bat_charge_predict_full), charingtime);
                binding.batTvChargeTime.setText(time);
            }
        } else
        {
            String usedtime = DateUtil.formatString(context, service.getBatterys().getUseTime());
            String time = String.format(resources.getString(R.string.bat_charge_predict_time), usedtime);
            binding.batTvChargeTime.setText(time);
        }
    }

    /**
     * Settings may have changed while the screen was away, so resume re-reads the saver mode,
     * recounts high-power apps, re-reads every switch and redraws the card. Nothing happens until
     * setService has run.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        if (service != null)
        {
            service.getPower();
            int index = Power.getCurrentModel();
            homeViewModel.saverModelTextId.setValue(index);

            List<String> result = new Usage(getContext(), service).getHightPowerApp();
            if (result != null)
                hightPowrcount = result.size();

            initData();

            onRefreshUi();
        }
    }

    /**
     * Measures the view with no width or height limit and returns the height it wants, which is
     * the full content height, including parts that are off screen. The call replaces the view's
     * measured size until the next layout pass.
     */
    public int unDisplayViewSize(View view) {
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        int height2 = view.getMeasuredHeight();
        return height2;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        systemSwitchStateBroadcastReceiver.unregisterSystemSwitchStateReceiver(getContext());
    }

    /**
     * Any system-switch broadcast re-reads all quick-settings, not just the one that changed.
     */
    private SystemSwitchStateBroadcastReceiver.BroadcastReceiveListener broadcastReceiveListener = new SystemSwitchStateBroadcastReceiver.BroadcastReceiveListener()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            initData();
        }
    };
}
