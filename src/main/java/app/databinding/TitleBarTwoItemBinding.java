/*
 * View binding for a LinearLayout with two SuperTextView items and a TitleBar. The constructor
 * keeps the views passed in, and getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.sc.common.view.TitleBar;

import androidx.viewbinding.ViewBinding;

public final class TitleBarTwoItemBinding implements ViewBinding {

  /**
   * The two SuperTextView parameters are matched by position, first then second, and the TitleBar
   * comes last.
   */
  public TitleBarTwoItemBinding(@NonNull LinearLayout rootLayout, @NonNull SuperTextView firstItem, @NonNull SuperTextView secondItem, @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }

  @NonNull
  public final SuperTextView firstItem;

  @NonNull
  public final SuperTextView secondItem;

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
