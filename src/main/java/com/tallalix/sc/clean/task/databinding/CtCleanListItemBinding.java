/*
 * Wraps one row of a clean list, whose root is a RelativeLayout holding an icon, a name, a hint, a
 * selection ImageView and an install TextView. Both inflate overloads inflate the row without
 * attaching, optionally add it to the parent, and call bind. bind looks up the five required
 * children in a fixed order and either returns a binding with direct references to them or throws
 * an exception naming the first missing id.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallalix.sc.clean.task.R;

public final class CtCleanListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ctAppHint;

  @NonNull
  public final TextView ctAppName;

  @NonNull
  public final ImageView ctIcon;

  @NonNull
  public final ImageView ctSelect;

  @NonNull
  public final TextView ctTvInstall;

  private CtCleanListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView ctAppHint,
      @NonNull TextView ctAppName, @NonNull ImageView ctIcon, @NonNull ImageView ctSelect,
      @NonNull TextView ctTvInstall) {
    this.rootView = rootView;
    this.ctAppHint = ctAppHint;
    this.ctAppName = ctAppName;
    this.ctIcon = ctIcon;
    this.ctSelect = ctSelect;
    this.ctTvInstall = ctTvInstall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtCleanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtCleanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false returns the row root itself, which bind needs. If attachToParent is
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.ct_clean_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtCleanListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order is ct_app_hint, ct_app_name, ct_icon, ct_select, ct_tv_install. The first
    // failed lookup breaks out with its id, so only that one is reported even when several are
    // absent.
    missingId: {
      id = R.id.ct_app_hint;
      TextView ctAppHint = ViewBindings.findChildViewById(rootView, id);
      if (ctAppHint == null) {
        break missingId;
      }

      id = R.id.ct_app_name;
      TextView ctAppName = ViewBindings.findChildViewById(rootView, id);
      if (ctAppName == null) {
        break missingId;
      }

      id = R.id.ct_icon;
      ImageView ctIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctIcon == null) {
        break missingId;
      }

      id = R.id.ct_select;
      ImageView ctSelect = ViewBindings.findChildViewById(rootView, id);
      if (ctSelect == null) {
        break missingId;
      }

      id = R.id.ct_tv_install;
      TextView ctTvInstall = ViewBindings.findChildViewById(rootView, id);
      if (ctTvInstall == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a RelativeLayout, or the
      // cast throws.
      return new CtCleanListItemBinding((RelativeLayout) rootView, ctAppHint, ctAppName, ctIcon,
          ctSelect, ctTvInstall);
    }
    // The resource name of the failed id goes into the exception message, for example the full
    // name of ct_select if that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
