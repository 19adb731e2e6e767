/*
 * Binds layout toolbar_layout. bind looks up seven children by id (a divider View, two ImageViews
 * and four TextViews) and stores them in final fields. The root must be a RelativeLayout and fills
 * two fields, rootView and layoutTitle, so getRoot() and layoutTitle return the same object. The
 * inflate methods build the tree and delegate to bind, which throws before construction if any
 * child is missing.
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

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  /**
   * Not a separate child: bind sets it to the root, so changes made through it affect the whole
   * bound tree.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textOneLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textTitle;

  private ToolbarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView textLeft,
      @NonNull TextView textOneLeft, @NonNull TextView textRight, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.layoutTitle = layoutTitle;
    this.textLeft = textLeft;
    this.textOneLeft = textOneLeft;
    this.textRight = textRight;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. Attaching is done separately below.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.divider;
      // No cast is applied, so only a missing divider can fail this step.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      // The root view itself is the title layout.
      RelativeLayout layoutTitle = (RelativeLayout) rootView;

      id = R.id.text_left;
      TextView textLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_one_left;
      TextView textOneLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOneLeft == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView textRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutTitle.
      return new ToolbarLayoutBinding(layoutTitle, divider, imgLeft, imgRight,
          layoutTitle, textLeft, textOneLeft, textRight, textTitle);
    }
    // Example: if text_right is absent, the lookups for divider, img_left, img_right, text_left
    // and text_one_left pass, id holds R.id.text_right at the break, and its resource name ends
    // the message. Because the root is cast before text_left is looked up, a root that is not a
    // RelativeLayout throws ClassCastException even if later children are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
