/*
 * Concrete binding for ct_clear_done_activity with no variables and no observed fields. A static
 * table maps ten child ids to slots in the array that mapBindings fills, and slot 0 holds the root
 * LinearLayout. The private constructor casts each slot and passes it up in the parent's field
 * order. The dirty-flag methods track whether a rebind is pending, but since nothing is bound,
 * executeBindings only clears the flag.
 */
package com.tallalix.sc.clean.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tallalix.sc.clean.task.R;

public class CtClearDoneActivityBindingImpl extends CtClearDoneActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the bindings array; e.g. clean_rubbish_result maps to 3, so
        // bindings[3] becomes cleanRubbishResult, and changing a slot here needs the matching cast
        // below changed too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ct_clean_scanner_result_layout, 1);
        sViewsWithIds.put(R.id.ct_clean_scanner_done, 2);
        sViewsWithIds.put(R.id.clean_rubbish_result, 3);
        sViewsWithIds.put(R.id.ct_clean_weixin_btn, 4);
        sViewsWithIds.put(R.id.ll_express_ads, 5);
        sViewsWithIds.put(R.id.ct_clean_qq_btn, 6);
        sViewsWithIds.put(R.id.ll_render_ads, 7);
        sViewsWithIds.put(R.id.ct_clean_vrius_btn, 8);
        sViewsWithIds.put(R.id.fl_adplaceholder, 9);
        sViewsWithIds.put(R.id.ct_uninstall_app_btn, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CtClearDoneActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: index 0 for the root and 1 to 10 for the ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CtClearDoneActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 here is the local field count, which leaves no observed fields for onFieldChange
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one flag bit this binding uses, since it has no variables needing
                // other bits.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observed field exists, so no change ever requires a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to write to views, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
