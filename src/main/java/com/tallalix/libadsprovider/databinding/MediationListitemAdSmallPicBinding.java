/*
 * Gives typed access to the child views of a small-picture ad list item. inflate builds the
 * mediation_listitem_ad_small_pic layout and passes its root to bind. bind looks up seven required
 * children in a fixed order and binds the title and creative-button sub-layout through its own
 * binding class. Only then does it call the private constructor. The first child found missing
 * stops binding with a NullPointerException that names its resource ID, and the root must be a
 * FrameLayout.
 */
package com.tallalix.libadsprovider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallalix.libadsprovider.R;

import androidx.viewbinding.ViewBindings;

public final class MediationListitemAdSmallPicBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout adContentPanel;

    @NonNull
    public final MediationListitemAdTitleCreativeBtnLayoutBinding adTitleCreativeBtnLayout;

    @NonNull
    public final ImageView ivListitemDislike;

    @NonNull
    public final ImageView ivListitemIcon;

    @NonNull
    public final ImageView ivListitemImage;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvListitemAdDesc;

    @NonNull
    public final TextView tvListitemAdSource;

    private MediationListitemAdSmallPicBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout adContentPanel,
            @NonNull MediationListitemAdTitleCreativeBtnLayoutBinding adTitleCreativeBtnLayout,
            @NonNull ImageView ivListitemDislike, @NonNull ImageView ivListitemIcon, @NonNull ImageView ivListitemImage,
            @NonNull TextView tvListitemAdDesc, @NonNull TextView tvListitemAdSource) {
        this.rootView = rootView;
        this.adContentPanel = adContentPanel;
        this.adTitleCreativeBtnLayout = adTitleCreativeBtnLayout;
        this.ivListitemDislike = ivListitemDislike;
        this.ivListitemIcon = ivListitemIcon;
        this.ivListitemImage = ivListitemImage;
        this.tvListitemAdDesc = tvListitemAdDesc;
        this.tvListitemAdSource = tvListitemAdSource;
    }

    @NonNull
    public static MediationListitemAdSmallPicBinding bind(@NonNull View view) {
        // i is overwritten before each lookup, so when one returns null, control falls through to
        // the throw with that ID; if iv_listitem_icon and tv_listitem_ad_desc are both missing,
        // the message ends in id/iv_listitem_icon because the icon is checked first.
        int i = R.id.ad_contentPanel;
        RelativeLayout contentPanel = (RelativeLayout) ViewBindings.findChildViewById(view, i);
        if (contentPanel != null) {
            i = R.id.ad_title_creative_btn_layout;
            View titleCreativeBtnView = ViewBindings.findChildViewById(view, i);
            if (titleCreativeBtnView != null) {
                // This call throws on its own if a view inside the title layout is missing, before
                // the dislike, icon and image lookups run.
                MediationListitemAdTitleCreativeBtnLayoutBinding titleCreativeBtnBinding = MediationListitemAdTitleCreativeBtnLayoutBinding.bind(titleCreativeBtnView);
                i = R.id.iv_listitem_dislike;
                ImageView dislikeView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (dislikeView != null) {
                    i = R.id.iv_listitem_icon;
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (iconView != null) {
                        i = R.id.iv_listitem_image;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = R.id.tv_listitem_ad_desc;
                            TextView adDescView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (adDescView != null) {
                                i = R.id.tv_listitem_ad_source;
                                TextView adSourceView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (adSourceView != null) {
                                    // The root cast happens only after every lookup succeeds, so a
                                    // root that is not a FrameLayout fails here with
                                    // ClassCastException and not with a missing-view error.
                                    return new MediationListitemAdSmallPicBinding((FrameLayout) view, contentPanel, titleCreativeBtnBinding,
                                            dislikeView, iconView, imageView, adDescView, adSourceView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its package:type/entry form, so the message
        // names the child and not a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MediationListitemAdSmallPicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MediationListitemAdSmallPicBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the root's layout parameters can be resolved against it;
        // with attachToRoot false, adding the view is left to the branch below.
        View inflate = layoutInflater.inflate(R.layout.mediation_listitem_ad_small_pic, viewGroup, false);
        // When z is true, viewGroup must not be null, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
