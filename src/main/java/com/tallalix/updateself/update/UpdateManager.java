/*
 * Drives the self-update flow from two sides. Static helpers each start UpdateSelfService with a
 * different numeric startFlag, and some first check the stored DownloadInfo. An instance wraps an
 * HttpManager for queries and downloads. HttpManager reports progress through the
 * IProgressObserver stub, which posts messages to a main-looper Handler, and that Handler delivers
 * each event to every DownloadListener registered by tag. mObservers is guarded by its own
 * monitor, and listeners are called on a copy taken under that lock.
 */
package com.tallalix.updateself.update;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.tallalix.updateself.app.UpdateSelfService;
import com.tallalix.updateself.download.DownloadInfo;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.helper.UpdateSelfUtil;
import com.tallalix.updateself.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class UpdateManager {
    /**
     * 3000 ms debounce window for manual queries; updateServiceManualQueryNew compares against the
     * same value written as a literal.
     */
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    private static final int MSG_PROGRESS_FINISH = 102;
    private static final int MSG_PROGRESS_UPDATE = 101;
    public static final String TAG = "DownManager";
    private static final String WIFI_LOG_TAG = "com.tallalix.updateself.wifi_lock";
    /**
     * Shared by every caller in the process. Because it starts at 0, the first manual query always
     * passes the interval check, since the current time in milliseconds is far above 3000.
     */
    private static long lastClickTime = 0;
    private Context mApp;
    private HttpManager mHttpManager;
    /**
     * Turns HttpManager's callbacks into messages, so listeners always run on the main thread
     * whatever thread reports progress. arg1 and arg2 carry current and total, or the result code
     * and 0.
     */
    private final IProgressObserver mIProgressObserver = new IProgressObserver.Stub() {
        public void update(int current, int total) throws RemoteException {
            UpdateManager.this.mMainHandler.obtainMessage(UpdateManager.MSG_PROGRESS_UPDATE, current, total).sendToTarget();
        }

        public void finished(int resultType) throws RemoteException {
            UpdateManager.this.mMainHandler.obtainMessage(UpdateManager.MSG_PROGRESS_FINISH, resultType, 0).sendToTarget();
        }
    };
    /**
     * Keyed by tag; the same monitor guards registration, lookup and snapshotting.
     */
    private final HashMap<String, DownloadListener> mObservers = new HashMap();
    private WifiManager.WifiLock mWifiLock;
    private Handler mMainHandler;

    public static class DownloadRes {
        public static final int CONNECT_ERROR = 6;
        public static final int DOWNLOAD_COMPLETE = 1;
        public static final int DOWNLOAD_FAILED = 5;
        public static final int HTTP_ERROR = 0;
        public static final int HTTP_ERROR_TIMEOUT = 4;
        public static final int NO_ENOUGH_SPACE = 3;
        public static final int SDCARD_LOST = 2;
    }

    public interface DownloadListener {
        void onConnected();

        void onFinished(int i);

        void onProgress(int i, int i2);
    }

    public static class QueryRes {
        public static final int DO_QUERYING = 3;
        public static final int FOUND_NEW = 0;
        public static final int HTTP_ERROR = 2;
        public static final int NO_NEW = 1;
        public static final int UNINTIAL = -1;
    }

    public class DownloadAsyncTask extends AsyncTask<Void, Void, Integer> {
        public void QueryAsyncTask(){}

        private DownloadAsyncTask() {
        }

        public void onCancelled() {
            super.onCancelled();
        }

        public void onPreExecute() {
            super.onPreExecute();
            // The lock is acquired before the background work and released in onPostExecute.
            // Because it is not reference-counted, that single release frees it however many times
            // acquire ran.
            UpdateManager.this.mWifiLock.acquire();
        }

        public Integer doInBackground(Void... voids) {
            DownloadInfo info = UpdateSelfUtil.getDownloadInfo(UpdateManager.this.mApp);
            if (info != null) {
                // Records state 2 and saves it before the download starts. updateServiceQueryNew
                // and updateServiceManualQueryNew both check for state 2, so they see the download
                // as running.
                info.state = 2;
                UpdateSelfUtil.saveDownloadInfo(UpdateManager.this.mApp, info);
                UpdateSelfUtil.clearTimeout(UpdateManager.this.mApp);
                UpdateManager.this.mHttpManager.downloadUpdate(info);
            }
            return null;
        }

        public void onPostExecute(Integer s) {
            super.onPostExecute(s);
            UpdateManager.this.mWifiLock.release();
        }
    }

    public static void updateServiceResumeDown(Context context) {
        Intent intent = new Intent(context, UpdateSelfService.class);
        // The numeric startFlag is the only difference between these service helpers; how each
        // value is handled is up to UpdateSelfService.
        intent.putExtra("startFlag", 2002);
        CommonUtil.startService(context, intent);
    }

    public static void updateServiceInstallNow(Context context) {
        // Install starts only when the stored total size equals the downloaded size. With a total
        // of 1000 and 1000 downloaded, the service starts with flag 4001; with 999 downloaded,
        // nothing happens. Without a stored record, nothing happens either.
        if (UpdateSelfUtil.getDownloadInfo(context) != null && UpdateSelfUtil.getDownloadInfo(context).totalSize == UpdateSelfUtil.getDownloadSize(context)) {
            Logcat.i(TAG, "Util.getDownloadInfo(context).totalSize ==" + UpdateSelfUtil.getDownloadSize(context));
            Intent intent = new Intent(context, UpdateSelfService.class);
            intent.putExtra("startFlag", 4001);
            CommonUtil.startService(context, intent);
        }
    }

    public static void updateServiceQueryNew(Context context) {
        // A new query starts unless a stored record exists with state 2; in that case only the
        // state is logged.
        if (UpdateSelfUtil.getDownloadInfo(context) == null || UpdateSelfUtil.getDownloadInfo(context).state != 2) {
            Intent intent = new Intent(context, UpdateSelfService.class);
            intent.putExtra("startFlag", 1001);
            CommonUtil.startService(context, intent);
            Logcat.v(TAG, "updateServiceQueryNew " + "MSG_QUERY_UPDATE");
            return;
        }
        Log.i(TAG, "Util.getDownloadInfo(context).state=" + UpdateSelfUtil.getDownloadInfo(context).state);
    }

    public static void updateServiceManualQueryNew(Context context) {
        long currentTime = System.currentTimeMillis();
        // Math.abs also lets a call through when the clock has moved backwards by more than 3
        // seconds. Example: with the last accepted call at 10000, a call at 12000 gives 2000 and
        // is ignored, while one at 13001 is accepted. Ignored calls leave lastClickTime alone, so
        // rapid taps don't extend the window.
        long timeInterval = Math.abs(currentTime - lastClickTime);
        if (timeInterval > 3000) {
            lastClickTime = currentTime;
            if (UpdateSelfUtil.getDownloadInfo(context) != null && UpdateSelfUtil.getDownloadInfo(context).state == 2) {
                // During a running download (state 2), the manual query is skipped while a
                // listener is registered under "updateSelf". Without one, downloadPaused is called
                // on the record and the query goes ahead with flag 1005.
                if (UpdateMonitor.getInstance(context).getUpdateManager().isRegistedObserver("updateSelf")) {
                    Logcat.i(TAG, "Util.getDownloadInfo(context).state=" + UpdateSelfUtil.getDownloadInfo(context).state);
                    return;
                }
                UpdateSelfUtil.getDownloadInfo(context).downloadPaused();
            }
            Intent intent = new Intent(context, UpdateSelfService.class);
            intent.putExtra("startFlag", 1005);
            CommonUtil.startService(context, intent);
            Logcat.v(TAG, "updateServiceQueryNew " + "MSG_QUERY_UPDATE");
        }
    }

    public static void updateServiceStartDown(Context context) {
        Intent intent = new Intent(context, UpdateSelfService.class);
        intent.putExtra("startFlag", 2001);
        CommonUtil.startService(context, intent);
    }

    public static void updateServiceShowProgress(Context context) {
        Intent intent = new Intent(context, UpdateSelfService.class);
        intent.putExtra("startFlag", 3006);
        CommonUtil.startService(context, intent);
    }

    public static void updateServiceStopNow(Context context) {
        Intent intent = new Intent(context, UpdateSelfService.class);
        intent.putExtra("startFlag", 5001);
        CommonUtil.startService(context, intent);
    }

    public static void updateServiceIgnoreMobile(Context context) {
        Intent intent = new Intent(context, UpdateSelfService.class);
        intent.putExtra("startFlag", 2004);
        CommonUtil.startService(context, intent);
    }

    public static void updateServiceDataTraffic(Context context) {
        Intent intent = new Intent(context, UpdateSelfService.class);
        intent.putExtra("startFlag", 2003);
        CommonUtil.startService(context, intent);
    }

    public UpdateManager(Context context) {
        this.mApp = context;
        this.mHttpManager = new HttpManager(this.mApp, TAG, this.mIProgressObserver);
        this.mWifiLock = UpdateMonitor.getInstance(this.mApp).getWifiManager().createWifiLock(WIFI_LOG_TAG);
        this.mWifiLock.setReferenceCounted(false);
        this.mMainHandler = new Handler(context.getApplicationContext().getMainLooper()) {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UpdateManager.MSG_PROGRESS_UPDATE:
                        // Iterating over a copy means a listener may register or unregister during
                        // the callback without breaking the loop, and mObservers is not locked
                        // while listeners run.
                        for (DownloadListener observer : UpdateManager.this.snapshotObservers()) {
                            observer.onProgress(msg.arg1, msg.arg2);
                        }
                        return;
                    case UpdateManager.MSG_PROGRESS_FINISH:
                        for (DownloadListener observer2 : UpdateManager.this.snapshotObservers()) {
                            observer2.onFinished(msg.arg1);
                        }
                        return;
                    default:
                        return;
                }
            }
        };
    }

    /**
     * Does the same steps as DownloadAsyncTask.doInBackground, but on the calling thread and
     * without taking the Wi-Fi lock; a missing record makes it a no-op.
     */
    public void downloadUpdate() {
        DownloadInfo info = UpdateSelfUtil.getDownloadInfo(this.mApp);
        if (info != null) {
            info.state = 2;
            UpdateSelfUtil.saveDownloadInfo(this.mApp, info);
            UpdateSelfUtil.clearTimeout(this.mApp);
            this.mHttpManager.downloadUpdate(info);
        }
    }

    public int queryUpdate(boolean refetch) {
        return this.mHttpManager.queryUpdate(refetch);
    }

    public void registerObserver(String tag, DownloadListener observer) {
        synchronized (this.mObservers) {
            Logcat.d(TAG, "registerObserver" + tag);
            // Registering a tag again replaces its earlier listener, so each tag has at most one
            // listener.
            this.mObservers.put(tag, observer);
        }
    }

    public void unregisterObserver(String tag) {
        synchronized (this.mObservers) {
            Logcat.d(TAG, "registerObserver" + tag);
            this.mObservers.remove(tag);
        }
    }

    private ArrayList<DownloadListener> snapshotObservers() {
        synchronized (this.mObservers) {
            return new ArrayList<DownloadListener>(this.mObservers.values());
        }
    }

    public boolean isRegistedObserver(String tag) {
        boolean z;
        synchronized (this.mObservers) {
            Logcat.d(TAG, "get registedObserver" + tag);
            // A tag mapped to a null listener counts as not registered, the same as an absent tag.
            z = this.mObservers.get(tag) != null;
        }
        return z;
    }
}
