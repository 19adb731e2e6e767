/*
 * Declares the typed binding for the check-result screen layout. It holds one final reference per
 * view in that layout and two bindable variables: the screen's activity and its power view model.
 * The static bind and inflate overloads funnel into the base class helpers with
 * R.layout.activity_check_power_checkresult and cast the result to this type. The setters are
 * abstract, so a concrete subclass must store each variable and schedule the view refresh.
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.battery.R;
import com.android.ui.home.checkpower.CheckPowerActivity;
import com.android.ui.home.checkpower.PowerViewModel;

public abstract class ActivityCheckPowerCheckresultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView batImResult;

  @NonNull
  public final TextView batImgUseBtn;

  @NonNull
  public final TextView batNumberUtilGe;

  @NonNull
  public final TextView batTvCheckresultCount;

  @NonNull
  public final TextView batTvCheckresultHit;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final RecyclerView processList;

  /**
   * Holds the activity variable, which getActivity returns; only the subclass setter writes it, so
   * it stays null until setActivity runs.
   */
  public CheckPowerActivity mActivity;

  public PowerViewModel mPowermodel;

  /**
   * The base constructor takes _localFieldCount, the number of observable slots the subclass may
   * register; the view arguments are stored as given, in the order the subclass pulls them from
   * its bindings array.
   */
  public ActivityCheckPowerCheckresultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView batImResult, TextView batImgUseBtn, TextView batNumberUtilGe,
      TextView batTvCheckresultCount, TextView batTvCheckresultHit,
      ConstraintLayout constraintLayout3, RecyclerView processList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batImResult = batImResult;
    this.batImgUseBtn = batImgUseBtn;
    this.batNumberUtilGe = batNumberUtilGe;
    this.batTvCheckresultCount = batTvCheckresultCount;
    this.batTvCheckresultHit = batTvCheckresultHit;
    this.constraintLayout3 = constraintLayout3;
    this.processList = processList;
  }

  /**
   * Implementations must store the value in mActivity and mark the views for rebinding.
   */
  public abstract void setActivity(@Nullable CheckPowerActivity activity);

  @Nullable
  public CheckPowerActivity getActivity() {
    return mActivity;
  }

  /**
   * Implementations must store the value in mPowermodel and mark the views for rebinding.
   */
  public abstract void setPowermodel(@Nullable PowerViewModel powermodel);

  @Nullable
  public PowerViewModel getPowermodel() {
    return mPowermodel;
  }

  @Deprecated
  public static ActivityCheckPowerCheckresultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, because the base bind picks
    // the binding class from the layout id.
    return (ActivityCheckPowerCheckresultBinding)bind(component, view, R.layout.activity_check_power_checkresult);
  }

  @Deprecated
  @NonNull
  public static ActivityCheckPowerCheckresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return (ActivityCheckPowerCheckresultBinding)inflateInternal(inflater, R.layout.activity_check_power_checkresult, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckPowerCheckresultBinding inflate(@NonNull LayoutInflater inflater) {
    // reads the shared binder mapper before inflating
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The lone null matches the two-argument (LayoutInflater, Object) overload, so inflation runs
    // with no root, detached, and with a null binding component.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityCheckPowerCheckresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCheckPowerCheckresultBinding)inflateInternal(inflater, R.layout.activity_check_power_checkresult, null, false, component);
  }

  @NonNull
  public static ActivityCheckPowerCheckresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityCheckPowerCheckresultBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The null resolves to bind(View, Object), which binds an already inflated view with no
    // binding component.
    return bind(view, null);
  }
}
