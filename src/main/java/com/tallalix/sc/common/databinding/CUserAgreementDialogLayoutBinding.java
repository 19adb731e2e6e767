/*
 * Binds the c_user_agreement_dialog_layout tree, a LinearLayout root with two MaterialButtons, an
 * inner LinearLayout, two ImageViews and four TextViews, to typed final fields. Instances come
 * only from bind, which both inflate overloads call after inflating. bind resolves the nine ids in
 * a fixed order and either builds the binding or throws naming the first missing id.
 */
package com.tallalix.sc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.sc.common.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CUserAgreementDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton agree;

  /**
   * Held only as a LinearLayout; this binding has no fields for any views inside it.
   */
  @NonNull
  public final LinearLayout bottomCommon;

  /**
   * Shares the resource name cancel with the LinearLayout field in
   * CUserAgreementBottomCommonBinding; each bind searches under its own root, and here the view
   * must be a MaterialButton for the cast to succeed.
   */
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icIconBottom;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  private CUserAgreementDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton agree, @NonNull LinearLayout bottomCommon,
      @NonNull MaterialButton cancel, @NonNull TextView content, @NonNull ImageView icIconBottom,
      @NonNull ImageView icon, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3) {
    this.rootView = rootView;
    this.agree = agree;
    this.bottomCommon = bottomCommon;
    this.cancel = cancel;
    this.content = content;
    this.icIconBottom = icIconBottom;
    this.icon = icon;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CUserAgreementDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CUserAgreementDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params at this step; attaching happens on the next line
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.c_user_agreement_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CUserAgreementDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in the order agree, bottom_common, cancel, content, ic_icon_bottom, icon,
    // text1, text2, text3; id is reassigned before each, so a break leaves the failing one in it.
    missingId: {
      id = R.id.agree;
      MaterialButton agree = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.bottom_common;
      LinearLayout bottomCommon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomCommon == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ic_icon_bottom;
      ImageView icIconBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icIconBottom == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise the cast throws ClassCastException before any
      // field is set.
      return new CUserAgreementDialogLayoutBinding((LinearLayout) rootView, agree, bottomCommon,
          cancel, content, icIconBottom, icon, text1, text2, text3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
