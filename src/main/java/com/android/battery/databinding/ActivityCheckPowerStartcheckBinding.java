/*
 * Declares the binding type for the activity_check_power_startcheck layout. It holds typed
 * references to one SVGA animation view and three text views from the inflated tree, plus two
 * bindable variables: an activity and a PowerViewModel. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout resource and a binding component, which
 * defaults to DataBindingUtil's default component. Setting either variable is left abstract, so
 * the concrete subclass decides what gets marked dirty and rebound; the getters only read the
 * stored fields.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;
import com.android.ui.home.checkpower.CheckPowerActivity;
import com.android.ui.home.checkpower.PowerViewModel;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ActivityCheckPowerStartcheckBinding extends ViewDataBinding {
  @NonNull
  public final SVGAImageView batSvgaCheckpower;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  @Bindable
  public CheckPowerActivity mActivity;

  @Bindable
  public PowerViewModel mPowermodel;

  /**
   * _localFieldCount is the number of observable fields the subclass will track and is passed
   * unchanged to ViewDataBinding; the view arguments are stored in the order given, so callers
   * must pass them matching the parameter list.
   */
  public ActivityCheckPowerStartcheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SVGAImageView batSvgaCheckpower, TextView textView14,
      TextView textView17, TextView textView19) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batSvgaCheckpower = batSvgaCheckpower;
    this.textView14 = textView14;
    this.textView17 = textView17;
    this.textView19 = textView19;
  }

  /**
   * Implementations decide whether a new activity triggers any rebinding; getActivity returns
   * whatever was last stored, or null if nothing was set.
   */
  public abstract void setActivity(@Nullable CheckPowerActivity activity);

  @Nullable
  public CheckPowerActivity getActivity() {
    return mActivity;
  }

  public abstract void setPowermodel(@Nullable PowerViewModel powermodel);

  @Nullable
  public PowerViewModel getPowermodel() {
    return mPowermodel;
  }

  @NonNull
  public static ActivityCheckPowerStartcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckPowerStartcheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckPowerStartcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters for the new view.
    return ViewDataBinding.<ActivityCheckPowerStartcheckBinding>inflateInternal(inflater, R.layout.activity_check_power_startcheck, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCheckPowerStartcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached view, so its root element gets no
    // layout parameters from a parent.
    return ViewDataBinding.<ActivityCheckPowerStartcheckBinding>inflateInternal(inflater, R.layout.activity_check_power_startcheck, null, false, component);
  }

  public static ActivityCheckPowerStartcheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckPowerStartcheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout; the cast
    // relies on the view belonging to activity_check_power_startcheck.
    return (ActivityCheckPowerStartcheckBinding)bind(component, view, R.layout.activity_check_power_startcheck);
  }
}
