/*
 * Declares the typed view holder for the activity_saver_power_process layout. It has one final
 * field per view with an id, plus two binding variables, the SaverPowerActivity and the
 * SaverPowerViewModel, that the layout's expressions read. The class is abstract: a concrete
 * subclass pulls the inflated views into the constructor and implements the two setters. Each
 * static inflate and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id, and returns whichever subclass instance that lookup produces.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;
import com.android.ui.home.saverpower.SaverPowerActivity;
import com.android.ui.home.saverpower.SaverPowerViewModel;
import com.anythink.nativead.api.ATNativeView;
import com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView;
import com.tallalix.sc.common.databinding.LayoutSelfBinding;

public abstract class ActivitySaverPowerProcessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView batImResult;

  @NonNull
  public final TextView batImgLongidleBtn;

  @NonNull
  public final ImageView batImgLongidleFlg;

  @NonNull
  public final TextView batImgLongidleTitle;

  @NonNull
  public final TextView batImgOptimizeBtn;

  @NonNull
  public final TextView batImgUseBtn;

  @NonNull
  public final ImageView batImgUseFlg;

  @NonNull
  public final TextView batImgUseTitle;

  @NonNull
  public final TemplateView batLlAd1;

  @NonNull
  public final TemplateView batLlAd2;

  @NonNull
  public final TemplateView batLlAd3;

  @NonNull
  public final ConstraintLayout batLlLongidle;

  @NonNull
  public final ConstraintLayout batLlSaverpowerProvessImg;

  @NonNull
  public final ConstraintLayout batLlUsertime;

  @NonNull
  public final TextView batNumberUtilGe;

  @NonNull
  public final ConstraintLayout batSavepowerRC;

  @NonNull
  public final ScrollView batSaverpowerScroll;

  @NonNull
  public final TextView batTvCheckresultHit;

  @NonNull
  public final TextView batTvLongidleHint;

  @NonNull
  public final TextView batTvSavepowerSuccess;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ATNativeView nativeAdView;

  /**
   * Unlike the other fields, this holds the binding of an included layout, not a View. The
   * subclass builds it by calling LayoutSelfBinding.bind on the view found at that position.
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
   * Holds the value last passed to setActivity. The subclass setter writes it and getActivity
   * reads it back. Assigning it directly skips any bookkeeping the setter does.
   */
  public SaverPowerActivity mActivity;

  /**
   * Changing this through setSaverpowermodel rather than by direct assignment is what marks the
   * bound text for refresh in the subclass.
   */
  public SaverPowerViewModel mSaverpowermodel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable values the layout watches, so it
   * can size its listener table. The view arguments are stored in the final fields unchanged.
   */
  public ActivitySaverPowerProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView batImResult, TextView batImgLongidleBtn, ImageView batImgLongidleFlg,
      TextView batImgLongidleTitle, TextView batImgOptimizeBtn, TextView batImgUseBtn,
      ImageView batImgUseFlg, TextView batImgUseTitle, TemplateView batLlAd1, TemplateView batLlAd2,
      TemplateView batLlAd3, ConstraintLayout batLlLongidle,
      ConstraintLayout batLlSaverpowerProvessImg, ConstraintLayout batLlUsertime,
      TextView batNumberUtilGe, ConstraintLayout batSavepowerRC, ScrollView batSaverpowerScroll,
      TextView batTvCheckresultHit, TextView batTvLongidleHint, TextView batTvSavepowerSuccess,
      ConstraintLayout constraintLayout, ImageView imageView4, ATNativeView nativeAdView,
      LayoutSelfBinding nativeSelfrenderView, TextView textView13, TextView textView15,
      TextView textView16) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batImResult = batImResult;
    this.batImgLongidleBtn = batImgLongidleBtn;
    this.batImgLongidleFlg = batImgLongidleFlg;
    this.batImgLongidleTitle = batImgLongidleTitle;
    this.batImgOptimizeBtn = batImgOptimizeBtn;
    this.batImgUseBtn = batImgUseBtn;
    this.batImgUseFlg = batImgUseFlg;
    this.batImgUseTitle = batImgUseTitle;
    this.batLlAd1 = batLlAd1;
    this.batLlAd2 = batLlAd2;
    this.batLlAd3 = batLlAd3;
    this.batLlLongidle = batLlLongidle;
    this.batLlSaverpowerProvessImg = batLlSaverpowerProvessImg;
    this.batLlUsertime = batLlUsertime;
    this.batNumberUtilGe = batNumberUtilGe;
    this.batSavepowerRC = batSavepowerRC;
    this.batSaverpowerScroll = batSaverpowerScroll;
    this.batTvCheckresultHit = batTvCheckresultHit;
    this.batTvLongidleHint = batTvLongidleHint;
    this.batTvSavepowerSuccess = batTvSavepowerSuccess;
    this.constraintLayout = constraintLayout;
    this.imageView4 = imageView4;
    this.nativeAdView = nativeAdView;
    this.nativeSelfrenderView = nativeSelfrenderView;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView16 = textView16;
  }

  /**
   * Implemented by the subclass, which decides whether assigning the activity triggers a rebind.
   */
  public abstract void setActivity(@Nullable SaverPowerActivity activity);

  @Nullable
  public SaverPowerActivity getActivity() {
    return mActivity;
  }

  public abstract void setSaverpowermodel(@Nullable SaverPowerViewModel saverpowermodel);

  @Nullable
  public SaverPowerViewModel getSaverpowermodel() {
    return mSaverpowermodel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the inflated tree is added to
   * root; otherwise root only supplies layout parameters, as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivitySaverPowerProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySaverPowerProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaverPowerProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here: inflateInternal inflates R.layout.activity_saver_power_process
    // and returns the binding created for it, typed to this class.
    return ViewDataBinding.<ActivitySaverPowerProcessBinding>inflateInternal(inflater, R.layout.activity_saver_power_process, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySaverPowerProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySaverPowerProcessBinding>inflateInternal(inflater, R.layout.activity_saver_power_process, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivitySaverPowerProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaverPowerProcessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this view and layout id. The cast is needed
    // because that method is declared to return ViewDataBinding.
    return (ActivitySaverPowerProcessBinding)bind(component, view, R.layout.activity_saver_power_process);
  }
}
