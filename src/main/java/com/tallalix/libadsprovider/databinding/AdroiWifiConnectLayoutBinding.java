/*
 * Binds a FrameLayout-rooted ad layout with three Buttons, a Material ShapeableImageView, a plain
 * ImageView, several LinearLayout containers and TextViews. inflate builds it from
 * R.layout.adroi_wifi_connect_layout and then calls bind. bind resolves sixteen ids in
 * alphabetical field order and builds the binding only if every one is found. The root is reused
 * as adMargin, so that field is never looked up. A missing id aborts bind with a
 * NullPointerException carrying its resource name, and a view of the wrong type fails its cast.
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
import androidx.viewbinding.ViewBinding;

import com.tallalix.libadsprovider.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class AdroiWifiConnectLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same FrameLayout as rootView, because bind passes the cast root for this slot.
   */
  @NonNull
  public final FrameLayout adMargin;

  /**
   * Button is a TextView subclass, so code that only needs the TextView methods of the same id in
   * other layouts also works with this field.
   */
  @NonNull
  public final Button btnListitemCreative;

  @NonNull
  public final ImageView ivListitemDislike;

  /**
   * ShapeableImageView extends ImageView, but the cast in bind requires this type. A plain
   * ImageView with id iv_listitem_icon in the layout throws ClassCastException.
   */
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

  /**
   * This field is typed as LinearLayout, not TextView, so bind expects a container under
   * native_ad_name.
   */
  @NonNull
  public final LinearLayout nativeAdName;

  @NonNull
  public final TextView nativeAdTip;

  @NonNull
  public final TextView nativeAdVersion;

  /**
   * This is one of three Button fields, next to btnListitemCreative and wifiCancelBtn. Each is
   * resolved by its own id, with no check on how they are placed.
   */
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

  private AdroiWifiConnectLayoutBinding(@NonNull FrameLayout rootView,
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdroiWifiConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout params are not applied by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdroiWifiConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflate time, and the explicit addView below handles attaching. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adroi_wifi_connect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, bind runs after addView, so a layout that fails the checks is already in
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static AdroiWifiConnectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can report the missing view.
    int id;
    // Each of the sixteen checks can break here, with id left at the lookup that failed. Only a
    // pass with no nulls reaches the constructor call.
    missingId: {
      // The root is cast first, so a root that is not a FrameLayout throws ClassCastException
      // before any lookup.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.btn_listitem_creative;
      Button btnListitemCreative = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnListitemCreative == null) {
        break missingId;
      }

      id = R.id.iv_listitem_dislike;
      ImageView ivListitemDislike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivListitemDislike == null) {
        break missingId;
      }

      id = R.id.iv_listitem_icon;
      // This cast succeeds only for ShapeableImageView or a subclass. A different image view type
      // under this id throws ClassCastException rather than taking the missing-view path.
      ShapeableImageView ivListitemIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivListitemIcon == null) {
        break missingId;
      }

      id = R.id.ll_btm_btn;
      LinearLayout llBtmBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtmBtn == null) {
        break missingId;
      }

      id = R.id.native_ad_app_info;
      LinearLayout nativeAdAppInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdAppInfo == null) {
        break missingId;
      }

      id = R.id.native_ad_appname;
      TextView nativeAdAppname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdAppname == null) {
        break missingId;
      }

      id = R.id.native_ad_appsize;
      TextView nativeAdAppsize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdAppsize == null) {
        break missingId;
      }

      id = R.id.native_ad_brand;
      TextView nativeAdBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBrand == null) {
        break missingId;
      }

      // This is looked up as LinearLayout, while native_ad_appname just above is a TextView. The
      // two ids are separate and both are required.
      id = R.id.native_ad_name;
      LinearLayout nativeAdName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdName == null) {
        break missingId;
      }

      id = R.id.native_ad_tip;
      TextView nativeAdTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTip == null) {
        break missingId;
      }

      id = R.id.native_ad_version;
      TextView nativeAdVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdVersion == null) {
        break missingId;
      }

      id = R.id.native_install_btn;
      Button nativeInstallBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nativeInstallBtn == null) {
        break missingId;
      }

      id = R.id.re_layout;
      LinearLayout reLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reLayout == null) {
        break missingId;
      }

      id = R.id.tv_listitem_ad_source;
      TextView tvListitemAdSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListitemAdSource == null) {
        break missingId;
      }

      id = R.id.tv_listitem_ad_title;
      TextView tvListitemAdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListitemAdTitle == null) {
        break missingId;
      }

      // This is the last lookup, so wifi_cancel_btn is reported only when every other id was
      // found.
      id = R.id.wifi_cancel_btn;
      Button wifiCancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (wifiCancelBtn == null) {
        break missingId;
      }

      // rootView2 is the same object as the first argument and becomes adMargin. The remaining
      // sixteen arguments follow the constructor's field order.
      return new AdroiWifiConnectLayoutBinding((FrameLayout) rootView, rootView2, btnListitemCreative,
          ivListitemDislike, ivListitemIcon, llBtmBtn, nativeAdAppInfo, nativeAdAppname,
          nativeAdAppsize, nativeAdBrand, nativeAdName, nativeAdTip, nativeAdVersion,
          nativeInstallBtn, reLayout, tvListitemAdSource, tvListitemAdTitle, wifiCancelBtn);
    }
    // For example, if ll_btm_btn and wifi_cancel_btn are both absent, ll_btm_btn comes first in
    // the lookup order, so the message ends in id/ll_btm_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
