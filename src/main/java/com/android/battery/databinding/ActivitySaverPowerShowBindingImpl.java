/*
 * Keeps the views of the saver-power screen in step with a SaverPowerViewModel, and forwards four
 * row and button taps to a SaverPowerActivity. Setters and LiveData change callbacks only OR bits
 * into the shared mDirtyFlags under a lock and then request a rebind. executeBindings later takes
 * and clears those bits, re-registers observers on whichever LiveData the model holds now, works
 * out visibility, text and enabled state, and pushes only the parts whose bits were set. Ten
 * observed LiveData slots, numbered 0 to 9, tie updateLiveDataRegistration, onFieldChange and the
 * low flag bits together, so all three must keep the same numbering. Click listeners are attached
 * once, on the full-invalidate pass, and they look up the current activity only when a tap
 * arrives.
 */
package com.android.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.battery.BR;
import com.android.battery.R;

/**
 * Implementing the Listener interface lets the four OnClickListener objects built in the
 * constructor call back into _internalCallbackOnClick with their own source id. One dispatch
 * method therefore serves every clickable view, instead of one anonymous listener per view.
 */
public class ActivitySaverPowerShowBindingImpl extends ActivitySaverPowerShowBinding implements com.android.battery.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings is given null here and does not look for nested
     * bindings inside the root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that the binding keeps to its fixed slot in the bindings array that
     * mapBindings fills. Views with an id take slots 13 to 54. Slots 0 to 12 hold views that are
     * found through their tags instead. For example, R.id.bat_saverpower_scroll maps to slot 13,
     * and the constructor casts bindings[13] to a ScrollView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The highest slot used is 54, so the array must hold 55 entries, which is the size
        // requested in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bat_saverpower_scroll, 13);
        sViewsWithIds.put(R.id.bat_im_result, 14);
        sViewsWithIds.put(R.id.bat_number_util_ge, 15);
        sViewsWithIds.put(R.id.bat_tv_checkresult_hit, 16);
        sViewsWithIds.put(R.id.constraintLayout2, 17);
        sViewsWithIds.put(R.id.bat_img_saverpower_optimize, 18);
        sViewsWithIds.put(R.id.bat_tv_opsu, 19);
        sViewsWithIds.put(R.id.imageView7, 20);
        sViewsWithIds.put(R.id.textView25, 21);
        sViewsWithIds.put(R.id.bat_checkbot_closeapp, 22);
        sViewsWithIds.put(R.id.bat_ll_scroll_icon, 23);
        sViewsWithIds.put(R.id.imageView8, 24);
        sViewsWithIds.put(R.id.bat_checkbot_closehot, 25);
        sViewsWithIds.put(R.id.bat_close_hotpiont_value, 26);
        sViewsWithIds.put(R.id.bat_close_hotpiont_name, 27);
        sViewsWithIds.put(R.id.bat_item_crossline1, 28);
        sViewsWithIds.put(R.id.bat_checkbox_open_screenauto, 29);
        sViewsWithIds.put(R.id.bat_checkbox_open_screenauto_value, 30);
        sViewsWithIds.put(R.id.bat_checkbox_open_screenauto_name, 31);
        sViewsWithIds.put(R.id.bat_item_crossline2, 32);
        sViewsWithIds.put(R.id.bat_suggest_optimize, 33);
        sViewsWithIds.put(R.id.bat_img_suggest_flg, 34);
        sViewsWithIds.put(R.id.bat_text_suggest_flg, 35);
        sViewsWithIds.put(R.id.bat_checkbot_opendark, 36);
        sViewsWithIds.put(R.id.bat_opendark_value, 37);
        sViewsWithIds.put(R.id.bat_opendark_name, 38);
        sViewsWithIds.put(R.id.bat_checkbox_screenauto_15, 39);
        sViewsWithIds.put(R.id.bat_checkbox_screenauto_15_value, 40);
        sViewsWithIds.put(R.id.bat_checkbox_screenauto_15_name, 41);
        sViewsWithIds.put(R.id.bat_item_crossline_screenauto_15, 42);
        sViewsWithIds.put(R.id.bat_checkbox_closelocation, 43);
        sViewsWithIds.put(R.id.bat_tv_closelocation_value, 44);
        sViewsWithIds.put(R.id.bat_tv_closelocation_name, 45);
        sViewsWithIds.put(R.id.bat_item_crossline_closelocation, 46);
        sViewsWithIds.put(R.id.bat_next_clear, 47);
        sViewsWithIds.put(R.id.bat_tv_lock_clear_value, 48);
        sViewsWithIds.put(R.id.bat_tv_lock_clear_name, 49);
        sViewsWithIds.put(R.id.bat_item_crossline_lockclear, 50);
        sViewsWithIds.put(R.id.bat_checkbox_disable_autorun, 51);
        sViewsWithIds.put(R.id.bat_tv_disable_autorun_value, 52);
        sViewsWithIds.put(R.id.bat_tv_disable_autorun_name, 53);
        sViewsWithIds.put(R.id.bat_item_crossline_disable_autorun, 54);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each of the four callbacks wraps this binding with a source id from 1 to 4. The ids must
     * match the case labels in _internalCallbackOnClick and the views they are attached to in
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the view tree under root and fills a 55-slot array, using sViewsWithIds
     * for views that have an id and view tags for slots 0 to 12. The private constructor then
     * reads views out of that array by position.
     */
    public ActivitySaverPowerShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to the superclass is the number of observed LiveData slots, 0 to 9, that
     * updateLiveDataRegistration and onFieldChange use. The casts must follow the superclass's
     * parameter order exactly. A wrong slot or type fails with a ClassCastException at inflation
     * time.
     */
    private ActivitySaverPowerShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.CheckBox) bindings[36]
            , (android.widget.CheckBox) bindings[43]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.CheckBox) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[34]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ScrollView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[21]
            );
        // These views were located through tags during mapBindings. Clearing the tags afterwards
        // leaves them untagged, so the tag values do not stay on the views once the slots are
        // resolved.
        this.batBtnOptimize.setTag(null);
        this.batLlCloseHotpoint.setTag(null);
        this.batLlCloseLocation.setTag(null);
        this.batLlCloseScreenauto.setTag(null);
        this.batLlCloseapp.setTag(null);
        this.batLlDisableAutorun.setTag(null);
        this.batLlLockClear.setTag(null);
        this.batLlOpenDarkmodel.setTag(null);
        this.batLlOptimize.setTag(null);
        this.batLlScreenauto15.setTag(null);
        this.batTvCloseHightPower.setTag(null);
        this.batTvSaverpowerCount.setTag(null);
        // The root LinearLayout at slot 0 is held in this class rather than the superclass. Its
        // tag is cleared like the other tagged views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so the binding can later be found again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.android.battery.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.android.battery.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.android.battery.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.android.battery.generated.callback.OnClickListener(this, 3);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with the single full-invalidate bit. It also schedules the first executeBindings
        // pass, so every view gets its initial state and the listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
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
        if (BR.activity == variableId) {
            setActivity((com.android.ui.home.saverpower.SaverPowerActivity) variable);
        }
        else if (BR.saverpowermodel == variableId) {
            setSaverpowermodel((com.android.ui.home.saverpower.SaverPowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.android.ui.home.saverpower.SaverPowerActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setSaverpowermodel(@Nullable com.android.ui.home.saverpower.SaverPowerViewModel Saverpowermodel) {
        this.mSaverpowermodel = Saverpowermodel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.saverpowermodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSaverpowermodelBtnenable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSaverpowermodelDark((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSaverpowermodelOptimizeLL((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeSaverpowermodelMustOptimizeCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeSaverpowermodelScreen((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeSaverpowermodelAutoscreen((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeSaverpowermodelAutoStartEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeSaverpowermodelHotpoint((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeSaverpowermodelLocation((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeSaverpowermodelHightpower((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks only this field dirty, so the next pass recomputes just the enabled state of
     * batBtnOptimize. A fieldId other than BR._all is not treated as a change and returns false,
     * so no rebind is requested. The other nine handlers follow the same pattern, each with its
     * own bit.
     */
    private boolean onChangeSaverpowermodelBtnenable(androidx.lifecycle.MutableLiveData<Boolean> Saverpowermodel_btnenable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaverpowermodelDark(androidx.lifecycle.MutableLiveData<Integer> Saverpowermodel_dark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaverpowermodelOptimizeLL(androidx.lifecycle.MutableLiveData<Integer> Saverpowermodel_optimizeLL, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the count text in batTvSaverpowerCount, so a count change leaves every
     * visibility untouched.
     */
    private boolean onChangeSaverpowermodelMustOptimizeCount(androidx.lifecycle.MutableLiveData<Integer> Saverpowermodel_mustOptimizeCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaverpowermodelScreen(androidx.lifecycle.MutableLiveData<Integer> Saverpowermodel_screen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaverpowermodelAutoscreen(androidx.lifecycle.MutableLiveData<Integer> Saverpowermodel_autoscreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaverpowermodelAutoStartEnable(androidx.lifecycle.MutableLiveData<Boolean> Saverpowermodel_autoStartEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaverpowermodelHotpoint(androidx.lifecycle.MutableLiveData<Integer> Saverpowermodel_hotpoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaverpowermodelLocation(androidx.lifecycle.MutableLiveData<Integer> Saverpowermodel_location, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is the only bit that feeds two outputs, the formatted text of batTvCloseHightPower
     * and the visibility of batLlCloseapp, and both are refreshed together under mask 0x1a00.
     */
    private boolean onChangeSaverpowermodelHightpower(androidx.lifecycle.MutableLiveData<Integer> Saverpowermodel_hightpower, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock before any work starts. A LiveData change
        // that arrives during this pass therefore sets a fresh bit and schedules another pass,
        // instead of being wiped out by a reset at the end. mSaverpowermodel is also read only
        // once, so the whole pass uses a single model even if the setter runs meanwhile.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.ui.home.saverpower.SaverPowerViewModel saverpowermodel = mSaverpowermodel;
        java.lang.Integer saverpowermodelHightpowerGetValue = null;
        boolean saverpowermodelBtnenable = false;
        java.lang.String javaLangStringFormatBatClose_hight_PowerSaverpowermodelHightpower = null;
        int batLlOpenDarkmodelVisibleSaverpowermodelDarkInt1BatLlOpenDarkmodelVisibleGone = 0;
        int batLlOptimizeVisibleSaverpowermodelOptimizeLLInt1BatLlOptimizeVisibleGone = 0;
        java.lang.String saverpowermodelMustOptimizeCountInt0Int = null;
        int batLlScreenauto15VisibleSaverpowermodelScreenInt1BatLlScreenauto15VisibleGone = 0;
        int batLlCloseScreenautoVisibleSaverpowermodelAutoscreenInt1BatLlCloseScreenautoVisibleGone = 0;
        int batLlDisableAutorunVisibilitySaverpowermodelAutoStartEnableBatLlDisableAutorunVisibilityVisibleGone = 0;
        int batLlCloseHotpointVisibleSaverpowermodelHotpointInt1BatLlCloseHotpointVisibleGone = 0;
        int batLlCloseLocationVisibleSaverpowermodelLocationInt1BatLlCloseLocationVisibleGone = 0;
        int batLlClosednappVisibleConvertIntToBooleanSaverpowermodelHightpowerIntBatLlClosednappVisibleGone = 0;

        // 0x1bff covers bits 0 to 9, 11 and 12, and leaves out only 0x400, the activity bit. A
        // pass started only by setActivity skips all value reads.
        if ((dirtyFlags & 0x1bffL) != 0) {


            // Runs when btnenable changed (0x1), the model was replaced (0x800) or everything was
            // invalidated (0x1000). For example, a model swap gives dirtyFlags 0x800, and 0x800 &
            // 0x1801 is not zero, so the button state is refreshed.
            if ((dirtyFlags & 0x1801L) != 0) {

                    androidx.lifecycle.LiveData<java.lang.Boolean> saverpowermodelBtnenableLiveData = null;
                    if (saverpowermodel != null) {
                        // read saverpowermodel.btnenable
                        saverpowermodelBtnenableLiveData = saverpowermodel.btnenable;
                    }
                    // Moves the slot-0 observer onto the LiveData that the current model holds, or
                    // removes it when the model is null, so only that instance can mark bit 0x1.
                    // After this, safeUnbox turns a null LiveData or a null value into false,
                    // which leaves the button disabled.
                    updateLiveDataRegistration(0, saverpowermodelBtnenableLiveData);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.btnenable.getValue())
                    saverpowermodelBtnenable = androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodelBtnenableLiveData != null ? saverpowermodelBtnenableLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    androidx.lifecycle.LiveData<java.lang.Integer> saverpowermodelDark = null;
                    if (saverpowermodel != null) {
                        // read saverpowermodel.dark
                        saverpowermodelDark = saverpowermodel.dark;
                    }
                    // safeUnbox maps a null LiveData or null value to 0. The row is shown only for
                    // exactly 1: a value of 0, 2 or null gives View.GONE.
                    updateLiveDataRegistration(1, saverpowermodelDark);

                    java.lang.Integer saverpowermodelDarkGetValue = null;
                    if (saverpowermodelDark != null) {
                        // read saverpowermodel.dark.getValue()
                        saverpowermodelDarkGetValue = saverpowermodelDark.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.dark.getValue()) == 1
                    boolean saverpowermodelDarkInt1 = androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodelDarkGetValue) == 1;
                if((dirtyFlags & 0x1802L) != 0) {
                    if(saverpowermodelDarkInt1) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.dark.getValue()) == 1 ? View.VISIBLE : View.GONE
                    batLlOpenDarkmodelVisibleSaverpowermodelDarkInt1BatLlOpenDarkmodelVisibleGone = saverpowermodelDarkInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    androidx.lifecycle.LiveData<java.lang.Integer> saverpowermodelOptimizeLL = null;
                    if (saverpowermodel != null) {
                        // read saverpowermodel.optimizeLL
                        saverpowermodelOptimizeLL = saverpowermodel.optimizeLL;
                    }
                    // Same rule as dark: batLlOptimize is VISIBLE only when optimizeLL holds
                    // exactly 1. Any other value, including null, hides it.
                    updateLiveDataRegistration(2, saverpowermodelOptimizeLL);

                    java.lang.Integer saverpowermodelOptimizeLLGetValue = null;
                    if (saverpowermodelOptimizeLL != null) {
                        // read saverpowermodel.optimizeLL.getValue()
                        saverpowermodelOptimizeLLGetValue = saverpowermodelOptimizeLL.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.optimizeLL.getValue()) == 1
                    boolean saverpowermodelOptimizeLLInt1 = androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodelOptimizeLLGetValue) == 1;
                if((dirtyFlags & 0x1804L) != 0) {
                    if(saverpowermodelOptimizeLLInt1) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.optimizeLL.getValue()) == 1 ? View.VISIBLE : View.GONE
                    batLlOptimizeVisibleSaverpowermodelOptimizeLLInt1BatLlOptimizeVisibleGone = saverpowermodelOptimizeLLInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    androidx.lifecycle.LiveData<java.lang.Integer> saverpowermodelMustOptimizeCount = null;
                    if (saverpowermodel != null) {
                        // read saverpowermodel.mustOptimizeCount
                        saverpowermodelMustOptimizeCount = saverpowermodel.mustOptimizeCount;
                    }
                    // The count is turned into text after unboxing, so a missing model, LiveData
                    // or value shows "0" rather than "null". A value of 3 becomes "3".
                    updateLiveDataRegistration(3, saverpowermodelMustOptimizeCount);

                    java.lang.Integer saverpowermodelMustOptimizeCountGetValue = null;
                    if (saverpowermodelMustOptimizeCount != null) {
                        // read saverpowermodel.mustOptimizeCount.getValue()
                        saverpowermodelMustOptimizeCountGetValue = saverpowermodelMustOptimizeCount.getValue();
                    }


                    // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.mustOptimizeCount.getValue()))
                    saverpowermodelMustOptimizeCountInt0Int = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodelMustOptimizeCountGetValue));
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    androidx.lifecycle.LiveData<java.lang.Integer> saverpowermodelScreen = null;
                    if (saverpowermodel != null) {
                        // read saverpowermodel.screen
                        saverpowermodelScreen = saverpowermodel.screen;
                    }
                    // screen controls batLlScreenauto15 through the same equals-1 test. For
                    // example, a value of 1 gives VISIBLE and 0 gives GONE.
                    updateLiveDataRegistration(4, saverpowermodelScreen);

                    java.lang.Integer saverpowermodelScreenGetValue = null;
                    if (saverpowermodelScreen != null) {
                        // read saverpowermodel.screen.getValue()
                        saverpowermodelScreenGetValue = saverpowermodelScreen.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.screen.getValue()) == 1
                    boolean saverpowermodelScreenInt1 = androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodelScreenGetValue) == 1;
                if((dirtyFlags & 0x1810L) != 0) {
                    if(saverpowermodelScreenInt1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.screen.getValue()) == 1 ? View.VISIBLE : View.GONE
                    batLlScreenauto15VisibleSaverpowermodelScreenInt1BatLlScreenauto15VisibleGone = saverpowermodelScreenInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    androidx.lifecycle.LiveData<java.lang.Integer> saverpowermodelAutoscreen = null;
                    if (saverpowermodel != null) {
                        // read saverpowermodel.autoscreen
                        saverpowermodelAutoscreen = saverpowermodel.autoscreen;
                    }
                    // autoscreen controls batLlCloseScreenauto through the same equals-1 test, so
                    // a null value or null model hides the row.
                    updateLiveDataRegistration(5, saverpowermodelAutoscreen);

                    java.lang.Integer saverpowermodelAutoscreenGetValue = null;
                    if (saverpowermodelAutoscreen != null) {
                        // read saverpowermodel.autoscreen.getValue()
                        saverpowermodelAutoscreenGetValue = saverpowermodelAutoscreen.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.autoscreen.getValue()) == 1
                    boolean saverpowermodelAutoscreenInt1 = androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodelAutoscreenGetValue) == 1;
                if((dirtyFlags & 0x1820L) != 0) {
                    if(saverpowermodelAutoscreenInt1) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.autoscreen.getValue()) == 1 ? View.VISIBLE : View.GONE
                    batLlCloseScreenautoVisibleSaverpowermodelAutoscreenInt1BatLlCloseScreenautoVisibleGone = saverpowermodelAutoscreenInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    androidx.lifecycle.LiveData<java.lang.Boolean> saverpowermodelAutoStartEnable = null;
                    if (saverpowermodel != null) {
                        // read saverpowermodel.autoStartEnable
                        saverpowermodelAutoStartEnable = saverpowermodel.autoStartEnable;
                    }
                    // autoStartEnable holds a Boolean rather than a count, so the row depends on
                    // its truth value directly. A null model, LiveData or value unboxes to false
                    // and hides batLlDisableAutorun.
                    updateLiveDataRegistration(6, saverpowermodelAutoStartEnable);

                    java.lang.Boolean saverpowermodelAutoStartEnableGetValue = null;
                    if (saverpowermodelAutoStartEnable != null) {
                        // read saverpowermodel.autoStartEnable.getValue()
                        saverpowermodelAutoStartEnableGetValue = saverpowermodelAutoStartEnable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.autoStartEnable.getValue())
                    boolean saverpowermodelAutoStartEnableUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodelAutoStartEnableGetValue);
                if((dirtyFlags & 0x1840L) != 0) {
                    if(saverpowermodelAutoStartEnableUnboxed) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.autoStartEnable.getValue()) ? View.VISIBLE : View.GONE
                    batLlDisableAutorunVisibilitySaverpowermodelAutoStartEnableBatLlDisableAutorunVisibilityVisibleGone = saverpowermodelAutoStartEnableUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    androidx.lifecycle.LiveData<java.lang.Integer> saverpowermodelHotpoint = null;
                    if (saverpowermodel != null) {
                        // read saverpowermodel.hotpoint
                        saverpowermodelHotpoint = saverpowermodel.hotpoint;
                    }
                    // hotpoint controls batLlCloseHotpoint through the equals-1 test. That row is
                    // also the view wired to callback 1.
                    updateLiveDataRegistration(7, saverpowermodelHotpoint);

                    java.lang.Integer saverpowermodelHotpointGetValue = null;
                    if (saverpowermodelHotpoint != null) {
                        // read saverpowermodel.hotpoint.getValue()
                        saverpowermodelHotpointGetValue = saverpowermodelHotpoint.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.hotpoint.getValue()) == 1
                    boolean saverpowermodelHotpointInt1 = androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodelHotpointGetValue) == 1;
                if((dirtyFlags & 0x1880L) != 0) {
                    if(saverpowermodelHotpointInt1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.hotpoint.getValue()) == 1 ? View.VISIBLE : View.GONE
                    batLlCloseHotpointVisibleSaverpowermodelHotpointInt1BatLlCloseHotpointVisibleGone = saverpowermodelHotpointInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    androidx.lifecycle.LiveData<java.lang.Integer> saverpowermodelLocation = null;
                    if (saverpowermodel != null) {
                        // read saverpowermodel.location
                        saverpowermodelLocation = saverpowermodel.location;
                    }
                    // location controls batLlCloseLocation through the equals-1 test. Values above
                    // 1 hide the row just like 0 does.
                    updateLiveDataRegistration(8, saverpowermodelLocation);

                    java.lang.Integer saverpowermodelLocationGetValue = null;
                    if (saverpowermodelLocation != null) {
                        // read saverpowermodel.location.getValue()
                        saverpowermodelLocationGetValue = saverpowermodelLocation.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.location.getValue()) == 1
                    boolean saverpowermodelLocationInt1 = androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodelLocationGetValue) == 1;
                if((dirtyFlags & 0x1900L) != 0) {
                    if(saverpowermodelLocationInt1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.location.getValue()) == 1 ? View.VISIBLE : View.GONE
                    batLlCloseLocationVisibleSaverpowermodelLocationInt1BatLlCloseLocationVisibleGone = saverpowermodelLocationInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    androidx.lifecycle.LiveData<java.lang.Integer> saverpowermodelHightpower = null;
                    if (saverpowermodel != null) {
                        // read saverpowermodel.hightpower
                        saverpowermodelHightpower = saverpowermodel.hightpower;
                    }
                    // saverpowermodelHightpowerGetValue is declared outside the block and keeps
                    // its null default when the model or LiveData is missing. The format call
                    // receives this boxed value as is, while the visibility test uses the unboxed
                    // copy.
                    updateLiveDataRegistration(9, saverpowermodelHightpower);

                    // The visibility test is greater than 0, not equal to 1, unlike the other
                    // integer fields. For example, 2 gives VISIBLE, while 0, a negative number or
                    // null (which unboxes to 0) gives GONE.
                    if (saverpowermodelHightpower != null) {
                        // read saverpowermodel.hightpower.getValue()
                        saverpowermodelHightpowerGetValue = saverpowermodelHightpower.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.hightpower.getValue())
                    int saverpowermodelHightpowerUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodelHightpowerGetValue);


                    // read String.format(bat_close_hight_power, saverpowermodel.hightpower.getValue())
                    javaLangStringFormatBatClose_hight_PowerSaverpowermodelHightpower = java.lang.String.format(this.batTvCloseHightPower.getResources().getString(R.string.bat_close_hight_power), new java.lang.Object[] {saverpowermodelHightpowerGetValue});


                    // read androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.hightpower.getValue()) > 0
                    boolean saverpowermodelHightpowerIntBatLlClosednappVisibleGone = saverpowermodelHightpowerUnboxed > 0;
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(saverpowermodelHightpowerIntBatLlClosednappVisibleGone) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(saverpowermodel.hightpower.getValue()) > 0 ? View.VISIBLE : View.GONE
                    batLlClosednappVisibleConvertIntToBooleanSaverpowermodelHightpowerIntBatLlClosednappVisibleGone = saverpowermodelHightpowerIntBatLlClosednappVisibleGone ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1a00L) != 0) {

            // Apply phase. Each guard repeats the mask of the block that computed its value. The
            // visibility locals start at 0, which equals View.VISIBLE, so applying a value that
            // was not computed in this pass would wrongly show the row. Matching masks rule that
            // out.
            this.batLlCloseapp.setVisibility(batLlClosednappVisibleConvertIntToBooleanSaverpowermodelHightpowerIntBatLlClosednappVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batTvCloseHightPower, javaLangStringFormatBatClose_hight_PowerSaverpowermodelHightpower);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // Applied only when autoStartEnable, the model or everything changed. This row also
            // carries callback 3.
            this.batLlDisableAutorun.setVisibility(batLlDisableAutorunVisibilitySaverpowermodelAutoStartEnableBatLlDisableAutorunVisibilityVisibleGone);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // Hides or shows the location row from the value computed under the same 0x1900 mask.
            this.batLlCloseLocation.setVisibility(batLlCloseLocationVisibleSaverpowermodelLocationInt1BatLlCloseLocationVisibleGone);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // Hides or shows the hotpoint row. Its click listener is attached separately on the
            // full-invalidate pass.
            this.batLlCloseHotpoint.setVisibility(batLlCloseHotpointVisibleSaverpowermodelHotpointInt1BatLlCloseHotpointVisibleGone);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // Hides or shows the close-screenauto row from the autoscreen result.
            this.batLlCloseScreenauto.setVisibility(batLlCloseScreenautoVisibleSaverpowermodelAutoscreenInt1BatLlCloseScreenautoVisibleGone);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // Hides or shows the screenauto-15 row from the screen result.
            this.batLlScreenauto15.setVisibility(batLlScreenauto15VisibleSaverpowermodelScreenInt1BatLlScreenauto15VisibleGone);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // TextViewBindingAdapter.setText is used rather than a direct setText, so setting the
            // same text again does not reset the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batTvSaverpowerCount, saverpowermodelMustOptimizeCountInt0Int);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // Hides or shows the optimize row from the optimizeLL result.
            this.batLlOptimize.setVisibility(batLlOptimizeVisibleSaverpowermodelOptimizeLLInt1BatLlOptimizeVisibleGone);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // Hides or shows the dark-mode row from the dark result.
            this.batLlOpenDarkmodel.setVisibility(batLlOpenDarkmodelVisibleSaverpowermodelDarkInt1BatLlOpenDarkmodelVisibleGone);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // A disabled button does not deliver taps to its click listener, so btnenable also
            // decides whether callback 4 can reach onProcess.
            this.batBtnOptimize.setEnabled(saverpowermodelBtnenable);
        }
        // Only the 0x1000 bit attaches listeners, and only invalidateAll sets it. The callbacks
        // are final and never change, so later passes for single fields leave them alone.
        if ((dirtyFlags & 0x1000L) != 0) {

            // The wiring is: button to id 4, hotpoint row to id 1, autorun row to id 3, lock-clear
            // row to id 2. Each id selects one activity method in _internalCallbackOnClick.
            this.batBtnOptimize.setOnClickListener(mCallback4);
            this.batLlCloseHotpoint.setOnClickListener(mCallback1);
            this.batLlDisableAutorun.setOnClickListener(mCallback3);
            this.batLlLockClear.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.android.ui.home.saverpower.SaverPowerActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // mActivity is read into a local once, so a concurrent setActivity cannot make it null
        // between the check and the call. A tap that arrives while no activity is set is dropped
        // silently. An unknown sourceId matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // activity.onCloseHotPoint()
                    activity.onCloseHotPoint();
                }
                break;
            }
            // Id 4 comes only from batBtnOptimize, so this branch is reachable only while
            // btnenable has left the button enabled.
            case 4: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // activity.onProcess()
                    activity.onProcess();
                }
                break;
            }
            // Id 3 is the autorun row, which executeBindings hides when autoStartEnable is false
            // or null. A hidden row does not receive taps.
            case 3: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // activity.onAutorunEnable()
                    activity.onAutorunEnable();
                }
                break;
            }
            // Id 2 is the lock-clear row. No LiveData sets this row's visibility, so it can be
            // tapped whenever the layout shows it.
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // activity.onLockScreenClear()
                    activity.onLockScreenClear();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saverpowermodel.btnenable
        flag 1 (0x2L): saverpowermodel.dark
        flag 2 (0x4L): saverpowermodel.optimizeLL
        flag 3 (0x8L): saverpowermodel.mustOptimizeCount
        flag 4 (0x10L): saverpowermodel.screen
        flag 5 (0x20L): saverpowermodel.autoscreen
        flag 6 (0x40L): saverpowermodel.autoStartEnable
        flag 7 (0x80L): saverpowermodel.hotpoint
        flag 8 (0x100L): saverpowermodel.location
        flag 9 (0x200L): saverpowermodel.hightpower
        flag 10 (0x400L): activity
        flag 11 (0x800L): saverpowermodel
        flag 12 (0x1000L): all bindings (invalidateAll)
        flag 13 (0x2000L): saverpowermodel.location.getValue() == 1 ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): saverpowermodel.location.getValue() == 1 ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): saverpowermodel.screen.getValue() == 1 ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): saverpowermodel.screen.getValue() == 1 ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): saverpowermodel.hotpoint.getValue() == 1 ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): saverpowermodel.hotpoint.getValue() == 1 ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): saverpowermodel.hightpower.getValue() > 0 ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): saverpowermodel.hightpower.getValue() > 0 ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): saverpowermodel.autoscreen.getValue() == 1 ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): saverpowermodel.autoscreen.getValue() == 1 ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): saverpowermodel.dark.getValue() == 1 ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): saverpowermodel.dark.getValue() == 1 ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): saverpowermodel.autoStartEnable.getValue() ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): saverpowermodel.autoStartEnable.getValue() ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): saverpowermodel.optimizeLL.getValue() == 1 ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): saverpowermodel.optimizeLL.getValue() == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
