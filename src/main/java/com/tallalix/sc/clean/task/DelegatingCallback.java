package com.tallalix.sc.clean.task;

import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.view.SuperTextView;
import com.obtezo.security.lite.agreement.AboutMeActivity;

/**
 * One class serves several unrelated callback interfaces. Each method casts target to a different
 * type, so target must match the callback actually invoked, or a ClassCastException follows.
 */
public final class DelegatingCallback implements SuperTextView.OnSuperTextViewClickListener {

    public final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onClickListener(SuperTextView view) {
        AboutMeActivity activity = (AboutMeActivity) this.target;
        int i = AboutMeActivity.INITIAL_VALUE;
        activity.getClass();
        // Only valid when target is an AboutMeActivity. Opens the qualification statement
        // agreement.
        activity.openAgreement(C_UserAgreement.QUALIFICATION_STATEMENT);
    }
}
