/*
 * Routes view clicks to one of several activities chosen by a fixed index. Each index casts the
 * held activity to its own type and runs that screen's action. The actions are the guard menu, the
 * uninstall page, picture-delete confirmation, market updates, or the permission details of a
 * package.
 */
package com.android.ui.home.guard;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.ui.dialog.TextDlg;
import com.ddu.security.R;
import com.tallalix.sc.common.utils.VersionUtils;
import com.obtezo.security.lite.activity.ClearFinishActivity;
import com.obtezo.security.lite.activity.ShowPictureActivity;
import com.obtezo.security.lite.appmanager.AppManagerActivity;
import com.tallalix.sc.common.statistics.DataStatisticsManager;

import callback.DeletePictureCallback;

import app.common.Launcher;
import com.obtezo.security.service.packageinstaller.PackageInstallerActivity;
import com.obtezo.security.service.packageinstaller.permission.PermissionInfoActivity;
import config.MarketAppConfig;


/**
 * Click listener bound to an activity that dispatches by index.
 */
public final class IndexedClickListener implements View.OnClickListener {
    /**
     * index picks both the branch and the activity type it is cast to. A mismatch throws
     * ClassCastException.
     */
    public final int index;
    /**
     * Cast to the branch's activity type only when a click arrives.
     */
    public final AppCompatActivity activity;

    public IndexedClickListener(AppCompatActivity appCompatActivity, int index) {
        this.index = index;
        this.activity = appCompatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Handled indexes are 0, 2, 3 and 4. Every other value, 1 included, falls to the
        // PackageInstallerActivity branch.
        switch (this.index) {
            case 0:
                GuardActivity.onMoreClick((GuardActivity) this.activity, view);
                return;
            case 2:
                ClearFinishActivity clearFinishActivity = (ClearFinishActivity) this.activity;
                // The market uninstall page opens only when isTallalixOS is true and isOversea is
                // false. All other builds get the system application settings.
                if (VersionUtils.isTallalixOS() && !VersionUtils.isOversea()) {
                    // Opens the market deep link, with the splash activity class name passed
                    // alongside.
                    Launcher.openAppStore(clearFinishActivity, "ddumarket://appuninstall/", "com.ddu.appstore.module.splash.SplashActivity");
                    return;
                } else {
                    clearFinishActivity.startActivity(new Intent("android.settings.APPLICATION_SETTINGS"));
                    return;
                }
            case 3:
                ShowPictureActivity showPictureActivity = (ShowPictureActivity) this.activity;
                // spareSize holds the selected byte total, for example as summed by
                // SwitchClickListener index 5. At zero, for example after that listener deselects
                // everything, the click does nothing.
                if (showPictureActivity.spareSize != 0) {
                    // The dialog's delete button hands control to DeletePictureCallback, which
                    // receives the activity.
                    TextDlg textDlg = new TextDlg(showPictureActivity.mContext, showPictureActivity.mContext.getString(R.string.sc_delete_title), showPictureActivity.mContext.getString(R.string.sc_delete_file_desc), showPictureActivity.mContext.getString(R.string.sc_bt_delete), showPictureActivity.mContext.getString(R.string.sc_bt_cancle), new DeletePictureCallback(showPictureActivity));
                    textDlg.show();
                    return;
                }
                return;
            case 4:
                AppManagerActivity appManagerActivity = (AppManagerActivity) this.activity;
                // The statistics event is logged before the market is opened, so it is recorded
                // even if the launch does nothing.
                DataStatisticsManager.onEventObject(appManagerActivity, "app_a_2_c");
                Launcher.openAppStore(appManagerActivity, "ddumarket://appupdate/", MarketAppConfig.getMarketClassName(appManagerActivity));
                return;
            default:
                PackageInstallerActivity packageInstallerActivity = (PackageInstallerActivity) this.activity;
                // The package info travels to the permission screen as the "pkg_info" extra, and
                // thisActivity is used as the context.
                Intent intent = new Intent(packageInstallerActivity.thisActivity, PermissionInfoActivity.class);
                intent.putExtra("pkg_info", packageInstallerActivity.packageInfo);
                packageInstallerActivity.startActivity(intent);
                return;
        }
    }
}
