/*
 * Binds the yyb_app_detail_view layout, whose ConstraintLayout root holds a ViewPager2 child.
 * inflate creates the layout and passes its root to bind, which requires the view_pager descendant
 * and otherwise throws an exception naming that id.
 */
package com.tallalix.libadsprovider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tallalix.libadsprovider.R;

import androidx.viewbinding.ViewBindings;

public final class YybAppDetailViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Refers to the same object as rootView, because bind assigns the root itself to this field.
     */
    @NonNull
    public final ConstraintLayout vipDetailLl;

    private YybAppDetailViewBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager,
            @NonNull ConstraintLayout vipDetailLl) {

        this.rootView = rootView;
        this.viewPager = viewPager; 
        this.vipDetailLl = vipDetailLl; 
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YybAppDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YybAppDetailViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView below. When attachToParent is true, parent must not be
        // null.
        @NonNull
        View root = inflater.inflate(R.layout.yyb_app_detail_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static YybAppDetailViewBinding bind(@NonNull View rootView) {
        int id;
        // view_pager is the only descendant looked up, so it is the only id this method's error
        // message can name.
        missingId: {
            id = R.id.view_pager;

            @Nullable
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);

            if (viewPager == null) {
                break missingId;

            }

            // This is a cast of the root, not a search, so a root that is not a ConstraintLayout
            // throws ClassCastException here.
            @NonNull
            ConstraintLayout vipDetailLl = (ConstraintLayout) rootView;

            return new YybAppDetailViewBinding((ConstraintLayout) rootView, viewPager, vipDetailLl);
        }
        @NonNull
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
