/*
 * Holds typed references to the private album screen's views: a root CoordinatorLayout with a
 * TabLayout and a ViewPager. inflate creates the layout and hands it to bind. bind finds the tabs
 * and then the pager by id, and throws naming the first id that was not found.
 */
package com.tallalix.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tallalix.privatealbum.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityPrivateAlbumBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewPager;

    private ActivityPrivateAlbumBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = coordinatorLayout;
        this.tabs = tabLayout;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPrivateAlbumBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shortcut with no parent, so the root is left unattached for the caller to add.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPrivateAlbumBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching, so that the returned view is the layout root; it is attached
        // below only on request.
        View inflate = layoutInflater.inflate(R.layout.activity_private_album, viewGroup, false);
        if (z) {
            // A null parent with true causes NullPointerException here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityPrivateAlbumBinding bind(@NonNull View view) {
        // Looks up tabs first, then view_pager. If tabs is missing, the pager is never looked up
        // and i names tabs in the exception.
        int i = R.id.tabs;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
        if (tabLayout != null) {
            i = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, i);
            if (viewPager != null) {
                return new ActivityPrivateAlbumBinding((CoordinatorLayout) view, tabLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
