/*
 * Reselect listener for the bottom navigation bar that forwards each reselected item to
 * MainActivity3; the stored type is not read here.
 */
package com.android.ui;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

public final class NavItemReselectedHandler implements
		NavigationBarView.OnItemReselectedListener {
	public final int type;

	public NavItemReselectedHandler(int type) {
		this.type = type;
	}

	@Override
	public final void onNavigationItemReselected(MenuItem item) {
		MainActivity3.dispatchNavItemReselected(item);
	}
}
