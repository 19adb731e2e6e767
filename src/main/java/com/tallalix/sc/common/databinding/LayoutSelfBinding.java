/*
 * Binds the layout_self tree, a RelativeLayout root holding an ImageView, a FrameLayout and two
 * TextViews, to typed final fields. Both inflate overloads build the root and pass it to bind.
 * bind looks up the four ids in order and constructs the binding only when all are present;
 * otherwise it throws naming the first missing id.
 */
package com.tallalix.sc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.sc.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nativeAdClose;

  /**
   * Typed as a FrameLayout container; this binding exposes the container but holds no reference to
   * anything placed inside it.
   */
  @NonNull
  public final FrameLayout nativeAdContentImageArea;

  /**
   * nativeAdInstallBtn is typed as a TextView, not a Button, so only TextView methods are
   * available through this field.
   */
  @NonNull
  public final TextView nativeAdInstallBtn;

  @NonNull
  public final TextView nativeAdTitle;

  private LayoutSelfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView nativeAdClose,
      @NonNull FrameLayout nativeAdContentImageArea, @NonNull TextView nativeAdInstallBtn,
      @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.nativeAdClose = nativeAdClose;
    this.nativeAdContentImageArea = nativeAdContentImageArea;
    this.nativeAdInstallBtn = nativeAdInstallBtn;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; addView below attaches the root, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.native_ad_close;
      ImageView nativeAdClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdClose == null) {
        break missingId;
      }

      id = R.id.native_ad_content_image_area;
      FrameLayout nativeAdContentImageArea = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContentImageArea == null) {
        break missingId;
      }

      id = R.id.native_ad_install_btn;
      TextView nativeAdInstallBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdInstallBtn == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      return new LayoutSelfBinding((RelativeLayout) rootView, nativeAdClose,
          nativeAdContentImageArea, nativeAdInstallBtn, nativeAdTitle);
    }
    // id still holds the lookup that broke out; for example, native_ad_title is named if only that
    // view is missing, after three successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
