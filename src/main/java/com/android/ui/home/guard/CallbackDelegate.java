package com.android.ui.home.guard;

import com.android.ui.view.CustomSwitch;

/**
 * Forwards several callback interfaces to the wrapped target object.
 */
public final class CallbackDelegate implements CustomSwitch.CallBack {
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
}
