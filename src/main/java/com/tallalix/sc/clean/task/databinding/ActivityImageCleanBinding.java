/*
 * Wraps the image-clean layout, whose root is a LinearLayout, and holds references to two rows,
 * each with a ConstraintLayout container, a "more" ImageView and a size TextView. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, and then
 * delegate to bind. bind resolves the six required children in a fixed order and either builds the
 * binding or throws an exception naming the first absent id.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallalix.sc.clean.task.R;

public final class ActivityImageCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allimageSize;

  @NonNull
  public final ConstraintLayout clAllimage;

  @NonNull
  public final ConstraintLayout clSameimage;

  @NonNull
  public final ImageView imAllimageMore;

  @NonNull
  public final ImageView imSameimageMore;

  @NonNull
  public final TextView sameimageSize;

  private ActivityImageCleanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allimageSize, @NonNull ConstraintLayout clAllimage,
      @NonNull ConstraintLayout clSameimage, @NonNull ImageView imAllimageMore,
      @NonNull ImageView imSameimageMore, @NonNull TextView sameimageSize) {
    this.rootView = rootView;
    this.allimageSize = allimageSize;
    this.clAllimage = clAllimage;
    this.clSameimage = clSameimage;
    this.imAllimageMore = imAllimageMore;
    this.imSameimageMore = imSameimageMore;
    this.sameimageSize = sameimageSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned View is the layout root, which is what bind expects.
    // When attachToParent is true, the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_image_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCleanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in this order: allimage_size, cl_allimage, cl_sameimage, im_allimage_more,
    // im_sameimage_more, sameimage_size. If several views are absent, only the first in this order
    // is reported, because the first break leaves the block.
    missingId: {
      id = R.id.allimage_size;
      TextView allimageSize = ViewBindings.findChildViewById(rootView, id);
      if (allimageSize == null) {
        break missingId;
      }

      id = R.id.cl_allimage;
      ConstraintLayout clAllimage = ViewBindings.findChildViewById(rootView, id);
      if (clAllimage == null) {
        break missingId;
      }

      id = R.id.cl_sameimage;
      ConstraintLayout clSameimage = ViewBindings.findChildViewById(rootView, id);
      if (clSameimage == null) {
        break missingId;
      }

      id = R.id.im_allimage_more;
      ImageView imAllimageMore = ViewBindings.findChildViewById(rootView, id);
      if (imAllimageMore == null) {
        break missingId;
      }

      id = R.id.im_sameimage_more;
      ImageView imSameimageMore = ViewBindings.findChildViewById(rootView, id);
      if (imSameimageMore == null) {
        break missingId;
      }

      id = R.id.sameimage_size;
      TextView sameimageSize = ViewBindings.findChildViewById(rootView, id);
      if (sameimageSize == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. The cast assumes the root is a
      // LinearLayout.
      return new ActivityImageCleanBinding((LinearLayout) rootView, allimageSize, clAllimage,
          clSameimage, imAllimageMore, imSameimageMore, sameimageSize);
    }
    // id holds the last id attempted, which is the one that was not found. getResourceName turns
    // it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
