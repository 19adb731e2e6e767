/*
 * Wraps a layout whose root is a LinearLayout and holds direct references to its delete button and
 * its RecyclerView. Both inflate overloads inflate the layout unattached, optionally add it to the
 * parent, then pass the root to bind. bind looks up each required child by id and builds the
 * binding. If a child is absent, it throws an exception naming the first id it could not find.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallalix.sc.clean.task.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteImage;

  @NonNull
  public final RecyclerView imageRecycle;

  private ActivityGroupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDeleteImage, @NonNull RecyclerView imageRecycle) {
    this.rootView = rootView;
    this.btnDeleteImage = btnDeleteImage;
    this.imageRecycle = imageRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, and
    // attaching is done by addView afterwards. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw with id still holding the id of the missing view.
    // For example, if btn_delete_image exists but image_recycle does not, the message names
    // image_recycle.
    missingId: {
      id = R.id.btn_delete_image;
      MaterialButton btnDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteImage == null) {
        break missingId;
      }

      id = R.id.image_recycle;
      RecyclerView imageRecycle = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ActivityGroupBinding((LinearLayout) rootView, btnDeleteImage, imageRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
