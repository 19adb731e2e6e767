/*
 * Data binding for the automatic virus clearing layout, with no variables. The public constructor
 * maps the view tree into a four-slot array, and the private one hands the list, the status
 * SuperTextView, the root and the component to the superclass. dirtyFlags records a pending
 * rebind: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.tallalix.sc.common.view.SuperTextView;

public final class AutoClearVirusBinding extends ShowFileAdapterOwner {

  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.virus_scan_status, 1);
    viewIds.put(R.id.scanning_text, 2);
    viewIds.put(R.id.rv_auto_clearvirus_list, 3);
  }

  public long dirtyFlags = -1L;

  public AutoClearVirusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, plus the three ids in viewIds at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
  }

  // Receives the views mapped once by the public constructor
  private AutoClearVirusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, (RecyclerView) bindings[3], (SuperTextView) bindings[1], bindingComponent);
    // The cast throws ClassCastException if the scanning_text view in the layout is not a
    // TextView.
    TextView scanningText = (TextView) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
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
    // Reports acceptance for any index and value without storing either, since the layout declares
    // no variables.
    return true;
  }
}
