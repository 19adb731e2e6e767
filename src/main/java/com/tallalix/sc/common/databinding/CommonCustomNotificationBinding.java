/*
 * Binds the common_custom_notification tree, a RelativeLayout root with one ImageView and two
 * TextViews, to typed final fields. It follows the same inflate-then-bind path as
 * CommonCustomNotificationBigBinding but checks three ids instead of four.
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

public final class CommonCustomNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customIcon;

  @NonNull
  public final TextView tvCustomContent;

  @NonNull
  public final TextView tvCustomTitle;

  private CommonCustomNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customIcon, @NonNull TextView tvCustomContent,
      @NonNull TextView tvCustomTitle) {
    this.rootView = rootView;
    this.customIcon = customIcon;
    this.tvCustomContent = tvCustomContent;
    this.tvCustomTitle = tvCustomTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCustomNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Checks custom_icon, then tv_custom_content, then tv_custom_title; id is overwritten before
    // each lookup, so a break carries the failing id to the message below.
    missingId: {
      id = R.id.custom_icon;
      ImageView customIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (customIcon == null) {
        break missingId;
      }

      id = R.id.tv_custom_content;
      TextView tvCustomContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomContent == null) {
        break missingId;
      }

      id = R.id.tv_custom_title;
      TextView tvCustomTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new CommonCustomNotificationBinding((RelativeLayout) rootView, customIcon,
          tvCustomContent, tvCustomTitle);
    }
    // getResourceName turns the numeric id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
