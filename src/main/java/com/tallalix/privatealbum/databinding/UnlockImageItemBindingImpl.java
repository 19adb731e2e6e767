/*
 * Concrete binding for unlock_image_item that maps its root layout, photo and checkbox from the
 * inflated hierarchy. There are no variables, so a long dirty flag guarded by this object is the
 * only state. The constructor marks it dirty and requests a rebind, and executeBindings marks it
 * clean again.
 */
package com.tallalix.privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tallalix.privatealbum.R;

public class UnlockImageItemBindingImpl extends UnlockImageItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Assigns slots 1 and 2 to the photo and checkbox IDs. Slot 0 is taken by the root.
    sViewsWithIds.put(R.id.photo, 1);
    sViewsWithIds.put(R.id.checkbox, 2);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits are set initially, so the binding reports pending work from the moment it is created.
   */
  private long mDirtyFlags = -1L;

  public UnlockImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 3 entries: root, photo and checkbox.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private UnlockImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The checkbox comes first in the super constructor, hence slot 2 before slot 1.
    super(bindingComponent, root, 0, (android.widget.CheckBox) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's mapping tag. setRootTag then associates the view with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, executing only clears the dirty flag.
      mDirtyFlags = 0;
    }
  }
}
