/*
 * Implements the process-screen binding: it locates the layout's views, wires three click targets
 * to the SaverPowerActivity, and keeps one TextView showing the integer in the view model's
 * optimizeSuccess LiveData. Setters and LiveData change events set bits in mDirtyFlags and call
 * requestRebind. executeBindings later takes and clears those bits under the object lock and
 * redoes only the work whose bits were set. Clicks go through the callback OnClickListener objects
 * back into _internalCallbackOnClick with a source id, which then reads the current activity
 * field.
 */
package com.android.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.battery.BR;
import com.android.battery.R;

public class ActivitySaverPowerProcessBindingImpl extends ActivitySaverPowerProcessBinding implements com.android.battery.generated.callback.OnClickListener.Listener {

    /**
     * The included layout at native_selfrender_view is found by id like a plain view (slot 6) and
     * bound by hand in the constructor, so no include table is needed.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Indices 0 to 5 are absent because
        // those views are found by their binding tags, not by id: 0 is the root, 1 to 4 are the
        // success text and the three buttons, and 5 is nativeAdView. These are exactly the views
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.native_selfrender_view, 6);
        sViewsWithIds.put(R.id.bat_saverpower_scroll, 7);
        sViewsWithIds.put(R.id.bat_savepower_r_c, 8);
        sViewsWithIds.put(R.id.bat_ll_saverpower_provess_img, 9);
        sViewsWithIds.put(R.id.bat_im_result, 10);
        sViewsWithIds.put(R.id.bat_number_util_ge, 11);
        sViewsWithIds.put(R.id.bat_tv_checkresult_hit, 12);
        sViewsWithIds.put(R.id.constraintLayout, 13);
        sViewsWithIds.put(R.id.imageView4, 14);
        sViewsWithIds.put(R.id.textView13, 15);
        sViewsWithIds.put(R.id.textView15, 16);
        sViewsWithIds.put(R.id.bat_ll_ad1, 17);
        sViewsWithIds.put(R.id.bat_ll_usertime, 18);
        sViewsWithIds.put(R.id.bat_img_use_flg, 19);
        sViewsWithIds.put(R.id.bat_img_use_title, 20);
        sViewsWithIds.put(R.id.textView16, 21);
        sViewsWithIds.put(R.id.bat_ll_ad2, 22);
        sViewsWithIds.put(R.id.bat_ll_longidle, 23);
        sViewsWithIds.put(R.id.bat_img_longidle_flg, 24);
        sViewsWithIds.put(R.id.bat_img_longidle_title, 25);
        sViewsWithIds.put(R.id.bat_tv_longidle_hint, 26);
        sViewsWithIds.put(R.id.bat_ll_ad3, 27);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * The three listener objects are created once and reused on every rebind. The number each is
     * built with becomes the sourceId seen in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public ActivitySaverPowerProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the length of the bindings array, one slot for each index 0 to 27 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivitySaverPowerProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only saverpowermodel.optimizeSuccess,
        // tracked as local field 0. Each cast takes the view from the slot chosen in
        // sViewsWithIds, so the argument order must match the superclass constructor exactly.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView) bindings[17]
            , (com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView) bindings[22]
            , (com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.anythink.nativead.api.ATNativeView) bindings[5]
            , (bindings[6] != null) ? com.tallalix.sc.common.databinding.LayoutSelfBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the binding tags that mapBindings used to find these views, leaving their tags
        // free.
        this.batImgLongidleBtn.setTag(null);
        this.batImgOptimizeBtn.setTag(null);
        this.batImgUseBtn.setTag(null);
        this.batTvSavepowerSuccess.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.nativeAdView.setTag(null);
        // setRootTag attaches this binding to the root view, so a later lookup on that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback43 = new com.android.battery.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.android.battery.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.android.battery.generated.callback.OnClickListener(this, 1);
        // Sets only flag 3 and requests a rebind, so the first executeBindings both attaches the
        // click listeners and sets the success text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Flag 1 marks that the model object itself changed. This forces executeBindings to
        // re-read its optimizeSuccess LiveData and move the observer to the new instance.
        this.mSaverpowermodel = Saverpowermodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.saverpowermodel);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.android.ui.home.saverpower.SaverPowerActivity Activity) {
        // Flag 2 is set, but neither mask in executeBindings (0xb, 0x8) includes 0x4, so changing
        // the activity redraws nothing. The click handler reads mActivity at click time instead.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSaverpowermodelOptimizeSuccess((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSaverpowermodelOptimizeSuccess(androidx.lifecycle.MutableLiveData<java.lang.Integer> SaverpowermodelOptimizeSuccess, int fieldId) {
        // Only a whole-value change (BR._all), which is what a LiveData emission reports, marks
        // flag 0. Any other fieldId is ignored and returns false.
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
        // Snapshotting and zeroing the flags under the lock means a change arriving while this
        // method runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.ui.home.saverpower.SaverPowerViewModel saverpowermodel = mSaverpowermodel;
        java.lang.String saverpowermodelOptimizeSuccessToString = null;
        androidx.lifecycle.LiveData<java.lang.Integer> saverpowermodelOptimizeSuccess = null;

        // 0xb covers flags 0, 1 and 3: a new LiveData value, a new model or a full invalidation
        // all recompute the text.
        if ((dirtyFlags & 0xbL) != 0) {



                if (saverpowermodel != null) {
                    // read saverpowermodel.optimizeSuccess
                    saverpowermodelOptimizeSuccess = saverpowermodel.optimizeSuccess;
                }
                // Registers this binding as the observer of this LiveData under local field 0,
                // replacing any earlier registration; passing null when the model is null drops
                // it. LiveData updates reach onFieldChange only after a lifecycle owner is set on
                // the binding.
                updateLiveDataRegistration(0, saverpowermodelOptimizeSuccess);

                java.lang.Integer saverpowermodelOptimizeSuccessGetValue = null;
                if (saverpowermodelOptimizeSuccess != null) {
                    // read saverpowermodel.optimizeSuccess.getValue()
                    saverpowermodelOptimizeSuccessGetValue = saverpowermodelOptimizeSuccess.getValue();
                }

                // read String.valueOf(safeUnbox(saverpowermodel.optimizeSuccess.getValue()))
                saverpowermodelOptimizeSuccessToString = java.lang.String.valueOf(safeUnbox(saverpowermodelOptimizeSuccessGetValue));
        }
        // Listeners are attached only on a full-invalidation pass. They never need rebinding
        // because they look up mActivity on each click.
        if ((dirtyFlags & 0x8L) != 0) {

            this.batImgLongidleBtn.setOnClickListener(mCallback43);
            this.batImgOptimizeBtn.setOnClickListener(mCallback41);
            this.batImgUseBtn.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batTvSavepowerSuccess, saverpowermodelOptimizeSuccessToString);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                com.android.ui.home.saverpower.SaverPowerActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // Reading mActivity once into the local means the check and the call use one
                // reference even if setActivity(null) runs in between. With no activity set, the
                // click is dropped.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onCheckPower();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.android.ui.home.saverpower.SaverPowerActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Same pattern as case 1, dispatching the use-time button to the activity.
                    activity.onUseTime();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity
                com.android.ui.home.saverpower.SaverPowerActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Same pattern again, for the long-idle button.
                    activity.onLongIdle();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saverpowermodel.optimizeSuccess
        flag 1 (0x2L): saverpowermodel
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    */
}
