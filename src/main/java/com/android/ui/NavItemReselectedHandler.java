package com.android.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.y4_2;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.material.navigation.NavigationBarView;

import java.util.Map;

import function.Mapper;

/**
 * One class serves several interfaces; MainActivity3 creates it with type 0 and uses it only as
 * the reselect listener.
 */
public final class NavItemReselectedHandler implements
		NavigationBarView.OnItemReselectedListener, Mapper,
		Bundleable.Creator, ExtractorsFactory {
	// Selects which creator fromBundle delegates to.
	public final int type;

	public NavItemReselectedHandler(int type) {
		this.type = type;
	}

	@Override
	public final Object apply(Object obj) {
		return b_2.u((y4_2) obj);
	}

	@Override
	public final void onNavigationItemReselected(MenuItem item) {
		MainActivity3.dispatchNavItemReselected(item);
	}

	@Override 
	public final Extractor[] createExtractors() {
		return FlvExtractor.a();
	}

	@Override
	public final Extractor[] createExtractors(Uri uri, Map map) {
		return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
	}

	@Override
	public final Bundleable fromBundle(Bundle bundle) {
		// Type 2 builds a StarRating; every other type, including 0, builds a
		// TrackSelectionOverride.
		switch (this.type) {
			case 2:
				return StarRating.b(bundle);
			default:
				return TrackSelectionOverride.a(bundle);
		}
	}
}
