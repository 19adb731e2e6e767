/*
 * Binds one list row laid out as ct_cleantask_list_item. inflate builds the row with a
 * LayoutInflater and hands its root to bind. bind finds six required children by id and keeps them
 * in public final fields next to the RelativeLayout root. bind can also be called on a row that
 * was inflated elsewhere. Lookups run in a fixed order and stop at the first missing id, which is
 * named in a NullPointerException; once built, the object holds no other state and its fields
 * never change.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.sc.clean.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CtCleantaskListItemBinding implements ViewBinding {
    @NonNull
    public final TextView ctAppHint;
    @NonNull
    public final TextView ctAppName;
    @NonNull
    public final ImageView ctIcon;
    @NonNull
    public final TextView ctRubbishSize;
    @NonNull
    public final ImageView ctSelect;
    @NonNull
    public final TextView ctTvInstall;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private CtCleantaskListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView ctAppHint,
            @NonNull TextView ctAppName, @NonNull ImageView ctIcon, @NonNull TextView ctRubbishSize,
            @NonNull ImageView ctSelect, @NonNull TextView ctTvInstall) {
        this.rootView = rootView;
        this.ctAppHint = ctAppHint;
        this.ctAppName = ctAppName;
        this.ctIcon = ctIcon;
        this.ctRubbishSize = ctRubbishSize;
        this.ctSelect = ctSelect;
        this.ctTvInstall = ctTvInstall;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CtCleantaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CtCleantaskListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the row itself rather than the parent, so bind
        // receives the row; a non-null parent is still used to build the row's layout params.
        View root = inflater.inflate(R.layout.ct_cleantask_list_item, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CtCleantaskListItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup sets id first, and a null result breaks out of the block with id still
        // naming that view; e.g. if ct_icon is absent, the first two lookups succeed and the
        // exception names ct_icon.
        missingId: {
            id = R.id.ct_app_hint;
            // A view with this id of another type throws ClassCastException here instead of
            // reaching the null check.
            TextView ctAppHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ctAppHint == null) {
                break missingId;
            }

            id = R.id.ct_app_name;
            TextView ctAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ctAppName == null) {
                break missingId;
            }

            id = R.id.ct_icon;
            ImageView ctIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ctIcon == null) {
                break missingId;
            }

            id = R.id.ct_rubbish_size;
            TextView ctRubbishSize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ctRubbishSize == null) {
                break missingId;
            }

            id = R.id.ct_select;
            ImageView ctSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ctSelect == null) {
                break missingId;
            }

            id = R.id.ct_tv_install;
            TextView ctTvInstall = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ctTvInstall == null) {
                break missingId;
            }

            // The cast needs the row root to be a RelativeLayout, or it throws ClassCastException.
            return new CtCleantaskListItemBinding((RelativeLayout) rootView, ctAppHint, ctAppName,
                    ctIcon, ctRubbishSize, ctSelect, ctTvInstall);
        }
        // Reached only through a break; getResourceName turns the int id into readable text for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
