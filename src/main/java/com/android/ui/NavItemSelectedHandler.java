package com.android.ui;

import android.view.MenuItem;
import android.view.View;

import com.applovin.impl.e0;
import com.applovin.impl.p1_2;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.view.SuperTextView;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.navigation.NavigationBarView;
import com.obtezo.security.lite.adapter.OneStepClearBottomAdapter;
import com.obtezo.security.lite.agreement.AboutMeActivity;

// Forwards callbacks of several listener types to the wrapped target.
public final class NavItemSelectedHandler implements
		NavigationBarView.OnItemSelectedListener, e0.c_2,
		C_UserAgreement.PrivacyCallback, ListenerSet.Event,
		TrackSelectionUtil.AdaptiveTrackSelectionFactory,
		OneStepClearBottomAdapter.OneStepClearBottomListener,
		SuperTextView.OnSuperTextViewClickListener {
	/**
	 * Each callback casts target to its own type; MainActivity3 passes itself, so only
	 * onNavigationItemSelected may be called on that instance.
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

	@Override
	public final void agree() {
		((C_GlobalActivity) this.target).doAfterAgree();
	}

	@Override
	public final boolean onNavigationItemSelected(MenuItem item) {
		// Dispatches through a static method because handleNavItemSelected is private.
		return MainActivity3.dispatchNavItemSelected((MainActivity3) target,
				item);
	}

	@Override
	public final ExoTrackSelection createAdaptiveTrackSelection(
			ExoTrackSelection.Definition definition) {
		return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) target,
				definition);
	}

	@Override
	public final void invoke(Object obj) {
		DefaultAnalyticsCollector.Q((AnalyticsListener.EventTime) this.target,
				(AnalyticsListener) obj);
	}

	@Override
	public final void a(View view) {
		p1_2.j((p1_2) target, view);
	}
}
