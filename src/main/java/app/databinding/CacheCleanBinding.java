/*
 * Data binding for the cache cleaning screen, with no variables or expressions. The public
 * constructor maps the view tree into a 19-slot array using the id-to-slot table. The private
 * constructor passes slot 15 to FrameRootBaseBinding as its FrameLayout and casts the remaining
 * slots into locals. dirtyFlags tracks a pending rebind: invalidateAll sets it to 1 and schedules
 * a rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;

public final class CacheCleanBinding extends FrameRootBaseBinding {

  /**
   * Each id maps to one array slot. Slot 0 has no entry and holds the root view, which mapBindings
   * finds through its layout tag.
   */
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.ll_top_layout, 1);
    viewIds.put(R.id.ll_top_view, 2);
    viewIds.put(R.id.cont, 3);
    viewIds.put(R.id.cache_size, 4);
    viewIds.put(R.id.cache_unit, 5);
    viewIds.put(R.id.cache_result, 6);
    viewIds.put(com.bun.miitmdid.R.id.title, 7);
    viewIds.put(R.id.rv_type_entrance, 8);
    viewIds.put(R.id.n_scroll, 9);
    viewIds.put(R.id.ll_app_update, 10);
    viewIds.put(R.id.ct_network_detection_btn, 11);
    viewIds.put(R.id.ll_express_ads, 12);
    viewIds.put(R.id.ll_app_game_center, 13);
    viewIds.put(R.id.ct_clean_garbage_btn, 14);
    viewIds.put(R.id.llRenderAds, 15);
    viewIds.put(R.id.ll_render_ads, 16);
    viewIds.put(R.id.ll_app_uninstall, 17);
    viewIds.put(R.id.ct_uninstall_app_btn, 18);
  }

  public long dirtyFlags = -1L;

  public CacheCleanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots cover indexes 0 through 18, the highest being ct_uninstall_app_btn.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIds));
  }

  // Receives the views mapped once by the public constructor
  private CacheCleanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 15 comes from the llRenderAds id and must be a FrameLayout, while ll_render_ads at slot
    // 16 is cast to ConstraintLayout. Swapping the two slot numbers fails with ClassCastException.
    super(bindingComponent, root, (FrameLayout) bindings[15]);
    // Each cast below checks the view class at construction, so a layout change that alters a
    // view's type fails here rather than later.
    TextView cacheResult = (TextView) bindings[6];
    TextView cacheSize = (TextView) bindings[4];
    TextView cacheUnit = (TextView) bindings[5];
    ConstraintLayout cont = (ConstraintLayout) bindings[3];
    TextView cleanGarbageButton = (TextView) bindings[14];
    TextView networkDetectionButton = (TextView) bindings[11];
    TextView uninstallAppButton = (TextView) bindings[18];
    LinearLayout appGameCenterLayout = (LinearLayout) bindings[13];
    LinearLayout appUninstallLayout = (LinearLayout) bindings[17];
    LinearLayout appUpdateLayout = (LinearLayout) bindings[10];
    ConstraintLayout expressAdsLayout = (ConstraintLayout) bindings[12];
    ConstraintLayout renderAdsLayout = (ConstraintLayout) bindings[16];
    LinearLayout topLayout = (LinearLayout) bindings[1];
    LinearLayout topView = (LinearLayout) bindings[2];
    NestedScrollView scrollView = (NestedScrollView) bindings[9];
    RecyclerView typeEntranceList = (RecyclerView) bindings[8];
    TextView title = (TextView) bindings[7];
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
    return true;
  }
}
