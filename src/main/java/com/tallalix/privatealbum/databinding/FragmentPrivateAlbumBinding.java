/*
 * Inflates the private-album fragment layout, binding the RecyclerView of albums and the section
 * label text. The constraintLayout field is not a separate child but the root view itself, so it
 * and getRoot return the same object. A missing child makes bind throw a NullPointerException that
 * names the resource.
 */
package com.tallalix.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.privatealbum.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPrivateAlbumBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView sectionLabel;

  private FragmentPrivateAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView albumList, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.albumList = albumList;
    this.constraintLayout = constraintLayout;
    this.sectionLabel = sectionLabel;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_private_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateAlbumBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error while id still holds the
    // ID just searched for.
    missingId: {
      id = R.id.album_list;
      RecyclerView albumList = ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      // This field is taken from the root rather than looked up, and id is left unchanged because
      // no search can fail here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.section_label;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      return new FragmentPrivateAlbumBinding((ConstraintLayout) rootView, albumList,
          constraintLayout, sectionLabel);
    }
    // If album_list is missing the message names album_list. If only section_label is missing it
    // names section_label, because the lookups run in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
