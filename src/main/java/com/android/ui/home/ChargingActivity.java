/*
 * Full-screen charging screen that can show over the lock screen, with the battery level and
 * charge phase, then a clock layout. The static startActivity opens it only when the user
 * agreement is accepted, the charging_guard preference and the system animation config allow it,
 * no instance is cached, and the foreground is the lock screen or a launcher. Once
 * serviceConnected is called, initData fills in the battery text and, at once or after 2 seconds,
 * switches to the clock layout or closes the screen. It closes when power is disconnected, on an
 * upward swipe, or through stopActivity. Cache holds the live instance so later starts and stops
 * find it.
 */
package com.android.ui.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.android.battery.Cache;
import com.android.battery.R;
import com.android.battery.charge.ExportedReceiverRegistrar;
import com.android.battery.charge.entity.BatteryInfo;
import com.android.battery.charge.entity.BatteryStatus;
import com.android.battery.databinding.ActivityChargingBindingImpl;
import com.android.common.util.SharePreferenceUtil;
import com.android.ui.BaseActivity;
import com.android.util.DateUtil;
import com.android.util.DeviceUtil;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.C_SystemInfoUtils;

import org.json.JSONObject;

public class ChargingActivity extends BaseActivity {
    public ActivityChargingBindingImpl binding;
    private Context mContext;
    private Handler mHandler;
    private float touchStartY = 0f;
    private float touchEndY = 0f;
    /**
     * Minimum upward swipe, in the pixel units of MotionEvent.getY, that closes the screen.
     */
    private static final int distance = 80;
    private Runnable runnable;
    private boolean adshow = false;
    /**
     * Set once a swipe has triggered finish, so later touch events are consumed and finish is not
     * called again.
     */
    private boolean finished = false;

    /**
     * ACTION_TIME_TICK arrives once a minute, so this keeps the clock text current while the
     * activity is not finishing.
     */
    private BroadcastReceiver mTimeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction()) && !isFinishing()) {
                updateDateAndTimeText();
            }
        }
    };

    /**
     * Closes the screen as soon as the charger is unplugged; every other action is ignored.
     */
    private BroadcastReceiver batteryBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                switch (action) {

                    case Intent.ACTION_POWER_DISCONNECTED:
                        finish();
                        break;

                    default:
                        break;
                }
            }
        }
    };

    // Reads the system config that tells whether the charge animation is shown.
    public static boolean getChargeAnimationState() {
        // Any failure gives false: an empty or unreadable file, JSON that does not parse, or a
        // missing or non-boolean key. So a device without this config never starts the screen from
        // startActivity.
        String content = FileIOUtils.readFile2String("/system/etc/charge_animation_config");
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                boolean isShowChargeAnimation = jsonObject.getBoolean("isShowChargeAnimation");
                return isShowChargeAnimation;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private void initShowAds() {
    }

    /**
     * Hides the navigation bar in immersive mode by setting systemUiVisibility on the window's
     * layout params and writing them back.
     */
    private void hideBottomNav(Activity mActivity) {
        Window window = mActivity.getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;

        window.setAttributes(layoutParams);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mContext = this;
        BarUtils.transparentStatusBar(this);
        DataStatisticsManager.onEventObject(mContext, "charge_s");
        // Passing 0 for both animations makes the screen appear with no transition; onDestroy does
        // the same on exit.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        hideBottomNav(this);
        // The lock-screen flag is added before the content is set, together with the hidden
        // navigation bar, so the first frame already draws over the keyguard.
        setShowLock();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charging);
        registerTimeTick();
        // Without an accepted agreement, mHandler stays null and no service is connected, so
        // initData never runs and the battery views stay empty.
        if (C_UserAgreement.isAgreed()) {
            Cache.getInstance().setChargingActivity(this);
            mHandler = new Handler(getMainLooper());
            // The clock layout starts hidden; showCharging makes it visible later and hides the
            // plus layout.
            binding.batIncludeCharging.batLlCharing.setVisibility(View.GONE);
            connectService();
        }

        IntentFilter closeFilter = new IntentFilter();
        closeFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Both receivers are registered only on API 26 and up, and onDestroy unregisters them
        // under the same check, so older devices register and unregister nothing.
        if (Build.VERSION.SDK_INT >= 26) {
            ExportedReceiverRegistrar.register(ChargingActivity.this.getApplicationContext(), batteryBroadcastReceiver,
                    closeFilter);

        }
        initShowAds();
    }

    private void setShowLock() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    /**
     * Fills the battery text, then schedules the choice between the clock layout and closing. The
     * runnable reads charging_guard again when it runs, with the same default as startActivity:
     * true only on a screen that is not small and cannot turn off the charge animation. When the
     * preference is off it closes through the cached instance.
     */
    private void initData() {
        this.showChargePlus();
        this.runnable = new Runnable() {
            @Override
            public void run() {
                if (SharePreferenceUtil.getBoolean("charging_guard",
                        !C_SystemInfoUtils.isSmallScreen() && !C_SystemInfoUtils.isSupportCloseChargeAnimation())) {
                    showCharging();
                } else {
                    stopActivity(ChargingActivity.this);
                }
            }
        };
        // With the system animation enabled, the battery view stays up for 2000 ms before the
        // runnable runs; otherwise the runnable is posted at once.
        if (getChargeAnimationState()) {
            mHandler.postDelayed(runnable, 2000);
        } else {
            mHandler.post(runnable);
        }
        binding.batIncludePlus.batLlPlus.setVisibility(View.VISIBLE);
    }

    /**
     * True for any package on a fixed list of home-screen packages. Otherwise true when the
     * lowercased name contains "launcher", so "com.example.MyLauncher" becomes
     * "com.example.mylauncher" and matches.
     */
    private static boolean isHome(Context context) {
        String packageName = C_C_Util.getTopActivityPackageName(context);
        if ("com.DDU.launcher".equals(packageName)) {
            return true;
        }
        if (TextUtils.equals(packageName, "com.tallalix.home")) {
            return true;
        } else if (TextUtils.equals(packageName, "com.DDU.launcher")) {
            return true;
        } else if (TextUtils.equals(packageName, "com.tallalix.freemelite")) {
            return true;
        } else if (TextUtils.equals(packageName, "com.tallalix.freemelite.odm")) {
            return true;
        } else if (TextUtils.equals(packageName, "com.tallalix.freemelite.big.odm")) {
            return true;
        } else if (TextUtils.equals(packageName, "com.tallalix.biglauncher")) {
            return true;
        } else if (TextUtils.equals(packageName, "com.freemelite.biglauncher")) {
            return true;
        } else if (TextUtils.equals(packageName, "com.tallalix.childmode")) {
            return true;
        }

        return packageName.toLowerCase().contains("launcher");
    }

    @Override
    public void onDestroy() {
        overridePendingTransition(0, 0);
        // Clears the cache only if it still points at this instance, so a newer instance that
        // replaced it stays registered.
        if (Cache.getInstance().getChargingActivity() == this) {
            Cache.getInstance().setChargingActivity(null);
        }
        super.onDestroy();
        // runnable is set only in initData, where mHandler is also set. Removing it stops a
        // pending switch from touching views after destroy.
        if (runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
        // Only an animation whose view is visible was started in onResume, so only those are
        // stopped here.
        if (binding.batIncludePlus.batSvgaCharging.getVisibility() == View.VISIBLE) {
            binding.batIncludePlus.batSvgaCharging.stopAnimation(binding.batIncludePlus.batSvgaCharging.getClearsAfterStop());
        }
        if (binding.batIncludeCharging.batSvgaCharging.getVisibility() == View.VISIBLE) {
            binding.batIncludeCharging.batSvgaCharging.stopAnimation(binding.batIncludeCharging.batSvgaCharging.getClearsAfterStop());
        }

        // The receiver is unregistered from the application context because it was registered
        // there. Setting the field to null keeps a second pass from unregistering it again.
        if (batteryBroadcastReceiver != null && Build.VERSION.SDK_INT >= 26) {
            getApplicationContext().unregisterReceiver(batteryBroadcastReceiver);
            batteryBroadcastReceiver = null;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            getApplicationContext().unregisterReceiver(mTimeTickReceiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only visible animations; onResume restarts the same ones, so the two methods must
        // test the same views.
        if (binding.batIncludePlus.batSvgaCharging.getVisibility() == View.VISIBLE) {
            binding.batIncludePlus.batSvgaCharging.pauseAnimation();
        }
        if (binding.batIncludeCharging.batSvgaCharging.getVisibility() == View.VISIBLE) {
            binding.batIncludeCharging.batSvgaCharging.pauseAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.batIncludePlus.batSvgaCharging.getVisibility() == View.VISIBLE) {
            binding.batIncludePlus.batSvgaCharging.startAnimation();
        }
        if (binding.batIncludeCharging.batSvgaCharging.getVisibility() == View.VISIBLE) {
            binding.batIncludeCharging.batSvgaCharging.startAnimation();
        }
    }

    private void registerTimeTick() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        if (Build.VERSION.SDK_INT >= 26) {
            ExportedReceiverRegistrar.register(getApplicationContext(), mTimeTickReceiver, filter);
        }
    }

    /**
     * Builds the date text from the first two "-" separated parts of formatDate, then appends the
     * weekday name. DateUtil.getWeek is treated as 1-based, so a code of 1 picks the first entry
     * of the comma-separated bat_weeks string. Any exception, such as a code out of range, leaves
     * the previous text unchanged.
     */
    private void updateDateAndTimeText() {
        try {
            String formatTime = DateUtil.formatTime(System.currentTimeMillis());
            String yearMonth = DateUtil.formatDate(System.currentTimeMillis());
            int code = DateUtil.getWeek();
            String[] split = yearMonth.split("-");
            String date1 = String.format(getString(R.string.bat_date), split[0], split[1]);
            String[] array = getString(R.string.bat_weeks).split(",");
            String dayOfWeek = array[code - 1];
            String result = String.format(getString(R.string.bat_week), dayOfWeek);
            date1 = date1 + " " + result;
            binding.batIncludeCharging.batTvCurrentTime.setText(formatTime);
            binding.batIncludeCharging.batTvCurrentDate.setText(date1);
        } catch (Exception e) {

        }

    }

    /**
     * Returns at once until mService exists. While charging, the phase comes from the level: above
     * 0 up to 80 gives fast, above 80 and below 95 gives cyclic, and anything else gives trickle.
     * For example 80 shows fast, 94.5 shows "94" with cyclic, and 95 or 0 shows trickle.
     */
    private void showChargePlus() {
        if (mService == null) {
            return;
        }
        BatteryInfo info = mService.getInfo();
        // The level is cut to an int for display, so 57.9 is shown as "57".
        binding.batIncludePlus.batTvChargingLevel.setText(String.valueOf((int) info.value));
        if (info.status == BatteryStatus.Charge.CHARGING) {
            if (info.value > 0 && info.value <= 80) {
                binding.batIncludePlus.batTvChargingStatus.setText(R.string.bat_charging_fast);
            } else if (info.value > 80 && info.value < 95) {
                binding.batIncludePlus.batTvChargingStatus.setText(R.string.bat_charging_cyclic);
            } else {
                binding.batIncludePlus.batTvChargingStatus.setText(R.string.bat_charging_trickle);
            }

        } else if (info.status == BatteryStatus.Charge.FULL) {
            binding.batIncludePlus.batTvChargingStatus.setText(R.string.bat_charge_full);
        } else {
            binding.batIncludePlus.batTvChargingStatus.setText(R.string.battery_uncharg);
        }
        // The clock layout gets the same level and phase as the plus layout, so both stay in step
        // whichever one is visible.
        binding.batIncludeCharging.batTvChargingLevel.setText(String.valueOf((int) info.value));
        if (info.status == BatteryStatus.Charge.CHARGING) {
            if (info.value > 0 && info.value <= 80) {
                binding.batIncludeCharging.batTvChargingStatus.setText(R.string.bat_charging_fast);
            } else if (info.value > 80 && info.value < 95) {
                binding.batIncludeCharging.batTvChargingStatus.setText(R.string.bat_charging_cyclic);
            } else {
                binding.batIncludeCharging.batTvChargingStatus.setText(R.string.bat_charging_trickle);
            }
            String time = DateUtil.formatString(this, mService.getCharingtime());
            String chargefull = getString(R.string.bat_charge_predict_full);
            String fullHint = String.format(chargefull, time);
        } else if (info.status == BatteryStatus.Charge.FULL) {
            binding.batIncludeCharging.batTvChargingStatus.setText(R.string.bat_charge_full);
        } else {
            binding.batIncludeCharging.batTvChargingStatus.setText(R.string.battery_uncharg);
        }
    }

    /**
     * Swaps the battery layout for the clock layout and fills the clock at once rather than
     * waiting for the next minute tick.
     */
    private void showCharging() {
        binding.batIncludePlus.batLlPlus.setVisibility(View.GONE);
        binding.batIncludeCharging.batLlCharing.setVisibility(View.VISIBLE);
        updateDateAndTimeText();
        loadNativeAds();
    }

    private void loadNativeAds() {
    }

    public static void startActivity(Context context) {
        boolean showChargeAnimation;
        // The default for charging_guard is true only when the screen is not small and the device
        // cannot turn off its charge animation; a stored value overrides it.
        showChargeAnimation = SharePreferenceUtil.getBoolean("charging_guard",
                !C_SystemInfoUtils.isSmallScreen() && !C_SystemInfoUtils.isSupportCloseChargeAnimation());
        if (C_UserAgreement.isAgreed() && showChargeAnimation) {
            if (getChargeAnimationState()) {
                // A non-null cache means an instance is already open, so a second one is not
                // started.
                if (Cache.getInstance().getChargingActivity() == null) {
                    Intent intent = new Intent(context, ChargingActivity.class);
                    // NEW_TASK is needed because the context may not be an activity, and starting
                    // an activity from such a context requires it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Only shown over the lock screen or a launcher
                    if (DeviceUtil.isLockScreen(context) || isHome(context)) {
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Finishes the cached instance if it is not already finishing and clears the cache. When
     * nothing is cached this does nothing.
     */
    public static void stopActivity(Context context) {
        Activity activity = Cache.getInstance().getChargingActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            Cache.getInstance().setChargingActivity(null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (finished)
            return true;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartY = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (finished)
                return true;
            // If no ACTION_DOWN was recorded, the start is still 0, so the first move's y becomes
            // the start point.
            if (touchStartY == 0f) {
                touchStartY = event.getY();
            }
            touchEndY = event.getY();
            // Swiping up far enough closes the screen
            if (touchEndY < touchStartY && (int) Math.abs(touchStartY - touchEndY) >= distance) {
                finished = true;
                finish();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void powerChange() {
        this.showChargePlus();
    }

    @Override
    public void serviceConnected() {
        this.initData();
    }

}
