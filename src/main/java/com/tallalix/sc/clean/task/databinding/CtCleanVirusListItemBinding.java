/*
 * Binds the views of the ct_clean_virus_list_item layout into one object. inflate expands the
 * layout and passes its root to bind. bind looks up five child views by id in a fixed order and
 * stores them in final fields through the private constructor. A missing id makes bind throw with
 * that id's resource name, so any binding it returns holds all five views.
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

import com.tallalix.sc.clean.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CtCleanVirusListItemBinding implements ViewBinding {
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

  private CtCleanVirusListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ctAppHint, @NonNull TextView ctAppName, @NonNull ImageView ctIcon,
      @NonNull ImageView ctSelect, @NonNull TextView ctTvInstall) {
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
  public static CtCleanVirusListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CtCleanVirusListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to
    // addView below because inflating with attach set to true would return the parent instead of
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.ct_clean_virus_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CtCleanVirusListItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block, which skips the return and leaves id at the
    // failed lookup. For example, if ct_app_hint and ct_app_name are found but ct_icon is not, id
    // holds R.id.ct_icon when the throw below runs.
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

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException after all five lookups have succeeded.
      return new CtCleanVirusListItemBinding((RelativeLayout) rootView, ctAppHint, ctAppName,
          ctIcon, ctSelect, ctTvInstall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
