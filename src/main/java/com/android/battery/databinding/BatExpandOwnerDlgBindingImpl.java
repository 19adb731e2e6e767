/*
 * Binds a dialog layout to a view model, so that eight image buttons forward clicks to view-model
 * methods and their images and two texts follow view-model LiveData values. Most image values are
 * found by using a LiveData index to pick an entry from one of the view model's arrays. A shared
 * dirty-flag bitmask records what changed, under a lock on this object. LiveData change callbacks,
 * setViewmodel and invalidateAll set bits in it. executeBindings takes and clears the mask,
 * recomputes only the affected values and pushes them into the views. Click callbacks are built
 * once in the constructor with source ids 1 to 8, and _internalCallbackOnClick routes each id to
 * one view-model method.
 */
package com.android.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.battery.BR;
import com.android.battery.R;
import com.android.battery.generated.callback.OnClickListener;

public class BatExpandOwnerDlgBindingImpl extends BatExpandOwnerDlgBinding implements OnClickListener.Listener {

    /**
     * Null because mapBindings is given no included-layout mapping for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots for views that carry an id but no binding expression;
     * the tagged, bound views take slots 0 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // For example, the checkbox lands in bindings[11], which the private constructor passes to
        // the base class as its CheckBox argument; a slot changed here must also change in that
        // argument list.
        sViewsWithIds.put(R.id.bat_dlg_checkbox, 11);
        sViewsWithIds.put(R.id.bat_power_model_img, 12);
        sViewsWithIds.put(R.id.bat_batseekBar, 13);
        sViewsWithIds.put(R.id.textView11, 14);
        sViewsWithIds.put(R.id.expand_content, 15);
        sViewsWithIds.put(R.id.tv_bluetooth, 16);
        sViewsWithIds.put(R.id.tv_rates_screen, 17);
        sViewsWithIds.put(R.id.tv_wifi, 18);
        sViewsWithIds.put(R.id.tv_location, 19);
        sViewsWithIds.put(R.id.tv_data_traffic, 20);
        sViewsWithIds.put(R.id.tv_touch, 21);
    }

    /**
     * Bits 0 to 8 follow the LiveData registration ids, bit 10 is the view model and bit 11 is a
     * full invalidation, as listed at the end of the class. Reads and writes are always made
     * inside synchronized(this), because LiveData callbacks and setters can run apart from
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Each of these listeners is created once in the constructor and then reused; executeBindings
     * attaches them only when the full-invalidation bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated tree and fills a 22-slot array, using layout tags for slots 0
     * to 10 and sViewsWithIds for slots 11 to 21.
     */
    public BatExpandOwnerDlgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private BatExpandOwnerDlgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the local field count, which must cover LiveData registration ids 0 to 8 used
        // in executeBindings and onFieldChange. The casts must follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 9
                , (android.widget.SeekBar) bindings[13]
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.CheckBox) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageButton) bindings[7]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageButton) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[18]
                );
        // Clears the binding tags that mapBindings used to find these views.
        this.batBtnSound.setTag(null);
        this.batTvScreenon.setTag(null);
        this.btnBlutooth.setTag(null);
        this.btnDataTraffic.setTag(null);
        this.btnLocation.setTag(null);
        this.btnRatesScreen.setTag(null);
        this.btnScreen.setTag(null);
        this.btnTouch.setTag(null);
        this.btnWifi.setTag(null);
        // Slot 0 holds the layout's root ConstraintLayout, which the base class does not expose,
        // so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSound.setTag(null);
        // Links the root view to this binding, so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 8);
        // Source ids map to buttons as attached in executeBindings: 1 btnScreen, 2 btnTouch, 3
        // btnRatesScreen, 4 btnWifi, 5 btnDataTraffic, 6 batBtnSound, 7 btnBlutooth, 8
        // btnLocation.
        mCallback19 = new OnClickListener(this, 4);
        mCallback16 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 2);
        mCallback21 = new OnClickListener(this, 6);
        mCallback20 = new OnClickListener(this, 5);
        mCallback22 = new OnClickListener(this, 7);
        mCallback18 = new OnClickListener(this, 3);
        // Sets the full-invalidation bit and schedules a pass, so the first executeBindings
        // attaches listeners and computes every value, even with no view model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR, is enough, because bit 0x800 is in every mask tested
                // in executeBindings, so every block runs.
                mDirtyFlags = 0x800L;
        }
        // Only schedules a binding pass; the views change when executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a LiveData change, means the views do not yet show
            // current values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was not taken.
        if (BR.dlg == variableId) {
            setDlg((com.android.ui.dialog.SaverModelDialog) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.android.ui.dialog.SaverModelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDlg(@Nullable com.android.ui.dialog.SaverModelDialog Dlg) {
        // No binding expression in executeBindings reads mDlg, so no dirty bit is set and no
        // rebind is requested.
        this.mDlg = Dlg;
    }

    @Override
    public void setViewmodel(@Nullable com.android.ui.dialog.SaverModelViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x400 appears in every per-field mask (0xc01, 0xc02 and so on), so a new or null
            // view model recomputes every value and re-registers every LiveData.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that the viewmodel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration, so case 3 is
        // LivesoundIndex. Returning true marks a needed rebind. An unknown id returns false and
        // changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLivescreenOffIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelLiveblueThoothIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelLivetouchIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewmodelLivesoundIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelLivewifiOnIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewmodelLivescreenOnIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewmodelLivescreenOnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelLivelocationIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewmodelLiveflowOnIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLivescreenOffIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelLivescreenOffIndex, int fieldId) {
        // Only a whole-value change (BR._all), which is how LiveData changes reach this binding,
        // sets the bit. Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLiveblueThoothIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelLiveblueThoothIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLivetouchIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelLivetouchIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLivesoundIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelLivesoundIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLivewifiOnIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelLivewifiOnIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLivescreenOnIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelLivescreenOnIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLivescreenOnText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLivescreenOnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLivelocationIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelLivelocationIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLiveflowOnIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelLiveflowOnIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the mask under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setViewmodel call mid-pass cannot mix two view models. With a null view
        // model, the default values below (0 or null) are applied.
        com.android.ui.dialog.SaverModelViewModel viewmodel = mViewmodel;
        int viewmodelScreenOffSrcGetValue = 0;
        int viewmodelBlueThoothSrcGetValue = 0;
        int viewmodelTouchSrcGetValue = 0;
        int viewmodelSoundSrcGetValue = 0;
        int viewmodelSoundtxtGetValue = 0;
        int viewmodelWifiSrcGetValue = 0;
        java.lang.Integer viewmodelScreenOnSrcGetValue = null;
        java.lang.String viewmodelScreenOnTextGetValue = null;
        int viewmodelLocationSrcGetValue = 0;
        int viewmodelFlowOnSrcGetValue = 0;

        // 0xdff is bits 0 to 8, 10 and 11, meaning any LiveData, the view model or a full
        // invalidation. When only 0x800 is set, every value is still recomputed, because each
        // inner mask also includes bit 11.
        if ((dirtyFlags & 0xdffL) != 0) {

            // For example, 0xc01 means LivescreenOffIndex changed (bit 0), the view model was
            // replaced (bit 10) or everything was invalidated (bit 11).
            if ((dirtyFlags & 0xc01L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewmodelLivescreenOffIndex = null;
                int[] viewmodelScreenOffTime = null;
                if (viewmodel != null) {
                    // read viewmodel.LivescreenOffIndex
                    viewmodelLivescreenOffIndex = viewmodel.LivescreenOffIndex;
                    // read viewmodel.screenOffTime
                    viewmodelScreenOffTime = viewmodel.screenOffTime;
                }
                // Registers the current LiveData under id 0, replacing any earlier one. Passing
                // null when there is no view model means a replaced view model's LiveData no
                // longer drives this view.
                updateLiveDataRegistration(0, viewmodelLivescreenOffIndex);

                java.lang.Integer viewmodelLivescreenOffIndexGetValue = null;
                if (viewmodelLivescreenOffIndex != null) {
                    // read viewmodel.LivescreenOffIndex.getValue()
                    viewmodelLivescreenOffIndexGetValue = viewmodelLivescreenOffIndex.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.LivescreenOffIndex.getValue())
                    int viewmodelScreenOffIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLivescreenOffIndexGetValue);
                // safeUnbox turns a null LiveData value into 0. getFromArray returns 0 for an
                // index outside the array. For example, an index of 2 gives screenOffTime[2],
                // while an index of 5 on a 3-entry array gives 0.
                if (viewmodelScreenOffTime != null) {
                            // read androidx.databinding.ViewDataBinding.getFromArray(viewmodel.screenOffTime, androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.LivescreenOffIndex.getValue()))
                            viewmodelScreenOffSrcGetValue = androidx.databinding.ViewDataBinding.getFromArray(viewmodelScreenOffTime, viewmodelScreenOffIndexGetValue);
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewmodelLiveblueThoothIndex = null;
                int[] viewmodelBlueThoothSrc = null;
                if (viewmodel != null) {
                    // read viewmodel.LiveblueThoothIndex
                    viewmodelLiveblueThoothIndex = viewmodel.LiveblueThoothIndex;
                    // read viewmodel.blueThooth
                    viewmodelBlueThoothSrc = viewmodel.blueThooth;
                }
                updateLiveDataRegistration(1, viewmodelLiveblueThoothIndex);

                java.lang.Integer viewmodelLiveblueThoothIndex1 = null;
                if (viewmodelLiveblueThoothIndex != null) {
                    // read viewmodel.LiveblueThoothIndex.getValue()
                    viewmodelLiveblueThoothIndex1 = viewmodelLiveblueThoothIndex.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.LiveblueThoothIndex.getValue())
                    int viewmodelBlueThoothIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLiveblueThoothIndex1);
                if (viewmodelBlueThoothSrc != null) {
                            // read androidx.databinding.ViewDataBinding.getFromArray(viewmodel.blueThooth, androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.LiveblueThoothIndex.getValue()))
                            viewmodelBlueThoothSrcGetValue = androidx.databinding.ViewDataBinding.getFromArray(viewmodelBlueThoothSrc, viewmodelBlueThoothIndexGetValue);
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                int[] viewmodelTouch = null;
                androidx.lifecycle.LiveData<java.lang.Integer> viewmodelLivetouchIndex = null;
                if (viewmodel != null) {
                    // read viewmodel.touch
                    viewmodelTouch = viewmodel.touch;
                    // read viewmodel.LivetouchIndex
                    viewmodelLivetouchIndex = viewmodel.LivetouchIndex;
                }
                updateLiveDataRegistration(2, viewmodelLivetouchIndex);

                java.lang.Integer viewmodelLivetouchIndex1 = null;
                if (viewmodelLivetouchIndex != null) {
                    // read viewmodel.LivetouchIndex.getValue()
                    viewmodelLivetouchIndex1 = viewmodelLivetouchIndex.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.LivetouchIndex.getValue())
                    int viewmodelTouchIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLivetouchIndex1);
                if (viewmodelTouch != null) {
                            // read androidx.databinding.ViewDataBinding.getFromArray(viewmodel.touch, androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.LivetouchIndex.getValue()))
                            viewmodelTouchSrcGetValue = androidx.databinding.ViewDataBinding.getFromArray(viewmodelTouch, viewmodelTouchIndexGetValue);
                }
            }
            // One sound index picks both the button image from sound and the text resource from
            // soundtxt. For example, an index of 1 gives sound[1] and soundtxt[1].
            if ((dirtyFlags & 0xc08L) != 0) {
                int[] viewmodelSound = null;
                int[] viewmodelSoundtxt = null;
                androidx.lifecycle.LiveData<java.lang.Integer> viewmodelLivesoundIndex = null;
                if (viewmodel != null) {
                    // read viewmodel.sound
                    viewmodelSound = viewmodel.sound;
                    // read viewmodel.soundtxt
                    viewmodelSoundtxt = viewmodel.soundtxt;
                    // read viewmodel.LivesoundIndex
                    viewmodelLivesoundIndex = viewmodel.LivesoundIndex;
                }
                updateLiveDataRegistration(3, viewmodelLivesoundIndex);

                java.lang.Integer viewmodelLivesoundIndex1 = null;
                if (viewmodelLivesoundIndex != null) {
                    // read viewmodel.LivesoundIndex.getValue()
                    viewmodelLivesoundIndex1 = viewmodelLivesoundIndex.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.LivesoundIndex.getValue())
                    int viewmodelSoundIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLivesoundIndex1);
                if (viewmodelSoundtxt != null) {
                            // read androidx.databinding.ViewDataBinding.getFromArray(viewmodel.soundtxt, androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.LivesoundIndex.getValue()))
                            viewmodelSoundtxtGetValue = androidx.databinding.ViewDataBinding.getFromArray(viewmodelSoundtxt, viewmodelSoundIndexGetValue);
                }
                if (viewmodelSound != null) {
                            // read androidx.databinding.ViewDataBinding.getFromArray(viewmodel.sound, androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.LivesoundIndex.getValue()))
                            viewmodelSoundSrcGetValue = androidx.databinding.ViewDataBinding.getFromArray(viewmodelSound, viewmodelSoundIndexGetValue);
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                int[] viewmodelWifiOn = null;
                androidx.lifecycle.LiveData<java.lang.Integer> viewmodelLivewifiOnIndex = null;
                if (viewmodel != null) {
                    // read viewmodel.wifiOn
                    viewmodelWifiOn = viewmodel.wifiOn;
                    // read viewmodel.LivewifiOnIndex
                    viewmodelLivewifiOnIndex = viewmodel.LivewifiOnIndex;
                }
                updateLiveDataRegistration(4, viewmodelLivewifiOnIndex);

                java.lang.Integer viewmodelLivewifiOnIndex1 = null;
                if (viewmodelLivewifiOnIndex != null) {
                    // read viewmodel.LivewifiOnIndex.getValue()
                    viewmodelLivewifiOnIndex1 = viewmodelLivewifiOnIndex.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.LivewifiOnIndex.getValue())
                    int viewmodelWifiOnIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLivewifiOnIndex1);
                if (viewmodelWifiOn != null) {
                            // read androidx.databinding.ViewDataBinding.getFromArray(viewmodel.wifiOn, androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.LivewifiOnIndex.getValue()))
                            viewmodelWifiSrcGetValue = androidx.databinding.ViewDataBinding.getFromArray(viewmodelWifiOn, viewmodelWifiOnIndexGetValue);
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                // screenOn holds Integer values, so the picked value can be null (a null entry, or
                // an index out of range), and that null is passed to loadSrcImg as it is.
                java.lang.Integer[] viewmodelScreenOn = null;
                androidx.lifecycle.LiveData<java.lang.Integer> viewmodelLivescreenOnIndex = null;
                if (viewmodel != null) {
                    // read viewmodel.screenOn
                    viewmodelScreenOn = viewmodel.screenOn;
                    // read viewmodel.LivescreenOnIndex
                    viewmodelLivescreenOnIndex = viewmodel.LivescreenOnIndex;
                }
                updateLiveDataRegistration(5, viewmodelLivescreenOnIndex);

                java.lang.Integer viewmodelLivescreenOnIndex1 = null;
                if (viewmodelLivescreenOnIndex != null) {
                    // read viewmodel.LivescreenOnIndex.getValue()
                    viewmodelLivescreenOnIndex1 = viewmodelLivescreenOnIndex.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.LivescreenOnIndex.getValue())
                    int viewmodelScreenOnIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLivescreenOnIndex1);
                if (viewmodelScreenOn != null) {
                            // read androidx.databinding.ViewDataBinding.getFromArray(viewmodel.screenOn, androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.LivescreenOnIndex.getValue()))
                            viewmodelScreenOnSrcGetValue = androidx.databinding.ViewDataBinding.getFromArray(viewmodelScreenOn, viewmodelScreenOnIndexGetValue);
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                // This value is read directly from the LiveData, with no array lookup, so a null
                // view model or a null value leaves the text as null.
                androidx.lifecycle.LiveData<java.lang.String> viewmodelLivescreenOnText = null;
                if (viewmodel != null) {
                    // read viewmodel.LivescreenOnText
                    viewmodelLivescreenOnText = viewmodel.LivescreenOnText;
                }
                updateLiveDataRegistration(6, viewmodelLivescreenOnText);

                if (viewmodelLivescreenOnText != null) {
                    // read viewmodel.LivescreenOnText.getValue()
                    viewmodelScreenOnTextGetValue = viewmodelLivescreenOnText.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                int[] viewmodelLocation = null;
                androidx.lifecycle.LiveData<java.lang.Integer> viewmodelLivelocationIndex = null;
                if (viewmodel != null) {
                    // read viewmodel.location
                    viewmodelLocation = viewmodel.location;
                    // read viewmodel.LivelocationIndex
                    viewmodelLivelocationIndex = viewmodel.LivelocationIndex;
                }
                updateLiveDataRegistration(7, viewmodelLivelocationIndex);

                java.lang.Integer viewmodelLivelocationIndex1 = null;
                if (viewmodelLivelocationIndex != null) {
                    // read viewmodel.LivelocationIndex.getValue()
                    viewmodelLivelocationIndex1 = viewmodelLivelocationIndex.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.LivelocationIndex.getValue())
                    int viewmodelLocationIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLivelocationIndex1);
                if (viewmodelLocation != null) {
                            // read androidx.databinding.ViewDataBinding.getFromArray(viewmodel.location, androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.LivelocationIndex.getValue()))
                            viewmodelLocationSrcGetValue = androidx.databinding.ViewDataBinding.getFromArray(viewmodelLocation, viewmodelLocationIndexGetValue);
                }
            }
            // 0xd00 is bit 8 (LiveflowOnIndex) plus bits 10 and 11.
            if ((dirtyFlags & 0xd00L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewmodelLiveflowOnIndex = null;
                int[] viewmodelFlowOnSrc = null;
                if (viewmodel != null) {
                    // read viewmodel.LiveflowOnIndex
                    viewmodelLiveflowOnIndex = viewmodel.LiveflowOnIndex;
                    // read viewmodel.flowOn
                    viewmodelFlowOnSrc = viewmodel.flowOn;
                }
                updateLiveDataRegistration(8, viewmodelLiveflowOnIndex);

                java.lang.Integer viewmodelLiveflowOnIndex1 = null;
                if (viewmodelLiveflowOnIndex != null) {
                    // read viewmodel.LiveflowOnIndex.getValue()
                    viewmodelLiveflowOnIndex1 = viewmodelLiveflowOnIndex.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.LiveflowOnIndex.getValue())
                    int viewmodelFlowOnIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLiveflowOnIndex1);
                if (viewmodelFlowOnSrc != null) {
                            // read androidx.databinding.ViewDataBinding.getFromArray(viewmodel.flowOn, androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.LiveflowOnIndex.getValue()))
                            viewmodelFlowOnSrcGetValue = androidx.databinding.ViewDataBinding.getFromArray(viewmodelFlowOnSrc, viewmodelFlowOnIndexGetValue);
                }
            }
        }
        // The callbacks never change, so they are attached only on a full invalidation and not on
        // each data change.
        if ((dirtyFlags & 0x800L) != 0) {
            this.batBtnSound.setOnClickListener(mCallback21);
            this.btnBlutooth.setOnClickListener(mCallback22);
            this.btnDataTraffic.setOnClickListener(mCallback20);
            this.btnLocation.setOnClickListener(mCallback23);
            this.btnRatesScreen.setOnClickListener(mCallback18);
            this.btnScreen.setOnClickListener(mCallback16);
            this.btnTouch.setOnClickListener(mCallback17);
            this.btnWifi.setOnClickListener(mCallback19);
        }

        // The same mask that gated the computation gates the view update, so views whose inputs
        // are unchanged are left alone. setText(int) treats the soundtxt entry as a string
        // resource id.
        if ((dirtyFlags & 0xc08L) != 0) {
            com.android.util.BindingViewModel.loadSrcImg(this.batBtnSound, viewmodelSoundSrcGetValue);
            this.tvSound.setText(viewmodelSoundtxtGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // The binding adapter is used here instead of setText directly; it skips the update
            // when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batTvScreenon, viewmodelScreenOnTextGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            com.android.util.BindingViewModel.loadSrcImg(this.btnBlutooth, viewmodelBlueThoothSrcGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            com.android.util.BindingViewModel.loadSrcImg(this.btnDataTraffic, viewmodelFlowOnSrcGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            com.android.util.BindingViewModel.loadSrcImg(this.btnLocation, viewmodelLocationSrcGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            com.android.util.BindingViewModel.loadSrcImg(this.btnRatesScreen, viewmodelScreenOffSrcGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // The Integer is passed as it is and may be null; loadSrcImg receives it without
            // unboxing here.
            com.android.util.BindingViewModel.loadSrcImg(this.btnScreen, viewmodelScreenOnSrcGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            com.android.util.BindingViewModel.loadSrcImg(this.btnTouch, viewmodelTouchSrcGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            com.android.util.BindingViewModel.loadSrcImg(this.btnWifi, viewmodelWifiSrcGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.android.ui.dialog.SaverModelViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // sourceId is the id given to each OnClickListener in the constructor. With no view model,
        // a click does nothing.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onAutoScreen();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onAutoTouch();
                }
                break;
            }
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onAutoScreenTime();
                }
                break;
            }
            case 4: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onAutoWifi();
                }
                break;
            }
            case 5: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onAutoFlow();
                }
                break;
            }
            case 6: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onAutoSound();
                }
                break;
            }
            case 7: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onAutoBluetooth();
                }
                break;
            }
            case 8: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onAutoLocation();
                }
                break;
            }
        }
    }
    // flag mapping
        // flag 0 (0x1L): viewmodel.LivescreenOffIndex
        // flag 1 (0x2L): viewmodel.LiveblueThoothIndex
        // flag 2 (0x4L): viewmodel.LivetouchIndex
        // flag 3 (0x8L): viewmodel.LivesoundIndex
        // flag 4 (0x10L): viewmodel.LivewifiOnIndex
        // flag 5 (0x20L): viewmodel.LivescreenOnIndex
        // flag 6 (0x40L): viewmodel.LivescreenOnText
        // flag 7 (0x80L): viewmodel.LivelocationIndex
        // flag 8 (0x100L): viewmodel.LiveflowOnIndex
        // flag 10 (0x400L): viewmodel
        // flag 11 (0x800L): invalidate all
}
