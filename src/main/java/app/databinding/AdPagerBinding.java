/*
 * Data binding for the ad pager layout, with no variables or expressions. The public constructor
 * maps the inflated view tree into an eleven-slot array, and the private constructor casts the
 * slots into the base class fields. dirtyFlags records whether a rebind is pending: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.anythink.nativead.api.ATNativeView;
import com.ddu.security.R;
import com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView;
import com.tallalix.sc.common.databinding.LayoutSelfBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class AdPagerBinding extends AdPagerBaseBinding {

  /**
   * Maps each layout view id to its slot in the bindings array. Slots 0 and 1 have no entry here;
   * mapBindings fills them through view tags, which the private constructor then clears.
   */
  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.native_selfrender_view, 2);
    viewIds.put(R.id.back, 3);
    viewIds.put(R.id.magic_indicator, 4);
    viewIds.put(R.id.ll_top_view, 5);
    viewIds.put(R.id.app_update, 6);
    viewIds.put(R.id.app_unintall, 7);
    viewIds.put(R.id.permission_manager, 8);
    viewIds.put(R.id.view_pager, 9);
    viewIds.put(R.id.ad_container, 10);
  }

  /**
   * Starts at -1, with all bits set, so the binding counts as pending until the constructor's
   * invalidateAll sets it to 1.
   */
  public long dirtyFlags = -1L;

  public AdPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 11 is one more than the highest slot, 10 (ad_container). Adding an id with a higher
    // slot needs a larger size.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
  }

  // Receives the views mapped once by the public constructor
  private AdPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the base constructor expects at that position. For example,
    // slot 3 (back) becomes imageBanner, and slot 1, filled by tag, becomes nativeView.
    super(bindingComponent, root, (TemplateView) bindings[10], (LinearLayout) bindings[7], (LinearLayout) bindings[6], (ImageView) bindings[3], (LinearLayout) bindings[5], (MagicIndicator) bindings[4], (ATNativeView) bindings[1], (LinearLayout) bindings[8], (ViewPager2) bindings[9]);
    Object nativeSelfrenderView = bindings[2];
    // mapBindings leaves a slot null when no view in the tree has that id, so the self-render
    // layout is bound only when it is present.
    if (nativeSelfrenderView != null) {
      LayoutSelfBinding.bind((View) nativeSelfrenderView);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    this.nativeView.setTag(null);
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
