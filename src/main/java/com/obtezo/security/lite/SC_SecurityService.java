/*
 * Runs as a long-lived foreground service that reacts to screen, time-tick, package and alarm
 * broadcasts with process kills, popups, notices and scheduled virus and rubbish scans. onCreate
 * starts the foreground notification and sets serviceInstance before anything else reads it. It
 * then registers every receiver, each behind an API 26 check, and starts background jobs that
 * migrate stored server config and seed defaults. onStartCommand dispatches "operation" extras and
 * arms exact alarms from the saved "H:mm" settings; each alarm's receiver re-arms itself for the
 * next day. Receivers, worker threads and messageHandler share fields such as serviceInstance,
 * screenKillIntent, requestCode, screenOffAlarmDisabled, lastLowMemoryKillTime, alarmHour and
 * alarmMinute, and onDestroy unregisters the receivers under the same API 26 check.
 */
package com.obtezo.security.lite;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.UserHandle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.common.Launcher;
import app.dispatch.ActionRunnable;

import com.android.control.Operation;
import com.android.control.SysCtl;
import com.android.util.DateUtil;
import com.android.util.DeviceUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.ddu.security.R;
import com.ixvirex.libbase.utils.ConfigSwitchUtils;
import com.tallalix.healthcontrol.external.HCManager;
import com.tallalix.sc.clean.task.CT_Dialog;
import com.tallalix.sc.clean.task.utils.CT_GetInstalledPackageList;
import com.tallalix.sc.clean.task.utils.CT_InstallNewCleanTaskUtils;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.data.C_ServerResponse;
import com.tallalix.sc.common.db.cleantask.CT_ConfigUtils;
import com.tallalix.sc.common.db.uninstall.app.UI_UninstallAppUtils;
import com.tallalix.sc.common.logs.L_Log;
import com.tallalix.sc.common.logs.SC_Log;
import com.tallalix.sc.common.logs.SP_Log;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.C_ApkManagerUtils;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.C_Common_Notification_For_M;
import com.tallalix.sc.common.utils.C_GlobalConfigUtils;
import com.tallalix.sc.common.utils.C_Server_Config_Util;
import com.tallalix.sc.common.utils.C_SystemInfoUtils;
import com.tallalix.sc.common.utils.C_Thread_Manager;
import com.tallalix.sc.common.utils.CommonAppopsUtils;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.CommonStatistic;
import com.tallalix.sc.common.utils.CommonThreadPool;
import com.tallalix.sc.common.utils.VersionUtils;
import com.tallalix.sc.common.utils.httpManager.HttpURLs;
import com.tallalix.sc.common.utils.log.CommonLog;
import com.tallalix.sc.flare.SettingActivity;
import com.tallalix.sc.flare.notification.FlareNotificationActivity;
import com.tallalix.sc.light.Light_SaveConfigDataFromNet;
import com.tallalix.sc.light.Light_Utils;
import com.tallalix.sc.light.la.LA_IFiltIntentUtilsV2;
import com.tallalix.sc.light.lf.LF_ReflectionUtils;
import com.tallalix.sc.light.lockscreen.LS_Model;
import com.tallalix.sc.smart.permission.utils.SmartPermission_Network_Data;
import com.tallalix.sc.smart.permission.utils.SmartPermission_addOrInitAllApp;
import com.tallalix.updateself.update.UpdateMonitor;
import com.google.gson.Gson;
import com.trustlook.sdk.cloudscan.CloudScanClient;
import com.trustlook.sdk.data.Region;
import com.obtezo.security.lite.activity.RubbishDayListToken;
import com.obtezo.security.lite.activity.VirusDayListToken;
import com.obtezo.security.lite.receiver.SC_AppAddRemoveReplaceReceiver_UI;
import com.obtezo.security.lite.receiver.SC_GrantPermissionNetReceiver;
import com.obtezo.security.lite.receiver.SC_ServerConfigFromNetReceiver;
import com.obtezo.security.lite.workmanager.NoticeWorker;

import bean.ScanTimeSetting;
import screen.ScreenOffHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import store.AlarmScheduler;
import store.AutoRubbishScanConfig;
import store.AutoVirusScanConfig;
import store.SearchBoxAllowedManager;
import store.SearchBoxAllowedTask;
import store.SecurityScoreUtils;
import store.VirusBaseUpdateCallback;

import app.autosize.FlarePopupTask;
import app.autosize.LowMemoryKillTask;

import org.json.JSONException;
import org.json.JSONObject;

import pelmelix.common.creator.ManagerCreatorC;
import pelmelix.common.module.update.UpdateManager;
import pelmelix.fg.creator.ManagerCreatorF;
import pelmelix.fg.module.cleanV2.CleanManager;

/**
 * Implements ApkStateCallBack, so once onCreate hands this instance to C_ApkManagerUtils, package
 * add, remove and change events arrive in onPackageAddedOrRemoved and onPackageChanged until
 * onDestroy calls onUnRegister.
 */
@SuppressWarnings("deprecation")
public class SC_SecurityService extends Service implements C_ApkManagerUtils.ApkStateCallBack {
    public static final int defaultZero = 0;
    /**
     * Null until onCreate assigns this. The receivers, worker runnables and static helpers use it
     * as their Context, and each receiver is registered only after the assignment.
     */
    public SC_SecurityService serviceInstance = null;
    public String timeFormatPattern = "yyyy-MM-dd HH:mm:ss.SSS";

    {
        new SimpleDateFormat(timeFormatPattern, Locale.CHINA);
    }

    /**
     * Holds the latest pending broadcast for the delayed screen-off kill. screenOffKillReceiver
     * creates it, and screenOnReceiver cancels it when the screen comes back on before the 3
     * second delay has passed.
     */
    public PendingIntent screenKillIntent = null;
    /**
     * Fetched lazily by whichever screen receiver first needs it, then reused for arming and
     * cancelling the kill alarm.
     */
    public AlarmManager alarmManager = null;
    /**
     * Advanced before each screen-off kill alarm so that every PendingIntent gets a fresh request
     * code instead of reusing an earlier one; it wraps to 0 once it reaches Integer.MAX_VALUE.
     */
    public int requestCode = 98555;
    /**
     * Zero means no time tick has been handled yet. The timeTickReceiver worker sets it on the
     * first tick and resets it whenever a low-memory kill is posted or the clock moves backwards.
     */
    public long lastLowMemoryKillTime = 0L;
    /**
     * Set to true by the "com.cleantask.screen_off_alarm" broadcast and cleared on screen off when
     * the screen-on setting is "1" and first init is done. On screen on, the one-time clean-task
     * tip notification is posted only while it is true.
     */
    public boolean screenOffAlarmDisabled = false;
    public SC_AppAddRemoveReplaceReceiver_UI appChangeReceiver = null;
    /**
     * Cached pool that grows on demand; it runs onCreate's background jobs, the time-tick check
     * and LowMemoryKillTask, so none of them blocks the main thread.
     */
    public ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * Uses the no-argument Handler constructor, so it is bound to the looper of the thread that
     * constructs the service, which is the main thread. onDestroy clears every message and
     * runnable queued on it.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dispatches on msg.what; any code without a case here falls to default and is
            // ignored.
            switch (msg.what) {
                // Sent by the time-tick worker at most about once every 20 minutes; the kill
                // itself runs on executorService and not on the handler thread.
                case 92000:
                    SC_Log.logII("mTimeChangeReceiver LowMemoryKill step 6");
                    executorService.execute(new LowMemoryKillTask(SC_SecurityService.this));
                    break;
                // Runs the default task-list kill directly on the handler thread with
                // serviceInstance as the Context.
                case 92001:
                    CT_Utils.killDefaultTaskList(serviceInstance, null, false, false, true);
                    break;
                // Queued by onStartCommand for operation 5201 with a 300 ms delay; the bundle
                // carries the target package name and whether it is to be filtered.
                case 92005: {
                    String packageName = msg.getData().getString("packageName");
                    boolean isFilter = msg.getData().getBoolean("isFilter");
                    // The state is applied only when V2 support is reported; otherwise the request
                    // is logged as an error and dropped.
                    if (LA_IFiltIntentUtilsV2.getInstance().isSupportV2()) {
                        LA_IFiltIntentUtilsV2.getInstance().setAppState(serviceInstance, packageName, isFilter);
                    } else {
                        L_Log.logE("C_SC_Service_Communication.LIGHT_SET_STATE_AUTO is not support set packageName = " + packageName);
                    }
                }
                break;
                // Re-posts the request as message 92003 on this same handler with no delay.
                case 92006:
                    messageHandler.sendEmptyMessageDelayed(92003, 0);
                    break;
                // Decides whether to open FlareNotificationActivity; nothing opens if the top
                // activity name contains either of the two names checked below.
                case 92009: {
                    String topName = C_C_Util.getTopActivityName(SC_SecurityService.this);
                    String topPNName = C_C_Util.getTopActivityPackageName(SC_SecurityService.this);
                    if (topName.contains("AdroiWifiConnectNoticeActivity") || topName.contains("DialogDetailActivity")) {
                        return;
                    }
                    final String from = msg.getData().getString("from_res");
                    final Intent intent = new Intent(SC_SecurityService.this, FlareNotificationActivity.class);
                    intent.putExtra("from", from);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A "home" request opens the activity only when one of the three listed
                    // packages is on top, and then only after 2 seconds. Any other top package
                    // ends the case with no activity; any other "from_res" value opens it at once.
                    if ("home".equals(from)) {
                        if (topPNName.equals("com.tallalix.freemelite.odm") || topPNName.equals("com.tallalix.freemelite.big.odm") || topPNName.equals("com.DDU.launcher")) {
                            // Posted on messageHandler, so onDestroy's removeCallbacksAndMessages
                            // cancels the launch if the service ends within the 2 second delay.
                            messageHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(intent);
                                }
                            }, 2000);
                        } else {
                            break;
                        }
                    } else {
                        startActivity(intent);
                    }
                }
                break;
                default:
                    break;
            }
        }
    };
    /**
     * Fetched lazily by getTopActivityComponent, which is synchronized so two receivers cannot
     * both fetch it at the same moment.
     */
    public ActivityManager activityManager = null;
    /**
     * Written by parseAlarmTimeMillis; 0 means the last parsed text gave no time, and
     * onStartCommand then arms no alarm.
     */
    public long nextAlarmTime;
    /**
     * Fires on "alarm_intent_action", which onStartCommand or scheduleDailyAlarm arms as a
     * one-shot exact alarm. While the virus-scan switch is on, it decides whether a virus scan is
     * due now and then re-arms itself for the next day.
     */
    public BroadcastReceiver autoVirusScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action.equals("alarm_intent_action")) {
                    boolean bool = CommonSharedP.get(context, "key_auto_scan_virus_switch", false);
                    // With the switch off, the receiver does nothing at all, so the next day's
                    // alarm is not re-armed either.
                    if (bool) {

                        // A lazily created shared instance; this receiver only ever sets its
                        // needScan to true and never clears it, and clearDayList keeps whatever
                        // the last alarm loaded.
                        if (AutoVirusScanConfig.instance == null) {
                            AutoVirusScanConfig.instance = new AutoVirusScanConfig();
                        }
                        Context mContext = context;
                        AutoVirusScanConfig autoVirusScanConfig = AutoVirusScanConfig.instance;

                        //init ScanDay config
                        String clearday = CommonSharedP.get(Utils.getApp(), "clear_day", "");
                        // "clear_day" holds a JSON list of ScanTimeSetting, which replaces the
                        // days of the last alarm. When it is empty, the list keeps them.
                        boolean isClearDayExist = !TextUtils.isEmpty(clearday);
                        if (isClearDayExist) {
                            Gson gson = new Gson();
                            autoVirusScanConfig.clearDayList.clear();
                            autoVirusScanConfig.clearDayList.addAll((Collection<ScanTimeSetting>) gson.fromJson(clearday, new VirusDayListToken().getType()));
                        }
                        // is_time holds only when this saved text equals DateUtil.formatTime of
                        // the current moment exactly, so both must use the same text form, for
                        // example "09:30" against "09:30".
                        String times = CommonSharedP.get(Utils.getApp(), "save_settings_time", "");
                        // For example, Monday gives 2 and (2 + 5) % 7 = 0 picks the first entry,
                        // while Sunday gives 1 and (1 + 5) % 7 = 6 picks the last, so scan_weeks
                        // must hold seven comma-separated names.
                        int now_week1 = DateUtil.getWeek();
                        String[] weeksList = Utils.getApp().getString(R.string.scan_weeks).split(",");
                        // DateUtil.getWeek counts from Sunday (1); scan_weeks lists the days from
                        // Monday, as the settings screen names them.
                        String today = weeksList[(now_week1 + 5) % 7];
                        String time = DateUtil.formatTime(System.currentTimeMillis());
                        CommonLog.d("AutoClearVirus", "initVirusScan: settingTime =  " + times + "---weekday = " + today + "---time = " + time);
                        ArrayList<ScanTimeSetting> mClearDayList = (ArrayList<ScanTimeSetting>) autoVirusScanConfig.clearDayList;
                        ScanTimeSetting h;
                        // Any enabled entry whose dayName equals today sets needScan while the
                        // time matches. The single & evaluates all three tests and never
                        // short-circuits.
                        for (int i = 0; i < mClearDayList.size(); i++) {
                            h = mClearDayList.get(i);

                            boolean is_day = today.equals(h.dayName);
                            boolean is_time = time.equals(times);
                            boolean isok = h.enabled;
                            isok = is_day & isok & is_time;
                            if (isok) {
                                autoVirusScanConfig.needScan = true;
                            }
                        }
                        // A due scan first asks UpdateManager to check the virus base; a failure
                        // there is only logged and the scan still goes ahead. It then builds the
                        // cloud client and queues startScan.
                        if (autoVirusScanConfig.needScan) {
                            try {
                                autoVirusScanConfig.updateManager = (UpdateManager) ManagerCreatorC.getManager(UpdateManager.class);
                                // UpdateManager.UPDATE_FLAG_VIRUS_BASE
                                autoVirusScanConfig.updateManager.check(1073741824L, new VirusBaseUpdateCallback(autoVirusScanConfig), 1000);
                            } catch (Exception e) {
                                CommonLog.e("AutoClearVirus", "UpdateManager UPDATE_FLAG_VIRUS_BASE  err:" + e);
                            }

                            // Targets the international region with 30000 connection and socket
                            // timeouts, and is rebuilt on every due alarm rather than reused.
                            autoVirusScanConfig.cloudScanClient = new CloudScanClient.Builder(mContext)
                                    .setRegion(Region.INTL)
                                    .setConnectionTimeout(30000)
                                    .setSocketTimeout(30000)
                                    .build();

                            // Queued on the shared single-thread executor, so this scan runs
                            // after, never alongside, any other work already queued on that
                            // executor.
                            C_Thread_Manager.getInstance(Utils.getApp()).getSingleThreadExecutor().execute(autoVirusScanConfig::startScan);
                        }
                        // Each alarm is one-shot, so re-arming here keeps the daily cycle going.
                        // The saved "save_settings_time" text overrides the alarmHour and
                        // alarmMinute fields, which serve only as the fallback when it is empty.
                        scheduleDailyAlarm(context, "alarm_intent_action", alarmHour, alarmMinute, CommonSharedP.get(context, "save_settings_time", ""));
                    }
                }
            }
        }

    };

    /**
     * Same shape as autoVirusScanReceiver but for "rubbish_alarm_intent_action" and the rubbish
     * switch. A due day starts a disk scan through CleanManager instead of a virus scan.
     */
    public BroadcastReceiver autoRubbishScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action.equals("rubbish_alarm_intent_action")) {
                    boolean bool = CommonSharedP.get(context, "key_auto_scan_rubbish_switch", false);
                    if (bool) {
                        if (AutoRubbishScanConfig.instance == null) {
                            AutoRubbishScanConfig.instance = new AutoRubbishScanConfig();
                        }
                        AutoRubbishScanConfig autoRubbishScanConfig = AutoRubbishScanConfig.instance;

                        // Utils.getApp() supplies the Context the reads below use. When it is null the
                        // scan is skipped, but the next alarm is still set below.
                        if (Utils.getApp() != null) {
                            //init clean day config
                            String clearday = CommonSharedP.get(Utils.getApp(), "rubbish_clearday", "");
                            // Saved day settings replace the list only when present; with none
                            // saved, the days loaded by an earlier alarm stay in effect.
                            boolean isClearDayExist = !TextUtils.isEmpty(clearday);
                            if (isClearDayExist) {
                                Gson gson = new Gson();
                                autoRubbishScanConfig.clearDayList.clear();
                                autoRubbishScanConfig.clearDayList.addAll((Collection<ScanTimeSetting>) gson.fromJson(clearday, new RubbishDayListToken().getType()));
                            }
                            // Compared as exact text with DateUtil.formatTime of the current
                            // moment, as in the virus receiver.
                            String times = CommonSharedP.get(Utils.getApp(), "rubbish_save_settings_time", "");
                            int now_week = DateUtil.getWeek();
                            String[] weeksList = Utils.getApp().getString(R.string.scan_weeks).split(",");
                            String today = weeksList[(now_week + 5) % 7];
                            String time = DateUtil.formatTime(System.currentTimeMillis());
                            CommonLog.d("AutoClearRubbish", "initRubbishScan: settingTime =  " + times + "---weekday = " + today + "---time = " + time);
                            ArrayList<ScanTimeSetting> mClearDayList = (ArrayList<ScanTimeSetting>) autoRubbishScanConfig.clearDayList;
                            ScanTimeSetting h;
                            for (int i = 0; i < mClearDayList.size(); i++) {
                                h = mClearDayList.get(i);

                                boolean is_day = today.equals(h.dayName);
                                boolean is_time = time.equals(times);
                                boolean isok = h.enabled;
                                isok = is_day & isok & is_time;
                                if (isok) {
                                    autoRubbishScanConfig.needScan = true;
                                }
                            }
                            // scanPaths is rebuilt only when the server kill list is non-empty:
                            // first every entry's getPkg value, then the ten fixed paths. With an
                            // empty or null list, scanDisk gets whatever scanPaths already holds.
                            if (autoRubbishScanConfig.needScan) {
                                autoRubbishScanConfig.cleanManager = ManagerCreatorF.getManager(CleanManager.class);
                                List<C_ServerResponse.DataBean.VirusKillListBean> virusKillListBeans = C_Server_Config_Util.getVirusKillNetSP(Utils.getApp());
                                if (virusKillListBeans != null && virusKillListBeans.size() > 0) {

                                    autoRubbishScanConfig.scanPaths.clear();
                                    for (C_ServerResponse.DataBean.VirusKillListBean virusKillListBean : virusKillListBeans) {
                                        autoRubbishScanConfig.scanPaths.add(virusKillListBean.getPkg());
                                    }
                                    autoRubbishScanConfig.scanPaths.add("/Android/data/com.tencent.mm");
                                    autoRubbishScanConfig.scanPaths.add("/Android/data/com.tencent.qq");
                                    autoRubbishScanConfig.scanPaths.add("/Android/data/com.tencent.qqlite");
                                    autoRubbishScanConfig.scanPaths.add("/Android/data/com.tencent.qq.kddi");
                                    autoRubbishScanConfig.scanPaths.add("/Android/data/com.tencent.mobileqq");
                                    autoRubbishScanConfig.scanPaths.add("/MultiApp");
                                    autoRubbishScanConfig.scanPaths.add("/backups");
                                    autoRubbishScanConfig.scanPaths.add("/Android/data/com.ddu.appstore");
                                    autoRubbishScanConfig.scanPaths.add("/Android/data/com.obtezo.market");
                                    autoRubbishScanConfig.scanPaths.add("/Android/data/com.ddu.appstore.pad");
                                }
                                // Results come back through scanCallback on AutoRubbishScanConfig,
                                // not through this receiver.
                                autoRubbishScanConfig.cleanManager.scanDisk(autoRubbishScanConfig.scanCallback, autoRubbishScanConfig.scanPaths);
                            }
                        }
                        // Uses the receiver's own context rather than Utils.getApp(), so re-arming
                        // still works when the scan branch above was skipped.
                        scheduleDailyAlarm(context, "rubbish_alarm_intent_action", alarmHour, alarmMinute, CommonSharedP.get(context, "rubbish_save_settings_time", ""));
                    }
                }
            }
        }
    };
    /**
     * Both fields are shared by the virus and rubbish schedules. parseAlarmTimeMillis overwrites
     * them only for non-empty text, so after onStartCommand they hold the rubbish time if one is
     * saved and otherwise the virus time.
     */
    public int alarmMinute;
    public int alarmHour;
    /**
     * At each alarm: Wi-Fi is switched off if it is on, and mobile data is switched on if it is
     * off. "open_mbdata" records that this receiver turned data on, so that 3 seconds later it
     * is turned off again; the alarm is re-armed for 03:00 through AlarmScheduler.
     */
    public BroadcastReceiver networkConnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action.equals("connect_network_alarm_intent_action")) {

                    // The Wi-Fi check and change go through serviceInstance, not the receiver's
                    // context argument.
                    boolean bool = Operation.getWifiEnable(serviceInstance);
                    if (bool) {
                        Operation.setWifiEnable(serviceInstance, false);
                    }
                    // Kept in a field, but each alarm overwrites it before it is used.
                    mobileDataEnabled = SysCtl.getMobileDataState(serviceInstance);
                    Log.e("nwck", "SC mobileDataEnabled: " + mobileDataEnabled);
                    if (!mobileDataEnabled) {
                        SysCtl.setMobileDataEnabled(serviceInstance, true);
                        CommonSharedP.set(serviceInstance, "open_mbdata", true);
                    }
                    // A new Handler on the receiver's thread, not messageHandler, so onDestroy's
                    // cleanup does not cancel this 3 second switch-back. The switch-back happens
                    // only if "open_mbdata" is still true when it runs.
                    new Handler().postDelayed(() -> {
                        if (CommonSharedP.get(serviceInstance, "open_mbdata", false)) {
                            SysCtl.setMobileDataEnabled(serviceInstance, false);
                            CommonSharedP.set(serviceInstance, "open_mbdata", false);
                        }
                    }, 3000);
                    // Matches the PendingIntent armed by onStartCommand, which has the same action
                    // and request code 0, so cancel removes that alarm before the new one is set.
                    PendingIntent sender = PendingIntent.getBroadcast(context, 0, new Intent("connect_network_alarm_intent_action"), PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager am = (AlarmManager) context.getSystemService(ALARM_SERVICE);
                    am.cancel(sender);
                    // Re-armed with AlarmScheduler.getTriggerTime(3, 0), which the receiver's own
                    // comment gives as 03:00; set as an exact wakeup that may fire in idle mode.
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, AlarmScheduler.getTriggerTime(3, 0), sender);
                }
            }
        }
    };
    public boolean mobileDataEnabled;
    /**
     * The start of the day's alarm minute as last computed by scheduleDailyAlarm; the alarm itself
     * is set one day after it.
     */
    public long nextDailyTime = 0;
    /**
     * Handles three actions: ACTION_CLOSE_SYSTEM_DIALOGS, ACTION_USER_PRESENT, and, in the final
     * else, ACTION_SCREEN_ON, the only other action in its filter.
     */
    public BroadcastReceiver screenOnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Shows the flare popup with source "home" and refreshes the score notice.
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                showFlarePopup(SC_SecurityService.this, "home");
                showScoreNotice(SC_SecurityService.this);
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                showFlarePopup(SC_SecurityService.this, "user_present");

                // The switch defaults to false, and teen state is read only when both this switch
                // and the config switch are on.
                boolean showUMAd = CommonSharedP.get(Utils.getApp(), "key_um_notice_ad_switch", false);
                if (showUMAd && ConfigSwitchUtils.isSwitchOpen(ConfigSwitchUtils.SwitchType.UM_AND_GOPUSH_ADS)) {
                    boolean isTeenMode = HCManager.getInstance().isTeenEnable(Utils.getApp());
                    if (!isTeenMode) {
                        HCManager.getInstance().isTeenPhoneSupport();
                    }
                }
                Context mContext = context;
                // The first unlock stores the current time under "storage_enter_time"; this
                // receiver only writes it when it is still 0, so later unlocks measure their age
                // from that first timestamp.
                long storageStartTimestamp = CommonSharedP.get(mContext, "storage_enter_time", (long) 0L);
                if (storageStartTimestamp == 0) {
                    CommonSharedP.set(mContext, "storage_enter_time", System.currentTimeMillis());
                }
                // Math.abs keeps the interval non-negative if the clock was set back. For example,
                // a timestamp stored 25 hours ago gives 90000000 ms, which is over 86400000, so
                // the storage prompt can open.
                long timeInterval = Math.abs(CommonSharedP.get(mContext, "storage_enter_time", System.currentTimeMillis()) - System.currentTimeMillis());
                String topPNName = C_C_Util.getTopActivityPackageName(mContext);
                // The prompt opens only when the switch (default true) is on, one of the three
                // listed packages is on top, storage reads low, and more than 24 hours have
                // passed.
                if (CommonSharedP.get(mContext, "key_storage_insufficient_switch", true)) {
                    if ((topPNName.equals("com.tallalix.freemelite.odm") || topPNName.equals("com.tallalix.freemelite.big.odm") || topPNName.equals("com.DDU.launcher"))) {
                        if (DeviceUtil.getUsedRomSizePercentLow()) {
                            if (timeInterval > 24l * 60 * 60 * 1000) {
                                Intent intentStorage = new Intent("com.android.action.Intent_STORAGE");
                                intentStorage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intentStorage);
                            }
                        }
                    }
                }

            } else {
                // Screen on: when screen kill is enabled, the 3 second kill alarm set at screen
                // off is cancelled, so switching the screen back on quickly prevents that kill.
                boolean isNormalKill = CT_ConfigUtils.getInstance(serviceInstance).getScreenKillOnOff()
                        && CT_ConfigUtils.getInstance(serviceInstance).getScreenKillOnOffControl();
                SC_Log.logSkip("alarmManagerRemove screen on kill :" + isNormalKill);
                if (isNormalKill) {
                    // If no screen-off kill was ever scheduled, screenKillIntent is null and there
                    // is nothing to cancel.
                    if (screenKillIntent != null) {
                        if (alarmManager == null) {
                            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                        }
                        if (alarmManager != null) {
                            SC_Log.logII("alarmManagerRemoveForKill");
                            alarmManager.cancel(screenKillIntent);
                        }
                    }
                }
                // The clean-task tip is posted at most once: only with the screen-on setting "1",
                // first init done, the tip not yet shown and screenOffAlarmDisabled set;
                // setFistTipShow(true) then blocks it for good.
                if ("1".equals(CT_ConfigUtils.getInstance(serviceInstance).getScreenOnOff()) && C_C_Util.systemFirstInitOK(serviceInstance)) {
                    if (!CT_ConfigUtils.getInstance(serviceInstance).getFistTipShow()) {
                        if (screenOffAlarmDisabled) {
                            try {
                                String title = getResources().getString(R.string.ct_cleantask_app);
                                String content = getResources().getString(R.string.ct_dialog_title);
                                Intent receiverIntent = new Intent(serviceInstance, CT_Dialog.class);
                                // 11229 is used both as this PendingIntent's request code and as
                                // the notification id passed below.
                                PendingIntent contentIntent = PendingIntent.getActivity(serviceInstance, 11229, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                C_Common_Notification_For_M.sendNotification(serviceInstance, title, content, R.drawable.sc_ct_notification_icon, true, false, false, null, 11229, contentIntent);
                                CT_ConfigUtils.getInstance(serviceInstance).setFistTipShow(true);
                            } catch (Exception e) {
                                SC_Log.logE(e.toString());
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Handles screen-off and "com.tallalix.main_kill".
     */
    public BroadcastReceiver screenOffKillReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            ScreenOffHandler.handle(context);
            // "com.tallalix.main_kill" kills at once and returns. It skips the delayed alarm and
            // leaves screenOffAlarmDisabled unchanged. ScreenOffHandler.handle has already run for
            // both actions.
            if ("com.tallalix.main_kill".equals(intent.getAction())) {
                SC_Log.logII("alarmManagerAddForKill start..");
                // The top activity is handed to CT_Utils when it builds the kill list; it is null
                // when no running task is reported.
                ComponentName topActList = getTopActivityComponent();
                // Only killList[0] is read; it holds the package list as one string, and an empty
                // string means there is nothing to kill.
                String[] killList = CT_Utils.getKillPkgNameForScreenOn(serviceInstance, null, topActList, 1, true, true);
                if (killList != null && killList.length > 0) {
                    String list = killList[0];
                    SC_Log.logII("alarmManagerAddForKill,process list:" + list);
                    if (!TextUtils.isEmpty(list)) {
                        SC_Log.logSkip("alarmManagerAddForManualKill...start");
                        CT_Utils.killDefaultTaskListForScreenOn(list, serviceInstance, null, false, false, true);
                        SC_Log.logSkip("alarmManagerAddForManualKill...end");
                    } else {
                        SC_Log.logII("alarmManagerAddForManualKill no kill pkg will skip.");
                    }
                }
                return;
            }
            // A delayed kill needs both the screen-kill switch and its control flag to be on.
            boolean isNormalKill = CT_ConfigUtils.getInstance(serviceInstance).getScreenKillOnOff()
                    && CT_ConfigUtils.getInstance(serviceInstance).getScreenKillOnOffControl();
            SC_Log.logSkip("alarmManagerRemove screen off kill :" + isNormalKill);
            if (isNormalKill) {
                // Delivered to cleanTaskScreenOffReceiver, which reads the packages from the
                // "needKillPkgS" extra.
                Intent myIntent = new Intent("com.cleantask.screen_off_kill");
                ComponentName topActList = getTopActivityComponent();
                String[] killList = CT_Utils.getKillPkgNameForScreenOn(serviceInstance, null, topActList, 1, true, false);
                // Stays true when killList is null or empty, so the alarm is then set with no
                // "needKillPkgS" extra; only an empty first entry skips it.
                boolean hasKillPkg = true;
                if (killList != null && killList.length > 0) {
                    String list = killList[0];
                    SC_Log.logII("alarmManagerAddForKill,process list:" + list);
                    if (!TextUtils.isEmpty(list)) {
                        myIntent.putExtra("needKillPkgS", list);
                    } else {
                        SC_Log.logII("alarmManagerAddForKill no kill pkg will skip.");
                        hasKillPkg = false;
                    }
                }
                if (hasKillPkg) {
                    // Example: at Integer.MAX_VALUE the code wraps to 0, otherwise 98555 becomes
                    // 98556, so each kill gets a new PendingIntent and screenKillIntent always
                    // refers to the latest.
                    if (requestCode >= Integer.MAX_VALUE) {
                        requestCode = 0;
                    } else {
                        requestCode++;
                    }
                    // Replacing the field means screenOnReceiver can cancel only this newest
                    // alarm, not an earlier one still pending.
                    screenKillIntent = PendingIntent.getBroadcast(serviceInstance, requestCode, myIntent, PendingIntent.FLAG_IMMUTABLE);

                    // Three seconds from now; the screen-on branch of screenOnReceiver cancels the
                    // alarm if the screen returns within that time.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.add(Calendar.SECOND, 3);
                    if (alarmManager == null) {
                        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    }
                    // Uses setExact, not the allow-while-idle form, for the kill alarm.
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), screenKillIntent);
                    SC_Log.logII("alarmManagerAddForKill...delay...3" + ",setExactAndAllowWhileIdle.");
                }
            }
            // Screen off clears the flag under the same two conditions that screenOnReceiver
            // checks before posting the tip.
            if ("1".equals(CT_ConfigUtils.getInstance(serviceInstance).getScreenOnOff()) && C_C_Util.systemFirstInitOK(serviceInstance)) {
                screenOffAlarmDisabled = false;
            }
        }
    };
    /**
     * Reacts to committed install sessions from other installers and reports each one through
     * CommonStatistic with the installer, package and version codes.
     */
    public BroadcastReceiver packageSessionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            // Calls equals on the action, so an intent with a null action would throw here.
            if (action.equals(PackageInstaller.ACTION_SESSION_COMMITTED)) {
                PackageInstaller.SessionInfo info = intent.getParcelableExtra(PackageInstaller.EXTRA_SESSION);
                if (info == null) {
                    return;
                }

                // The installer name may be null; such sessions are logged but not reported.
                String installerPkName = info.getInstallerPackageName();
                String installedPkName = info.getAppPackageName();
                int versionCode = 0;
                try {
                    // versionCode stays 0 when the installed package cannot be found.
                    PackageInfo packageInfo = getPackageManager().getPackageInfo(installedPkName, 0);
                    if (packageInfo != null) {
                        versionCode = packageInfo.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                SC_Log.logII("mPackageChangeReceiver installer == " + installerPkName + ", installed == " + installedPkName + ", versioncode == " + versionCode);
                // Sessions with no installer, or started by this app itself, stop here after
                // logging.
                if (installerPkName == null) {
                    return;
                }

                if (installerPkName.equals(getPackageName())) {
                    return;
                }

                String downloadUrl = null;
                if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(installedPkName)) {
                    CommonStatistic.mcpEvent(SC_SecurityService.this, installedPkName, null, HttpURLs.MCP_INSTALL_APK_URL);
                }
                // The report marks every session as a success with an empty error text and
                // install_type 1; the "path" entry is downloadUrl, which is null here.
                HashMap<String, Object> event = new HashMap<>();
                event.put("apkName", installedPkName);
                event.put("path", downloadUrl);
                event.put("callerPackage", installerPkName);
                event.put("success", true);
                event.put("errorDesc", "");
                event.put("install_type", 1);
                event.put("callerVersionCode", AppUtils.getAppVersionCode(installerPkName));
                event.put("versionCode", versionCode);
                CommonStatistic.mcpEvent(SC_SecurityService.this, "freemelitePkgInsSession", event, HttpURLs.MCP_STATISTICS_URL);
            }
        }
    };
    /**
     * Refreshes the score notice each time "com.android.action.Intent_OPTIMIZE_FINISH" arrives.
     */
    public BroadcastReceiver optimizeFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action.equals("com.android.action.Intent_OPTIMIZE_FINISH")) {
                    showScoreNotice(SC_SecurityService.this);
                }
            }
        }
    };
    /**
     * ACTION_TIME_TICK arrives once a minute; when low-memory kill is on, the timing check runs on
     * executorService and, when due, posts message 92000.
     */
    public BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // getLowMemoryKill is checked here and again on the worker thread, so switching it off
            // in between stops the kill.
            SC_Log.logII("mTimeChangeReceiver :" + CT_Utils.getLowMemoryKill(serviceInstance));
            if (CT_Utils.getLowMemoryKill(serviceInstance)) {
                SC_Log.logII("mTimeChangeReceiver LowMemoryKill step 1 + " + Thread.currentThread().getName());
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        SC_Log.logII("mTimeChangeReceiver LowMemoryKill step 2 " + Thread.currentThread().getName());
                        // Example: with the last kill at 10:00:00, a tick at 10:21:00 gives 21
                        // minutes, which is over 20, so a kill is posted and the baseline moves to
                        // 10:21. A tick at 10:20:30 gives 20 and does nothing.
                        if (lastLowMemoryKillTime > 0) {
                            long currentTime = System.currentTimeMillis();
                            // Integer division floors to whole minutes; a clock set back gives a
                            // negative value, which also fails the test.
                            int minInterval = (int) ((currentTime - lastLowMemoryKillTime) / (60 * 1000));
                            if (minInterval > 20) {
                                lastLowMemoryKillTime = System.currentTimeMillis();
                                SC_Log.logII("mTimeChangeReceiver LowMemoryKill step 3");
                                if (CT_Utils.getLowMemoryKill(serviceInstance)) {
                                    SC_Log.logII("mTimeChangeReceiver LowMemoryKill step 4");
                                    Message msg = messageHandler.obtainMessage();
                                    msg.what = 92000;
                                    msg.arg1 = 1;
                                    messageHandler.sendMessage(msg);
                                    SC_Log.logII("mTimeChangeReceiver LowMemoryKill ct_mLasttime = " + lastLowMemoryKillTime + ", mCurrenttime = " + currentTime + ",min = " + minInterval);
                                }
                            } else {
                                SC_Log.logII("mTimeChangeReceiver LowMemoryKill step 5");
                                // A clock set earlier than the stored time resets the baseline, so
                                // the next kill waits a full 20 minutes from now.
                                if (currentTime < lastLowMemoryKillTime) {
                                    lastLowMemoryKillTime = System.currentTimeMillis();
                                }
                            }
                        } else {
                            // The first tick after creation only records the time; no kill runs
                            // until more than 20 minutes later.
                            lastLowMemoryKillTime = System.currentTimeMillis();
                        }
                    }
                });
            }
        }
    };
    /**
     * Handles the broadcast the 3 second kill alarm fires and the "com.cleantask.screen_off_alarm"
     * action.
     */
    public BroadcastReceiver cleanTaskScreenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && ("com.cleantask.screen_off_kill".equals(intent.getAction()))) {
                SC_Log.logSkip("mCleanTaskScreenOffReceiver...start");
                // Kills the packages captured at screen off, using the receiver's context rather
                // than serviceInstance.
                CT_Utils.killDefaultTaskListForScreenOn(intent.getStringExtra("needKillPkgS"), context, null, false, false, true);
                SC_Log.logSkip("mCleanTaskScreenOffReceiver...end");
            } else if (intent != null && ("com.cleantask.screen_off_alarm".equals(intent.getAction()))) {
                // Set before the kill so a later screen on sees the flag and may post the
                // first-time tip.
                screenOffAlarmDisabled = true;
                SC_Log.logII("mCleanTaskScreenOffReceiver...com.cleantask.screen_off_alarm has disable");
                CT_Utils.killDefaultTaskList(serviceInstance, null, false, false, true);
                SC_Log.logII("mCleanTaskScreenOffReceiver...end");
            }
        }
    };
    /**
     * Registered in onCreate on builds above M for connectivity changes and screen on.
     */
    public SC_ServerConfigFromNetReceiver serverConfigReceiver = new SC_ServerConfigFromNetReceiver();
    /**
     * Parses "H:mm" text, for example "09:30", into alarmHour 9 and alarmMinute 30, then asks
     * AlarmScheduler for the trigger time. Empty text leaves alarmHour and alarmMinute untouched
     * and gives 0, so no earlier call's time is returned. Non-numeric parts throw
     * NumberFormatException.
     */
    public long parseAlarmTimeMillis(String alarmTime) {
        // Reset first so that empty text returns 0 rather than a time left over from an earlier
        // call.
        nextAlarmTime = 0;
        if (!TextUtils.isEmpty(alarmTime)) {
            String[] substr = TextUtils.split(alarmTime, ":");
            if (substr != null && substr.length > 0) {
                alarmHour = Integer.parseInt(substr[0]);
                // Needs a colon: text such as "9" splits into one part, so this index throws
                // ArrayIndexOutOfBoundsException after alarmHour has already changed.
                alarmMinute = Integer.parseInt(substr[1]);
                nextAlarmTime = AlarmScheduler.getTriggerTime(alarmHour, alarmMinute);
            }
        }
        return nextAlarmTime;
    }

    /**
     * Returns the top activity of the first task from getRunningTasks(1), or null when the service
     * or task list is missing or empty; synchronized on the service so concurrent receivers share
     * one ActivityManager fetch.
     */
    public synchronized ComponentName getTopActivityComponent() {
        if (activityManager == null) {
            activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        }
        if (activityManager != null) {
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            if (tasks != null && tasks.size() > 0) {
                return tasks.get(0).topActivity;
            }
        }
        return null;
    }

    /**
     * Arms a one-shot exact broadcast for action "where" one day after today's H:mm:00. Times,
     * when non-empty, overrides the alarmHour and alarmMinute parameters, which here shadow the
     * fields of the same names.
     */
    public void scheduleDailyAlarm(Context context, String where, int alarmHour, int alarmMinute, String Times) {
        boolean cointains = !TextUtils.isEmpty(Times);
        if (cointains) {
            // Expects "H:mm"; a value with no colon throws when part 1 is read, and a non-numeric
            // part throws NumberFormatException.
            String[] substr = TextUtils.split(Times, ":");
            boolean len = substr != null && substr.length > 0;
            if (len) {
                alarmHour = Integer.parseInt(substr[0]);
                alarmMinute = Integer.parseInt(substr[1]);
            }
        }
        // Keeps today's date and the current millisecond; only hour, minute and second are
        // replaced.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, alarmHour);
        calendar.set(Calendar.MINUTE, alarmMinute);
        calendar.set(Calendar.SECOND, 0);
        // Example: called with "07:15" at 07:15:02.345, this holds today's 07:15:00.345 and the
        // alarm below fires tomorrow at 07:15:00.345.
        this.nextDailyTime = calendar.getTimeInMillis();
        Intent intent = new Intent(where);
        // Request code 0 with no extras matches the PendingIntent onStartCommand arms for the same
        // action, so the cancel below replaces that alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // Adds INTERVAL_DAY regardless of whether today's time has passed, so this always
        // schedules the next day.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextDailyTime + AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Reads the security score three times. Below 80 with a Chinese default language, it builds
     * the red score text, for example the score 72 followed by the suffix in the code, and saves
     * the score under "scoreResult"; otherwise it loads the sc_score_summ string.
     */
    public static void showScoreNotice(SC_SecurityService service) {
        if (SecurityScoreUtils.getScore(service.serviceInstance) < 80 && Locale.getDefault().getLanguage().equals("zh")) {
            String text = String.valueOf(SecurityScoreUtils.getScore(service.serviceInstance) + "分");
            Spanned result = Html.fromHtml("<font color=\"#F63333\">" + text + "</font>");
            CommonSharedP.set(service.serviceInstance, "scoreResult", SecurityScoreUtils.getScore(service.serviceInstance));
        } else {
            String strCurrentScore = service.getString(R.string.sc_score_summ);
        }
    }

    /**
     * Order matters: the foreground notification starts first, and serviceInstance is set before
     * any receiver or worker that reads it. Package, time, screen, clean-task, alarm and network
     * receivers are then registered, with config and permission setup on background threads.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        C_C_Util.startForegroundNotification(this);
        serviceInstance = this;
        CT_ConfigUtils.getInstance(serviceInstance).getScreenOffKillTime();
        // Package, light-data and grant-permission receivers are set up only above API 23; any
        // exception here is logged, and the remaining setup continues.
        if (Build.VERSION.SDK_INT > 23) {
            try {
                appChangeReceiver = new SC_AppAddRemoveReplaceReceiver_UI();
                SC_Log.logII("initBroadcastForO onCreate ---> ");
                IntentFilter filter1 = new IntentFilter();
                filter1.addAction("android.intent.action.PACKAGE_ADDED");
                filter1.addAction("android.intent.action.PACKAGE_REMOVED");
                filter1.addAction("android.intent.action.PACKAGE_REPLACED");
                // Package broadcasts carry a "package:" data URI, so without this scheme the
                // filter would match none of them.
                filter1.addDataScheme("package");
                filter1.setPriority(Integer.MAX_VALUE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    registerReceiver(appChangeReceiver, filter1, Context.RECEIVER_NOT_EXPORTED);
                }
                IntentFilter filter2 = new IntentFilter();
                filter2.addAction("com.obtezo.security.net.ACTION");//get light data from net and save.
                // Saves light config that arrives with "com.obtezo.security.net.ACTION"; it is a
                // local instance, not kept in a field.
                Light_SaveConfigDataFromNet butpSaver = new Light_SaveConfigDataFromNet();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    registerReceiver(butpSaver, filter2, Context.RECEIVER_NOT_EXPORTED);
                }

                // Shares filter2 with the light-data saver, so both receivers get each
                // "com.obtezo.security.net.ACTION" broadcast.
                SC_GrantPermissionNetReceiver grantPermissionNetReceiver = new SC_GrantPermissionNetReceiver();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    registerReceiver(grantPermissionNetReceiver, filter2, Context.RECEIVER_NOT_EXPORTED);
                }
            } catch (Exception e) {
                SC_Log.logII("initBroadcastForO err: " + e.toString());
            }
        }

        // Starts package-state monitoring; results come back through the callbacks at the end of
        // this class until onDestroy unregisters.
        C_ApkManagerUtils.getInstance().onRegister(serviceInstance);
        C_ApkManagerUtils.getInstance().setApkStateCallBack(this);

        // On API 23 and above, a write-settings op that is neither default nor allowed is set
        // through CommonAppopsUtils with the values 23 and 0; an overlay op in the same state is
        // enabled through LF_ReflectionUtils.
        if (C_C_Util.isAndroidSdk_api_23_plus()) {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    int val = CommonAppopsUtils.getAppOpStats(serviceInstance, "android:write_settings");
                    boolean allow = (val == AppOpsManager.MODE_DEFAULT) || (val == AppOpsManager.MODE_ALLOWED);
                    if (!allow) {
                        CommonAppopsUtils.setAppOpStats(serviceInstance, 23, "android:write_settings", 0);
                    }

                    val = CommonAppopsUtils.getAppOpStats(serviceInstance, "android:system_alert_window");
                    boolean result = (val == AppOpsManager.MODE_DEFAULT) || (val == AppOpsManager.MODE_ALLOWED);
                    if (!result) {
                        LF_ReflectionUtils.setFloatEnabled(getPackageName(), true);
                    }
                }
            });
        }

        // Background migration of stored server config. It resets versions on first run, seeds
        // default config, stores the channel once, and compares the stored project config with the
        // new one to decide which modules to reinitialise.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Without the "first_init_v11" key, each of the nine listed version entries is
                // reset to 0.
                boolean hasLightKey = Light_Utils.getInstance().hasContainsKey(serviceInstance, "first_init_v11");
                if (!hasLightKey) {
                    SC_Log.logD("SC_SecurityServiceonCreate key not exist do version to 0");
                    C_Server_Config_Util.setSecurityNetSPVersion(serviceInstance, "security_server_grant_permission_version", 0);
                    C_Server_Config_Util.setSecurityNetSPVersion(serviceInstance, "security_server_check_home_version", 0);
                    C_Server_Config_Util.setSecurityNetSPVersion(serviceInstance, "security_server_check_install_app_version", 0);
                    C_Server_Config_Util.setSecurityNetSPVersion(serviceInstance, "security_server_check_shortcut_app_version", 0);
                    C_Server_Config_Util.setSecurityNetSPVersion(serviceInstance, "security_server_clean_task_version", 0);
                    C_Server_Config_Util.setSecurityNetSPVersion(serviceInstance, "security_server_dialog_version", 0);
                    C_Server_Config_Util.setSecurityNetSPVersion(serviceInstance, "security_server_ad_version", 0);
                    C_Server_Config_Util.setSecurityNetSPVersion(serviceInstance, "security_server_ac_version", 0);
                    C_Server_Config_Util.setSecurityNetSPVersion(serviceInstance, "security_server_check_auto_start_app_version", 0);
                }
                // Before first init completes, server_response is seeded from the project default,
                // then from the asset, only if nothing is stored yet; initStartupConfig then runs
                // with every module flag true except the eleventh.
                boolean hashInitlight = Light_Utils.getInstance().getShareBoolean(serviceInstance, "first_init_v11");
                if (!hashInitlight) {
                    // An existing stored response is never overwritten by this seeding step.
                    boolean hasData = !TextUtils.isEmpty(C_Server_Config_Util.getSecurityNetSP(serviceInstance, "server_response"));
                    if (!hasData) {
                        String tempData = C_C_Util.getDefaultConfigFromProject(serviceInstance);
                        boolean noData = TextUtils.isEmpty(tempData);
                        if (noData) {
                            tempData = C_C_Util.readConfigFromAsset(serviceInstance);
                        }
                        boolean ok = !TextUtils.isEmpty(tempData);
                        if (ok) {
                            C_Server_Config_Util.setSecurityNetSP(serviceInstance, "server_response", tempData);
                        }
                    }
                    Launcher.initStartupConfig(serviceInstance, true, true, true,
                            true, true, true, true, true,
                            true, true, false, true, null);
                }
                // The old value is read from storage and the new one from the project; they are
                // compared further down only when both are non-empty.
                String projectConfigDataOld = C_Server_Config_Util.getSecurityNetSP(serviceInstance, "security_project_config_data");
                String projectConfigDataNew = C_C_Util.readConfigFromProject();
                // The channel is stored only once. It comes from the project config's "channel"
                // field and falls back to "public" when that text is empty, the field is empty, or
                // parsing fails.
                boolean hasChannel = C_Server_Config_Util.hasSecurityNetSP(serviceInstance, "security_server_channel2");
                if (!hasChannel) {
                    String tempChannel = projectConfigDataNew;
                    String channel = "public";
                    // getString throws JSONException when "channel" is absent; channel then keeps
                    // its "public" default, and that value is stored.
                    try {
                        if (!TextUtils.isEmpty(tempChannel)) {
                            JSONObject jsonObj = new JSONObject(tempChannel);
                            channel = jsonObj.getString("channel");
                            SC_Log.logD("SC_SecurityServiceonCreate : NWM_MonitorService getResultFromNet channel = " + channel);
                            if (TextUtils.isEmpty(channel)) {
                                channel = "public";
                            }
                        }
                    } catch (JSONException uJSONException) {
                        uJSONException.printStackTrace();
                        SC_Log.logD("SC_SecurityServiceonCreate : NWM_MonitorService getResultFromNet uJSONException = " + uJSONException.toString());
                    }
                    C_Server_Config_Util.setSecurityNetSP(serviceInstance, "security_server_channel2", channel);
                    SC_Log.logE("SC_SecurityServiceonCreate tempChannel =" + channel);
                }
                boolean hasKey = Light_Utils.getInstance().getShareBoolean(serviceInstance, "first_init_v11");
                SC_Log.logD("SC_SecurityServiceonCreate projectConfigDataOld=" + projectConfigDataOld + ", projectConfigDataNew=" + projectConfigDataNew);
                SC_Log.logD("SC_SecurityServiceonCreate light KEY_FIRST_INIT=" + hasKey);
                // Reinitialises only when the new project config has a higher getVarsion than the
                // stored one; equal or lower versions leave everything as it is.
                if (!TextUtils.isEmpty(projectConfigDataNew) && !TextUtils.isEmpty(projectConfigDataOld)) {
                    Gson gson = new Gson();
                    C_ServerResponse bean = gson.fromJson(projectConfigDataOld, C_ServerResponse.class);
                    // A JSON "null" parses to null, which counts as version 0.
                    int from = bean != null ? bean.getVarsion() : 0;
                    C_ServerResponse beanNew = gson.fromJson(projectConfigDataNew, C_ServerResponse.class);
                    int to1 = beanNew != null ? beanNew.getVarsion() : 0;
                    // Example: stored version 3 and project version 4 give true, so
                    // server_response is replaced and each module's version is compared below.
                    boolean ok = to1 > from;
                    if (ok) {
                        // The server version and response change before the per-module comparison,
                        // so a failure in the try block below still leaves the new response
                        // stored.
                        C_Server_Config_Util.setSecurityNetSPVersion(serviceInstance, "security_server_version", 0);
                        C_Server_Config_Util.setSecurityNetSP(serviceInstance, "server_response", projectConfigDataNew);
                        // Reads the first data entry and its first versionAll entry from both
                        // configs; a missing list or entry throws, is caught and logged, and then
                        // no module is reinitialised.
                        try {
                            C_ServerResponse.DataBean responseBeanOld = (C_ServerResponse.DataBean) bean.getData().get(0);
                            C_ServerResponse.DataBean responseBeanNew = (C_ServerResponse.DataBean) beanNew.getData().get(0);
                            C_ServerResponse.DataBean.VersionAllBean versionBeanOld = (C_ServerResponse.DataBean.VersionAllBean) responseBeanOld.getVersionAll().get(0);
                            C_ServerResponse.DataBean.VersionAllBean versionBeanNew = (C_ServerResponse.DataBean.VersionAllBean) responseBeanNew.getVersionAll().get(0);
                            int nmVerOld = versionBeanOld.getNmver();
                            int nmVer = versionBeanNew.getNmver();
                            SC_Log.logD("SC_SecurityServicee ->  nmVerOld=" + nmVerOld + ", nmVer=" + nmVer);
                            boolean versionUpgradeNm = nmVer > nmVerOld;
                            int autoVerOld = versionBeanOld.getAsver();
                            int autoVer = versionBeanNew.getAsver();
                            SC_Log.logD("SC_SecurityService ->  autoVerOld=" + autoVerOld + ", autoVer=" + autoVer);
                            boolean versionUpgradeAuto = autoVer > autoVerOld;
                            int fmVerOld = versionBeanOld.getFwver();
                            int fmVer = versionBeanNew.getFwver();
                            SC_Log.logD("SC_SecurityService ->  fmVerOld=" + fmVerOld + ", fmVer=" + fmVer);
                            boolean versionUpgradeFm = fmVer > fmVerOld;
                            int ctVerOld = versionBeanOld.getCtver();
                            int ctVer = versionBeanNew.getCtver();
                            SC_Log.logD("SC_SecurityService ->  fmVerOld=" + fmVerOld + ", fmVer=" + fmVer);
                            boolean versionUpgradeCt = ctVer > ctVerOld;
                            int gpVerOld = versionBeanOld.getPermissionver();
                            int gpVer = versionBeanNew.getPermissionver();
                            SC_Log.logD("SC_SecurityService ->  gpVer=" + gpVer + ", gpVerOld=" + gpVerOld);
                            boolean versionUpgradeGp = gpVer > gpVerOld;
                            int chVerOld = versionBeanOld.getHomever();
                            int chVer = versionBeanNew.getHomever();
                            SC_Log.logD("SC_SecurityService ->  chVer=" + chVer + ", chVerOld=" + chVerOld);
                            boolean versionUpgradeCh = chVer > chVerOld;
                            int alsVerOld = versionBeanOld.getInstallAppListver();
                            int alsVer = versionBeanNew.getInstallAppListver();
                            SC_Log.logD("SC_SecurityService ->  alsVer=" + alsVer + ", alsVerOld=" + alsVerOld);
                            boolean versionUpgradeAls = alsVer > alsVerOld;
                            int sctVerOld = versionBeanOld.getShortcutAppListver();
                            int sctVer = versionBeanNew.getShortcutAppListver();
                            SC_Log.logD("SC_SecurityService ->  sctVer=" + sctVer + ", sctVerOld=" + sctVerOld);
                            boolean versionUpgradeSct = sctVer > sctVerOld;
                            int lcWhiteVerOld = versionBeanOld.getLswlver();
                            int lcWhiteVer = versionBeanNew.getLswlver();
                            int lcVerOld = versionBeanOld.getLcver();
                            int lcVer = versionBeanNew.getLcver();
                            SC_Log.logD("SC_SecurityService ->  lcVer=" + lcVer + ", lcVerOld=" + lcVerOld + ", lcWhiteOld=" + lcWhiteVerOld + ",lcWhiteVer=" + lcWhiteVer);
                            // The lock-screen module upgrades when either of its two versions
                            // rises; for example, lcver 3 to 3 with lswlver 5 to 6 gives true. The
                            // single | evaluates both comparisons.
                            boolean versionUpgradeLc = (lcVer > lcVerOld) | (lcWhiteVer > lcWhiteVerOld);
                            int adVerOld = versionBeanOld.getAdver();
                            int adVer = versionBeanNew.getAdver();
                            SC_Log.logD("SC_SecurityService ->  adVer=" + adVer + ", adVerOld=" + adVerOld);
                            boolean versionUpgradeAd = adVer > adVerOld;
                            int asbgVerOld = versionBeanOld.getAutoStartAppListver();
                            int asbgVer = versionBeanNew.getAutoStartAppListver();
                            SC_Log.logD("SC_SecurityService ->  asbgVer=" + asbgVer + ", asbgVerOld=" + asbgVerOld);
                            boolean versionUpgradeAsbg = asbgVer > asbgVerOld;
                            // Each flag is true only for a module whose version rose; the eleventh
                            // argument is always true, and the new project config text is passed
                            // along.
                            Launcher.initStartupConfig(serviceInstance, versionUpgradeNm, versionUpgradeAuto,
                                    versionUpgradeFm, versionUpgradeCt,
                                    versionUpgradeGp, versionUpgradeCh,
                                    versionUpgradeAls, versionUpgradeSct,
                                    versionUpgradeLc, versionUpgradeAd,
                                    true, versionUpgradeAsbg, projectConfigDataNew);
                        } catch (Exception e) {
                            e.printStackTrace();
                            SC_Log.logD("SC_SecurityService ->  err=" + e.toString());
                        }
                    }
                }
            }
        });

        // Session commits of other apps' installs go to packageSessionReceiver at the highest
        // filter priority.
        IntentFilter packageSessionFilter = new IntentFilter(PackageInstaller.ACTION_SESSION_COMMITTED);
        packageSessionFilter.setPriority(Integer.MAX_VALUE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(packageSessionReceiver, packageSessionFilter, Context.RECEIVER_NOT_EXPORTED);
        }

        // ACTION_TIME_TICK is delivered only to receivers registered at runtime, so it is set up
        // here and not in a manifest.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.setPriority(Integer.MAX_VALUE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(timeTickReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }

        // One receiver serves both screen off and the manual "com.tallalix.main_kill" action; it
        // tells them apart by action.
        IntentFilter filterScreenOff = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filterScreenOff.addAction("com.tallalix.main_kill");
        filterScreenOff.setPriority(Integer.MAX_VALUE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(screenOffKillReceiver, filterScreenOff, Context.RECEIVER_NOT_EXPORTED);
        }

        // Screen on, unlock and close-system-dialogs share screenOnReceiver, which branches on the
        // action.
        IntentFilter filterScreenOn = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filterScreenOn.addAction(Intent.ACTION_USER_PRESENT);
        filterScreenOn.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filterScreenOn.setPriority(Integer.MAX_VALUE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(screenOnReceiver, filterScreenOn, Context.RECEIVER_NOT_EXPORTED);
        }

        IntentFilter filterCleanTask = new IntentFilter();
        filterCleanTask.addAction("com.cleantask.screen_off_kill");
        filterCleanTask.addAction("com.cleantask.screen_off_alarm");
        filterCleanTask.setPriority(Integer.MAX_VALUE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(cleanTaskScreenOffReceiver, filterCleanTask, Context.RECEIVER_NOT_EXPORTED);
        }

        IntentFilter filterOptimizeFinish = new IntentFilter("com.android.action.Intent_OPTIMIZE_FINISH");
        filterOptimizeFinish.setPriority(Integer.MAX_VALUE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(optimizeFinishReceiver, filterOptimizeFinish, Context.RECEIVER_NOT_EXPORTED);
        }

        // serverConfigReceiver also listens for ACTION_SCREEN_ON, so screen on reaches both it and
        // screenOnReceiver.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            IntentFilter filterConnectChange = new IntentFilter();
            filterConnectChange.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            filterConnectChange.addAction(Intent.ACTION_SCREEN_ON);
            filterConnectChange.setPriority(Integer.MAX_VALUE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(serverConfigReceiver, filterConnectChange, Context.RECEIVER_NOT_EXPORTED);
            }
        }

        // Receives the daily virus-scan alarm armed in onStartCommand and re-armed by the receiver
        // itself.
        IntentFilter autoVirusScanFilter = new IntentFilter("alarm_intent_action");
        autoVirusScanFilter.setPriority(Integer.MAX_VALUE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(autoVirusScanReceiver, autoVirusScanFilter, Context.RECEIVER_NOT_EXPORTED);
        }

        IntentFilter autoRubbishScanFilter = new IntentFilter("rubbish_alarm_intent_action");
        autoRubbishScanFilter.setPriority(Integer.MAX_VALUE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(autoRubbishScanReceiver, autoRubbishScanFilter, Context.RECEIVER_NOT_EXPORTED);
        }

        // The network-check receiver exists only on supported systems; onStartCommand and
        // onDestroy use the same test.
        if (C_SystemInfoUtils.isSupportNetworkCheck()) {
            IntentFilter networkCheckFilter = new IntentFilter("connect_network_alarm_intent_action");
            networkCheckFilter.setPriority(Integer.MAX_VALUE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(networkConnectReceiver, networkCheckFilter, Context.RECEIVER_NOT_EXPORTED);
            }
        }
        // Checks the clean-task service version when the service is created.
        new CT_InstallNewCleanTaskUtils().checkCleanTaskServiceVersion(serviceInstance);
        SC_Log.logII("Create ct white list db: " + UI_UninstallAppUtils.getRemovePath(serviceInstance, getPackageName()));

        // The daily reminder and push fetch (NoticeWorker checks the agreement itself).
        WorkManager.getInstance(serviceInstance).enqueueUniquePeriodicWork("notice_worker", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(NoticeWorker.class, 1, TimeUnit.DAYS).build());

        // UpdateMonitor is set up only after the user agreement is accepted.
        boolean hasUserAgree = C_UserAgreement.isAgreed();
        if (hasUserAgree) {
            UpdateMonitor.Builder.getInstance(serviceInstance).setApplicationIsServices(false).complete();
        }

        synchronized (SearchBoxAllowedManager.class) {}
        // The shared search-box manager and this service are handed to a SearchBoxAllowedTask on a
        // thread-manager executor; the same task is queued again on each app install.
        SearchBoxAllowedManager free = SearchBoxAllowedManager.Holder.instance;
        SC_SecurityService service = serviceInstance;
        if (service != null) {
            C_Thread_Manager.getInstance(service).newFixedThreadExecutor().submit(new SearchBoxAllowedTask(free, service));
        }

        // Seeds smart-permission data once, and only when smart permission is supported and local
        // init is not yet recorded.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                if (C_C_Util.isSupportSmartPermission()) {
                    boolean localIsInit = C_GlobalConfigUtils.getInstance(serviceInstance).getSmartPermissionLocalInit();
                    boolean init = localIsInit;
                    // With CTA support, neither the seed nor the done flag is written, so this
                    // check repeats every time the service is created.
                    if (!init) {
                        try {
                            SP_Log.logD("first init start.");
                            // The embedded data below is used only on non-CTA systems.
                            boolean result = C_C_Util.isSupportCTA();
                            if (!result) {
                                String initData = "{\"result\":0,\"rate\":1,\"data\":[{\"id\":85,\"createTime\":\"2019-06-24 15:45:25\",\"result\":0,\"jsonApps\":[{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.example.smartpermissiontest\",\"sms\":1,\"sendSms\":1,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":0,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.default.cn1\",\"sms\":1,\"sendSms\":1,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":0,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.default.cn2\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.tallalix.smart.travel\",\"sms\":1,\"sendSms\":1,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":0,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.obtezo.security.lite\",\"sms\":1,\"sendSms\":1,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":0,\"isDisplay\":0,\"phone\":1,\"microphone\":2,\"location\":1,\"camera\":1,\"pn\":\"com.ss.android.ugc.aweme\",\"sms\":1,\"sendSms\":1,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.tencent.mm\",\"sms\":1,\"sendSms\":1,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.baidu.swan\",\"sms\":1,\"sendSms\":1,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.obtezo.market\",\"sms\":1,\"sendSms\":1,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.ume.browser\",\"sms\":1,\"sendSms\":1,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.baidu.searchbox\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.autonavi.minimap\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.sohu.inputmethod.sogou\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.icoolme.android.weather\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"cn.kuwo.player\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.qiyi.video\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.sankuai.meituan\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.jingdong.app.mall\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.sohu.newsclient\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.UCMobile\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.tencent.news\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.tencent.qqlive\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.iflytek.inputmethod\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.dc.geek\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.baidu.haokan\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.iyd.reader.ReadingJoy\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.youliao.topic\",\"sms\":1,\"sendSms\":1,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.youku.phone\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.huafengcy.starcalendar\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":2,\"microphone\":1,\"location\":2,\"camera\":1,\"pn\":\"com.zhy.qianyan\",\"sms\":1,\"sendSms\":2,\"contacts\":1,\"calendar\":1,\"storage\":2},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.chaozh.iReadertyd\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.browser_llqhz\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.browser2345\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.cmcc.cmvideo\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"cmccwm.mobilemusic\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.andreader.prein\",\"sms\":0,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.baidu.swan\",\"sms\":0,\"sendSms\":1,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.tencent.mobileqq\",\"sms\":0,\"sendSms\":1,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.android.droi.searchbox\",\"sms\":1,\"sendSms\":1,\"contacts\":1,\"calendar\":1,\"storage\":1},{\"sensors\":1,\"isDisplay\":1,\"phone\":1,\"microphone\":1,\"location\":1,\"camera\":1,\"pn\":\"com.tallalix.applets\",\"sms\":1,\"sendSms\":0,\"contacts\":1,\"calendar\":1,\"storage\":1}],\"rate\":1,\"channel\":\"SmartPermission_open\",\"version\":38}]}";
                                long time = System.currentTimeMillis();
                                // The embedded text goes through the same handler as server data,
                                // stamped with the current time.
                                SmartPermission_Network_Data.getInstance().handleLocalOrServerData(serviceInstance, initData, time);
                                // Marked done only after the handler returns; an exception skips
                                // the mark, and the seed is tried again at the next creation.
                                C_GlobalConfigUtils.getInstance(serviceInstance).setSmartPermissionLocalInit(true);
                            }
                            SP_Log.logD("first init end.ok");
                        } catch (Exception e) {
                            SP_Log.logD("first init err:" + e);
                        }
                    }
                }
            }
        });
        // Reports the service to DataStatisticsManager as resumed at the end of creation.
        DataStatisticsManager.getsDataStatistics().onResume(this);
    }

    /**
     * Runs on every start: it renews the foreground notification, dispatches the "operation"
     * extra, then re-arms the virus, rubbish and network alarms from saved settings.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        C_C_Util.startForegroundNotification(this);
        // Operation dispatch is synchronized on the service; a null intent, as in a restart by the
        // system, skips it and only re-arms alarms.
        synchronized (this) {
            if (intent != null) {
                int operation = intent.getIntExtra("operation", 0);
                switch (operation) {
                    // Operation 5201 hands the package name and filter flag to messageHandler as
                    // message 92005 after 300 ms.
                    case 5201: {
                        String packageName = intent.getStringExtra("packageName");
                        boolean isFilter = intent.getBooleanExtra("isFilter", false);
                        Message msg = messageHandler.obtainMessage();
                        msg.what = 92005;
                        Bundle bundle = new Bundle();
                        bundle.putString("packageName", packageName);
                        bundle.putBoolean("isFilter", isFilter);
                        msg.setData(bundle);
                        messageHandler.sendMessageDelayed(msg, 300);
                    }
                    break;
                    // Operation 6316 runs ActionRunnable with value 9 on executorService.
                    case 6316:
                        executorService.execute(new ActionRunnable(this, 9));
                        break;
                    default:
                        break;
                }
            }
        }
        // Each alarm below is armed only when its saved "H:mm" text parses to a non-zero trigger
        // time; empty text arms nothing.
        AlarmManager amVirus = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Each call resets nextAlarmTime, so the rubbish parse below does not see this result.
        nextAlarmTime = parseAlarmTimeMillis(CommonSharedP.get(this, "save_settings_time", ""));
        if (nextAlarmTime != 0) {
            Intent i = new Intent();
            i.setAction("alarm_intent_action");
            // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with this action and request
            // code 0, so each start leaves one alarm per action.
            PendingIntent pi_af = PendingIntent.getBroadcast(this, 0, i, PendingIntent
                    .FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            amVirus.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarmTime, pi_af);
        }

        AlarmManager amRubbish = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        nextAlarmTime = parseAlarmTimeMillis(CommonSharedP.get(this, "rubbish_save_settings_time", ""));
        if (nextAlarmTime != 0) {
            Intent i = new Intent();
            i.setAction("rubbish_alarm_intent_action");
            PendingIntent pi_af = PendingIntent.getBroadcast(this, 0, i, PendingIntent
                    .FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            amRubbish.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarmTime, pi_af);
        }

        // The 03:00 network alarm is armed only with network check supported,
        // "isShowNetworkPopDialog" set and a SIM card present.
        if (C_SystemInfoUtils.isSupportNetworkCheck()) {
            boolean showPopDialog = CommonSharedP.get(serviceInstance, "isShowNetworkPopDialog", false);
            if (showPopDialog) {
                boolean hasCard = SysCtl.hasSimCard(serviceInstance);
                if (hasCard) {
                    AlarmManager amNetwork = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    Intent netWorkCheckIntent = new Intent();
                    netWorkCheckIntent.setAction("connect_network_alarm_intent_action");
                    PendingIntent pi_net = PendingIntent.getBroadcast(this, 0, netWorkCheckIntent,
                            PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    amNetwork.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, AlarmScheduler.getTriggerTime(3, 0), pi_net);
                }
            }
        }
        // Returns Service's default result for the start.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Unregisters, under the same API 26 check used at registration, each receiver held in a
     * field, then clears messageHandler and stops package-state monitoring.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Registration ran only under this same check, so receivers registered on API 26 and above
        // are the ones removed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        SC_AppAddRemoveReplaceReceiver_UI appChange = appChangeReceiver;
        if (appChange != null) {
            unregisterReceiver(appChange);
        }

        BroadcastReceiver packageSession = packageSessionReceiver;
        if (packageSession != null) {
            unregisterReceiver(packageSession);
        }

        BroadcastReceiver timeTick = timeTickReceiver;
        if (timeTick != null) {
            unregisterReceiver(timeTick);
        }

        BroadcastReceiver screenOffKill = screenOffKillReceiver;
        if (screenOffKill != null) {
            unregisterReceiver(screenOffKill);
        }

        BroadcastReceiver screenOn = screenOnReceiver;
        if (screenOn != null) {
            unregisterReceiver(screenOn);
        }

        BroadcastReceiver cleanTask = cleanTaskScreenOffReceiver;
        if (cleanTask != null) {
            unregisterReceiver(cleanTask);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            SC_ServerConfigFromNetReceiver serverConfig = serverConfigReceiver;
            if (serverConfig != null) {
                unregisterReceiver(serverConfig);
            }
        }

        BroadcastReceiver optimizeFinish = optimizeFinishReceiver;
        if (optimizeFinish != null) {
            unregisterReceiver(optimizeFinish);
        }

        BroadcastReceiver autoVirus = autoVirusScanReceiver;
        if (autoVirus != null) {
            unregisterReceiver(autoVirus);
        }

        BroadcastReceiver autoRubbish = autoRubbishScanReceiver;
        if (autoRubbish != null) {
            unregisterReceiver(autoRubbish);
        }

        if (C_SystemInfoUtils.isSupportNetworkCheck()) {
            BroadcastReceiver networkConnect = networkConnectReceiver;
            if (networkConnect != null) {
                unregisterReceiver(networkConnect);
            }
        }

        }

        // Drops queued messages such as the delayed 92005, and the 2 second flare launches posted
        // by message 92009.
        Handler handler = messageHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Stops the callbacks set up in onCreate through setApkStateCallBack.
        C_ApkManagerUtils.getInstance().onUnRegister();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    /**
     * Returning null means clients cannot bind; the service is used only through starts and
     * broadcasts.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Called by C_ApkManagerUtils for each package add or remove. Every step has its own try
     * block, so one failure does not stop the steps after it.
     */
    @Override
    public void onPackageAddedOrRemoved(final String packageName, final boolean isInstalled, UserHandle userHandle) {
        // Oversea builds skip all of this handling.
        boolean oversea = VersionUtils.isOversea();
        if (oversea) {
            return;
        }
        SC_Log.logII("onPackageAddedOrRemoved packageName:" + packageName + ",isAdded:" + isInstalled + "," + userHandle);
        // Other packages are recorded in the light config as 1 when installed and 2 when removed;
        // this app's own package is left out.
        if (!packageName.equals(getPackageName())) {
            try {
                Light_Utils.getInstance().setConfigInstall(serviceInstance, packageName, isInstalled ? 1 : 2);
            } catch (Exception e) {
                SC_Log.logII("setConfigInstall err:" + e);
            }
        }
        // Reloads the launcher and home app list on every change, and initialises permissions for
        // a newly installed package.
        try {
            CT_GetInstalledPackageList.getInstance(serviceInstance).loadLauncherAndHomeApps();
            if (isInstalled) {
                new SmartPermission_addOrInitAllApp().initSingleAppPermission(serviceInstance, packageName);
            }
        } catch (Exception e) {
            SC_Log.logII("onPackageAddedOrRemoved loadLauncherAndHomeApps or initSingleAppPermission err:" + e);
        }
        // Installs add the package to the lock-screen black list and removals take it out.
        try {
            if (isInstalled) {
                LS_Model.getInstance().addItemToBlackList(getApplication(), packageName, false);
            } else {
                LS_Model.getInstance().removeItemFromBlackList(getApplication(), packageName);
            }
        } catch (Exception e) {
            SC_Log.logII("onPackageAddedOrRemoved LS_Model or addOrRemoveItemToBlackList err:" + e);
        }
        // Only installs queue the search-box task again.
        if (isInstalled) {
            try {
                synchronized (SearchBoxAllowedManager.class) {}
                SearchBoxAllowedManager free = SearchBoxAllowedManager.Holder.instance;
                SC_SecurityService service = serviceInstance;
                if (service != null) {
                    C_Thread_Manager.getInstance(service).newFixedThreadExecutor().submit(new SearchBoxAllowedTask(free, service));
                }
            } catch (Exception e) {
                SC_Log.logII("onPackageAddedOrRemoved searchBoxAllowed  err:" + e);
            }
        }
    }

    /**
     * Changes are only logged; nothing else reacts to them here.
     */
    @Override
    public void onPackageChanged(final String packageName, UserHandle userHandle) {
        SC_Log.logII("onPackageChanged packageName:" + packageName + "," + userHandle);
    }

    /**
     * Queues a FlarePopupTask with the given source, such as "home" or "user_present", on
     * CommonThreadPool when SettingActivity allows the popup.
     */
    public static void showFlarePopup(SC_SecurityService service, String fromRes) {
        boolean canPop = SettingActivity.canShowFlarePop();
        if (canPop) {
            boolean umBannerSwitch = SettingActivity.getUmBannerSwitch();
            // With the banner switch on, the popup is skipped and only a debug line is logged.
            if (umBannerSwitch) {
                Log.d("umad", "UmBannerSwitch = true");
            } else {
                CommonThreadPool.execute(new FlarePopupTask(service, fromRes));
            }
        }
    }
}
