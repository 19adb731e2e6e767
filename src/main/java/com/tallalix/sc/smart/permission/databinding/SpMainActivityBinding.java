/*
 * Declares the data-binding class for the sp_main_activity layout, exposing its back image,
 * MagicIndicator tab strip and ViewPager2 as non-null fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout. bind casts the result of the base bind call
 * for a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.tallalix.sc.smart.permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tallalix.sc.smart.permission.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class SpMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The three views arrive already looked up, so the fields are final and set only here.
   */
  public SpMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, MagicIndicator magicIndicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SpMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged. With a null root the inflated view is returned
    // unattached.
    return ViewDataBinding.<SpMainActivityBinding>inflateInternal(inflater, R.layout.sp_main_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<SpMainActivityBinding>inflateInternal(inflater, R.layout.sp_main_activity, null, false, component);
  }

  public static SpMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build the binding for sp_main_activity, and the cast
    // narrows that result to this type.
    return (SpMainActivityBinding)bind(component, view, R.layout.sp_main_activity);
  }
}
