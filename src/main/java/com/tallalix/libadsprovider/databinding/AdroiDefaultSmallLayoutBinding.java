/*
 * Wraps the small ad list-item layout. inflate builds the tree from
 * R.layout.adroi_default_small_layout, and bind finds seven required child views and passes them,
 * with the FrameLayout root, to the private constructor. Callers then use the widgets through
 * final public fields, so no further lookups are needed after one successful bind. A missing child
 * makes bind throw instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;

import com.tallalix.libadsprovider.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is set once by the constructor and never reassigned. The only way to get an
 * instance is through inflate or bind.
 */
public final class AdroiDefaultSmallLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnListitemCreative;

  @NonNull
  public final ImageView ivListitemDislike;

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

  private AdroiDefaultSmallLayoutBinding(@NonNull FrameLayout rootView,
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
  public static AdroiDefaultSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no layout params from a container.
    // Use the three-argument form when the parent's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdroiDefaultSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent still supplies
    // layout params and the add happens explicitly below. If attachToParent is true and parent is
    // null, the call reaches parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.adroi_default_small_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already added to parent before bind checks it, so a layout that lacks a required
    // id throws after the add has happened.
    return bind(root);
  }

  @NonNull
  public static AdroiDefaultSmallLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure path can report the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the failed lookup. Only a full pass reaches the return.
    missingId: {
      id = R.id.btn_listitem_creative;
      // The cast is unchecked, so a child with this id but a different view type throws
      // ClassCastException rather than the NullPointerException below.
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

      // The root is cast only here, after every lookup. A root that is not a FrameLayout passes
      // all seven lookups and then fails with ClassCastException.
      return new AdroiDefaultSmallLayoutBinding((FrameLayout) rootView, btnListitemCreative,
          ivListitemDislike, ivListitemIcon, ivListitemImage, reLayout, tvListitemAdSource,
          tvListitemAdTitle);
    }
    // getResourceName returns the package:type/entry form. For example, if iv_listitem_icon and
    // re_layout are both absent, the walk stops at iv_listitem_icon because it is checked first,
    // so the message ends in id/iv_listitem_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
