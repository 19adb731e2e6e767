/*
 * Fills the parent binding's four view fields from a layout with a ConstraintLayout root, which
 * mapBindings finds using an id-to-slot table, and then marks itself dirty. The binding has no
 * variables and observes no fields, so each rebind just resets the dirty flag.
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

public class LfActivityFlareBindingImpl extends LfActivityFlareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.more, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LfActivityFlareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LfActivityFlareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here parent order matches slot order 1 to 4, so each bindings[i] goes to the parameter
        // in the same position.
        super(bindingComponent, root, 0
               , (android.widget.ImageView) bindings[1]
               , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
               , (android.widget.ImageView) bindings[3]
               , (androidx.viewpager2.widget.ViewPager2) bindings[4]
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, since the local field count passed above is 0, so no
        // change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag. No view is written, because no variable or expression is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
