/*
 * Wraps the video-clean layout, whose root is a LinearLayout, and exposes its delete button and
 * its video RecyclerView. The inflate overloads inflate the layout without attaching, optionally
 * add it to the parent, and pass the root to bind. bind resolves both children by id and returns
 * the binding, or throws an exception that names whichever id was missing first.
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

public final class ActivityVideoCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteVideo;

  @NonNull
  public final RecyclerView recyclerVideo;

  private ActivityVideoCleanBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDeleteVideo, @NonNull RecyclerView recyclerVideo) {
    this.rootView = rootView;
    this.btnDeleteVideo = btnDeleteVideo;
    this.recyclerVideo = recyclerVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; attaching happens afterwards
    // through addView. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCleanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // btn_delete_video is checked before recycler_video. A break carries the id of the failed
    // lookup to the throw below the block.
    missingId: {
      id = R.id.btn_delete_video;
      MaterialButton btnDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVideo == null) {
        break missingId;
      }

      id = R.id.recycler_video;
      RecyclerView recyclerVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideo == null) {
        break missingId;
      }

      // Built only when both views were found. The root must be a LinearLayout, or the cast fails.
      return new ActivityVideoCleanBinding((LinearLayout) rootView, btnDeleteVideo, recyclerVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
