/*
 * Gives typed, non-null access to the views of the sc_dy_small_img_render_ads_item_view layout,
 * whose root is a LinearLayout. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each required descendant by id in a fixed order, and it either builds an
 * instance holding all of them or throws on the first one that is absent. Instances keep no state
 * beyond final view references fixed at bind time, so a caller inflates or binds once and then
 * reads the public fields to fill in the item.
 */
package com.tallalix.libadsprovider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallalix.libadsprovider.R;

import androidx.viewbinding.ViewBindings;

public final class ScDySmallImgRenderAdsItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout appInfo;

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView btnListitemCreative;

    @NonNull
    public final ImageView ivListitemDislike;

    @NonNull
    public final ImageView ivListitemIcon;

    @NonNull
    public final TextView nativeAdBrand;

    @NonNull
    public final LinearLayout nativeAdLl;

    @NonNull
    public final LinearLayout nativeAdName;

    /**
     * Refers to the same object as rootView, because bind casts the root itself instead of
     * searching for a child. Changing this field's view also changes what getRoot() returns.
     */
    @NonNull
    public final LinearLayout nativeLayout;

    @NonNull
    public final TextView permissionsContent;

    @NonNull
    public final TextView privacyAgreement;

    @NonNull
    public final RelativeLayout reLayout;

    @NonNull
    public final TextView ttAdLogo;

    @NonNull
    public final TextView tvListitemAdSource;

    @NonNull
    public final TextView tvListitemAdTitle;

    @NonNull
    public final TextView versionName;

    /**
     * Private, so bind is the only way to get an instance. It assigns references without checks
     * and relies on bind having already rejected every null.
     */
    private ScDySmallImgRenderAdsItemViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout appInfo, @NonNull TextView appName,
            @NonNull TextView btnListitemCreative, @NonNull ImageView ivListitemDislike,
            @NonNull ImageView ivListitemIcon, @NonNull TextView nativeAdBrand,
            @NonNull LinearLayout nativeAdLl, @NonNull LinearLayout nativeAdName,
            @NonNull LinearLayout nativeLayout, @NonNull TextView permissionsContent,
            @NonNull TextView privacyAgreement, @NonNull RelativeLayout reLayout,
            @NonNull TextView ttAdLogo, @NonNull TextView tvListitemAdSource,
            @NonNull TextView tvListitemAdTitle, @NonNull TextView versionName) {

        this.rootView = rootView;
        this.appInfo = appInfo; 
        this.appName = appName; 
        this.btnListitemCreative = btnListitemCreative; 
        this.ivListitemDislike = ivListitemDislike; 
        this.ivListitemIcon = ivListitemIcon; 
        this.nativeAdBrand = nativeAdBrand; 
        this.nativeAdLl = nativeAdLl; 
        this.nativeAdName = nativeAdName; 
        this.nativeLayout = nativeLayout; 
        this.permissionsContent = permissionsContent; 
        this.privacyAgreement = privacyAgreement; 
        this.reLayout = reLayout; 
        this.ttAdLogo = ttAdLogo; 
        this.tvListitemAdSource = tvListitemAdSource; 
        this.tvListitemAdTitle = tvListitemAdTitle; 
        this.versionName = versionName; 
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScDySmallImgRenderAdsItemViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to resolve against and
        // nothing is attached, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScDySmallImgRenderAdsItemViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only so that layout params can be built for the root.
        // Attachment is always false here, so the view is attached only by the addView below.
        @NonNull
        View root = inflater.inflate(R.layout.sc_dy_small_img_render_ads_item_view, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ScDySmallImgRenderAdsItemViewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after any break, it still holds the id whose
        // lookup failed, and that id becomes the error message.
        int id;
        // Each step sets id first and then searches rootView's descendants. The first null breaks
        // out, so only the earliest missing view in this order is reported, even when several are
        // absent. For example, if app_info is found but app_name is not, id equals R.id.app_name
        // at the break.
        missingId: {
            id = R.id.app_info;

            @Nullable
            LinearLayout appInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

            if (appInfo == null) {
                break missingId;

            }
            id = R.id.app_name;

            @Nullable
            TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (appName == null) {
                break missingId;

            }
            id = R.id.btn_listitem_creative;

            @Nullable
            TextView btnListitemCreative = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (btnListitemCreative == null) {
                break missingId;

            }
            id = R.id.iv_listitem_dislike;

            @Nullable
            ImageView ivListitemDislike = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (ivListitemDislike == null) {
                break missingId;

            }
            id = R.id.iv_listitem_icon;

            @Nullable
            ImageView ivListitemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (ivListitemIcon == null) {
                break missingId;

            }
            id = R.id.native_ad_brand;

            @Nullable
            TextView nativeAdBrand = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (nativeAdBrand == null) {
                break missingId;

            }
            id = R.id.native_ad_ll;

            @Nullable
            LinearLayout nativeAdLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

            if (nativeAdLl == null) {
                break missingId;

            }
            id = R.id.native_ad_name;

            @Nullable
            LinearLayout nativeAdName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

            if (nativeAdName == null) {
                break missingId;

            }

            // There is no lookup here, so this view can never be reported missing. A root that is
            // not a LinearLayout fails at this cast with a ClassCastException, not with the
            // missing-id message.
            @NonNull
            LinearLayout nativeLayout = (LinearLayout) rootView;
            id = R.id.permissions_content;

            @Nullable
            TextView permissionsContent = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (permissionsContent == null) {
                break missingId;

            }
            id = R.id.privacy_agreement;

            @Nullable
            TextView privacyAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (privacyAgreement == null) {
                break missingId;

            }
            id = R.id.re_layout;

            @Nullable
            RelativeLayout reLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);

            if (reLayout == null) {
                break missingId;

            }
            id = R.id.tt_ad_logo;

            @Nullable
            TextView ttAdLogo = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (ttAdLogo == null) {
                break missingId;

            }
            id = R.id.tv_listitem_ad_source;

            @Nullable
            TextView tvListitemAdSource = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvListitemAdSource == null) {
                break missingId;

            }
            id = R.id.tv_listitem_ad_title;

            @Nullable
            TextView tvListitemAdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvListitemAdTitle == null) {
                break missingId;

            }
            id = R.id.version_name;

            @Nullable
            TextView versionName = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (versionName == null) {
                break missingId;

            }

            // Reached only when all fifteen lookups above succeeded, so every argument is
            // non-null.
            return new ScDySmallImgRenderAdsItemViewBinding((LinearLayout) rootView, appInfo,
                    appName, btnListitemCreative, ivListitemDislike, ivListitemIcon, nativeAdBrand,
                    nativeAdLl, nativeAdName, nativeLayout, permissionsContent, privacyAgreement, reLayout,
                    ttAdLogo, tvListitemAdSource, tvListitemAdTitle, versionName);
        }
        // getResourceName returns the full package:type/entry form, which ends in id/app_name for
        // the example above. It throws Resources.NotFoundException if id has no resource entry.
        @NonNull
        String missingId = rootView.getResources().getResourceName(id);
        // Ends bind with no partial binding returned, so callers never hold an instance with some
        // views unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
