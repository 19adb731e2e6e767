/*
 * Holds the four views of the lf_activity_flare layout, including a ViewPager2 and a
 * MagicIndicator, and offers inflate and bind factories. Inflation goes through
 * ViewDataBinding.inflateInternal with the layout id. bind wraps an existing view through the
 * shared bind helper and casts the result.
 */
package com.tallalix.sc.flare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tallalix.sc.flare.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LfActivityFlareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views are stored in the order given, so a subclass that passes them out of order assigns the
   * wrong view. back and more are both ImageView, so swapping those two still compiles.
   */
  public LfActivityFlareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, MagicIndicator magicIndicator, ImageView more, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.magicIndicator = magicIndicator;
    this.more = more;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LfActivityFlareBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  public static LfActivityFlareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Passes a null component, so the binding is built without a DataBindingComponent.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static LfActivityFlareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LfActivityFlareBinding>inflateInternal(inflater, R.layout.lf_activity_flare, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LfActivityFlareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with parent null and attachToParent false, so the caller must add the
    // returned root to a view tree.
    return ViewDataBinding.<LfActivityFlareBinding>inflateInternal(inflater, R.layout.lf_activity_flare, null, false, component);
  }

  public static LfActivityFlareBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static LfActivityFlareBinding bind(@NonNull View view, @Nullable Object component) {
    return (LfActivityFlareBinding)bind(component, view, R.layout.lf_activity_flare);
  }
}
