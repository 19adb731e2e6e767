/*
 * Data binding for a layout showing a memory size, a scanned app count and a clear time under a
 * ConstraintLayout root, with no variables. The public constructor maps the views into a four-slot
 * array. The private one gives slot 0 to the base class as rootLayout and casts slots 1 to 3 to
 * TextView. dirtyFlags marks pending rebinds.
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

public final class MemorySizeBinding extends ConstraintLayoutBaseBinding {

  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.memsize, 1);
    viewIds.put(R.id.scan_app_number, 2);
    viewIds.put(R.id.clear_time, 3);
  }

  public long dirtyFlags = -1L;

  public MemorySizeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 for the root, and 1 to 3 from viewIds. mapBindings leaves null any slot whose
    // id is not found.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
  }

  // Receives the views mapped once by the public constructor
  private MemorySizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0]);
    TextView clearTime = (TextView) bindings[3];
    TextView memsize = (TextView) bindings[1];
    TextView scanAppNumber = (TextView) bindings[2];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last so that the first scheduled rebind sees a fully built binding; it sets dirtyFlags
    // to 1.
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
