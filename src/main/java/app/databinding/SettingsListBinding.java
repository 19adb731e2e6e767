/*
 * View binding for a LinearLayout with a TitleBar and eight SuperTextView rows. Callers pass the
 * views to the constructor, which stores them in final fields, and getRoot returns the
 * LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.sc.common.view.TitleBar;

import androidx.viewbinding.ViewBinding;

public final class SettingsListBinding implements ViewBinding {

  /**
   * The eight SuperTextView parameters are told apart only by position, itemOne through itemEight
   * after titleBar. Passing two rows in swapped order still compiles but wires the wrong fields.
   */
  public SettingsListBinding(@NonNull LinearLayout rootLayout, @NonNull TitleBar titleBar, @NonNull SuperTextView itemOne, @NonNull SuperTextView itemTwo, @NonNull SuperTextView itemThree, @NonNull SuperTextView itemFour, @NonNull SuperTextView itemFive, @NonNull SuperTextView itemSix, @NonNull SuperTextView itemSeven, @NonNull SuperTextView itemEight) {
    this.rootLayout = rootLayout;
    this.itemSeven = itemSeven;
    this.itemFive = itemFive;
    this.itemFour = itemFour;
    this.itemTwo = itemTwo;
    this.itemSix = itemSix;
    this.itemOne = itemOne;
    this.itemEight = itemEight;
    this.itemThree = itemThree;
    this.titleBar = titleBar;
  }

  @NonNull
  public final SuperTextView itemSeven;

  @NonNull
  public final SuperTextView itemFive;

  @NonNull
  public final SuperTextView itemFour;

  @NonNull
  public final SuperTextView itemTwo;

  @NonNull
  public final SuperTextView itemSix;

  @NonNull
  public final SuperTextView itemOne;

  @NonNull
  public final SuperTextView itemEight;

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the LinearLayout given first to the constructor.
    return rootLayout;
  }

  @NonNull
  public final SuperTextView itemThree;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout rootLayout;

}
