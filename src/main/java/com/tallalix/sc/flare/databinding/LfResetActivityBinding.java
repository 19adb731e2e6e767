/*
 * Declares the typed view fields for the lf_reset_activity layout (an image, three text views and
 * a ConstraintLayout item) and the static entry points that produce a binding for it. Each bind
 * and inflate overload ends in either ViewDataBinding.bind or inflateInternal with
 * R.layout.lf_reset_activity, passing a null component when the caller gives none, and casts the
 * result to this type. Subclasses fill the final fields through the constructor.
 */
package com.tallalix.sc.flare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tallalix.sc.flare.R;

public abstract class LfResetActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView resetDes;

    @NonNull
    public final TextView resetOaid;

    @NonNull
    public final TextView resetTitle;

    @NonNull
    public final ConstraintLayout userResetItem;

    /**
     * Subclasses must pass each view in this exact parameter order, since the final fields are set
     * only here.
     */
    public LfResetActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView imageView2, TextView resetDes, TextView resetOaid,
                                  TextView resetTitle, ConstraintLayout userResetItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView2 = imageView2;
        this.resetDes = resetDes;
        this.resetOaid = resetOaid;
        this.resetTitle = resetTitle;
        this.userResetItem = userResetItem;
    }

    public static LfResetActivityBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Delegates with a null component to the overload that looks the binding up through the
        // layout id.
        return bind(view, null);
    }

    @NonNull
    public static LfResetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // With attachToRoot false the inflated view is not added to root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LfResetActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from lf_reset_activity.
        return (LfResetActivityBinding) bind(component, view, R.layout.lf_reset_activity);
    }

    @Deprecated
    @NonNull
    public static LfResetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        return (LfResetActivityBinding) inflateInternal(inflater, R.layout.lf_reset_activity, root, attachToRoot, component);
    }

    @NonNull
    public static LfResetActivityBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Ends in inflateInternal with a null parent and attachToRoot false, so the returned
        // binding's root is detached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static LfResetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LfResetActivityBinding) inflateInternal(inflater, R.layout.lf_reset_activity, null, false, component);
    }
}
