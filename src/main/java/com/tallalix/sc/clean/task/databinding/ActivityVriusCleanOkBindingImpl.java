/*
 * Supplies the concrete binding for the virus-clean result layout. A static table maps 9 view ids
 * to slots 1 to 9 of the array filled by mapBindings, and slot 0 is the root NestedScrollView. The
 * public constructor builds a 10-slot array, and the private constructor casts the slots into the
 * superclass fields. The root itself becomes ctVriusScannerEndLayout. A single dirty flag, guarded
 * by this object's lock, records whether a rebind is pending; executeBindings only clears it,
 * because the layout binds no expressions.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVriusCleanOkBindingImpl extends ActivityVriusCleanOkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index and must be unique and below the 10 slots requested from
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.ct_vrius_scanner_result_layout, 1);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.iv_clean_virus_logo, 2);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.tv_clean_virus_desc_info, 3);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.tv_clean_virus_result, 4);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.ct_network_detection_btn, 5);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.ad_container, 6);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.ct_clean_garbage_btn, 7);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.llRenderAds, 8);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.ct_uninstall_app_btn, 9);
    }

    public ActivityVriusCleanOkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is root slot 0 plus the nine mapped ids. The count has to grow if a view id is added
        // to the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVriusCleanOkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slot numbers. For example,
        // adContainer takes slot 6 and ctCleanGarbageBtn takes slot 7. Swapping two slots of
        // different view types causes a ClassCastException.
        super(bindingComponent, root, 0
            , (com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root is reached through this field because slot 0 was stored as
        // ctVriusScannerEndLayout. Its layout tag is cleared, and setRootTag then stores this
        // binding on the root.
        this.ctVriusScannerEndLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. requestRebind then arranges for
                // executeBindings to run.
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
        // The id and value are ignored, and every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the only work; afterwards, hasPendingBindings reports false until
        // the binding is invalidated again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
