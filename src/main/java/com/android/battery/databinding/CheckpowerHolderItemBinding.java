/*
 * Declares the view fields and the single PowerApp variable of the binding for the
 * checkpower_holder_item layout, with static factories that inflate or bind it. A concrete
 * subclass fills the fields and implements setPowerapp; getPowerapp returns what was last stored.
 * The short factories pass DataBindingUtil's default component to the overloads that take one.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;
import com.android.ui.entity.PowerApp;

public abstract class CheckpowerHolderItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox appCheckbox;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView imApp;

  /**
   * Root view of the layout; the concrete subclass takes it from slot 0.
   */
  @NonNull
  public final LinearLayout powerLl;

  /**
   * Last value given to setPowerapp; null until set.
   */
  public PowerApp mPowerapp;

  /**
   * The concrete subclass passes 0 for _localFieldCount, so nothing in the item is observed for
   * changes.
   */
  public CheckpowerHolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox appCheckbox, TextView appName, ImageView imApp, LinearLayout powerLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCheckbox = appCheckbox;
    this.appName = appName;
    this.imApp = imApp;
    this.powerLl = powerLl;
  }

  public abstract void setPowerapp(@Nullable PowerApp powerapp);

  @Nullable
  public PowerApp getPowerapp() {
    return mPowerapp;
  }

  @NonNull
  public static CheckpowerHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckpowerHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static CheckpowerHolderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckpowerHolderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library result is cast to this binding type.
    return (CheckpowerHolderItemBinding)bind(component, view, R.layout.checkpower_holder_item);
  }

  @Deprecated
  @NonNull
  public static CheckpowerHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckpowerHolderItemBinding>inflateInternal(inflater, R.layout.checkpower_holder_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CheckpowerHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckpowerHolderItemBinding>inflateInternal(inflater, R.layout.checkpower_holder_item, null, false, component);
  }
}
