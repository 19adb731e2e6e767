/*
 * Binds a dialog layout whose root LinearLayout holds a container with an included expand layout
 * plus six id-found views, and passes the dialog and view model it is given down to the included
 * binding. The setters only store the value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and pushes only the changed values into the included
 * binding, then runs it. The included binding is observed as local field 0, so when it is
 * invalidated as a whole this binding is marked dirty too.
 */
package com.android.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BatSavermodelOtherDialogBindingImpl extends BatSavermodelOtherDialogBinding {

    /**
     * Nine binding slots in all: slot 1 (the container) holds the included bat_expand_other_dlg
     * layout, whose binding is stored in slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"bat_expand_other_dlg"},
            new int[] {2},
            new int[] {com.android.battery.R.layout.bat_expand_other_dlg});
        // Views found by id rather than by binding tag, each mapped to its slot index 3 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.android.battery.R.id.usertop, 3);
        sViewsWithIds.put(com.android.battery.R.id.close, 4);
        sViewsWithIds.put(com.android.battery.R.id.otherusertitle, 5);
        sViewsWithIds.put(com.android.battery.R.id.userbottom, 6);
        sViewsWithIds.put(com.android.battery.R.id.cancel, 7);
        sViewsWithIds.put(com.android.battery.R.id.ok, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BatSavermodelOtherDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-element array indexed by the slot numbers above, and the private
        // constructor casts each slot to the type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BatSavermodelOtherDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is the included binding
        // registered just below.
        super(bindingComponent, root, 1
            , (com.android.battery.databinding.BatExpandOtherDlgBinding) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Registers the included binding as local field 0, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.batExpandOtherLl);
        // The views are now held as fields, so the tags they were found by are cleared.
        this.container.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pushes both variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 matches both masks in executeBindings, so the
                // next pass pushes dlg and viewmodel whatever was set before.
                mDirtyFlags = 0x8L;
        }
        batExpandOtherLl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if the included binding has work of its own, even when this binding's bits
        // are all clear.
        if (batExpandOtherLl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare; a value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        if (com.android.battery.BR.dlg == variableId) {
            setDlg((com.android.ui.dialog.SaverModelOtherDialog) variable);
        }
        else if (com.android.battery.BR.viewmodel == variableId) {
            setViewmodel((com.android.ui.dialog.SaverModelOtherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDlg(@Nullable com.android.ui.dialog.SaverModelOtherDialog Dlg) {
        this.mDlg = Dlg;
        synchronized(this) {
            // Bit 0x2 marks dlg. Example: flags 0 become 0x2, which matches mask 0xa but not 0xc,
            // so only dlg is pushed on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.android.battery.BR.dlg);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.android.ui.dialog.SaverModelOtherViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.android.battery.BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBatExpandOtherLl((com.android.battery.databinding.BatExpandOtherDlgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBatExpandOtherLl(com.android.battery.databinding.BatExpandOtherDlgBinding BatExpandOtherLl, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1; a single-property change returns
        // false and leaves the flags alone.
        if (fieldId == com.android.battery.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes its data under the same lifecycle.
        batExpandOtherLl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter called while bindings run sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.ui.dialog.SaverModelOtherDialog dlg = mDlg;
        com.android.ui.dialog.SaverModelOtherViewModel viewmodel = mViewmodel;

        // 0xa is dlg (0x2) or full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            this.batExpandOtherLl.setDlg(dlg);
        }
        // 0xc is viewmodel (0x4) or full refresh (0x8); bit 0x1 alone pushes neither variable.
        if ((dirtyFlags & 0xcL) != 0) {

            this.batExpandOtherLl.setViewmodel(viewmodel);
        }
        // Runs the included binding's pending work in this same pass.
        executeBindingsOn(batExpandOtherLl);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): batExpandOtherLl
        flag 1 (0x2L): dlg
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
