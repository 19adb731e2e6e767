/*
 * Binds the reset screen's views. The public constructor has mapBindings fill a 6-slot array from
 * the root's view tree, with slot 0 the root ConstraintLayout and slots 1 to 5 the ids in
 * sViewsWithIds, and the private constructor casts those slots into the parent's fields. With no
 * variables or observed fields, the other methods only keep a dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package com.tallalix.sc.flare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.sc.flare.R;

public class LfResetActivityBindingImpl extends LfResetActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slot numbers must stay below the 6 passed to mapBindings; R.id.imageView2 lands in slot
        // 5, which becomes the parent's first argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_reset_item, 1);
        sViewsWithIds.put(R.id.reset_title, 2);
        sViewsWithIds.put(R.id.reset_des, 3);
        sViewsWithIds.put(R.id.reset_oaid, 4);
        sViewsWithIds.put(R.id.imageView2, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1; any nonzero value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public LfResetActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                6, sIncludes, sViewsWithIds));
    }

    private LfResetActivityBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Slot order differs from parameter order: slot 1, user_reset_item, is passed last.
        super(bindingComponent, root, 0,
                (ImageView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[1]);

        // Slot 0 is the root; its tag is cleared before setRootTag attaches this binding to it.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }

        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so the scheduled pass sees the dirty state.
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports any variableId as accepted.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
