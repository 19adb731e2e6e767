/*
 * Declares the typed view fields and view-model slots for the bat_expand_owner_dlg layout, plus
 * static entry points that inflate that layout or bind to a view already inflated from it. The
 * overloads without a component fill in DataBindingUtil's default component and defer to the
 * deprecated forms, which pass the layout id to ViewDataBinding and cast the result. Setting the
 * dialog or view model goes through the abstract setters, while the getters only read back mDlg
 * and mViewmodel.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;
import com.android.ui.dialog.SaverModelDialog;
import com.android.ui.dialog.SaverModelViewModel;

/**
 * Each view reference is final and assigned once in the constructor; a subclass supplies setDlg,
 * setViewmodel and the rebinding.
 */
public abstract class BatExpandOwnerDlgBinding extends ViewDataBinding {
    @NonNull
    public final SeekBar batBatseekBar;
    @NonNull
    public final ImageButton batBtnSound;
    @NonNull
    public final CheckBox batDlgCheckbox;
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
     * These fields are public, so code can read them directly with the same result as the getters.
     * Writing to them directly skips whatever the subclass setters do.
     */
    public com.android.ui.dialog.SaverModelDialog mDlg;
    public com.android.ui.dialog.SaverModelViewModel mViewmodel;

    /**
     * The views arrive already resolved from the layout. _localFieldCount goes straight to
     * ViewDataBinding as the number of observable slots the subclass will use.
     */
    public BatExpandOwnerDlgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SeekBar batBatseekBar
        , ImageButton batBtnSound
        , CheckBox batDlgCheckbox
        , ImageView batPowerModelImg
        , TextView batTvScreenon
        , ImageButton btnBlutooth
        , ImageButton btnDataTraffic
        , ImageButton btnLocation
        , ImageButton btnRatesScreen
        , ImageButton btnScreen
        , ImageButton btnTouch
        , ImageButton btnWifi
        , ConstraintLayout expandContent
        , TextView textView11
        , TextView tvBluetooth
        , TextView tvDataTraffic
        , TextView tvLocation
        , TextView tvRatesScreen
        , TextView tvSound
        , TextView tvTouch
        , TextView tvWifi
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batBatseekBar = batBatseekBar;
        this.batBtnSound = batBtnSound;
        this.batDlgCheckbox = batDlgCheckbox;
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
     * The subclass decides whether storing the dialog marks anything dirty or schedules a rebind.
     */
    public abstract void setDlg(@Nullable com.android.ui.dialog.SaverModelDialog Dlg);
    @Nullable
    public com.android.ui.dialog.SaverModelDialog getDlg() {
        return mDlg;
    }
    public abstract void setViewmodel(@Nullable com.android.ui.dialog.SaverModelViewModel Viewmodel);
    @Nullable
    public com.android.ui.dialog.SaverModelViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static BatExpandOwnerDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BatExpandOwnerDlgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view somewhere itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from bat_expand_owner_dlg; the two-argument form casts whatever binding
     * ViewDataBinding returns for that layout id.
     */
    public static BatExpandOwnerDlgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BatExpandOwnerDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id lets inflateInternal build the binding class registered for this layout;
        // the result is returned as BatExpandOwnerDlgBinding without a further check here.
        return ViewDataBinding.<BatExpandOwnerDlgBinding>inflateInternal(inflater, R.layout.bat_expand_owner_dlg, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static BatExpandOwnerDlgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BatExpandOwnerDlgBinding>inflateInternal(inflater, R.layout.bat_expand_owner_dlg, null, false, component);
    }
    @Deprecated
    public static BatExpandOwnerDlgBinding bind(@NonNull View view, @Nullable Object component) {
        return (BatExpandOwnerDlgBinding)bind(component, view, R.layout.bat_expand_owner_dlg);
    }
}
