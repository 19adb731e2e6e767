package com.tallalix.sc.flare;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The class of target depends on type. Type 0 needs a BottomSheetDialog and 1 a SettingActivity.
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
                AllRecordActivity.dismissClearDialog((BottomSheetDialog) this.target, view);
                return;
            case 1:
                SettingActivity.onTitleBarMoreClick((SettingActivity) this.target, view);
                return;
        }
    }
}
