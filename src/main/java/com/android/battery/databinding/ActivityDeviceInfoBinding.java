/*
 * Declares the binding type for the activity_device_info layout: six text views and one bindable
 * DeviceViewModel. The inflate and bind factories pass this layout resource and a binding
 * component, defaulting to DataBindingUtil's, to ViewDataBinding's inflateInternal or bind. The
 * concrete subclass implements setViewmodel; the getter only reads the stored field.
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
import com.android.ui.home.deviceinfo.DeviceViewModel;

public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView bootPhone;

  @NonNull
  public final TextView ipAddress;

  @NonNull
  public final TextView standbyTime;

  @NonNull
  public final TextView subnetMask;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView value;

  @Bindable
  public DeviceViewModel mViewmodel;

  /**
   * Stores the six view references in parameter order, so callers must pass the views in exactly
   * that order.
   */
  public ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bootPhone, TextView ipAddress, TextView standbyTime, TextView subnetMask,
      TextView textView20, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bootPhone = bootPhone;
    this.ipAddress = ipAddress;
    this.standbyTime = standbyTime;
    this.subnetMask = subnetMask;
    this.textView20 = textView20;
    this.value = value;
  }

  /**
   * Implementations decide what a new model marks dirty; getViewmodel returns the last value
   * stored, or null.
   */
  public abstract void setViewmodel(@Nullable DeviceViewModel viewmodel);

  @Nullable
  public DeviceViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root element gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, null, false, component);
  }

  public static ActivityDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast relies on the
    // view belonging to activity_device_info.
    return (ActivityDeviceInfoBinding)bind(component, view, R.layout.activity_device_info);
  }
}
