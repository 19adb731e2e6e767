/*
 * Abstract data-binding base for an image item on the unlock screen, with the same CheckBox and
 * ImageView fields as the photo item but tied to the unlock_image_item layout. Every factory
 * reaches ViewDataBinding, which asks the mapper for the concrete class. Each plain overload first
 * reads DataBindingUtil.sMapper so initialization happens before inflating or binding, then defers
 * to the deprecated overload with a null component.
 */
package com.tallalix.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallalix.privatealbum.R;

public abstract class UnlockImageItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView photo;

  /**
   * The subclass supplies the found checkbox and photo. The count of observable fields goes
   * straight to the superclass.
   */
  public UnlockImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.photo = photo;
  }

  @NonNull
  public static UnlockImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Touches DataBindingUtil so that it is initialized before inflating
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The short form inflates with no parent, no attachment and no component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static UnlockImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates unlock_image_item and returns the mapper's binding. The inferred
    // generic type makes it this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.unlock_image_item, null, false, component);
  }

  @NonNull
  public static UnlockImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touches DataBindingUtil so that it is initialized before inflating
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // This overload forwards root and attachToRoot and adds a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static UnlockImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.unlock_image_item, root, attachToRoot, component);
  }

  public static UnlockImageItemBinding bind(@NonNull View view) {
    // Touches DataBindingUtil so that it is initialized before binding
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static UnlockImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper is keyed by the unlock_image_item ID, and the result is cast back to this
    // abstract type.
    return (UnlockImageItemBinding)bind(component, view, R.layout.unlock_image_item);
  }
}
