/*
 * Data binding for a scan-and-clear screen under a ConstraintLayout root, declaring no variables.
 * It has a cache size and unit, scanning text and path, a result list and a stop button. The
 * public constructor maps ten slots; the private one passes slot 0 to ConstraintLayoutRootBinding
 * and casts slots 1 to 9 by type. dirtyFlags holds the pending-rebind state shared by
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;

public final class QqClearBinding extends ConstraintLayoutRootBinding {

  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // Slots follow this table, not the order of views in the layout. The private constructor's
    // casts must use the same numbers.
    viewIds.put(R.id.top_background, 1);
    viewIds.put(com.bun.miitmdid.R.id.top, 2);
    viewIds.put(R.id.cont, 3);
    viewIds.put(R.id.cache_size, 4);
    viewIds.put(R.id.cache_unit, 5);
    viewIds.put(R.id.scanning_text, 6);
    viewIds.put(R.id.scanning_path, 7);
    viewIds.put(R.id.rv_qq_clear_list, 8);
    viewIds.put(R.id.btn_stop, 9);
  }

  public long dirtyFlags = -1L;

  public QqClearBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: 0 for the root, plus btn_stop at 9, the highest.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
  }

  // Receives the views mapped once by the public constructor
  private QqClearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0]);
    // btn_stop must be a Button and the two top ids must be LinearLayouts, or the cast throws
    // ClassCastException.
    Button stopButton = (Button) bindings[9];
    TextView cacheSize = (TextView) bindings[4];
    TextView cacheUnit = (TextView) bindings[5];
    ConstraintLayout cont = (ConstraintLayout) bindings[3];
    RecyclerView clearList = (RecyclerView) bindings[8];
    TextView scanningPath = (TextView) bindings[7];
    TextView scanningText = (TextView) bindings[6];
    LinearLayout top = (LinearLayout) bindings[2];
    LinearLayout topBackground = (LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Only clears the flag, since there are no expressions to evaluate.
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
