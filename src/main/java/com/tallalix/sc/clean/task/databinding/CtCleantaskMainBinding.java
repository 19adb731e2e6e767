/*
 * Binds the screen laid out as ct_cleantask_main, whose LinearLayout root holds a nested list
 * section and a C_SlidingUpPanelLayout. bind finds the nested section's root by id and passes it
 * to CtCleantaskListBinding.bind before it looks up the sliding layout, so the nested part is
 * exposed as a binding object rather than a bare view. A missing id raises a NullPointerException
 * naming it.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.common.view.C_SlidingUpPanelLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CtCleantaskMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding built from the view found under ct_cleantask_list, not that view itself.
     */
    @NonNull
    public final CtCleantaskListBinding ctCleantaskList;

    @NonNull
    public final C_SlidingUpPanelLayout ctSlidingLayout;

    private CtCleantaskMainBinding(@NonNull LinearLayout rootView,
            @NonNull CtCleantaskListBinding ctCleantaskList,
            @NonNull C_SlidingUpPanelLayout ctSlidingLayout) {
        this.rootView = rootView;
        this.ctCleantaskList = ctCleantaskList;
        this.ctSlidingLayout = ctSlidingLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CtCleantaskMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CtCleantaskMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's own root, which bind needs;
        // attaching is then done by hand.
        View root = inflater.inflate(R.layout.ct_cleantask_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CtCleantaskMainBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.ct_cleantask_list;
            View ctCleantaskList = ViewBindings.findChildViewById(rootView, id);
            if (ctCleantaskList == null) {
                break missingId;
            }
            // Runs before the sliding layout lookup, so any exception from the nested bind is
            // raised first, even when ct_sliding_layout is also missing.
            CtCleantaskListBinding binding_ctCleantaskList = CtCleantaskListBinding.bind(ctCleantaskList);

            id = R.id.ct_sliding_layout;
            C_SlidingUpPanelLayout ctSlidingLayout =
                    (C_SlidingUpPanelLayout) ViewBindings.findChildViewById(rootView, id);
            if (ctSlidingLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to hold.
            return new CtCleantaskMainBinding((LinearLayout) rootView, binding_ctCleantaskList,
                    ctSlidingLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
