package com.tallalix.sc.flare;

import android.view.View;
import android.widget.RadioGroup;

import com.tallalix.sc.common.view.CustomPopWindow;

/**
 * Carries the popup's view and window along with the radio group, so AllRecordActivity's handler
 * gets all of them on each check change.
 */
public final class AllRecordCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final AllRecordActivity activity;
    public final View view;
    public final CustomPopWindow popWindow;

    public AllRecordCheckedChangeListener(View view, CustomPopWindow popWindow, AllRecordActivity activity) {
        this.activity = activity;
        this.view = view;
        this.popWindow = popWindow;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        this.activity.selectTypeChecked(this.view, this.popWindow, group, checkedId);
    }
}
