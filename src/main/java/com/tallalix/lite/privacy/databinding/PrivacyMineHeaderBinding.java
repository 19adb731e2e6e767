/*
 * Wraps the header layout, a back image and a title text on a ConstraintLayout root, in typed
 * fields. The web screen binding builds it through bind on its included header view, while inflate
 * builds it from a fresh layout. bind requires both children and throws naming the first one
 * missing.
 */
package com.tallalix.lite.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallalix.lite.privacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrivacyMineHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Same object as the root: bind casts rootView rather than looking it up, since
   * findChildViewById searches only below the root.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitle;

  private PrivacyMineHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout header, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the header layout itself; addView below attaches
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.privacy_mine_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyMineHeaderBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Casts the root itself; a root of another type throws ClassCastException here, after back
      // has already been found.
      ConstraintLayout header = (ConstraintLayout) rootView;

      id = R.id.header_title;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new PrivacyMineHeaderBinding((ConstraintLayout) rootView, back, header, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
