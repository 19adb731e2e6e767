/*
 * View binding for the activity_app_data layout. bind checks that the delete button and the
 * RecyclerView exist under a LinearLayout root and exposes them as fields. Both inflate overloads
 * inflate the layout and pass it to bind.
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

public final class ActivityAppDataBinding implements ViewBinding {
    public final MaterialButton btnDeleteData;
    public final RecyclerView recyclerAppData;
    private final LinearLayout rootView;

    private ActivityAppDataBinding(LinearLayout linearLayout, MaterialButton materialButton, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.btnDeleteData = materialButton;
        this.recyclerAppData = recyclerView;
    }

    @NonNull
    public static ActivityAppDataBinding bind(@NonNull View view) {
        // id is updated before each lookup, so when a view is missing, the exception names the
        // first one not found. For example, if the button exists but recycler_app_data does not,
        // the message carries recycler_app_data's resource name.
        int id = R.id.btn_delete_data;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            id = R.id.recycler_app_data;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // The root is cast to LinearLayout, so a root of any other type throws
                // ClassCastException.
                return new ActivityAppDataBinding((LinearLayout) view, materialButton, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAppDataBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAppDataBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated with attach set to false, so the parent only supplies layout
        // params. Attaching is done by hand below, and it needs a non-null viewGroup whenever
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_app_data, viewGroup, false);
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
