/*
 * Binds one layout with a ConstraintLayout root. The constructor has mapBindings collect the root
 * and eight id-tagged views into an array, passes them to the parent binding's fields, and then
 * marks the binding dirty. No variable or observable field is bound, so the later rebind only
 * clears the dirty flag and writes nothing to any view.
 */
package com.tallalix.sc.flare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.sc.flare.R;

public class LfActivityAllRecordBindingImpl extends LfActivityAllRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.day, 3);
        sViewsWithIds.put(R.id.select_type_hint, 4);
        sViewsWithIds.put(R.id.select_type, 5);
        sViewsWithIds.put(R.id.feedContainer, 6);
        sViewsWithIds.put(R.id.all_record, 7);
        sViewsWithIds.put(R.id.empty_list, 8);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so a binding counts as pending even before invalidateAll narrows
     * it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LfActivityAllRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the array for the root plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LfActivityAllRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so the RecyclerView
        // from slot 7 comes first. If the layout holds a view of another type, its cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
               , (androidx.recyclerview.widget.RecyclerView) bindings[7]
               , (android.widget.ImageView) bindings[1]
               , (android.widget.TextView) bindings[3]
               , (android.widget.TextView) bindings[8]
               , (android.widget.FrameLayout) bindings[6]
               , (android.widget.ImageView) bindings[2]
               , (android.widget.ImageView) bindings[5]
               , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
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
        // Accepts any variable id and reports it as set without storing the value.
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
            mDirtyFlags = 0;
        }
    }
}
