/*
 * Declares the typed binding for the processed-result screen layout. It keeps one final reference
 * per view, including two template ad views, a native ad view and the binding of an included
 * self-render layout, along with the activity and power view model variables. The static bind and
 * inflate overloads all resolve to the base helpers with R.layout.activity_check_power_processed
 * and cast the result to this type. The variable setters are abstract, so a concrete subclass
 * stores the values and schedules rebinding.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;
import com.android.ui.home.checkpower.CheckPowerActivity;
import com.android.ui.home.checkpower.PowerViewModel;
import com.anythink.nativead.api.ATNativeView;
import com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView;
import com.tallalix.sc.common.databinding.LayoutSelfBinding;

public abstract class ActivityCheckPowerProcessedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout batCheckpowerRC;

  @NonNull
  public final ImageView batImFinish;

  @NonNull
  public final TextView batImgOptimizeBtn;

  @NonNull
  public final TextView batImgUseBtn;

  @NonNull
  public final ImageView batImgUseFlg;

  @NonNull
  public final TextView batImgUseTitle;

  /**
   * First of two template ad containers in the layout, filled by code outside this binding.
   */
  @NonNull
  public final TemplateView batLlAd1;

  @NonNull
  public final TemplateView batLlAd2;

  @NonNull
  public final ConstraintLayout batLlTitle;

  @NonNull
  public final ConstraintLayout batLlUsertime;

  @NonNull
  public final TextView batNumbersUtilGe;

  @NonNull
  public final TextView batTvFinishCount;

  @NonNull
  public final TextView batTvStatus;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView4;

  /**
   * Native ad container; the subclass clears its binding tag, so it is not found again as a bound
   * view.
   */
  @NonNull
  public final ATNativeView nativeAdView;

  /**
   * A nested binding for an included layout rather than a plain view, so its own views are reached
   * through this object.
   */
  @NonNull
  public final LayoutSelfBinding nativeSelfrenderView;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  /**
   * Holds the activity variable, read back by getActivity and written only by the subclass setter.
   */
  public CheckPowerActivity mActivity;

  /**
   * Holds the power view model variable; the subclass reads the processCount and textContext
   * LiveData from it when binding.
   */
  public PowerViewModel mPowermodel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register;
   * each view argument is stored exactly as passed.
   */
  public ActivityCheckPowerProcessedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout batCheckpowerRC, ImageView batImFinish,
      TextView batImgOptimizeBtn, TextView batImgUseBtn, ImageView batImgUseFlg,
      TextView batImgUseTitle, TemplateView batLlAd1, TemplateView batLlAd2,
      ConstraintLayout batLlTitle, ConstraintLayout batLlUsertime, TextView batNumbersUtilGe,
      TextView batTvFinishCount, TextView batTvStatus, ConstraintLayout constraintLayout,
      ImageView imageView4, ATNativeView nativeAdView, LayoutSelfBinding nativeSelfrenderView,
      TextView textView13, TextView textView15, TextView textView16) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batCheckpowerRC = batCheckpowerRC;
    this.batImFinish = batImFinish;
    this.batImgOptimizeBtn = batImgOptimizeBtn;
    this.batImgUseBtn = batImgUseBtn;
    this.batImgUseFlg = batImgUseFlg;
    this.batImgUseTitle = batImgUseTitle;
    this.batLlAd1 = batLlAd1;
    this.batLlAd2 = batLlAd2;
    this.batLlTitle = batLlTitle;
    this.batLlUsertime = batLlUsertime;
    this.batNumbersUtilGe = batNumbersUtilGe;
    this.batTvFinishCount = batTvFinishCount;
    this.batTvStatus = batTvStatus;
    this.constraintLayout = constraintLayout;
    this.imageView4 = imageView4;
    this.nativeAdView = nativeAdView;
    this.nativeSelfrenderView = nativeSelfrenderView;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView16 = textView16;
  }

  /**
   * Implementations must store the activity and mark the views for rebinding.
   */
  public abstract void setActivity(@Nullable CheckPowerActivity activity);

  @Nullable
  public CheckPowerActivity getActivity() {
    return mActivity;
  }

  /**
   * Implementations must store the model and mark the views for rebinding.
   */
  public abstract void setPowermodel(@Nullable PowerViewModel powermodel);

  @Nullable
  public PowerViewModel getPowermodel() {
    return mPowermodel;
  }

  @Deprecated
  public static ActivityCheckPowerProcessedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout, because the base bind selects
    // the binding class by layout id.
    return (ActivityCheckPowerProcessedBinding)bind(component, view, R.layout.activity_check_power_processed);
  }

  @Deprecated
  @NonNull
  public static ActivityCheckPowerProcessedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return (ActivityCheckPowerProcessedBinding)inflateInternal(inflater, R.layout.activity_check_power_processed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckPowerProcessedBinding inflate(@NonNull LayoutInflater inflater) {
    // reads the shared binder mapper before inflating
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The null argument selects the (LayoutInflater, Object) overload, so inflation runs with no
    // root, detached, and with a null binding component.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityCheckPowerProcessedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree is returned unattached.
    return (ActivityCheckPowerProcessedBinding)inflateInternal(inflater, R.layout.activity_check_power_processed, null, false, component);
  }

  @NonNull
  public static ActivityCheckPowerProcessedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityCheckPowerProcessedBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The null resolves to bind(View, Object), which binds an existing view with no binding
    // component.
    return bind(view, null);
  }
}
