/*
 * Abstract binding type for the activity_charging layout, exposing its two included sub-bindings
 * as public fields. The inflate and bind factories all end in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_charging and cast the result to this type. The non-deprecated
 * overloads pass a null binding component to the deprecated ones. The concrete subclass supplies
 * the included bindings through the constructor.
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

public abstract class ActivityChargingBinding extends ViewDataBinding {
    @NonNull
    public final ActivityBatteryChargingBinding batIncludeCharging;
    @NonNull
    public final ActivityBatteryChargePlusBinding batIncludePlus;
    /**
     * _localFieldCount sizes the base class's table of observed fields; the concrete subclass
     * passes 2, one slot for each included binding.
     */
    public ActivityChargingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActivityBatteryChargingBinding batIncludeCharging
        , ActivityBatteryChargePlusBinding batIncludePlus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batIncludeCharging = batIncludeCharging;
        this.batIncludePlus = batIncludePlus;
    }

    @NonNull
    public static ActivityChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl bindingComponent = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, (Object) null);
    }
    @NonNull
    public static ActivityChargingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl bindingComponent = DataBindingUtil.sMapper;
        return inflate(inflater, (Object) null);
    }
    @Deprecated
    @NonNull
    public static ActivityChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and builds the binding registered for it; the cast
        // holds only because this layout is mapped to a subclass of this type.
        return (ActivityChargingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_charging, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root view is returned detached and
        // without parent layout params.
        return (ActivityChargingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_charging, (ViewGroup)null, false, bindingComponent);
    }
    public static ActivityChargingBinding bind(@NonNull View view) {
        DataBinderMapperImpl bindingComponent = DataBindingUtil.sMapper;
        return bind(view, (Object) null);
    }
    @Deprecated
    public static ActivityChargingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that is already inflated; the view must come from activity_charging, or the
        // binding lookup for that layout id does not match it.
        return (ActivityChargingBinding)bind(bindingComponent, view, R.layout.activity_charging);
    }
}
