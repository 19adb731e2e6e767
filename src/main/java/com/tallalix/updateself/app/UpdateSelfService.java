/*
 * Drives the app's self-update cycle. It queries for a new version, then uses the update's policy
 * value to decide whether to download silently, post a notification or show a dialog. It reacts to
 * download results by pausing, re-checking the network or installing. Work is funnelled through
 * one Handler keyed on the MSG_ constants: onStartCommand turns an intent's startFlag extra into
 * one of these messages, and most steps re-enter the Handler instead of calling each other
 * directly. A query runs in QueryAsyncTask on UpdateMonitor's executor, retries itself through
 * MSG_QUERY_RETRY while the network is down, and ends by posting UPDATE_QUERY_FINISHED, which
 * reopens the mQueryFinished gate. New-version info, the download record, query time and dialog
 * visibility live behind UpdateSelfUtil, so the instance itself keeps only a few flags and helper
 * references.
 */
package com.tallalix.updateself.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tallalix.updateself.R;
import com.tallalix.updateself.activity.UpdateDialogActivity;
import com.tallalix.updateself.custom.Custom;
import com.tallalix.updateself.download.DownloadInfo;
import com.tallalix.updateself.download.HttpManager.NewUpdateInfo;
import com.tallalix.updateself.helper.FileManager;
import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.NotificationHelper;
import com.tallalix.updateself.helper.SystemInfo;
import com.tallalix.updateself.helper.UpdateSelfUtil;
import com.tallalix.updateself.update.UpdateManager;
import com.tallalix.updateself.update.UpdateMonitor;
import com.tallalix.updateself.util.MyActivityLifecycleCallbacks;

import java.io.File;

/**
 * One instance serves the process and registers with UpdateManager as its download listener. It is
 * not a Service subclass, so whatever owns it must call onStartCommand and onDestroy itself.
 */
public class UpdateSelfService implements UpdateManager.DownloadListener {
	
    /**
     * Also the observer key for UpdateManager registration, lookup and unregistration, so all
     * three stay in step if it changes.
     */
    public final static String TAG = "updateSelf";
    /** Service相关Mgs action **/
    public static final int MSG_QUERY_UPDATE = 0x3E9;
    /**
     * Rebuilds the download record from the stored new-version info and starts it. Policy 4 or 5
     * is treated as a forced background download.
     */
    public static final int MSG_START_DOWNLOAD = 0x7D1;
    public static final int MSG_RESUME_DOWNLOAD = 0X7D2;
    /**
     * Starts a download that still requires Wi-Fi; MSG_IGNORE_MOBILE_DOWNLOAD below starts one
     * that may also use mobile data.
     */
    public static final int MSG_IGNORE_DATA_TRAFFIC = 0X7D3;
    public static final int MSG_IGNORE_MOBILE_DOWNLOAD = 0X7D4;
    /**前台界面 与Service连接发action**/
    public static final int MSG_DOWNLOAD_APP = 0xBB9;
    /**
     * Posted by the download path itself when it cannot proceed; the handler then picks between a
     * notification and a dialog by policy and isDismissDialog.
     */
    public static final int MSG_DOWNLOAD_NOT_NETWORK = 0xBBA;
    public static final int MSG_DOWNLOAD_NOT_WIFI = 0xBBB;
    public static final int MSG_DOWNLOAD_PROGRESS = 0xBBC;
    public static final int MSG_DOWNLOAD_CONNERROR = 0xBBD;
    public static final int MSG_DOWNLOAD_RE_PROGRESS = 0xBBE;
    /**
     * Installs the downloaded APK, then queues MSG_STOP_SELF.
     */
    public static final int MSG_INSTALL_NOW = 0x0FA1;
    /** 前台界面手动查询更新** **/
    public static final int MSG_MANUAL_QUERY = 0x03ED;
    /** Service内部使用消息 **/
    private static final int MSG_QUERY_RETRY = 0x03EA;
    private static final int MSG_UPDATE_RETRY_TIMES = 0x3EB;
    private static final int UPDATE_QUERY_FINISHED = 0x3EC;

    /**
     * The handler answers this with an error-level log line and does no other work.
     */
    public static final int MSG_STOP_SELF = 0X1389;
    private static final int MSG_TOAST_NO_NEW = 0X1771;
    private static final int MSG_TOAST_HTTP_ERROR = 0X1772;
    /**
     * Intent extra read by onStartCommand. Its int value is used directly as a message code, and
     * -1 means the extra is absent.
     */
    public static final String START_FLAG ="startFlag";
    /**
     * Milliseconds. A query started within 5000 ms before or after the stored query time returns
     * -1 without contacting the server.
     */
    private static final int TIME_INTERVAL = 5000;
    /**
     * Created lazily by getInstance and cleared by onDestroy, so a destroyed instance is replaced
     * on the next getInstance call.
     */
    private static UpdateSelfService sInstance = null;

    private NetworkHelper mNetworkHelper;
    private UpdateManager mDownManager;
    private Context mContext;
    private NotificationHelper mNotificationHelper;
    private UpdateMonitor mUpdateMonitor;
    /**
     * Gate for startQueryProcess. It is cleared when a query chain starts and set again only by
     * UPDATE_QUERY_FINISHED, so at most one chain of QueryAsyncTask runs at a time.
     */
    private boolean mQueryFinished = true;
    /**
     * True for a user-requested query, false for a scheduled one. It lets a query run with
     * auto-update off, is passed to queryUpdate, and enables the toasts. Retries read the current
     * value, so a MSG_QUERY_UPDATE arriving mid-chain switches that chain back to scheduled
     * behaviour.
     */
    private boolean mManuallyIgnore = false;

    /**
     * Built without an explicit Looper, so it binds to the looper of the thread that first calls
     * getInstance; that thread must have one. Returning false just falls through to Handler's
     * empty default handleMessage.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {

        public boolean handleMessage(Message msg) {

            Logcat.d(TAG, "handleMessage msg what is:"+msg.what);
            switch (msg.what) {
                case MSG_QUERY_UPDATE:
                    // A scheduled query clears the manual flag, so the auto-update setting applies
                    // and no toasts appear.
                    mManuallyIgnore = false;
                    startQueryProcess();
                    break;
                case MSG_QUERY_RETRY:
                    // arg1 carries the count of the task that just failed for lack of network, so
                    // each retry counts one higher.
                    queryRetry(msg.arg1+1);
                    break;
                case MSG_MANUAL_QUERY:
                    mManuallyIgnore = true;
                    startQueryProcess();
                    break;
                /**部分按钮或消息的响应*/

                case MSG_IGNORE_DATA_TRAFFIC:
                    downloadIgnoreDataTraffic(false);
                    break;
                case MSG_IGNORE_MOBILE_DOWNLOAD:
                    downloadIgnoreDataTraffic(true);
                    break;
                case MSG_START_DOWNLOAD:
                    // Without stored new-version info there is nothing to download, so the message
                    // is dropped.
                    NewUpdateInfo newVersionInfo = UpdateSelfUtil.getNewInfo(mContext);
                    if (newVersionInfo == null) {
                        break;
                    }
                    startDownNewUpdate(newVersionInfo,
                            newVersionInfo.policy == 4 || newVersionInfo.policy == 5);
                    break;
                case MSG_RESUME_DOWNLOAD:
                    resumeDownNewUpdate();
                    break;

                case MSG_DOWNLOAD_NOT_NETWORK:
                    /**从内存获得NewUpdateInfo,给Activity创造条件*/
                    NewUpdateInfo newInfo = UpdateSelfUtil.getNewInfo(mContext);
                    // Policy 4 or 5 shows nothing, and policy 2 gets only the paused notification.
                    // Every other policy gets the notification plus dialog code 3, unless
                    // isDismissDialog forbids a dialog; in that case nothing is shown.
                    if (newInfo == null)
                        break;
                    /*静默更新情况下不做提示*/
                    if (newInfo.policy == 4
                            || newInfo.policy == 5) {
                    } else if (newInfo.policy == 2) {
                        mNotificationHelper.notifyUpdatePaused(false);
                    } else {
                                if (!isDismissDialog()) {
                                    mNotificationHelper.notifyUpdatePaused(false);
                                    UpdateDialogActivity.show(mContext, 3, null);
                                }
                    }

                    break;
                case MSG_DOWNLOAD_NOT_WIFI:
                    newInfo = UpdateSelfUtil.getNewInfo(mContext);
                    if (newInfo == null)
                        break;
                    // Policy 4 or 5 shows nothing, and policy 2 gets the paused notification.
                    // Otherwise, when no dialog may appear, only the notification is posted. When
                    // one may, policy 1 alone gets notification plus dialog code 2, while other
                    // policies get neither.
                    if (newInfo.policy == 4
                            || newInfo.policy == 5) {
                    } else if (newInfo.policy == 2){
                        mNotificationHelper.notifyUpdatePaused(true);
                    } else {
                        if (isDismissDialog()) {
                            mNotificationHelper.notifyUpdatePaused(true);
                            } else {
                            if (newInfo.policy == 1) {
                                mNotificationHelper.notifyUpdatePaused(true);
                                UpdateDialogActivity.show(mContext, 2, null);
                            }
                        }
                    }
                    break;
                case MSG_DOWNLOAD_PROGRESS:
                    // The progress dialog, code 4, opens only when isDismissDialog allows a
                    // dialog.
                    if (isDismissDialog()) {
                        break;
                    } else {
                        UpdateDialogActivity.show(mContext, 4, null);
                    }
                    break;
                case MSG_DOWNLOAD_RE_PROGRESS:
                    reShowProgressDialog();
                    break;
                case MSG_DOWNLOAD_APP:
                    // Offers the new version with dialog code 5 when a dialog is allowed;
                    // otherwise QueryAsyncTask's notification is the only prompt.
                    if (isDismissDialog()) {
                    } else {
                        UpdateDialogActivity.show(mContext, 5, null);
                    }
                    break;
                case MSG_DOWNLOAD_CONNERROR:
                    newInfo = UpdateSelfUtil.getNewInfo(mContext);
                    if (newInfo == null)
                        break;
                    // Same split as the no-network case, but with dialog code 6.
                    if (newInfo.policy == 4
                            || newInfo.policy == 5) {
                    } else if (newInfo.policy == 2) {
                        mNotificationHelper.notifyUpdatePaused(false);
                    } else if (!isDismissDialog()) {
                        mNotificationHelper.notifyUpdatePaused(false);
                        UpdateDialogActivity.show(mContext, 6, null);
                    }
                    break;
                case MSG_INSTALL_NOW:
                    FileManager.installApkFile(mContext);
                    // Replacing any pending stop message keeps a single one queued after the
                    // install call.
                    mHandler.removeMessages(MSG_STOP_SELF);
                    mHandler.obtainMessage(MSG_STOP_SELF).sendToTarget();
                    break;
                case UPDATE_QUERY_FINISHED:
                    NewUpdateInfo info = UpdateSelfUtil.getNewInfo(mContext);
                    if (mUpdateMonitor != null) {
                        // Reschedules the repeating timer with the server's updateFrequency,
                        // falling back to 24 when no new-version info is stored. The gate reopens
                        // only inside this null check, so mQueryFinished stays false once
                        // mUpdateMonitor is null.
                        if (info == null)
                            mUpdateMonitor.setTimerRepeating(24);
                        else
                            mUpdateMonitor.setTimerRepeating(info.updateFrequency);
                        /**标识一次查询结束*/
                        mQueryFinished = true;
                        UpdateSelfUtil.markQueryTimeNow(mContext);
                    }
                    break;
                case MSG_STOP_SELF:
                    Logcat.e(TAG, "Who call MSG_STOP_SELF,5001");
                    break;
                case MSG_TOAST_NO_NEW:
                    Toast.makeText(mContext,R.string.updateself_no_new,Toast.LENGTH_SHORT).show();
                    break;
                case MSG_TOAST_HTTP_ERROR:
                    Toast.makeText(mContext,R.string.updateself_network_error, Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }
    });

    /**
     * Brings the progress dialog back when the user re-enters. It does nothing if a dialog is
     * already visible, the network is down, either stored record is missing, or the download is
     * not in state 2 with policy 1.
     */
    private void reShowProgressDialog() {
        if (UpdateSelfUtil.getDialogVisible(mContext)) {
            return;
        }
        /**无网络时不重新显示进度界面*/
        if (!mNetworkHelper.isNetEnable()) {
            Logcat.v(TAG, "DownloadInfo is network is error");
            return;
        }

        DownloadInfo info = UpdateSelfUtil.getDownloadInfo(mContext);
        NewUpdateInfo newInfo = UpdateSelfUtil.getNewInfo(mContext);
        if (info != null && newInfo != null) {
            Logcat.d(TAG, "UpdateService from  re-enter activity!! +"
                    + info.state);
            /**正在下载且需手动安装时重新显示进度*/
            if (info.state == 2 && newInfo.policy == 1) {
                // Only logs when UpdateManager no longer has this observer; the progress message
                // is posted either way.
                if(!mDownManager.isRegistedObserver(TAG)) {
                    Logcat.v(TAG, "UpdateService download server is dead" + info.state);
                }
                // Removing before sending keeps just one pending copy of this message, a pattern
                // used throughout this class.
                mHandler.removeMessages(MSG_DOWNLOAD_PROGRESS);
                mHandler.obtainMessage(MSG_DOWNLOAD_PROGRESS)
                        .sendToTarget();
            }
        }
    }

    /**
     * Checks preconditions in order before starting the download: stored new-version info, any
     * network, then Wi-Fi unless bIgnoreMobileDownload is true. A failed network check is reported
     * by posting MSG_DOWNLOAD_NOT_NETWORK or MSG_DOWNLOAD_NOT_WIFI, and a file that is already
     * complete goes straight to install.
     */
    private void downloadIgnoreDataTraffic(boolean bIgnoreMobileDownload) {
        /**保护没有升级信息下载无意义*/
        NewUpdateInfo info = UpdateSelfUtil.getNewInfo(mContext);
        if (info == null) {
            return;
        }
        /**增加网络连接判断*/
        if (!mNetworkHelper.isNetEnable()) {
            Logcat.v(TAG, "DownloadInfo is network is error");
            mHandler.removeMessages(MSG_DOWNLOAD_NOT_NETWORK);
            mHandler.obtainMessage(MSG_DOWNLOAD_NOT_NETWORK)
                    .sendToTarget();
            return;
        }

        // Example: on mobile data with bIgnoreMobileDownload false, this posts
        // MSG_DOWNLOAD_NOT_WIFI; with true, the download goes ahead.
        if (!mNetworkHelper.isWifiActive()
                && !bIgnoreMobileDownload) {
            Logcat.v(TAG, "DownloadInfo is network is not wifi "
            );
            mHandler.removeMessages(MSG_DOWNLOAD_NOT_WIFI);
            mHandler.obtainMessage(MSG_DOWNLOAD_NOT_WIFI).sendToTarget();
            return;
        }

        // Since && binds tighter than ||, the test below reads: the APK file exists, or the
        // recorded download size equals totalSize and the partial file exists. Either case skips
        // the network download.
        if (UpdateSelfUtil.getDownloadInfo(mContext) != null) {
            /** 如果已经下载好，直接弹出安装界面*/
            if (UpdateSelfUtil.getDownloadInfo(mContext).getApkFile(mContext).exists()
                    || UpdateSelfUtil.getDownloadSize(mContext) == UpdateSelfUtil.getDownloadInfo(mContext).totalSize
                    && UpdateSelfUtil.getDownloadInfo(mContext).getDownloadFile(mContext).exists()) {
                mHandler.removeMessages(MSG_INSTALL_NOW);
                mHandler.obtainMessage(MSG_INSTALL_NOW).sendToTarget();
                return;
            }
        }
        Logcat.d(TAG, "Start Download !!!");
        mDownManager.downloadUpdate();

        // Only policy 1 opens the progress dialog; other policies download without it.
        if (info.policy == 1) {
            /**显示是对进度信息的更新*/
            mHandler.removeMessages(MSG_DOWNLOAD_PROGRESS);
            mHandler.obtainMessage(MSG_DOWNLOAD_PROGRESS).sendToTarget();
        }
    }

    /**
     * Mobile data is allowed only for policy 5; policy 4 and all others need Wi-Fi. Example:
     * policy 4 on mobile data ends in MSG_DOWNLOAD_NOT_WIFI, which shows nothing for policy 4.
     */
    private void downloadUpdate() {
        NewUpdateInfo newInfo = UpdateSelfUtil.getNewInfo(mContext);
        boolean isMobileDownload = false;
        if (newInfo != null
                && newInfo.policy == 5) {
            isMobileDownload = true;
        }
        downloadIgnoreDataTraffic(isMobileDownload);
    }
    /**
     * 内部子任务，获取新版本信息后启动辅助流程。
     */

    public class QueryAsyncTask extends AsyncTask<Void, Void, Integer> {
        /**
         * Attempt number within one query chain, starting at 0; onPostExecute stops retrying once
         * it reaches 5.
         */
        public final int mCount;
        public QueryAsyncTask(int count) {
            this.mCount = count;
        }

        /**
         * Runs on the query executor thread. It returns -1 when skipped, 2 when there is no
         * network, or otherwise queryUpdate's result. Any exception is printed and the last
         * assigned result is returned, -1 if queryUpdate was never reached.
         */
        @Override
        public Integer doInBackground(Void... parameters) {
            Logcat.d(TAG, "doInBackground count = "+mCount);
            // Scheduled queries stop here when auto-update is off; a manual query ignores that
            // setting.
            if (!UpdateSelfUtil.isAutoUpdate(mContext) && !mManuallyIgnore) {
                return -1;
            }
            /**无网络不进行查询,立即退出*/
            if (!mNetworkHelper.isNetEnable()) {
                // No-network is checked before the time gate and records no query time, so
                // immediate retries are not blocked by TIME_INTERVAL.
                return 2;
            }

            int result = -1;
            try {

                /**如果距离上次查询的时间太近,则不进行这次查询*/
                long currentTime = System.currentTimeMillis();
                // Math.abs also rejects a stored time up to 5000 ms in the future. Example: with a
                // stored time of 10000, now 14000 gives 4000 and is skipped, while now 15001 gives
                // 5001 and proceeds.
                if (Math.abs(currentTime - UpdateSelfUtil.getQueryTime(mContext)) <= TIME_INTERVAL) {
                    Logcat.v(TAG, "***queryUpdate time too short " + (currentTime - UpdateSelfUtil.getQueryTime(mContext)));

                    return -1;
                }
                /** 標識这次查询时间*/
                UpdateSelfUtil.setQueryTime(mContext,currentTime);

                /** 发起一次网络请求查询升级RetInfo*/
                result = mDownManager.queryUpdate(mManuallyIgnore);
                Logcat.v(TAG, "queryUpdate result:" + result);
                // Only result 0 leads to the new-version handling below. onPostExecute retries on
                // 2 and, for a manual query, shows the updateself_no_new toast on 1.
                if (result == 0) {

                    //获取刚刚查询服务获取的NewUpdateInfo
                    NewUpdateInfo newInfo = UpdateSelfUtil.getNewInfo(mContext);

                    //判断下载目录和内存中下载信息对得上么
                    int resultInt = FileManager.deleteUnuselessFile(mContext, newInfo);
                    Logcat.v(TAG, "queryUpdate resultInt:" + resultInt);
                    // A positive resultInt keeps the existing download record, and 2 also resumes
                    // it; neither sends MSG_DOWNLOAD_APP or a notification. Zero or less discards
                    // the record and builds a fresh one from the new-version info.
                    if (resultInt > 0) {
                        if (resultInt == 2) {
                            // Called on the executor thread, so the MD5 check and any download
                            // start happen off the handler thread.
                            resumeDownNewUpdate();
                        }
                    } else {
                        Logcat.v(TAG, "queryUpdate clearDownloadInfo.");

                        /**从内存中删除升级信息*/
                        UpdateSelfUtil.clearDownloadInfo(mContext);
                        /**内存中保存升级信息*/
                        DownloadInfo temp = new DownloadInfo(
                                newInfo.md5,
                                newInfo.fileUrl,
                                newInfo.policy == 4
                                        || newInfo.policy == 5 ? 2 : 1,
                                newInfo.verCode, newInfo.totelsize);
                        // The record's type is 2 for policy 4 or 5 and 1 otherwise; onFinished
                        // later skips user notifications for type 2.
                        UpdateSelfUtil.saveDownloadInfo(mContext, temp);
                        if (newInfo != null) {
                            // Policies 1 and 2 both post MSG_DOWNLOAD_APP, whose dialog depends on
                            // isDismissDialog. Policies 4 and 5 start downloading at once without
                            // prompting.
                            if (newInfo.policy == 2) {
                                mHandler.removeMessages(MSG_DOWNLOAD_APP);
                                mHandler.obtainMessage(MSG_DOWNLOAD_APP).sendToTarget();
                            } else if (newInfo.policy == 1) {
                                mHandler.removeMessages(MSG_DOWNLOAD_APP);
                                mHandler.obtainMessage(MSG_DOWNLOAD_APP).sendToTarget();
                            } else if(newInfo.policy == 4
                                    || newInfo.policy == 5) {
                                // The silent download starts only when
                                // SystemInfo.isBatteryReliable passes with 0.2f; otherwise the
                                // record stays saved and nothing is downloaded in this query.
                                if(SystemInfo.isBatteryReliable(mContext,0.2f)){
                                    startDownNewUpdate(newInfo,true);
                                } else {
                                    Logcat.v(TAG,"Auto(Bg Download), not allowed by battery condition.");
                                }
                            }
                        }
                        /**静默更新无需通知*/
                        if (newInfo.policy == 4
                                || newInfo.policy == 5) {
                        } else {
                            mNotificationHelper.notifyUpdateNewVersion();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        /**
         * Runs on the thread AsyncTask delivers results to and decides how the chain ends: results
         * 0 and 1 finish it, and 2 retries until mCount reaches 5.
         */
        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            Logcat.v(TAG, "onPostExecute result = " + result +"，is Manaul ? "+ mManuallyIgnore);
            // On success, the first-enter flag is set and the installed app's versionCode is saved
            // as the old version.
            if (result == 0) {
                mHandler.sendEmptyMessage(UPDATE_QUERY_FINISHED);
                if (!UpdateSelfUtil.getFirstEnter(mContext)) {
                    UpdateSelfUtil.saveFirstEnter(mContext, true);
                }
                PackageInfo packageInfo = UpdateSelfUtil.getPackageInfo(mContext, UpdateSelfUtil.getPackageName(mContext));
                if (packageInfo != null) {
                    UpdateSelfUtil.saveOldVersion(mContext, packageInfo.versionCode);
                }
            }
            else if (result == 2) {
                // Trace: tasks run with counts 0 through 5, so a chain tries at most six times,
                // with no delay between tries, before finishing; a manual query then shows the
                // network-error toast.
                if (mCount >= 5) {
                    if(mManuallyIgnore){
                        mHandler.removeMessages(MSG_TOAST_HTTP_ERROR);
                        mHandler.sendEmptyMessage(MSG_TOAST_HTTP_ERROR);
                    }
                    mHandler.sendEmptyMessage(UPDATE_QUERY_FINISHED);
                }else{
                    // MSG_QUERY_RETRY adds one to arg1 before starting the next task.
                    Message message = mHandler.obtainMessage();
                    message.what = MSG_QUERY_RETRY;
                    message.arg1  = mCount;
                    mHandler.sendMessage(message);
                }

            }
            else if (result == 1){
                // Result 1 toasts only for manual queries, so scheduled checks that find nothing
                // stay silent.
                if(mManuallyIgnore){
                    mHandler.removeMessages(MSG_TOAST_NO_NEW);
                    mHandler.sendEmptyMessage(MSG_TOAST_NO_NEW);
                }
                if (!UpdateSelfUtil.getFirstEnter(mContext)) {
                    UpdateSelfUtil.saveFirstEnter(mContext, true);
                }
                mHandler.sendEmptyMessage(UPDATE_QUERY_FINISHED);
            }
            // Results 0, 1 and 2 send UPDATE_QUERY_FINISHED above when their chain ends. Any
            // other result sends it here.
            if (result == -1) {
                mHandler.sendEmptyMessage(UPDATE_QUERY_FINISHED);
            } else if (result != 0 && result != 1 && result != 2) {
                mHandler.sendEmptyMessage(UPDATE_QUERY_FINISHED);
            }
        }
    }

    /**
     * Synchronized and gated by mQueryFinished, so requests that arrive during a running chain
     * start nothing new and only change mManuallyIgnore. It also does nothing once onDestroy has
     * cleared mUpdateMonitor.
     */
    private synchronized void startQueryProcess() {
        if (null == mUpdateMonitor) {
            return;
        }
        Logcat.d(TAG, "mQueryFinished = " + mQueryFinished);

        //查询未结束不发报文
        if (mQueryFinished) {
            //设置查询开始标志
            mQueryFinished = false;
            queryRetry(0);
        }
    }

    /**
     * True means no dialog may be shown: UpdateSelfUtil.isAppIsServices is false, no activity is
     * in the foreground, and no update dialog is visible. Any one of those failing allows a
     * dialog.
     */
    private boolean isDismissDialog() {
        Logcat.v(TAG,"Util.isAppIsServices(mContext):"+ UpdateSelfUtil.isAppIsServices(mContext)
                +   "\nUtil.getDialogVisible(mContext):"+ UpdateSelfUtil.getDialogVisible(mContext)
                + "\n (Util.isLauncerType(mContext):"+ UpdateSelfUtil.isLauncherType(mContext)
                +"\nMyActivityLifecycleCallbacks.isForeground():"+
                MyActivityLifecycleCallbacks.isForeground());
        return !UpdateSelfUtil.isAppIsServices(mContext)
                && !MyActivityLifecycleCallbacks.isForeground()
                && !UpdateSelfUtil.getDialogVisible(mContext);
    }
    @Override
    public void onConnected() {

    }

    @Override
    public void onProgress(int current, int total) {

    }

    /**
     * Uses the application context, so the long-lived singleton holds no Activity. The helpers
     * come from UpdateMonitor and stay null when it returns none; startQueryProcess then returns
     * early.
     */
    private UpdateSelfService(Context c) {
        Logcat.d(TAG,"init from UpdateSelfService pid = "+android.os.Process.myPid());
        mContext = c.getApplicationContext();
        mUpdateMonitor = UpdateMonitor.getInstance(mContext);
        if (mUpdateMonitor != null) {
            mNotificationHelper = mUpdateMonitor.getNotificationHelper();
            mDownManager = mUpdateMonitor.getUpdateManager();
            mDownManager.registerObserver(TAG, this);
            mNetworkHelper = mUpdateMonitor.getNetworkHelper();
        }
    }

    /**
     * Calls UpdateMonitor.assertMainProcess before creating anything, and creates the instance
     * only when none exists; the same instance is returned until onDestroy clears it.
     */
    public static UpdateSelfService getInstance(Context c) {

        Logcat.setAppLog(Custom.getAPKName(c));
        /**强制进程校验,有需求时,子进程不准抢占主进程工作 */
        UpdateMonitor.assertMainProcess(c);

        if (sInstance == null) {
            Logcat.v(TAG, "sInstance = null , new it!!");
            sInstance = new UpdateSelfService(c);
        }
        Logcat.v(TAG, "sInstance:" + sInstance);
        return sInstance;
    }

    /**
     * Starts one QueryAsyncTask with the given attempt number on UpdateMonitor's query executor.
     * If execution throws, the error is logged and no UPDATE_QUERY_FINISHED is posted, so
     * mQueryFinished stays false.
     */
    private void queryRetry(int retryCount) {
        try{
            QueryAsyncTask queryAsyncTask = new QueryAsyncTask(retryCount);
            queryAsyncTask.executeOnExecutor(UpdateMonitor.getQueryRequestExecutor());
        }catch (Exception e){
            e.printStackTrace();
            Logcat.e(TAG,"queryRetry ERROR count = "+retryCount+", "+e.getMessage());
        }
    }

    /**
     * An APK whose MD5 matches the stored record is marked complete and installed. Anything else,
     * including a missing file, goes through downloadUpdate, which applies the policy's network
     * rules.
     */
    private void resumeDownNewUpdate() {
        DownloadInfo downInfo = UpdateSelfUtil.getDownloadInfo(mContext);
        if (downInfo == null) {
            Logcat.v(TAG, "resumeDownNewUpdate downInfo = null");
            return;
        }

        /** 一个判断，判断md5值是否与下载甚至地区文件的md5相等，相等后直接安装*/
        File fileApk = downInfo.getApkFile(mContext);
        if (fileApk.exists()) {
            String md5 = UpdateSelfUtil.getFileMd5(fileApk.getAbsolutePath());
            if (md5.equals(downInfo.md5)) {
                // 下载完成
                downInfo.downloadComplete(mContext);
                mHandler.removeMessages(MSG_INSTALL_NOW);
                mHandler.obtainMessage(MSG_INSTALL_NOW).sendToTarget();
                return;
            } else {
                downloadUpdate();
            }
        } else {
            downloadUpdate();
        }
    }

    /**
     * Unlike resumeDownNewUpdate, this first replaces the stored record with one built from
     * newInfo, type 2 when bForce is true and 1 otherwise, then runs the same MD5 check. Example:
     * policy 5 gives bForce true and type 2, and downloadUpdate then allows mobile data.
     */
    private void startDownNewUpdate(NewUpdateInfo newInfo,boolean bForce) {
        Logcat.d(TAG, "startDownNewUpdate isBg = "+bForce);
        int type = bForce ? 2 : 1;
        DownloadInfo downInfo = new DownloadInfo(
                newInfo.md5,
                newInfo.fileUrl, type,
                newInfo.verCode, newInfo.totelsize);
        UpdateSelfUtil.saveDownloadInfo(mContext, downInfo);

        /** 一个判断，判断md5值是否与下载甚至地区文件的md5相等，相等后直接安装*/
        File fileApk = downInfo.getApkFile(mContext);
        if (fileApk.exists()) {
            Logcat.d(TAG,"startDownNewUpdate  apkFile exists");
            String md5 = UpdateSelfUtil.getFileMd5(fileApk.getAbsolutePath());
            if (md5.equals(downInfo.md5)) {
                // 下载完成
                downInfo.downloadComplete(mContext);
                mHandler.removeMessages(MSG_INSTALL_NOW);
                mHandler.obtainMessage(MSG_INSTALL_NOW).sendToTarget();
                return;
            } else {
                downloadUpdate();
            }
        } else {
            downloadUpdate();
        }
    }

    /**
     * Pauses and saves a download still in state 2, detaches from UpdateManager, and drops every
     * pending message, including any queued retry or UPDATE_QUERY_FINISHED.
     */
    public void onDestroy() {
        Logcat.d(TAG, "UpdateService onDestroy");
        DownloadInfo info = UpdateSelfUtil.getDownloadInfo(mContext);
        if(info!=null && info.state == 2){
            info.downloadPaused();
            UpdateSelfUtil.saveDownloadInfo(mContext, info);
        }
        mDownManager.unregisterObserver(TAG);
        // startQueryProcess returns early while mUpdateMonitor is null. sInstance is cleared, so
        // a later getInstance call builds a fresh instance.
        mUpdateMonitor = null;
        sInstance = null;
        if(mHandler!=null)
            mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Maps UpdateManager's result code to a record state and a follow-up: 1 installs, 0 and 4
     * re-check the network, and 2, 3, 5 and 6 pause with different notifications. Type 2 records,
     * from policy 4 or 5, skip every notification and dialog step.
     */
    @Override
    public void onFinished(int result) {
        Logcat.d(TAG, "result code " + result);
        DownloadInfo saveDownInfo = UpdateSelfUtil.getDownloadInfo(mContext);
        if (saveDownInfo != null) {
            switch (result) {
                case 0:
                case 4:
                    saveDownInfo.downloadPaused();
                    if (saveDownInfo.type != 2) {
                        // With a network but no Wi-Fi, the download waits for a user choice
                        // through MSG_DOWNLOAD_NOT_WIFI.
                        if (mNetworkHelper.isNetEnable()) {
                            if (!mNetworkHelper.isWifiActive()) {
                                Logcat.d(TAG, "saveDownInfo.state code " + saveDownInfo.state);
                                mNotificationHelper.notifyUpdatePaused(false);
                                mHandler.removeMessages(MSG_DOWNLOAD_NOT_WIFI);
                                mHandler.obtainMessage(MSG_DOWNLOAD_NOT_WIFI).sendToTarget();
                                break;
                            }
                            /** Wi-Fi可用时重新开始下载 */
                            mHandler.removeMessages(MSG_START_DOWNLOAD);
                            mHandler.obtainMessage(MSG_START_DOWNLOAD).sendToTarget();
                            // Returning skips saving the paused record and posting MSG_STOP_SELF;
                            // MSG_START_DOWNLOAD saves a fresh record of its own.
                            return;
                        }
                        Logcat.d(TAG, "saveDownInfo.state code " + saveDownInfo.state);
                        // No network at all: paused notification plus MSG_DOWNLOAD_NOT_NETWORK.
                        mNotificationHelper.notifyUpdatePaused(false);
                        mHandler.removeMessages(MSG_DOWNLOAD_NOT_NETWORK);
                        mHandler.obtainMessage(MSG_DOWNLOAD_NOT_NETWORK).sendToTarget();
                    }
                    break;
                case 1:
                    //下载完成
                    saveDownInfo.downloadComplete(mContext);
                    if (saveDownInfo.type != 2) {
                        mNotificationHelper.notifyDownloadSuccess();
                    }
                    mHandler.removeMessages(MSG_INSTALL_NOW);
                    mHandler.obtainMessage(MSG_INSTALL_NOW).sendToTarget();
                    break;
                case 2:
                case 3:
                    Logcat.d(TAG, "no enough space or sdcard lost" + result);
                    // Codes 2 and 3 share notification action 11, while code 5 below uses 12.
                    saveDownInfo.downloadPaused();
                    if (saveDownInfo.type != 2) {
                        mNotificationHelper
                                .notifyAction(11);
                    }
                    break;
                case 5:
                    Logcat.d(TAG, "download failed code " + result);
                    saveDownInfo.downloadPaused();
                    if (saveDownInfo.type != 2) {
                        mNotificationHelper
                                .notifyAction(12);
                    }
                    break;
                case 6:
                    // Code 6 posts MSG_DOWNLOAD_CONNERROR, whose dialog follows the policy and
                    // isDismissDialog.
                    saveDownInfo.downloadPaused();
                    if (saveDownInfo.type != 2) {
                        mNotificationHelper.notifyUpdatePaused(false);
                        mHandler.removeMessages(MSG_DOWNLOAD_CONNERROR);
                        mHandler.obtainMessage(MSG_DOWNLOAD_CONNERROR).sendToTarget();
                    }
                    break;
                default:
                    break;
            }
        }
        // Every path except the Wi-Fi restart saves the record here and queues MSG_STOP_SELF,
        // unknown codes included.
        UpdateSelfUtil.saveDownloadInfo(mContext, saveDownInfo);
        mHandler.removeMessages(MSG_STOP_SELF);
        mHandler.obtainMessage(MSG_STOP_SELF).sendToTarget();
    }

    /**
     * Turns the intent's START_FLAG extra into a handler message of that code; a null intent or a
     * missing extra does nothing. Any pending message with the same code is removed first, so
     * repeated starts leave one queued.
     */
    public void onStartCommand(Intent intent) {
        Logcat.d(TAG, "intent = " + intent);
        if(intent != null){
            int startFlag = intent.getIntExtra(START_FLAG, -1);
            Logcat.d(TAG , "startFlag = " + startFlag);
            if( startFlag != -1 ) {
                //服务在运行的时候收到的消息
                if(mHandler.hasMessages(startFlag)){
                    mHandler.removeMessages(startFlag);
                }
                mHandler.sendEmptyMessage(startFlag);

            }

        }

    }
}
