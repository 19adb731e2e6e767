/*
 * Binds a battery-information screen to its activity and view model. Ten LiveData fields of the
 * view model, six String and four Integer, set the text of six TextViews and the text colours of
 * six name and value TextViews, and five buttons pass their clicks to the activity. One long
 * bitmask, mDirtyFlags, guarded by synchronized(this), records what changed: setters, LiveData
 * change callbacks and invalidateAll set bits and request a rebind. executeBindings then takes a
 * snapshot of the mask, clears it, and updates only the views whose bits are set. LiveData
 * observers are registered inside executeBindings, so a newly set view model is observed only
 * after a rebind has run.
 */
package com.android.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.battery.BR;
import com.android.battery.R;
import com.android.battery.generated.callback.OnClickListener;

/**
 * Implements the callback Listener so each of the five click callbacks built in the constructor
 * routes back into _internalCallbackOnClick with its own source id.
 */
public class ActivityBatteryInfo2BindingImpl extends ActivityBatteryInfo2Binding implements OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings has no nested bindings to create for this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives the views that have an ID but are not written by bindings fixed slots 15 to 26 in
        // the bindings array. Slots 0 to 14 are filled by mapBindings from the views' binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im_status, 15);
        sViewsWithIds.put(R.id.cl_capatity, 16);
        sViewsWithIds.put(R.id.tv_capacity_name, 17);
        sViewsWithIds.put(R.id.cl_current_capatity, 18);
        sViewsWithIds.put(R.id.cl_temp, 19);
        sViewsWithIds.put(R.id.cl_v, 20);
        sViewsWithIds.put(R.id.cl_charge, 21);
        sViewsWithIds.put(R.id.tv_charge_name, 22);
        sViewsWithIds.put(R.id.cl_charge_count, 23);
        sViewsWithIds.put(R.id.tv_charge_count_name, 24);
        sViewsWithIds.put(R.id.guideline5, 25);
        sViewsWithIds.put(R.id.bat_ll_tests, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These five buttons, slots 10 to 14, get their click listeners only on a full rebind and are
     * not otherwise touched.
     */
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final android.widget.Button mboundView13;
    @NonNull
    private final android.widget.Button mboundView14;
    /**
     * Each callback carries the source id given in the constructor, and the digit in the field
     * name is not that id: mCallback6 has id 2 and mCallback5 has id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivityBatteryInfo2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots cover indices 0 to 26, the largest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityBatteryInfo2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields, one per LiveData slot 0 to 9 used by
        // updateLiveDataRegistration and onFieldChange. Each cast must match the view type at its
        // slot, or construction throws ClassCastException.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag is free once the view
        // is bound.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        // Views held by the parent class that this binding writes to also have their binding tags
        // cleared. Views that are only referenced are left alone.
        this.tvCapacityValue.setTag(null);
        this.tvChargeCountValue.setTag(null);
        this.tvChargeValue.setTag(null);
        this.tvCurrentCapacityName.setTag(null);
        this.tvCurrentCapacityValue.setTag(null);
        this.tvTmpName.setTag(null);
        this.tvTmpValue.setTag(null);
        this.tvVName.setTag(null);
        this.tvVValue.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.android.battery.generated.callback.OnClickListener(this, 2);
        // Source ids follow the button slots in order: id 1 serves slot 10, id 2 slot 11, and so
        // on up to id 5 on slot 14.
        mCallback9 = new com.android.battery.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.android.battery.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.android.battery.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.android.battery.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first pass sets listeners, registers every LiveData and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only bit 12 (0x1000) is enough because every section mask in
                // executeBindings includes it. The assignment also replaces the all-ones starting
                // value rather than adding to it.
                mDirtyFlags = 0x1000L;
        }
        // Schedules a pass of executeBindings instead of updating views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, even a single LiveData bit.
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
            setActivity((com.android.ui.home.batteryinfo.BatteryInfoActivity) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.android.ui.home.batteryinfo.BatteryInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.android.ui.home.batteryinfo.BatteryInfoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 10 (0x400) is outside the 0x1bff mask in executeBindings, so a new activity
            // changes no view. Clicks read mActivity when they happen, so the new activity takes
            // effect from the next click.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.android.ui.home.batteryinfo.BatteryInfoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 11 (0x800) is in every view-model section mask, so replacing the view model
            // re-reads and re-registers all ten LiveData fields. A null view model unregisters
            // them all, sets null text and picks the warning colours.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to each LiveData by updateLiveDataRegistration, and
        // the cast must match that slot's type. Returning true makes the base class request a
        // rebind. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCharggecount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelTemp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelChargestatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelCurretcapacity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelBatCDColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewmodelCapacity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelBatTDColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewmodelBatVDColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewmodelBatVSColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewmodelVoltage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCharggecount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCharggecount, int fieldId) {
        // Only BR._all, the field id that LiveData changes arrive with, marks bit 0. Other ids
        // return false. The nine handlers below follow the same pattern for slots 1 to 9 with bits
        // 0x2 to 0x200.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTemp(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelTemp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelChargestatus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelChargestatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurretcapacity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCurretcapacity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBatCDColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelBatCDColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCapacity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCapacity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBatTDColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelBatTDColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBatVDColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelBatVDColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBatVSColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelBatVSColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelVoltage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelVoltage, int fieldId) {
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
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A change that arrives while views are being
        // updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelCharggecountGetValue = null;
        // Reads the view model once so every section uses the same object even if setViewmodel
        // runs during this pass.
        com.android.ui.home.batteryinfo.BatteryInfoViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelTempGetValue = null;
        java.lang.String viewmodelChargestatusGetValue = null;
        java.lang.String viewmodelCurretcapacityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelTemp = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelCharggecount = null;
        java.lang.String viewmodelVoltageGetValue = null;
        java.lang.String viewmodelCapacityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelCapacity = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelVoltage = null;
        int viewmodelBatCDColorGetValue = 0;
        java.lang.Integer viewmodelBatCDColorAndroidxLifecycleLiveDataValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelCurretcapacity = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelChargestatus = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelBatCDColor = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelBatTDColor = null;
        java.lang.Integer viewmodelBatTDColorAndroidxLifecycleLiveDataValue = null;
        int viewmodelBatTDColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelBatVDColor = null;
        java.lang.Integer viewmodelBatVDColorAndroidxLifecycleLiveDataValue = null;
        int viewmodelBatVDColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelBatVSColor = null;
        java.lang.Integer viewmodelBatVSColorAndroidxLifecycleLiveDataValue = null;
        int viewmodelBatVSColorGetValue = 0;
        boolean viewmodelBatCDColorEqualsOne = false;
        boolean viewmodelBatTDColorEqualsOne = false;
        boolean viewmodelBatVDColorEqualsOne = false;
        boolean viewmodelBatVSColorEqualsOne = false;
        int tvCurrentCapacityNameTextColor = 0;
        int tvCurrentCapacityValueTextColor = 0;
        int tvTmpNameTextColor = 0;
        int tvTmpValueTextColor = 0;
        int tvVNameTextColor = 0;
        int tvVValueTextColor = 0;

        // 0x1bff covers bits 0 to 9, the view model bit 0x800 and the full-rebind bit 0x1000, but
        // not the activity bit 0x400. A change of activity alone therefore reads nothing.
        if ((dirtyFlags & 0x1bffL) != 0) {


            // 0x1801 is the charggecount bit 0x1 plus view model 0x800 plus full rebind 0x1000.
            // Every later section combines its own bit with 0x1800 in the same way.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.charggecount
                        viewmodelCharggecount = viewmodel.charggecount;
                    }
                    // Re-registers slot 0 with the current LiveData, replacing any earlier
                    // observer, and a null LiveData unregisters it. This keeps the observer tied
                    // to the view model's present field.
                    updateLiveDataRegistration(0, viewmodelCharggecount);


                    if (viewmodelCharggecount != null) {
                        // read viewmodel.charggecount.getValue()
                        viewmodelCharggecountGetValue = viewmodelCharggecount.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.temp
                        viewmodelTemp = viewmodel.temp;
                    }
                    updateLiveDataRegistration(1, viewmodelTemp);


                    if (viewmodelTemp != null) {
                        // read viewmodel.temp.getValue()
                        viewmodelTempGetValue = viewmodelTemp.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.chargestatus
                        viewmodelChargestatus = viewmodel.chargestatus;
                    }
                    updateLiveDataRegistration(2, viewmodelChargestatus);


                    if (viewmodelChargestatus != null) {
                        // read viewmodel.chargestatus.getValue()
                        viewmodelChargestatusGetValue = viewmodelChargestatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.curretcapacity
                        viewmodelCurretcapacity = viewmodel.curretcapacity;
                    }
                    updateLiveDataRegistration(3, viewmodelCurretcapacity);


                    if (viewmodelCurretcapacity != null) {
                        // read viewmodel.curretcapacity.getValue()
                        viewmodelCurretcapacityGetValue = viewmodelCurretcapacity.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.batCDColor
                        viewmodelBatCDColor = viewmodel.batCDColor;
                    }
                    updateLiveDataRegistration(4, viewmodelBatCDColor);


                    if (viewmodelBatCDColor != null) {
                        // read viewmodel.batCDColor.getValue()
                        viewmodelBatCDColorAndroidxLifecycleLiveDataValue = viewmodelBatCDColor.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.batCDColor.getValue())
                viewmodelBatCDColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBatCDColorAndroidxLifecycleLiveDataValue);
                // safeUnbox turns a null Integer into 0, so a missing value does not equal 1 and
                // selects the warning colour.
                viewmodelBatCDColorEqualsOne = viewmodelBatCDColorGetValue == 1;
                if ((dirtyFlags & 0x1810L) != 0) {
                    if (viewmodelBatCDColorEqualsOne) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                // A value of exactly 1 gives deep for the value text and shallow for the name. Any
                // other value, for example 0 or 2, gives bat_textcolor_warning to both.
                tvCurrentCapacityValueTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvCurrentCapacityValue,
                        viewmodelBatCDColorEqualsOne ? R.color.bat_textcolor_deep : R.color.bat_textcolor_warning);
                tvCurrentCapacityNameTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvCurrentCapacityName,
                        viewmodelBatCDColorEqualsOne ? R.color.bat_textcolor_shallow : R.color.bat_textcolor_warning);
            }
            // The capacity text depends only on its own LiveData, so it needs no colour step.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.capacity
                        viewmodelCapacity = viewmodel.capacity;
                    }
                    updateLiveDataRegistration(5, viewmodelCapacity);


                    if (viewmodelCapacity != null) {
                        // read viewmodel.capacity.getValue()
                        viewmodelCapacityGetValue = viewmodelCapacity.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.batTDColor
                        viewmodelBatTDColor = viewmodel.batTDColor;
                    }
                    updateLiveDataRegistration(6, viewmodelBatTDColor);


                    if (viewmodelBatTDColor != null) {
                        // read viewmodel.batTDColor.getValue()
                        viewmodelBatTDColorAndroidxLifecycleLiveDataValue = viewmodelBatTDColor.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.batTDColor.getValue())
                viewmodelBatTDColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBatTDColorAndroidxLifecycleLiveDataValue);
                // Same rule for temperature: batTDColor 1 gives tvTmpName shallow and tvTmpValue
                // deep. Otherwise both get the warning colour.
                viewmodelBatTDColorEqualsOne = viewmodelBatTDColorGetValue == 1;
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (viewmodelBatTDColorEqualsOne) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                tvTmpNameTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvTmpName,
                        viewmodelBatTDColorEqualsOne ? R.color.bat_textcolor_shallow : R.color.bat_textcolor_warning);
                tvTmpValueTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvTmpValue,
                        viewmodelBatTDColorEqualsOne ? R.color.bat_textcolor_deep : R.color.bat_textcolor_warning);
            }
            // batVDColor colours only tvVValue, and tvVName takes its colour from batVSColor
            // below. VD 1 with VS 0 thus gives a deep value beside a warning-coloured name.
            if ((dirtyFlags & 0x1880L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.batVDColor
                        viewmodelBatVDColor = viewmodel.batVDColor;
                    }
                    updateLiveDataRegistration(7, viewmodelBatVDColor);


                    if (viewmodelBatVDColor != null) {
                        // read viewmodel.batVDColor.getValue()
                        viewmodelBatVDColorAndroidxLifecycleLiveDataValue = viewmodelBatVDColor.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.batVDColor.getValue())
                viewmodelBatVDColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBatVDColorAndroidxLifecycleLiveDataValue);
                viewmodelBatVDColorEqualsOne = viewmodelBatVDColorGetValue == 1;
                if ((dirtyFlags & 0x1880L) != 0) {
                    if (viewmodelBatVDColorEqualsOne) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                tvVValueTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvVValue,
                        viewmodelBatVDColorEqualsOne ? R.color.bat_textcolor_deep : R.color.bat_textcolor_warning);
            }
            // batVSColor 1 gives tvVName the shallow colour, and any other value or null gives the
            // warning colour.
            if ((dirtyFlags & 0x1900L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.batVSColor
                        viewmodelBatVSColor = viewmodel.batVSColor;
                    }
                    updateLiveDataRegistration(8, viewmodelBatVSColor);


                    if (viewmodelBatVSColor != null) {
                        // read viewmodel.batVSColor.getValue()
                        viewmodelBatVSColorAndroidxLifecycleLiveDataValue = viewmodelBatVSColor.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.batVSColor.getValue())
                viewmodelBatVSColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBatVSColorAndroidxLifecycleLiveDataValue);
                viewmodelBatVSColorEqualsOne = viewmodelBatVSColorGetValue == 1;
                if ((dirtyFlags & 0x1900L) != 0) {
                    if (viewmodelBatVSColorEqualsOne) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                tvVNameTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvVName,
                        viewmodelBatVSColorEqualsOne ? R.color.bat_textcolor_shallow : R.color.bat_textcolor_warning);
            }
            // 0x1a00 is the voltage bit 0x200 with the shared 0x1800 bits.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.voltage
                        viewmodelVoltage = viewmodel.voltage;
                    }
                    updateLiveDataRegistration(9, viewmodelVoltage);


                    if (viewmodelVoltage != null) {
                        // read viewmodel.voltage.getValue()
                        viewmodelVoltageGetValue = viewmodelVoltage.getValue();
                    }
            }
        }
        // Listeners are set only on a full rebind. They never need replacing because each callback
        // reads mActivity at click time.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mboundView10.setOnClickListener(mCallback5);
            this.mboundView11.setOnClickListener(mCallback6);
            this.mboundView12.setOnClickListener(mCallback7);
            this.mboundView13.setOnClickListener(mCallback8);
            this.mboundView14.setOnClickListener(mCallback9);
        }
        // Each write mask equals the mask of the section that computed its local value. A skipped
        // section leaves its local at null or 0 and also skips the write, so the two masks must
        // stay identical when either is changed.
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCapacityValue, viewmodelCapacityGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChargeCountValue, viewmodelCharggecountGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChargeValue, viewmodelChargestatusGetValue);
        }
        // tvCurrentCapacityValue gets its colour here and its text from a separate bit in the next
        // block, so either can change without the other.
        if ((dirtyFlags & 0x1810L) != 0) {

            this.tvCurrentCapacityName.setTextColor(tvCurrentCapacityNameTextColor);
            this.tvCurrentCapacityValue.setTextColor(tvCurrentCapacityValueTextColor);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentCapacityValue, viewmodelCurretcapacityGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.tvTmpName.setTextColor(tvTmpNameTextColor);
            this.tvTmpValue.setTextColor(tvTmpValueTextColor);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTmpValue, viewmodelTempGetValue);
        }
        // tvVName and tvVValue colours are written under different masks, so a change to one
        // colour field leaves the other view's colour as it was.
        if ((dirtyFlags & 0x1900L) != 0) {

            this.tvVName.setTextColor(tvVNameTextColor);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVValue, viewmodelVoltageGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.tvVValue.setTextColor(tvVValueTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id given to each callback in the constructor: 1 to 5 call onButtona to
        // onButtone in order. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // Reads the activity current at click time. With no activity set the click is
                // dropped and nothing is thrown.
                com.android.ui.home.batteryinfo.BatteryInfoActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onButtona();
                }
                break;
            }
            case 2: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                com.android.ui.home.batteryinfo.BatteryInfoActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onButtonb();
                }
                break;
            }
            case 3: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                com.android.ui.home.batteryinfo.BatteryInfoActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onButtonc();
                }
                break;
            }
            case 4: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                com.android.ui.home.batteryinfo.BatteryInfoActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onButtond();
                }
                break;
            }
            case 5: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                com.android.ui.home.batteryinfo.BatteryInfoActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onButtone();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.charggecount
        flag 1 (0x2L): viewmodel.temp
        flag 2 (0x4L): viewmodel.chargestatus
        flag 3 (0x8L): viewmodel.curretcapacity
        flag 4 (0x10L): viewmodel.batCDColor
        flag 5 (0x20L): viewmodel.capacity
        flag 6 (0x40L): viewmodel.batTDColor
        flag 7 (0x80L): viewmodel.batVDColor
        flag 8 (0x100L): viewmodel.batVSColor
        flag 9 (0x200L): viewmodel.voltage
        flag 10 (0x400L): activity
        flag 11 (0x800L): viewmodel
        flag 12 (0x1000L): all bindings
        flags 13-24: branches taken by the text colour selections
    flag mapping end*/
}
