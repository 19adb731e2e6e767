/*
 * View binding for file_item_layout, a LinearLayout row with two ImageViews (checkbox and file
 * icon) and three TextViews (title, details and size). bind looks up the five children in a fixed
 * order and stops at the first missing one, throwing with its resource name. Both inflate
 * overloads create the row and delegate to bind, so every instance it returns holds non-null
 * views.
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

public final class FileItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView imCheckbox;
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

    private FileItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imCheckbox, @NonNull ImageView imFileIcon, @NonNull TextView tvDetails, @NonNull TextView tvDetailsSize, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imCheckbox = imCheckbox;
        this.imFileIcon = imFileIcon;
        this.tvDetails = tvDetails;
        this.tvDetailsSize = tvDetailsSize;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FileItemLayoutBinding bind(@NonNull View view) {
        // Lookups go in this order: checkbox, file icon, details, size, title. If tv_details and
        // tv_title are both missing, the error names tv_details, because the chain stops there and
        // tv_title is never checked.
        int id = R.id.im_checkbox;
        ImageView imCheckbox = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imCheckbox != null) {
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
                            // The root is cast only here, after all five children have been found.
                            return new FileItemLayoutBinding((LinearLayout) view, imCheckbox, imFileIcon, tvDetails, tvDetailsSize, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then refers to that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FileItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FileItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Parent layout params are applied without attaching. When attachToParent is true the root
        // is added afterwards, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.file_item_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
