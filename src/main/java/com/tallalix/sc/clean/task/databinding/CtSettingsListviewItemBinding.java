/*
 * Binds one row of the ct_settings_listview_item layout: a RelativeLayout root with a single
 * required SuperTextView. bind casts the root, finds the one child, and either builds the binding
 * or throws naming the absent ID. The inflate overloads pass a freshly inflated row to bind.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.common.view.SuperTextView;

import androidx.viewbinding.ViewBindings;

public final class CtSettingsListviewItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout appLay;

    @NonNull
    public final SuperTextView stvWhiteListItem;

    @NonNull
    private final RelativeLayout rootView;

    private CtSettingsListviewItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout appLay,
                                          @NonNull SuperTextView stvWhiteListItem) {
        this.rootView = rootView;
        this.appLay = appLay;
        this.stvWhiteListItem = stvWhiteListItem;
    }

    @NonNull
    public static CtSettingsListviewItemBinding bind(@NonNull View rootView) {
        // A root that is not a RelativeLayout throws ClassCastException here, before the child
        // lookup runs.
        RelativeLayout appLay = (RelativeLayout) rootView;

        int id = R.id.stv_white_list_item;
        SuperTextView stvWhiteListItem = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
        // With only one lookup there is no labeled block. The null check throws directly, with id
        // still set to stv_white_list_item.
        if (stvWhiteListItem == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new CtSettingsListviewItemBinding((RelativeLayout) rootView, appLay, stvWhiteListItem);
    }

    @NonNull
    public static CtSettingsListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CtSettingsListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the row take layout params from it while leaving attachment to the
        // attachToParent flag.
        View root = inflater.inflate(R.layout.ct_settings_listview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
