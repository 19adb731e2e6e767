/*
 * Data binding for a confirmation dialog layout with a title, a content text, and cancel and OK
 * buttons; it declares no variables. The public constructor maps the views into a five-slot array.
 * The private one passes cancel as the left button, OK as the right, and the root slot as the
 * ConstraintLayout. dirtyFlags records a pending rebind between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ddu.security.R;
import com.google.android.material.button.MaterialButton;

public final class ConfirmDialogBinding extends ButtonPairBaseBinding {

  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.title, 1);
    viewIds.put(com.ddu.security.R.id.content_text, 2);
    viewIds.put(com.ddu.security.R.id.btn_cancel, 3);
    viewIds.put(com.ddu.security.R.id.btn_ok, 4);
  }

  public long dirtyFlags = -1L;

  public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 and the four ids at 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
  }

  // Receives the views mapped once by the public constructor
  private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialButton) bindings[3], (MaterialButton) bindings[4], (ConstraintLayout) bindings[0]);
    TextView contentText = (TextView) bindings[2];
    TextView title = (TextView) bindings[1];
    // rootLayout is slot 0, the root found by mapBindings, so this clears the tag read during
    // mapping before setRootTag stores the binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  /**
   * Invalidates all binding expressions so they can be re-evaluated.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value, including the initial -1, means a rebind is pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int index, @Nullable Object value) {
    return true;
  }
}
