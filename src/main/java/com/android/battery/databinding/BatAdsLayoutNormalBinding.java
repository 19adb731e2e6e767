/*
 * Gives typed, non-null references to the views of the bat_ads_layout_normal layout, whose root is
 * the batDiyAds LinearLayout. The constructor only stores the views it is handed, so a subclass
 * must find them in the inflated hierarchy and pass them in parameter order. Every inflate
 * overload ends in ViewDataBinding.inflateInternal, and both bind overloads end in
 * ViewDataBinding.bind, each keyed by the same layout id.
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
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.android.battery.R;
import com.ixvirex.libbase.view.AlphaImageView;

public abstract class BatAdsLayoutNormalBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Barrier is a virtual guide placed at the furthest edge of the views it
     * references, not a drawn view.
     */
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
     * This Group is not a container: it is a ConstraintLayout helper that applies its visibility
     * to every view it references at once.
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
     * _localFieldCount is the number of observable fields the binding tracks; each view argument
     * goes into the field with the same name.
     */
    public BatAdsLayoutNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, LinearLayout batDiyAds, ImageView batImgAdFlg, TextView batTvAdName,
        AlphaImageView batTvAdsClose, View line1, View line3, View lineView2,
        TextView nativeAdAppname, TextView nativeAdBrand, Group nativeAdLl,
        TextView nativeAdPermissions, TextView nativeAdPrivacy, TextView nativeAdSubtitle,
        TextView nativeAdTip, TextView nativeAdVersion, TextView nativeInstallBtn) {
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
  public static BatAdsLayoutNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the two-argument overload that takes an Object component, so it inflates
    // with no parent, attachToRoot false and a null component; the caller must place the returned
    // root itself.
    return inflate(inflater, null);
  }

  @NonNull
  public static BatAdsLayoutNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and adds a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static BatAdsLayoutNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BatAdsLayoutNormalBinding>inflateInternal(inflater, R.layout.bat_ads_layout_normal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BatAdsLayoutNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BatAdsLayoutNormalBinding>inflateInternal(inflater, R.layout.bat_ads_layout_normal, null, false, component);
  }

  public static BatAdsLayoutNormalBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static BatAdsLayoutNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bat_ads_layout_normal hierarchy; the ViewDataBinding returned
    // for that layout id is cast to this type.
    return (BatAdsLayoutNormalBinding)bind(component, view, R.layout.bat_ads_layout_normal);
  }
}
