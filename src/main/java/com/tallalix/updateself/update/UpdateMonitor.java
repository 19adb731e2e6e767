/*
 * Runs the app's self-update checks in its main process. A lazily created singleton holds the
 * application context, registers a receiver and a network callback, and sets a repeating alarm
 * that fires an intent at UpdateSelfReceiver. Static entry points use network state, hours since
 * the last query, time since boot, battery level and the saved download state to decide whether to
 * ask UpdateManager to query, download or install. All persistent state, such as download info,
 * last query time, the process id, the first-enter flag and Builder settings, is read and written
 * through UpdateSelfUtil. Builder saves settings and its complete() starts the timer and the first
 * checks; getInstance throws outside the main process.
 */
package com.tallalix.updateself.update;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.tallalix.updateself.R;
import com.tallalix.updateself.app.UpdateSelfReceiver;
import com.tallalix.updateself.app.UpdateSelfService;
import com.tallalix.updateself.custom.Custom;
import com.tallalix.updateself.download.DownloadInfo;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.NotificationHelper;
import com.tallalix.updateself.helper.SystemInfo;
import com.tallalix.updateself.helper.UpdateSelfUtil;
import com.tallalix.updateself.util.ProcessUtils;
import com.tallalix.updateself.util.UiUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateMonitor {
    public static final int DEFAULT_UPDATE_FREQUENCY = 0x18;
    public static final String KEY_MARK_FOR_NEXT_WIFI = "mark_next_wifi";
    public static final int UPDATE_RETRY_TIMES = 5;
    private static final String TAG = "UpdateMonitor";
    private static final String Version = "30.9.18-SNAPSHOT";
    /**
     * Passed to SystemInfo.isBatteryReliable as the battery gate for automatic downloads;
     * startDownloadRightnow does not check battery at all.
     */
    private static final float DOWNLOAD_AUTO_POWER_THRESHOLD = 0.2f;
    /**
     * One shared worker thread, so tasks submitted through getQueryRequestExecutor run one at a
     * time in submission order.
     */
    private static final ExecutorService mService = Executors.newSingleThreadExecutor();
    /**
     * The action is this prefix followed by the fully qualified class name; getAlarmPendingIntent
     * sets it so that arming and cancelling refer to the same alarm.
     */
    public static final String MONITOR_INTENT_ACTION =
            new StringBuilder("droi.updateself.timer").append(UpdateMonitor.class.getName()).toString();

    /**
     * Set by getInstance on its first call in the main process and never cleared in this class,
     * not even by onDestroy.
     */
    private static UpdateMonitor sInstance;
    /**
     * Becomes true only at the end of Builder.complete, and isInit reports it.
     */
    private static boolean init = false;
    private NotificationHelper mNotificationHelper;
    private AlarmManager mAlarmManager;
    private NetworkHelper mNetworkHelper;
    private UpdateManager mDownloadManager;
    private Context mContext;
    /**
     * Only stored by setShowDialogId and read back by getShowDialogId; nothing else in this class
     * uses it.
     */
    private int mShowDialogId = 0;
    /**
     * Created together with the monitor, so unRegisterCommonReceiver always sees a non-null
     * receiver even if registration failed or was skipped.
     */
    private UpdateSelfReceiver mUpdateSelfReceiver = new UpdateSelfReceiver();
    /**
     * Assigned only after registerNetworkCallback succeeds, so onDestroy unregisters only a
     * callback that was actually registered.
     */
    private ConnectivityManager.NetworkCallback mNetworkCallback;

    /**
     * Runs once per process through getInstance. It keeps the application context, then registers
     * the receiver and the network callback, which onDestroy undoes.
     */
    private UpdateMonitor(Context context) {
        mContext = context.getApplicationContext();
        mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Logcat.v(TAG,"UpdataSelf version is " + Version );
        toRegisterCommonReceiver();
        Logcat.v(TAG, "Use ConnectivityManager registerNetworkCallback start.");
        listenersNetWorkForApi21Plus();
    }

    /**
     * Checks the process name through isMainProcess and throws IllegalStateException with the
     * current process name otherwise; every getInstance call passes through this, and so does
     * every entry point that uses getInstance.
     */
    public static void assertMainProcess(Context context) {
        if (!UpdateMonitor.isMainProcess(context)) {
            final String currentProcessName = ProcessUtils.getProcessNameFromId(context.getApplicationContext());
            throw new IllegalStateException("禁止子进程中操作，请务必使用主进程！！当前进程 currentProcessName：" + currentProcessName);
        }
    }

    /**
     * Returns true, which lets a query or download start, when no download info is saved or when
     * its state is anything but 2; a saved state of 2 blocks both automatic and immediate starts.
     */
    private static boolean checkAutoDownloadAllowed_downloadState(DownloadInfo downloadInfo) {
        if (null == downloadInfo) {
            Logcat.v(TAG, "Auto(Download), Not allowed by download info is null.....");
            return true;
        }
        return 2 != downloadInfo.state;
    }

    /**
     * elapsedRealtime counts milliseconds since boot, including sleep, so 300000 means the device
     * has been up for more than five minutes.
     */
    private static boolean checkBootTime() {
        return SystemClock.elapsedRealtime() > 300000;
    }

    /**
     * If the app was updated to a newer version, notifies the successful installation, deletes the
     * downloaded apk and clears the saved update information; otherwise asks the update service to install.
     *
     * @param context Context
     */
    private static void checkUpdateSuccessed(Context context) {
        PackageInfo packageInfo = UpdateSelfUtil.getPackageInfo(context, context.getPackageName());
        int oldver = UpdateSelfUtil.getOldVersion(context);
        DownloadInfo preDown_info = UpdateSelfUtil.getDownloadInfo(context);

        Logcat.d(TAG, new StringBuilder("current version code ").append(packageInfo.versionCode).append(" old version :").append(oldver)
                .append(",downloadInfo:").append(preDown_info).toString());

        // Install is requested when no old version is recorded (-1), when no download info exists,
        // or when the running versionCode is not above the recorded one; for example, old 12 and
        // current 12 still ask for an install.
        if ((oldver == -1 || preDown_info == null || packageInfo.versionCode <= oldver)) {
            UpdateManager.updateServiceInstallNow(context);
        } else {
            preDown_info = UpdateSelfUtil.getDownloadInfo(context);

            // Guards the success path so getApkFile is never called on missing info.
            if (preDown_info == null) {
                return ;
            }

            Logcat.d(TAG, "checkUpdateSuccessed need notify install success preDownInfo.type:" + preDown_info.type);
            UpdateMonitor updateMonitor = UpdateMonitor.getInstance(context);
            NotificationHelper notifyHelper = updateMonitor.getNotificationHelper();
            // Reached only when the running versionCode is above the recorded old version, so the
            // notification reports an upgrade that has already happened.
            notifyHelper.notifyInstallSuccess();
            final File apkFile = preDown_info.getApkFile(context);
            if (apkFile.exists()) {
                apkFile.delete();
            }

            // Clearing comes last, so getApkFile above could still read the saved info.
            UpdateSelfUtil.ClearAllSaveInfo(context);
        }
    }

    /**
     * Query is checked before download. A query that starts returns at once, while a query refused
     * by time plan, boot time or download state falls through to the download checks.
     * mAllowedQuery and mAllowedDownload are plain flags passed by the caller.
     */
    public static void dealQueryAndAutoDownload(Context context, boolean mAllowedQuery, boolean mAllowedDownload) {
        NetworkHelper networkHelper = UpdateMonitor.getInstance(context).getNetworkHelper();
        boolean isNetEnable = networkHelper.isNetEnable();
        if (!isNetEnable) {
            Logcat.v(TAG, "network error, Audo download disabled.");
            return;
        }
        Logcat.v(TAG, "dealQueryAndAutoDownload allowedQuery : " + mAllowedQuery);
        if (mAllowedQuery) {
            // Hours since the last query must reach updateFrequency; with a frequency of 0 this
            // always passes.
            if (!UpdateMonitor.shouldExecuteQuery(context)) {
                Logcat.v(TAG, "Auto(Query), Not allowed by time plan.");
            } else if (!UpdateMonitor.checkBootTime()) {
                Logcat.v(TAG, "Auto(Query), Not allowed by Boot time.");
            } else {
                DownloadInfo downloadInfo = UpdateSelfUtil.getDownloadInfo(context);
                // True here means no saved state 2 is present, so a query may start.
                boolean isQueryed = UpdateMonitor.checkAutoDownloadAllowed_downloadState(downloadInfo);
                if (isQueryed) {
                    Logcat.d(TAG, "Auto(Query), Start Querying !!! Do querying...");
                    UpdateManager.updateServiceQueryNew(context);
                    return;
                }
                Logcat.v(TAG, "Auto(Query), Not allowed by downloading.....");
            }
        }
        // Unlike the query branch, this branch has no boot-time check, but Wi-Fi and battery must
        // both pass.
        if (mAllowedDownload) {
            if (!UpdateMonitor.shouldExecuteQuery(context)) {
                Logcat.v(TAG, "Auto(Download), Not allowed by time plan.");
                return;
            }
            if (!UpdateMonitor.getInstance(context).getNetworkHelper().isWifiActive()) {
                Logcat.v(TAG, "Auto(Download), Not allowed by mobile-network condition.");
                return;
            }
            if (!SystemInfo.isBatteryReliable(context, DOWNLOAD_AUTO_POWER_THRESHOLD)) {
                Logcat.v(TAG, "Auto(Download), Not allowed by battery condition.");
                return;
            }
            DownloadInfo downloadInfo = UpdateSelfUtil.getDownloadInfo(context);
            boolean isQueryed = UpdateMonitor.checkAutoDownloadAllowed_downloadState(downloadInfo);
            if (isQueryed) {
                UpdateManager.updateServiceStartDown(context);
                return;
            }
            Logcat.v(TAG, "Auto(Download), Not allowed by downloading.....");
        }
    }

    public static boolean doFirstCheck(Context context) {
        // getInstance either creates the singleton or throws, so the main-process assertion also
        // applies here.
        if (UpdateMonitor.getInstance(context) == null || UpdateMonitor.getInstance(context).getNetworkHelper() == null) {
            Logcat.d(TAG, "doFirstCheck getInstance or getNetworkHelper is null will skip.");
            return false;
        }

        final boolean bootTimeLimited = UpdateMonitor.checkBootTime();
        // The device must have been up for more than five minutes and have a working network
        // before anything else is considered.
        final boolean allowed = bootTimeLimited && UpdateMonitor.getInstance(context).getNetworkHelper().isNetEnable();

        if (!allowed) {
            return false;
        }

        Logcat.d(TAG, new StringBuilder("is FirstEnter ? ").append(!UpdateSelfUtil.getFirstEnter(context)).toString());

        // When getFirstEnter returns false, a query starts at once without the time plan;
        // otherwise the time plan must pass and only the query half of dealQueryAndAutoDownload
        // runs.
        if (!UpdateSelfUtil.getFirstEnter(context)) {
            UpdateManager.updateServiceQueryNew(context);
            return true;
        }

        final boolean timeLimited = UpdateMonitor.shouldExecuteQuery(context);
        if (!timeLimited) {
            return false;
        }

        dealQueryAndAutoDownload(context, true, false);
        return true;
    }

    /**
     * getInstance throws rather than returning null, so outside the main process this fails before
     * the manual query is sent.
     */
    public static void doManualUpdate(Context context) {
        if (UpdateMonitor.getInstance(context) != null) {
            UpdateManager.updateServiceManualQueryNew(context);
        }
    }

    // A new process id means a download left in progress by a previous process has to be reset.
    private static void doOtherInit(Context context) {
        // The saved pid shows whether a state 2 was written by this process; a negative saved pid
        // is handled like a different pid.
        int progress_pid = UpdateSelfUtil.getProgressPid(context);
        if ((progress_pid < 0 || (progress_pid != Process.myPid()))) {
            UpdateSelfUtil.saveProgressPid(context, Process.myPid());
            DownloadInfo downloadInfo = UpdateSelfUtil.getDownloadInfo(context);
            if (downloadInfo != null) {
                // Only state 2 is rewritten, to 1, so that checkAutoDownloadAllowed_downloadState
                // stops blocking starts after a process restart; other states are left as saved.
                if (downloadInfo.state == 2) {
                    Logcat.d(TAG, "getProgressPid is changed, reset!!");
                    downloadInfo.state = 1;
                    UpdateSelfUtil.saveDownloadInfo(context, downloadInfo);
                }
            }
        }
    }

    /**
     * The installed-version check runs before the first query decision.
     */
    private static void firstEnter(Context context) {
        UpdateMonitor.checkUpdateSuccessed(context);
        UpdateMonitor.doFirstCheck(context);
    }

    /**
     * Each call builds an intent with the same component and action and uses request code 0, so
     * every result matches the alarm. That is what lets cancel find it; FLAG_CANCEL_CURRENT
     * replaces any earlier PendingIntent, and FLAG_IMMUTABLE keeps the intent fixed.
     */
    private PendingIntent getAlarmPendingIntent() {
        Intent intent = new Intent(mContext, UpdateSelfReceiver.class);
        intent.setAction(UpdateMonitor.MONITOR_INTENT_ACTION);
        return PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static boolean getAutoUpdate(Context context) {
        return UpdateSelfUtil.isAutoUpdate(context);
    }

    /**
     * Formatting and then parsing the current time drops its milliseconds. The absolute gap to the
     * saved last query time is then floored to whole hours, so a saved time in the future also
     * counts; for example, 5 h 59 min gives 5. A parse failure leaves the result at 0.
     */
    private static long getDeltaOfHour(Context context) {
        long hour = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dateTime = sdf.parse(sdf.format(new Date()));
            long timeCache = UpdateSelfUtil.getLastQueryTime(context);
            long delta = Math.abs(dateTime.getTime() - timeCache);
            if (delta > 0) {
                hour = delta / 1000 / 60 / 60;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hour;
    }

    /**
     * Sets the log tag from the APK name and checks the main process on every call, then creates
     * the monitor with the application context only once.
     */
    public static UpdateMonitor getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        Logcat.setAppLog(Custom.getAPKName(appContext));
        UpdateMonitor.assertMainProcess(context);
        if (UpdateMonitor.sInstance == null) {
            Logcat.v(TAG, "sInstance = null , new it!!");
            UpdateMonitor.sInstance = new UpdateMonitor(appContext);
        }
        return UpdateMonitor.sInstance;
    }

    public static ExecutorService getQueryRequestExecutor() {
        return mService;
    }

    public static boolean isInit() {
        return init;
    }

    /**
     * Any exception while reading the process name counts as not the main process, so
     * assertMainProcess then throws.
     */
    public static boolean isMainProcess(Context context) {
        try {
            final Context ctx = context.getApplicationContext();
            final String currentProcessName = ProcessUtils.getProcessNameFromId(ctx);
            return TextUtils.equals(UpdateSelfUtil.getPackageName(context), currentProcessName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setAutoUpdate(Context context, boolean autoUpdate) {
        UpdateSelfUtil.setAutoUpdate(context, autoUpdate);
    }

    /**
     * For example, with frequency 24, a gap of 30 hours since the last query returns true and a
     * gap of 20 hours returns false.
     */
    public static boolean shouldExecuteQuery(Context context) {
        HttpManager.NewUpdateInfo info = UpdateSelfUtil.loadUpdateInfo(context);
        long timeGap = getDeltaOfHour(context);
        final boolean shouldDo = timeGap >= info.updateFrequency;
        Logcat.e(TAG, new StringBuilder("should do Query ? timeGap = ").append(timeGap)
                .append(", updateFrequency = ").append(info.updateFrequency).toString());
        return shouldDo;
    }

    /**
     * Unlike the automatic path, a network failure is shown to the user as a toast. Time plan,
     * Wi-Fi and battery are not checked; only a saved download state of 2 stops the start.
     */
    public static void startDownloadRightnow(Context context, boolean isIgnoreMobile) {
        NetworkHelper networkHelper = UpdateMonitor.getInstance(context).getNetworkHelper();
        boolean isNetEnable = networkHelper.isNetEnable();
        if (!isNetEnable) {
            Logcat.v(TAG, "network error, Audo download disabled.");
            UiUtils.showToast(context, R.string.updateself_network_error);
            return;
        }
        DownloadInfo downloadInfo = UpdateSelfUtil.getDownloadInfo(context);
        boolean isQueryed = UpdateMonitor.checkAutoDownloadAllowed_downloadState(downloadInfo);
        if (!isQueryed) {
            Logcat.v(TAG, "Auto(Download), Not allowed by downloading.....");
            return;
        }
        // The cancel-dialog broadcast goes only to this package and is sent before the service
        // call.
        Intent intent = new Intent("com.tallalix.updateself.action.CANCEL_DIALOG");
        intent.setPackage(context.getPackageName());
        Context appContext = context.getApplicationContext();
        appContext.sendBroadcast(intent);
        Logcat.v(TAG, "startDownloadRightnow is ignore mobile" + isIgnoreMobile);
        // isIgnoreMobile chooses updateServiceIgnoreMobile over the normal download start.
        if (isIgnoreMobile) {
            UpdateManager.updateServiceIgnoreMobile(context);
        } else {
            UpdateManager.updateServiceStartDown(context);
        }
    }

    /**
     * Registers only on API 24 and above, the same gate unRegisterCommonReceiver uses. The filter
     * covers the system connectivity and screen-on broadcasts plus two package actions; the
     * network callback sends one of them.
     */
    private void toRegisterCommonReceiver() {
        if (android.os.Build.VERSION.SDK_INT > 23) {
            try {
                IntentFilter netFilter = new IntentFilter();
                netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                netFilter.addAction("com.tallalix.updateself.action.INSTALL_RIGHTNOW");
                netFilter.addAction("com.tallalix.updateself.action.CONNECTIVITY_CHANGE");
                netFilter.addAction(Intent.ACTION_SCREEN_ON);
                netFilter.setPriority(Integer.MAX_VALUE);
                // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver. A
                // failure is logged and swallowed, leaving the monitor without the receiver.
                ContextCompat.registerReceiver(mContext, mUpdateSelfReceiver, netFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                Logcat.v("register mUpdateSelfReceiver... ok:");
            } catch (Exception e) {
                Logcat.e(new StringBuilder("register mUpdateSelfReceiver... err:").append(e.toString()).toString());
            }
        }
    }

    /**
     * Makes sure the singleton exists and resets a leftover download state, without the timer or
     * first checks that Builder.complete performs.
     */
    public static void update(Context context) {
        UpdateMonitor.getInstance(context);
        if (UpdateMonitor.sInstance != null) {
            UpdateMonitor.doOtherInit(context);
        }
    }

    /**
     * Does the same as update(Context) and also stores the launcher activity name.
     */
    public static void update(Context context, String launcherActivityName) {
        UpdateMonitor.getInstance(context);
        if (UpdateMonitor.sInstance != null) {
            UpdateMonitor.doOtherInit(context);
            UpdateSelfUtil.saveLauncherActivity(context, launcherActivityName);
        }
    }

    /**
     * Builds the same PendingIntent that setTimerRepeating uses, so this removes the alarm set
     * there.
     */
    public void cancelTimer() {
        mAlarmManager.cancel(getAlarmPendingIntent());
    }

    /**
     * Ends the current process at once; onDestroy does not run first.
     */
    public void finishApp() {
        Process.killProcess(Process.myPid());
    }

    /**
     * This and the other helper getters create their helper on first use and reuse it afterwards.
     */
    public NetworkHelper getNetworkHelper() {
        if (null == mNetworkHelper) {
            mNetworkHelper = new NetworkHelper(mContext);
        }
        return mNetworkHelper;
    }

    public NotificationHelper getNotificationHelper() {
        if (null == mNotificationHelper) {
            mNotificationHelper = new NotificationHelper(mContext);
        }
        return mNotificationHelper;
    }

    public int getShowDialogId() {
        return mShowDialogId;
    }

    public UpdateManager getUpdateManager() {
        if (mDownloadManager == null) {
            mDownloadManager = new UpdateManager(mContext);
        }
        return mDownloadManager;
    }

    public WifiManager getWifiManager() {
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager;
    }

    /**
     * Uses a request from a default builder. Each time a matching network becomes available, the
     * callback sends CONNECTIVITY_CHANGE to this package, and toRegisterCommonReceiver's filter
     * accepts that action.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void listenersNetWorkForApi21Plus() {
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest request = new NetworkRequest.Builder().build();
            final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    Logcat.v("registerNetworkCallback lisenerNetWorkForApi21Plus... onAvailable");
                    Intent intent = new Intent("com.tallalix.updateself.action.CONNECTIVITY_CHANGE");
                    intent.setPackage(mContext.getPackageName());
                    mContext.sendBroadcast(intent);
                }

                @Override
                public void onUnavailable() {
                    Logcat.e("registerNetworkCallback lisenerNetWorkForApi21Plus... onUnavailable");
                }
            };
            cm.registerNetworkCallback(request, callback);
            mNetworkCallback = callback;
        } catch (Exception e) {
            // Failures are only logged, leaving mNetworkCallback null so onDestroy skips
            // unregistering.
            Logcat.e(new StringBuilder("registerNetworkCallback lisenerNetWorkForApi21Plus... err:").append(e.toString()).toString());
        }
    }

    /**
     * Pairs with toRegisterCommonReceiver. On API 23 and below there is no receiver to unregister;
     * the network callback is unregistered and the service is stopped.
     */
    public void onDestroy() {
        unRegisterCommonReceiver();
        if (mNetworkCallback != null) {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            cm.unregisterNetworkCallback(mNetworkCallback);
            mNetworkCallback = null;
        }
        UpdateSelfService.getInstance(mContext).onDestroy();
    }

    public void setShowDialogId(int showDialogId) {
        mShowDialogId = showDialogId;
    }

    /**
     * Arms a single repeating wakeup alarm on elapsed realtime. The first fire is updateFrequency
     * - hours since last query (at least 0) hours away, e.g. frequency 24 and 5 hours elapsed gives 19 hours.
     */
    public synchronized void setTimerRepeating(int updateFrequency) {
        Logcat.d(TAG, "set Timer interval = " + updateFrequency);
        final PendingIntent intent = getAlarmPendingIntent();
        // Whole hours left until the next query is due, floored at 0 once the gap reaches the
        // frequency.
        final long remainTime = Math.max(0L, updateFrequency - getDeltaOfHour(mContext));
        long realTime = SystemClock.elapsedRealtime();
        // Cancelling first ensures only one alarm of this kind is pending.
        mAlarmManager.cancel(intent);
        // getDeltaOfHour is called again here only for the log message.
        Logcat.d(TAG, "timer interval = " + updateFrequency + ",remainTime = " + remainTime + ", " + getDeltaOfHour(mContext));

        // With frequency 0, remainTime is 0 and the alarm repeats once a day.
        // Otherwise it repeats every updateFrequency hours.
        if (updateFrequency == 0) {
            mAlarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, realTime + 1000 * 60 * 60 * remainTime, AlarmManager.INTERVAL_DAY, intent);
        } else {
            // 1000L forces long arithmetic for the interval; the first-fire offset is already long
            // because remainTime is a long.
            mAlarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, realTime + 1000 * 60 * 60 * remainTime, 1000L * 60 * 60 * updateFrequency, intent);
        }
    }

    /**
     * Reads the saved update frequency and sets the alarm again; Builder.complete calls this when
     * getFirstEnter returns false.
     */
    public void startTimer() {
        final int updateFrequency = UpdateSelfUtil.loadUpdateInfo(mContext).updateFrequency;
        setTimerRepeating(updateFrequency);
    }

    public void unRegisterCommonReceiver() {
        if (android.os.Build.VERSION.SDK_INT > 23 && mUpdateSelfReceiver != null) {
            mContext.unregisterReceiver(mUpdateSelfReceiver);
        }
    }

    /**
     * Each setter saves its value through UpdateSelfUtil at once, so setters must be called before
     * complete(), which starts the timer and the first checks.
     */
    public static class Builder {
        private final UpdateMonitor mUpdateMonitor;
        private final Context mBuilderContext;

        /**
         * Obtains the singleton, so building outside the main process throws here.
         */
        public Builder(Context context) {
            mUpdateMonitor = UpdateMonitor.getInstance(context);
            mBuilderContext = context;
        }

        public static Builder getInstance(Context context) {
            return new Builder(context);
        }

        /**
         * Sets the timer when getFirstEnter returns false, then checks for a finished update and
         * the first query, then resets a leftover download state, and finally marks init.
         * sInstance is already set because the constructor called getInstance.
         */
        public UpdateMonitor complete() {
            if (!UpdateSelfUtil.getFirstEnter(mBuilderContext)) {
                UpdateMonitor.sInstance.startTimer();
            }

            UpdateMonitor.firstEnter(mBuilderContext);
            UpdateMonitor.doOtherInit(mBuilderContext);
            UpdateMonitor.init = true;
            return mUpdateMonitor;
        }

        public Builder setAppIsLauncher(boolean isLauncher) {
            UpdateSelfUtil.saveLauncherType(mBuilderContext, isLauncher);
            return this;
        }

        public Builder setApplicationIsServices(boolean isLauncher) {
            UpdateSelfUtil.saveAppType(mBuilderContext, isLauncher);
            return this;
        }

        public Builder setChannelID(String channelID) {
            UpdateSelfUtil.saveChannelId(mBuilderContext, channelID);
            return this;
        }

        public Builder setCustomerID(String customerID) {
            UpdateSelfUtil.saveCustomerId(mBuilderContext, customerID);
            return this;
        }

        public Builder setDefaultNotifyIcon(int resId) {
            UpdateSelfUtil.saveDefaultIcon(mBuilderContext, resId);
            return this;
        }

        public Builder setUse3rdChannel(boolean use3rdChannel) {
            UpdateSelfUtil.saveUse3rdChannel(mBuilderContext, use3rdChannel);
            return this;
        }
    }
}
