/*
 * Gives typed access to the views of one inflated gm_clear_notice_layout tree: a FrameLayout root
 * and seven descendants used by an ad list item. An instance is made only by bind, either called
 * directly on an existing view or reached through inflate, which builds the tree first. Every
 * public field is final and non-null, because bind throws with the missing id's resource name
 * instead of building a partial binding.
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
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GmClearNoticeLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnListitemCreative;

    @NonNull
    public final ImageView ivListitemDislike;

    @NonNull
    public final ShapeableImageView ivListitemIcon;

    @NonNull
    public final ImageView ivListitemImage;

    @NonNull
    public final LinearLayout reLayout;

    @NonNull
    public final TextView tvListitemAdSource;

    @NonNull
    public final TextView tvListitemAdTitle;

    private GmClearNoticeLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnListitemCreative, @NonNull ImageView ivListitemDislike,
            @NonNull ShapeableImageView ivListitemIcon, @NonNull ImageView ivListitemImage,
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

    /**
     * With no parent, the root gets no parent-derived LayoutParams and stays detached, so the
     * caller must add getRoot() to a container.
     */
    @NonNull
    public static GmClearNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GmClearNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself and not parent,
        // while a given parent still supplies the root's LayoutParams; attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.gm_clear_notice_layout, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GmClearNoticeLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it holds the id that was not found.
        // Example: if iv_listitem_icon is absent, the first two lookups pass, id stays
        // R.id.iv_listitem_icon and the message names that resource. Only the first missing id is
        // ever reported.
        int id;
        missingId: {
            id = R.id.btn_listitem_creative;
            // findChildViewById searches below rootView; a view with this id but of another class
            // fails the cast with ClassCastException, not the missing-id path.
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
            ShapeableImageView ivListitemIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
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

            // Reached only after all seven lookups succeed; the cast assumes the layout's root
            // element is a FrameLayout.
            return new GmClearNoticeLayoutBinding((FrameLayout) rootView, btnListitemCreative,
                    ivListitemDislike, ivListitemIcon, ivListitemImage, reLayout, tvListitemAdSource,
                    tvListitemAdTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
