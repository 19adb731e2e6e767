/*
 * Binds the gm_default_big_layout tree: a FrameLayout root and fifteen descendants, including
 * ConstraintLayout helpers (a Barrier and a Group) next to the text and image views of a large
 * native ad. The static inflate overloads build the tree and hand it to bind, which looks up every
 * child once, in a fixed order, and passes them all to the private constructor. The resulting
 * references are final and non-null. A layout without any of the ids makes bind throw
 * NullPointerException naming the first absent one, so a caller never gets a binding with empty
 * fields.
 */
package com.tallalix.libadsprovider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import com.tallalix.libadsprovider.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GmDefaultBigLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A ConstraintLayout Barrier takes its position from the views it references and has no
     * content of its own; it is bound like any other child.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final LinearLayout batDiyAds;

    @NonNull
    public final TextView btnListitemCreative;

    @NonNull
    public final ImageView ivListitemDislike;

    @NonNull
    public final ImageView ivListitemImage;

    @NonNull
    public final TextView nativeAdAppname;

    @NonNull
    public final TextView nativeAdBrand;

    /**
     * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
     * references, so one call shows or hides the whole set.
     */
    @NonNull
    public final Group nativeAdLl;

    @NonNull
    public final TextView nativeAdPermissions;

    @NonNull
    public final TextView nativeAdPrivacy;

    @NonNull
    public final TextView nativeAdTip;

    @NonNull
    public final TextView nativeAdVersion;

    @NonNull
    public final TextView tvListitemAdDesc;

    @NonNull
    public final TextView tvListitemAdSource;

    @NonNull
    public final ImageView view1;

    /**
     * Private: every binding goes through bind, which has checked each argument, so the non-null
     * annotations on the fields hold.
     */
    private GmDefaultBigLayoutBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
            @NonNull LinearLayout batDiyAds, @NonNull TextView btnListitemCreative,
            @NonNull ImageView ivListitemDislike, @NonNull ImageView ivListitemImage,
            @NonNull TextView nativeAdAppname, @NonNull TextView nativeAdBrand,
            @NonNull Group nativeAdLl, @NonNull TextView nativeAdPermissions,
            @NonNull TextView nativeAdPrivacy, @NonNull TextView nativeAdTip,
            @NonNull TextView nativeAdVersion, @NonNull TextView tvListitemAdDesc,
            @NonNull TextView tvListitemAdSource, @NonNull ImageView view1) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.batDiyAds = batDiyAds;
        this.btnListitemCreative = btnListitemCreative;
        this.ivListitemDislike = ivListitemDislike;
        this.ivListitemImage = ivListitemImage;
        this.nativeAdAppname = nativeAdAppname;
        this.nativeAdBrand = nativeAdBrand;
        this.nativeAdLl = nativeAdLl;
        this.nativeAdPermissions = nativeAdPermissions;
        this.nativeAdPrivacy = nativeAdPrivacy;
        this.nativeAdTip = nativeAdTip;
        this.nativeAdVersion = nativeAdVersion;
        this.tvListitemAdDesc = tvListitemAdDesc;
        this.tvListitemAdSource = tvListitemAdSource;
        this.view1 = view1;
    }

    /**
     * Returns the view originally passed to bind, typed as FrameLayout to satisfy ViewBinding with
     * a narrower return type.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root detached and without parent LayoutParams; the caller is responsible for
     * adding getRoot() to the hierarchy.
     */
    @NonNull
    public static GmDefaultBigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GmDefaultBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value as the layout root rather than parent; a
        // non-null parent is still used for the root's LayoutParams.
        View root = inflater.inflate(R.layout.gm_default_big_layout, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is invoked on it
        // unguarded.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GmDefaultBigLayoutBinding bind(@NonNull View rootView) {
        // Each lookup first writes its id here, so a break leaves id at the first view not found.
        int id;
        missingId: {
            // Checked first: if the barrier is absent, nothing else is looked up and the error
            // names barrier even when other views are missing too.
            id = R.id.barrier;
            // A view found under this id but not of the cast class throws ClassCastException
            // instead of reaching the missing-id message.
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.bat_diy_ads;
            LinearLayout batDiyAds = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (batDiyAds == null) {
                break missingId;
            }

            id = R.id.btn_listitem_creative;
            TextView btnListitemCreative = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnListitemCreative == null) {
                break missingId;
            }

            id = R.id.iv_listitem_dislike;
            ImageView ivListitemDislike = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivListitemDislike == null) {
                break missingId;
            }

            id = R.id.iv_listitem_image;
            ImageView ivListitemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivListitemImage == null) {
                break missingId;
            }

            id = R.id.native_ad_appname;
            TextView nativeAdAppname = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdAppname == null) {
                break missingId;
            }

            id = R.id.native_ad_brand;
            TextView nativeAdBrand = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdBrand == null) {
                break missingId;
            }

            id = R.id.native_ad_ll;
            Group nativeAdLl = (Group) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLl == null) {
                break missingId;
            }

            id = R.id.native_ad_permissions;
            TextView nativeAdPermissions = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdPermissions == null) {
                break missingId;
            }

            id = R.id.native_ad_privacy;
            TextView nativeAdPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdPrivacy == null) {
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

            id = R.id.tv_listitem_ad_desc;
            TextView tvListitemAdDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvListitemAdDesc == null) {
                break missingId;
            }

            id = R.id.tv_listitem_ad_source;
            TextView tvListitemAdSource = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvListitemAdSource == null) {
                break missingId;
            }

            // Last check; passing it means all fifteen descendants exist with the expected ids.
            id = R.id.view1;
            ImageView view1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a FrameLayout; otherwise
            // ClassCastException is thrown here.
            return new GmDefaultBigLayoutBinding((FrameLayout) rootView, barrier, batDiyAds,
                    btnListitemCreative, ivListitemDislike, ivListitemImage, nativeAdAppname,
                    nativeAdBrand, nativeAdLl, nativeAdPermissions, nativeAdPrivacy, nativeAdTip,
                    nativeAdVersion, tvListitemAdDesc, tvListitemAdSource, view1);
        }
        // Example: if native_ad_privacy is the first absent id, id holds R.id.native_ad_privacy
        // and getResourceName gives its full package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
