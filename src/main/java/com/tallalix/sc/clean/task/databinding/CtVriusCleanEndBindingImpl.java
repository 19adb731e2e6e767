/*
 * Concrete binding for ct_vrius_clean_end, with no variables or expressions. Its work is to locate
 * the layout's views once and hand them to the base class. A static table gives each view id a
 * slot. The public constructor has the library fill a ten-slot array from the tree, and the
 * private constructor casts those slots into the base fields. The dirty-flag methods keep the
 * library's rebind cycle running even though executeBindings has nothing to update.
 */
package com.tallalix.sc.clean.task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tallalix.sc.clean.task.R;

public class CtVriusCleanEndBindingImpl extends CtVriusCleanEndBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means nothing is pending, and any nonzero value makes hasPendingBindings return true.
     * It is read and written only while holding the lock on this.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Slot numbers must match the indices read in the private constructor. For example,
        // clean_rubbish_result goes to slot 4, and bindings[4] becomes cleanRubbishResult. Slot 0
        // is kept for the root.
        sViewsWithIds.put(R.id.ct_vrius_scanner_end_layout, 1);
        sViewsWithIds.put(R.id.ct_vrius_scanner_result_layout, 2);
        sViewsWithIds.put(R.id.ct_vrius_scanner_done, 3);
        sViewsWithIds.put(R.id.clean_rubbish_result, 4);
        sViewsWithIds.put(R.id.ct_network_detection_btn, 5);
        sViewsWithIds.put(R.id.ll_express_ads, 6);
        sViewsWithIds.put(R.id.ct_clean_garbage_btn, 7);
        sViewsWithIds.put(R.id.ll_render_ads, 8);
        sViewsWithIds.put(R.id.ct_uninstall_app_btn, 9);
    }

    public CtVriusCleanEndBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 10 slots are the root at index 0 plus the nine ids in the table. sIncludes is null,
        // so no included layouts are mapped.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flags marks the rebind as
            // done.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // This runs after the lock is released and asks the library to schedule a later
        // executeBindings.
        requestRebind();
    }

    private CtVriusCleanEndBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Zero local fields means no observables are registered, which matches onFieldChange
        // returning false.
        super(dataBindingComponent, view, 0, (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[9], (ImageView) bindings[3], (NestedScrollView) bindings[1], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[8]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // The root's tag is cleared once the views have been collected. setRootTag then stores
        // this binding on the view so it can be found from the view later.
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        // Replaces the -1 set above with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
