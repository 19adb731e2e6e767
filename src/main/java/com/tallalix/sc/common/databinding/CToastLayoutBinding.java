/*
 * Binds the c_toast_layout tree, a LinearLayout root holding one ImageView and one TextView, to
 * typed final fields. Both inflate overloads funnel into bind, which looks up the two children in
 * turn and builds the instance only when both exist.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ctCleantaskToastImg;

  @NonNull
  public final TextView ctCleantaskToastText;

  private CToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ctCleantaskToastImg,
      @NonNull TextView ctCleantaskToastText) {
    this.rootView = rootView;
    this.ctCleantaskToastImg = ctCleantaskToastImg;
    this.ctCleantaskToastText = ctCleantaskToastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; the view is added by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.c_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then text; a missing view breaks out of this block with id still
    // set to the one not found.
    missingId: {
      id = R.id.ct_cleantask_toast_img;
      ImageView ctCleantaskToastImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ctCleantaskToastImg == null) {
        break missingId;
      }

      id = R.id.ct_cleantask_toast_text;
      TextView ctCleantaskToastText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ctCleantaskToastText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new CToastLayoutBinding((LinearLayout) rootView, ctCleantaskToastImg,
          ctCleantaskToastText);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
