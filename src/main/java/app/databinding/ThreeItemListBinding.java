/*
 * View binding for a LinearLayout holding three SuperTextView rows and a TitleBar. The constructor
 * stores the views it is given, and getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.sc.common.view.TitleBar;

import androidx.viewbinding.ViewBinding;

public final class ThreeItemListBinding implements ViewBinding {

  /**
   * The three rows are matched by position, and the TitleBar comes last, unlike in
   * SettingsListBinding, where it comes second.
   */
  public ThreeItemListBinding(@NonNull LinearLayout rootLayout, @NonNull SuperTextView itemOne, @NonNull SuperTextView itemTwo, @NonNull SuperTextView itemThree, @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.itemThree = itemThree;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.titleBar = titleBar;
  }

  @NonNull
  public final SuperTextView itemThree;

  @NonNull
  public final SuperTextView itemOne;

  @NonNull
  public final SuperTextView itemTwo;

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
