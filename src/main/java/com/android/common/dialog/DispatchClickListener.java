package com.android.common.dialog;

import android.view.View;

import com.tallalix.dynamicisland.IslandTestActivity;
import com.tallalix.sc.flare.service.FlareService;
import com.obtezo.security.lite.activity.SecureGuardClearFinishActivity;

/**
 * One listener class shared by several screens. sourceId picks the handler, and target must be of
 * the matching type or the cast throws ClassCastException.
 */
public final class DispatchClickListener implements View.OnClickListener {

    public final Object target;
    public final int sourceId;

    public DispatchClickListener(Object target, int sourceId) {
        this.sourceId = sourceId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.sourceId) {
            case 0:
                CommonDialog.dispatchCancelClick((CommonDialog) this.target, v);
                return;
            case 1:
                IslandTestActivity.toggleNotificationListenerAccess((IslandTestActivity) this.target, v);
                return;
            case 2:
                FlareService.onCloseClick((FlareService) this.target, v);
                return;
            // Any other id, negatives included, treats the target as
            // SecureGuardClearFinishActivity and finishes it.
            default:
                SecureGuardClearFinishActivity secureGuardClearFinishActivity = (SecureGuardClearFinishActivity) this.target;
                int i = SecureGuardClearFinishActivity.sState;
                secureGuardClearFinishActivity.finish();
        }
    }
}
