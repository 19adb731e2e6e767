/*
 * Concrete binding for album_item that maps the layout's root and ID-bearing views into the base
 * class fields. The layout has no variables or observable fields, so the dirty flag only records
 * whether a rebind is pending. Construction and invalidateAll set the flag, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package com.tallalix.privatealbum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tallalix.privatealbum.R;

public class AlbumItemBindingImpl extends AlbumItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view ID to its slot in the bindings array. Slot 0 is the root card, which is found
    // during mapping and is not listed in this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.album_icon, 1);
    sViewsWithIds.put(R.id.album_title, 2);
    sViewsWithIds.put(R.id.album_number, 3);
    sViewsWithIds.put(R.id.content_menu, 4);
  }

  /**
   * Starts with every bit set, so the binding already counts as dirty before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public AlbumItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the bindings array size: the root plus the four IDs in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AlbumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The arguments follow the super constructor's order, so albumNumber receives slot 3 and
    // albumTitle receives slot 2, matching the table above.
    super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        );
    // Clears the tag used to find the root during mapping. setRootTag then links the root view
    // back to this binding.
    this.albumCardview.setTag(null);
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
      // There is nothing to push into views, so executing only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
