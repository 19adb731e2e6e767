/*
 * Binds the reset dialog card's views. The public constructor has mapBindings fill a 5-slot array,
 * and the private constructor casts each slot into the parent's fields; slot 0, the root, becomes
 * clUninstall itself, while slots 1 to 4 are the title, content text and two buttons. The dirty
 * flag is set by invalidateAll and cleared by executeBindings, and nothing is evaluated in
 * between.
 */
package com.tallalix.sc.flare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.sc.flare.R;
import com.google.android.material.button.MaterialButton;

public class ResetDlgCardBindingImpl extends ResetDlgCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Numbering starts at 1 because slot 0 holds the root, so the highest slot, 4 for
        // R.id.btn_ok, is one below the array size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content_text, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
    }

    /**
     * Remains -1 until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ResetDlgCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                5, sIncludes, sViewsWithIds));
    }

    private ResetDlgCardBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Slot 0 is passed as clUninstall, so the root layout is also a public field.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[3],
                (MaterialButton) bindings[4],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[1]);

        // Clears the root's tag before setRootTag attaches this binding to it.
        clUninstall.setTag(null);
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
            // Set before requestRebind so a pending pass is visible to hasPendingBindings.
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variableId is reported as accepted, though nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
