/*
 * Implements the search-screen binding, which has no expressions: it only finds its six views and
 * meets the binding contract. The setters store the activity and model without marking anything
 * dirty, and executeBindings merely clears the flags, so no view changes when either one is set.
 */
package com.android.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.battery.BR;
import com.android.battery.R;

public class ActivitySaverPowerSearchBindingImpl extends ActivitySaverPowerSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, located by its tag, so only slots 1 to 5 need ids; mapBindings is
        // given 6 for the array length.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout4, 1);
        sViewsWithIds.put(R.id.bat_svga_saver_power_h50, 2);
        sViewsWithIds.put(R.id.bat_svga_saver_power_h502, 3);
        sViewsWithIds.put(R.id.bat_svga_saver_power_main, 4);
        sViewsWithIds.put(R.id.bat_svga_saver_power_h70, 5);
    }

    public ActivitySaverPowerSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySaverPowerSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[2]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[3]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[5]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the binding tag on the root that mapBindings used to find slot 0.
        this.batLlSaverpower.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit ever set. It just keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x4L;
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
        // Same routing as the process binding: known BR ids go to the setters, and any other id
        // returns false.
        boolean variableSet = true;
        if (BR.saverpowermodel == variableId) {
            setSaverpowermodel((com.android.ui.home.saverpower.SaverPowerViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.android.ui.home.saverpower.SaverPowerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSaverpowermodel(@Nullable com.android.ui.home.saverpower.SaverPowerViewModel Saverpowermodel) {
        // Unlike the process binding, no dirty bit, notification or rebind follows, because
        // nothing in this layout reads the variable.
        this.mSaverpowermodel = Saverpowermodel;
    }
    @Override
    public void setActivity(@Nullable com.android.ui.home.saverpower.SaverPowerActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; clearing the flags is what lets hasPendingBindings return false
        // afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
