/*
 * Binds one ct_virus_scanner_item_view row, a LinearLayout root with an icon, a status image and a
 * title, to typed fields. bind looks up the three views in that order and throws naming the first
 * missing ID. The inflate overloads inflate a row and pass it to bind.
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
import androidx.viewbinding.ViewBinding;

import com.tallalix.sc.clean.task.R;

import androidx.viewbinding.ViewBindings;

public final class CtVirusScannerItemViewBinding implements ViewBinding {
    @NonNull
    public final ImageView ctVirusIcon;

    /**
     * An ImageView here, unlike the TextView with the same ID name in CtVirusScannerEndBinding.
     * Lookups are confined to this row's root, so the two do not clash.
     */
    @NonNull
    public final ImageView ctVirusStatus;

    @NonNull
    public final TextView ctVirusTitle;

    @NonNull
    private final LinearLayout rootView;

    private CtVirusScannerItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ctVirusIcon,
                                          @NonNull ImageView ctVirusStatus, @NonNull TextView ctVirusTitle) {
        this.rootView = rootView;
        this.ctVirusIcon = ctVirusIcon;
        this.ctVirusStatus = ctVirusStatus;
        this.ctVirusTitle = ctVirusTitle;
    }

    @NonNull
    public static CtVirusScannerItemViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so the failure path knows which view was absent. For
        // example, a row missing only ct_virus_title throws with that name after the icon and
        // status lookups succeed.
        missingId:
        {
            id = R.id.ct_virus_icon;
            ImageView ctVirusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ctVirusIcon != null) {
                id = R.id.ct_virus_status;
                ImageView ctVirusStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ctVirusStatus != null) {
                    id = R.id.ct_virus_title;
                    TextView ctVirusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (ctVirusTitle != null) {
                        // The cast requires a LinearLayout root; another type throws
                        // ClassCastException.
                        return new CtVirusScannerItemViewBinding((LinearLayout) rootView, ctVirusIcon, ctVirusStatus,
                                ctVirusTitle);
                    }
                }
            }
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static CtVirusScannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CtVirusScannerItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. The root is added by hand when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.ct_virus_scanner_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the root as a LinearLayout, the type bind cast it to.
        return rootView;
    }
}
