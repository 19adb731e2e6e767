/*
 * Concrete binding for the owner saver-mode dialog layout: it finds the root LinearLayout, the
 * container with an included expand layout, and six views by id, then passes the dialog and view
 * model down to the included binding. Setters store a value, set a bit in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock and forwards only what
 * changed. The included binding is observed as local field 0, so its whole-binding invalidation
 * marks this one dirty.
 */
package com.android.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.android.battery.BR;
import com.android.battery.R;
import com.android.ui.dialog.SaverModelDialog;
import com.android.ui.dialog.SaverModelViewModel;

public class BatSavermodelOwnerDialogBindingImpl extends BatSavermodelOwnerDialogBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(9);
    // Slot 1, the container, includes bat_expand_owner_dlg; its binding goes in slot 2 of the
    // nine.
    sIncludes.setIncludes(1, new String[] {"bat_expand_owner_dlg"}, new int[] {2}, new int[] {R.layout.bat_expand_owner_dlg});
    // Views located by id, each stored at its slot index 3 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.usertop, 3);
    sViewsWithIds.put(R.id.close, 4);
    sViewsWithIds.put(R.id.usertitle, 5);
    sViewsWithIds.put(R.id.userbottom, 6);
    sViewsWithIds.put(R.id.cancel, 7);
    sViewsWithIds.put(R.id.ok, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bits: 0x1 included binding, 0x2 dlg, 0x4 viewmodel, 0x8 full refresh. It starts with every bit
   * set, and the constructor's invalidateAll narrows it to 8.
   */
  private long mDirtyFlags = -1L;

  public BatSavermodelOwnerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns a 9-element array indexed by the slot numbers above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private BatSavermodelOwnerDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the base constructor, so userbottom (slot 6) comes before
    // usertitle (slot 5).
    super(bindingComponent, root, 1
        , (com.android.battery.databinding.BatExpandOwnerDlgBinding) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
    // Makes the included binding local field 0, reported through onFieldChange.
    setContainedBinding(this.batExpandOwnerLl);
    // Clears the tags used to find the views, which are now held as fields.
    this.container.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned, not ORed: 8 matches both masks in executeBindings, so both variables are pushed
      // on the next pass.
      mDirtyFlags = 8;
    }
    batExpandOwnerLl.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Also pending while the included binding has unexecuted work.
    if (batExpandOwnerLl.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown variable ids return false; a value of the wrong type throws at the cast.
    boolean variableSet = true;
    if (BR.dlg == variableId) {
      setDlg((SaverModelDialog) variable);
    }
    else if (BR.viewmodel == variableId) {
      setViewmodel((SaverModelViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDlg(@Nullable SaverModelDialog Dlg) {
    this.mDlg = Dlg;
    synchronized(this) {
      // Example: from 0 this gives 0x2; 0x2 & 0xa is nonzero and 0x2 & 0xc is zero, so only dlg is
      // forwarded.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.dlg);
    super.requestRebind();
  }

  @Override
  public void setViewmodel(@Nullable SaverModelViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Bit 0x4 matches only mask 0xc, so only viewmodel is forwarded.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBatExpandOwnerLl((BatExpandOwnerDlgBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBatExpandOwnerLl(BatExpandOwnerDlgBinding BatExpandOwnerLl, int fieldId) {
    // Only BR._all marks bit 0x1; any other property id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included layout on the same lifecycle as this one.
    batExpandOwnerLl.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear together, so bits set by a setter during this pass survive for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SaverModelDialog dlg = mDlg;
    SaverModelViewModel viewmodel = mViewmodel;

    // Bit 0x2 or the full-refresh bit 0x8.
    if ((dirtyFlags & 0xaL) != 0) {
      batExpandOwnerLl.setDlg(dlg);
    }
    // Bit 0x4 or the full-refresh bit 0x8.
    if ((dirtyFlags & 0xcL) != 0) {
      batExpandOwnerLl.setViewmodel(viewmodel);
    }
    // Executes the included binding now, after it has received the new values.
    executeBindingsOn(batExpandOwnerLl);
  }
}
