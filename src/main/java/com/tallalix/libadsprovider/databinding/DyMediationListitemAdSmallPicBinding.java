/*
 * Binds the small-picture ad item layout to typed fields. It is the same set as the large-picture
 * variant, minus the logo container and the description text. inflate creates the view and calls
 * bind, and bind can also be applied to a view inflated elsewhere. Seven lookups run in a fixed
 * order; the first miss throws a NullPointerException naming that id, and the holder exists only
 * when all seven succeed.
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

public final class DyMediationListitemAdSmallPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so a Button or any other TextView subclass with this id is accepted.
   */
  @NonNull
  public final TextView btnListitemCreative;

  @NonNull
  public final ImageView ivListitemDislike;

  @NonNull
  public final ImageView ivListitemIcon;

  /**
   * The layout must give iv_listitem_image an ImageView type; a mismatch makes bind throw a
   * ClassCastException at this assignment.
   */
  @NonNull
  public final ImageView ivListitemImage;

  @NonNull
  public final LinearLayout reLayout;

  @NonNull
  public final TextView tvListitemAdSource;

  @NonNull
  public final TextView tvListitemAdTitle;

  private DyMediationListitemAdSmallPicBinding(@NonNull FrameLayout rootView,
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
  public static DyMediationListitemAdSmallPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView is called on
   * it.
   */
  @NonNull
  public static DyMediationListitemAdSmallPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; the explicit addView below attaches the view, and
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.dy_mediation_listitem_ad_small_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyMediationListitemAdSmallPicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break exits here to the throw, carrying in id the view that was not found.
    missingId: {
      id = R.id.btn_listitem_creative;
      TextView btnListitemCreative = ViewBindings.findChildViewById(rootView, id);
      if (btnListitemCreative == null) {
        break missingId;
      }

      id = R.id.iv_listitem_dislike;
      ImageView ivListitemDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivListitemDislike == null) {
        break missingId;
      }

      id = R.id.iv_listitem_icon;
      ImageView ivListitemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivListitemIcon == null) {
        break missingId;
      }

      id = R.id.iv_listitem_image;
      ImageView ivListitemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivListitemImage == null) {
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

      // Reached only after all seven lookups succeed; the root is cast to FrameLayout here, so a
      // root of another type throws a ClassCastException at this point.
      return new DyMediationListitemAdSmallPicBinding((FrameLayout) rootView, btnListitemCreative,
          ivListitemDislike, ivListitemIcon, ivListitemImage, reLayout, tvListitemAdSource,
          tvListitemAdTitle);
    }
    // The numeric id is resolved to its resource name, for example one ending in id/re_layout, so
    // the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
