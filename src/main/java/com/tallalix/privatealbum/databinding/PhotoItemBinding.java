/*
 * Abstract data-binding base for a photo grid item, exposing a CheckBox and an ImageView as public
 * final fields. The static factories hand off to ViewDataBinding with the photo_item layout ID,
 * and the mapper picks the concrete subclass. Each non-deprecated entry point reads
 * DataBindingUtil.sMapper first to force that class's initialization, then calls the deprecated
 * component-taking variant with null.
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

public abstract class PhotoItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView photo;

  /**
   * Receives views already found by the subclass. The field count is passed unchanged to
   * ViewDataBinding.
   */
  public PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.photo = photo;
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Touches DataBindingUtil so that it is initialized before inflating
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Produces an unattached view with no parent and no component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.photo_item, null, false, component);
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touches DataBindingUtil so that it is initialized before inflating
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Keeps the caller's root and attach flag and adds only a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.photo_item, root, attachToRoot, component);
  }

  public static PhotoItemBinding bind(@NonNull View view) {
    // Touches DataBindingUtil so that it is initialized before binding
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static PhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the mapper which binding to build or reuse for view, and the result is
    // cast to this type.
    return (PhotoItemBinding)bind(component, view, R.layout.photo_item);
  }
}
