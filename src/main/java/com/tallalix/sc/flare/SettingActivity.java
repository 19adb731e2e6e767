/*
 * Lets the user choose how often the flare popup may appear, and tells other code whether it may
 * show now and which ad slots are on. A static table maps each radio button id to minutes, with
 * INTERVAL_CLOSE meaning off. onCreate checks the button for the stored interval and writes the
 * interval back on each change. canShowFlarePop reads that stored interval together with the
 * overlay permission and the last show time. The ad switches read a JSON config stored under
 * common_config_flare_ad_config, and the title-bar menu opens FlareAdSettingActivity.
 */
package com.tallalix.sc.flare;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.android.ui.home.guard.SwitchClickListener;
import com.ixvirex.libbase.utils.ConfigSwitchUtils;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.C_SystemInfoUtils;
import com.tallalix.sc.common.utils.CommonApplication;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.view.CustomPopWindow;
import com.tallalix.sc.flare.databinding.LfActivitySettingBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends C_GlobalActivity {

    /**
     * Preference key holding the chosen interval in minutes, or INTERVAL_CLOSE when the popup is
     * off.
     */
    public static final String KEY_FLARE_NOTICE_INTERVAL = "flare_notice_interval";
    private static final String KEY_FLARE_NOTICE_ID = "flare_notice_id";
    public static final String KEY_FLARE_POP_SHOW_TIME = "key_flare_pop_show_time";
    public static final String KEY_FLARE_POP_RECORD_TIME = "key_flare_pop_record_time";
    /**
     * Stored intervals below this many minutes disable the popup in canShowFlarePop.
     */
    public static final int INTERVAL_MIN = 10;//10分钟
    /**
     * Sentinel minutes value for the off choice, far above the largest real interval of 1440.
     */
    public static final int INTERVAL_CLOSE = 10000;

    /**
     * Maps each radio button id to its interval in minutes. The values are unique, so
     * getInterValId can map a minute count back to exactly one id.
     */
    private static HashMap<Integer,Integer> hashMap = new HashMap<>();

    static {
        hashMap.put(R.id.time_10m,10);
        hashMap.put(R.id.time_30m,30);
        hashMap.put(R.id.time_1h,60);
        hashMap.put(R.id.time_2h,120);
        hashMap.put(R.id.time_3h,180);
        hashMap.put(R.id.time_4h,240);
        hashMap.put(R.id.time_5h,300);
        hashMap.put(R.id.time_6h,360);
        hashMap.put(R.id.time_7h,420);
        hashMap.put(R.id.time_8h,480);
        hashMap.put(R.id.time_9h,540);
        hashMap.put(R.id.time_10h,600);
        hashMap.put(R.id.time_11h,660);
        hashMap.put(R.id.time_12h,720);
        hashMap.put(R.id.time_13h,780);
        hashMap.put(R.id.time_14h,840);
        hashMap.put(R.id.time_15h,900);
        hashMap.put(R.id.time_16h,960);
        hashMap.put(R.id.time_17h,1020);
        hashMap.put(R.id.time_18h,1080);
        hashMap.put(R.id.time_19h,1140);
        hashMap.put(R.id.time_20h,1200);
        hashMap.put(R.id.time_21h,1260);
        hashMap.put(R.id.time_22h,1320);
        hashMap.put(R.id.time_23h,1380);
        hashMap.put(R.id.time_24h,1440);
        hashMap.put(R.id.time_close, INTERVAL_CLOSE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LfActivitySettingBinding binding = DataBindingUtil.setContentView(this, R.layout.lf_activity_setting);
        binding.back.setOnClickListener(new SwitchClickListener(this, 3));
        // Checking before the listener is attached keeps this initial selection from being written
        // back to the preferences.
        binding.radioGroup.check(getInterValId(CommonSharedP.get(this, KEY_FLARE_NOTICE_INTERVAL, getDefaultInterval())));
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            CommonSharedP.set(SettingActivity.this, KEY_FLARE_NOTICE_ID, checkedId);
            // Stores minutes through getInterval; for example, checking time_2h stores 120.
            CommonSharedP.set(SettingActivity.this, KEY_FLARE_NOTICE_INTERVAL, getInterval(checkedId));
        });
        binding.titleBarMore.setOnClickListener(new ButtonActionClickListener(this, 1));

        Set<Map.Entry<Integer, Integer>> entries = hashMap.entrySet();
        for (Map.Entry<Integer, Integer> entry : entries) {
            // The off sentinel is tested first because 10000 would otherwise pass the hour test
            // below.
            if (entry.getValue() == INTERVAL_CLOSE) {
                RadioButton button = findViewById(entry.getKey());
                button.setText(R.string.lf_no_notice);
            }else if (entry.getValue() >= 60) {
                RadioButton button = findViewById(entry.getKey());
                // Minutes become whole hours; for example, 180 / 60 gives 3.
                button.setText(String.format(getString(R.string.lf_notice_hour),
                        entry.getValue() / 60));
            }else if (entry.getValue() < 60) {
                RadioButton button = findViewById(entry.getKey());
                button.setText(String.format(getString(R.string.lf_notice_minute), entry.getValue()));
            }
        }

        binding.more.setOnClickListener(new FlareActionClickListener(binding, 0));
    }

    /**
     * Returns the minutes for a radio id, or INTERVAL_CLOSE for an id missing from the table.
     */
    private int getInterval(int checkId) {
        if(hashMap.get(checkId) != null)
            return hashMap.get(checkId);

        return INTERVAL_CLOSE;
    }

    /**
     * Linear search for the id whose minutes match. An unknown stored value, such as 45, selects
     * time_close.
     */
    private int getInterValId(int intervalMinute) {
        Set<Map.Entry<Integer, Integer>> entries = hashMap.entrySet();
        for (Map.Entry<Integer,Integer> entry : entries) {
            if (entry.getValue() == intervalMinute) {
                return entry.getKey();
            }
        }
        return R.id.time_close;
    }

    /**
     * Reads the remote default as a string and accepts it only if it is one of the table's values:
     * "240" gives 240, while "45" or unparsable text keeps 180. Small screens always get
     * INTERVAL_CLOSE, overriding the config.
     */
    public static int getDefaultInterval() {
        int defaultTime = 180;
        try {
            int i = Integer.parseInt(CommonSharedP.get(CommonApplication.getContext(), "common_config_flare_pop_interval", "180"));
            if (hashMap.containsValue(i))
                defaultTime = i;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (C_SystemInfoUtils.isSmallScreen()) {
            defaultTime = INTERVAL_CLOSE;
        }

        return defaultTime;
    }

    /**
     * Returns true only when four things hold: overlay permission is granted, flare is supported,
     * the interval is at least INTERVAL_MIN and not off, and more than that interval has passed
     * since the stored show time.
     */
    public static boolean canShowFlarePop() {
        if (!Settings.canDrawOverlays(CommonApplication.getContext())) {
            return false;
        }
        if (!C_C_Util.isSupportFlare()) {
            return false;
        }

        int interval = CommonSharedP.get(CommonApplication.getContext(),
                KEY_FLARE_NOTICE_INTERVAL, getDefaultInterval());
        if (interval == INTERVAL_CLOSE || interval < INTERVAL_MIN) {
            return false;
        }

        long recordTime = CommonSharedP.get(CommonApplication.getContext(), KEY_FLARE_POP_SHOW_TIME, 0L);
        // With no stored time, the current time is saved and false is returned, so the first popup
        // waits one full interval.
        if (recordTime == 0) {
            CommonSharedP.set(CommonApplication.getContext(), KEY_FLARE_POP_SHOW_TIME, System.currentTimeMillis());
            return false;
        }

        // Minutes convert to milliseconds; for example, 180 gives 10,800,000. The largest table
        // value, 1440, gives 86,400,000, well inside int range. Math.abs also counts a stored time
        // in the future as elapsed.
        if (Math.abs(recordTime - System.currentTimeMillis()) > (interval * 60 * 1000)) {
            return true;
        }

        return false;
    }

    /**
     * Global flag for flare ads from ConfigSwitchUtils. Banner and splash need it on as well as
     * their own key.
     */
    private static boolean getAdSwitch() {
        return ConfigSwitchUtils.isSwitchOn(ConfigSwitchUtils.SwitchType.FLARE_ADS);
    }

    public static boolean getBannerSwitch() {
        return getAdSwitch() && getAdSwitch("banner");
    }

    public static boolean getSplashSwitch() {
        return getAdSwitch() && getAdSwitch("splash");
    }

    public static boolean getUmBannerSwitch() {
        // Unlike banner and splash, this ignores the global flare-ads flag.
        return getAdSwitch("umbanner");
    }

    /**
     * True only when the stored JSON has key equal to 1. An empty config, malformed JSON, a
     * missing key or any other number gives false. For {"banner":1,"splash":0}, the banner key
     * reads on and splash reads off.
     */
    private static boolean getAdSwitch(String key) {
        String adConfig = CommonSharedP.get(CommonApplication.getContext(), "common_config_flare_ad_config", "");
        if (TextUtils.isEmpty(adConfig)) {
            return false;
        }

        int anInt1;
        try {
            JSONObject jsonObject = new JSONObject(adConfig);
            anInt1 = jsonObject.getInt(key);
        } catch (JSONException e) {
            anInt1 = 0;
        }
        if (anInt1 == 1) {
            return true;
        }

        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports the interval in effect when the screen stops, falling back to the default if
        // none was stored.
        DataStatisticsManager.onEventObject(this,
                "privacy_settingtime_c",
                "SettingTipsTime",
                String.valueOf(CommonSharedP.get(this, KEY_FLARE_NOTICE_INTERVAL, getDefaultInterval())));
    }

    /**
     * Reveals the 4h to 24h choices and the off choice, then hides the more button; INVISIBLE
     * keeps its space in the layout.
     */
    public static void showMoreIntervals(LfActivitySettingBinding binding,View view) {
        binding.time4h.setVisibility(View.VISIBLE);
        binding.time5h.setVisibility(View.VISIBLE);
        binding.time6h.setVisibility(View.VISIBLE);
        binding.time7h.setVisibility(View.VISIBLE);
        binding.time8h.setVisibility(View.VISIBLE);
        binding.time9h.setVisibility(View.VISIBLE);
        binding.time10h.setVisibility(View.VISIBLE);
        binding.time11h.setVisibility(View.VISIBLE);
        binding.time12h.setVisibility(View.VISIBLE);
        binding.time13h.setVisibility(View.VISIBLE);
        binding.time14h.setVisibility(View.VISIBLE);
        binding.time15h.setVisibility(View.VISIBLE);
        binding.time16h.setVisibility(View.VISIBLE);
        binding.time17h.setVisibility(View.VISIBLE);
        binding.time18h.setVisibility(View.VISIBLE);
        binding.time19h.setVisibility(View.VISIBLE);
        binding.time20h.setVisibility(View.VISIBLE);
        binding.time21h.setVisibility(View.VISIBLE);
        binding.time22h.setVisibility(View.VISIBLE);
        binding.time23h.setVisibility(View.VISIBLE);
        binding.time24h.setVisibility(View.VISIBLE);
        binding.timeClose.setVisibility(View.VISIBLE);
        binding.more.setVisibility(View.INVISIBLE);
    }

    public static void onBackClick(SettingActivity settingActivity, View v) {
        settingActivity.finish();
    }

    /**
     * Static bridge that ButtonActionClickListener type 1 uses to reach the private popup method.
     */
    public static void onTitleBarMoreClick(SettingActivity settingActivity, View v) {
        settingActivity.onPopupButtonClick(v);
    }

    /**
     * The popup is passed in so it can be dismissed after FlareAdSettingActivity starts.
     */
    public static void onAdSettingClick(SettingActivity settingActivity, CustomPopWindow customPopWindow, View v) {
        settingActivity.startActivity(new Intent(settingActivity, FlareAdSettingActivity.class));
        customPopWindow.dissmiss();
    }

    private void onPopupButtonClick(View view) {
        final View contentView =  LayoutInflater.from(this).inflate(R.layout.lf_flare_ads_set_menu, null);

        final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .create()
                .showAsDropDown(view, 0, 13);
        TextView mAdSet = contentView.findViewById(R.id.lf_flare_ad_setting);

        // Type 1 of ComponentClickListener routes this tap to onAdSettingClick with this activity
        // and the popup.
        mAdSet.setOnClickListener(new ComponentClickListener(1, this, popWindow));
    }
}
