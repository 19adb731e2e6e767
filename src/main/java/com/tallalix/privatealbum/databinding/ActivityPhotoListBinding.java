/*
 * Holds typed references to the photo list layout's views: a root CoordinatorLayout, an
 * empty-state image, a floating action button and a RecyclerView. inflate builds the layout, and
 * bind resolves the three children by id in a fixed order. bind returns a holder only when every
 * child is present and throws on the first one missing.
 */
package com.tallalix.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tallalix.privatealbum.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityPhotoListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final ImageView empty;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final RecyclerView photoList;

    private ActivityPhotoListBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageView, @NonNull FloatingActionButton floatingActionButton, @NonNull RecyclerView recyclerView) {
        this.rootView = coordinatorLayout;
        this.empty = imageView;
        this.fab = floatingActionButton;
        this.photoList = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, which leaves attaching the root to the caller.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater is never asked to attach. Attaching happens below only when requested, so
        // the inflated view is what gets bound.
        View inflate = layoutInflater.inflate(R.layout.activity_photo_list, viewGroup, false);
        // A true value needs a non-null parent, otherwise addView is called on null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityPhotoListBinding bind(@NonNull View view) {
        // Checks run empty, then fab, then photo_list. The first null stops the chain, and the id
        // still held in i is named in the exception.
        int i = R.id.empty;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.fab;
            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, i);
            if (floatingActionButton != null) {
                i = R.id.photo_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    return new ActivityPhotoListBinding((CoordinatorLayout) view, imageView, floatingActionButton, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
