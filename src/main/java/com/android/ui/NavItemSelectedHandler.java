package com.android.ui;

import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.view.SuperTextView;
import com.obtezo.security.lite.agreement.AboutMeActivity;

// Forwards callbacks of several listener types to the wrapped target.
public final class NavItemSelectedHandler implements
		SuperTextView.OnSuperTextViewClickListener {
	/**
	 * Each callback casts target to its own type.
	 */
	public final Object target;

	public NavItemSelectedHandler(Object obj) {
		target = obj;
	}

	@Override
	public final void onClickListener(SuperTextView view) {
		AboutMeActivity aboutMeActivity = (AboutMeActivity) this.target;
		aboutMeActivity.openAgreement(C_UserAgreement.USER_AGREEMENT);
	}
}
