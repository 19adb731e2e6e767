/*
 * Wraps the c_title_bar_layout view tree so callers reach its nine views through typed final
 * fields instead of repeated id lookups. The constructor is private, so every instance comes from
 * bind. Both inflate overloads produce a root view and hand it to bind, which resolves each child
 * id in a fixed order and passes the results to the constructor. The binding only holds
 * references; it keeps no other state and changes no view.
 */
package com.tallalix.sc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.sc.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CTitleBarLayoutBinding implements ViewBinding {
  /**
   * Held separately from cTitleBarRl even though bind stores the same RelativeLayout object in
   * both, so getRoot() and cTitleBarRl return one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cTitleBarCenterTitle;

  @NonNull
  public final ImageView cTitleBarLeftIcon;

  @NonNull
  public final TextView cTitleBarLeftTitle;

  @NonNull
  public final LinearLayout cTitleBarLlCenter;

  @NonNull
  public final LinearLayout cTitleBarLlLeft;

  @NonNull
  public final LinearLayout cTitleBarLlRight;

  @NonNull
  public final ImageView cTitleBarRightIcon;

  @NonNull
  public final TextView cTitleBarRightTitle;

  @NonNull
  public final RelativeLayout cTitleBarRl;

  private CTitleBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cTitleBarCenterTitle, @NonNull ImageView cTitleBarLeftIcon,
      @NonNull TextView cTitleBarLeftTitle, @NonNull LinearLayout cTitleBarLlCenter,
      @NonNull LinearLayout cTitleBarLlLeft, @NonNull LinearLayout cTitleBarLlRight,
      @NonNull ImageView cTitleBarRightIcon, @NonNull TextView cTitleBarRightTitle,
      @NonNull RelativeLayout cTitleBarRl) {
    this.rootView = rootView;
    this.cTitleBarCenterTitle = cTitleBarCenterTitle;
    this.cTitleBarLeftIcon = cTitleBarLeftIcon;
    this.cTitleBarLeftTitle = cTitleBarLeftTitle;
    this.cTitleBarLlCenter = cTitleBarLlCenter;
    this.cTitleBarLlLeft = cTitleBarLlLeft;
    this.cTitleBarLlRight = cTitleBarLlRight;
    this.cTitleBarRightIcon = cTitleBarRightIcon;
    this.cTitleBarRightTitle = cTitleBarRightTitle;
    this.cTitleBarRl = cTitleBarRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the result is
    // detached and the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent while leaving the adding to the next step; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.c_title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CTitleBarLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before every lookup, so after any break it
    // still holds the id that failed; for example, if c_title_bar_left_title is absent, the first
    // two lookups succeed, the third breaks, and the message names that id.
    int id;
    missingId: {
      id = R.id.c_title_bar_center_title;
      TextView cTitleBarCenterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cTitleBarCenterTitle == null) {
        break missingId;
      }

      id = R.id.c_title_bar_left_icon;
      ImageView cTitleBarLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cTitleBarLeftIcon == null) {
        break missingId;
      }

      id = R.id.c_title_bar_left_title;
      TextView cTitleBarLeftTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cTitleBarLeftTitle == null) {
        break missingId;
      }

      id = R.id.c_title_bar_ll_center;
      LinearLayout cTitleBarLlCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cTitleBarLlCenter == null) {
        break missingId;
      }

      id = R.id.c_title_bar_ll_left;
      LinearLayout cTitleBarLlLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cTitleBarLlLeft == null) {
        break missingId;
      }

      id = R.id.c_title_bar_ll_right;
      LinearLayout cTitleBarLlRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cTitleBarLlRight == null) {
        break missingId;
      }

      id = R.id.c_title_bar_right_icon;
      ImageView cTitleBarRightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cTitleBarRightIcon == null) {
        break missingId;
      }

      id = R.id.c_title_bar_right_title;
      TextView cTitleBarRightTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cTitleBarRightTitle == null) {
        break missingId;
      }

      // The root itself is exposed as cTitleBarRl; rootView must be a RelativeLayout or this cast
      // throws ClassCastException before the constructor runs.
      RelativeLayout cTitleBarRl = (RelativeLayout) rootView;

      return new CTitleBarLayoutBinding((RelativeLayout) rootView, cTitleBarCenterTitle,
          cTitleBarLeftIcon, cTitleBarLeftTitle, cTitleBarLlCenter, cTitleBarLlLeft,
          cTitleBarLlRight, cTitleBarRightIcon, cTitleBarRightTitle, cTitleBarRl);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
