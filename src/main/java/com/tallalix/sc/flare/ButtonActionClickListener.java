package com.tallalix.sc.flare;

import android.view.View;
import android.widget.Button;

import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obtezo.security.lite.activity.ClearScannerActivity;
import com.obtezo.security.lite.appmanager.AppManagerActivity;
import com.obtezo.security.service.packageinstaller.PackageInstallerActivity;

import appconfig.MarketAppConfig;
import app.common.Launcher;

/**
 * The class of target depends on type. Type 0 needs a BottomSheetDialog, 1 a SettingActivity, 2 a
 * ClearScannerActivity, 3 an AppManagerActivity, and anything else a PackageInstallerActivity.
 */
public final class ButtonActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ButtonActionClickListener(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AllRecordActivity.onBottomSheetClick((BottomSheetDialog) this.target, view);
                return;
            case 1:
                SettingActivity.onTitleBarMoreClick((SettingActivity) this.target, view);
                return;
            case 2:
                ClearScannerActivity clearScannerActivity = (ClearScannerActivity) this.target;
                Button button = (Button) view;
                // The action follows the button's current label, so these strings must match the
                // text set on the button elsewhere. The stop-scan, stop-clear and no-cache labels
                // close the screen, deep clean starts it, and any other label does nothing.
                if (button.getText().equals(clearScannerActivity.getString(R.string.sc_tms_stop_scan)) || button.getText().equals(clearScannerActivity.getString(R.string.sc_tms_stop_clear)) || button.getText().equals(clearScannerActivity.getString(R.string.sc_tms_no_cache_rubbish))) {
                    clearScannerActivity.finish();
                    return;
                } else if (button.getText().equals(clearScannerActivity.getString(R.string.sc_tms_deep_clean))) {
                    clearScannerActivity.startDeepClean();
                    return;
                } else {
                    return;
                }
            case 3:
                AppManagerActivity appManagerActivity = (AppManagerActivity) this.target;
                DataStatisticsManager.onEventObject(appManagerActivity, "app_a_3_c");
                // Opens the store at its uninstall URI, using the market config read from this
                // activity.
                Launcher.openAppStore(appManagerActivity, "ddumarket://appuninstall/", MarketAppConfig.fromContext(appManagerActivity));
                return;
            default:
                ((PackageInstallerActivity) this.target).performAction(3);
                return;
        }
    }
}
