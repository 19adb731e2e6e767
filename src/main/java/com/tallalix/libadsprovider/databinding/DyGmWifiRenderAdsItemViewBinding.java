/*
 * Binds the views of one inflated ad item layout to typed final fields, so callers can fill in and
 * wire up an ad without doing their own lookups. A caller either uses one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * resolves sixteen descendants in a fixed order, and the root itself fills one more field. It
 * builds the immutable holder only when every one of them is found. The first missing id stops the
 * search and is reported by its resource name in a NullPointerException.
 */
package com.tallalix.libadsprovider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.libadsprovider.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DyGmWifiRenderAdsItemViewBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same object as adMargin.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is not found by id: bind casts the root itself into it, so adMargin and rootView
   * refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout adMargin;

  /**
   * This field is typed as Button, so the layout must declare btn_listitem_creative as a Button or
   * a subclass; any other type makes bind fail with a ClassCastException.
   */
  @NonNull
  public final Button btnListitemCreative;

  @NonNull
  public final ImageView ivListitemDislike;

  @NonNull
  public final ShapeableImageView ivListitemIcon;

  @NonNull
  public final LinearLayout llBtmBtn;

  @NonNull
  public final LinearLayout nativeAdAppInfo;

  @NonNull
  public final TextView nativeAdAppname;

  @NonNull
  public final TextView nativeAdAppsize;

  @NonNull
  public final TextView nativeAdBrand;

  @NonNull
  public final LinearLayout nativeAdName;

  @NonNull
  public final TextView nativeAdTip;

  @NonNull
  public final TextView nativeAdVersion;

  @NonNull
  public final Button nativeInstallBtn;

  @NonNull
  public final LinearLayout reLayout;

  @NonNull
  public final TextView tvListitemAdSource;

  @NonNull
  public final TextView tvListitemAdTitle;

  @NonNull
  public final Button wifiCancelBtn;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every argument.
   */
  private DyGmWifiRenderAdsItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adMargin, @NonNull Button btnListitemCreative,
      @NonNull ImageView ivListitemDislike, @NonNull ShapeableImageView ivListitemIcon,
      @NonNull LinearLayout llBtmBtn, @NonNull LinearLayout nativeAdAppInfo,
      @NonNull TextView nativeAdAppname, @NonNull TextView nativeAdAppsize,
      @NonNull TextView nativeAdBrand, @NonNull LinearLayout nativeAdName,
      @NonNull TextView nativeAdTip, @NonNull TextView nativeAdVersion,
      @NonNull Button nativeInstallBtn, @NonNull LinearLayout reLayout,
      @NonNull TextView tvListitemAdSource, @NonNull TextView tvListitemAdTitle,
      @NonNull Button wifiCancelBtn) {
    this.rootView = rootView;
    this.adMargin = adMargin;
    this.btnListitemCreative = btnListitemCreative;
    this.ivListitemDislike = ivListitemDislike;
    this.ivListitemIcon = ivListitemIcon;
    this.llBtmBtn = llBtmBtn;
    this.nativeAdAppInfo = nativeAdAppInfo;
    this.nativeAdAppname = nativeAdAppname;
    this.nativeAdAppsize = nativeAdAppsize;
    this.nativeAdBrand = nativeAdBrand;
    this.nativeAdName = nativeAdName;
    this.nativeAdTip = nativeAdTip;
    this.nativeAdVersion = nativeAdVersion;
    this.nativeInstallBtn = nativeInstallBtn;
    this.reLayout = reLayout;
    this.tvListitemAdSource = tvListitemAdSource;
    this.tvListitemAdTitle = tvListitemAdTitle;
    this.wifiCancelBtn = wifiCancelBtn;
  }

  /**
   * Returns the same root for the whole life of the binding; the caller must add it to a parent
   * unless inflate was asked to attach it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static DyGmWifiRenderAdsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static DyGmWifiRenderAdsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout
    // params; the add happens by hand below, before binding.
    View root = inflater.inflate(R.layout.dy_gm_wifi_render_ads_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout. It is cast at the start of the block, so a root of another
   * type throws a ClassCastException before any lookup runs.
   */
  @NonNull
  public static DyGmWifiRenderAdsItemViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // In this labeled block, any break skips the return and reaches the throw below, with id still
    // holding the lookup that failed.
    missingId: {
      // findChildViewById searches only below the root, so the root's own view is taken by casting
      // rather than by looking up an id.
      FrameLayout adMargin = (FrameLayout) rootView;

      id = R.id.btn_listitem_creative;
      Button btnListitemCreative = ViewBindings.findChildViewById(rootView, id);
      if (btnListitemCreative == null) {
        break missingId;
      }

      id = R.id.iv_listitem_dislike;
      ImageView ivListitemDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivListitemDislike == null) {
        break missingId;
      }

      id = R.id.iv_listitem_icon;
      ShapeableImageView ivListitemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivListitemIcon == null) {
        break missingId;
      }

      id = R.id.ll_btm_btn;
      LinearLayout llBtmBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtmBtn == null) {
        break missingId;
      }

      id = R.id.native_ad_app_info;
      LinearLayout nativeAdAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdAppInfo == null) {
        break missingId;
      }

      id = R.id.native_ad_appname;
      TextView nativeAdAppname = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdAppname == null) {
        break missingId;
      }

      id = R.id.native_ad_appsize;
      TextView nativeAdAppsize = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdAppsize == null) {
        break missingId;
      }

      id = R.id.native_ad_brand;
      TextView nativeAdBrand = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBrand == null) {
        break missingId;
      }

      id = R.id.native_ad_name;
      LinearLayout nativeAdName = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdName == null) {
        break missingId;
      }

      id = R.id.native_ad_tip;
      TextView nativeAdTip = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTip == null) {
        break missingId;
      }

      id = R.id.native_ad_version;
      TextView nativeAdVersion = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdVersion == null) {
        break missingId;
      }

      id = R.id.native_install_btn;
      Button nativeInstallBtn = ViewBindings.findChildViewById(rootView, id);
      if (nativeInstallBtn == null) {
        break missingId;
      }

      id = R.id.re_layout;
      LinearLayout reLayout = ViewBindings.findChildViewById(rootView, id);
      if (reLayout == null) {
        break missingId;
      }

      id = R.id.tv_listitem_ad_source;
      TextView tvListitemAdSource = ViewBindings.findChildViewById(rootView, id);
      if (tvListitemAdSource == null) {
        break missingId;
      }

      id = R.id.tv_listitem_ad_title;
      TextView tvListitemAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListitemAdTitle == null) {
        break missingId;
      }

      id = R.id.wifi_cancel_btn;
      Button wifiCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (wifiCancelBtn == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded; the root is cast again here to fill
      // rootView.
      return new DyGmWifiRenderAdsItemViewBinding((FrameLayout) rootView, adMargin,
          btnListitemCreative, ivListitemDislike, ivListitemIcon, llBtmBtn, nativeAdAppInfo,
          nativeAdAppname, nativeAdAppsize, nativeAdBrand, nativeAdName, nativeAdTip,
          nativeAdVersion, nativeInstallBtn, reLayout, tvListitemAdSource, tvListitemAdTitle,
          wifiCancelBtn);
    }
    // getResourceName turns the numeric id into its full name, which ends in id/ followed by the
    // entry, for example id/wifi_cancel_btn, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; later ids in the order are never checked, so fixing
    // one may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
