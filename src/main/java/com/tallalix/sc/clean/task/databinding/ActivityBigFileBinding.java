/*
 * View binding for the activity_big_file layout. bind finds a delete button and a RecyclerView
 * under a LinearLayout root and keeps them as fields, throwing if either is absent. Each inflate
 * overload inflates the layout, attaches it if asked, and returns bind's result.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.sc.clean.task.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBigFileBinding implements ViewBinding {
    public final MaterialButton btnDeletebf;
    public final RecyclerView recyclerBigfile;
    private final LinearLayout rootView;

    private ActivityBigFileBinding(LinearLayout linearLayout, MaterialButton materialButton, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.btnDeletebf = materialButton;
        this.recyclerBigfile = recyclerView;
    }

    @NonNull
    public static ActivityBigFileBinding bind(@NonNull View view) {
        // Because id tracks the lookup in progress, a missing view is named in the exception. For
        // example, if btn_deletebf exists but recycler_bigfile is absent, the message carries
        // recycler_bigfile's resource name.
        int id = R.id.btn_deletebf;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            id = R.id.recycler_bigfile;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // Casting the root means the layout's root must be a LinearLayout, or this throws
                // ClassCastException.
                return new ActivityBigFileBinding((LinearLayout) view, materialButton, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityBigFileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityBigFileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached so the parent only lends layout params. The branch below
        // adds it to the parent, which needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_big_file, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
