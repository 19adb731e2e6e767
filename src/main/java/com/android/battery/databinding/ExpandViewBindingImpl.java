/*
 * Implements the expand_view binding in three parts. It maps the layout's views into the base
 * fields, wires ten click listeners that forward to the HomeFragment, and pushes three LiveData
 * values from HomeViewModel into views. Every change is recorded as a bit in mDirtyFlags under
 * this object's monitor: setters, LiveData change callbacks and invalidateAll set bits and request
 * a rebind. executeBindings later takes and clears all bits and reruns only the expressions whose
 * masks they hit. During that pass it also moves the observers onto whatever LiveData instances
 * the current view model holds. Clicks reach _internalCallbackOnClick with a numeric source id.
 */
package com.android.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.battery.BR;
import com.android.battery.R;
import com.android.ui.home.HomeFragment;
import com.android.ui.home.HomeViewModel;

public class ExpandViewBindingImpl extends ExpandViewBinding implements com.android.battery.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. These are views with no expressions, so they
     * are found by id. They take slots 13 to 21, after the views in slots 0 to 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bat_power_model_img, 13);
        sViewsWithIds.put(R.id.tv_sound, 14);
        sViewsWithIds.put(R.id.tv_bluetooth, 15);
        sViewsWithIds.put(R.id.bat_tv_screenon, 16);
        sViewsWithIds.put(R.id.tv_rates_screen, 17);
        sViewsWithIds.put(R.id.tv_wifi, 18);
        sViewsWithIds.put(R.id.tv_location, 19);
        sViewsWithIds.put(R.id.tv_data_traffic, 20);
        sViewsWithIds.put(R.id.tv_touch, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each listener field is created once in the constructor. The number passed there, not the
     * number in the field name, is the source id that the click switch sees. For example,
     * mCallback31 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    /**
     * mapBindings walks the root view and fills an array of 22 slots, one for each view this
     * binding knows about, indexed as the casts in the private constructor expect.
     */
    public ExpandViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the number of LiveData sources observed under local ids 0, 1 and 2, matching the
     * cases in onFieldChange. Each bindings slot is cast to the type of the base field it fills.
     */
    private ExpandViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags on the views that mapBindings found by their binding tags, leaving those
        // tags free. Views from slots 13 to 21 were found by id instead, so they are not touched.
        this.batBtnChange.setTag(null);
        this.batBtnExpand.setTag(null);
        this.batBtnSound.setTag(null);
        this.btnBlutooth.setTag(null);
        this.btnDataTraffic.setTag(null);
        this.btnLocation.setTag(null);
        this.btnRatesScreen.setTag(null);
        this.btnScreen.setTag(null);
        this.btnTouch.setTag(null);
        this.btnWifi.setTag(null);
        this.expandContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView11.setTag(null);
        // Stores this binding on the root view, so that a later lookup of the binding for the same
        // root returns this instance.
        setRootTag(root);
        // listeners
        mCallback39 = new com.android.battery.generated.callback.OnClickListener(this, 9);
        // The source ids run from 1 to 10. Each listener is built with this binding as its
        // Listener, so clicks come back into _internalCallbackOnClick.
        mCallback37 = new com.android.battery.generated.callback.OnClickListener(this, 7);
        mCallback35 = new com.android.battery.generated.callback.OnClickListener(this, 5);
        mCallback33 = new com.android.battery.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.android.battery.generated.callback.OnClickListener(this, 10);
        mCallback38 = new com.android.battery.generated.callback.OnClickListener(this, 8);
        mCallback36 = new com.android.battery.generated.callback.OnClickListener(this, 6);
        mCallback34 = new com.android.battery.generated.callback.OnClickListener(this, 4);
        mCallback32 = new com.android.battery.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.android.battery.generated.callback.OnClickListener(this, 1);
        // Must run after the listener fields are assigned. The first executeBindings then installs
        // non-null listeners and computes every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, replacing the initial all-ones value. The 0x20 bit alone is
        // inside the 0x31, 0x32 and 0x34 masks, so all expressions and all listeners are bound on
        // the next pass.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set, including the fragment bit, which no
        // expression reads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, which lets callers tell that the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.android.ui.home.HomeFragment) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.android.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable HomeFragment Fragment) {
        // Bit 0x8 is in none of the masks in executeBindings, so the rebind recomputes nothing for
        // the fragment. The handlers pick up the new value on the next click.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable HomeViewModel Viewmodel) {
        // Bit 0x10 is in all three masks. A new view model therefore rereads every field and moves
        // all three LiveData registrations.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateLiveDataRegistration: 0 for
        // saverModelTextId, 1 for screenOnIndex and 2 for expand. Any other id returns false, and
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSaverModelTextId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelScreenOnIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelExpand((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSaverModelTextId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelSaverModelTextId, int fieldId) {
        // A LiveData value change is reported with BR._all. Returning true tells the runtime to
        // request a rebind, and bit 0x1 limits the recomputation to the text expression.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelScreenOnIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelScreenOnIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelExpand(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelExpand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means that a change arriving during this
        // pass sets fresh bits. Those bits trigger another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelSaverModelTextId = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelScreenOnIndex = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelExpand = null;
        java.lang.Integer[] viewmodelModelText = null;
        java.lang.Integer[] viewmodelScreenOn = null;
        java.lang.Integer viewmodelSaverModelTextIdGet = null;
        java.lang.Integer viewmodelScreenOnIndexGet = null;
        int viewmodelExpandGetInt = 0;
        com.android.ui.home.HomeViewModel viewmodel = mViewmodel;

        // 0x37 leaves out only the fragment bit 0x8. When only the fragment changed, no view model
        // state is read.
        if ((dirtyFlags & 0x37L) != 0) {

            // 0x31 combines the saverModelTextId bit (0x1), the view model bit (0x10) and the full
            // invalidation bit (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.saverModelTextId
                    viewmodelSaverModelTextId = viewmodel.saverModelTextId;
                    // read viewmodel.ModelText
                    viewmodelModelText = viewmodel.ModelText;
                }
                // Runs even when the LiveData is null. Passing null drops the observer on the
                // previous instance, so a removed view model stops triggering updates.
                updateLiveDataRegistration(0, viewmodelSaverModelTextId);

                // read viewmodel.saverModelTextId.getValue()
                int dataBindingOAViewmodelSaverModelTextIdGetInt = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSaverModelTextId != null ? viewmodelSaverModelTextId.getValue() : null);
                // safeUnbox turns a null value into 0, and getFromArray returns null for an index
                // outside the array. For example, a value of 3 with a three-element ModelText
                // passes null to loadTxt.
                if (viewmodelModelText != null) {
                    // read viewmodel.ModelText[viewmodel.saverModelTextId.getValue()]
                    viewmodelSaverModelTextIdGet = androidx.databinding.ViewDataBinding.getFromArray(viewmodelModelText, dataBindingOAViewmodelSaverModelTextIdGetInt);
                }
            }
            // 0x32 combines the screenOnIndex bit (0x2) with 0x10 and 0x20.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.screenOnIndex
                    viewmodelScreenOnIndex = viewmodel.screenOnIndex;
                    // read viewmodel.screenOn
                    viewmodelScreenOn = viewmodel.screenOn;
                }
                updateLiveDataRegistration(1, viewmodelScreenOnIndex);

                // read viewmodel.screenOnIndex.getValue()
                int dataBindingOAViewmodelScreenOnIndexGetInt = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelScreenOnIndex != null ? viewmodelScreenOnIndex.getValue() : null);
                // If screenOnIndex holds null, the index unboxes to 0 and screenOn[0] is used. A
                // null screenOn array leaves the value null.
                if (viewmodelScreenOn != null) {
                    // read viewmodel.screenOn[viewmodel.screenOnIndex.getValue()]
                    viewmodelScreenOnIndexGet = androidx.databinding.ViewDataBinding.getFromArray(viewmodelScreenOn, dataBindingOAViewmodelScreenOnIndexGetInt);
                }
            }
            // 0x34 combines the expand bit (0x4) with 0x10 and 0x20.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.expand
                    viewmodelExpand = viewmodel.expand;
                }
                // The unboxed value is later passed straight to setVisibility, so expand must hold
                // View.VISIBLE (0), INVISIBLE (4) or GONE (8). A null value or no view model gives
                // 0, which shows the content.
                updateLiveDataRegistration(2, viewmodelExpand);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.expand.getValue())
                viewmodelExpandGetInt = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelExpand != null ? viewmodelExpand.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on full invalidation, because the listener fields are final and never
            // change. Mapping: the expand image uses id 1, the change text uses id 2, sound uses
            // id 8, bluetooth uses id 9, data traffic uses id 7, location uses id 10, the
            // screen-time button uses id 5, the screen button uses id 3, touch uses id 4 and wifi
            // uses id 6.
            this.batBtnChange.setOnClickListener(mCallback32);
            this.batBtnExpand.setOnClickListener(mCallback31);
            this.batBtnSound.setOnClickListener(mCallback38);
            this.btnBlutooth.setOnClickListener(mCallback39);
            this.btnDataTraffic.setOnClickListener(mCallback37);
            this.btnLocation.setOnClickListener(mCallback40);
            this.btnRatesScreen.setOnClickListener(mCallback35);
            this.btnScreen.setOnClickListener(mCallback33);
            this.btnTouch.setOnClickListener(mCallback34);
            this.btnWifi.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // With no view model, or with an index outside the array, null is passed as the image
            // source.
            com.android.util.BindingViewModel.loadSrcImg(this.btnScreen, viewmodelScreenOnIndexGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Toggling this one container shows or hides all the controls it holds.
            this.expandContent.setVisibility(viewmodelExpandGetInt);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The value passed is an element of ModelText, not the raw saverModelTextId.
            com.android.util.BindingViewModel.loadTxt(this.textView11, viewmodelSaverModelTextIdGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Every case reads mFragment at the moment of the click and does nothing when it is null.
        // An id outside 1 to 10 matches no case and is ignored.
        switch(sourceId) {
            // Source id 1 comes from batBtnExpand.
            case 1: {
                com.android.ui.home.HomeFragment fragment = mFragment;


                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onExpand();
                }
                break;
            }
            // Source id 2 comes from batBtnChange.
            case 2: {
                com.android.ui.home.HomeFragment fragment = mFragment;


                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onSaverModel();
                }
                break;
            }
            // Source id 3 comes from btnScreen.
            case 3: {
                com.android.ui.home.HomeFragment fragment = mFragment;


                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onAutoScreen();
                }
                break;
            }
            // Source id 4 comes from btnTouch.
            case 4: {
                com.android.ui.home.HomeFragment fragment = mFragment;


                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onAutoTouch();
                }
                break;
            }
            // Source id 5 comes from btnRatesScreen.
            case 5: {
                com.android.ui.home.HomeFragment fragment = mFragment;


                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onAutoScreenTime();
                }
                break;
            }
            // Source id 6 comes from btnWifi.
            case 6: {
                com.android.ui.home.HomeFragment fragment = mFragment;


                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onAutoWifi();
                }
                break;
            }
            // Source id 7 comes from btnDataTraffic.
            case 7: {
                com.android.ui.home.HomeFragment fragment = mFragment;


                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onAutoFlow();
                }
                break;
            }
            // Source id 8 comes from batBtnSound.
            case 8: {
                com.android.ui.home.HomeFragment fragment = mFragment;


                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onAutoSound();
                }
                break;
            }
            // Source id 9 comes from btnBlutooth.
            case 9: {
                com.android.ui.home.HomeFragment fragment = mFragment;


                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onAutoBluetooth();
                }
                break;
            }
            // Source id 10 comes from btnLocation.
            case 10: {
                com.android.ui.home.HomeFragment fragment = mFragment;


                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onAutoLocation();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.saverModelTextId
        flag 1 (0x2L): viewmodel.screenOnIndex
        flag 2 (0x4L): viewmodel.expand
        flag 3 (0x8L): fragment
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
