/*
 * View binding for item_dov, a LinearLayout row with a CheckBox, a file icon, and title, details
 * and size TextViews. It uses the same icon and text ids as file_item_layout, but has a CheckBox
 * where file_item_layout has a checkbox ImageView. bind checks the five children in order and
 * throws with the first missing id. The inflate overloads create the row and go through bind.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.sc.clean.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDovBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkboxDeletefile;
    @NonNull
    public final ImageView imFileIcon;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final TextView tvDetailsSize;
    @NonNull
    public final TextView tvTitle;

    private ItemDovBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxDeletefile, @NonNull ImageView imFileIcon, @NonNull TextView tvDetails, @NonNull TextView tvDetailsSize, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.checkboxDeletefile = checkboxDeletefile;
        this.imFileIcon = imFileIcon;
        this.tvDetails = tvDetails;
        this.tvDetailsSize = tvDetailsSize;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemDovBinding bind(@NonNull View view) {
        // Lookups go in this order: checkbox, file icon, details, size, title. For example, if
        // only tv_details_size is missing, the message names tv_details_size and tv_title is never
        // looked up.
        int id = R.id.checkbox_deletefile;
        CheckBox checkboxDeletefile = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkboxDeletefile != null) {
            id = R.id.im_file_icon;
            ImageView imFileIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imFileIcon != null) {
                id = R.id.tv_details;
                TextView tvDetails = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvDetails != null) {
                    id = R.id.tv_details_size;
                    TextView tvDetailsSize = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvDetailsSize != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvTitle != null) {
                            // The root is cast to LinearLayout only after all five children were
                            // found.
                            return new ItemDovBinding((LinearLayout) view, checkboxDeletefile, imFileIcon, tvDetails, tvDetailsSize, tvTitle);
                        }
                    }
                }
            }
        }
        // id holds the failed lookup, and its full resource name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemDovBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, so the caller places getRoot() itself.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Narrows the return type so callers get the LinearLayout directly.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDovBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Parent layout params are applied without adding the view. attachToParent true then adds
        // it, so viewGroup must not be null in that case.
        View root = layoutInflater.inflate(R.layout.item_dov, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
