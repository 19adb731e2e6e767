/*
 * Shows one of several update dialogs, chosen by the EXTRA_DIALOG id: plain update prompt,
 * download prompt, mobile-network warning, network or connection error, and download progress.
 * show() launches it and records the id in UpdateMonitor; stop() sends a STOP flag so the dialog
 * closes. onCreate parses the id, builds the UI, registers a receiver for connectivity and cancel
 * broadcasts, and, for the progress dialog only, registers with UpdateManager so that onProgress
 * and onFinished are called. Button clicks become UpdateManager service calls followed by finish.
 * The visible flag saved through UpdateSelfUtil in onResume and onStop lets stop() skip work when
 * no dialog is showing.
 */
package com.tallalix.updateself.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallalix.updateself.R;
import com.tallalix.updateself.UpdateSelfIntent;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.TextHelper;
import com.tallalix.updateself.helper.UpdateSelfUtil;
import com.tallalix.updateself.update.UpdateManager;
import com.tallalix.updateself.update.UpdateMonitor;
import com.tallalix.updateself.util.UiUtils;
import com.tallalix.updateself.util.Utils;

public class UpdateDialogActivity extends Activity implements View.OnClickListener,
                                                              UpdateManager.DownloadListener {
    private static final String TAG = "InstallAlertActivity";

    /**
     * Boolean extra; when true, the instance finishes right away, either in onCreate or in
     * onNewIntent.
     */
    public static final String STOP = "stop";
    /**
     * Int extra that selects the dialog variant; parseArgs falls back to DIALOG_NORMAL when it is
     * missing.
     */
    public static final String EXTRA_DIALOG = "alert.extra.dialog";

    public static final int DIALOG_NORMAL = 1;
    // update available, mobile network active instead of wifi
    public static final int DIALOG_NORMAL_MOBILE = 2;
    public static final int DIALOG_NORMAL_NETERROR = 3;
    // downloading in background
    public static final int DIALOG_PROGRESS = 4;

    public final static int DIALOG_NORMAL_DOWNLOAD =5;
    public final static int DIALOG_NORMAL_CONNERROR=6;

    /**
     * Set once by parseArgs; it drives initUi, onClick, onProgress, onFinished, onDestroy and the
     * visibility bookkeeping.
     */
    public int mDialogId;
    //Size of the downloaded
    private int mDownloadSize=0;
    private NetworkHelper mNetworkHelper;
    private UpdateManager mDownManager;
    private MyBroadcastReceiver mBroadcastReceiver;
    private TextView dialogTitle = null, btnCancel = null, btnOk = null;
    private TextView tvMessage = null, text1 = null, text2 = null;
    //whether dialog can be dismissed by hitting the Back Button
    public boolean mCancelable = true;
    //id of the dialog currently shown
    public static int sShowDialogId ;
    public int i = 0;
    //xml file controls
    private TextView mProgressText;
    private ProgressBar mProgressBar;

    private LinearLayout dialogButtonLay;
    private boolean mDialogCancelled = true;
    public Context mApp;

    /**
     * Registered on the application context, so onDestroy must unregister it from that same
     * context. RECEIVER_NOT_EXPORTED still lets system broadcasts such as connectivity changes
     * through.
     */
    private void initBroadcast() {
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(UpdateSelfIntent.ACTION_CANCEL_DIALOG);
        ContextCompat.registerReceiver(mApp, mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Extra arguments are merged into the launch intent only when non-empty. The dialog id is
     * recorded in UpdateMonitor as soon as the launch is requested, before the activity is
     * actually shown.
     */
    public static void show(Context from, int dialogid, Bundle args) {
        Intent intent = new Intent(UpdateSelfIntent.ACTION_ALERT_DIALOG);
        intent.setPackage(UpdateSelfUtil.getPackageName(from.getApplicationContext()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_DIALOG, dialogid);
        if (args != null && !args.isEmpty()) {
            intent.putExtras(args);
        }
        from.startActivity(intent);

        UpdateMonitor um = UpdateMonitor.getInstance(from);
        um.setShowDialogId(dialogid);
    }

    /**
     * Does nothing unless the saved visible flag is set. With CLEAR_TOP and SINGLE_TOP, an
     * instance already on top receives the STOP intent in onNewIntent; otherwise a new instance
     * starts, sees STOP in onCreate and finishes at once.
     */
    public static void stop(Context from) {
        boolean isDialogVisible = UpdateSelfUtil.getDialogVisible(from);
        if(!isDialogVisible){
            return;
        }

        Intent intent = new Intent(from, UpdateDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(STOP, true);
        from.startActivity(intent);
    }

    /**
     * Loads the stored update info and the last saved download size, inflates a single shared
     * layout, and fills it according to the dialog id. Every variant sets mCancelable to false, so
     * Back never closes these dialogs. An unknown id throws out of onCreate.
     */
    public void initUi() {
        HttpManager.NewUpdateInfo info = UpdateSelfUtil.getNewInfo(mApp);
        //get download size
        mDownloadSize = UpdateSelfUtil.getDownloadSize(mApp);
        setContentView(R.layout.updateself_dialog_custom_content);
        dialogTitle = (TextView) findViewById(R.id.dialog_title);
        btnCancel = (TextView) findViewById(R.id.dialog_cancel);
        btnOk = (TextView) findViewById(R.id.dialog_ok);
        tvMessage= (TextView) findViewById(android.R.id.message);
        text1 = (TextView) findViewById(android.R.id.text1);
        text2 = (TextView) findViewById(android.R.id.text2);
        mProgressText = (TextView) findViewById(R.id.download);
        mProgressBar = (ProgressBar) findViewById(android.R.id.progress);
        dialogButtonLay = (LinearLayout) findViewById(R.id.dialog_button_lay);
        switch (mDialogId) {
            case DIALOG_NORMAL:
                // title
                dialogTitle.setText(R.string.updateself_verison_update);
                btnOk.setText(R.string.updateself_update);
                btnOk.setOnClickListener(this);
                btnCancel.setVisibility(View.GONE);
                mCancelable = false;
                break;
            case DIALOG_NORMAL_MOBILE:
                String versionMobile = mApp.getString(R.string.updateself_verison_name, info.dTitle);
                String messageMobile = mApp.getString(R.string.updateself_download_is_not_wifi);
                String nversionStringMobile = mApp.getString(R.string.updateself_version_size,
                        Utils.formatSize(info.totelsize));

                tvMessage.setText(versionMobile);
                text1.setText(messageMobile);
                text2.setText(nversionStringMobile);
                mProgressBar.setVisibility(View.GONE);
                //Set up interface
                dialogTitle.setText(R.string.updateself_verison_update);
                //Using cellular network continue downloading
                btnOk.setText(R.string.updateself_download_continue);
                btnOk.setOnClickListener(this);
                btnCancel.setVisibility(View.GONE);
                //Do not allow the user to cancel the menu
                mCancelable = false;
                break;
            case DIALOG_NORMAL_NETERROR:
                String versionNet = mApp.getString(R.string.updateself_verison_name, info.dTitle);
                String messageNet = mApp.getString(R.string.updateself_network_error);
                String nversionStringNet = mApp.getString(R.string.updateself_version_size,
                        Utils.formatSize(info.totelsize));
                tvMessage.setText(versionNet);
                text1.setText(messageNet);
                text2.setText(nversionStringNet);

                mProgressBar.setVisibility(View.GONE);
                dialogTitle.setText(R.string.updateself_verison_update);
                btnOk.setText(R.string.updateself_try_again);
                btnOk.setOnClickListener(this);
                btnCancel.setVisibility(View.GONE);
                mCancelable = false;
                break;
            case DIALOG_NORMAL_CONNERROR:
                String versionerr = mApp.getString(R.string.updateself_verison_name, info.dTitle);
                String messageerr = mApp.getString(R.string.updateself_download_connect_error);
                String nversionStringerr = mApp.getString(R.string.updateself_version_size,
                        Utils.formatSize(info.totelsize));
                tvMessage.setText(versionerr);
                text1.setText(messageerr);
                text2.setText(nversionStringerr);

                mProgressBar.setVisibility(View.GONE);
                dialogTitle.setText(R.string.updateself_verison_update);
                btnOk.setText(R.string.updateself_try_again);
                btnOk.setOnClickListener(this);
                btnCancel.setVisibility(View.GONE);
                mCancelable = false;
                break;
            case DIALOG_NORMAL_DOWNLOAD:
                String version = mApp.getString(R.string.updateself_verison_name, info.dTitle);
                String content = mApp.getString(R.string.updateself_verison_content,
                        "\n" + TextHelper.formatChangelog(info.dContent));
                String nversionString = mApp.getString(R.string.updateself_version_size,
                        Utils.formatSize(info.totelsize));
                 tvMessage.setText(version);
                 text1.setText(content);
                text2.setText(nversionString);
                mProgressBar.setVisibility(View.GONE);

                //The title interface settings, prompt and so on
                dialogTitle.setText(R.string.updateself_verison_update);
                btnOk.setText(R.string.updateself_update);
                //Set the click listener
                btnOk.setOnClickListener(this);
                CharSequence titleVariable;
                // With policy 1, the cancel button reads "exit" because pressing it also stops the
                // update service and ends the app (see onClick). Otherwise it shows the system
                // "No" label and only closes the dialog.
                if((info.policy == 1)){
                    titleVariable = mApp.getString(R.string.updateself_exit);
                }else{
                    titleVariable = mApp.getText(android.R.string.no);
                }
                btnCancel.setText(titleVariable);
                //Set the click event listener
                btnCancel.setOnClickListener(this);
                //Do not allow the user to cancel the dialog
                mCancelable = false;
                break;

            case DIALOG_PROGRESS:

                String downVerison;
                String downtitle;
                String downlength;
                downVerison = mApp.getString(R.string.updateself_verison_name, info.dTitle);
                downtitle = mApp.getString(R.string.updateself_downloading);
                downlength = mApp.getString(R.string.updateself_version_size,
                        Utils.formatSize(info.totelsize));
                tvMessage.setText(downVerison);
                text1.setText(downtitle);
                text2.setText(downlength);
                mProgressBar.setVisibility(View.VISIBLE);
                //Set the length of the progress bar
                mProgressBar.setMax((int) info.totelsize);
                //Progress bar is updated to download the size of
                mProgressBar.setProgress(mDownloadSize);
                mProgressText.setVisibility(View.VISIBLE);
                mProgressText.setText("");
                //Set the dialog box for the title
                dialogTitle.setText(R.string.updateself_verison_update);
                //Hide button
                dialogButtonLay.setVisibility(View.GONE);
                mCancelable = false;
                break;
            default:
                throw new IllegalArgumentException("Non-support dialog " + mDialogId);
        }
    }

    @Override
    public void onBackPressed() {
        // mCancelable is false for every variant built in initUi, so Back is ignored while the
        // dialog is up.
        if (mCancelable)
            super.onBackPressed();
    }

    @Override
    public void onConnected() {
    }

    /**
     * Reads the update info fresh on each click; if none is stored, it returns without finishing,
     * and the dialog stays open. Every other path that does not throw ends in finish().
     * DIALOG_NORMAL and DIALOG_PROGRESS just close. On the mobile and error dialogs, the OK button
     * changes the service mode only under policy 1.
     */
    @Override
    public void onClick(View v) {
        HttpManager.NewUpdateInfo info = UpdateSelfUtil.getNewInfo(mApp);
        if(info == null){
            Logcat.d(TAG, "save info is not");
            return;
        }
        switch (mDialogId) {
            case DIALOG_NORMAL:
            case DIALOG_PROGRESS:
                break;
            case DIALOG_NORMAL_MOBILE:
                //Select update button
                if (v == btnOk) {
                    //The switch to ignore cellular networks and continue into the update mode
                    //To tell background service
                    if((info.policy == 1)){
                        UpdateManager.updateServiceIgnoreMobile(mApp);
                    }
                }
                break;
            case DIALOG_NORMAL_CONNERROR:
            case DIALOG_NORMAL_NETERROR:
                //Select update button
                if (v == btnOk) {
                    //Switch to data traffic enabled mode
                    //Enable data traffic
                    if((info.policy == 1)){
                        UpdateManager.updateServiceDataTraffic(mApp);
                    }
                }
                break;
            case DIALOG_NORMAL_DOWNLOAD:
                //Select update button
                if (v == btnOk) {
                    // Under policy 2 on an active mobile network, the service is told to download
                    // over mobile, and a toast informs the user. In every other case the service
                    // is asked to start downloading right away.
                    if((info.policy == 2) && mNetworkHelper.isMobileActive()){
                        UpdateManager.updateServiceIgnoreMobile(mApp);
                        UiUtils.showToast(mApp,mApp.getString(R.string.updateself_download_use_mobile));
                    }else{
                        //Tell background services immediately update
                        UpdateManager.updateServiceStartDown(mApp);
                    }
                }else if(v == btnCancel){
                    // Only policy 1 turns cancel into a full shutdown: the dialog closes, the
                    // update service is stopped and the app is finished. Under other policies,
                    // cancel just closes the dialog.
                    if (info.policy == 1) {
                        finish();
                        UpdateManager.updateServiceStopNow(mApp);
                        UpdateMonitor um = UpdateMonitor.getInstance(mApp);
                        um.finishApp();
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("Non-support dialog.");
        }
        finish();
    }

    /**
     * The order matters. parseArgs must run before initUi, which switches on mDialogId.
     * requestWindowFeature must come before setContentView inside initUi. mNetworkHelper must be
     * set before the receiver is registered, since the receiver uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logcat.d(TAG);

        mApp = getApplicationContext();

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // initialize
        parseArgs(getIntent());
        initUi();
        mNetworkHelper = UpdateMonitor.getInstance(mApp).getNetworkHelper();
        initBroadcast();
        // register download listener
        if (mDialogId == DIALOG_PROGRESS) {
            mDownManager = UpdateMonitor.getInstance(mApp).getUpdateManager();
            mDownManager.registerObserver(TAG, this);
        }

        //Do not dismiss the dialog when touched outside
        setFinishOnTouchOutside(false);
        // A fresh launch carrying STOP still completes setup, so finish leads to onDestroy, which
        // releases the observer and the receiver normally.
        if (getIntent().getBooleanExtra(STOP, false)) {
            finish();
        }

    }

    /**
     * For the progress dialog, it stops listening to the download and saves the last progress
     * value for the next instance. The receiver registered in onCreate is always unregistered.
     */
    @Override
    public void onDestroy() {
        Logcat.d(TAG);
        if (mDialogId == DIALOG_PROGRESS) {
            mDownManager.unregisterObserver(TAG);
            UpdateSelfUtil.saveDownloadSize(mApp, mDownloadSize);
        }
        super.onDestroy();
        mApp.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Statuses 0 through 3 and 6 close the dialog. Status 4 leaves it open but saves the timeout
     * flag, which also makes the connectivity receiver ignore later network changes. Any other
     * status is ignored.
     */
    @Override
    public void onFinished(int status) {
        Logcat.d(TAG, "" + status);
        switch (status) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 6:
                finish();
                break;
            case 4:
                UpdateSelfUtil.saveTimeout(mApp,true);
                break;
        }
    }

    /**
     * Only the progress dialog reacts. The cast to float avoids integer division; for example,
     * progress 512 and max 2048 give 0.25, which TextHelper.formatProgress turns into the percent
     * text. When max is 0, the float division yields NaN or Infinity instead of throwing.
     */
    @Override
    public void onProgress(int progress, int max) {
        if (DIALOG_PROGRESS == mDialogId) {
            mDownloadSize=progress;
            mProgressBar.setMax(max);
            mProgressBar.setProgress(progress);

            float pecent = (float) progress / max;
            String percentStr = TextHelper.formatProgress(pecent);
            String downTitle = mApp.getString(R.string.updateself_downloaded, percentStr);
            mProgressText.setText(downTitle);
        }
    }

    /**
     * Saves the visible flag that stop() checks and marks this dialog id as the one currently on
     * screen.
     */
    @Override
    public void onResume() {
        Logcat.d(TAG, "mDialogId = "+mDialogId);
        super.onResume();
        UpdateSelfUtil.saveDialogVisible(mApp, true);
        sShowDialogId=mDialogId;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Clears the visible flag only if no other dialog has resumed since this one. For example, if
     * an error dialog (3) resumes over a progress dialog (4), sShowDialogId becomes 3. When 4 then
     * stops, the ids differ, so the flag stays true.
     */
    @Override
    public void onStop() {
        Logcat.d(TAG, "mDialogId = "+mDialogId+sShowDialogId);
        super.onStop();
        if((sShowDialogId == mDialogId)){
            UpdateSelfUtil.saveDialogVisible(mApp, false);
        }
    }

    /**
     * Path taken by stop() when this instance is already on top of its task.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra(STOP, false)) {
            finish();
        }
    }

    public void parseArgs(Intent intent) {
        mDialogId = intent.getIntExtra(EXTRA_DIALOG, DIALOG_NORMAL);
    }

    /**
     * Inner receiver that reads the activity's dialog id and network helper. A connectivity change
     * is ignored while the network is unusable or a timeout is recorded; once the network is back,
     * it closes only the network-error dialog. ACTION_CANCEL_DIALOG closes whichever dialog is
     * shown, but only while the network is enabled.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logcat.d(TAG, "mDialogId = " + action + mDialogId+sShowDialogId);
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)){
                //if network is not enable not download
                if (!mNetworkHelper.isNetEnable() ||
                        UpdateSelfUtil.isTimeout(mApp)) {
                    Logcat.v(TAG, "network error, Auto download disabled.");
                    return;
                }
                //Network is back, dismiss the network error dialog
                if(mDialogId == DIALOG_NORMAL_NETERROR){
                    finish();
                }
            }  else if(action.equals(UpdateSelfIntent.ACTION_CANCEL_DIALOG)) {
                if (!mNetworkHelper.isNetEnable()) {
                    Logcat.v(TAG, "network error, Auto download disabled.");
                    return;
                }
                UpdateDialogActivity.this.finish();
            }
        }
    }

}
