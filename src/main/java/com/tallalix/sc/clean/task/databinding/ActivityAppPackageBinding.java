/*
 * View binding for the activity_app_package layout. bind requires a delete button, a RecyclerView
 * and a LinearLayout under a LinearLayoutCompat root, and stores them as public fields. The
 * inflate overloads inflate the layout, optionally add it to a parent, and then delegate to bind.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.sc.clean.task.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppPackageBinding implements ViewBinding {
    public final MaterialButton btnDeletePackage;
    public final RecyclerView cleanspeedListview;
    public final LinearLayout llDelete;
    private final LinearLayoutCompat rootView;

    private ActivityAppPackageBinding(LinearLayoutCompat rootView, MaterialButton btnDeletePackage,
                                      RecyclerView cleanspeedListview, LinearLayout llDelete) {
        this.rootView = rootView;
        this.btnDeletePackage = btnDeletePackage;
        this.cleanspeedListview = cleanspeedListview;
        this.llDelete = llDelete;
    }

    @NonNull
    public static ActivityAppPackageBinding bind(@NonNull View view) {
        // The three lookups run in order, and id always holds the one being tried. For example, if
        // the button and the list exist but ll_delete is absent, the thrown message names
        // ll_delete's resource.
        int id = R.id.btn_delete_package;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            id = R.id.cleanspeed_listview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.ll_delete;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    // The root is cast to LinearLayoutCompat, so this layout's root must be of
                    // that type or the cast throws ClassCastException.
                    return new ActivityAppPackageBinding((LinearLayoutCompat) view, materialButton, recyclerView, linearLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAppPackageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as passing a null parent with attach set to false, so the root gets no parent
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAppPackageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach stays false in inflate so that adding to the parent happens only in the branch
        // below. A true flag with a null viewGroup would fail on addView.
        View inflate = layoutInflater.inflate(R.layout.activity_app_package, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
