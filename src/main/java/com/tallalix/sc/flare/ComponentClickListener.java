package com.tallalix.sc.flare;

import android.view.View;

import com.tallalix.sc.common.view.CustomPopWindow;

/**
 * The meaning of first and second depends on type: type 1 takes a SettingActivity and a popup.
 */
public final class ComponentClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public ComponentClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 1:
                SettingActivity.onAdSettingClick((SettingActivity) this.first, (CustomPopWindow) this.second, view);
                return;
        }
    }
}
