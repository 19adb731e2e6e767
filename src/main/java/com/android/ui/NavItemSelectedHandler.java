/*
 * target is cast separately in each callback. It has to be a MainActivity3 when this object serves
 * as the navigation listener and an AboutMeActivity when it serves as the text view click
 * listener. Any other type makes the cast throw ClassCastException.
 */
package com.android.ui;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.view.SuperTextView;
import com.obtezo.security.lite.agreement.AboutMeActivity;

// Forwards callbacks of several listener types to the wrapped target.
public final class NavItemSelectedHandler implements
		NavigationBarView.OnItemSelectedListener,
		SuperTextView.OnSuperTextViewClickListener {
	public final Object target;

	public NavItemSelectedHandler(Object obj) {
		target = obj;
	}

	@Override
	public final void onClickListener(SuperTextView view) {
		// Opens the user agreement page on the wrapped activity.
		AboutMeActivity aboutMeActivity = (AboutMeActivity) this.target;
		aboutMeActivity.openAgreement(C_UserAgreement.USER_AGREEMENT);
	}

	@Override
	public final boolean onNavigationItemSelected(MenuItem item) {
		return MainActivity3.dispatchNavItemSelected((MainActivity3) target,
				item);
	}
}
