/*
 * Keeps the views of the other-mode dialog layout in step with a SaverModelOtherViewModel. Eight
 * Integer LiveData on the view model each choose an entry from a matching array, and the chosen
 * entry is passed to BindingViewModel.loadSrcImg or to a TextView; a ninth LiveData supplies text
 * directly. Setting the view model, or a change in one of those LiveData, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, recomputes
 * only the groups whose mask matches, and re-registers each LiveData it reads. The slot numbers
 * passed to updateLiveDataRegistration must match the cases in onFieldChange and the bits each
 * change handler sets.
 */
package com.android.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.battery.BR;
import com.android.battery.R;
import com.android.ui.dialog.SaverModelOtherDialog;
import com.android.ui.dialog.SaverModelOtherViewModel;
import com.android.util.BindingViewModel;

public class BatExpandOtherDlgBindingImpl extends BatExpandOtherDlgBinding {

    /**
     * Null because the layout pulls in no other layouts through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views that have an id but no binding expression, and mapBindings stores each
        // one at the slot given here. That puts them in slots 11 to 17, after the root and the ten
        // bound views in slots 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expand_content, 11);
        sViewsWithIds.put(R.id.tv_bluetooth, 12);
        sViewsWithIds.put(R.id.tv_rates_screen, 13);
        sViewsWithIds.put(R.id.tv_wifi, 14);
        sViewsWithIds.put(R.id.tv_location, 15);
        sViewsWithIds.put(R.id.tv_data_traffic, 16);
        sViewsWithIds.put(R.id.tv_touch, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root into an 18-slot array, one slot for each view
     * this binding holds, and the private constructor hands the slots out.
     */
    public BatExpandOtherDlgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BatExpandOtherDlgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, one for each LiveData watched (cases 0 to 8 in
        // onFieldChange). The casts pick views by array index, so they must agree with the slot
        // numbers in sViewsWithIds and the layout.
        super(bindingComponent, root, 9
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            );
        // The bound views were found through tags set in the layout; once a view is held in a
        // field, its tag is cleared.
        this.batBtnSound.setTag(null);
        this.batTvScreenon.setTag(null);
        this.btnBlutooth.setTag(null);
        this.btnDataTraffic.setTag(null);
        this.btnLocation.setTag(null);
        this.btnRatesScreen.setTag(null);
        this.btnScreen.setTag(null);
        this.btnTouch.setTag(null);
        this.btnWifi.setTag(null);
        // Slot 0 is the root ConstraintLayout, held in this class rather than the parent; its tag
        // is cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSound.setTag(null);
        // Records this binding on the root view, so DataBindingUtil.getBinding on that view can
        // return it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every bound view, even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 11 (0x800) is part of every mask tested in
                // executeBindings, so this one bit forces every group to recompute and makes any
                // narrower pending bits redundant.
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a run of executeBindings is still owed. The lock is the same one
            // every writer of mDirtyFlags takes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than dlg and viewmodel change nothing and yield false. A value of the wrong
        // type for a known id fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.dlg == variableId) {
            setDlg((com.android.ui.dialog.SaverModelOtherDialog) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.android.ui.dialog.SaverModelOtherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDlg(@Nullable com.android.ui.dialog.SaverModelOtherDialog Dlg) {
        // Only stored. No expression in executeBindings reads mDlg, so no dirty bit is set and no
        // rebind is requested.
        this.mDlg = Dlg;
    }

    @Override
    public void setViewmodel(@Nullable com.android.ui.dialog.SaverModelOtherViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 10 (0x400) is in every group mask, so a new view model makes all nine groups
            // re-read their values and move their observers to the new model's LiveData objects.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that viewmodel changed; the requestRebind call that
        // follows schedules the view update.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateLiveDataRegistration used for that LiveData. For
        // example, slot 3 is LivesoundIndex and maps to bit 0x8. An unknown slot marks nothing and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLivescreenOffIndex((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelLiveblueThoothIndex((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelLivetouchIndex((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewmodelLivesoundIndex((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelLivewifiOnIndex((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewmodelLivescreenOnIndex((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewmodelLivescreenOnText((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewmodelLivelocationIndex((MutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeViewmodelLiveflowOnIndex((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLivescreenOffIndex(MutableLiveData<Integer> ViewmodelLivescreenOffIndex, int fieldId) {
        // Only a change to the whole value (BR._all) counts; any other field id returns false. A
        // true result tells ViewDataBinding that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelLiveblueThoothIndex(MutableLiveData<Integer> ViewmodelLiveblueThoothIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelLivetouchIndex(MutableLiveData<Integer> ViewmodelLivetouchIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelLivesoundIndex(MutableLiveData<Integer> ViewmodelLivesoundIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelLivewifiOnIndex(MutableLiveData<Integer> ViewmodelLivewifiOnIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelLivescreenOnIndex(MutableLiveData<Integer> ViewmodelLivescreenOnIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelLivescreenOnText(MutableLiveData<String> ViewmodelLivescreenOnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelLivelocationIndex(MutableLiveData<Integer> ViewmodelLivelocationIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelLiveflowOnIndex(MutableLiveData<Integer> ViewmodelLiveflowOnIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A LiveData change that arrives
            // while the views are being written sets a fresh bit and gets its own rebind, rather
            // than being wiped out by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults stay in place when the view model or an array is null: 0 for the int
        // results and null for the Integer and String ones.
        int viewmodelScreenOffTimeViewmodelLivescreenOffIndex = 0;
        int viewmodelTouchViewmodelLivetouchIndex = 0;
        int viewmodelWifiOnViewmodelLivewifiOnIndex = 0;
        int viewmodelLocationViewmodelLivelocationIndex = 0;
        int viewmodelSoundtxtViewmodelLivesoundIndex = 0;
        int viewmodelFlowOnViewmodelLiveflowOnIndex = 0;
        java.lang.Integer viewmodelScreenOnViewmodelLivescreenOnIndex = null;
        java.lang.String viewmodelLivescreenOnTextValue = null;
        int viewmodelBlueThoothViewmodelLiveblueThoothIndex = 0;
        int viewmodelSoundViewmodelLivesoundIndex = 0;
        com.android.ui.dialog.SaverModelOtherViewModel viewmodel = mViewmodel;

        // 0xdff covers bits 0 to 8 plus bits 10 and 11, which together make up every group mask
        // below; if none of them is set, nothing is read.
        if ((dirtyFlags & 0xdffL) != 0) {

                // Each group mask is one LiveData bit plus 0xc00. For example, 0xc01 is 0x1, 0x400
                // and 0x800 combined, so the screen-off group reruns when its own LiveData
                // changes, when the view model is replaced, or on a full invalidate.
                if ((dirtyFlags & 0xc01L) != 0) {
                        LiveData<java.lang.Integer> viewmodelLivescreenOffIndex = null;
                        int[] viewmodelScreenOffTime = null;
                        if (viewmodel != null) {
                            viewmodelLivescreenOffIndex = viewmodel.LivescreenOffIndex;
                            viewmodelScreenOffTime = viewmodel.screenOffTime;
                        }
                        // Points slot 0 at the LiveData just read. A null LiveData unregisters the
                        // slot, and a different object moves the observer from the old one to it.
                        updateLiveDataRegistration(0, viewmodelLivescreenOffIndex);
                        // A null LiveData or a null value unboxes to 0, so the lookup falls back
                        // to the array's first entry.
                        int viewmodelLivescreenOffIndexUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLivescreenOffIndex != null ? viewmodelLivescreenOffIndex.getValue() : null);
                        if (viewmodelScreenOffTime != null) {
                            // getFromArray returns 0 instead of throwing when the index lies
                            // outside the array. With a 3-entry screenOffTime, index 1 gives
                            // screenOffTime[1], while index 5 or -1 gives 0.
                            viewmodelScreenOffTimeViewmodelLivescreenOffIndex = androidx.databinding.ViewDataBinding.getFromArray(viewmodelScreenOffTime, viewmodelLivescreenOffIndexUnbox);
                        }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                        int[] viewmodelTouch = null;
                        LiveData<java.lang.Integer> viewmodelLivetouchIndex = null;
                        if (viewmodel != null) {
                            viewmodelTouch = viewmodel.touch;
                            viewmodelLivetouchIndex = viewmodel.LivetouchIndex;
                        }
                        updateLiveDataRegistration(2, viewmodelLivetouchIndex);
                        int viewmodelLivetouchIndexUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLivetouchIndex != null ? viewmodelLivetouchIndex.getValue() : null);
                        if (viewmodelTouch != null) {
                            viewmodelTouchViewmodelLivetouchIndex = androidx.databinding.ViewDataBinding.getFromArray(viewmodelTouch, viewmodelLivetouchIndexUnbox);
                        }
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                        int[] viewmodelWifiOn = null;
                        LiveData<java.lang.Integer> viewmodelLivewifiOnIndex = null;
                        if (viewmodel != null) {
                            viewmodelWifiOn = viewmodel.wifiOn;
                            viewmodelLivewifiOnIndex = viewmodel.LivewifiOnIndex;
                        }
                        updateLiveDataRegistration(4, viewmodelLivewifiOnIndex);
                        int viewmodelLivewifiOnIndexUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLivewifiOnIndex != null ? viewmodelLivewifiOnIndex.getValue() : null);
                        if (viewmodelWifiOn != null) {
                            viewmodelWifiOnViewmodelLivewifiOnIndex = androidx.databinding.ViewDataBinding.getFromArray(viewmodelWifiOn, viewmodelLivewifiOnIndexUnbox);
                        }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                        LiveData<java.lang.Integer> viewmodelLiveblueThoothIndex = null;
                        int[] viewmodelBlueThooth = null;
                        if (viewmodel != null) {
                            viewmodelLiveblueThoothIndex = viewmodel.LiveblueThoothIndex;
                            viewmodelBlueThooth = viewmodel.blueThooth;
                        }
                        updateLiveDataRegistration(1, viewmodelLiveblueThoothIndex);
                        int viewmodelLiveblueThoothIndexUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLiveblueThoothIndex != null ? viewmodelLiveblueThoothIndex.getValue() : null);
                        if (viewmodelBlueThooth != null) {
                            viewmodelBlueThoothViewmodelLiveblueThoothIndex = androidx.databinding.ViewDataBinding.getFromArray(viewmodelBlueThooth, viewmodelLiveblueThoothIndexUnbox);
                        }
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                        int[] viewmodelLocation = null;
                        LiveData<java.lang.Integer> viewmodelLivelocationIndex = null;
                        if (viewmodel != null) {
                            viewmodelLocation = viewmodel.location;
                            viewmodelLivelocationIndex = viewmodel.LivelocationIndex;
                        }
                        updateLiveDataRegistration(7, viewmodelLivelocationIndex);
                        int viewmodelLivelocationIndexUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLivelocationIndex != null ? viewmodelLivelocationIndex.getValue() : null);
                        if (viewmodelLocation != null) {
                            viewmodelLocationViewmodelLivelocationIndex = androidx.databinding.ViewDataBinding.getFromArray(viewmodelLocation, viewmodelLivelocationIndexUnbox);
                        }
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                        int[] viewmodelSound = null;
                        int[] viewmodelSoundtxt = null;
                        LiveData<java.lang.Integer> viewmodelLivesoundIndex = null;
                        if (viewmodel != null) {
                            viewmodelSound = viewmodel.sound;
                            viewmodelSoundtxt = viewmodel.soundtxt;
                            viewmodelLivesoundIndex = viewmodel.LivesoundIndex;
                        }
                        updateLiveDataRegistration(3, viewmodelLivesoundIndex);
                        int viewmodelLivesoundIndexUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLivesoundIndex != null ? viewmodelLivesoundIndex.getValue() : null);
                        // One index drives two arrays. The soundtxt entry is later given to
                        // tvSound.setText(int), which TextView reads as a string resource id, and
                        // the sound entry goes to the sound button. A null soundtxt leaves 0.
                        viewmodelSoundtxtViewmodelLivesoundIndex = viewmodelSoundtxt != null ? androidx.databinding.ViewDataBinding.getFromArray(viewmodelSoundtxt, viewmodelLivesoundIndexUnbox) : 0;
                        if (viewmodelSound != null) {
                            viewmodelSoundViewmodelLivesoundIndex = androidx.databinding.ViewDataBinding.getFromArray(viewmodelSound, viewmodelLivesoundIndexUnbox);
                        }
                }
                // 0xd00 is bit 8 (0x100) plus 0xc00, so the data-traffic group follows
                // LiveflowOnIndex.
                if ((dirtyFlags & 0xd00L) != 0) {
                        int[] viewmodelFlowOn = null;
                        LiveData<java.lang.Integer> viewmodelLiveflowOnIndex = null;
                        if (viewmodel != null) {
                            viewmodelFlowOn = viewmodel.flowOn;
                            viewmodelLiveflowOnIndex = viewmodel.LiveflowOnIndex;
                        }
                        updateLiveDataRegistration(8, viewmodelLiveflowOnIndex);
                        int viewmodelLiveflowOnIndexUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLiveflowOnIndex != null ? viewmodelLiveflowOnIndex.getValue() : null);
                        if (viewmodelFlowOn != null) {
                            viewmodelFlowOnViewmodelLiveflowOnIndex = androidx.databinding.ViewDataBinding.getFromArray(viewmodelFlowOn, viewmodelLiveflowOnIndexUnbox);
                        }
                }
                if ((dirtyFlags & 0xc20L) != 0) {
                        // screenOn holds Integer objects, so the chosen entry stays boxed. It may
                        // be null, and an index outside the array yields null rather than 0.
                        java.lang.Integer[] viewmodelScreenOn = null;
                        LiveData<java.lang.Integer> viewmodelLivescreenOnIndex = null;
                        if (viewmodel != null) {
                            viewmodelScreenOn = viewmodel.screenOn;
                            viewmodelLivescreenOnIndex = viewmodel.LivescreenOnIndex;
                        }
                        updateLiveDataRegistration(5, viewmodelLivescreenOnIndex);
                        int viewmodelLivescreenOnIndexUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLivescreenOnIndex != null ? viewmodelLivescreenOnIndex.getValue() : null);
                        if (viewmodelScreenOn != null) {
                            viewmodelScreenOnViewmodelLivescreenOnIndex = androidx.databinding.ViewDataBinding.getFromArray(viewmodelScreenOn, viewmodelLivescreenOnIndexUnbox);
                        }
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                        LiveData<java.lang.String> viewmodelLivescreenOnText = null;
                        if (viewmodel != null) {
                            viewmodelLivescreenOnText = viewmodel.LivescreenOnText;
                        }
                        updateLiveDataRegistration(6, viewmodelLivescreenOnText);
                        if (viewmodelLivescreenOnText != null) {
                            // The text is used as it is, with no array lookup; a null LiveData or
                            // value leaves it null.
                            viewmodelLivescreenOnTextValue = viewmodelLivescreenOnText.getValue();
                        }
                }
        }
        // In this phase the computed values are written to the views. Each write is guarded by the
        // same mask as the group that produced its value, so views whose inputs did not change
        // keep what they show.
        if ((dirtyFlags & 0xc08L) != 0) {
            BindingViewModel.loadSrcImg(this.batBtnSound, viewmodelSoundViewmodelLivesoundIndex);
            this.tvSound.setText(viewmodelSoundtxtViewmodelLivesoundIndex);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // Unlike TextView.setText, this adapter leaves the view alone when the new text
            // matches the text already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batTvScreenon, viewmodelLivescreenOnTextValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            BindingViewModel.loadSrcImg(this.btnBlutooth, viewmodelBlueThoothViewmodelLiveblueThoothIndex);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            BindingViewModel.loadSrcImg(this.btnDataTraffic, viewmodelFlowOnViewmodelLiveflowOnIndex);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            BindingViewModel.loadSrcImg(this.btnLocation, viewmodelLocationViewmodelLivelocationIndex);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            BindingViewModel.loadSrcImg(this.btnRatesScreen, viewmodelScreenOffTimeViewmodelLivescreenOffIndex);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // The value passed here can be null: either the screenOn entry is null, or the lookup
            // fell outside the array.
            BindingViewModel.loadSrcImg(this.btnScreen, viewmodelScreenOnViewmodelLivescreenOnIndex);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            BindingViewModel.loadSrcImg(this.btnTouch, viewmodelTouchViewmodelLivetouchIndex);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            BindingViewModel.loadSrcImg(this.btnWifi, viewmodelWifiOnViewmodelLivewifiOnIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.LivescreenOffIndex
        flag 1 (0x2L): viewmodel.LiveblueThoothIndex
        flag 2 (0x4L): viewmodel.LivetouchIndex
        flag 3 (0x8L): viewmodel.LivesoundIndex
        flag 4 (0x10L): viewmodel.LivewifiOnIndex
        flag 5 (0x20L): viewmodel.LivescreenOnIndex
        flag 6 (0x40L): viewmodel.LivescreenOnText
        flag 7 (0x80L): viewmodel.LivelocationIndex
        flag 8 (0x100L): viewmodel.LiveflowOnIndex
        flag 10 (0x400L): viewmodel
        flag 11 (0x800L): null
    flag mapping end*/
}
