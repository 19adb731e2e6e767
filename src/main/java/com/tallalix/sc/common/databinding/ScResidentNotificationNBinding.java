/*
 * Binds layout sc_resident_notification_n with the same eleven child ids and field types as
 * ScResidentNotificationBinding, but this layout's root must be a RelativeLayout. The inflate
 * methods inflate the layout and delegate to bind. bind resolves each child by id and only then
 * calls the private constructor, so an instance is never partly filled. Apart from these final
 * view references, no state is kept.
 */
package com.tallalix.sc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.sc.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScResidentNotificationNBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts it from its argument to a RelativeLayout, which throws
   * ClassCastException for any other root class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView scAppName;

  @NonNull
  public final LinearLayout scClean;

  @NonNull
  public final TextView scCleanText;

  @NonNull
  public final ImageView scIcon;

  @NonNull
  public final ImageView scNotificationSetting;

  @NonNull
  public final LinearLayout scOneOptimization;

  @NonNull
  public final TextView scOneOptimizationText;

  @NonNull
  public final LinearLayout scScanner;

  @NonNull
  public final TextView scScannerText;

  @NonNull
  public final LinearLayout scUninstall;

  @NonNull
  public final TextView scUninstallText;

  /**
   * Reachable only from bind, after every child has been checked non-null.
   */
  private ScResidentNotificationNBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView scAppName, @NonNull LinearLayout scClean, @NonNull TextView scCleanText,
      @NonNull ImageView scIcon, @NonNull ImageView scNotificationSetting,
      @NonNull LinearLayout scOneOptimization, @NonNull TextView scOneOptimizationText,
      @NonNull LinearLayout scScanner, @NonNull TextView scScannerText,
      @NonNull LinearLayout scUninstall, @NonNull TextView scUninstallText) {
    this.rootView = rootView;
    this.scAppName = scAppName;
    this.scClean = scClean;
    this.scCleanText = scCleanText;
    this.scIcon = scIcon;
    this.scNotificationSetting = scNotificationSetting;
    this.scOneOptimization = scOneOptimization;
    this.scOneOptimizationText = scOneOptimizationText;
    this.scScanner = scScanner;
    this.scScannerText = scScannerText;
    this.scUninstall = scUninstall;
    this.scUninstallText = scUninstallText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters declared on the root are not applied and the
   * tree stays unattached.
   */
  @NonNull
  public static ScResidentNotificationNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScResidentNotificationNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters. Attaching
    // happens below, after inflation.
    View root = inflater.inflate(R.layout.sc_resident_notification_n, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has these ids below its root. Each child is cast to the field's
   * type, so a view with the right id but another class throws ClassCastException.
   */
  @NonNull
  public static ScResidentNotificationNBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // break leaves this block early and lands on the throw, skipping the return. id keeps the last
    // id tried, which is the one that was not found.
    missingId: {
      id = R.id.sc_app_name;
      // The search covers the descendants of rootView but not rootView itself. A null result means
      // no descendant has the id.
      TextView scAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scAppName == null) {
        break missingId;
      }

      id = R.id.sc_clean;
      LinearLayout scClean = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scClean == null) {
        break missingId;
      }

      id = R.id.sc_clean_text;
      TextView scCleanText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scCleanText == null) {
        break missingId;
      }

      id = R.id.sc_icon;
      ImageView scIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scIcon == null) {
        break missingId;
      }

      id = R.id.sc_notification_setting;
      ImageView scNotificationSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scNotificationSetting == null) {
        break missingId;
      }

      id = R.id.sc_one_optimization;
      LinearLayout scOneOptimization = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scOneOptimization == null) {
        break missingId;
      }

      id = R.id.sc_one_optimization_text;
      TextView scOneOptimizationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scOneOptimizationText == null) {
        break missingId;
      }

      id = R.id.sc_scanner;
      LinearLayout scScanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scScanner == null) {
        break missingId;
      }

      id = R.id.sc_scanner_text;
      TextView scScannerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scScannerText == null) {
        break missingId;
      }

      id = R.id.sc_uninstall;
      LinearLayout scUninstall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scUninstall == null) {
        break missingId;
      }

      id = R.id.sc_uninstall_text;
      TextView scUninstallText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scUninstallText == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup, so a missing child is reported
      // before a wrong root class would be.
      return new ScResidentNotificationNBinding((RelativeLayout) rootView, scAppName, scClean,
          scCleanText, scIcon, scNotificationSetting, scOneOptimization, scOneOptimizationText,
          scScanner, scScannerText, scUninstall, scUninstallText);
    }
    // Example: if sc_scanner_text is missing, the eight lookups before it succeed, id equals
    // R.id.sc_scanner_text when the break runs, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
