/*
 * Declares the view fields for the lf_activity_app_record layout and the static ways to obtain
 * them. inflate builds the views from the layout resource through ViewDataBinding.inflateInternal,
 * while bind wraps a view that is already inflated. The short overloads pass a null component on
 * to the longer ones, which do the work. The fields are set once in the constructor and are final.
 */
package com.tallalix.sc.flare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.sc.flare.R;
import com.google.android.material.button.MaterialButton;

public abstract class LfActivityAppRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final MaterialButton btnKill;

  @NonNull
  public final MaterialButton btnPermission;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView record;

  @NonNull
  public final TextView running;

  @NonNull
  public final TextView title;

  public LfActivityAppRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout bottomBar, MaterialButton btnKill,
      MaterialButton btnPermission, MaterialButton btnUpdate, ImageView icon, RecyclerView record,
      TextView running, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomBar = bottomBar;
    this.btnKill = btnKill;
    this.btnPermission = btnPermission;
    this.btnUpdate = btnUpdate;
    this.icon = icon;
    this.record = record;
    this.running = running;
    this.title = title;
  }

  @NonNull
  public static LfActivityAppRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Resolves to the Object overload below, which inflates with no parent and attachToParent
    // false.
    return inflate(inflater, null);
  }

  @NonNull
  public static LfActivityAppRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static LfActivityAppRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout resource id decides which binding inflateInternal builds. With attachToParent
    // true, the new root is added to parent.
    return ViewDataBinding.<LfActivityAppRecordBinding>inflateInternal(inflater, R.layout.lf_activity_app_record, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LfActivityAppRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LfActivityAppRecordBinding>inflateInternal(inflater, R.layout.lf_activity_app_record, null, false, component);
  }

  public static LfActivityAppRecordBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static LfActivityAppRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from lf_activity_app_record, since the shared bind helper is
    // given that layout id to find the matching binding.
    return (LfActivityAppRecordBinding)bind(component, view, R.layout.lf_activity_app_record);
  }
}
