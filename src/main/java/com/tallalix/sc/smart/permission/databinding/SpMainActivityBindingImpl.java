/*
 * Concrete binding for sp_main_activity with no layout variables, so it only finds views and
 * tracks a dirty flag. mapBindings fills a four-slot array in which slot 0 is the root
 * LinearLayout. Slots 1 to 3 come from sViewsWithIds and are handed to the base constructor as the
 * back, indicator and pager fields.
 */
package com.tallalix.sc.smart.permission.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tallalix.sc.smart.permission.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SpMainActivityBindingImpl extends SpMainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so a new binding reports pending bindings until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public SpMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. sIncludes is null because the
        // layout includes no other layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.magic_indicator, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables to push into views, running the bindings only clears the dirty
            // flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty again, and requestRebind then schedules executeBindings.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    private SpMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1], (MagicIndicator)bindings[2], (ViewPager2)bindings[3]);
        this.mboundView0 = (LinearLayout)bindings[0];
        // The root LinearLayout's tag is cleared, then setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled, since there are none to store.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }
}
