/*
 * Shows a confirmation screen for installing a package and hands the install on to another
 * component. onCreate reads the caller's intent, fixes the package Uri and may send installers
 * from a preference list straight to QInstallService. onResume then calls loadPackageInfo, which
 * parses the package (a content Uri is first copied to a temp file by CopyContentUriTask, which
 * calls the method again), works out the source and installFlag and calls setupInstallView.
 * setupInstallView either posts a check state to handler, which applies it through
 * updateUiForState, or starts a VirusScanner. Button clicks lead to startInstall, which approves a
 * pending verification or starts InstallAppProgress and then finishes.
 */
package com.obtezo.security.service.packageinstaller;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import actions.BackAction;

import com.android.ui.home.guard.IndexedClickListener;
import com.android.ui.home.guard.SwitchClickListener;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.ddu.security.R;
import com.tallalix.healthcontrol.external.HCManager;
import com.tallalix.healthcontrol.external.mode.DataType;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.CommonDeviceInfo;
import com.tallalix.sc.common.utils.CommonPackage;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.CommonStatistic;
import com.tallalix.sc.common.utils.log.CommonLog;
import com.trustlook.sdk.cloudscan.CloudScanClient;

import app.binding.InstallConfirmBindingBase;

import config.MarketAppConfig;
import com.tallalix.sc.flare.utils.FlareUtils;

import rule.InstallRule;

import scan.VirusScanner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Confirmation screen for side-loaded packages: the package is parsed, its details and
 * the result of a security check are shown, and on confirmation the installation is
 * handed to InstallAppProgress (or to QInstallService for allowed installers).
 */

public class PackageInstallerActivity extends AppCompatActivity implements DialogInterface.OnCancelListener,
        View.OnClickListener {
    static public final int DEFAULT_CODE = 0;
    /**
     * Log tag passed to every CommonLog call in this class.
     */
    private static final String TAG = "security_install";
    /**
     * Built on the thread that creates the activity, so it runs on the main looper. Messages 101,
     * 102 and 103 become the matching check states in updateUiForState. Any other value rebuilds
     * and shows dialog 1.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Once the activity is finishing, posted states are dropped so the views are no longer
            // updated.
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 101:
                    updateUiForState(PackageInstallerActivity.this, 101);
                    break;
                case 102:
                    updateUiForState(PackageInstallerActivity.this, 102);
                    break;
                case 103:
                    updateUiForState(PackageInstallerActivity.this, 103);
                    break;
                default:
                    // Removing the dialog first makes onCreateDialog build it again, so its
                    // message follows the current workFlag and installFlag.
                    removeDialog(1);
                    showDialog(1);
                    break;
            }
            return false;
        }
    });
    /**
     * Installer package taken from the intent extras in loadPackageInfo, or "system" when
     * callerUid is the system uid. It is empty until that method runs and can become null if
     * neither extra is present.
     */
    public String fromPackage = "";
    /**
     * Set from the parsed PackageInfo in loadPackageInfo, together with versionCode. Both are
     * reported in every statistics call.
     */
    public String packageName = "";
    public String appFromLabel = "";
    /**
     * True after a passing check (state 102) and false after checkInstallVerification reports a
     * failure. startInstall passes it to InstallAppProgress as "marketCheckSuccess".
     */
    public boolean marketCheckSuccess = false;
    /**
     * Value 1 means the screen answers a pending package verification: startInstall approves
     * verifyId instead of starting InstallAppProgress, and cancelling or finishing rejects it with
     * -1. The default of -1 selects the normal flow.
     */
    public int verifyType = -1;
    public int verifyId = -1;
    /**
     * Reads the same intent extra as requestUid. callerUid is compared with the system uid in
     * loadPackageInfo, and requestUid selects the adb source label for uids 2000 and 0 in
     * setupInstallView.
     */
    public int callerUid = -1;
    public int requestUid = -1;
    /**
     * Temp copy made by CopyContentUriTask for content Uris. The back key and the cancel button
     * delete it and set the field back to null.
     */
    public File cachedFile;
    /**
     * Read from the "packageinstaller_shared" preferences and true by default. When false,
     * setupInstallView skips the scan and posts state 102. It also takes part in choosing the
     * warning texts together with installFlag.
     */
    public boolean workFlag = true;
    public int versionCode = 0;
    /**
     * Install rule result set in loadPackageInfo: 0 when a back APK extra is present, 2 for the
     * screen's own installers or self-updates, the flag of the first matching rule, or 1. Dialog 1
     * checks for 0 and setupInstallView checks for 2.
     */
    public int installFlag = 1;
    /**
     * Set when a failed check is shown and passed to InstallAppProgress as "mshowWaring".
     */
    public boolean warningShown = false;
    /**
     * Cleared on every resume and set by the install, recommend and ok paths. onStop reports a
     * finish event only while it is still false.
     */
    public boolean userClicked = false;
    /**
     * Finishes the screen on any change it is told about. It is registered through HCManager in
     * onCreate, released in onDestroy, and called back on the main looper.
     */
    public ContentObserver installObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            finish();
        }
    };
    /**
     * Same behaviour as installObserver for the teen-mode data type. Any notified change closes
     * the screen.
     */
    public ContentObserver teenObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            finish();
        }
    };
    /**
     * Starts as the intent data. onCreate can replace it with a file Uri from
     * resolvedBaseCodePath, and CopyContentUriTask replaces it with a Uri of the temp copy.
     */
    public Uri packageUri;
    public Uri originatingUri;
    public Uri referrerUri;
    public PackageManager packageManager;
    public PackageInfo packageInfo;
    public View confirmPanel;
    public TextView checkResultText;
    public LinearLayout checkResultLayout;
    public ImageView checkResultImage;
    public TextView recommendButton;
    public TextView okButton;
    public TextView failCancelButton;
    public TextView installButton;
    public InstallConfirmBindingBase binding;
    public CheckBox remindCheckBox;
    public LinearLayout md5RemindLayout;
    public TextView confirmWarning;
    public TextView scanningText;
    /**
     * Set to this in onCreate. It is used as the Context by the static helpers, which only receive
     * the activity.
     */
    public PackageInstallerActivity thisActivity;
    /**
     * From the "FromTydKeDouMarket" extra. When true, setupInstallView treats the check as passed.
     */
    public boolean fromMarket = false;
    /**
     * True when the calling package or fromPackage is the same package that is being installed,
     * for example an app installing its own update. In that case the scan is skipped.
     */
    public boolean updateFlag = false;
    public String downloadUrl = "";
    /**
     * Kept so onDestroy can cancel a copy that is still running.
     */
    public CopyContentUriTask copyTask;
    /**
     * Text shown as the check result in state 106.
     */
    public String failReason;
    /**
     * The current scan. setupInstallView cancels the previous one and clears its handler before
     * making a new one, and onDestroy tears it down.
     */
    public VirusScanner scanTask;
    public TextView marketTips;
    /**
     * True when the archive is recognised as a market app but is not the configured market itself.
     * It switches the recommend button to "go to market".
     */
    public boolean isMarketApp = false;

    /**
     * Applies a check state to the views. 101 and 102 show a normal install, and 102 also gives
     * the result panel a success background. 103 and 106 show the risk panel, gate the ok button
     * behind the reminder checkbox and report statistics code 7. The first three lines run for
     * every state, even for values that the switch ignores.
     */
    public static void updateUiForState(PackageInstallerActivity activity, int state) {
        activity.scanningText.setVisibility(View.GONE);
        activity.failCancelButton.setVisibility(View.VISIBLE);
        activity.installButton.setEnabled(true);
        Context context = activity.thisActivity;

        // Market versions below 159 cannot take over a failed check, so the install button is hidden.
        String marketPkgName = MarketAppConfig.getMarketPackageName();
        // Stays 0 when no market package is configured or it is not installed, so state 103 then
        // also hides the install button.
        int marketVersion;
        if (!TextUtils.isEmpty(marketPkgName)) {
            PackageManager pm = context.getPackageManager();
            try {
                marketVersion = pm.getPackageInfo(marketPkgName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                marketVersion = 0;
            }
        } else {
            marketVersion = 0;
        }
        // For example, market version 150 with state 103 hides the button, while version 160 keeps
        // it. State 106 never hides it.
        if (marketVersion < 159 && state == 103) {
            activity.installButton.setVisibility(View.GONE);
        }

        switch (state) {
            case 101:
                activity.binding.titleView.setVisibility(View.VISIBLE);
                activity.okButton.setEnabled(true);
                activity.okButton.setTextColor(activity.getResources().getColor(R.color.c_normal_text));
                activity.installButton.setText(R.string.pi_install);
                activity.marketTips.setVisibility(View.GONE);
                activity.recommendButton.setVisibility(View.GONE);
                break;
            case 102:
                activity.binding.titleView.setVisibility(View.VISIBLE);
                activity.okButton.setEnabled(true);
                activity.okButton.setTextColor(activity.getResources().getColor(R.color.c_normal_text));
                activity.checkResultLayout.setBackground(activity.getResources().getDrawable(R.drawable.pi_app_det_succeed_bg));
                activity.installButton.setText(R.string.pi_install);
                activity.marketTips.setVisibility(View.GONE);
                activity.recommendButton.setVisibility(View.GONE);
                break;
            case 103:
            case 106:
                activity.binding.panelLayout.setVisibility(View.VISIBLE);
                // State 103 shows the default failure text and image. State 106 keeps the image
                // and shows failReason in the failure colour.
                int stringId = R.string.app_det_failure;
                if (state == 103) {
                    activity.checkResultLayout.setBackground(activity.getResources().getDrawable(R.drawable.pi_app_det_fail_bg));
                    activity.checkResultImage.setImageResource(com.android.battery.R.drawable.ic_lns_det_failure);
                    activity.checkResultText.setText(stringId);
                    activity.checkResultText.setTextColor(activity.getResources().getColor(R.color.color_app_det_failure));
                } else {
                    activity.checkResultText.setText(activity.failReason);
                    activity.checkResultText.setTextColor(activity.getResources().getColor(R.color.color_app_det_failure));
                }
                activity.md5RemindLayout.setVisibility(View.VISIBLE);
                // The ok button follows the checkbox only as it is right now, so a box that is
                // still unticked leaves ok disabled and greyed.
                activity.okButton.setEnabled(activity.remindCheckBox.isChecked());
                activity.okButton.setTextColor(activity.remindCheckBox.isChecked() ?
                        activity.getResources().getColor(R.color.c_normal_text) : activity.getResources().getColor(R.color.c_hint_text));
                // Recorded so startInstall can tell InstallAppProgress that the risk warning was
                // shown.
                activity.warningShown = true;
                activity.installButton.setText(R.string.pi_install_market);
                activity.marketTips.setVisibility(View.VISIBLE);
                activity.recommendButton.setVisibility(View.VISIBLE);
                DataStatisticsManager.onEventObject(activity,
                        "package_enter_verification_code_7_s");
                // Reports that the verification step was entered, with statistics code 7. It needs
                // packageUri to be non-null.
                PackageInstallUtils.sendInstallStatistics(activity, activity.packageName,
                        activity.versionCode, activity.downloadUrl, activity.packageUri.toString(), 0, 0,
                        activity.fromPackage, true,
                        "", 7);
                break;
        }
    }

    /**
     * Maps the "key_install_verification_switch" preference to a check state. With the switch on,
     * data becomes "0" and state 103 (failure) is posted. With the switch off (the default), data
     * becomes "1" and state 102 is posted.
     */
    public static void checkInstallVerification(final PackageInstallerActivity activity) {
        final boolean checkResult = CommonSharedP
                .get(activity.thisActivity, "key_install_verification_switch", false);
        final String data = checkResult ? "0" : "1";
        if ("1".equals(data)) {
            // The state is only queued here, and the handler applies it later on its looper.
            activity.handler.sendEmptyMessage(102);
            activity.marketCheckSuccess = true;
        } else if ("0".equals(data)) {
            activity.handler.sendEmptyMessage(103);
            activity.marketCheckSuccess = false;
        } else {
            activity.handler.sendEmptyMessage(103);
            activity.marketCheckSuccess = false;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (cachedFile != null) {
            cachedFile.delete();
            cachedFile = null;
        }
        // The layout can still be null if back comes before onCreate has bound the views, so the
        // statistics are skipped then.
        if (null != md5RemindLayout) {
            if (md5RemindLayout.isShown()) {
                DataStatisticsManager
                        .onEventObject(PackageInstallerActivity.this,
                                "package_install",
                                "InstallPageType",
                                "verify_cancel_install_click");
            } else {
                DataStatisticsManager
                        .onEventObject(PackageInstallerActivity.this,
                                "package_no_verify_cancel_install_click_c");
            }
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == recommendButton) {
            userClicked = true;
            // For a market app: if the market is installed it is launched and statistics code 5 is
            // sent, otherwise the package itself is installed.
            if (isMarketApp) {
                boolean exsitPkg = false;
                if (PackageInstallUtils.isPackageInstalled(thisActivity, MarketAppConfig.getMarketPackageName())) {
                    AppUtils.launchApp(MarketAppConfig.getMarketPackageName());
                    exsitPkg = true;
                }

                if (!exsitPkg) {
                    startInstall(4);
                } else {
                    DataStatisticsManager.onEventObject(
                            PackageInstallerActivity.this,
                            "package_go_market_from_other_market_5_c",
                            "MarketGuideCount",
                            null != packageInfo ?
                                    "#" + packageInfo.packageName
                                    : "");
                    PackageInstallUtils.sendInstallStatistics(
                            this, packageName, versionCode, downloadUrl,
                            packageUri.toString(), 0, 0,
                            fromPackage, true, "", 5);
                }
            } else {
                // Packages whose name starts with the theme prefix are installed directly and skip
                // the deep link check.
                if (packageName.startsWith("com.tallalix.theme")) {
                    startInstall(4);
                } else {
                    // show market alert and check whether the packageName is in whitelist.
                    if (!FlareUtils.supportDeepLink(thisActivity, packageName,
                            "" + binding.installDetailsBinding.labelView.getText())) {
                        startInstall(4);
                    } else {
                        DataStatisticsManager.onEventObject(
                                PackageInstallerActivity.this,
                                "package_go_market_from_other_market_2_c");
                        PackageInstallUtils.sendInstallStatistics(
                                this, packageName, versionCode, downloadUrl,
                                packageUri.toString(), 0, 0,
                                fromPackage, true, "", 2);
                    }
                }
            }

            // Recommend always ends the screen, even after startInstall has already called finish.
            finish();
        } else if (v == installButton) {
            userClicked = true;
            startInstall(4);
        } else if (v == okButton) {
            // With the reminder shown, the verification dialog opens only after the risk checkbox
            // is ticked. Otherwise a toast asks the user to tick it. Both cases send the
            // verify-click event.
            if (md5RemindLayout.isShown()) {
                if (remindCheckBox.isChecked()) {
                    new VerifyCodeDialog(thisActivity, new BackAction(this, 6)).show();
                    DataStatisticsManager
                            .onEventObject(PackageInstallerActivity.this,
                                    "package_instal_show");
                } else {
                    String hint = getString(R.string.pi_check_to_understand_risk);
                    ToastUtils.showShort(hint);
                }
                DataStatisticsManager
                        .onEventObject(PackageInstallerActivity.this,
                                "package_verify_install_click_c");
            } else {
                // Without the reminder, ok installs directly like the install button.
                userClicked = true;
                DataStatisticsManager
                        .onEventObject(PackageInstallerActivity.this,
                                "package_no_verify_install_click_c");
                startInstall(4);
            }
        } else if (v == failCancelButton) {
            if (md5RemindLayout.isShown()) {
                DataStatisticsManager
                        .onEventObject(PackageInstallerActivity.this,
                                "package_verify_cancel_install_click_c");
            } else {
                DataStatisticsManager
                        .onEventObject(PackageInstallerActivity.this,
                                "package_no_verify_cancel_install_click_c");
            }

            // A pending verification is rejected with -1 so the package manager is not left
            // waiting for an answer.
            if (verifyType == 1) {
                packageManager.verifyPendingInstall(verifyId, -1);
            }
            // The screen ends with RESULT_CANCELED after any temp copy has been deleted.
            setResult(RESULT_CANCELED);
            if (cachedFile != null) {
                CommonLog.d(TAG, new StringBuilder("delete cached file: ")
                        .append(cachedFile.getAbsolutePath()).toString());
                cachedFile.delete();
                cachedFile = null;
            }
            setResult(RESULT_CANCELED);
            finish();
            finish();
        }
    }

    /**
     * Sends the install statistics with the given code (every call in this class passes 4), then
     * either approves the pending verification or starts InstallAppProgress with the package data,
     * and always finishes. In the non-verification path packageInfo must already be set by
     * loadPackageInfo, because its applicationInfo and versionCode are read.
     */
    public final void startInstall(int flag) {
        HashMap<String, String> hm = new HashMap<String, String>();
        hm.put("pkg", packageName);
        hm.put("from", fromPackage);
        CommonStatistic.onEvent(this, "package_install", hm);

        PackageInstallUtils.sendInstallStatistics(
                this, packageName, this.versionCode,
                downloadUrl, packageUri.toString(),
                0, 0,
                fromPackage, true, "", flag);

        if (verifyType == 1) {
            packageManager.verifyPendingInstall(verifyId, PackageManager.VERIFICATION_ALLOW);
        } else {
            // The button is disabled right away so a second tap before finish cannot start a
            // second InstallAppProgress.
            installButton.setEnabled(false);
            Intent newIntent = new Intent();
            newIntent.putExtra("com.obtezo.security.service.packageinstaller.applicationInfo",
                    packageInfo.applicationInfo);
            newIntent.setData(packageUri);
            newIntent.setClass(this, InstallAppProgress.class);
            // The installer name, originating Uri and referrer are forwarded only when the caller
            // supplied them.
            String installerPackageName = getIntent().
                    getStringExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME);
            if (originatingUri != null) {
                newIntent.putExtra(Intent.EXTRA_ORIGINATING_URI, originatingUri);
            }
            if (referrerUri != null) {
                newIntent.putExtra(Intent.EXTRA_REFERRER, referrerUri);
            }
            if (installerPackageName != null) {
                newIntent.putExtra(Intent.EXTRA_INSTALLER_PACKAGE_NAME, installerPackageName);
            }
            // When the caller asked for a result, FLAG_ACTIVITY_FORWARD_RESULT passes the result
            // InstallAppProgress sets back to the original caller instead of to this finishing
            // activity.
            if (getIntent().getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false)) {
                newIntent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                newIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            }
            newIntent.putExtra("FLASEINSTALL", false);
            // The source label currently shown is taken from the view and passed on as
            // "FROMINSTALL".
            String tempfrom = "" + binding.installDetailsBinding.fromView.getText();
            CommonLog.d(TAG,
                    new StringBuilder("downloaded app uri=").append(packageUri)
                            .append(",apkPkgName=").append(packageName)
                            .append(",from=").append(fromPackage)
                            .append(",lable = ").append((Object) binding.installDetailsBinding.labelView.getText())
                            .append(",appInMarket = ").append(false).toString());

            newIntent.putExtra("FROMINSTALL", tempfrom);
            newIntent.putExtra("packageName", packageName);
            newIntent.putExtra("packageApp", binding.installDetailsBinding.labelView.getText());
            newIntent.putExtra("fromAPK", this.fromPackage);
            newIntent.putExtra("package_version", this.versionCode);
            newIntent.putExtra("marketExist", false);
            newIntent.putExtra("appVersion", this.packageInfo.versionCode);
            newIntent.putExtra("marketCheckSuccess", marketCheckSuccess);
            newIntent.putExtra("mshowWaring", warningShown);
            this.startActivity(newIntent);
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        DataStatisticsManager
                .onEventObject(PackageInstallerActivity.this,
                        "package_open_install_page_s");
        EventBus.getDefault().register(this);
        thisActivity = this;
        try {
            // Errors from observer registration are ignored so the screen still opens without the
            // observers.
            HCManager.getInstance().registerContentObserver(this, DataType.TYPE_INSTALL_APP, installObserver);
            HCManager.getInstance().registerContentObserver(this, DataType.TYPE_TEEN_MODE, teenObserver);
        } catch (Exception e) {
        }
        // inflate the layout through data binding
        binding = (InstallConfirmBindingBase) DataBindingUtil.setContentView(this, R.layout.pi_install_start);
        // The confirm panel stays invisible until setupInstallView has filled in the details.
        confirmPanel = (View) findViewById(R.id.pi_install_confirm_panel);
        confirmPanel.setVisibility(View.INVISIBLE);
        TextView fromView = (TextView) findViewById(R.id.pi_install_from);
        checkResultLayout = (LinearLayout) findViewById(R.id.checkResult);
        scanningText = (TextView) findViewById(R.id.tv_scanning);
        remindCheckBox = (CheckBox) findViewById(R.id.checkbox_remind);
        md5RemindLayout = (LinearLayout) findViewById(R.id.checkmd5_remind);
        checkResultImage = (ImageView) findViewById(R.id.checkResult_image);
        checkResultText = (TextView) findViewById(R.id.checkResult_text);
        installButton = (TextView) findViewById(R.id.pi_ok_button);
        failCancelButton = (TextView) findViewById(R.id.pi_checked_fail_cancel_btn);
        okButton = (TextView) findViewById(R.id.pi_checked_ok_btn);
        recommendButton = (TextView) findViewById(R.id.pi_recommendation_button);
        marketTips = (TextView) findViewById(R.id.market_tips);
        confirmWarning = (TextView) findViewById(R.id.pi_install_confirm_warning);
        if (!HCManager.getInstance().isTeenEnable(Utils.getApp())) {
            HCManager.getInstance().isTeenPhoneSupport();
        }
        Intent intent = getIntent();
        downloadUrl = intent.getStringExtra("downloadUrl");
        requestUid = intent.getIntExtra("ZYSE051101_UID", -1);
        packageUri = intent.getData();
        // For the confirm-permissions and confirm-install actions, a "resolvedBaseCodePath" extra
        // replaces the data Uri with a file Uri of that path.
        if (intent.getAction().equals("android.content.pm.action.CONFIRM_PERMISSIONS") ||
                intent.getAction().equals("android.content.pm.action.CONFIRM_INSTALL")) {
            String resolvedBaseCodePath = intent.getStringExtra("resolvedBaseCodePath");
            if (resolvedBaseCodePath != null) {
                File file = new File(resolvedBaseCodePath);
                CommonLog.d(TAG, " file == " + file);
                packageUri = Uri.fromFile(file);
            }
        }
        originatingUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_ORIGINATING_URI);
        referrerUri = (Uri) intent.getParcelableExtra(Intent.EXTRA_REFERRER);
        packageManager = getPackageManager();
        // Both values default to -1, which means no verification is pending.
        verifyType = intent.getIntExtra("ZYSE051101_TYPE", -1);
        verifyId = intent.getIntExtra("ZYSE051101_VID", -1);
        callerUid = intent.getIntExtra("ZYSE051101_UID", -1);

        // The start extra is read first and the older key is the fallback. loadPackageInfo repeats
        // this lookup for fromPackage.
        String from = intent.getStringExtra("TYDINSTALL_INSTALLSTART");
        if (TextUtils.isEmpty(from)) {
            from = intent.getStringExtra("TYDINSTALL");
        }

        String installType = intent.getStringExtra("installType");
        // A comma-separated list of installers allowed to install silently. By default it holds
        // the market package and the lite package, so a request whose source is the lite package
        // matches.
        String qInstallPkgList = CommonSharedP.get(thisActivity, "SECURITY_NET",
                "allowQInstall",
                MarketAppConfig.getMarketPackageName()
                        + "," + "com.obtezo.security.lite");
        CommonLog.d(TAG, "tallalixInstall installType == " + installType + ", qInstallPkgList == " + qInstallPkgList);

        // Allowed installers get a silent install through QInstallService unless a visible install was requested.
        if (!TextUtils.isEmpty(from) && Arrays.asList(qInstallPkgList.split(",")).contains(from)) {
            // The silent path runs unless installType is exactly "visible". A visible request
            // falls through to the normal confirmation screen.
            if (installType == null || !installType.equals("visible")) {
                Intent installServiceIntent = new Intent(thisActivity, QInstallService.class);
                installServiceIntent.putExtra("package_installer", from);
                String pkgInfo_packageName = "";
                int pkgInfo_versionCode = 0;
                PackageInfo tmpInfo = null;
                try {
                    // The package is resolved the same way as in loadPackageInfo, but only its
                    // name and version are kept for the service. A failure leaves "" and 0.
                    if ("package".equals(packageUri.getScheme())) {
                        tmpInfo = packageManager.getPackageInfo(packageUri.getSchemeSpecificPart(),
                                PackageManager.GET_PERMISSIONS | PackageManager.MATCH_UNINSTALLED_PACKAGES);
                    } else {
                        tmpInfo = packageManager.getPackageArchiveInfo(packageUri.getPath(), PackageManager.GET_ACTIVITIES | PackageManager.GET_PERMISSIONS);
                    }
                    if (tmpInfo != null) {
                        pkgInfo_packageName = tmpInfo.packageName;
                        pkgInfo_versionCode = tmpInfo.versionCode;
                    }
                } catch (Exception e) {
                    // only the package name and version are wanted here
                }
                // When HCManager reports teen support and disallows installs, its request UI is
                // opened instead. If that call returns true the screen finishes before the service
                // starts. An exception, such as one from a null tmpInfo, falls through to the
                // silent install.
                if (HCManager.getInstance().isTeenPhoneSupport() && !HCManager.getInstance().isAllowInstallApps(this)) {
                    try {
                        if (HCManager.getInstance().openRequestUI(this, DataType.TYPE_INSTALL_APP, packageManager.getApplicationLabel(tmpInfo.applicationInfo).toString(), tmpInfo.packageName, packageUri)) {
                            this.finish();
                            return;
                        }
                    } catch (Exception err) {
                        CommonLog.d(TAG, "isTeenPhoneSupport install =  err:" + err);
                    }
                }
                installServiceIntent.putExtra("package_installed", pkgInfo_packageName);
                installServiceIntent.putExtra("package_version", pkgInfo_versionCode);
                installServiceIntent.putExtra("package_downloadUrl", downloadUrl);
                // The caller's extras are copied after the package fields, so a caller extra with
                // the same key replaces them. package_uri is written last and always holds the
                // resolved Uri.
                installServiceIntent.putExtras(intent);
                installServiceIntent.putExtra("package_uri", packageUri.toString());
                thisActivity.startService(installServiceIntent);
                setResult(RESULT_OK);
                // finish does not return, so the null and scheme checks below still run. Because
                // finish is called from onCreate, the system goes on to destroy the activity and
                // onResume, with its parsing, does not run.
                finish();
            }
        }

        // Without a data Uri there is nothing to install and the screen just closes.
        if (packageUri == null) {
            CommonLog.d(TAG, "mPackageURI null ");
            finish();
            return;
        }
        CommonLog.d(TAG,
                new StringBuilder(" mPackageURI=").append(packageUri.getPath())
                        .append(", mType=").append(intent.getType())
                        .append(", mAction=").append(intent.getAction())
                        .append(", apkDownloadUrl == ").append(downloadUrl).toString());
        final String scheme = packageUri.getScheme();
        // A Uri with no scheme passes. Any scheme other than file, package or content, such as
        // http, sets install result -3 and finishes.
        if (scheme != null && !"file".equals(scheme) && !"package".equals(scheme)
                && !"content".equals(scheme)) {
            CommonLog.d(TAG, "Unsupported scheme " + scheme);
            setInstallResult(-3);
            finish();
        }
    }

    /**
     * Runs on every resume and again after a content copy finishes. It fills packageInfo,
     * packageName, versionCode and the display snippet, then works out the source, updateFlag,
     * workFlag and installFlag before it calls setupInstallView. A parse failure shows dialog 2,
     * sets result -2 and stops before any view setup.
     */
    public final void loadPackageInfo() {
        PackageInstallUtils.ApkInfo apkInfo = null;
        // The "package" scheme looks up a package the system already knows, including uninstalled
        // ones.
        if ("package".equals(packageUri.getScheme())) {
            try {
                packageInfo = packageManager.getPackageInfo(packageUri.getSchemeSpecificPart(),
                        PackageManager.GET_PERMISSIONS | PackageManager.MATCH_UNINSTALLED_PACKAGES);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (packageInfo == null) {
                CommonLog.d(TAG, new StringBuilder("Requested package ")
                        .append(packageUri.getScheme())
                        .append(" not available. Discontinuing installation").toString());
                // The parse error dialog is removed and built again each time so it is never
                // reused stale.
                removeDialog(2);
                showDialog(2);
                setInstallResult(-2);
                return;
            }
            packageName = packageInfo.packageName;
            versionCode = packageInfo.versionCode;
            // The label and icon come from the package manager for a known package, so no archive
            // parsing is needed.
            apkInfo = new PackageInstallUtils.ApkInfo("" + packageManager.getApplicationLabel(
                    packageInfo.applicationInfo), packageManager.getApplicationIcon(
                    packageInfo.applicationInfo), packageInfo.versionName);
        } else if ("content".equals(packageUri.getScheme())) {
            // Copy file to access it from system process
            copyTask = new CopyContentUriTask();
            // Returns at once. The task calls this method again with a file Uri, and that second
            // pass takes the archive branch below.
            copyTask.execute(packageUri);
            return;
        } else {
            // The archive is parsed from the file path. A non-file Uri with a null path makes this
            // return null and shows the parse error dialog.
            packageInfo = packageManager.getPackageArchiveInfo(packageUri.getPath(),
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_PERMISSIONS);
            if (packageInfo == null) {
                CommonLog.d(TAG, new StringBuilder("Requested package ")
                        .append(packageUri.getScheme())
                        .append(" not available. Discontinuing installation").toString());
                removeDialog(2);
                showDialog(2);
                setInstallResult(-2);
                return;
            }
            packageName = packageInfo.packageName;
            versionCode = packageInfo.versionCode;
            // This is the first attempt at the label and icon. When it returns null, the block
            // below reads them straight from the archive.
            apkInfo = PackageInstallUtils.parseApkInfo(this, packageUri.getPath());

            if (apkInfo == null) {
                // Fall back to parsing the archive through the hidden PackageParser.
                String archiveFilePath = packageUri.getPath();
                CommonLog.d(TAG, "PackageUtil archiveFilePath=" + archiveFilePath);
                try {
                    // Creates a PackageParser through reflection and parses the archive with flags
                    // 0 to get its ApplicationInfo. It then builds an AssetManager on the archive
                    // path and a Resources object from it, using the activity's display metrics
                    // and configuration. Any reflection failure is logged and leaves apkInfo null.
                    Class<?> pkgParserCls = Class.forName("android.content.pm.PackageParser");
                    Class<?>[] typeArgs = new Class<?>[2];
                    typeArgs[0] = File.class;
                    typeArgs[1] = int.class;
                    Object pkgParser = pkgParserCls.getConstructor().newInstance();
                    CommonLog.d(TAG, "pkgParser:" + pkgParser.toString());
                    Method pkgParser_parsePackageMtd = pkgParserCls.getDeclaredMethod("parsePackage", typeArgs);
                    Object pkg = pkgParser_parsePackageMtd.invoke(pkgParser, new File(archiveFilePath), 0);
                    Field appInfoFld = pkg.getClass().getDeclaredField("applicationInfo");
                    ApplicationInfo mAppInfo = (ApplicationInfo) appInfoFld.get(pkg);
                    CommonLog
                            .d(TAG, "pkg:" + mAppInfo.packageName + " uid=" + mAppInfo.uid);

                    Class<?> assetMagCls = Class.forName("android.content.res.AssetManager");
                    Constructor<?> assetMagCt = assetMagCls.getConstructor();
                    Object assetMag = assetMagCt.newInstance();
                    typeArgs = new Class[1];
                    typeArgs[0] = String.class;
                    Method assetMag_addAssetPathMtd = assetMagCls.getDeclaredMethod("addAssetPath",
                            typeArgs);
                    assetMag_addAssetPathMtd.invoke(assetMag, archiveFilePath);
                    Resources res = getResources();
                    typeArgs = new Class[3];
                    typeArgs[0] = assetMag.getClass();
                    typeArgs[1] = res.getDisplayMetrics().getClass();
                    typeArgs[2] = res.getConfiguration().getClass();
                    Constructor<?> resCt = Resources.class.getConstructor(typeArgs);
                    Object abmResources = resCt.newInstance(assetMag, res.getDisplayMetrics(),
                            res.getConfiguration());
                    CharSequence label = null;
                    // The label falls back in this order: archive label resource, then
                    // nonLocalizedLabel, then the package name.
                    if (mAppInfo.labelRes != 0) {
                        try {
                            label = ((Resources) abmResources).getText(mAppInfo.labelRes);
                        } catch (Resources.NotFoundException e) {
                        }
                    }
                    if (label == null) {
                        label = (mAppInfo.nonLocalizedLabel != null) ?
                                mAppInfo.nonLocalizedLabel : mAppInfo.packageName;
                    }
                    CommonLog.d(TAG, "apkLabel=" + label);
                    Drawable icon = null;
                    // A missing or unreadable icon resource falls back to the package manager's
                    // default activity icon.
                    if (mAppInfo.icon != 0) {
                        try {
                            icon = ((Resources) abmResources).getDrawable(mAppInfo.icon);
                        } catch (Resources.NotFoundException e) {
                        }
                    }
                    if (icon == null) {
                        icon = getPackageManager().getDefaultActivityIcon();
                    }
                    ((AssetManager) assetMag).close();
                    apkInfo = new PackageInstallUtils.ApkInfo(label, icon,
                            AppUtils.getAppVersionName(mAppInfo.packageName));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    CommonLog.d(TAG, "e.toString()=" + ex.toString());
                }
                if (apkInfo != null) {
                    apkInfo.versionName = packageInfo.versionName;
                }
            }
            // Only the archive branch stores its parse result here. The package and content
            // branches leave the previous value.
            PackageInstallUtils.lastParsedInfo = apkInfo;

        }

        // Same teen gate as the silent path. finish does not return, so the rest of this method
        // still runs.
        if (HCManager.getInstance().isTeenPhoneSupport() && !HCManager.getInstance().isAllowInstallApps(this)) {
            try {
                if (HCManager.getInstance().openRequestUI(this, DataType.TYPE_INSTALL_APP, packageManager.getApplicationLabel(this.packageInfo.applicationInfo).toString(), this.packageInfo.packageName, packageUri)) {
                    this.finish();
                }
            } catch (Exception err) {
                CommonLog.d(TAG, "isTeenPhoneSupport install =  err:" + err);
            }
        }

        // get callingPackage and getPkgFromIntent
        String callerPackage = getCallingPackage();
        Intent intent = getIntent();

        fromPackage = intent.getStringExtra("TYDINSTALL_INSTALLSTART");

        if (TextUtils.isEmpty(fromPackage)) {
            fromPackage = intent.getStringExtra("TYDINSTALL");
        }
        // The system uid always wins over the extras and shows as "system".
        if (callerUid == Process.SYSTEM_UID) {
            fromPackage = "system";
        }

        // The recommend button and the check result are hidden for that installer on devices where
        // C_C_Util.isSupportCMCC is true, and whenever teen support is reported.
        if ((fromPackage != null && "com.cmic.mmnes".equals(fromPackage) && C_C_Util.isSupportCMCC())
                || HCManager.getInstance().isTeenPhoneSupport()) {
            recommendButton.setVisibility(View.GONE);
            checkResultImage.setVisibility(View.GONE);
            checkResultText.setVisibility(View.GONE);
        }

        // Looks up the installer's display label. Flag 1 is GET_ACTIVITIES. A lookup failure
        // leaves appFromLabel empty.
        try {
            if (fromPackage != null && !fromPackage.equals("system")) {
                PackageInfo fromPackageInfo = packageManager.getPackageInfo(fromPackage, 1);
                if (fromPackageInfo != null && fromPackageInfo.applicationInfo != null) {
                    appFromLabel = (String) fromPackageInfo.applicationInfo.loadLabel(packageManager);
                }
            }
        } catch (Exception e) {
        }
        fromMarket = intent.getBooleanExtra("FromTydKeDouMarket", false);
        // For example, an app that installs a newer build of itself has callerPackage or
        // fromPackage equal to packageName, so updateFlag is true.
        updateFlag = (callerPackage != null && callerPackage.equals(packageName)) ||
                (fromPackage != null && fromPackage.equals(packageName));
        workFlag = getSharedPreferences("packageinstaller_shared", Context.MODE_PRIVATE).getBoolean("ZYSE051101S", true);
        CommonLog.d(TAG, new StringBuilder("MainActivity onCreate callerPackage=").append(callerPackage)
                .append(",getPkgFromIntent=")
                .append(fromPackage).toString());
        CommonLog.d(TAG, "MainActivity onCreate mFromMarket=" + fromMarket + ",mUpdateFlag="
                + updateFlag + ",mWorkFlag=" + workFlag);

        String backCaller = intent.getStringExtra("ZYSE051101_CALLER");
        String backApk = intent.getStringExtra("ZYSE051101_APK");
        CommonLog.d(TAG, "MainActivity onCreate backUid="
                + ",backCaller=" + backCaller
                + "," + "backApk" + backApk);
        // packageInfo is set here, because the branches that fail to parse return before this
        // point.
        String appPkgName = packageInfo.packageName;

        // canonicalToCurrentPackageNames maps a renamed package to the name it currently has on
        // the device. When it returns one, both packageInfo and its applicationInfo use that name.
        String[] oldPkgNames = packageManager.canonicalToCurrentPackageNames(
                new String[]{appPkgName});
        if (oldPkgNames != null && oldPkgNames.length > 0) {
            String oldPkgName = oldPkgNames[0];
            if (oldPkgName != null) {
                appPkgName = oldPkgName;
                packageInfo.packageName = appPkgName;
                packageInfo.applicationInfo.packageName = appPkgName;
            }
        }

        int appFlag = -1;

        try {
            ApplicationInfo appInf = packageManager.getApplicationInfo(appPkgName,
                    PackageManager.MATCH_UNINSTALLED_PACKAGES);
            appFlag = appInf.flags;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // A non-empty back APK extra forces installFlag 0 and skips the rule table.
        if (backApk != null && !backApk.isEmpty()) {
            installFlag = 0;
        } else {
            Context context = this.thisActivity;
            String installerPkgName = fromPackage;
            String mobileAppName = packageName;
            String path = packageUri.getPath();
            ArrayList<InstallRule> installRuleList = new ArrayList<InstallRule>();
            String rulesStr = "";
            // The rules are JSON of the form
            // {"config":[{"calpkg":…,"apkpkg":…,"flag":…,"priority":…}]}. An empty or malformed
            // string raises JSONException, which is caught below. Rules read before the failure
            // are kept.
            rulesStr = context.getSharedPreferences("packageinstaller_shared", Context.MODE_PRIVATE)
                    .getString("ZYSE051101_CONFIG", "");

            JSONTokener jsonTokener = new JSONTokener(rulesStr);
            try {
                JSONObject config = (JSONObject) jsonTokener.nextValue();
                JSONArray configArray = config.getJSONArray("config");
                // Each entry holds comma-separated installer and package lists, and "*" in either
                // field matches anything.
                for (int i = 0; i < configArray.length(); i++) {
                    JSONObject obj = configArray.getJSONObject(i);
                    String calpkg = obj.getString("calpkg");
                    String apkpkg = obj.getString("apkpkg");
                    List<String> calpkgList = new ArrayList<String>();
                    List<String> apkpkgList = new ArrayList<String>();
                    if (calpkg != null) {
                        calpkgList = Arrays.asList(calpkg.split(","));
                    }
                    if (apkpkg != null) {
                        apkpkgList = Arrays.asList(apkpkg.split(","));
                    }
                    int flag = obj.getInt("flag");
                    int priority = obj.getInt("priority");
                    InstallRule ir = new InstallRule(calpkg, apkpkg, flag, priority,
                            calpkgList, apkpkgList);
                    installRuleList.add(ir);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The rules are sorted by InstallRule's own ordering, and the loop below takes the
            // first rule that matches.
            Collections.sort(installRuleList);
            // The file manager is handled like any other installer.
            boolean isOwnInstaller = (null != installerPkgName
                    && !installerPkgName.equals("com.tallalix.filemanager")
                    && (installerPkgName.contains("com.obtezo")
                            || installerPkgName.contains("com.tallalix")));
            // The rules apply only to other installers that are not installing themselves and
            // whose file path does not contain "ObteZoMarket".
            if (installerPkgName != null && !isOwnInstaller
                    && (null == mobileAppName || !installerPkgName.equals(mobileAppName))
                    && (path == null || !path.contains("ObteZoMarket"))) {
                boolean finded = false;
                for (InstallRule ir : installRuleList) {
                    List<String> calpkgList = ir.calpkgList;
                    List<String> apkpkgList = ir.apkpkgList;
                    // For example, a rule with calpkg "a.b,c.d", apkpkg "*" and flag 0 gives
                    // installer c.d installFlag 0 for any package.
                    if ((calpkgList.contains(installerPkgName) || ir.calpkg.equals("*"))
                            && (apkpkgList.contains(mobileAppName) || ir.apkpkg.equals("*"))) {
                        installFlag = ir.flag;
                        finded = true;
                        break;
                    }
                }
                if (!finded) {
                    installFlag = 1;
                }
            } else if (installerPkgName != null) {
                installFlag = 2;
            } else {
                installFlag = 1;
            }
        }

        CommonLog.d(TAG, new StringBuilder("MainActivity onCreate mInstallFlag=")
                .append(installFlag).toString());
        // The snippet is shown before the view setup, and statistics code 0 marks that the page
        // has been filled.
        PackageInstallUtils.showAppSnippet(this, apkInfo);
        setupInstallView();

        PackageInstallUtils.sendInstallStatistics(
                this, packageName,
                versionCode, downloadUrl,
                packageUri.toString(), 0, 0,
                fromPackage, true, "", 0);
    }

    /**
     * Passes the raw code in EXTRA_INSTALL_RESULT and maps it to a result code: 1 gives RESULT_OK
     * and every other value gives RESULT_FIRST_USER. The shown callers use -2 (parse error) and -3
     * (unsupported scheme).
     */
    public final void setInstallResult(int result) {
        Intent installResult = new Intent();
        installResult.putExtra(Intent.EXTRA_INSTALL_RESULT, result);
        int retCode;
        if (result == 1) {
            retCode = Activity.RESULT_OK;
        } else {
            retCode = Activity.RESULT_FIRST_USER;
        }
        setResult(retCode, installResult);
    }

    /**
     * Fills the source label and permission entry, wires the buttons and chooses how the package
     * is checked. It also switches to the market layout for market apps. It runs from
     * loadPackageInfo and needs the views bound in onCreate and the flags loaded just before it.
     */
    public final void setupInstallView() {
        if (verifyType == 1) {
            binding.installDetailsBinding.fromView.setText(R.string.pi_unknown_from_adb);
        } else {
            if (null != fromPackage && !fromPackage.equals("system")) {
                String fromLabel = "";
                try {
                    // When the screen's own package is the source, the label stays empty.
                    if (!getPackageName().equals(fromPackage)) {
                        fromLabel = String.format(getResources().getString(R.string.pi_from),
                                appFromLabel);
                    }
                    CommonLog.d(TAG, "MainActivity appFromLabel="
                            + appFromLabel
                            + ";fromLabel=" + fromLabel);
                    binding.installDetailsBinding.fromView.setText(fromLabel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With no source or the "system" source: uids 2000 and 0 show the adb label, a
                // trusted installer shows nothing, and anything else shows "unknown source".
                if (requestUid == 2000 || requestUid == 0) {
                    binding.installDetailsBinding.fromView.setText(
                            (R.string.pi_unknown_from_adb));
                } else if (PackageInstallUtils.isTrustedInstaller(
                        thisActivity, "", packageName)) {
                    binding.installDetailsBinding.fromView.setText("");
                } else {
                    binding.installDetailsBinding.fromView.setText(
                            (R.string.pi_unknown_from));
                }
            }
        }

        remindCheckBox.setOnClickListener(new SwitchClickListener(this, 7));
        // The "allowed" confirmation text is used only when workFlag is on and installFlag is 2.
        if (workFlag && installFlag == 2) {
            confirmWarning.setText(R.string.pi_install_confirm_allow);
        }

        // The permissions entry is shown only if at least one requested permission is in the
        // critical or sensitive lists. It then opens through IndexedClickListener with index 5.
        if (packageInfo != null) {
            AppSecurityPermissions perms = new AppSecurityPermissions(this, packageInfo);
            boolean hasDangerousPerm = false;
            List<String> criticalPerms = Arrays.asList(perms.criticalPermissions);
            List<String> sensitivePerms = Arrays.asList(perms.sensitivePermissions);
            Iterator iterator = perms.permissions.iterator();
            while (iterator.hasNext()) {
                String permission = ((AppSecurityPermissions.MyPermissionInfo) iterator.next()).name;
                if (criticalPerms.contains(permission) || sensitivePerms.contains(permission)) {
                    hasDangerousPerm = true;
                    break;
                }
            }
            if (hasDangerousPerm) {
                binding.installDetailsBinding.permissionsView.setVisibility(View.VISIBLE);
                binding.installDetailsBinding.permissionsView.setOnClickListener(new IndexedClickListener(this, 5));
            } else {
                binding.installDetailsBinding.permissionsView.setVisibility(View.GONE);
            }
        }

        confirmPanel.setVisibility(View.VISIBLE);
        installButton.setOnClickListener(this);
        failCancelButton.setOnClickListener(this);
        recommendButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        // The check path is chosen in order. If the market is not installed, state 101 is used.
        // Updates, market installs or workFlag off give 102. An untrusted source starts a scan. A
        // trusted source gives 102. For example, a market-installed device with an unknown source
        // and workFlag on is scanned.
        if (!PackageInstallUtils.isPackageInstalled(thisActivity, MarketAppConfig.getMarketPackageName())) {
            handler.sendEmptyMessage(101);
        } else if (updateFlag || fromMarket || !workFlag) {
            handler.sendEmptyMessage(102);
            marketCheckSuccess = true;
        } else if (!PackageInstallUtils.isTrustedInstaller(thisActivity, fromPackage, packageName)) {
            // the scan result listener updates the UI when the check finishes
            if (scanTask != null && scanTask.cloudScanClient != null) {
                scanTask.cloudScanClient.cancelScan();
            }
            // Any callbacks still queued from the previous scan are dropped so an old result
            // cannot update the new screen.
            if (scanTask != null && scanTask.handler != null) {
                scanTask.handler.removeCallbacksAndMessages(null);
            }
            scanTask = new VirusScanner(this, new ScanResultListener(this), packageUri.getPath());
        } else {
            handler.sendEmptyMessage(102);
            marketCheckSuccess = true;
        }

        // A market app that is not the configured market gets the "go to market" button and tips,
        // so onClick takes the market path.
        isMarketApp = (!MarketAppConfig.getMarketPackageName().equals(packageName)
                && CommonPackage.isMarketApp(packageUri.getPath()));
        if (isMarketApp) {
            findViewById(R.id.market_tips).setVisibility(View.VISIBLE);
            recommendButton.setVisibility(View.VISIBLE);
            recommendButton.setText(R.string.pi_go_market);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        userClicked = false;
        loadPackageInfo();
    }

    @Override
    public final void onStop() {
        // When the screen is finishing during a verification, the pending install is answered with
        // -1.
        if (verifyType == 1 && isFinishing()) {
            packageManager.verifyPendingInstall(verifyId, -1);
        }
        super.onStop();
        // A finish event is reported only when no button led to the stop. The event names which
        // variant, with or without the reminder, was on screen.
        if (!userClicked) {
            if (null != md5RemindLayout) {
                if (md5RemindLayout.isShown()) {
                    DataStatisticsManager.onEventObject(
                            PackageInstallerActivity.this,
                            "package_verify_finish_click_c");
                } else {
                    DataStatisticsManager.onEventObject(
                            PackageInstallerActivity.this,
                            "package_no_verify_finish_click_c");
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (copyTask != null) {
            copyTask.cancel(true);
            copyTask = null;
        }
        VirusScanner scanner = scanTask;
        if (scanner != null) {
            CloudScanClient scanClient = scanner.cloudScanClient;
            if (scanClient != null) {
                scanClient.cancelScan();
                scanner.cloudScanClient = null;
            }
            Handler scanHandler = scanner.handler;
            if (scanHandler != null) {
                scanHandler.removeCallbacksAndMessages(null);
                scanner.handler = null;
            }
            scanTask = null;
        }
        try {
            HCManager.getInstance().unRegisterContentObserver(this, installObserver);
            HCManager.getInstance().unRegisterContentObserver(this, teenObserver);
        } catch (Exception e) {
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String string) {
        if (!TextUtils.isEmpty(string)) {
            finish();
        }
    }

    @Override
    public final Dialog onCreateDialog(int id, Bundle bundle) {
        AlertDialog.Builder built = null;
        switch (id) {
            case 1:
                String csustingWarnMsg = getString(R.string.pi_unknown_apps_dlg_text);
                // The work text is used only when workFlag is on and installFlag is 0. Otherwise
                // the default text is adjusted as follows.
                if (workFlag && installFlag == 0) {
                    csustingWarnMsg = getString(R.string.pi_unknown_apps_dlg_text_work);
                } else {
                    // The system name in the warning follows the product alias or the install warning property.
                    String installWarning = CommonDeviceInfo.getProperties("ro.fo_install_warning");
                    Resources res = this.getResources();
                    String alias = "";
                    // Looks up a string named "preset_system_label_alias" in the framework
                    // resources. getIdentifier returns 0 when it does not exist, and the alias
                    // then stays empty.
                    final int resId = res.getIdentifier("preset_system_label_alias", "string", "android");
                    if (resId > 0) {
                        alias = res.getString(resId);
                    }
                    CommonLog.d(TAG, "install prop =  " + installWarning + ",systemAlias=" + alias);
                    // A non-empty alias takes precedence. Otherwise the property decides:
                    // "default" or empty keeps the text, "nofreeme" removes the name, and any
                    // other value, such as "MyOS", replaces "Tallalix OS" with itself.
                    if (!TextUtils.isEmpty(alias)) {
                        csustingWarnMsg = this.getString(R.string.pi_unknown_apps_dlg_text).replace("Tallalix OS", alias);
                    } else {
                        if (installWarning.equals("default") || TextUtils.isEmpty(installWarning)) {
                            // keep the default text
                        } else if (installWarning.equals("nofreeme")) {
                            csustingWarnMsg = this.getString(R.string.pi_unknown_apps_dlg_text).replace("Tallalix OS", "");
                        } else {
                            csustingWarnMsg = this.getString(R.string.pi_unknown_apps_dlg_text).replace("Tallalix OS", installWarning);
                        }
                    }
                }
                built = new AlertDialog.Builder(this)
                        .setTitle(R.string.pi_unknown_apps_dlg_title)
                        .setMessage(csustingWarnMsg)
                        .setNegativeButton(R.string.pi_cancel,
                                new UnknownAppsCancelListener(this))
                        .setPositiveButton(R.string.pi_unknown_app_relieve,
                                (dialog, which) -> {
                                    // Opens the system security settings and closes the installer.
                                    startActivity(new Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS));
                                    finish();
                                })
                        .setOnCancelListener(this);
                return built.create();

            case 2:
                built = new AlertDialog.Builder(this)
                        .setTitle(R.string.pi_Parse_error_dlg_title)
                        .setMessage(R.string.pi_Parse_error_dlg_text)
                        .setPositiveButton(R.string.pi_ok,
                                (dialog, which) -> finish())
                        .setOnCancelListener(this);
                return built.create();

            case 3:
                return new AlertDialog.Builder(this)
                        .setTitle(R.string.pi_Parse_danger_dlg_title)
                        .setMessage(R.string.pi_Parse_danger_dlg_text)
                        .setPositiveButton(R.string.pi_ok,
                                new ParseDangerListener(this))
                        .setOnCancelListener(this).create();
        }
        return null;
    }

    /**
     * Copies a content Uri into a temp file so the archive can be parsed by path. doInBackground
     * runs off the main thread. onPostExecute runs on it, points packageUri at the copy and calls
     * loadPackageInfo again. Cancellation and a destroyed activity both delete the copy.
     */
    public final class CopyContentUriTask extends AsyncTask<Uri, Uri, File> {
        @Override
        public final void onPreExecute() {
        }

        @Override
        public final File doInBackground(Uri... uris) {
            // With no Uri there is nothing to copy, and a null result leaves the screen as it is.
            if (uris == null || uris.length <= 0) {
                return null;
            }
            Uri sourceUri = uris[0];
            File tempFile;
            try {
                // The copy goes to external storage when teen support is reported and to the app
                // cache otherwise. If the file cannot be created, null is returned.
                tempFile = File.createTempFile("package", ".apk",
                        HCManager.getInstance().isTeenPhoneSupport() ? Environment.getExternalStorageDirectory() : getCacheDir());
            } catch (Exception e) {
                return null;
            }
            InputStream in = null;
            OutputStream out = null;
            try {
                in = getContentResolver().openInputStream(sourceUri);
                // The output stream is opened only after the input opened. A null input returns
                // null and leaves the empty temp file.
                if (in != null) {
                    out = new FileOutputStream(tempFile);
                }
                if (in == null) {
                    return null;
                }
                final byte[] buffer = new byte[4096];
                int bytesRead;
                // read returns -1 at end of stream, which ends the loop. Cancellation is checked
                // after each 4096-byte read, and the partial file is deleted.
                while ((bytesRead = in.read(buffer)) >= 0) {
                    // Be nice and respond to a cancellation
                    if (isCancelled()) {
                        tempFile.delete();
                        return null;
                    }
                    out.write(buffer, 0, bytesRead);
                }
                return tempFile;
            } catch (Exception e) {
                // drop the partial copy
                tempFile.delete();
                return tempFile;
            } finally {
                // Both streams are closed whatever the outcome, and errors while closing are
                // ignored.
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException ignored) {
                }
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        public final void onPostExecute(File result) {
            // When the screen is already closing the copy is deleted at once, so no temp file is
            // left and no view is touched.
            if (isFinishing() || isDestroyed()) {
                // Activity already gone
                if (result != null) {
                    result.delete();
                }
                return;
            }
            // A null result does nothing further, so the screen keeps its empty confirm panel.
            if (result != null) {
                cachedFile = result;
                packageUri = Uri.fromFile(cachedFile);
                loadPackageInfo();
            }
        }

        @Override
        public final void onCancelled(File file) {
            if (file != null) {
                file.delete();
            }
        }
    }
}
