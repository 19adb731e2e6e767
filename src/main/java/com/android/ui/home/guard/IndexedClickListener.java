package com.android.ui.home.guard;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.ui.dialog.TextDlg;
import com.ddu.security.R;
import com.obtezo.security.lite.activity.ShowPictureActivity;
import com.obtezo.security.lite.appmanager.AppManagerActivity;
import com.tallalix.sc.common.statistics.DataStatisticsManager;

import callback.DeletePictureCallback;

import config.MarketAppConfig;

import app.common.Launcher;

/**
 * Click listener bound to an activity that dispatches by index.
 */
public final class IndexedClickListener implements View.OnClickListener {
    /**
     * index picks both the branch and the activity type it is cast to. A mismatch throws
     * ClassCastException.
     */
    public final int index;
    public final AppCompatActivity activity;

    public IndexedClickListener(AppCompatActivity appCompatActivity, int index) {
        this.index = index;
        this.activity = appCompatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                GuardActivity.onMoreClick((GuardActivity) this.activity, view);
                return;
            case 3:
                ShowPictureActivity showPictureActivity = (ShowPictureActivity) this.activity;
                // With nothing selected (spareSize 0) the tap does nothing. Otherwise deletion
                // waits for confirmation through DeletePictureCallback.
                if (showPictureActivity.spareSize != 0) {
                    TextDlg textDlg = new TextDlg(showPictureActivity.mContext, showPictureActivity.mContext.getString(R.string.sc_delete_title), showPictureActivity.mContext.getString(R.string.sc_delete_file_desc), showPictureActivity.mContext.getString(R.string.sc_bt_delete), showPictureActivity.mContext.getString(R.string.sc_bt_cancle), new DeletePictureCallback(showPictureActivity));
                    textDlg.show();
                    return;
                }
                return;
            case 4:
                AppManagerActivity appManagerActivity = (AppManagerActivity) this.activity;
                DataStatisticsManager.onEventObject(appManagerActivity, "app_a_2_c");
                // The event is logged before the store opens, so it counts taps, not successful
                // launches.
                Launcher.openAppStore(appManagerActivity, "ddumarket://appupdate/", MarketAppConfig.getMarketClassName(appManagerActivity));
                return;
        }
    }
}
