/*
 * Concrete binding for lf_flare_permission_item. It finds the icon, title and right icon by id and
 * hands them to the parent's fields. It also keeps a dirty flag, but no view update depends on
 * that flag, because the binding has no variables. Construction maps the views, resets and sets
 * the root tag and marks the binding dirty. After that, executeBindings only clears the flag.
 */
package com.tallalix.sc.flare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.sc.flare.R;

public class LfFlarePermissionItemBindingImpl extends LfFlarePermissionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Maps view ids to their index in the bindings array.
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the bindings array holds the root view, so ids start at 1. Three ids plus the
        // root give the array size of 4 asked of mapBindings below.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.right_icon, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LfFlarePermissionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private LfFlarePermissionItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // The casts follow the id map, not the parameter order. rightIcon is the second parameter
        // but is read from bindings[3], because right_icon maps to 3. Changing the map without
        // changing these casts puts the wrong view in a field.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind request is made only once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending. Only executeBindings brings it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and ignores the value, since there is nothing to
        // bind.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor passes 0 observed fields, so no field change can mark the
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the same lock used by invalidateAll makes hasPendingBindings
            // return false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
}
