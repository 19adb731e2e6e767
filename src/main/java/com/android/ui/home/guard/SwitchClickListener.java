/*
 * Routes view clicks to one of several screens chosen by a fixed index, casting the held target to
 * that screen's type. The actions are going back on the guard, settings and app-manager screens,
 * launching a game app, toggling select-all on the picture list, and enabling the installer's OK
 * button from its checkbox.
 */
package com.android.ui.home.guard;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import com.ddu.security.R;
import com.tallalix.sc.clean.task.utils.CT_Utils;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.obtezo.security.lite.activity.ClearFinishActivity;
import com.obtezo.security.lite.activity.ShowPictureActivity;
import com.obtezo.security.lite.appmanager.AppManagerActivity;
import com.obtezo.security.lite.bean.PictureBean;

import java.io.File;
import com.tallalix.sc.flare.SettingActivity;
import com.obtezo.security.service.packageinstaller.PackageInstallerActivity;

/**
 * Click listener that dispatches to one of several targets by index.
 */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * index picks both the branch and the type target is cast to. A mismatch throws
     * ClassCastException.
     */
    public final int index;
    /**
     * Cast per branch when clicked, never at construction.
     */
    public final Object target;

    public SwitchClickListener(Object owner, int index) {
        this.index = index;
        this.target = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Handled indexes are 0, 3, 4, 5 and 6. Any other value goes to the
        // PackageInstallerActivity branch.
        switch (this.index) {
            case 0:
                GuardActivity.onBackClick((GuardActivity) this.target, view);
                return;
            case 4:
                final ClearFinishActivity clearFinishActivity = (ClearFinishActivity) this.target;
                Context context = clearFinishActivity.mContext;
                PackageManager packageManager = context.getPackageManager();
                Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.tallalix.game");
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY. The launch is attempted only when
                // the package has a launch intent that resolves to an activity.
                if ((launchIntentForPackage != null ? packageManager.resolveActivity(launchIntentForPackage, 65536) : null) != null) {
                    // The literal is non-empty, so the component is always forced to that main
                    // activity.
                    if (!TextUtils.isEmpty("com.tallalix.game.MainActivity")) {
                        launchIntentForPackage.setComponent(new ComponentName("com.tallalix.game", "com.tallalix.game.MainActivity"));
                    }
                    context.startActivity(launchIntentForPackage);
                }
                // The banner event is logged whether or not the game was launched.
                DataStatisticsManager.onEventObject(context, "banner2_2_c");
                return;
            case 5:
                final ShowPictureActivity showPictureActivity = (ShowPictureActivity) this.target;
                // The total is reset before either branch, so a select-all recounts from zero and
                // a deselect leaves it at zero.
                showPictureActivity.spareSize = 0L;
                // isFirstLoad works as the toggle: true means this press selects all, false means
                // it clears all.
                if (showPictureActivity.isFirstLoad) {
                    showPictureActivity.pictureAdapter.selectMode = "all";
                    showPictureActivity.isFirstLoad = false;
                    for (int i = 0; i < showPictureActivity.pictureItems.size(); i++) {
                        ((PictureBean) showPictureActivity.pictureItems.get(i)).setSelect(true);
                        // Sums file sizes. For example, pictures of 1,000 and 2,500 bytes give
                        // spareSize 3,500 and spareCount 2. A missing file has length 0 and adds
                        // nothing.
                        showPictureActivity.spareSize = Long.valueOf(new File(((PictureBean) showPictureActivity.pictureItems.get(i)).getSrcPath()).length()).longValue() + showPictureActivity.spareSize;
                    }
                    showPictureActivity.spareCount = showPictureActivity.pictureItems.size();
                    showPictureActivity.totalCircleImage.setImageResource(R.drawable.sc_select_bt);
                    showPictureActivity.deleteView.setTextColor(showPictureActivity.getColor(R.color.sc_bt_select_text_color));
                } else {
                    showPictureActivity.pictureAdapter.selectMode = "cancle";
                    showPictureActivity.isFirstLoad = true;
                    for (int i = 0; i < showPictureActivity.pictureItems.size(); i++) {
                        ((PictureBean) showPictureActivity.pictureItems.get(i)).setSelect(false);
                    }
                    showPictureActivity.spareCount = 0;
                    showPictureActivity.totalCircleImage.setImageResource(R.drawable.sc_unselect_bt);
                    showPictureActivity.deleteView.setTextColor(showPictureActivity.getColor(R.color.sc_bt_unselect_text_color));
                }
                // The delete button text shows the short-form size, which is zero after a
                // deselect.
                showPictureActivity.deleteView.setText(String.format(showPictureActivity.getString(R.string.sc_tms_bt_clear_picture_desc), CT_Utils.transformShortType(showPictureActivity.spareSize, true)));
                // Redraws the list so items pick up the new selection flags and selectMode.
                showPictureActivity.pictureAdapter.notifyDataSetChanged();
                return;
            case 3:
                SettingActivity.onBackClick((SettingActivity) this.target, view);
                return;
            case 6:
                ((AppManagerActivity) this.target).onBackPressed();
                return;
            default:
                PackageInstallerActivity packageInstallerActivity = (PackageInstallerActivity) this.target;
                // The OK button is enabled, and drawn in the normal rather than hint color, only
                // while the reminder checkbox is checked.
                packageInstallerActivity.okButton.setEnabled(packageInstallerActivity.remindCheckBox.isChecked());
                packageInstallerActivity.okButton.setTextColor(packageInstallerActivity.getResources().getColor(packageInstallerActivity.remindCheckBox.isChecked() ? R.color.c_normal_text : R.color.c_hint_text));
                return;
        }
    }
}
