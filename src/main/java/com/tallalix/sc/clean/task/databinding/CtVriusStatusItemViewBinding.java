/*
 * View binding for ct_vrius_status_item_view, a LinearLayout root holding a title TextView and an
 * icon ImageView. bind checks the two children in order and throws, naming the missing id, if
 * either is absent. The inflate overloads build the view tree and then go through bind.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.sc.clean.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CtVriusStatusItemViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout clearVriusResult;
    @NonNull
    public final TextView ctVirusEndStatusTitle;
    @NonNull
    public final ImageView ctVriusEndStatusIcon;
    @NonNull
    private final LinearLayout rootView;

    private CtVriusStatusItemViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clearVriusResult, @NonNull TextView ctVirusEndStatusTitle, @NonNull ImageView ctVriusEndStatusIcon) {
        this.rootView = rootView;
        this.clearVriusResult = clearVriusResult;
        this.ctVirusEndStatusTitle = ctVirusEndStatusTitle;
        this.ctVriusEndStatusIcon = ctVriusEndStatusIcon;
    }

    @NonNull
    public static CtVriusStatusItemViewBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when both children exist.
        LinearLayout linearLayout = (LinearLayout) view;
        // id always holds the last id looked up, so the exception names the view that was not
        // found. For example, if the title is present but the icon is missing, the message names
        // ct_vrius_end_status_icon.
        int id = R.id.ct_virus_end_status_title;
        TextView ctVirusEndStatusTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (ctVirusEndStatusTitle != null) {
            id = R.id.ct_vrius_end_status_icon;
            ImageView ctVriusEndStatusIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ctVriusEndStatusIcon != null) {
                // The root is passed twice, so clearVriusResult and getRoot() return the same
                // LinearLayout.
                return new CtVriusStatusItemViewBinding(linearLayout, linearLayout, ctVirusEndStatusTitle, ctVriusEndStatusIcon);
            }
        }
        // getResourceName gives the full name in the form package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CtVriusStatusItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached with no parent, so the caller adds getRoot() where it is needed.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CtVriusStatusItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so parent layout params apply without adding the view.
        // attachToParent true then adds it, and in that case viewGroup must not be null.
        View root = layoutInflater.inflate(R.layout.ct_vrius_status_item_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
