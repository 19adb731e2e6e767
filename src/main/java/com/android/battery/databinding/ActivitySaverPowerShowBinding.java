/*
 * Wraps the views of the activity_saver_power_show layout in typed, final fields and holds two
 * bindable variables, a SaverPowerActivity and a SaverPowerViewModel. The static inflate and bind
 * methods take a LayoutInflater or an existing view and pass the layout id to ViewDataBinding,
 * which builds the instance through the data-binding mapper. The constructor stores each view
 * once, so the view fields never change afterwards. The two variables sit in public fields that
 * the getters return as they are, while writing them is left to the abstract setters a subclass
 * supplies.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;
import com.android.ui.home.saverpower.SaverPowerActivity;
import com.android.ui.home.saverpower.SaverPowerViewModel;

/**
 * Abstract, so callers get instances only through the static inflate and bind methods and never
 * construct one directly; the concrete type is chosen by the data-binding mapper from the layout
 * id.
 */
public abstract class ActivitySaverPowerShowBinding extends ViewDataBinding {

  @NonNull
  public final TextView batBtnOptimize;

  @NonNull
  public final CheckBox batCheckbotCloseapp;

  /**
   * Although named like the checkbox rows, this field and batCheckboxDisableAutorun are
   * ImageViews, not CheckBoxes, so no checked state can be read from them.
   */
  @NonNull
  public final ImageView batCheckbotClosehot;

  @NonNull
  public final CheckBox batCheckbotOpendark;

  @NonNull
  public final CheckBox batCheckboxCloselocation;

  @NonNull
  public final ImageView batCheckboxDisableAutorun;

  @NonNull
  public final CheckBox batCheckboxOpenScreenauto;

  @NonNull
  public final TextView batCheckboxOpenScreenautoName;

  @NonNull
  public final TextView batCheckboxOpenScreenautoValue;

  @NonNull
  public final CheckBox batCheckboxScreenauto15;

  @NonNull
  public final TextView batCheckboxScreenauto15Name;

  @NonNull
  public final TextView batCheckboxScreenauto15Value;

  @NonNull
  public final TextView batCloseHotpiontName;

  @NonNull
  public final TextView batCloseHotpiontValue;

  @NonNull
  public final ImageView batImResult;

  @NonNull
  public final ImageView batImgSaverpowerOptimize;

  @NonNull
  public final ImageView batImgSuggestFlg;

  @NonNull
  public final View batItemCrossline1;

  @NonNull
  public final View batItemCrossline2;

  @NonNull
  public final View batItemCrosslineCloselocation;

  @NonNull
  public final View batItemCrosslineDisableAutorun;

  @NonNull
  public final View batItemCrosslineLockclear;

  @NonNull
  public final View batItemCrosslineScreenauto15;

  @NonNull
  public final ConstraintLayout batLlCloseHotpoint;

  @NonNull
  public final ConstraintLayout batLlCloseLocation;

  @NonNull
  public final ConstraintLayout batLlCloseScreenauto;

  @NonNull
  public final ConstraintLayout batLlCloseapp;

  @NonNull
  public final ConstraintLayout batLlDisableAutorun;

  @NonNull
  public final ConstraintLayout batLlLockClear;

  @NonNull
  public final ConstraintLayout batLlOpenDarkmodel;

  @NonNull
  public final ConstraintLayout batLlOptimize;

  @NonNull
  public final ConstraintLayout batLlScreenauto15;

  /**
   * The only LinearLayout among the bat Ll fields; all the others are ConstraintLayouts.
   */
  @NonNull
  public final LinearLayout batLlScrollIcon;

  @NonNull
  public final ImageView batNextClear;

  @NonNull
  public final TextView batNumberUtilGe;

  @NonNull
  public final TextView batOpendarkName;

  @NonNull
  public final TextView batOpendarkValue;

  @NonNull
  public final ScrollView batSaverpowerScroll;

  @NonNull
  public final ConstraintLayout batSuggestOptimize;

  @NonNull
  public final TextView batTextSuggestFlg;

  @NonNull
  public final TextView batTvCheckresultHit;

  @NonNull
  public final TextView batTvCloseHightPower;

  @NonNull
  public final TextView batTvCloselocationName;

  @NonNull
  public final TextView batTvCloselocationValue;

  @NonNull
  public final TextView batTvDisableAutorunName;

  @NonNull
  public final TextView batTvDisableAutorunValue;

  @NonNull
  public final TextView batTvLockClearName;

  @NonNull
  public final TextView batTvLockClearValue;

  @NonNull
  public final TextView batTvOpsu;

  @NonNull
  public final TextView batTvSaverpowerCount;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView25;

  /**
   * Null until a value is stored; the getter returns this field directly, so it shows whatever was
   * last written here.
   */
  public SaverPowerActivity mActivity;

  /**
   * Backs getSaverpowermodel in the same way as mActivity backs getActivity, and is null until
   * set.
   */
  public SaverPowerViewModel mSaverpowermodel;

  /**
   * Views arrive positionally in the same order as the field declarations. Many share a type
   * (TextView, ConstraintLayout, View), so passing two in swapped order still compiles but binds
   * the wrong widgets; callers must keep this exact order.
   */
  public ActivitySaverPowerShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batBtnOptimize, CheckBox batCheckbotCloseapp, ImageView batCheckbotClosehot,
      CheckBox batCheckbotOpendark, CheckBox batCheckboxCloselocation,
      ImageView batCheckboxDisableAutorun, CheckBox batCheckboxOpenScreenauto,
      TextView batCheckboxOpenScreenautoName, TextView batCheckboxOpenScreenautoValue,
      CheckBox batCheckboxScreenauto15, TextView batCheckboxScreenauto15Name,
      TextView batCheckboxScreenauto15Value, TextView batCloseHotpiontName,
      TextView batCloseHotpiontValue, ImageView batImResult, ImageView batImgSaverpowerOptimize,
      ImageView batImgSuggestFlg, View batItemCrossline1, View batItemCrossline2,
      View batItemCrosslineCloselocation, View batItemCrosslineDisableAutorun,
      View batItemCrosslineLockclear, View batItemCrosslineScreenauto15,
      ConstraintLayout batLlCloseHotpoint, ConstraintLayout batLlCloseLocation,
      ConstraintLayout batLlCloseScreenauto, ConstraintLayout batLlCloseapp,
      ConstraintLayout batLlDisableAutorun, ConstraintLayout batLlLockClear,
      ConstraintLayout batLlOpenDarkmodel, ConstraintLayout batLlOptimize,
      ConstraintLayout batLlScreenauto15, LinearLayout batLlScrollIcon, ImageView batNextClear,
      TextView batNumberUtilGe, TextView batOpendarkName, TextView batOpendarkValue,
      ScrollView batSaverpowerScroll, ConstraintLayout batSuggestOptimize,
      TextView batTextSuggestFlg, TextView batTvCheckresultHit, TextView batTvCloseHightPower,
      TextView batTvCloselocationName, TextView batTvCloselocationValue,
      TextView batTvDisableAutorunName, TextView batTvDisableAutorunValue,
      TextView batTvLockClearName, TextView batTvLockClearValue, TextView batTvOpsu,
      TextView batTvSaverpowerCount, ConstraintLayout constraintLayout2, ImageView imageView7,
      ImageView imageView8, TextView textView25) {
    // Must run first. It hands the root view and the count of observed local fields to
    // ViewDataBinding, which sizes its observer bookkeeping from that count.
    super(_bindingComponent, _root, _localFieldCount);
    // Straight copies with no checks; a null argument would break the @NonNull promise on the
    // matching field.
    this.batBtnOptimize = batBtnOptimize;
    this.batCheckbotCloseapp = batCheckbotCloseapp;
    this.batCheckbotClosehot = batCheckbotClosehot;
    this.batCheckbotOpendark = batCheckbotOpendark;
    this.batCheckboxCloselocation = batCheckboxCloselocation;
    this.batCheckboxDisableAutorun = batCheckboxDisableAutorun;
    this.batCheckboxOpenScreenauto = batCheckboxOpenScreenauto;
    this.batCheckboxOpenScreenautoName = batCheckboxOpenScreenautoName;
    this.batCheckboxOpenScreenautoValue = batCheckboxOpenScreenautoValue;
    this.batCheckboxScreenauto15 = batCheckboxScreenauto15;
    this.batCheckboxScreenauto15Name = batCheckboxScreenauto15Name;
    this.batCheckboxScreenauto15Value = batCheckboxScreenauto15Value;
    this.batCloseHotpiontName = batCloseHotpiontName;
    this.batCloseHotpiontValue = batCloseHotpiontValue;
    this.batImResult = batImResult;
    this.batImgSaverpowerOptimize = batImgSaverpowerOptimize;
    this.batImgSuggestFlg = batImgSuggestFlg;
    this.batItemCrossline1 = batItemCrossline1;
    this.batItemCrossline2 = batItemCrossline2;
    this.batItemCrosslineCloselocation = batItemCrosslineCloselocation;
    this.batItemCrosslineDisableAutorun = batItemCrosslineDisableAutorun;
    this.batItemCrosslineLockclear = batItemCrosslineLockclear;
    this.batItemCrosslineScreenauto15 = batItemCrosslineScreenauto15;
    this.batLlCloseHotpoint = batLlCloseHotpoint;
    this.batLlCloseLocation = batLlCloseLocation;
    this.batLlCloseScreenauto = batLlCloseScreenauto;
    this.batLlCloseapp = batLlCloseapp;
    this.batLlDisableAutorun = batLlDisableAutorun;
    this.batLlLockClear = batLlLockClear;
    this.batLlOpenDarkmodel = batLlOpenDarkmodel;
    this.batLlOptimize = batLlOptimize;
    this.batLlScreenauto15 = batLlScreenauto15;
    this.batLlScrollIcon = batLlScrollIcon;
    this.batNextClear = batNextClear;
    this.batNumberUtilGe = batNumberUtilGe;
    this.batOpendarkName = batOpendarkName;
    this.batOpendarkValue = batOpendarkValue;
    this.batSaverpowerScroll = batSaverpowerScroll;
    this.batSuggestOptimize = batSuggestOptimize;
    this.batTextSuggestFlg = batTextSuggestFlg;
    this.batTvCheckresultHit = batTvCheckresultHit;
    this.batTvCloseHightPower = batTvCloseHightPower;
    this.batTvCloselocationName = batTvCloselocationName;
    this.batTvCloselocationValue = batTvCloselocationValue;
    this.batTvDisableAutorunName = batTvDisableAutorunName;
    this.batTvDisableAutorunValue = batTvDisableAutorunValue;
    this.batTvLockClearName = batTvLockClearName;
    this.batTvLockClearValue = batTvLockClearValue;
    this.batTvOpsu = batTvOpsu;
    this.batTvSaverpowerCount = batTvSaverpowerCount;
    this.constraintLayout2 = constraintLayout2;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.textView25 = textView25;
  }

  /**
   * No body here; storing the activity and any refresh of bound views is left to the subclass.
   */
  public abstract void setActivity(@Nullable SaverPowerActivity activity);

  @Nullable
  public SaverPowerActivity getActivity() {
    // Returns the field without copying, so it may be null.
    return mActivity;
  }

  /**
   * Like setActivity, this only declares the write; a subclass decides how a new model reaches the
   * views.
   */
  public abstract void setSaverpowermodel(@Nullable SaverPowerViewModel saverpowermodel);

  @Nullable
  public SaverPowerViewModel getSaverpowermodel() {
    return mSaverpowermodel;
  }

  /**
   * Inflates with no parent and no binding component.
   */
  @NonNull
  public static ActivitySaverPowerShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure DataBindingUtil is initialized.
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The literal null selects inflate(LayoutInflater, Object), the only two-argument overload, so
    // this ends as inflateInternal with a null root, attachToRoot false and a null component.
    return inflate(inflater, null);
  }

  /**
   * When root is non-null its layout params apply to the inflated root; attachToRoot decides
   * whether the new view is also added to root.
   */
  @NonNull
  public static ActivitySaverPowerShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure DataBindingUtil is initialized.
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Forwards to the four-argument overload with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivitySaverPowerShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the two-argument variant, both passing
    // R.layout.activity_saver_power_show so the mapper can pick the matching binding class.
    return ViewDataBinding.<ActivitySaverPowerShowBinding>inflateInternal(inflater, R.layout.activity_saver_power_show, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySaverPowerShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, LayoutInflater ignores the layout params declared
    // on the XML root, and the view comes back unattached.
    return ViewDataBinding.<ActivitySaverPowerShowBinding>inflateInternal(inflater, R.layout.activity_saver_power_show, null, false, component);
  }

  /**
   * Binds to a view that already exists, for example one inflated without data binding, instead of
   * inflating a new one.
   */
  public static ActivitySaverPowerShowBinding bind(@NonNull View view) {
    // Reading the mapper makes sure DataBindingUtil is initialized.
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Passes a null binding component to the two-argument bind.
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySaverPowerShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with the layout id; the cast assumes the
    // view was inflated from this same layout, so a view from another layout does not yield this
    // type.
    return (ActivitySaverPowerShowBinding)bind(component, view, R.layout.activity_saver_power_show);
  }
}
