/*
 * Runs a private-app scan for ClearScannerActivity off the main thread, reading and writing that
 * activity's public fields directly. onPreExecute runs first on the UI thread: it resets the size
 * and description views and queues handler message 2 for two seconds later. doInBackground then
 * picks one of two package names by comparing the activity's clearTitle with a string resource,
 * and passes the activity's scanListener to privateScanner. onPostExecute queues handler message 0
 * for eight seconds later.
 */
package com.obtezo.security.lite.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.ddu.security.R;
import com.tallalix.sc.clean.task.utils.CT_Utils;

public final class ClearScanTask extends AsyncTask<Void, Void, Void> {

    public final ClearScannerActivity activity;

    public ClearScanTask(ClearScannerActivity clearScannerActivity) {
        activity = clearScannerActivity;
    }

    @Override // android.os.AsyncTask
    public Void doInBackground(Void[] voidArr) {
        // A finishing activity gets no scan, but the task still returns null, so onPostExecute
        // still runs and still queues its message.
        if (!activity.isFinishing()) {
            ClearScannerActivity activity = this.activity;
            if (activity.privateScanner != null) {
                // Only an exact match with the ct_qq_clear_title string selects the first package;
                // any other title, including a null clearTitle, falls through to the second
                // package.
                if (activity.getString(R.string.ct_qq_clear_title).equals(activity.clearTitle)) {
                    ClearScannerActivity activity2 = this.activity;
                    activity2.privateScanner.privateAppScan(activity2.scanListener, "com.tencent.mobileqq");
                } else {
                    ClearScannerActivity activity3 = this.activity;
                    activity3.privateScanner.privateAppScan(activity3.scanListener, "com.tencent.mm");
                }
            }
            return null;
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Void result) {
        activity.scanHandler.sendEmptyMessageDelayed(0, 8000L);
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        super.onPreExecute();
        // Both branches show a zero size: an empty or null totalSizeText gets the plain "0", and
        // any other value gets the utility's formatted form of 0 bytes.
        if (TextUtils.isEmpty(activity.totalSizeText)) {
            activity.sizeView.setText("0");
            ClearScannerActivity activity = this.activity;
            activity.descView.setText(activity.descText);
        } else {
            activity.sizeView.setText(CT_Utils.transformShortType(0L, false));
            ClearScannerActivity activity2 = this.activity;
            activity2.descView.setText(activity2.descText);
        }
        // Message 2 is queued before the background work starts, so it can arrive while the scan
        // is still running.
        activity.scanHandler.sendEmptyMessageDelayed(2, 2000L);
    }
}
