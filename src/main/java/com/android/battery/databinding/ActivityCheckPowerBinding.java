/*
 * Abstract binding type for the activity_check_power layout. It exposes three included
 * sub-bindings (start check, check result, processed) and two variables, a CheckPowerActivity and
 * a PowerViewModel. The getters return the stored fields, while the abstract setters are
 * implemented by the concrete subclass, which also marks the binding dirty. The static factories
 * inflate or bind R.layout.activity_check_power and cast to this type, and the non-deprecated
 * forms pass a null binding component.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.android.battery.R;
import com.android.ui.home.checkpower.CheckPowerActivity;
import com.android.ui.home.checkpower.PowerViewModel;

public abstract class ActivityCheckPowerBinding extends ViewDataBinding {
    @NonNull
    public final ActivityCheckPowerCheckresultBinding batLlCheckresult;
    @NonNull
    public final ActivityCheckPowerProcessedBinding batLlProcessed;
    @NonNull
    public final ActivityCheckPowerStartcheckBinding batLlStartcheck;
    /**
     * Written only through setActivity; getActivity returns the last value set, or null before any
     * call.
     */
    public CheckPowerActivity mActivity;
    public PowerViewModel mPowermodel;
    public ActivityCheckPowerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActivityCheckPowerCheckresultBinding batLlCheckresult
        , ActivityCheckPowerProcessedBinding batLlProcessed
        , ActivityCheckPowerStartcheckBinding batLlStartcheck
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batLlCheckresult = batLlCheckresult;
        this.batLlProcessed = batLlProcessed;
        this.batLlStartcheck = batLlStartcheck;
    }
    /**
     * In the concrete subclass, each setter stores the value, sets a dirty bit and requests a
     * rebind, so the views update on the next bind pass rather than immediately.
     */
    public abstract void setActivity(@Nullable CheckPowerActivity Activity);
    @Nullable
    public CheckPowerActivity getActivity() {
        return mActivity;
    }
    public abstract void setPowermodel(@Nullable PowerViewModel Powermodel);
    @Nullable
    public PowerViewModel getPowermodel() {
        return mPowermodel;
    }

    public static ActivityCheckPowerBinding bind(@NonNull View view) {
        DataBinderMapperImpl bindingComponent = DataBindingUtil.sMapper;
        return bind(view, (Object) null);
    }
    @NonNull
    public static ActivityCheckPowerBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl bindingComponent = DataBindingUtil.sMapper;
        return inflate(inflater, (Object) null);
    }
    @NonNull
    public static ActivityCheckPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl bindingComponent = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, (Object) null);
    }
    @Deprecated
    public static ActivityCheckPowerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from activity_check_power for the cast to this type to
        // succeed.
        return (ActivityCheckPowerBinding)bind(bindingComponent, view, R.layout.activity_check_power);
    }
    @Deprecated
    @NonNull
    public static ActivityCheckPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root view is returned detached and
        // without parent layout params.
        return (ActivityCheckPowerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_power, (ViewGroup)null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityCheckPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates into the given parent and attaches to it only when attachToRoot is true.
        return (ActivityCheckPowerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_power, root, attachToRoot, bindingComponent);
    }
}
