/*
 * Binds the gm_default_small_layout tree: a FrameLayout root plus seven descendants for a compact
 * ad item, with the same ids and field names as GmClearNoticeLayoutBinding. The only difference is
 * that the icon is a plain ImageView. inflate creates the views and calls bind; bind resolves
 * every id before the private constructor stores them. A missing id stops bind with an exception
 * naming it, so the public fields are never null.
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

import com.tallalix.libadsprovider.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GmDefaultSmallLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnListitemCreative;

    @NonNull
    public final ImageView ivListitemDislike;

    /**
     * Declared as ImageView, so any ImageView subclass in the layout under this id passes the
     * cast, unlike the ShapeableImageView field in GmClearNoticeLayoutBinding.
     */
    @NonNull
    public final ImageView ivListitemIcon;

    @NonNull
    public final ImageView ivListitemImage;

    @NonNull
    public final LinearLayout reLayout;

    @NonNull
    public final TextView tvListitemAdSource;

    @NonNull
    public final TextView tvListitemAdTitle;

    private GmDefaultSmallLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnListitemCreative, @NonNull ImageView ivListitemDislike,
            @NonNull ImageView ivListitemIcon, @NonNull ImageView ivListitemImage,
            @NonNull LinearLayout reLayout, @NonNull TextView tvListitemAdSource,
            @NonNull TextView tvListitemAdTitle) {
        this.rootView = rootView;
        this.btnListitemCreative = btnListitemCreative;
        this.ivListitemDislike = ivListitemDislike;
        this.ivListitemIcon = ivListitemIcon;
        this.ivListitemImage = ivListitemImage;
        this.reLayout = reLayout;
        this.tvListitemAdSource = tvListitemAdSource;
        this.tvListitemAdTitle = tvListitemAdTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GmDefaultSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with no parent: no parent LayoutParams and no
        // attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GmDefaultSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root; parent, when non-null, only
        // contributes LayoutParams here.
        View root = inflater.inflate(R.layout.gm_default_small_layout, parent, false);
        // A null parent with attachToParent true throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GmDefaultSmallLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break it names the first absent view.
        // Example: with re_layout missing, four lookups succeed, id stays R.id.re_layout and the
        // exception text uses its resource name.
        int id;
        missingId: {
            id = R.id.btn_listitem_creative;
            // A matching view of the wrong class fails this cast with ClassCastException rather
            // than the missing-id path.
            TextView btnListitemCreative = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnListitemCreative == null) {
                break missingId;
            }

            id = R.id.iv_listitem_dislike;
            ImageView ivListitemDislike = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivListitemDislike == null) {
                break missingId;
            }

            id = R.id.iv_listitem_icon;
            ImageView ivListitemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivListitemIcon == null) {
                break missingId;
            }

            id = R.id.iv_listitem_image;
            ImageView ivListitemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivListitemImage == null) {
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

            return new GmDefaultSmallLayoutBinding((FrameLayout) rootView, btnListitemCreative,
                    ivListitemDislike, ivListitemIcon, ivListitemImage, reLayout, tvListitemAdSource,
                    tvListitemAdTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
