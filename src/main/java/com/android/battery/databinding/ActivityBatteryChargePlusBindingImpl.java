/*
 * Concrete binding for the charge-plus layout: it locates the layout's views once, then runs a
 * rebind cycle that has nothing to evaluate, since the layout declares no variables. The public
 * constructor asks mapBindings to walk the view tree into an 8-slot array, using sViewsWithIds to
 * place each view that has a known id. The private constructor then casts each slot to its field
 * type. A single dirty-flag word records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.android.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;

public class ActivityBatteryChargePlusBindingImpl extends ActivityBatteryChargePlusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slot indexes in the bindings array. Slot 0 is left for the tagged root, so
        // ids start at 1, and the highest slot, 7, is why 8 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bat_tv_charge_status, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.bat_tv_charging_level, 3);
        sViewsWithIds.put(R.id.bat_tv_baifenbi, 4);
        sViewsWithIds.put(R.id.bat_tv_charging_status, 5);
        sViewsWithIds.put(R.id.bat_tv_charging_time, 6);
        sViewsWithIds.put(R.id.bat_svga_charging, 7);
    }

    public ActivityBatteryChargePlusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBatteryChargePlusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the marker tag that mapBindings used to find the root; setRootTag then attaches
        // this binding to root so a later bind on the same view finds it.
        this.batLlPlus.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings reports true until executeBindings
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending; one bit is enough because nothing finer is
                // tracked.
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
        // The layout has no variables, so nothing is stored and the id is never checked.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no field change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag: there are no binding expressions, so the views keep what the
            // layout gave them.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
