/*
 * Typed binding for the activity_flare_notification layout, exposing its views as final fields: an
 * icon, title and count, a RecyclerView with open and close texts, a block of native ad image,
 * text, dislike and install views, and an express ad FrameLayout. The constructor only stores the
 * views it is handed, in alphabetical parameter order, and the concrete subclass finds them. All
 * inflate overloads reach ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads wrap an existing view.
 */
package com.tallalix.sc.flare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirex.libbase.view.AlphaImageView;
import com.tallalix.sc.flare.R;

public abstract class ActivityFlareNotificationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adsExpressLayout;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final ImageView appIcon;

  /**
   * A ConstraintLayout Barrier; it draws nothing and only positions sibling views by the edges of
   * the views it references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clFlareLayout;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView count;

  /**
   * The RecyclerView lets any adapter, such as BaseBindingAdapter, supply the rows of this list.
   */
  @NonNull
  public final RecyclerView lfAppRecy;

  /**
   * line1, line3 and lineView2 are typed only as View, so no widget-specific methods are available
   * on them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final View lineView2;

  @NonNull
  public final TextView nativeAdAppname;

  @NonNull
  public final TextView nativeAdBrand;

  @NonNull
  public final AlphaImageView nativeAdDislike;

  @NonNull
  public final ImageView nativeAdImage;

  /**
   * A ConstraintLayout Group, which changes the visibility of its referenced views together
   * instead of holding them as children.
   */
  @NonNull
  public final Group nativeAdLl;

  @NonNull
  public final TextView nativeAdPermissions;

  @NonNull
  public final TextView nativeAdPrivacy;

  @NonNull
  public final TextView nativeAdSubtitle;

  @NonNull
  public final TextView nativeAdTip;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final TextView nativeAdVersion;

  @NonNull
  public final TextView nativeInstallBtn;

  @NonNull
  public final TextView open;

  /**
   * Root of the layout; the subclass passes slot 0 of the mapped tree here.
   */
  @NonNull
  public final LinearLayout scFlareLayout;

  @NonNull
  public final TextView title;

  public ActivityFlareNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adsExpressLayout, LinearLayout adsLayout, ImageView appIcon,
      Barrier barrier, ConstraintLayout clFlareLayout, TextView close, TextView count,
      RecyclerView lfAppRecy, View line1, View line3, View lineView2, TextView nativeAdAppname,
      TextView nativeAdBrand, AlphaImageView nativeAdDislike, ImageView nativeAdImage,
      Group nativeAdLl, TextView nativeAdPermissions, TextView nativeAdPrivacy,
      TextView nativeAdSubtitle, TextView nativeAdTip, TextView nativeAdTitle,
      TextView nativeAdVersion, TextView nativeInstallBtn, TextView open,
      LinearLayout scFlareLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsExpressLayout = adsExpressLayout;
    this.adsLayout = adsLayout;
    this.appIcon = appIcon;
    this.barrier = barrier;
    this.clFlareLayout = clFlareLayout;
    this.close = close;
    this.count = count;
    this.lfAppRecy = lfAppRecy;
    this.line1 = line1;
    this.line3 = line3;
    this.lineView2 = lineView2;
    this.nativeAdAppname = nativeAdAppname;
    this.nativeAdBrand = nativeAdBrand;
    this.nativeAdDislike = nativeAdDislike;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdLl = nativeAdLl;
    this.nativeAdPermissions = nativeAdPermissions;
    this.nativeAdPrivacy = nativeAdPrivacy;
    this.nativeAdSubtitle = nativeAdSubtitle;
    this.nativeAdTip = nativeAdTip;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeAdVersion = nativeAdVersion;
    this.nativeInstallBtn = nativeInstallBtn;
    this.open = open;
    this.scFlareLayout = scFlareLayout;
    this.title = title;
  }

  /**
   * Convenience form with no parent and no component; the result is not attached anywhere.
   */
  @NonNull
  public static ActivityFlareNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityFlareNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFlareNotificationBinding>inflateInternal(inflater, R.layout.activity_flare_notification, null, false, component);
  }

  /**
   * Use when a parent is known so layout params resolve; attachToRoot controls whether the root is
   * added.
   */
  @NonNull
  public static ActivityFlareNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityFlareNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFlareNotificationBinding>inflateInternal(inflater, R.layout.activity_flare_notification, root, attachToRoot, component);
  }

  /**
   * Binds to a view already inflated from this layout.
   */
  public static ActivityFlareNotificationBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityFlareNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFlareNotificationBinding)bind(component, view, R.layout.activity_flare_notification);
  }
}
