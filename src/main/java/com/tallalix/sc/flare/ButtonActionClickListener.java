/*
 * Dispatches a view click by the type fixed at construction. Type 0 closes the clear dialog
 * through AllRecordActivity, type 1 opens SettingActivity's title-bar menu, and type 3 logs an
 * event and opens the market app. target is cast to that type's class on each click.
 */
package com.tallalix.sc.flare;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obtezo.security.lite.appmanager.AppManagerActivity;
import com.tallalix.sc.common.statistics.DataStatisticsManager;

import app.common.Launcher;
import config.MarketAppConfig;

/**
 * The class of target depends on type. Type 0 needs a BottomSheetDialog, 1 a SettingActivity
 * and 3 an AppManagerActivity.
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
        // Any type without a case, 2 included, leaves the click unhandled.
        switch (this.type) {
            case 0:
                AllRecordActivity.dismissClearDialog((BottomSheetDialog) this.target, view);
                return;
            case 1:
                SettingActivity.onTitleBarMoreClick((SettingActivity) this.target, view);
                return;
            case 3:
                AppManagerActivity appManagerActivity = (AppManagerActivity) this.target;
                // The event is logged first, then Launcher receives the activity and the market
                // class name from MarketAppConfig.
                DataStatisticsManager.onEventObject(appManagerActivity, "app_a_3_c");
                Launcher.openAppStore(appManagerActivity, "ddumarket://appuninstall/", MarketAppConfig.getMarketClassName(appManagerActivity));
                return;
        }
    }
}
