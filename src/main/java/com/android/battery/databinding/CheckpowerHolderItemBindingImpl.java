/*
 * Binds one PowerApp into a row of a checkbox, a name text and an icon. setPowerapp stores the
 * item and sets a dirty bit, and executeBindings copies the item's name, drawable and checked
 * state into the views. Because no field is observed, changing the PowerApp's fields does not
 * update the row until setPowerapp or invalidateAll is called again.
 */
package com.android.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.android.battery.BR;
import com.android.ui.entity.PowerApp;

public class CheckpowerHolderItemBindingImpl extends CheckpowerHolderItemBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts and no id-only views: all four views are found through their binding
    // tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bits: 0x1 powerapp, 0x2 full refresh; every bit is set until the constructor's invalidateAll
   * sets it to 2.
   */
  private long mDirtyFlags = -1L;

  public CheckpowerHolderItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots, 0 to 3, cast below to the views in the order the base constructor takes them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CheckpowerHolderItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // The views are held as fields now, so their binding tags are cleared.
    this.appCheckbox.setTag(null);
    this.appName.setTag(null);
    this.imApp.setTag(null);
    this.powerLl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 matches mask 0x3 in executeBindings, so the next pass rereads the item even if
      // setPowerapp was never called.
      mDirtyFlags = 2;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.powerapp == variableId) {
      setPowerapp((PowerApp) variable);
    }
    else {
      // Any id other than BR.powerapp returns false; a wrong value type throws at the cast.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPowerapp(@Nullable PowerApp Powerapp) {
    this.mPowerapp = Powerapp;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.powerapp);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change is ever reported back.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and clear in one locked step, so a setPowerapp during this pass sets a bit for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String powerappName = null;
    android.graphics.drawable.Drawable powerappDrawable = null;
    boolean powerappChecked = false;
    PowerApp powerapp = mPowerapp;

    // 0x3 is powerapp (0x1) or full refresh (0x2). With a null powerapp the name and drawable stay
    // null and checked stays false, so the row shows an empty name and an unchecked box.
    if ((dirtyFlags & 0x3L) != 0) {
      if (powerapp != null) {
        // read powerapp.name
        powerappName = powerapp.name;
        // read powerapp.drawable
        powerappDrawable = powerapp.drawable;
        // read powerapp.checked
        powerappChecked = powerapp.checked;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // only touch the checkbox when its state actually differs
      if (this.appCheckbox.isChecked() != powerappChecked) {
        this.appCheckbox.setChecked(powerappChecked);
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, powerappName);
      // A null drawable removes the icon's background.
      this.imApp.setBackground(powerappDrawable);
    }
  }
}
