/*
 * Base for data bindings that expose one FrameLayout from their layout, supplied by a subclass.
 * The superclass tracks no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameRootBaseBinding extends ViewDataBinding {

  public FrameRootBaseBinding(Object bindingComponent, View localRoot, FrameLayout target) {
    super(bindingComponent, localRoot, 0);
    this.rootFrame = target;
  }

  @NonNull
  public final FrameLayout rootFrame;

}
