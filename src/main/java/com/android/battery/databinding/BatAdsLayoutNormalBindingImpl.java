/*
 * Concrete binding for bat_ads_layout_normal, with no variables and no observed fields. A static
 * table gives each view with an id a slot, mapBindings fills a 17-slot array from the root, and
 * the private constructor passes those slots to the parent in its parameter order. The dirty flag
 * only records whether the single initial bind is still pending.
 */
package com.android.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;

public class BatAdsLayoutNormalBindingImpl extends BatAdsLayoutNormalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 16 hold the views with ids, and slot 0 is left for the root, so mapBindings is
    // sized 17.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bat_img_ad_flg, 1);
    sViewsWithIds.put(R.id.bat_tv_ad_name, 2);
    sViewsWithIds.put(R.id.native_ad_tip, 3);
    sViewsWithIds.put(R.id.bat_tv_ads_close, 4);
    sViewsWithIds.put(R.id.native_ad_version, 5);
    sViewsWithIds.put(R.id.line1, 6);
    sViewsWithIds.put(R.id.line_view2, 7);
    sViewsWithIds.put(R.id.native_ad_permissions, 8);
    sViewsWithIds.put(R.id.native_ad_privacy, 9);
    sViewsWithIds.put(R.id.native_ad_ll, 10);
    sViewsWithIds.put(R.id.native_ad_appname, 11);
    sViewsWithIds.put(R.id.line3, 12);
    sViewsWithIds.put(R.id.native_ad_brand, 13);
    sViewsWithIds.put(R.id.native_ad_subtitle, 14);
    sViewsWithIds.put(R.id.barrier, 15);
    sViewsWithIds.put(R.id.native_install_btn, 16);
  }

  /**
   * Starts at -1 with all bits set, so hasPendingBindings is true even before invalidateAll runs;
   * any non-zero value counts as pending.
   */
  private long mDirtyFlags = -1L;
  public BatAdsLayoutNormalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private BatAdsLayoutNormalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count is 0 because no observable fields exist. Casts must match the table, for example
    // barrier is slot 15, nativeInstallBtn is slot 16 and batDiyAds is slot 0, the root.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[15]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.ixvirex.libbase.view.AlphaImageView) bindings[4]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[16]
        );
    // Clears the tag the layout put on the root, then setRootTag attaches this binding to it.
    this.batDiyAds.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id, ignores the value and returns true.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only clears the flag; no expressions exist, so no view changes.
        mDirtyFlags = 0;
    }
  }
}
