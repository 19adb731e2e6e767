/*
 * Runs an app's self-update: it builds a JSON description of the device and app, packs it,
 * DES-encrypts it and POSTs it to each query URL in turn, then parses the decrypted reply into a
 * NewUpdateInfo that is saved only when the server offers a higher version code. Downloads go
 * through a DownloadTask whose listener saves progress, sends throttled progress to the
 * notification helper and every registered IProgressObserver, and maps the end cause to a state
 * code passed to finished(). A receiver, registered once the task's info is ready, cancels the
 * task on network loss or on a user cancel action. The listener and the receiver share the current
 * task, the end flag and the download state held in instance fields.
 */
package com.tallalix.updateself.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tallalix.updateself.custom.Custom;
import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.NotificationHelper;
import com.tallalix.updateself.helper.TextHelper;
import com.tallalix.updateself.helper.UpdateSelfUtil;
import com.tallalix.updateself.helper.predefined.DESUtils;
import com.tallalix.updateself.update.IProgressObserver;
import com.tallalix.updateself.update.UpdateMonitor;
import com.tallalix.updateself.util.Utils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpManager {
    private static final String TAG = "HttpManager";
    /**
     * The same key bytes encrypt each request body and decrypt each response body, so both
     * directions depend on this one value.
     */
    private static String ENCODE_DECODE_KEY = "YOUR_KEY";
    private static final int SURPLUS_SPACE_BYTES = 1024 * 1024 * 20;
    /**
     * Keyed by target, so adding a second observer under the same target replaces the first. With
     * the context-only constructor the map stays empty, and finished and update calls reach no
     * observer.
     */
    private final HashMap<String, IProgressObserver> mProgressObservers;
    private NotificationHelper mNotificationHelper;

    /**
     * Minimum gap, in milliseconds, between two progress notifications.
     */
    private static final long NOTIFY_INTERVAL = 1500;
    private long mPreNotifyTime;
    /**
     * Progress of the last notification update; 0 means none has been shown yet, which lets the
     * next update bypass the progress threshold.
     */
    private int mPreNotifyProgress;
    private Context mApp;
    /**
     * When true, observerUpdate also updates the notification; it is set for any download whose
     * type is not 2.
     */
    private boolean mForeground;
    private boolean mContinueDownload;
    private MyBroadcastReceiver mMyBroadcastReceiver;
    /**
     * Written by the listener's taskEnd and by the receiver, then handed to downloadFinished; code
     * 3 comes from a failed pre-allocation.
     */
    private int mDownloadSate; // 0: idle or canceled, 1: finished, 3: no space, 5: error

    /**
     * Registers the given observer under target so that it receives progress and finish callbacks.
     */
    public HttpManager(Context context, String target, IProgressObserver observer) {
        mProgressObservers = new HashMap<>();
        mForeground = true;
        mPreNotifyProgress = 0;
        mContinueDownload = true;

        mApp = context;
        mNotificationHelper = UpdateMonitor.getInstance(mApp).getNotificationHelper();
        mProgressObservers.put(target, observer);
        mMyBroadcastReceiver = new MyBroadcastReceiver();
    }

    public HttpManager(Context context) {
        mProgressObservers = new HashMap<>();
        mForeground = true;
        mPreNotifyProgress = 0;
        mContinueDownload = true;

        mApp = context;
        mNotificationHelper = UpdateMonitor.getInstance(mApp).getNotificationHelper();
        mMyBroadcastReceiver = new MyBroadcastReceiver();
    }

    /**
     * Cleared at taskStart and set at taskEnd; the receiver checks it so a network loss after the
     * task has ended cancels nothing.
     */
    private boolean isTaskEnd = false;
    private DownloadTask downloadTask;
    /**
     * Captured in infoReady from the breakpoint info and used as the total for each progress
     * update and for the completed size.
     */
    private long totalLength;
    /**
     * Stored by queryUpdate so that parserUpdateQueryData can read it while resolving an automatic
     * policy.
     */
    private boolean manuallyIgnore;

    /**
     * Reuses the current task when it can: a RUNNING task is left alone and gets no new listener,
     * a PENDING task is enqueued again with a listener for this info, and any other status cancels
     * the old task and builds a new one. Any exception is reported to observers as state 0.
     */
    public void downloadTask(final DownloadInfo info) {
        try {
            if (downloadTask != null) {
                StatusUtil.Status status = StatusUtil.getStatus(downloadTask);
                Logcat.d(TAG, ">>>>>>>>>>>>>>>>>>status = " + status);
                if (status == StatusUtil.Status.RUNNING) {
                    Logcat.d(TAG, ">>>>>>>>>>>>>>>>>> Status.RUNNING");
                    return;
                } else if (status == StatusUtil.Status.PENDING) {
                    Logcat.d(TAG, ">>>>>>>>>>>>>>>>>> Status.PENDING");
                    taskEnqueue(downloadTask, info);
                } else {
                    Logcat.d(TAG, ">>>>>>>>>>>>>>>>>> " +
                            "Status.COMPLETED or Status.IDLE or Status.UNKNOWN will new task.");

                    downloadTask.cancel();
                    initTask(info);
                }
            } else {
                initTask(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logcat.e(TAG, ">>>>>>>>>>>>>>>>>>doGetFile downloadTask err = " + e);
            mDownloadSate = 0;
            downloadFinished(0);
        }
    }

    /**
     * Skips the network when the file is already there. For example, a saved size of 5000 with
     * info.totalSize 5000 and an existing download file reports finished(1). An existing APK file
     * reports finished(1) whatever the saved size.
     */
    private void doGetFile(DownloadInfo info) {
        // Clears any earlier notification before this download reports progress.
        mNotificationHelper.cancel();

        if (info.type != 2) {
            mForeground = true;
        }

        long downloadSize = UpdateSelfUtil.getDownloadSize(mApp);

        if ((downloadSize == info.totalSize &&
                info.getDownloadFile(mApp).exists()) ||
                info.getApkFile(mApp).exists()) {
            mDownloadSate = 1;
            downloadFinished(mDownloadSate);
        } else {
            downloadTask(info);
        }
    }

    /**
     * Builds a task that writes the APK file name into the download directory. Callbacks run off
     * the UI thread, progress arrives at most once per second, and an already-complete file is not
     * passed over. Wi-Fi is required when the saved NewUpdateInfo policy, not this info, equals 4.
     */
    private void initTask(final DownloadInfo info) {
        String path = UpdateSelfUtil.getDownloadPath(mApp);
        String apkFilename = info.getAPKFileName();
        Logcat.d(TAG, ">>>>>>>>>>>>>>>>>>doGetFile path = " + path);
        Logcat.d(TAG, ">>>>>>>>>>>>>>>>>>doGetFile url = " + info.url +
                ">>>>apkFilename = " + info.getAPKFileName());

        NewUpdateInfo newInfo = UpdateSelfUtil.getNewInfo(mApp);
        int policy = newInfo.policy;
        Logcat.v(TAG, ">>>>>>>>>>>>>>>>>>info.policy = " + policy);
        Logcat.d(TAG, ">>>>>>>>>>>>>>>>>downloadTask init ");
        downloadTask = new DownloadTask.Builder(info.url, Uri.fromFile(new File(path)))
                .setAutoCallbackToUIThread(false).setMinIntervalMillisCallbackProcess(1000)
                .setFilename(apkFilename).setPassIfAlreadyCompleted(false)
                .setWifiRequired(policy == 4).build();
        Logcat.d(TAG, ">>>>>>>>>>>>>>>>>downloadTask will setTag.");
        Logcat.d(TAG, ">>>>>>>>>>>>>>>>>downloadTask will taskEnqueue.");
        taskEnqueue(downloadTask, info);
    }

    /**
     * enqueue is asynchronous, so the finally block runs as soon as enqueue returns, before any
     * listener callback; infoReady registers the receiver again later.
     */
    private void taskEnqueue(DownloadTask task, final DownloadInfo downInfo) {
        try {
            task.enqueue(new DownloadListener4WithSpeed() {
                @Override
                public void taskStart(@NonNull DownloadTask task) {
                    Logcat.v(TAG, ">>>>>>>>>>>>>>>>>>downloadTask taskStart");
                    // Resets both flags so that an end flag or user cancel left over from an
                    // earlier task does not affect this one.
                    isTaskEnd = false;
                    mMyBroadcastReceiver.isCancelByUser = false;
                }

                @Override
                public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                    Logcat.v(TAG, ">>>>>>>>>>>>>>>>>>downloadTask infoReady");
                    // The receiver is registered only once the task has server info, so network
                    // and cancel broadcasts act on a task that has actually started.
                    registerBroadcast();
                    if (downInfo.type != 2) {
                        mForeground = true;
                    }
                    // The total length is written to the saved DownloadInfo so that doGetFile can
                    // compare it with the saved size on a later call.
                    totalLength = info.getTotalLength();
                    downInfo.setTotalSize(totalLength);
                    UpdateSelfUtil.saveDownloadInfo(mApp, downInfo);
                }

                @Override
                public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
                    Logcat.v(TAG, ">>>>>>>>>>>>>>>>>>downloadTask connectEnd = ");
                }

                @Override
                public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
                    Logcat.v(TAG, ">>>>>>>>>>>>>>>>>>downloadTask connectEnd = ");
                }

                @Override
                public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
                    Logcat.d(TAG, ">>>>>>>>>>>>>>>>>>downloadTask progress:" +
                            currentOffset);
                    // Both the saved size and the reported values are narrowed from long to int.
                    UpdateSelfUtil.saveDownloadSize(mApp, (int) currentOffset);
                    observerUpdate((int) currentOffset, (int) totalLength);
                }

                @Override
                public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {
                }

                @Override
                public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {
                    Logcat.v(TAG, ">>>>>>>>>>>>>>>>>>downloadTask blockEnd = ");
                }

                @Override
                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
                    Logcat.v(TAG, ">>>>>>>>>>>>>>>>>>downloadTask taskEnd = " + cause);
                    Logcat.v(TAG, ">>>>>>>>>>>>>>>>>>downloadTask realCause = " + realCause);
                    isTaskEnd = true;
                    // FILE_BUSY and SAME_TASK_BUSY match no branch here, so mDownloadSate keeps
                    // its previous value for those causes.
                    if (cause == EndCause.COMPLETED) {
                        Logcat.e(TAG, ">>>>>>>>>>>>download finished");
                        mDownloadSate = 1;
                        downInfo.setTotalSize(totalLength);
                        // Saving the full length as the downloaded size lets doGetFile's size
                        // check match totalSize on the next call.
                        UpdateSelfUtil.saveDownloadSize(mApp, (int) totalLength);

                    } else if (cause == EndCause.ERROR) {
                        mDownloadSate = 5;
                    } else if (cause == EndCause.PRE_ALLOCATE_FAILED) {
                        mDownloadSate = 3;
                    } else if (cause == EndCause.CANCELED) {
                        mDownloadSate = 0;
                        if (mMyBroadcastReceiver.isCancelByUser) {
                            mNotificationHelper.cancel();
                        }
                    }
                    // SAME_TASK_BUSY and user cancels are not reported; the user-cancel path has
                    // already cleared the notification and the saved info. A cancel caused by
                    // network loss leaves isCancelByUser false, so observers receive finished(0).
                    if (cause != EndCause.SAME_TASK_BUSY && !mMyBroadcastReceiver.isCancelByUser) {
                        downloadFinished(mDownloadSate);
                    }
                }
            });
        } finally {
            Logcat.e(TAG, ">>>>>>>>>>>>download unregisterBroadcast");
            unregisterBroadcast();
        }
    }

    /**
     * Clears the notification and calls finished on each observer. A RemoteException from one
     * observer is logged so that the rest are still notified. After a success, the progress reset
     * lets the next download show its first notification at once.
     */
    private void downloadFinished(int state) {
        mNotificationHelper.cancelNotifycation();

        for (IProgressObserver observer : mProgressObservers.values()) {
            try {
                observer.finished(state);
            } catch (RemoteException e) {
                Logcat.w(TAG, "Notify target:" + observer, e);
            }
        }

        if (state == 1) {
            mPreNotifyProgress = 0;
        }
    }

    /**
     * The notification is throttled, but observers get every call. For example, with a total of
     * 10,000,000 the step must exceed 50,000 bytes (total/200): a move from 1,960,000 to 2,000,000
     * shows nothing, and any update also needs more than 1500 ms since the last one.
     */
    private void observerUpdate(int progress, int total) {
        if (progress > total) {
            progress = total;
        }

        long timeNow = System.currentTimeMillis();
        if (mForeground) {
            if ((mPreNotifyProgress == 0 || ((progress - mPreNotifyProgress) > (total / 200)))
                    && (timeNow - mPreNotifyTime > NOTIFY_INTERVAL)) {
                mPreNotifyTime = timeNow;
                mPreNotifyProgress = progress;
                mNotificationHelper.notifyUpdate(progress, total);
            }
        }

        for (IProgressObserver observer : mProgressObservers.values()) {
            try {
                observer.update(progress, total);
            } catch (RemoteException e) {
                Logcat.w(TAG, "Notify target:" + observer, e);
            }
        }
    }

    /**
     * Public entry point for a download; doGetFile decides between an immediate finish and a real
     * transfer.
     */
    public void downloadUpdate(DownloadInfo info) {
        doGetFile(info);
    }

    /**
     * Fills the tInfo object, nests it under the top-level JSON and wraps the text with
     * PacketPolicies.pack. The separate try blocks let a missing IMEI, device id or bom leave out
     * only those keys. A JSONException in the main block makes the method return null.
     */
    public String getUpdateQueryRequestContent() {
        JSONObject tbJsonTInfo = new JSONObject();
        JSONObject tbJson = new JSONObject();
        String packageName = mApp.getPackageName();
        PackageInfo pkgInfo = UpdateSelfUtil.getPackageInfo(mApp, packageName);
        try {
            // The IMEI comes from a global setting named after the package plus "_imei" and is
            // left out when empty.
            String strIMEI = Settings.Global.getString(mApp.getContentResolver(),
                    mApp.getPackageName() + "_imei");
            if (!TextUtils.isEmpty(strIMEI)) {
                tbJsonTInfo.put("imei", strIMEI);
            }
            Logcat.v(TAG, "getUpdateQueryRequestContent debug imei:" + strIMEI);
        } catch (Exception e) {
            Logcat.v(TAG, "getUpdateQueryRequestContent debug imei err:" + e);
        }

        try {
            String deviceId = Utils.getSystemProperties(mApp, "ro.build.tallalix.customer.device", "");
            tbJsonTInfo.put("device", deviceId);
            Logcat.v(TAG, "getUpdateQueryRequestContent pad device:" + deviceId);

            ApplicationInfo appInfo = mApp.getPackageManager().getApplicationInfo(mApp.getPackageName(),
                    PackageManager.GET_META_DATA);
            // String.valueOf turns a missing "bom" entry into the text "null". A null metaData
            // bundle throws instead and is caught below, after device has been put.
            String myBomCode = String.valueOf(appInfo.metaData.getString("bom"));
            tbJsonTInfo.put("bom", myBomCode);
            Logcat.v(TAG, "getUpdateQueryRequestContent pad bom:" + myBomCode);
        } catch (Exception e) {
            Logcat.v(TAG, "getUpdateQueryRequestContent pad err:" + e);
        }

        String strJson = null;
        try {
            tbJsonTInfo.put("hman", android.os.Build.MANUFACTURER);
            tbJsonTInfo.put("htype", Build.MODEL);
            tbJsonTInfo.put("osVer", Build.VERSION.RELEASE);

            tbJsonTInfo.put("chId", Custom.getChannelID(mApp));
            tbJsonTInfo.put("appId", Custom.getCustomID(mApp));
            tbJsonTInfo.put("apkVer", pkgInfo.versionCode);
            tbJsonTInfo.put("apkVerName", pkgInfo.versionName);
            tbJsonTInfo.put("pName", packageName);

            tbJsonTInfo.put("sdkApiVer", Build.VERSION.SDK_INT);

            tbJsonTInfo.put("boardPlat",
                    Utils.getSystemProperties(mApp, "ro.board.platform", ""));

            // systemVer joins the label, passed through exUpperChangeLower, with the version
            // property.
            String systemVer = Utils.getSystemProperties(mApp, "ro.build.freemeos_label", "");
            systemVer = UpdateSelfUtil.exUpperChangeLower(systemVer);
            String freemeos = Utils.getSystemProperties(mApp, "ro.build.version.freemeos", "");
            tbJsonTInfo.put("systemVer", systemVer + freemeos);
            tbJsonTInfo.put("projectId", TextHelper.formatProjectId(Utils.getSystemProperties(mApp, "ro.build.tyd.custom.hw_version", "")));
            tbJsonTInfo.put("customId", Custom.getCustomID(mApp));
            tbJsonTInfo.put("brandId", Utils.getSystemProperties(mApp, "ro.product.brand", ""));

            tbJsonTInfo.put("channel_no", Utils.getSystemProperties(mApp, "ro.build.freemeos_channel_no", ""));
            tbJsonTInfo.put("customer_br", Utils.getSystemProperties(mApp, "ro.build.freemeos_customer_br", ""));
            tbJsonTInfo.put("customer_no", Utils.getSystemProperties(mApp, "ro.build.freemeos_customer_no", ""));
            String label = Utils.getSystemProperties(mApp, "ro.build.freemeos_label", "");
            tbJsonTInfo.put("label", label);
            tbJsonTInfo.put("multiPackage", Utils.getSystemProperties(mApp, "ro.vendor.tallalix.multipackage_support", ""));
            // busmode defaults to "-1" when the property is absent; the other properties default
            // to an empty string.
            tbJsonTInfo.put("busmode", Utils.getSystemProperties(mApp, "ro.build.freemeos.busmode", "-1"));
            tbJsonTInfo.put("isProduct", Utils.getSystemProperties(mApp, "ro.vendor.tallalix.build.production", ""));

            // Kept in its own try so that a signature lookup failure drops only appSign.
            try {
                tbJsonTInfo.put("appSign", Utils.getSignMd5Str(mApp, mApp.getPackageName()));
            } catch (Exception e) {
                Logcat.v(TAG, "appSign get err:" + e);
            }

            tbJson.put("tInfo", tbJsonTInfo);
            strJson = tbJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A null here means building the JSON failed, so nothing is packed.
        if (strJson == null) {
            return null;
        }
        strJson = PacketPolicies.pack(103001, strJson);

        return strJson;
    }

    /**
     * Synchronized so that concurrent queries on one instance run one at a time and cannot
     * overwrite manuallyIgnore during a parse. Returns 2 when the POST throws IOException, 1 when
     * the parse gives no update, and 0 when a newer version was parsed and saved.
     */
    public synchronized int queryUpdate(boolean manuallyIgnore) {
        this.manuallyIgnore = manuallyIgnore;
        Logcat.d(TAG, "queryUpdate synchronized");
        String postData = getUpdateQueryRequestContent();
        Logcat.d(TAG, "content=" + postData);
        ArrayList<String> urls = Custom.getUpdateQueryUrls(mApp);
        String response = null;

        try {
            Logcat.d(TAG, "queryUpdate request url=" +
                    urls + ", content=" + postData);
            response = queryUpdateDoPost(urls, postData);
            Logcat.d(TAG, "queryUpdate responce=" + response);
        } catch (IOException e) {
            e.printStackTrace();
            return 2;
        }

        final NewUpdateInfo info = parserUpdateQueryData(response);

        return info == null ? 1 : 0;
    }

    /**
     * The body field is itself a JSON string and is parsed a second time. Reading "head" only
     * requires that it exists, since a missing key throws JSONException and gives null. Null is
     * also returned when errorCode is missing or not 0, or when policy is 3.
     */
    private NewUpdateInfo parserUpdateQueryData(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }

        NewUpdateInfo newInfo = null;
        try {
            JSONObject rsJson = new JSONObject(response);
            rsJson.getString("head");
            String body = rsJson.getString("body");

            JSONObject bodyJSONObj = new JSONObject(body);

            if (bodyJSONObj.has("errorCode") && bodyJSONObj.getInt("errorCode") == 0) {
                if (bodyJSONObj.getInt("policy") == NewUpdateInfo.TYPE_NO_NEW) {
                    // force no update
                    return null;
                }
                newInfo = new NewUpdateInfo();
                newInfo.dTitle = bodyJSONObj.getString("title");
                newInfo.dContent = bodyJSONObj.getString("content");
                newInfo.policy = bodyJSONObj.getInt("policy");

                Logcat.v(TAG, "auto update proto bef response.dContent :" + newInfo.dContent);
                Logcat.v(TAG, "auto update proto bef response.policy :" + newInfo.policy);
                // Policy 6 resolves to 4 (background) when auto update is allowed and the query
                // was not a manual ignore, and to 2 (dialog) otherwise. If the lookup throws, the
                // policy stays 6.
                if (newInfo.policy == NewUpdateInfo.TYPE_UPDATE_AUTO) {
                    try {
                        newInfo.policy = (UpdateSelfUtil.getAllowAutoUpdate(mApp) && !manuallyIgnore)
                                ? NewUpdateInfo.TYPE_UPDATE_BG : NewUpdateInfo.TYPE_DIALOG_NEW;
                    } catch (Exception e) {
                        Logcat.e(TAG, "auto update proto err:" + e);
                    }
                }
                Logcat.v(TAG, "auto update proto after response.policy :" + newInfo.policy);

                newInfo.verCode = bodyJSONObj.getInt("ver");
                newInfo.fileUrl = bodyJSONObj.getString("fileUrl");
                newInfo.md5 = bodyJSONObj.getString("md5");
                newInfo.totelsize = bodyJSONObj.getLong("totalSize");
                String packageName = mApp.getPackageName();
                PackageInfo pkgInfo = UpdateSelfUtil.getPackageInfo(mApp, packageName);

                // check interval in hours, 24 when missing or zero
                int timeInterval = bodyJSONObj.has("timeInterval") ?
                        bodyJSONObj.getInt("timeInterval") : 24;
                if (timeInterval == 0) {
                    timeInterval = 24;
                }
                Logcat.d(TAG, "timeInterval = " + timeInterval);
                newInfo.updateFrequency = timeInterval;

                // For example, installed version 120 against server version 121 saves and returns
                // the info. An equal or lower server version returns null and saves nothing.
                if (pkgInfo.versionCode < newInfo.verCode) {
                    // update available version
                } else {
                    return null;
                }
                // The saved info is what initTask later reads to decide whether Wi-Fi is required.
                UpdateSelfUtil.saveNewInfo(mApp, newInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return newInfo;
    }

    /**
     * Sends one POST with 30 s connect and 40 s read timeouts and reads the whole body in 1 KB
     * chunks. A non-empty body is decrypted with the shared key, and an empty one returns null.
     * IOException is rethrown so the caller can try the next URL. Any other exception, such as a
     * decryption failure, is logged and gives null.
     */
    public static String queryUpdateDoPost(String urlStr, byte[] data) throws IOException {
        Logcat.d(TAG, "urlString = " + urlStr);
        HttpURLConnection conn = null;
        String retJson = null;
        byte[] retBytes;
        ByteArrayOutputStream byteArrayOutputStream = null;

        try {
            conn = (HttpURLConnection) new URL(urlStr).openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(40000);
            conn.setRequestMethod("POST");
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty("contentType", "utf-8");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Content-Length", data.length + "");
            DataOutputStream os = new DataOutputStream(conn.getOutputStream());
            os.write(data);
            os.flush();
            os.close();
            InputStream inputStream = conn.getInputStream();
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int len; (len = inputStream.read(buf)) != -1; ) {
                byteArrayOutputStream.write(buf, 0, len);
            }
            if (byteArrayOutputStream.size() > 0) {
                retBytes = DESUtils.decrypt(byteArrayOutputStream.toByteArray(),
                        ENCODE_DECODE_KEY.getBytes());
                retJson = new String(retBytes);
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            Logcat.e("queryUpdateDoPost Exception = " + e);
        } finally {
            // Runs on the rethrow path as well, so the connection is dropped and the buffer closed
            // either way.
            if (conn != null) {
                conn.disconnect();
            }
            if (byteArrayOutputStream != null) {
                byteArrayOutputStream.close();
            }
        }
        return retJson;
    }

    /**
     * The body is encrypted once and the URLs are tried in order until one returns a non-empty
     * response. For URLs A and B: if A throws and B returns "x", the result is "x"; if both throw,
     * B's exception is thrown. An empty list returns "", and failures outside the loop are logged
     * and also give "".
     */
    public static String queryUpdateDoPost(final ArrayList<String> urls, String postData)
            throws IOException {
        String response = "";
        IOException failure = null;
        try {
            byte[] dataBytes = postData.getBytes("utf-8");
            dataBytes = DESUtils.encrypt(dataBytes, ENCODE_DECODE_KEY.getBytes());
            for (String urlStr : urls) {
                try {
                    response = queryUpdateDoPost(urlStr, dataBytes);
                } catch (IOException e) {
                    failure = e;
                }
                if (!TextUtils.isEmpty(response)) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logcat.e("queryUpdateDoPost Exception = " + e);
        }
        if (TextUtils.isEmpty(response) && failure != null) {
            throw failure;
        }
        return response;
    }

    // Drops the registration of the previous task, if any; infoReady registers for the new one.
    private void unregisterBroadcast() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and that is swallowed here.
        try {
            mApp.unregisterReceiver(mMyBroadcastReceiver);
        } catch (IllegalArgumentException notRegistered) {
        }
    }

    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("com.tallalix.updateself.action.DOWNLOAD_CANCEL");
        // Not exported, so only this app and the system can deliver to it; the connectivity action
        // is a system broadcast.
        ContextCompat.registerReceiver(mApp, mMyBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private Method sSystemPropertiesGetMethod = null;

    /**
     * Looks up SystemProperties.get by reflection and caches the Method after the first success;
     * if the lookup fails, it is retried on each call. Returns "" when the method is missing or
     * the call throws.
     */
    private String get(String key) {
        if (sSystemPropertiesGetMethod == null) {
            try {
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                sSystemPropertiesGetMethod = systemPropertiesClass.getMethod("get", String.class);
            } catch (ClassNotFoundException | NoSuchMethodException ignored) {
            }
        }
        String output = "";
        if (sSystemPropertiesGetMethod != null) {
            try {
                Object ret = sSystemPropertiesGetMethod.invoke(null, key);
                output = (String) ret;
            } catch (Exception e) {
                Logcat.e(TAG, "getReflectSystemPropertyValue() err : " + e.toString());
                output = "";
            }
        }
        return output;
    }

    /**
     * Holds the parsed reply. policy uses the TYPE_ codes below, and updateFrequency is in hours,
     * 24 unless the server gives a non-zero interval.
     */
    public static class NewUpdateInfo {
        public static final int TYPE_FORCE_UPDATE = 1;
        public static final int TYPE_DIALOG_NEW = 2;
        public static final int TYPE_NO_NEW = 3;
        public static final int TYPE_UPDATE_BG = 4;
        public static final int TYPE_UPDATE_BG_MOBILE_WIFI = 5;
        public static final int TYPE_UPDATE_AUTO = 6;

        public int policy;
        public String dTitle, dContent;
        public int verCode;
        public String fileUrl;
        public String md5;
        public long totelsize;
        public int updateFrequency = 24;
    }

    /**
     * Non-static, so it reads and writes the outer download task, end flag and state directly.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        /**
         * Set by the cancel action before the task is cancelled and cleared at taskStart; taskEnd
         * reads it to skip the finished callback.
         */
        public boolean isCancelByUser;

        public MyBroadcastReceiver() {
            isCancelByUser = false;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            NetworkHelper networkHelper = UpdateMonitor.getInstance(mApp).getNetworkHelper();
            Logcat.d(TAG, "action = " + action);
            if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                // Acts only on a network loss while the task has not ended. Cancelling an existing
                // task leads taskEnd to report CANCELED as state 0, and with no task the state 0
                // is reported directly.
                if (!networkHelper.isNetEnable()) {
                    if (!isTaskEnd) {
                        Logcat.d(TAG, "MyBroadcastReceiver network error, Auto download disabled.");

                        if (downloadTask != null) {
                            downloadTask.cancel();
                        } else {
                            mDownloadSate = 0;
                            Logcat.v(TAG, ">>>>>>>>>>>MyBroadcastReceiver>>>>>>>downloadTask mDownloadSate = " + mDownloadSate);
                            downloadFinished(mDownloadSate);
                        }
                    }
                }
            } else if ("com.tallalix.updateself.action.DOWNLOAD_CANCEL".equals(action)) {
                Logcat.d(TAG, "cancel task");
                // The flag is set before cancel so that taskEnd sees it and skips the finished
                // call. The notification and saved download info are cleared here, and only when a
                // task exists.
                if (downloadTask != null) {
                    isCancelByUser = true;
                    downloadTask.cancel();
                    mNotificationHelper.cancelNotifycation();
                    UpdateSelfUtil.clearDownloadInfo(context);
                }
            }
        }
    }
}
