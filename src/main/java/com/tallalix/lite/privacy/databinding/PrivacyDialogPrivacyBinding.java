/*
 * Wraps the privacy dialog layout in typed fields: a LinearLayout root holding an agree check box,
 * a permission list, a scroll view and five text views. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up all eight children by id in a fixed order and either
 * builds the binding or throws naming the first id not found. Use inflate for a new view tree and
 * bind for one already inflated.
 */
package com.tallalix.lite.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.lite.privacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrivacyDialogPrivacyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final RecyclerView rvPermissionInfos;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvTitle;

  private PrivacyDialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull RecyclerView rvPermissionInfos, @NonNull NestedScrollView sv,
      @NonNull TextView tvAgree, @NonNull TextView tvContent, @NonNull TextView tvDisagree,
      @NonNull TextView tvSecondTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.rvPermissionInfos = rvPermissionInfos;
    this.sv = sv;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root and the view is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the result is the layout's root, not the parent,
    // and attaches it here instead; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.privacy_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogPrivacyBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the child that was
    // missing.
    missingId: {
      id = R.id.cb_agree;
      // The cast assumes the view with this id is a CheckBox; a view of another type throws
      // ClassCastException instead of the message below.
      CheckBox cbAgree = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.rv_permission_infos;
      RecyclerView rvPermissionInfos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPermissionInfos == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PrivacyDialogPrivacyBinding((LinearLayout) rootView, cbAgree, rvPermissionInfos,
          sv, tvAgree, tvContent, tvDisagree, tvSecondTitle, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/name form for the message; for
    // example, a missing check box gives a name ending in id/cb_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
