/*
 * Declares the typed binding for the expand_view layout. Public final fields hold the layout's
 * views, and mFragment and mViewmodel hold the two variables that the layout's expressions use.
 * The inflate overloads create the view tree from R.layout.expand_view through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that has already been
 * inflated. Both paths end in the concrete subclass, whose constructor fills the fields. The
 * variable setters are abstract so that the subclass can mark its state dirty and schedule a
 * rebind; the getters only return the stored fields.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;
import com.android.ui.home.HomeFragment;
import com.android.ui.home.HomeViewModel;

/**
 * <p>
 * To use with a Fragment, pass in the {@link LayoutInflater} or {@link android.view.ViewGroup} used in the
 * onCreateView method.
 * <code>
 * ExpandViewBinding binding = ExpandViewBinding.inflate(inflater, container, false);
 * </code>
 * <p>
 * To use with a RecyclerView adapter, use the bind static method.
 * <code>
 * ExpandViewBinding binding = ExpandViewBinding.bind(viewItem);
 * </code>
 */
public abstract class ExpandViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView batBtnChange;

    @NonNull
    public final ImageView batBtnExpand;

    @NonNull
    public final ImageButton batBtnSound;

    @NonNull
    public final ImageView batPowerModelImg;

    @NonNull
    public final TextView batTvScreenon;

    @NonNull
    public final ImageButton btnBlutooth;

    @NonNull
    public final ImageButton btnDataTraffic;

    @NonNull
    public final ImageButton btnLocation;

    @NonNull
    public final ImageButton btnRatesScreen;

    @NonNull
    public final ImageButton btnScreen;

    @NonNull
    public final ImageButton btnTouch;
    @NonNull
    public final ImageButton btnWifi;

    @NonNull
    public final ConstraintLayout expandContent;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView tvBluetooth;

    @NonNull
    public final TextView tvDataTraffic;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvRatesScreen;

    @NonNull
    public final TextView tvSound;

    @NonNull
    public final TextView tvTouch;

    @NonNull
    public final TextView tvWifi;

    /**
     * Written only by the subclass's setFragment. The click handlers read it at click time, so
     * while it is null every click is ignored.
     */
    public HomeFragment mFragment;

    /**
     * Null until setViewmodel is called. While it is null, the subclass binds its defaults: a null
     * image source, null text and visibility 0.
     */
    public HomeViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable sources that the subclass tracks by id; the
     * implementation passes 3. Each view argument must already be cast to the type of its field.
     */
    public ExpandViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView batBtnChange, ImageView batBtnExpand, ImageButton batBtnSound
            , ImageView batPowerModelImg, TextView batTvScreenon, ImageButton btnBlutooth
            , ImageButton btnDataTraffic, ImageButton btnLocation, ImageButton btnRatesScreen
            , ImageButton btnScreen, ImageButton btnTouch, ImageButton btnWifi
            , ConstraintLayout expandContent, TextView textView11, TextView tvBluetooth
            , TextView tvDataTraffic, TextView tvLocation, TextView tvRatesScreen, TextView tvSound
            , TextView tvTouch, TextView tvWifi) {
        // Java requires the super call to come first, so the base binding is set up before any
        // view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.batBtnChange = batBtnChange;
        this.batBtnExpand = batBtnExpand;
        this.batBtnSound = batBtnSound;
        this.batPowerModelImg = batPowerModelImg;
        this.batTvScreenon = batTvScreenon;
        this.btnBlutooth = btnBlutooth;
        this.btnDataTraffic = btnDataTraffic;
        this.btnLocation = btnLocation;
        this.btnRatesScreen = btnRatesScreen;
        this.btnScreen = btnScreen;
        this.btnTouch = btnTouch;
        this.btnWifi = btnWifi;
        this.expandContent = expandContent;
        this.textView11 = textView11;
        this.tvBluetooth = tvBluetooth;
        this.tvDataTraffic = tvDataTraffic;
        this.tvLocation = tvLocation;
        this.tvRatesScreen = tvRatesScreen;
        this.tvSound = tvSound;
        this.tvTouch = tvTouch;
        this.tvWifi = tvWifi;
    }

    /**
     * Implementations must store the value in mFragment. The getter below only reads that field.
     */
    public abstract void setFragment(@Nullable HomeFragment fragment);

    @Nullable
    public HomeFragment getFragment() {
        return mFragment;
    }

    /**
     * Implementations must store the value in mViewmodel and request a rebind, so that the new
     * model's LiveData gets observed.
     */
    public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);

    @Nullable
    public HomeViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses a null binding component. The layout is inflated with no parent and is not attached to
     * one.
     */
    @NonNull
    public static ExpandViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ExpandViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // With a null root and attachToRoot set to false, the returned root view has no layout
        // params from a parent. The caller must add it to a parent itself.
        return ViewDataBinding.<ExpandViewBinding>inflateInternal(inflater, R.layout.expand_view, null, false, _bindingComponent);
    }

    @NonNull
    public static ExpandViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass the parent from onCreateView here so its layout params are applied. Pass false for
        // attachToRoot when a fragment's container will add the view itself.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ExpandViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The type argument only fixes the static return type. The runtime picks the concrete
        // binding from the layout id.
        return ViewDataBinding.<ExpandViewBinding>inflateInternal(inflater, R.layout.expand_view, root, attachToRoot, _bindingComponent);
    }

    public static ExpandViewBinding bind(@NonNull View view) {
        // Delegates with a null binding component. The view must be the root of an inflated
        // expand_view.
        return bind(view, null);
    }

    @Deprecated
    public static ExpandViewBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The cast assumes the runtime returned the binding registered for R.layout.expand_view. A
        // view from another layout would not produce this type.
        return (ExpandViewBinding)bind(_bindingComponent, view, R.layout.expand_view);
    }
}
