/*
 * Concrete binding for lf_fragment_flare_manager, whose root is a NestedScrollView. It finds the
 * layout's thirteen id-bearing views by id and hands them to the parent's fields. Construction
 * maps the views, resets and sets the root tag and marks the binding dirty. The binding has no
 * variables or observed fields, so executeBindings only resets the dirty flag and writes nothing
 * to the views.
 */
package com.tallalix.sc.flare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.sc.flare.R;

public class LfFragmentFlareManagerBindingImpl extends LfFragmentFlareManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Maps view ids to their index in the bindings array.
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text1, 1);
        sViewsWithIds.put(R.id.list_background, 2);
        sViewsWithIds.put(R.id.text2, 3);
        sViewsWithIds.put(R.id.permission_list, 4);
        sViewsWithIds.put(R.id.all_permission, 5);
        sViewsWithIds.put(R.id.blank_pass, 6);
        sViewsWithIds.put(R.id.blank_pass_icon, 7);
        sViewsWithIds.put(R.id.blank_pass_title, 8);
        sViewsWithIds.put(R.id.blank_pass_des, 9);
        sViewsWithIds.put(R.id.user_info_reset, 10);
        sViewsWithIds.put(R.id.reset_blank_pass_icon, 11);
        sViewsWithIds.put(R.id.reset_blank_pass_title, 12);
        // Thirteen ids take slots 1 to 13 and slot 0 is the root, which is why mapBindings below
        // is asked for 14 slots. Adding an id means raising that count too.
        sViewsWithIds.put(R.id.reset_blank_pass_des, 13);
    }

    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public LfFragmentFlareManagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes,
                sViewsWithIds));
    }

    private LfFragmentFlareManagerBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // Casts are matched by slot, not by position. allPermission, the first parameter, reads
        // bindings[5] because all_permission maps to 5. text1, the eleventh parameter, reads
        // bindings[1].
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the rebind request is made only once every field is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this write take turns with the reads in hasPendingBindings and the reset
        // in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Claims every variable as handled while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observed field exists, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is reset, because there are no view values to write.
            mDirtyFlags = 0;
        }
    }
}
