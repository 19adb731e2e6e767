/*
 * Exposes typed references to the views of the activity_battery_info2 layout, together with two
 * layout variables: an activity and a view model. It also offers the static factories that produce
 * the binding. The inflate overloads and bind reach ViewDataBinding helpers keyed by this layout's
 * id. The concrete subclass they build locates the views and passes them to the constructor here.
 * View references are final and set once, while the two variables stay null until their setters
 * are called.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;
import com.android.ui.home.batteryinfo.BatteryInfoActivity;
import com.android.ui.home.batteryinfo.BatteryInfoViewModel;

/**
 * Abstract because the variable setters are left to the layout-specific subclass, which decides
 * how setting a variable triggers a rebind.
 */
public abstract class ActivityBatteryInfo2Binding extends ViewDataBinding {
  /**
   * Root of the layout, assigned once by the constructor like every other view field.
   */
  @NonNull
  public final LinearLayout batLlTests;

  @NonNull
  public final ConstraintLayout clCapatity;

  @NonNull
  public final ConstraintLayout clCharge;

  @NonNull
  public final ConstraintLayout clChargeCount;

  @NonNull
  public final ConstraintLayout clCurrentCapatity;

  @NonNull
  public final ConstraintLayout clTemp;

  @NonNull
  public final ConstraintLayout clV;

  /**
   * Guideline from the ConstraintLayout library; it only positions other views and draws nothing.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imStatus;

  @NonNull
  public final TextView tvCapacityName;

  @NonNull
  public final TextView tvCapacityValue;

  @NonNull
  public final TextView tvChargeCountName;

  @NonNull
  public final TextView tvChargeCountValue;

  @NonNull
  public final TextView tvChargeName;

  @NonNull
  public final TextView tvChargeValue;

  @NonNull
  public final TextView tvCurrentCapacityName;

  @NonNull
  public final TextView tvCurrentCapacityValue;

  @NonNull
  public final TextView tvTmpName;

  @NonNull
  public final TextView tvTmpValue;

  @NonNull
  public final TextView tvVName;

  @NonNull
  public final TextView tvVValue;

  @Bindable
  public BatteryInfoActivity mActivity;

  /**
   * Second layout variable, handled the same way as mActivity; null until setViewmodel assigns it.
   */
  @Bindable
  public BatteryInfoViewModel mViewmodel;

  /**
   * Copies each view reference unchanged; the argument order must match the order the subclass
   * passes its mapped views.
   */
  public ActivityBatteryInfo2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout batLlTests, ConstraintLayout clCapatity, ConstraintLayout clCharge,
      ConstraintLayout clChargeCount, ConstraintLayout clCurrentCapatity, ConstraintLayout clTemp,
      ConstraintLayout clV, Guideline guideline5, ImageView imStatus, TextView tvCapacityName,
      TextView tvCapacityValue, TextView tvChargeCountName, TextView tvChargeCountValue,
      TextView tvChargeName, TextView tvChargeValue, TextView tvCurrentCapacityName,
      TextView tvCurrentCapacityValue, TextView tvTmpName, TextView tvTmpValue, TextView tvVName,
      TextView tvVValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batLlTests = batLlTests;
    this.clCapatity = clCapatity;
    this.clCharge = clCharge;
    this.clChargeCount = clChargeCount;
    this.clCurrentCapatity = clCurrentCapatity;
    this.clTemp = clTemp;
    this.clV = clV;
    this.guideline5 = guideline5;
    this.imStatus = imStatus;
    this.tvCapacityName = tvCapacityName;
    this.tvCapacityValue = tvCapacityValue;
    this.tvChargeCountName = tvChargeCountName;
    this.tvChargeCountValue = tvChargeCountValue;
    this.tvChargeName = tvChargeName;
    this.tvChargeValue = tvChargeValue;
    this.tvCurrentCapacityName = tvCurrentCapacityName;
    this.tvCurrentCapacityValue = tvCurrentCapacityValue;
    this.tvTmpName = tvTmpName;
    this.tvTmpValue = tvTmpValue;
    this.tvVName = tvVName;
    this.tvVValue = tvVValue;
  }

  /**
   * Subclasses implement this to store the activity and request a rebind of the expressions that
   * use it.
   */
  public abstract void setActivity(@Nullable BatteryInfoActivity activity);

  @Nullable
  public BatteryInfoActivity getActivity() {
    // Returns the field directly, so the result is null before setActivity has been called.
    return mActivity;
  }

  /**
   * Implemented by the subclass in the same way as setActivity, for the view model variable.
   */
  public abstract void setViewmodel(@Nullable BatteryInfoViewModel viewmodel);

  @Nullable
  public BatteryInfoViewModel getViewmodel() {
    // Also a direct field read; expect null until a view model has been set.
    return mViewmodel;
  }

  @NonNull
  public static ActivityBatteryInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the overload it reaches inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBatteryInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload with the activity_battery_info2 id, so
    // the binding always matches this layout.
    return ViewDataBinding.<ActivityBatteryInfo2Binding>inflateInternal(inflater, R.layout.activity_battery_info2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBatteryInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach leaves the inflated root detached; the caller must add it to a
    // window or container itself.
    return ViewDataBinding.<ActivityBatteryInfo2Binding>inflateInternal(inflater, R.layout.activity_battery_info2, null, false, component);
  }

  public static ActivityBatteryInfo2Binding bind(@NonNull View view) {
    // Delegates with the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatteryInfo2Binding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id on the given view, then narrows it to this type.
    return (ActivityBatteryInfo2Binding)bind(component, view, R.layout.activity_battery_info2);
  }
}
