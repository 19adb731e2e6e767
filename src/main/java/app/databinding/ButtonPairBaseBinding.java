/*
 * Base for data bindings whose layout has a left and a right MaterialButton under a
 * ConstraintLayout. The constructor stores the three views that a subclass pulls from its mapped
 * array.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPairBaseBinding extends ViewDataBinding {

  public ButtonPairBaseBinding(Object bindingComponent, View localRoot, MaterialButton leftButton, MaterialButton rightButton, ConstraintLayout rootLayout) {
    super(bindingComponent, localRoot, 0);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Zero, matching the local field count this class passes to its superclass.
   */
  public static final int noFlags = 0;

}
