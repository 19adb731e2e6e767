/*
 * Exposes typed references to the seventeen views of the bat_ads_layout layout, which declares no
 * data variables, along with static factories for inflating or binding it. The constructor only
 * stores views handed in by a subclass, so every field is final and set once. Callers without a
 * component use the inflate overloads that fill in DataBindingUtil's default component, or bind on
 * a view already inflated from bat_ads_layout. The remaining overloads pass
 * R.layout.bat_ads_layout to ViewDataBinding and cast the result to this type.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;
import com.ixvirex.libbase.view.AlphaImageView;

public abstract class BatAdsLayoutBinding extends ViewDataBinding {

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout batDiyAds;

  @NonNull
  public final ImageView batImgAdFlg;

  @NonNull
  public final TextView batTvAdName;

  @NonNull
  public final AlphaImageView batTvAdsClose;

  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final View lineView2;

  @NonNull
  public final TextView nativeAdAppname;

  @NonNull
  public final TextView nativeAdBrand;

  /**
   * A ConstraintLayout Group applies visibility to the views it references together rather than
   * holding them as children.
   */
  @NonNull
  public final Group nativeAdLl;

  @NonNull
  public final TextView nativeAdPermissions;

  @NonNull
  public final TextView nativeAdPrivacy;

  @NonNull
  public final TextView nativeAdSubtitle;

  @NonNull
  public final TextView nativeAdTip;

  @NonNull
  public final TextView nativeAdVersion;

  @NonNull
  public final TextView nativeInstallBtn;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views follow in the same order as the
   * fields and are stored unchanged.
   */
  public BatAdsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, LinearLayout batDiyAds, ImageView batImgAdFlg, TextView batTvAdName,
      AlphaImageView batTvAdsClose, View line1, View line3, View lineView2, TextView nativeAdAppname,
      TextView nativeAdBrand, Group nativeAdLl, TextView nativeAdPermissions,
      TextView nativeAdPrivacy, TextView nativeAdSubtitle, TextView nativeAdTip,
      TextView nativeAdVersion, TextView nativeInstallBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.batDiyAds = batDiyAds;
    this.batImgAdFlg = batImgAdFlg;
    this.batTvAdName = batTvAdName;
    this.batTvAdsClose = batTvAdsClose;
    this.line1 = line1;
    this.line3 = line3;
    this.lineView2 = lineView2;
    this.nativeAdAppname = nativeAdAppname;
    this.nativeAdBrand = nativeAdBrand;
    this.nativeAdLl = nativeAdLl;
    this.nativeAdPermissions = nativeAdPermissions;
    this.nativeAdPrivacy = nativeAdPrivacy;
    this.nativeAdSubtitle = nativeAdSubtitle;
    this.nativeAdTip = nativeAdTip;
    this.nativeAdVersion = nativeAdVersion;
    this.nativeInstallBtn = nativeInstallBtn;
  }

  @NonNull
  public static BatAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BatAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BatAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new views to root; with false, root only supplies layout
    // parameters.
    return (BatAdsLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bat_ads_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BatAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root gets no layout parameters from a container
    // and must be added by the caller.
    return (BatAdsLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bat_ads_layout, null, false, component);
  }

  public static BatAdsLayoutBinding bind(@NonNull View view) {
    // Expects a view inflated from bat_ads_layout; the layout id passed below selects the binding
    // class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatAdsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BatAdsLayoutBinding)bind(component, view, R.layout.bat_ads_layout);
  }
}
