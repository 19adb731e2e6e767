/*
 * View binding pairing a TitleBar with one SuperTextView under a LinearLayout root. The
 * constructor stores the three views, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.sc.common.view.TitleBar;

import androidx.viewbinding.ViewBinding;

public final class TitleBarSuperTextBinding implements ViewBinding {

  /**
   * Parameter order is the root, then the TitleBar, then the content item.
   */
  public TitleBarSuperTextBinding(@NonNull LinearLayout rootLayout, @NonNull TitleBar titleBar, @NonNull SuperTextView contentItem) {
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.contentItem = contentItem;
  }

  @NonNull
  public final SuperTextView contentItem;

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout rootLayout;

}
