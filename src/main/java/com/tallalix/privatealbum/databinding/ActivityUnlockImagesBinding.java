/*
 * Holds typed references to the unlock images screen's views: a root CoordinatorLayout with an
 * empty-state image and a RecyclerView. inflate builds the layout and hands it to bind. bind finds
 * empty and then image_list by id, and returns a holder only when both exist.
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

import androidx.viewbinding.ViewBindings;

public final class ActivityUnlockImagesBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final ImageView empty;
    @NonNull
    public final RecyclerView imageList;

    private ActivityUnlockImagesBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView) {
        this.rootView = coordinatorLayout;
        this.empty = imageView;
        this.imageList = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityUnlockImagesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach, so the caller must add the returned root to a hierarchy.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityUnlockImagesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so that the view itself is returned and bound; it is
        // attached below only on request.
        View inflate = layoutInflater.inflate(R.layout.activity_unlock_images, viewGroup, false);
        // Calling with true and a null parent throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityUnlockImagesBinding bind(@NonNull View view) {
        // empty is checked before image_list. If image_list is the one missing, i has moved to
        // R.id.image_list, and that is the name the exception reports.
        int i = R.id.empty;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.image_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                return new ActivityUnlockImagesBinding((CoordinatorLayout) view, imageView, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
