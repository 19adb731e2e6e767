/*
 * View binding for item_cleanspeed_child, whose root is a RelativeLayout. Unlike item_cleanspeed,
 * the inner LinearLayout llItemCleanspeedChild is a separate child found by id. bind therefore
 * checks five children in order: checkbox, icon, inner layout, name and size. The first missing
 * one ends the chain and is named in the NullPointerException. The root is cast to RelativeLayout
 * only after all five are found, and both inflate overloads inflate the layout and delegate to
 * bind.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.sc.clean.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCleanspeedChildBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkboxCleanspeedChild;
    @NonNull
    public final ImageView imCleanspeedAppiconChild;
    @NonNull
    public final LinearLayout llItemCleanspeedChild;
    /**
     * The RelativeLayout root. llItemCleanspeedChild is a descendant found by id, not this same
     * view.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvCleanspeedNameChild;
    @NonNull
    public final TextView tvCleanspeedSizeChild;

    private ItemCleanspeedChildBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkboxCleanspeedChild, @NonNull ImageView imCleanspeedAppiconChild, @NonNull LinearLayout llItemCleanspeedChild, @NonNull TextView tvCleanspeedNameChild, @NonNull TextView tvCleanspeedSizeChild) {
        this.rootView = rootView;
        this.checkboxCleanspeedChild = checkboxCleanspeedChild;
        this.imCleanspeedAppiconChild = imCleanspeedAppiconChild;
        this.llItemCleanspeedChild = llItemCleanspeedChild;
        this.tvCleanspeedNameChild = tvCleanspeedNameChild;
        this.tvCleanspeedSizeChild = tvCleanspeedSizeChild;
    }

    @NonNull
    public static ItemCleanspeedChildBinding bind(@NonNull View view) {
        // Each step overwrites id before its lookup. For example, if the checkbox and icon exist
        // but ll_item_cleanspeed_child does not, the message names ll_item_cleanspeed_child and
        // the two TextViews are never looked up.
        int id = R.id.checkbox_cleanspeed_child;
        CheckBox checkboxCleanspeedChild = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkboxCleanspeedChild != null) {
            id = R.id.im_cleanspeed_appicon_child;
            ImageView imCleanspeedAppiconChild = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imCleanspeedAppiconChild != null) {
                id = R.id.ll_item_cleanspeed_child;
                LinearLayout llItemCleanspeedChild = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (llItemCleanspeedChild != null) {
                    id = R.id.tv_cleanspeed_name_child;
                    TextView tvCleanspeedNameChild = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvCleanspeedNameChild != null) {
                        id = R.id.tv_cleanspeed_size_child;
                        TextView tvCleanspeedSizeChild = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvCleanspeedSizeChild != null) {
                            // The root is cast only after all five children have been found, so a
                            // root of the wrong type fails here with ClassCastException.
                            return new ItemCleanspeedChildBinding((RelativeLayout) view, checkboxCleanspeedChild, imCleanspeedAppiconChild, llItemCleanspeedChild, tvCleanspeedNameChild, tvCleanspeedSizeChild);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the message names that view's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemCleanspeedChildBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the returned root is detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Narrows the ViewBinding return type so callers get the RelativeLayout without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCleanspeedChildBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so parent layout params apply without adding the view.
        // attachToParent true then adds the root, which requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.item_cleanspeed_child, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
