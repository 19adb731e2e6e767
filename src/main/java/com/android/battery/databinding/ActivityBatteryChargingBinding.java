/*
 * Holds typed references to the views of the activity_battery_charging layout: text, image,
 * guideline and container views, an SVGAImageView and an ATNativeView. It also offers the static
 * factories that produce the binding. Any inflate overload, or bind on an existing view, ends in a
 * ViewDataBinding helper keyed by this layout's id, which builds the concrete subclass. That
 * subclass finds the views and passes them to the constructor here. One member,
 * nativeSelfrenderView, is itself a binding for an included layout rather than a plain view.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;
import com.anythink.nativead.api.ATNativeView;
import com.tallalix.sc.common.databinding.LayoutSelfBinding;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Abstract so that the layout-specific subclass supplies the binding cycle; this type carries only
 * final references set once.
 */
public abstract class ActivityBatteryChargingBinding extends ViewDataBinding {
  @NonNull
  public final Guideline batGuideline;

  /**
   * Root of the layout, passed in from slot 0 of the subclass's mapped views.
   */
  @NonNull
  public final LinearLayout batLlCharing;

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
  public final TextView batTvCurrentDate;

  @NonNull
  public final TextView batTvCurrentTime;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  /**
   * Filled from slot 1, which mapBindings finds by its layout tag rather than through the id
   * table.
   */
  @NonNull
  public final ATNativeView nativeAdView;

  /**
   * Binding of the included layout rather than its root view; the subclass passes null when no
   * view turns up in that slot.
   */
  @NonNull
  public final LayoutSelfBinding nativeSelfrenderView;

  @NonNull
  public final TextView textView21;

  /**
   * Stores every argument unchanged, in the order the subclass passes them; _localFieldCount is 0
   * here because the layout has no observable fields.
   */
  public ActivityBatteryChargingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline batGuideline, LinearLayout batLlCharing, SVGAImageView batSvgaCharging,
      TextView batTvBaifenbi, ConstraintLayout batTvChargeStatus, TextView batTvChargingLevel,
      TextView batTvChargingStatus, TextView batTvChargingTime, TextView batTvCurrentDate,
      TextView batTvCurrentTime, ConstraintLayout constraintLayout5, FrameLayout feedContainer,
      ImageView imageView, ImageView imageView3, ATNativeView nativeAdView,
      LayoutSelfBinding nativeSelfrenderView, TextView textView21) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batGuideline = batGuideline;
    this.batLlCharing = batLlCharing;
    this.batSvgaCharging = batSvgaCharging;
    this.batTvBaifenbi = batTvBaifenbi;
    this.batTvChargeStatus = batTvChargeStatus;
    this.batTvChargingLevel = batTvChargingLevel;
    this.batTvChargingStatus = batTvChargingStatus;
    this.batTvChargingTime = batTvChargingTime;
    this.batTvCurrentDate = batTvCurrentDate;
    this.batTvCurrentTime = batTvCurrentTime;
    this.constraintLayout5 = constraintLayout5;
    this.feedContainer = feedContainer;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.nativeAdView = nativeAdView;
    this.nativeSelfrenderView = nativeSelfrenderView;
    this.textView21 = textView21;
  }

  @NonNull
  public static ActivityBatteryChargingBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component, then reaches an overload that inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBatteryChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the inflater take layout params from root
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads name the same layout id, so each returns this layout's
    // binding.
    return ViewDataBinding.<ActivityBatteryChargingBinding>inflateInternal(inflater, R.layout.activity_battery_charging, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBatteryChargingBinding>inflateInternal(inflater, R.layout.activity_battery_charging, null, false, component);
  }

  public static ActivityBatteryChargingBinding bind(@NonNull View view) {
    // Delegates with the default component to the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatteryChargingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id on the given view; the cast narrows it
    // to this type.
    return (ActivityBatteryChargingBinding)bind(component, view, R.layout.activity_battery_charging);
  }
}
