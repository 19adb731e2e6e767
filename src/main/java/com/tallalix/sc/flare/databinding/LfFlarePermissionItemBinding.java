/*
 * Gives typed access to the three views of the lf_flare_permission_item layout: an icon, a title
 * and a right-hand icon. The static bind and inflate overloads each pass that layout's resource id
 * to ViewDataBinding. Where the caller gives no component, they fill in
 * DataBindingUtil.getDefaultComponent(). The views arrive once through the constructor and stay
 * fixed in final fields.
 */
package com.tallalix.sc.flare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallalix.sc.flare.R;

public abstract class LfFlarePermissionItemBinding extends ViewDataBinding {

    /**
     * The fields are final and set only in the constructor, so each keeps pointing at the same
     * view object for the whole life of the binding.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView title;

    /**
     * Stores the views handed in by a subclass, in the order icon, rightIcon, title.
     * _localFieldCount goes unchanged to ViewDataBinding.
     */
    public LfFlarePermissionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView icon, ImageView rightIcon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.rightIcon = rightIcon;
        this.title = title;
    }

    /**
     * Wraps a view already inflated from lf_flare_permission_item and uses the default component.
     */
    public static LfFlarePermissionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LfFlarePermissionItemBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout the view is expected to come from.
        return ViewDataBinding.<LfFlarePermissionItemBinding>bind(component, view, R.layout.lf_flare_permission_item);
    }

    @NonNull
    public static LfFlarePermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LfFlarePermissionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LfFlarePermissionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // With a null root and attach set to false, the inflated view is detached, and its root
        // layout parameters are not resolved against any parent.
        return ViewDataBinding.<LfFlarePermissionItemBinding>inflateInternal(inflater, R.layout.lf_flare_permission_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LfFlarePermissionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<LfFlarePermissionItemBinding>inflateInternal(inflater, R.layout.lf_flare_permission_item, root, attachToRoot, component);
    }

}
