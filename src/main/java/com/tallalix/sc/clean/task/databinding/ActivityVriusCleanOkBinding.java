/*
 * Declares the view fields for the virus-clean result layout, including two ad TemplateViews,
 * three action TextViews and the result texts. A concrete subclass passes these views, already
 * cast, into the constructor. The inflate overloads all lead to ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads lead to ViewDataBinding's bind with the same id.
 * Because of this, callers always receive the concrete subclass that the data binding library
 * builds for this layout.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView;
import com.tallalix.sc.clean.task.R;

public abstract class ActivityVriusCleanOkBinding extends ViewDataBinding {
  @NonNull
  public final TemplateView adContainer;

  @NonNull
  public final TextView ctCleanGarbageBtn;

  @NonNull
  public final TextView ctNetworkDetectionBtn;

  @NonNull
  public final TextView ctUninstallAppBtn;

  @NonNull
  public final NestedScrollView ctVriusScannerEndLayout;

  @NonNull
  public final ConstraintLayout ctVriusScannerResultLayout;

  @NonNull
  public final ImageView ivCleanVirusLogo;

  @NonNull
  public final TemplateView llRenderAds;

  @NonNull
  public final TextView tvCleanVirusDescInfo;

  @NonNull
  public final TextView tvCleanVirusResult;

  public ActivityVriusCleanOkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateView adContainer, TextView ctCleanGarbageBtn, TextView ctNetworkDetectionBtn,
      TextView ctUninstallAppBtn, NestedScrollView ctVriusScannerEndLayout,
      ConstraintLayout ctVriusScannerResultLayout, ImageView ivCleanVirusLogo,
      TemplateView llRenderAds, TextView tvCleanVirusDescInfo, TextView tvCleanVirusResult) {
    // The superclass receives the binding component, the root and the local field count. The view
    // fields are final, so each one must be assigned exactly once in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ctCleanGarbageBtn = ctCleanGarbageBtn;
    this.ctNetworkDetectionBtn = ctNetworkDetectionBtn;
    this.ctUninstallAppBtn = ctUninstallAppBtn;
    this.ctVriusScannerEndLayout = ctVriusScannerEndLayout;
    this.ctVriusScannerResultLayout = ctVriusScannerResultLayout;
    this.ivCleanVirusLogo = ivCleanVirusLogo;
    this.llRenderAds = llRenderAds;
    this.tvCleanVirusDescInfo = tvCleanVirusDescInfo;
    this.tvCleanVirusResult = tvCleanVirusResult;
  }

  @NonNull
  public static ActivityVriusCleanOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling with no parent, no attaching and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityVriusCleanOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component, which leaves the choice of binding component to the data
    // binding library.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityVriusCleanOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the data binding library which binding class to create. The result is
    // typed as this class and is the concrete subclass registered for the layout.
    return ViewDataBinding.<ActivityVriusCleanOkBinding>inflateInternal(inflater, R.layout.activity_vrius_clean_ok, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVriusCleanOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view hierarchy.
    return ViewDataBinding.<ActivityVriusCleanOkBinding>inflateInternal(inflater, R.layout.activity_vrius_clean_ok, null, false, component);
  }

  public static ActivityVriusCleanOkBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityVriusCleanOkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the result. The view must come from
    // activity_vrius_clean_ok, otherwise no binding of this type is produced.
    return (ActivityVriusCleanOkBinding)bind(component, view, R.layout.activity_vrius_clean_ok);
  }
}
