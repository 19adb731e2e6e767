/*
 * Declares the typed view holder for the activity_saver_power_search layout. It holds the root
 * ConstraintLayout, an inner ConstraintLayout and four SVGAImageView views, plus the same
 * SaverPowerActivity and SaverPowerViewModel variables as the process layout. A concrete subclass
 * supplies the views and implements the setters. The static inflate and bind methods resolve to
 * that subclass through ViewDataBinding with this layout id.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;
import com.android.ui.home.saverpower.SaverPowerActivity;
import com.android.ui.home.saverpower.SaverPowerViewModel;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ActivitySaverPowerSearchBinding extends ViewDataBinding {
  /**
   * The root view of the layout; the subclass takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout batLlSaverpower;

  /**
   * The four SVGAImageView fields are only stored here, so starting or stopping their playback is
   * up to the caller.
   */
  @NonNull
  public final SVGAImageView batSvgaSaverPowerH50;

  @NonNull
  public final SVGAImageView batSvgaSaverPowerH502;

  @NonNull
  public final SVGAImageView batSvgaSaverPowerH70;

  @NonNull
  public final SVGAImageView batSvgaSaverPowerMain;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * Written only by the subclass setter. No expression in this layout reads it, so changing it has
   * no visible effect on the views.
   */
  public SaverPowerActivity mActivity;

  public SaverPowerViewModel mSaverpowermodel;

  /**
   * The view parameters follow the field order, not the order of ids in the layout, so a subclass
   * must pass them in exactly this sequence.
   */
  public ActivitySaverPowerSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout batLlSaverpower, SVGAImageView batSvgaSaverPowerH50,
      SVGAImageView batSvgaSaverPowerH502, SVGAImageView batSvgaSaverPowerH70,
      SVGAImageView batSvgaSaverPowerMain, ConstraintLayout constraintLayout4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batLlSaverpower = batLlSaverpower;
    this.batSvgaSaverPowerH50 = batSvgaSaverPowerH50;
    this.batSvgaSaverPowerH502 = batSvgaSaverPowerH502;
    this.batSvgaSaverPowerH70 = batSvgaSaverPowerH70;
    this.batSvgaSaverPowerMain = batSvgaSaverPowerMain;
    this.constraintLayout4 = constraintLayout4;
  }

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

  @NonNull
  public static ActivitySaverPowerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySaverPowerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaverPowerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, in inflateInternal with R.layout.activity_saver_power_search.
    return ViewDataBinding.<ActivitySaverPowerSearchBinding>inflateInternal(inflater, R.layout.activity_saver_power_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySaverPowerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySaverPowerSearchBinding>inflateInternal(inflater, R.layout.activity_saver_power_search, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it looks up that view's binding instead of
   * inflating again.
   */
  public static ActivitySaverPowerSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaverPowerSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind is declared to return the base type.
    return (ActivitySaverPowerSearchBinding)bind(component, view, R.layout.activity_saver_power_search);
  }
}
