package com.android.ui.home.guard;

import com.android.ui.view.CustomSwitch;
import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.updateself.update.UpdateMonitor;
import com.obtezo.security.lite.agreement.AboutMeActivity;

/**
 * Forwards several callback interfaces to the wrapped target object.
 */
public final class CallbackDelegate implements CustomSwitch.CallBack, SuperTextView.OnSuperTextViewClickListener {
    /**
     * Forwards many interfaces, each casting target to a different type. The instance must only be
     * used through the interface matching its target, or a ClassCastException follows.
     */
    public final Object target;

    public CallbackDelegate(Object obj) {
        this.target = obj;
    }

    @Override // com.android.ui.view.CustomSwitch.CallBack
    public final boolean beforChange() {
        // The result comes straight from GuardActivity.onChargeGuardToggle, so this works only
        // when the target is a GuardActivity.
        return GuardActivity.onChargeGuardToggle((GuardActivity) this.target);
    }

    @Override // com.tallalix.sc.common.view.SuperTextView.OnSuperTextViewClickListener
    public final void onClickListener(SuperTextView superTextView) {
        AboutMeActivity aboutMeActivity = (AboutMeActivity) this.target;
        // The About screen's "check update" row.
        UpdateMonitor.doManualUpdate(aboutMeActivity);
    }
}
