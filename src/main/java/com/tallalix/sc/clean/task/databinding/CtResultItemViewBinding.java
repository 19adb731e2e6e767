/*
 * Binds a row laid out as ct_result_item_view: a LinearLayout root with an ImageView and three
 * TextViews. inflate creates the row, optionally attaches it to a parent, and hands the root to
 * bind. bind finds each child by id, stops at the first null, and throws a NullPointerException
 * naming that id. Instances come only from bind, so every field is non-null once an instance
 * exists.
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

/**
 * Uses the id ct_icon, as CtCleantaskListItemBinding does, but lookups start from this row's own
 * root view.
 */
public final class CtResultItemViewBinding implements ViewBinding {
    @NonNull
    public final ImageView ctIcon;
    @NonNull
    public final TextView ctTitle;
    @NonNull
    public final TextView ctTitleHint;
    @NonNull
    public final TextView ctVirusStatus;
    @NonNull
    private final LinearLayout rootView;

    private CtResultItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ctIcon,
            @NonNull TextView ctTitle, @NonNull TextView ctTitleHint, @NonNull TextView ctVirusStatus) {
        this.rootView = rootView;
        this.ctIcon = ctIcon;
        this.ctTitle = ctTitle;
        this.ctTitleHint = ctTitleHint;
        this.ctVirusStatus = ctVirusStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CtResultItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CtResultItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false makes inflate return the row itself, which bind needs.
        View root = inflater.inflate(R.layout.ct_result_item_view, parent, false);
        // A non-null parent is required when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CtResultItemViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Trace: if ct_title_hint is absent, ct_icon and ct_title are found, id stays at
        // ct_title_hint, and ct_virus_status is never looked up.
        missingId: {
            id = R.id.ct_icon;
            ImageView ctIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ctIcon == null) {
                break missingId;
            }

            id = R.id.ct_title;
            TextView ctTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ctTitle == null) {
                break missingId;
            }

            id = R.id.ct_title_hint;
            TextView ctTitleHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ctTitleHint == null) {
                break missingId;
            }

            id = R.id.ct_virus_status;
            TextView ctVirusStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ctVirusStatus == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new CtResultItemViewBinding((LinearLayout) rootView, ctIcon, ctTitle,
                    ctTitleHint, ctVirusStatus);
        }
        // Reached only through a break; getResourceName gives the readable name of the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
