/*
 * Holds typed references to the eight TextViews of the activity_use_time layout and the
 * UseTimeViewModel variable they display, and offers static factories that either inflate that
 * layout or attach to a view already inflated from it. The inflate and bind overloads without a
 * component fetch DataBindingUtil's default component and pass it to the overloads that take one.
 * Those call ViewDataBinding.inflateInternal or bind with R.layout.activity_use_time and cast the
 * result to this type. Setting the view model is left to a subclass through setViewmodel, while
 * getViewmodel only reads mViewmodel.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;
import com.android.ui.home.usetime.UseTimeViewModel;

public abstract class ActivityUseTimeBinding extends ViewDataBinding {

  @NonNull
  public final TextView dialer;

  @NonNull
  public final TextView game;

  @NonNull
  public final TextView music;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView picture;

  @NonNull
  public final TextView reader;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView video;

  /**
   * Stays null until a subclass's setViewmodel stores a model; getViewmodel returns it unchanged.
   */
  public UseTimeViewModel mViewmodel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views arrive already located by the
   * subclass and are stored as given.
   */
  public ActivityUseTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialer, TextView game, TextView music, TextView name, TextView picture,
      TextView reader, TextView value, TextView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialer = dialer;
    this.game = game;
    this.music = music;
    this.name = name;
    this.picture = picture;
    this.reader = reader;
    this.value = value;
    this.video = video;
  }

  /**
   * Abstract so the implementing class can both store the model and mark its bindings for a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable UseTimeViewModel viewmodel);

  @Nullable
  public UseTimeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityUseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new views to root; with false, root only supplies layout
    // parameters.
    return (ActivityUseTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_use_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (ActivityUseTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_use_time, null, false, component);
  }

  public static ActivityUseTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUseTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_use_time instead of inflating a new one.
    return (ActivityUseTimeBinding)bind(component, view, R.layout.activity_use_time);
  }
}
