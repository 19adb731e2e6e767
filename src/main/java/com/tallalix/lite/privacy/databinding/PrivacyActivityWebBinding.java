/*
 * Wraps the web screen layout in typed fields so callers reach its views without repeated lookups.
 * Each inflate overload inflates the layout and hands the root to bind. bind resolves the required
 * children in a fixed order and either builds the binding or throws naming the first missing id.
 * The header child is bound through PrivacyMineHeaderBinding.bind, so its back button and title
 * are required too.
 */
package com.tallalix.lite.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallalix.lite.privacy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrivacyActivityWebBinding implements ViewBinding {
  /**
   * Same object as container; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Built from the child with id header, so its own back and title views are already resolved.
   */
  @NonNull
  public final PrivacyMineHeaderBinding header;

  @NonNull
  public final WebView web;

  @NonNull
  public final ImageView webLoadErrorIcon;

  @NonNull
  public final TextView webLoadErrorText;

  private PrivacyActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull PrivacyMineHeaderBinding header,
      @NonNull WebView web, @NonNull ImageView webLoadErrorIcon,
      @NonNull TextView webLoadErrorText) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.web = web;
    this.webLoadErrorIcon = webLoadErrorIcon;
    this.webLoadErrorText = webLoadErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so the inflater returns the layout's own root,
    // which bind needs, rather than the parent; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.privacy_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyActivityWebBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The root serves as container; findChildViewById searches only the root's descendants, so
      // the root is not looked up by id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Throws with that class's own message if the header lacks its back or title view.
      PrivacyMineHeaderBinding binding_header = PrivacyMineHeaderBinding.bind(header);

      id = R.id.web;
      WebView web = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = R.id.web_load_error_icon;
      ImageView webLoadErrorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (webLoadErrorIcon == null) {
        break missingId;
      }

      id = R.id.web_load_error_text;
      TextView webLoadErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (webLoadErrorText == null) {
        break missingId;
      }

      return new PrivacyActivityWebBinding((ConstraintLayout) rootView, container, binding_header,
          web, webLoadErrorIcon, webLoadErrorText);
    }
    // Reports the first failed id in lookup order: if both web and web_load_error_text are
    // missing, the message names only the web id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
