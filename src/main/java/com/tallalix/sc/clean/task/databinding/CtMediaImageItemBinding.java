/*
 * Binds an item laid out as ct_media_image_item: a LinearLayout root holding a CheckBox, a
 * RoundImageView and a TextView. inflate builds the view and passes its root to bind. bind looks
 * up the three children by id in order and returns a binding only if all are found; otherwise it
 * throws a NullPointerException naming the first missing id. The fields are final, so one binding
 * stays tied to one view tree.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.clean.task.view.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CtMediaImageItemBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkboxSelect;
    @NonNull
    public final RoundImageView imImage;
    @NonNull
    public final TextView tvSize;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so a binding exists only after bind has found every child.
     */
    private CtMediaImageItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxSelect,
            @NonNull RoundImageView imImage, @NonNull TextView tvSize) {
        this.rootView = rootView;
        this.checkboxSelect = checkboxSelect;
        this.imImage = imImage;
        this.tvSize = tvSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CtMediaImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: no container layout params, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CtMediaImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false keeps the returned view the item root, which bind needs; attaching
        // is done by hand after.
        View root = inflater.inflate(R.layout.ct_media_image_item, parent, false);
        // attachToParent true requires a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CtMediaImageItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.checkbox_select;
            CheckBox checkboxSelect = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkboxSelect == null) {
                break missingId;
            }

            id = R.id.im_image;
            // The cast fails with ClassCastException if the view under im_image is not a
            // RoundImageView.
            RoundImageView imImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (imImage == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to hold.
            return new CtMediaImageItemBinding((LinearLayout) rootView, checkboxSelect, imImage,
                    tvSize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
