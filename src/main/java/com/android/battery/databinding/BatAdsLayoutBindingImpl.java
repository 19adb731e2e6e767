/*
 * Locates the seventeen views of bat_ads_layout in one mapBindings pass and hands them to the
 * parent class. The layout has no variables or observed fields, so the binding lifecycle methods
 * do almost nothing. The only dirty state is the initial bit 0x1 set by invalidateAll.
 * executeBindings clears that bit without touching any view, and hasPendingBindings reports true
 * only until that first pass runs.
 */
package com.android.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;

public class BatAdsLayoutBindingImpl extends BatAdsLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets its own slot 1-16; slot 0 is the root, found by its binding tag, and the
    // constructor's casts read these same slots.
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

  private long mDirtyFlags = -1L;

  public BatAdsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the root's slot 0 plus the sixteen id slots registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private BatAdsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, so no LiveData or observable registrations are ever made.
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
    // batDiyAds is the root in slot 0; its binding tag is cleared once the lookup is done.
    this.batDiyAds.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag, marking that the initial pass has not run yet.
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
    // No variable is stored; the method returns true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no localFieldId matches and false is returned, which means a
    // change never requests a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the flags is the whole pass, so after the first pass hasPendingBindings returns
    // false.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
