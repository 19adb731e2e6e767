/*
 * Abstract data-binding base for one album list item, exposing its card, icon, title, count text
 * and menu icon as public final fields. The static inflate and bind methods go through
 * ViewDataBinding, which uses the binding mapper and the album_item layout ID to build the
 * concrete subclass. Each non-deprecated overload first reads DataBindingUtil.sMapper so that
 * class is initialized, then delegates to the deprecated variant that takes a component, passing
 * null.
 */
package com.tallalix.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallalix.privatealbum.R;

public abstract class AlbumItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView albumCardview;

  @NonNull
  public final ImageView albumIcon;

  @NonNull
  public final TextView albumNumber;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final ImageView contentMenu;

  /**
   * Subclasses pass views already located in the inflated hierarchy. _localFieldCount is the
   * number of observable fields the binding tracks and is handed straight to ViewDataBinding.
   */
  public AlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView albumCardview, ImageView albumIcon, TextView albumNumber, TextView albumTitle,
      ImageView contentMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumCardview = albumCardview;
    this.albumIcon = albumIcon;
    this.albumNumber = albumNumber;
    this.albumTitle = albumTitle;
    this.contentMenu = contentMenu;
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Touches DataBindingUtil so that it is initialized before inflating
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The one-argument form inflates a detached view, with no root, no attachment and no binding
    // component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates album_item and returns the binding the mapper creates for it. The
    // generic return type is inferred as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.album_item, null, false, component);
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touches DataBindingUtil so that it is initialized before inflating
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Unlike the one-argument form, this form keeps the caller's root and attach choice but still
    // passes no component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.album_item, root, attachToRoot, component);
  }

  public static AlbumItemBinding bind(@NonNull View view) {
    // Touches DataBindingUtil so that it is initialized before binding
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static AlbumItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution goes through the mapper with the album_item layout ID, and the result is cast to
    // this abstract type.
    return (AlbumItemBinding)bind(component, view, R.layout.album_item);
  }
}
