/*
 * Provides typed, final references to the views of the activity_battery_charge_plus layout, plus
 * the static factories that create the binding. Callers either inflate the layout with one of four
 * inflate overloads or wrap an already inflated view with bind. The shorter overloads supply the
 * default binding component, and the one-argument form also passes no parent and no attach. Every
 * path ends in a ViewDataBinding helper keyed by this layout's id, which builds the concrete
 * subclass. That subclass locates the views and hands them to the constructor here.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Abstract because the layout-specific subclass supplies the binding cycle; this type only carries
 * the view references and factories.
 */
public abstract class ActivityBatteryChargePlusBinding extends ViewDataBinding {
  /**
   * Root view of the layout; the subclass passes its mapped slot 0 here.
   */
  @NonNull
  public final LinearLayout batLlPlus;

  @NonNull
  public final SVGAImageView batSvgaCharging;

  @NonNull
  public final TextView batTvBaifenbi;

  @NonNull
  public final ConstraintLayout batTvChargeStatus;

  @NonNull
  public final TextView batTvChargingLevel;

  @NonNull
  public final TextView batTvChargingStatus;

  @NonNull
  public final TextView batTvChargingTime;

  @NonNull
  public final ImageView imageView;

  /**
   * Keeps each view exactly as passed. _localFieldCount tells the base class how many observable
   * fields to watch, and the subclass passes 0.
   */
  public ActivityBatteryChargePlusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout batLlPlus, SVGAImageView batSvgaCharging, TextView batTvBaifenbi,
      ConstraintLayout batTvChargeStatus, TextView batTvChargingLevel, TextView batTvChargingStatus,
      TextView batTvChargingTime, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batLlPlus = batLlPlus;
    this.batSvgaCharging = batSvgaCharging;
    this.batTvBaifenbi = batTvBaifenbi;
    this.batTvChargeStatus = batTvChargeStatus;
    this.batTvChargingLevel = batTvChargingLevel;
    this.batTvChargingStatus = batTvChargingStatus;
    this.batTvChargingTime = batTvChargingTime;
    this.imageView = imageView;
  }

  @NonNull
  public static ActivityBatteryChargePlusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the overload it reaches then inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBatteryChargePlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryChargePlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the next overload with the same layout id, so the result
    // is always this layout's binding.
    return ViewDataBinding.<ActivityBatteryChargePlusBinding>inflateInternal(inflater, R.layout.activity_battery_charge_plus, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryChargePlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBatteryChargePlusBinding>inflateInternal(inflater, R.layout.activity_battery_charge_plus, null, false, component);
  }

  public static ActivityBatteryChargePlusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatteryChargePlusBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for the given layout id, and the cast narrows
    // it to this type.
    return (ActivityBatteryChargePlusBinding)bind(component, view, R.layout.activity_battery_charge_plus);
  }
}
