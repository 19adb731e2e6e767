/*
 * Binds the gmi_wifi_connect_layout tree: the FrameLayout root and sixteen descendants, among them
 * three Buttons and several LinearLayout containers. Unlike the other bindings, the root also
 * serves as the adMargin field, so two public accessors reach one view. inflate builds the views
 * and calls bind. bind casts the root first, then resolves each child in a fixed order, stopping
 * with an exception naming the first missing id. Once built, every field is final and non-null.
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

public final class GmiWifiConnectLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as getRoot(), not a separate child; padding or children changed through either
     * reference affect both.
     */
    @NonNull
    public final FrameLayout adMargin;

    /**
     * Typed as Button here, whereas the other bindings use TextView for this id, so the view under
     * btn_listitem_creative in this layout must be a Button or the cast fails.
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
     * Private: only bind creates instances, after checking each view, which keeps the non-null
     * fields valid.
     */
    private GmiWifiConnectLayoutBinding(@NonNull FrameLayout rootView,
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
    public static GmiWifiConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent, leaving it detached and without parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GmiWifiConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root and not parent; parent, if
        // given, only supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.gmi_wifi_connect_layout, parent, false);
        // attachToParent true requires a non-null parent; addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GmiWifiConnectLayoutBinding bind(@NonNull View rootView) {
        // First assigned at the first child lookup. The adMargin cast runs before it, so a root
        // that is not a FrameLayout throws ClassCastException before any id is checked and never
        // reaches the missing-id message.
        int id;
        missingId: {
            // The root view itself is the ad margin container
            FrameLayout adMargin = (FrameLayout) rootView;

            // findChildViewById searches only below rootView, so the root itself is never found
            // here. A view of another class under this id throws ClassCastException.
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

            // Last of sixteen lookups; a missing cancel button is reported only when every earlier
            // id was found.
            id = R.id.wifi_cancel_btn;
            Button wifiCancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (wifiCancelBtn == null) {
                break missingId;
            }

            // adMargin is passed as both rootView and adMargin, so getRoot() and adMargin return
            // the same FrameLayout.
            return new GmiWifiConnectLayoutBinding(adMargin, adMargin,
                    btnListitemCreative, ivListitemDislike, ivListitemIcon, llBtmBtn, nativeAdAppInfo,
                    nativeAdAppname, nativeAdAppsize, nativeAdBrand, nativeAdName, nativeAdTip,
                    nativeAdVersion, nativeInstallBtn, reLayout, tvListitemAdSource, tvListitemAdTitle,
                    wifiCancelBtn);
        }
        // Example: if native_ad_appsize is the first absent view, id still holds
        // R.id.native_ad_appsize and getResourceName turns it into the full package:id/name text
        // of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
