package com.android.ui.home.guard;

import android.view.View;

import com.tallalix.sc.flare.SettingActivity;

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
            case 3:
                SettingActivity.onBackClick((SettingActivity) this.target, view);
                return;
        }
    }
}
