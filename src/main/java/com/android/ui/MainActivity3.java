/*
 * Hosts the app's main screen: a bottom navigation bar over fragments that MyFragment creates,
 * attaches and switches. onCreate sets the layout and, above Android R, asks for Bluetooth
 * permissions; onResume then either shows the privacy dialog or calls initView, which does its
 * work only once. initView builds the HOME fragment, wires the navigation listeners and then calls
 * connectService, so the inherited mService is handed to the home fragment only after MyFragment
 * exists. Tab selection, whether tapped or set from code, goes through handleNavItemSelected,
 * which resets every tab icon before it highlights the chosen one.
 */
package com.android.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.App;
import com.android.battery.R;
import com.android.common.dialog.CommonDialog;
import com.android.common.logger.Logger;
import com.android.common.util.SharePreferenceUtil;
import com.android.res.Res;
import com.android.third.UMeng;
import com.android.ui.dialog.ProtocolDlg;
import com.blankj.utilcode.util.PermissionUtils;
import com.tallalix.healthcontrol.external.HCManager;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.C_SystemInfoUtils;
import com.tallalix.sc.common.utils.VersionUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class MainActivity3 extends BaseActivity {
    /**
     * Only set inside initView; stays null until privacy is accepted.
     */
    private BottomNavigationView navView;
    /**
     * Null until initView runs, and initView uses it as its run-once guard.
     */
    private MyFragment myFragment;
    private Stack<String>st=new Stack<>();
    /**
     * The list is filled only when BLUETOOTH_CONNECT is missing, and the request then asks for
     * both SCAN and CONNECT with request code 1. That code is what onRequestPermissionsResult
     * matches on. If CONNECT is already granted, nothing is requested, whatever the state of SCAN.
     */
    public static void getBluetoothPermissions(Activity context) {
        List<String> neededPermissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            neededPermissions.add(Manifest.permission.BLUETOOTH_SCAN);
        }
        if (!neededPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(
                    context,
                    new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT},
                    1
            );
        }
    }

    /**
     * Static bridge that lets the listener classes in this package reach the private handler.
     */
    public static boolean dispatchNavItemSelected(MainActivity3 self, MenuItem item) {
        return self.handleNavItemSelected(item);
    }

    /**
     * Called from the delayed Handler post in serviceConnected.
     */
    public static void dispatchServiceConnected(MainActivity3 self) {
        self.setServiceOnHome();
    }

    public static void dispatchNavItemReselected(MenuItem item) {
        // Reselecting an item does nothing.
    }

    /**
     * Runs on every onResume once privacy is accepted, but only the first call builds MyFragment,
     * registers the listeners and calls connectService.
     */
    private void initView() {
        if (myFragment != null) {
            return;
        }
        navView = (BottomNavigationView) findViewById(R.id.nav_view);
        // Overseas builds hide the whole bar, but the fragments are still built below.
        if (VersionUtils.isOversea()) {
            navView.setVisibility(View.GONE);
        }
        navView.setItemIconTintList(null);
        // Outside the battery build the settings item is removed, which is why resetToDefaultIcon
        // null-checks it.
        if (!Res.isBattery()) {
            navView.getMenu().removeItem(R.id.navigation_notifications);
        }

        if (Res.isBattery()) {
            // The callbacks are empty, so the outcome of this request is not acted on here.
            if (!XXPermissions.isGranted(this, new String[]{Manifest.permission.READ_PHONE_STATE})) {
                XXPermissions permissionX = XXPermissions.with(this);
                permissionX.permission(Manifest.permission.READ_PHONE_STATE);
                permissionX.request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> list, boolean b) {
                    }

                    @Override
                    public void onDenied(List<String> list, boolean b) {

                    }
                });

            }
        }
        // Constructing MyFragment first removes any fragments already attached to the activity, so
        // only the map's fragments are shown.
        myFragment = new MyFragment(this);
        myFragment.createFragment(MyFragment.HOME);
        myFragment.show(MyFragment.HOME);
        // Home starts selected, so it gets its enabled icon directly instead of going through
        // handleNavItemSelected.
        navView.getMenu().findItem(R.id.navigation_home).setIcon(R.mipmap.bat_main_home);
        Logger.d("fragment fragment end");
        // The bar's first child holds the item views in menu order: index 0 is home and index 1 is
        // dashboard.
        ViewGroup vgNav = (ViewGroup) navView.getChildAt(0);
        View vHome = vgNav.getChildAt(0).findViewById(R.id.navigation_home);
        // Long presses on the tabs are consumed.
        vHome.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        View vNews = vgNav.getChildAt(1).findViewById(R.id.navigation_dashboard);

        vNews.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });
        // In teen mode, on small screens or when teen phones are supported, both tab views and the
        // whole bar are hidden.
        if (HCManager.getInstance().isTeenEnable(this) || C_SystemInfoUtils.isSmallScreen() || HCManager.getInstance().isTeenPhoneSupport()) {
            vNews.setVisibility(View.GONE);
            vHome.setVisibility(View.GONE);
            navView.setVisibility(View.GONE);
        }
        navView.setOnItemSelectedListener(new NavItemSelectedHandler(this));
        navView.setOnItemReselectedListener(new NavItemReselectedHandler(0));
        Logger.d("activity fragment create end");
        // Runs after myFragment is assigned, so serviceConnected can find the home fragment.
        connectService();
    }

    private boolean isAgreePrivacy() {
        return SharePreferenceUtil.getBoolean("agree_privacy");
    }

    /**
     * Resets all icons first, so only the chosen item ends up with its enabled icon. Home and
     * dashboard both show the HOME fragment and differ only in whether it is switched to battery
     * or news. Returning true lets the bar mark the item selected; an unknown id returns false.
     */
    private boolean handleNavItemSelected(MenuItem item) {
        resetToDefaultIcon();
        int itemId = item.getItemId();
        if (itemId == R.id.navigation_home) {
            item.setIcon(R.mipmap.bat_main_home);
            myFragment.createFragment(MyFragment.HOME);
            myFragment.show(MyFragment.HOME);
            myFragment.getHomFragment(MyFragment.HOME).onShowBattery();
            return true;
        }
        if (itemId == R.id.navigation_dashboard) {
            item.setIcon(R.mipmap.bat_main_news_enable);
            myFragment.createFragment(MyFragment.HOME);
            myFragment.show(MyFragment.HOME);
            myFragment.getHomFragment(MyFragment.HOME).onShowNews();
            DataStatisticsManager.onEventObject(MainActivity3.this, "battery_news_c");
            return true;
        }
        if (itemId == R.id.navigation_notifications) {
            item.setIcon(R.mipmap.bat_main_setting_enable);
            myFragment.createFragment(MyFragment.SETTINGS);
            myFragment.show(MyFragment.SETTINGS);
            UMeng.getInstance().clickMoreEventCount("ChargeGuardClickCountEvent","ChargeGuardClickCount","click_settings");
            return true;
        }
        return false;
    }

    /**
     * Does nothing when initView has not run yet or the service is not bound; getHomFragment
     * creates HOME if it is missing.
     */
    private void setServiceOnHome() {
        if (myFragment != null) {
            if (mService != null) {
                myFragment.getHomFragment(MyFragment.HOME).setService(mService);
            }
        }
    }

    private void resetToDefaultIcon() {
        // Home's resting icon is its disabled variant; the selected variant is set in
        // handleNavItemSelected.
        navView.getMenu().findItem(R.id.navigation_home).setIcon(R.mipmap.bat_main_home_disable);
        navView.getMenu().findItem(R.id.navigation_dashboard).setIcon(R.mipmap.bat_main_news);
        // The settings item only exists in the battery build.
        if (Res.isBattery()) {
            MenuItem mi = navView.getMenu().findItem(R.id.navigation_notifications);
            if (mi != null) {
                mi.setIcon(R.mipmap.bat_main_setting);
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataStatisticsManager.onEventObject(MainActivity3.this, "battery_s");
        setContentView(R.layout.activity_main3);
        // The Bluetooth SCAN and CONNECT runtime permissions exist only above Android R.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            getBluetoothPermissions(this);
            if (PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_SCAN)) {
                PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // Only the first result is checked, which is BLUETOOTH_SCAN in the order
        // getBluetoothPermissions requests. An empty or denied result shows a toast, opens this
        // app's settings page and closes the activity.
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.bat_bluetooth_permission_set), Toast.LENGTH_SHORT)
                        .show();
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 0);
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the battery build asks for consent; other builds store the agreement silently and
        // go straight to initView.
        if (Res.isBattery()) {
            if (!isAgreePrivacy()) {
                showPricacy();
            } else {
                initView();
            }
        } else {
            setAgreePrivacy();
            initView();
        }
        System.out.println("cb activity onresume");
    }

    /**
     * setSelectedItemId fires the item-selected listener, so this takes the same path as tapping
     * the dashboard tab.
     */
    public void onScrollButtom() {

        navView.setSelectedItemId(R.id.navigation_dashboard);
    }

    public void onShowBatteryIcon() {

        navView.setSelectedItemId(R.id.navigation_home);
    }

    public void onShowNews() {
        DataStatisticsManager.onEventObject(MainActivity3.this, "battery_news_s");
        navView.setSelectedItemId(R.id.navigation_dashboard);
    }

    /**
     * Precondition: initView has run, because myFragment is only assigned there.
     */
    @Override
    public void powerChange() {
        myFragment.getHomFragment(MyFragment.HOME).onRefreshUi();
    }

    private void setAgreePrivacy() {
        SharePreferenceUtil.put("agree_privacy", true);
    }

    /**
     * Cancel closes the activity. OK stores the agreement, initializes battery state on the App,
     * then builds the view, so later resumes skip the dialog.
     */
    private void showPricacy() {
        new ProtocolDlg(this, new CommonDialog.Callback() {
            @Override
            public void onCancle() {
                finish();
            }

            @Override
            public void onOk() {
                setAgreePrivacy();
                ((App) getApplication()).initBattery();
                initView();
            }
        }).show();
    }

    @Override
    public void serviceConnected() {
        // Defers the hand-off by 50 ms on the thread that created the Handler.
        new Handler().postDelayed(() -> dispatchServiceConnected(this), 50);
    }
}
