/*
 * Declares typed view fields and factory methods for the layout R.layout.activity_charg_ad_set: a
 * back image, a barrier, a container, three text views and a CustomSwitch. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or the base bind method with that layout id.
 * The result is cast to this abstract type, so a concrete subclass does the actual binding.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;
import com.android.ui.view.CustomSwitch;

public abstract class ActivityChargAdSetBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout batLlChargeGuard;

  @NonNull
  public final TextView batTvChargAdSwitchTitle;

  @NonNull
  public final TextView chargAdHint;

  @NonNull
  public final CustomSwitch chargAdSwitch;

  @NonNull
  public final TextView title;

  public ActivityChargAdSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Barrier barrier, ConstraintLayout batLlChargeGuard,
      TextView batTvChargAdSwitchTitle, TextView chargAdHint, CustomSwitch chargAdSwitch,
      TextView title) {
    // _localFieldCount is the number of observable slots the subclass uses. The view references
    // are final and fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.barrier = barrier;
    this.batLlChargeGuard = batLlChargeGuard;
    this.batTvChargAdSwitchTitle = batTvChargAdSwitchTitle;
    this.chargAdHint = chargAdHint;
    this.chargAdSwitch = chargAdSwitch;
    this.title = title;
  }

  @NonNull
  public static ActivityChargAdSetBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Resolves to the inflate(LayoutInflater, Object) overload with a null component, so the view
    // has no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityChargAdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Forwards with a null component. With attachToRoot true, root becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityChargAdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChargAdSetBinding>inflateInternal(inflater, R.layout.activity_charg_ad_set, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChargAdSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChargAdSetBinding>inflateInternal(inflater, R.layout.activity_charg_ad_set, null, false, component);
  }

  public static ActivityChargAdSetBinding bind(@NonNull View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Resolves to bind(View, Object) with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityChargAdSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view, and the cast assumes that binding
    // is of this type.
    return (ActivityChargAdSetBinding)bind(component, view, R.layout.activity_charg_ad_set);
  }
}
