/*
 * Base binding for activity_saver_power, exposing the three included sub-layout bindings and the
 * two layout variables, an activity and a view model. The setters are abstract, so storing a
 * value, marking it dirty and scheduling a rebind happen in the generated subclass, while the
 * getters here read the same fields back. The static bind and inflate methods resolve the layout
 * by its resource id and cast the result; the shorter overloads read the shared mapper and pass a
 * null component to the deprecated ones.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;
import com.android.ui.home.saverpower.SaverPowerActivity;
import com.android.ui.home.saverpower.SaverPowerViewModel;

public abstract class ActivitySaverPowerBinding extends ViewDataBinding {
    /**
     * Filled from the included layouts' bindings at construction and final, so they stay the same
     * objects for the lifetime of this binding.
     */
    @NonNull
    public final ActivitySaverPowerProcessBinding batLlSaverpowerProcess;
    @NonNull
    public final ActivitySaverPowerSearchBinding batLlSaverpowerSearch;
    @NonNull
    public final ActivitySaverPowerShowBinding batLlSaverpowerShow;
    /**
     * Written by setActivity and read by getActivity and by the subclass's bind pass; null until a
     * setter runs, since the constructor leaves it unset.
     */
    public SaverPowerActivity mActivity;
    public SaverPowerViewModel mSaverpowermodel;

    public abstract void setActivity(@Nullable SaverPowerActivity saverPowerActivity);

    public abstract void setSaverpowermodel(@Nullable SaverPowerViewModel saverPowerViewModel);

    public ActivitySaverPowerBinding(Object obj, View view, int i, ActivitySaverPowerProcessBinding activitySaverPowerProcessBinding, ActivitySaverPowerSearchBinding activitySaverPowerSearchBinding, ActivitySaverPowerShowBinding activitySaverPowerShowBinding) {
        super(obj, view, i);
        this.batLlSaverpowerProcess = activitySaverPowerProcessBinding;
        this.batLlSaverpowerSearch = activitySaverPowerSearchBinding;
        this.batLlSaverpowerShow = activitySaverPowerShowBinding;
    }

    public static ActivitySaverPowerBinding bind(@NonNull View view) {
        // Reading the mapper makes sure DataBindingUtil is initialised first.
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @NonNull
    public static ActivitySaverPowerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    @Nullable
    public SaverPowerActivity getActivity() {
        return this.mActivity;
    }

    @Nullable
    public SaverPowerViewModel getSaverpowermodel() {
        return this.mSaverpowermodel;
    }

    @Deprecated
    public static ActivitySaverPowerBinding bind(@NonNull View view, @Nullable Object obj) {
        // Finds or creates the binding for an inflated view; the cast holds only if the view was
        // inflated from activity_saver_power.
        return (ActivitySaverPowerBinding) bind(obj, view, R.layout.activity_saver_power);
    }

    @NonNull
    public static ActivitySaverPowerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static ActivitySaverPowerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivitySaverPowerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_saver_power, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivitySaverPowerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Same as the four-argument form with no parent and false for attachment.
        return (ActivitySaverPowerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_saver_power, null, false, obj);
    }
}
