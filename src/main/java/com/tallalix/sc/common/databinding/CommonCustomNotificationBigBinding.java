/*
 * Binds the common_custom_notification_big tree, a RelativeLayout root holding two ImageViews and
 * two TextViews, to typed final fields. The two inflate overloads differ only in whether a parent
 * is supplied and whether the root is added to it. Both end in bind, which checks the four ids in
 * order and throws a NullPointerException naming the first one not found.
 */
package com.tallalix.sc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.sc.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonCustomNotificationBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * customIconBig and customImg are both ImageViews found by different ids, custom_icon_big and
   * custom_img; swapping those ids in the layout would not make bind fail, since the types still
   * match.
   */
  @NonNull
  public final ImageView customIconBig;

  @NonNull
  public final ImageView customImg;

  @NonNull
  public final TextView tvCustomContentBig;

  @NonNull
  public final TextView tvCustomTitleBig;

  private CommonCustomNotificationBigBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customIconBig, @NonNull ImageView customImg,
      @NonNull TextView tvCustomContentBig, @NonNull TextView tvCustomTitleBig) {
    this.rootView = rootView;
    this.customIconBig = customIconBig;
    this.customImg = customImg;
    this.tvCustomContentBig = tvCustomContentBig;
    this.tvCustomTitleBig = tvCustomTitleBig;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCustomNotificationBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomNotificationBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, lets the inflater give the root layout params; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.common_custom_notification_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCustomNotificationBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_icon_big;
      ImageView customIconBig = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (customIconBig == null) {
        break missingId;
      }

      id = R.id.custom_img;
      ImageView customImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (customImg == null) {
        break missingId;
      }

      id = R.id.tv_custom_content_big;
      TextView tvCustomContentBig = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomContentBig == null) {
        break missingId;
      }

      id = R.id.tv_custom_title_big;
      TextView tvCustomTitleBig = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTitleBig == null) {
        break missingId;
      }

      return new CommonCustomNotificationBigBinding((RelativeLayout) rootView, customIconBig,
          customImg, tvCustomContentBig, tvCustomTitleBig);
    }
    // Only a break reaches here, with id holding the failing lookup; for example, a missing
    // tv_custom_title_big, checked last, lets the first three lookups pass before this throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
