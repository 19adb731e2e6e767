/*
 * Concrete binding for the check-power start layout. The constructor maps the view tree into an
 * array once, and a bitmask of dirty flags then tells executeBindings what to refresh. Setting the
 * PowerViewModel sets bit 0x2 and requests a rebind, while a change on the model's findCount
 * LiveData arrives through onFieldChange and sets bit 0x1. executeBindings copies and clears the
 * mask under the lock, re-registers local field 0 on the current findCount, and writes its value
 * into textView14. The activity variable is only stored and never touches the flags.
 */
package com.android.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.battery.BR;
import com.android.battery.R;

public class ActivityCheckPowerStartcheckBindingImpl extends ActivityCheckPowerStartcheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapping needs no include table.
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slot 0 is the root and slots 2 to 4 are
        // the id'd views, while textView14 has no entry here and fills slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView19, 2);
        sViewsWithIds.put(R.id.textView17, 3);
        sViewsWithIds.put(R.id.bat_svga_checkpower, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCheckPowerStartcheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCheckPowerStartcheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, only findCount at id 0.
        super(bindingComponent, root, 1
            , (com.opensource.svgaplayer.SVGAImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to find these views during mapping, then tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        this.textView14.setTag(null);
        setRootTag(root);
        // Sets the initial flags so the first executeBindings pass writes the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is a catch-all bit: 0x8 & 0xb = 0x8, so the text refreshes even when no
                // model has been set.
                mDirtyFlags = 0x8L;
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
        // Returns false for a variable id this layout does not declare, leaving state untouched.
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
    public void setActivity(@Nullable com.android.ui.home.checkpower.CheckPowerActivity Activity) {
        // Only stores the value; no flag is set and no rebind requested, since no expression here
        // reads the activity.
        this.mActivity = Activity;
    }

    @Override
    public void setPowermodel(@Nullable com.android.ui.home.checkpower.PowerViewModel Powermodel) {
        this.mPowermodel = Powermodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.powermodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 matches the slot passed to updateLiveDataRegistration in executeBindings.
                return onChangePowermodelFindCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePowermodelFindCount(androidx.lifecycle.MutableLiveData<java.lang.String> PowermodelFindCount, int fieldId) {
        // Only a whole-object change marks findCount dirty; any other property id returns false
        // and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String powermodelFindCountGet = null;
        com.android.ui.home.checkpower.PowerViewModel powermodel = mPowermodel;
        androidx.lifecycle.LiveData<java.lang.String> powermodelFindCount = null;

        // 0xb is 0x1 | 0x2 | 0x8; for example, after only setPowermodel the flags are 0x2, and 0x2
        // & 0xb = 0x2, so the block runs.
        if ((dirtyFlags & 0xbL) != 0) {
            if (powermodel != null) {
                // read powermodel.findCount
                powermodelFindCount = powermodel.findCount;
            }
            // Points local field 0 at the current findCount, which is null when the model is
            // absent, so later posts to that LiveData reach onFieldChange.
            updateLiveDataRegistration(0, powermodelFindCount);


            // A null model or null LiveData leaves the text value null.
            if (powermodelFindCount != null) {
                // read powermodel.findCount.getValue()
                powermodelFindCountGet = powermodelFindCount.getValue();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Writes the value, possibly null, into textView14.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, powermodelFindCountGet);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): powermodel.findCount
        flag 1 (0x2L): powermodel
        flag 3 (0x8L): null
    flag mapping end*/
}
