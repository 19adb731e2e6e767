/*
 * Holds the views of the lf_activity_setting layout, among them a NestedScrollView, a RadioGroup
 * and a run of RadioButton fields named by time, and offers inflate and bind factories over
 * ViewDataBinding. The short factory forms read DataBindingUtil.getDefaultComponent() and pass it
 * on to the deprecated long forms. Whatever default component is set at that moment is therefore
 * used for every binding they build, while the long forms take the component as given.
 */
package com.tallalix.sc.flare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallalix.sc.flare.R;

public abstract class LfActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView more;

  /**
   * The binding keeps the group as a plain reference and tracks no checked state of its own.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final RadioButton time10h;

  @NonNull
  public final RadioButton time10m;

  @NonNull
  public final RadioButton time11h;

  @NonNull
  public final RadioButton time12h;

  @NonNull
  public final RadioButton time13h;

  @NonNull
  public final RadioButton time14h;

  @NonNull
  public final RadioButton time15h;

  @NonNull
  public final RadioButton time16h;

  @NonNull
  public final RadioButton time17h;

  @NonNull
  public final RadioButton time18h;

  @NonNull
  public final RadioButton time19h;

  @NonNull
  public final RadioButton time1h;

  @NonNull
  public final RadioButton time20h;

  @NonNull
  public final RadioButton time21h;

  @NonNull
  public final RadioButton time22h;

  @NonNull
  public final RadioButton time23h;

  @NonNull
  public final RadioButton time24h;

  @NonNull
  public final RadioButton time2h;

  @NonNull
  public final RadioButton time30m;

  @NonNull
  public final RadioButton time3h;

  @NonNull
  public final RadioButton time4h;

  @NonNull
  public final RadioButton time5h;

  @NonNull
  public final RadioButton time6h;

  @NonNull
  public final RadioButton time7h;

  @NonNull
  public final RadioButton time8h;

  @NonNull
  public final RadioButton time9h;

  @NonNull
  public final RadioButton timeClose;

  @NonNull
  public final ImageView titleBarMore;

  /**
   * Parameters after text1 run in text order, not by duration: time1h sits after time19h, and
   * time30m falls between time2h and time3h. A subclass must pass each RadioButton in exactly this
   * position, because all share one type and a misplaced one gives the fields the wrong buttons
   * without any error.
   */
  public LfActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView more, RadioGroup radioGroup, NestedScrollView scrollView,
      TextView text1, RadioButton time10h, RadioButton time10m, RadioButton time11h,
      RadioButton time12h, RadioButton time13h, RadioButton time14h, RadioButton time15h,
      RadioButton time16h, RadioButton time17h, RadioButton time18h, RadioButton time19h,
      RadioButton time1h, RadioButton time20h, RadioButton time21h, RadioButton time22h,
      RadioButton time23h, RadioButton time24h, RadioButton time2h, RadioButton time30m,
      RadioButton time3h, RadioButton time4h, RadioButton time5h, RadioButton time6h,
      RadioButton time7h, RadioButton time8h, RadioButton time9h, RadioButton timeClose,
      ImageView titleBarMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.more = more;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
    this.text1 = text1;
    this.time10h = time10h;
    this.time10m = time10m;
    this.time11h = time11h;
    this.time12h = time12h;
    this.time13h = time13h;
    this.time14h = time14h;
    this.time15h = time15h;
    this.time16h = time16h;
    this.time17h = time17h;
    this.time18h = time18h;
    this.time19h = time19h;
    this.time1h = time1h;
    this.time20h = time20h;
    this.time21h = time21h;
    this.time22h = time22h;
    this.time23h = time23h;
    this.time24h = time24h;
    this.time2h = time2h;
    this.time30m = time30m;
    this.time3h = time3h;
    this.time4h = time4h;
    this.time5h = time5h;
    this.time6h = time6h;
    this.time7h = time7h;
    this.time8h = time8h;
    this.time9h = time9h;
    this.timeClose = timeClose;
    this.titleBarMore = titleBarMore;
  }

  @NonNull
  public static LfActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Delegates with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LfActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Resolves the default component at call time, so a later change to the default affects only
    // bindings created afterwards.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LfActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id fixes which binding inflateInternal creates for the inflated root. The parent
    // is used for layout parameters even when attachToParent is false.
    return ViewDataBinding.<LfActivitySettingBinding>inflateInternal(inflater, R.layout.lf_activity_setting, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LfActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container until the caller adds it.
    return ViewDataBinding.<LfActivitySettingBinding>inflateInternal(inflater, R.layout.lf_activity_setting, null, false, component);
  }

  public static LfActivitySettingBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Binds an existing view with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LfActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by this layout id and casts it. The component here
    // is whatever the caller passed, possibly null.
    return (LfActivitySettingBinding)bind(component, view, R.layout.lf_activity_setting);
  }
}
