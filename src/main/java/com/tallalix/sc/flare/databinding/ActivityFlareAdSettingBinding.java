/*
 * Typed binding for the activity_flare_ad_setting layout, exposing its back image, title text and
 * a SuperTextView as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and both bind overloads wrap a view that is already inflated. The concrete
 * subclass looks up the views and fills these fields through the constructor.
 */
package com.tallalix.sc.flare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.sc.flare.R;

public abstract class ActivityFlareAdSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final SuperTextView stvFlareAdRecommend;

  @NonNull
  public final TextView title;

  public ActivityFlareAdSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, SuperTextView stvFlareAdRecommend, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.stvFlareAdRecommend = stvFlareAdRecommend;
    this.title = title;
  }

  /**
   * Convenience form with no parent and no binding component, so the root is left detached.
   */
  @NonNull
  public static ActivityFlareAdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityFlareAdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFlareAdSettingBinding>inflateInternal(inflater, R.layout.activity_flare_ad_setting, null, false, component);
  }

  /**
   * Inflates against a parent so layout params resolve; attachToRoot decides whether the root is
   * added to it.
   */
  @NonNull
  public static ActivityFlareAdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityFlareAdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFlareAdSettingBinding>inflateInternal(inflater, R.layout.activity_flare_ad_setting, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityFlareAdSettingBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityFlareAdSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFlareAdSettingBinding)bind(component, view, R.layout.activity_flare_ad_setting);
  }
}
