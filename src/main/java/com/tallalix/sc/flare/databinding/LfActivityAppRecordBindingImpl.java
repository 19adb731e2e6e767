/*
 * Fills the parent binding's view fields from an inflated layout with a ConstraintLayout root.
 * mapBindings gathers the root and nine id-tagged views, and the constructor passes them to the
 * parent's fields and marks the binding dirty. With no variables and no observed fields,
 * executeBindings only clears the dirty flag.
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

public class LfActivityAppRecordBindingImpl extends LfActivityAppRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.running, 4);
        sViewsWithIds.put(R.id.record, 5);
        sViewsWithIds.put(R.id.bottom_bar, 6);
        sViewsWithIds.put(R.id.btn_permission, 7);
        sViewsWithIds.put(R.id.btn_kill, 8);
        sViewsWithIds.put(R.id.btn_update, 9);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LfActivityAppRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LfActivityAppRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: bindings[8] is btnKill and bindings[7] is
        // btnPermission. Because both are MaterialButton, swapping these two casts would compile
        // and silently mix up the buttons.
        super(bindingComponent, root, 0
               , (android.widget.ImageView) bindings[1]
               , (android.widget.LinearLayout) bindings[6]
               , (com.google.android.material.button.MaterialButton) bindings[8]
               , (com.google.android.material.button.MaterialButton) bindings[7]
               , (com.google.android.material.button.MaterialButton) bindings[9]
               , (android.widget.ImageView) bindings[2]
               , (androidx.recyclerview.widget.RecyclerView) bindings[5]
               , (android.widget.TextView) bindings[4]
               , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears whatever tag the root carried from the layout before setRootTag attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, the single flag this binding uses, and requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means executeBindings has not run since
            // the last invalidation.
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
            mDirtyFlags = 0;
        }
    }
}
