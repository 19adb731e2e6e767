/*
 * Concrete binding for activity_check_power: a root LinearLayout holding three included layouts,
 * driven by two variables. Setting powermodel or activity sets a dirty bit and requests a rebind.
 * executeBindings then reads the model's three LiveData integers (showprocess, processresult,
 * process), registers observers on them, uses each value as the visibility of one include's root,
 * and forwards both variables to all three includes. Six observer slots hold the three LiveData
 * (bits 0x1, 0x4, 0x10) and the three child bindings (0x2, 0x8, 0x20). Bits 0x40 and 0x80 mark the
 * variables and 0x100 marks full invalidation.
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
import com.android.ui.home.checkpower.CheckPowerActivity;
import com.android.ui.home.checkpower.PowerViewModel;

public class ActivityCheckPowerBindingImpl extends ActivityCheckPowerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0 and the includes at 1, 2 and 3 in the order startcheck,
        // checkresult, processed. All three are direct children of the root, index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"activity_check_power_startcheck", "activity_check_power_checkresult", "activity_check_power_processed"},
            new int[]{1, 2, 3},
                new int[]{com.android.battery.R.layout.activity_check_power_startcheck,
                        com.android.battery.R.layout.activity_check_power_checkresult,
                        com.android.battery.R.layout.activity_check_power_processed});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCheckPowerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCheckPowerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observer slots: the LiveData in 0, 2 and 4 and the child bindings in 1, 3 and 5,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (com.android.battery.databinding.ActivityCheckPowerCheckresultBinding) bindings[2]
            , (com.android.battery.databinding.ActivityCheckPowerProcessedBinding) bindings[3]
            , (com.android.battery.databinding.ActivityCheckPowerStartcheckBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.batLlCheckresult);
        setContainedBinding(this.batLlProcessed);
        setContainedBinding(this.batLlStartcheck);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is outside the flag mapping, but every mask tested in executeBindings
                // contains it, so a full invalidation recomputes all branches.
                mDirtyFlags = 0x100L;
        }
        batLlStartcheck.invalidateAll();
        batLlCheckresult.invalidateAll();
        batLlProcessed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (batLlStartcheck.hasPendingBindings()) {
            return true;
        }
        if (batLlCheckresult.hasPendingBindings()) {
            return true;
        }
        if (batLlProcessed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.powermodel and BR.activity are accepted; any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.powermodel == variableId) {
            setPowermodel((com.android.ui.home.checkpower.PowerViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.android.ui.home.checkpower.CheckPowerActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable CheckPowerActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x80 only selects forwarding the activity to the three includes, through mask
            // 0x180 in executeBindings.
            mDirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged informs anyone observing this binding's properties, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setPowermodel(@Nullable PowerViewModel Powermodel) {
        this.mPowermodel = Powermodel;
        synchronized(this) {
            // Bit 0x40 is contained in masks 0x141, 0x144, 0x150 and 0x140, so replacing the model
            // re-reads all three LiveData and re-sends the model to each include.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.powermodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        batLlStartcheck.setLifecycleOwner(lifecycleOwner);
        batLlCheckresult.setLifecycleOwner(lifecycleOwner);
        batLlProcessed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers must match the updateLiveDataRegistration calls (0, 2, 4) in
                // executeBindings, or the cast here receives the wrong kind of object.
                return onChangePowermodelShowprocess((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeBatLlProcessed((ActivityCheckPowerProcessedBinding) object, fieldId);
            case 2 :
                return onChangePowermodelProcessresult((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeBatLlCheckresult((ActivityCheckPowerCheckresultBinding) object, fieldId);
            case 4 :
                return onChangePowermodelProcess((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeBatLlStartcheck((ActivityCheckPowerStartcheckBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePowermodelShowprocess(androidx.lifecycle.MutableLiveData<java.lang.Integer> PowermodelShowprocess, int fieldId) {
        // A whole-object change sets 0x1 and returns true, which leads to a rebind in which the
        // showprocess branch re-reads the value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatLlProcessed(ActivityCheckPowerProcessedBinding BatLlProcessed, int fieldId) {
        // No mask in executeBindings tests 0x2, 0x8 or 0x20, so a child change only makes the
        // binding pending; the executeBindingsOn calls at the end then run that child.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePowermodelProcessresult(androidx.lifecycle.MutableLiveData<java.lang.Integer> PowermodelProcessresult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatLlCheckresult(ActivityCheckPowerCheckresultBinding BatLlCheckresult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePowermodelProcess(androidx.lifecycle.MutableLiveData<java.lang.Integer> PowermodelProcess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatLlStartcheck(ActivityCheckPowerStartcheckBinding BatLlStartcheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during the
            // update sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.ui.home.checkpower.PowerViewModel powermodel = mPowermodel;
        int powermodelShowprocessViewVisibility = 0;
        com.android.ui.home.checkpower.CheckPowerActivity activity = mActivity;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> powermodelShowprocess = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> powermodelProcessresult = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> powermodelProcess = null;
        java.lang.Integer powermodelShowprocessGetValue = null;
        java.lang.Integer powermodelProcessresultGetValue = null;
        java.lang.Integer powermodelProcessGetValue = null;
        int powermodelProcessresultViewVisibility = 0;
        int powermodelProcessViewVisibility = 0;

        // 0x141 means showprocess changed (0x1), the model was replaced (0x40) or everything was
        // invalidated (0x100). For example, a lone setPowermodel leaves 0x40, and 0x40 & 0x141 =
        // 0x40, which is non-zero, so the branch runs.
        if ((dirtyFlags & 0x141L) != 0) {


                if (powermodel != null) {
                    // read powermodel.showprocess
                    powermodelShowprocess = powermodel.showprocess;
                }
                // With a null model this passes null and removes any earlier observer in slot 0;
                // otherwise later values of the new LiveData come back through onFieldChange case
                // 0.
                updateLiveDataRegistration(0, powermodelShowprocess);


                if (powermodelShowprocess != null) {
                    // read powermodel.showprocess.getValue()
                    powermodelShowprocessGetValue = powermodelShowprocess.getValue();
                }


                // safeUnbox turns a null value into 0, which is View.VISIBLE. The integer is used
                // directly as a visibility constant, so it must be 0, 4 or 8 (VISIBLE, INVISIBLE,
                // GONE).
                powermodelShowprocessViewVisibility = ViewDataBinding.safeUnbox(powermodelShowprocessGetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {


                if (powermodel != null) {
                    // read powermodel.processresult
                    powermodelProcessresult = powermodel.processresult;
                }
                // Slot 2 observes processresult; its changes set 0x4, which this branch's mask
                // 0x144 contains.
                updateLiveDataRegistration(2, powermodelProcessresult);


                if (powermodelProcessresult != null) {
                    // read powermodel.processresult.getValue()
                    powermodelProcessresultGetValue = powermodelProcessresult.getValue();
                }


                powermodelProcessresultViewVisibility = ViewDataBinding.safeUnbox(powermodelProcessresultGetValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {


                if (powermodel != null) {
                    // read powermodel.process
                    powermodelProcess = powermodel.process;
                }
                // Slot 4 observes process; its changes set 0x10, which this branch's mask 0x150
                // contains.
                updateLiveDataRegistration(4, powermodelProcess);


                if (powermodelProcess != null) {
                    // read powermodel.process.getValue()
                    powermodelProcessGetValue = powermodelProcess.getValue();
                }


                powermodelProcessViewVisibility = ViewDataBinding.safeUnbox(powermodelProcessGetValue);
        }
        // 0x140 fires only when the model is replaced or on a full invalidation, not when a
        // LiveData value changes.
        if ((dirtyFlags & 0x140L) != 0) {

                this.batLlCheckresult.setPowermodel(powermodel);
                this.batLlProcessed.setPowermodel(powermodel);
                this.batLlStartcheck.setPowermodel(powermodel);
        }
        // 0x180 fires when the activity is set or on a full invalidation.
        if ((dirtyFlags & 0x180L) != 0) {

                this.batLlCheckresult.setActivity(activity);
                this.batLlProcessed.setActivity(activity);
                this.batLlStartcheck.setActivity(activity);
        }
        if ((dirtyFlags & 0x141L) != 0) {

                // showprocess controls the check result include, processresult the processed
                // include, and process the start check include.
                this.batLlCheckresult.getRoot().setVisibility(powermodelShowprocessViewVisibility);
        }
        if ((dirtyFlags & 0x144L) != 0) {

                this.batLlProcessed.getRoot().setVisibility(powermodelProcessresultViewVisibility);
        }
        if ((dirtyFlags & 0x150L) != 0) {

                this.batLlStartcheck.getRoot().setVisibility(powermodelProcessViewVisibility);
        }
        // The children run after their variables are set above, so they bind with the new model
        // and activity in the same pass.
        executeBindingsOn(batLlStartcheck);
        executeBindingsOn(batLlCheckresult);
        executeBindingsOn(batLlProcessed);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): powermodel.showprocess
        flag 1 (0x2L): batLlProcessed
        flag 2 (0x4L): powermodel.processresult
        flag 3 (0x8L): batLlCheckresult
        flag 4 (0x10L): powermodel.process
        flag 5 (0x20L): batLlStartcheck
        flag 6 (0x40L): powermodel
        flag 7 (0x80L): activity
    flag mapping end*/
}
