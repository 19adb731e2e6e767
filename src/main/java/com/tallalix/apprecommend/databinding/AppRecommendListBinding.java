/*
 * Binds the app_recommend_list layout, whose ConstraintLayout root holds a RecyclerView with id
 * list. bind throws NullPointerException naming that id when the child is absent, and both inflate
 * forms go through bind.
 */
package com.tallalix.apprecommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.apprecommend.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppRecommendListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final ConstraintLayout rootView;

    private AppRecommendListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @NonNull
    public static AppRecommendListBinding bind(@NonNull View inflatedRoot) {
        int i = R.id.list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflatedRoot, i);
        if (recyclerView != null) {
            // The cast assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException.
            return new AppRecommendListBinding((ConstraintLayout) inflatedRoot, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedRoot.getResources().getResourceName(i)));
    }

    @NonNull
    public static AppRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppRecommendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout's own root reaches bind. A true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.app_recommend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
