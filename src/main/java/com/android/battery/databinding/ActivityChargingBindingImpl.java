/*
 * Concrete binding for activity_charging, whose root holds two included layouts and which declares
 * no variables of its own. The included bindings are observed in local field slots 0 (charging)
 * and 1 (charge plus), and a whole-object change in either sets dirty bit 0x1 or 0x2.
 * invalidateAll sets 0x4 and cascades to both children. executeBindings only clears the flags and
 * runs the children's pending bindings. The lifecycle owner set on this binding is passed down to
 * both includes.
 */
package com.android.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.android.battery.BR;

public class ActivityChargingBindingImpl extends ActivityChargingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root plus two includes. setIncludes at index 0 declares both included
        // layouts as children of the root and places them in slots 1 and 2, in the same order as
        // the names and layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"activity_battery_charge_plus", "activity_battery_charging"},
            new int[]{1, 2},
                new int[]{com.android.battery.R.layout.activity_battery_charge_plus,
                        com.android.battery.R.layout.activity_battery_charging});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChargingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The resulting array is [0] root ConstraintLayout, [1] charge plus binding, [2] charging
        // binding, which matches the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityChargingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots 0 and 1, which onFieldChange maps to the charging and
        // charge plus bindings.
        super(bindingComponent, root, 2
            , (com.android.battery.databinding.ActivityBatteryChargingBinding) bindings[2]
            , (com.android.battery.databinding.ActivityBatteryChargePlusBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each child to this binding as its container, so a rebind request from a child is
        // routed through this parent.
        setContainedBinding(this.batIncludeCharging);
        setContainedBinding(this.batIncludePlus);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies past the two child flags listed in the mapping and marks a full rebind
                // of this binding; the children are invalidated separately just below.
                mDirtyFlags = 0x4L;
        }
        batIncludePlus.invalidateAll();
        batIncludeCharging.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding's flags are set or if either include still has
            // unexecuted bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (batIncludePlus.hasPendingBindings()) {
            return true;
        }
        if (batIncludeCharging.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so any LiveData they observe follows the same
        // lifecycle as this screen.
        batIncludePlus.setLifecycleOwner(lifecycleOwner);
        batIncludeCharging.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the observed object: 0 is the charging include and 1 the charge
        // plus include; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBatIncludeCharging((ActivityBatteryChargingBinding) object, fieldId);
            case 1 :
                return onChangeBatIncludePlus((ActivityBatteryChargePlusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBatIncludeCharging(ActivityBatteryChargingBinding BatIncludeCharging, int fieldId) {
        // Only a whole-object change (BR._all) sets the flag and returns true; a change to a
        // specific property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatIncludePlus(ActivityBatteryChargePlusBinding BatIncludePlus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After the flags are cleared, executeBindingsOn runs the charge plus include first
            // and then the charging include.
            mDirtyFlags = 0;
        }
        executeBindingsOn(batIncludePlus);
        executeBindingsOn(batIncludeCharging);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): batIncludeCharging
        flag 1 (0x2L): batIncludePlus
    flag mapping end*/
}
