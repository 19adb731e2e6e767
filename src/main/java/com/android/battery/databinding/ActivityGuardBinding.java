/*
 * Declares the view fields of the activity_guard layout and the static factories that produce a
 * binding for it. Every inflate and bind overload funnels into one of three deprecated methods.
 * Those pass R.layout.activity_guard and an optional component to the ViewDataBinding helpers and
 * cast the result to this type. The constructor only stores the view references that a subclass
 * has already looked up from the inflated layout.
 */
package com.android.battery.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGuardBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView back;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout batLlChargeGuard;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout batLlChargeLockShow;
    @androidx.annotation.NonNull
    public final com.android.ui.view.CustomSwitch batSwitchChargeGuard;
    @androidx.annotation.NonNull
    public final android.widget.Switch batSwitchChargeLockShow;
    @androidx.annotation.NonNull
    public final android.widget.TextView batTvGuardSwitchHint;
    @androidx.annotation.NonNull
    public final android.widget.TextView batTvGuardSwitchTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView batTvLockShowSwitchHint;
    @androidx.annotation.NonNull
    public final android.widget.TextView batTvLockShowSwitchTitle;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView5;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView6;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView9;
    @androidx.annotation.NonNull
    public final android.widget.ImageView more;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView24;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView26;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView27;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView28;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView29;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView30;

    /**
     * Passes _localFieldCount to the superclass and stores each view exactly as given. A subclass
     * must therefore supply the views in this parameter order, since adjacent parameters share a
     * type and a swap would not fail to compile.
     */
    public ActivityGuardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , androidx.constraintlayout.widget.ConstraintLayout batLlChargeGuard
        , androidx.constraintlayout.widget.ConstraintLayout batLlChargeLockShow
        , com.android.ui.view.CustomSwitch batSwitchChargeGuard
        , android.widget.Switch batSwitchChargeLockShow
        , android.widget.TextView batTvGuardSwitchHint
        , android.widget.TextView batTvGuardSwitchTitle
        , android.widget.TextView batTvLockShowSwitchHint
        , android.widget.TextView batTvLockShowSwitchTitle
        , android.widget.ImageView imageView5
        , android.widget.ImageView imageView6
        , android.widget.ImageView imageView9
        , android.widget.ImageView more
        , android.widget.TextView textView24
        , android.widget.TextView textView26
        , android.widget.TextView textView27
        , android.widget.TextView textView28
        , android.widget.TextView textView29
        , android.widget.TextView textView30
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.batLlChargeGuard = batLlChargeGuard;
        this.batLlChargeLockShow = batLlChargeLockShow;
        this.batSwitchChargeGuard = batSwitchChargeGuard;
        this.batSwitchChargeLockShow = batSwitchChargeLockShow;
        this.batTvGuardSwitchHint = batTvGuardSwitchHint;
        this.batTvGuardSwitchTitle = batTvGuardSwitchTitle;
        this.batTvLockShowSwitchHint = batTvLockShowSwitchHint;
        this.batTvLockShowSwitchTitle = batTvLockShowSwitchTitle;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView9 = imageView9;
        this.more = more;
        this.textView24 = textView24;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
    }

    /**
     * Delegates with a null component; attachToRoot decides whether the inflated tree is added to
     * root.
     */
    public static ActivityGuardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and no attachment. The bare null resolves to the two-argument
     * overload whose second parameter is the component.
     */
    @androidx.annotation.NonNull
    public static ActivityGuardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    /**
     * Wraps a view already inflated from activity_guard, using no component.
     */
    public static ActivityGuardBinding bind(@androidx.annotation.NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    /**
     * All inflation with a parent ends here. The cast requires that the activity_guard layout id
     * yields an ActivityGuardBinding.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityGuardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return (ActivityGuardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.android.battery.R.layout.activity_guard, root, attachToRoot, component);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityGuardBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (ActivityGuardBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.android.battery.R.layout.activity_guard, null, false, component);
    }

    /**
     * Goes through ViewDataBinding.bind with the activity_guard layout id, so the view must be the
     * root of that layout.
     */
    @Deprecated
    public static ActivityGuardBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (ActivityGuardBinding)bind(component, view, com.android.battery.R.layout.activity_guard);
    }
}
