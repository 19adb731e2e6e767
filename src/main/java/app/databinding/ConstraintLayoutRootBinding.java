/*
 * Same shape as ConstraintLayoutBaseBinding: it keeps the ConstraintLayout a subclass supplies and
 * registers no observed local fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutRootBinding extends ViewDataBinding {

  public ConstraintLayoutRootBinding(Object bindingComponent, View localRoot, ConstraintLayout target) {
    super(bindingComponent, localRoot, 0);
    this.rootLayout = target;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

}
