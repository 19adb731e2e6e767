package com.android.ui.home.guard;

import android.view.View;

import com.ddu.security.R;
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
    public final Object target;

    public SwitchClickListener(Object owner, int index) {
        this.index = index;
        this.target = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                GuardActivity.onBackClick((GuardActivity) this.target, view);
                return;
            default:
                PackageInstallerActivity packageInstallerActivity = (PackageInstallerActivity) this.target;
                // The ok button's enabled state and colour follow the checkbox.
                packageInstallerActivity.okButton.setEnabled(packageInstallerActivity.remindCheckBox.isChecked());
                packageInstallerActivity.okButton.setTextColor(packageInstallerActivity.getResources().getColor(packageInstallerActivity.remindCheckBox.isChecked() ? R.color.c_normal_text : R.color.c_hint_text));
                return;
        }
    }
}
