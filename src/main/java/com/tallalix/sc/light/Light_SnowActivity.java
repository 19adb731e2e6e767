/*
 * Start screen that links to the management screens: auto start, notifications, float windows,
 * lock screen, cleaning and permissions. onCreate asks for missing runtime permissions on API 23
 * and above, sets the layout, calls DelayKillSecurityCenterRemove with this instance's hash code,
 * and builds the views, hiding rows whose config switches are off. onClick maps each row id to an
 * activity start, some given by class name strings. onDestroy frees the icons, clears the handler
 * and calls DelayKillSecurityCenterAdd with the same hash code, unless the activity is being
 * recreated for a configuration change.
 */
package com.tallalix.sc.light;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.buried.utils.BS_WriteToSdcard;
import com.tallalix.sc.common.db.cleantask.CT_ConfigUtils;
import com.tallalix.sc.common.logs.SC_Log;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.C_GC_Util;
import com.tallalix.sc.common.utils.C_GlobalConfigUtils;
import com.tallalix.sc.common.utils.C_Server_Config_Util;
import com.tallalix.sc.light.la.LA_AutoRunManager;
import com.tallalix.sc.light.lf.LF_FloatManagerActivity;
import com.tallalix.sc.light.lockscreen.LF_LockScreenManagerActivity;
import com.tallalix.sc.light.push.LN_PushActivity;

import java.util.ArrayList;
import java.util.List;

public class Light_SnowActivity extends C_GlobalActivity implements View.OnClickListener {
    public TextView light_sonw_notification_all;
    public TextView light_sonw_notification_allwo;
    public ImageView boot_auto_icon;
    public ImageView light_notification_icon;
    public ImageView light_float_icon;
    private final int CHECK_PERMISSIONS_REQUEST = 10010;
    private String TAG = Light_SnowActivity.class.getSimpleName();
    private RelativeLayout light_notification;
    private RelativeLayout light_float_manager;
    private RelativeLayout boot_auto;
    private RelativeLayout light_permission;
    private RelativeLayout light_lock_screen_alert_window_manager;
    private RelativeLayout light_lock_kill_app;
    private RelativeLayout light_clean_task;
    /**
     * Message codes for mHandler; each writes msg.arg1 as text into its matching counter view.
     */
    private static final int MSG_WHAT_LOAD_ALLOW = 5;
    private static final int MSG_WHAT_LOAD_ALL = 6;
    public static int allow_boot = 0;
    public static int floatAllow = 0;
    /**
     * Static, so the count lives on across instances of this activity for as long as the process
     * runs, and it is never reset.
     */
    private static int clickCount = 0;
    /**
     * Null at first, so initView reads it from CT_ConfigUtils; only the value "1" keeps the clean
     * row visible.
     */
    private String showClean;

    /**
     * Created on the thread that builds the activity, so messages are handled on the main thread.
     * Returning false also runs the Handler's own handleMessage, which is empty for a plain
     * Handler.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_LOAD_ALLOW:
                    light_sonw_notification_allwo.setText(String.valueOf(msg.arg1));
                    break;
                case MSG_WHAT_LOAD_ALL:
                    light_sonw_notification_all.setText(String.valueOf(msg.arg1));
                    break;
            }
            return false;
        }
    });
    private BS_WriteToSdcard mBS_WriteToSdcard;
    /**
     * Taken once at construction, so the Remove call in onCreate and the Add call in onDestroy use
     * the same key.
     */
    private int mHashCode = this.hashCode();

    @TargetApi(23)
    private void checkPermissionForM() {
        String[] permArr = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        List<String> permList = new ArrayList<>();
        for (int i = 0, len = permArr.length; i < len; i++) {
            // Only permissions not yet granted are collected. For example, if phone state is
            // already granted, only storage is requested, and no request is made when both are
            // granted.
            if (checkSelfPermission(permArr[i]) != PackageManager.PERMISSION_GRANTED) {
                permList.add(permArr[i]);
            }
        }
        if (permList.size() > 0) {
            requestPermissions(permList.toArray(new String[permList.size()]), CHECK_PERMISSIONS_REQUEST);
        }
    }

    /**
     * 检测权限
     */
    private void checkSecurityPermissions() {
        // checkSelfPermission and requestPermissions need API 23, so below that no check is made.
        if (C_C_Util.isAndroidSdk_api_23_plus()) {
            checkPermissionForM();
        }
    }

    private void initView() {
        light_notification_icon = findViewById(R.id.light_notification_icon);
        light_float_icon = findViewById(R.id.light_float_icon);
        light_clean_task = findViewById(R.id.light_clean_task);
        light_clean_task.setOnClickListener(this);

        // Only loaded when still empty, so a value that is already set is not read again.
        if(TextUtils.isEmpty(showClean)){
            showClean = CT_ConfigUtils.getInstance((this)).getShowClean();
        }
        if(!"1".equals(showClean)){
            light_clean_task.setVisibility(View.GONE);
        }

        boot_auto = findViewById(R.id.light_boot_auto);
        // The click listener is still attached below, but a row set to GONE cannot be clicked.
        if (!C_GlobalConfigUtils.getInstance((this)).getShowAuto()){
            boot_auto.setVisibility(View.GONE);
        }
        light_notification = findViewById(R.id.light_notification);
        light_float_manager = findViewById(R.id.light_float_manager);
        boot_auto.setOnClickListener(this);
        light_notification.setOnClickListener(this);
        light_float_manager.setOnClickListener(this);

        findViewById(R.id.light_ll_main).setOnClickListener(this);
        findViewById(R.id.light_title_back).setOnClickListener(this);
        findViewById(R.id.light_garbage_app).setOnClickListener(this);
        light_permission = findViewById(R.id.light_permission);
        findViewById(R.id.light_permission).setOnClickListener(this);
        // The permission row is shown only when smart permission is supported.
        light_permission.setVisibility(C_C_Util.isSupportSmartPermission() ? View.VISIBLE : View.GONE);
        findViewById(R.id.light_virus_app).setOnClickListener(this);
        // The virus row is always hidden, so its click branch cannot be reached from this layout.
        findViewById(R.id.light_virus_app).setVisibility(View.GONE);
        SC_Log.logII("virus onOff:" + C_Server_Config_Util.getSecurityNetSPOnOff(mContext, "security_virus_on_off", true));
        light_lock_screen_alert_window_manager = findViewById(R.id.light_lock_screen_alert_window_manager);
        // The lock screen row and the kill app row each take their visibility from their own
        // CT_ConfigUtils switch.
        light_lock_screen_alert_window_manager.setVisibility(CT_ConfigUtils.getInstance(mContext).getLockScreenBlockState() ? View.VISIBLE : View.GONE);
        light_lock_screen_alert_window_manager.setOnClickListener(this);
        light_lock_kill_app = findViewById(R.id.light_lock_kill_app);
        light_lock_kill_app.setVisibility(CT_ConfigUtils.getInstance(mContext).getScreenKillOnOff() ? View.VISIBLE : View.GONE);
        light_lock_kill_app.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // One intent serves every branch, and each branch sets its own target.
        Intent intent = new Intent();
        int i = view.getId();
        if (i == R.id.light_boot_auto) {
            intent.setClass(Light_SnowActivity.this, LA_AutoRunManager.class);
            startActivity(intent);

        } else if (i == R.id.light_notification) {
            intent.setClass(Light_SnowActivity.this, LN_PushActivity.class);
            startActivity(intent);

        } else if (i == R.id.light_float_manager) {
            intent.setClass(Light_SnowActivity.this, LF_FloatManagerActivity.class);
            startActivity(intent);

        } else if (i == R.id.light_lock_screen_alert_window_manager) {
            intent.setClass(Light_SnowActivity.this, LF_LockScreenManagerActivity.class);
            startActivity(intent);

        } else if (i == R.id.light_lock_kill_app) {
            // Targets given by class name string are resolved at run time; if no such activity
            // exists, startActivity throws ActivityNotFoundException, which only the light_ll_main
            // branch catches.
            intent.setClassName(Light_SnowActivity.this, "com.tallalix.sc.clean.task.CT_Settings");
            startActivity(intent);

        } else if (i == R.id.light_title_back) {
            finish();

        } else if (i == R.id.light_clean_task || i == R.id.light_garbage_app) {
            intent.setClassName(Light_SnowActivity.this, "com.tallalix.sc.clean.task.CT_MainActivity");
            startActivity(intent);
        } else if (i == R.id.light_virus_app) {
            intent.setClassName(Light_SnowActivity.this, "com.tallalix.sc.clean.task.vrius.CT_ScannerActivity");
            startActivity(intent);
        } else if (i == R.id.light_permission) {
            intent.setComponent(new ComponentName(this, "com.tallalix.sc.smart.permission.SmartPermission_MainActivity"));
            // Only the permission screen is started with FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else if (i == R.id.light_ll_main) {
            try {
                // Taps 1 to 20 do nothing; from the 21st tap on, every tap opens the settings
                // screen, since the count is never reset.
                clickCount++;
                if(clickCount > 20){
                    intent.setComponent(new ComponentName(this.getPackageName(), "com.obtezo.security.lite.SC_SettingActivity"));
                    startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView; the permission request is asynchronous, and its result
        // arrives in onRequestPermissionsResult.
        checkSecurityPermissions();
        setContentView(R.layout.light_snow_layout);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mBS_WriteToSdcard = BS_WriteToSdcard.getInstance(getApplicationContext());
        mBS_WriteToSdcard.DelayKillSecurityCenterRemove(mHashCode);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        C_GC_Util.releaseImageViewMemory(boot_auto_icon);
        C_GC_Util.releaseImageViewMemory(light_notification_icon);
        C_GC_Util.releaseImageViewMemory(light_float_icon, true);
        // Pending messages are dropped and the handler is cleared so that no message writes to
        // views after destroy.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        // isChangingConfigurations is true on a rotation, for example; then Add is skipped, and
        // the new instance calls Remove with its own hash code.
        if(!isChangingConfigurations()) {
            mBS_WriteToSdcard.DelayKillSecurityCenterAdd(mHashCode);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only this screen's own request code is handled; results for any other code are ignored.
        switch (requestCode) {
            case CHECK_PERMISSIONS_REQUEST:
                ArrayList<String> deniedList = new ArrayList<>();
                // grantResults is matched to permissions by index; an interrupted request gives
                // empty arrays and so an empty denied list.
                for (int i = 0, len = permissions.length; i < len; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedList.add(permissions[i]);
                    }
                }

                String needPermissionDoc = C_C_Util.getPermissionGroupNameByPermissionName(deniedList, this);
                // A dialog is shown only when the helper returns text for the denied permissions.
                if (!TextUtils.isEmpty(needPermissionDoc)) {
                    C_C_Util.showDialog(needPermissionDoc, this);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
