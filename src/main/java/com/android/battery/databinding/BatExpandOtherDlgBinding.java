/*
 * Gives non-null references to the views of the bat_expand_other_dlg layout: eight image buttons
 * and eight text views inside the expandContent ConstraintLayout. It also carries two binding
 * variables, a SaverModelOtherViewModel and a SaverModelOtherDialog. Their setters are abstract,
 * so a concrete subclass decides how a new value reaches the views, while the getters only read
 * the public fields. The inflate and bind overloads pass the layout id to ViewDataBinding, as the
 * other bindings do.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.android.battery.R;
import com.android.ui.dialog.SaverModelOtherDialog;
import com.android.ui.dialog.SaverModelOtherViewModel;

public abstract class BatExpandOtherDlgBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton batBtnSound;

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
   * This field is public and mutable, and it stays null until a value is set; a direct write
   * bypasses setViewmodel.
   */
  public SaverModelOtherViewModel mViewmodel;

  /**
   * This field is public and null until a dialog is set; a direct write bypasses setDlg.
   */
  public SaverModelOtherDialog mDlg;

  /**
   * Each view argument is stored in the field with the same name; _localFieldCount is passed up to
   * ViewDataBinding.
   */
  public BatExpandOtherDlgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton batBtnSound, TextView batTvScreenon, ImageButton btnBlutooth,
      ImageButton btnDataTraffic, ImageButton btnLocation, ImageButton btnRatesScreen,
      ImageButton btnScreen, ImageButton btnTouch, ImageButton btnWifi,
      ConstraintLayout expandContent, TextView tvBluetooth, TextView tvDataTraffic,
      TextView tvLocation, TextView tvRatesScreen, TextView tvSound, TextView tvTouch,
      TextView tvWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batBtnSound = batBtnSound;
    this.batTvScreenon = batTvScreenon;
    this.btnBlutooth = btnBlutooth;
    this.btnDataTraffic = btnDataTraffic;
    this.btnLocation = btnLocation;
    this.btnRatesScreen = btnRatesScreen;
    this.btnScreen = btnScreen;
    this.btnTouch = btnTouch;
    this.btnWifi = btnWifi;
    this.expandContent = expandContent;
    this.tvBluetooth = tvBluetooth;
    this.tvDataTraffic = tvDataTraffic;
    this.tvLocation = tvLocation;
    this.tvRatesScreen = tvRatesScreen;
    this.tvSound = tvSound;
    this.tvTouch = tvTouch;
    this.tvWifi = tvWifi;
  }

  /**
   * The concrete binding stores the value and decides whether the views are refreshed; null is
   * accepted.
   */
  public abstract void setViewmodel(@Nullable SaverModelOtherViewModel viewmodel);

  @Nullable
  public SaverModelOtherViewModel getViewmodel() {
    // Returns the field as it is, so the result is null before any set.
    return mViewmodel;
  }

  public abstract void setDlg(@Nullable SaverModelOtherDialog dlg);

  @Nullable
  public SaverModelOtherDialog getDlg() {
    return mDlg;
  }

  @NonNull
  public static BatExpandOtherDlgBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // This goes to the overload that takes an inflater and an Object component, with a null
    // component, so there is no parent and nothing is attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static BatExpandOtherDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Keeps root and attachToRoot as given and adds a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static BatExpandOtherDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BatExpandOtherDlgBinding>inflateInternal(inflater, R.layout.bat_expand_other_dlg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BatExpandOtherDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BatExpandOtherDlgBinding>inflateInternal(inflater, R.layout.bat_expand_other_dlg, null, false, component);
  }

  public static BatExpandOtherDlgBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static BatExpandOtherDlgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bat_expand_other_dlg hierarchy; the ViewDataBinding returned
    // for that layout id is cast to this type.
    return (BatExpandOtherDlgBinding)bind(component, view, R.layout.bat_expand_other_dlg);
  }
}
