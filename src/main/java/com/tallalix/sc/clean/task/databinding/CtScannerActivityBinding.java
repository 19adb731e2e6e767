/*
 * Binds the ct_scanner_activity layout, whose LinearLayout root holds two included sub-layouts,
 * and exposes each one as its own binding object. bind looks up the end view and then the start
 * view, passes each found view to the matching child binding's bind, and only then builds this
 * object. The private constructor is called only from bind, and both inflate overloads go through
 * bind, so every way of creating this binding runs the same checks.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallalix.sc.clean.task.R;

import androidx.viewbinding.ViewBindings;

public final class CtScannerActivityBinding implements ViewBinding {
    @NonNull
    public final CtVirusScannerEndBinding ctVirusScannerEnd;

    @NonNull
    public final CtVirusScannerStartBinding ctVirusScannerStart;

    @NonNull
    private final LinearLayout rootView;

    private CtScannerActivityBinding(@NonNull LinearLayout rootView,
                                     @NonNull CtVirusScannerEndBinding ctVirusScannerEnd,
                                     @NonNull CtVirusScannerStartBinding ctVirusScannerStart) {
        this.rootView = rootView;
        this.ctVirusScannerEnd = ctVirusScannerEnd;
        this.ctVirusScannerStart = ctVirusScannerStart;
    }

    @NonNull
    public static CtScannerActivityBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one shared error path. id is set before
        // each lookup, so on failure it still holds the ID that was not found. For example, if
        // ct_virus_scanner_start is absent, id keeps that value and the exception names it.
        missingId:
        {
            id = R.id.ct_virus_scanner_end;
            View ctVirusScannerEnd = ViewBindings.findChildViewById(rootView, id);
            if (ctVirusScannerEnd != null) {
                // Binding the child here also runs that child's own required-view checks. A view
                // missing inside the included layout throws from the child's bind before this
                // object exists.
                CtVirusScannerEndBinding bindingCtVirusScannerEnd = CtVirusScannerEndBinding.bind(ctVirusScannerEnd);
                id = R.id.ct_virus_scanner_start;
                View ctVirusScannerStart = ViewBindings.findChildViewById(rootView, id);
                if (ctVirusScannerStart != null) {
                    CtVirusScannerStartBinding bindingCtVirusScannerStart = CtVirusScannerStartBinding.bind(ctVirusScannerStart);
                    // The cast requires a LinearLayout root; a root of another type throws
                    // ClassCastException even when both children were found.
                    return new CtScannerActivityBinding((LinearLayout) rootView, bindingCtVirusScannerEnd,
                            bindingCtVirusScannerStart);
                }
            }
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static CtScannerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CtScannerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.ct_scanner_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
