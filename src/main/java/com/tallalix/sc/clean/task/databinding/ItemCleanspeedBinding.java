/*
 * View binding for item_cleanspeed, a LinearLayout row with a CheckBox, an app icon ImageView, and
 * name and size TextViews. bind resolves the children in order and throws, naming the missing id,
 * at the first absent one. llItemCleanspeed and getRoot() point to the same LinearLayout. The
 * inflate overloads build the row and go through bind.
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

public final class ItemCleanspeedBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkboxCleanspeed;
    @NonNull
    public final ImageView imCleanspeedAppicon;
    @NonNull
    public final LinearLayout llItemCleanspeed;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCleanspeedName;
    @NonNull
    public final TextView tvCleanspeedSize;

    private ItemCleanspeedBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxCleanspeed, @NonNull ImageView imCleanspeedAppicon, @NonNull LinearLayout llItemCleanspeed, @NonNull TextView tvCleanspeedName, @NonNull TextView tvCleanspeedSize) {
        this.rootView = rootView;
        this.checkboxCleanspeed = checkboxCleanspeed;
        this.imCleanspeedAppicon = imCleanspeedAppicon;
        this.llItemCleanspeed = llItemCleanspeed;
        this.tvCleanspeedName = tvCleanspeedName;
        this.tvCleanspeedSize = tvCleanspeedSize;
    }

    @NonNull
    public static ItemCleanspeedBinding bind(@NonNull View view) {
        // id tracks the current lookup. For example, with the checkbox and icon present but
        // tv_cleanspeed_name missing, the message names tv_cleanspeed_name and tv_cleanspeed_size
        // is never looked up.
        int id = R.id.checkbox_cleanspeed;
        CheckBox checkboxCleanspeed = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkboxCleanspeed != null) {
            id = R.id.im_cleanspeed_appicon;
            ImageView imCleanspeedAppicon = (ImageView) ViewBindings.findChildViewById(view, id);
            // Once the icon is found, the root is cast before the text lookups. A root that is not
            // a LinearLayout therefore fails here with ClassCastException, not with the
            // missing-view error.
            if (imCleanspeedAppicon != null) {
                // The root view itself is the item layout.
                LinearLayout linearLayout = (LinearLayout) view;
                id = R.id.tv_cleanspeed_name;
                TextView tvCleanspeedName = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvCleanspeedName != null) {
                    id = R.id.tv_cleanspeed_size;
                    TextView tvCleanspeedSize = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvCleanspeedSize != null) {
                        // linearLayout fills both the rootView and llItemCleanspeed slots.
                        return new ItemCleanspeedBinding(linearLayout, checkboxCleanspeed, imCleanspeedAppicon, linearLayout, tvCleanspeedName, tvCleanspeedSize);
                    }
                }
            }
        }
        // id holds the lookup that returned null, and its full resource name is appended to the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemCleanspeedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and leaves the row detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCleanspeedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the parent's layout params apply. When attachToParent is
        // true the root is added afterwards, which requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.item_cleanspeed, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
