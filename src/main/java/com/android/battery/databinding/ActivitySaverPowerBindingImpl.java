/*
 * Concrete binding for activity_saver_power that hosts three included sub-layouts inside the
 * root's ConstraintLayout and drives them from the two layout variables. Setters and observed
 * changes set bits in mDirtyFlags; executeBindings snapshots and clears those bits, re-reads the
 * view model's process, show and search LiveData when needed, turns each value into a visibility
 * for the matching include, and pushes the activity and view model down into every include when
 * their bits are set. onFieldChange maps local field ids 0 to 5 to those bits, and invalidateAll
 * sets bit 256, which every mask in the bind pass includes, so a full pass follows.
 */
package com.android.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.android.battery.BR;
import com.android.battery.R;
import com.android.ui.home.saverpower.SaverPowerActivity;
import com.android.ui.home.saverpower.SaverPowerViewModel;

public class ActivitySaverPowerBindingImpl extends ActivitySaverPowerBinding {
    /**
     * Declares that view slot 1 holds three included layouts, bound into slots 2, 3 and 4 as
     * search, show and process; five slots in all.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view outside the includes is looked up by id, so no id map is needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit layout: 1 show include, 2 process LiveData, 4 process include, 8 show LiveData, 16
     * search LiveData, 32 search include, 64 view model, 128 activity, 256 full invalidation;
     * starting at -1 sets them all.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"activity_saver_power_search", "activity_saver_power_show", "activity_saver_power_process"}, new int[]{2, 3, 4}, new int[]{R.layout.activity_saver_power_search, R.layout.activity_saver_power_show, R.layout.activity_saver_power_process});
    }

    public ActivitySaverPowerBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 4, like the show and search include bits 1 and 32, is tested by no mask in
     * executeBindings; it only leaves mDirtyFlags non-zero, which hasPendingBindings reports. Any
     * field id other than BR._all is ignored.
     */
    private boolean onChangeBatLlSaverpowerProcess(ActivitySaverPowerProcessBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBatLlSaverpowerSearch(ActivitySaverPowerSearchBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBatLlSaverpowerShow(ActivitySaverPowerShowBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 is part of masks 346 and 322, so a new process value makes the next pass re-read it
     * and reset only the process include's visibility.
     */
    private boolean onChangeSaverpowermodelProcess(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 16 belongs to masks 346 and 336, the search visibility path.
     */
    private boolean onChangeSaverpowermodelSearch(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 8 belongs to masks 346 and 328, the show visibility path.
     */
    private boolean onChangeSaverpowermodelShow(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        SaverPowerViewModel saverPowerViewModel;
        SaverPowerActivity saverPowerActivity;
        int searchVisibility;
        int processVisibility;
        int showVisibility;
        boolean value;
        long j;
        boolean value2;
        boolean value3;
        // Snapshot and clear under the lock, so a change that lands during the pass sets fresh
        // bits for the next pass instead of being wiped by this one.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SaverPowerViewModel saverPowerViewModel2 = this.mSaverpowermodel;
        SaverPowerActivity saverPowerActivity2 = this.mActivity;
        // 346 is 256 + 64 + 16 + 8 + 2: a full invalidation, a new view model, or any of the three
        // LiveData changing.
        if ((j & 346) != 0) {
            if ((j & 322) != 0) {
                // Registering under local id 1 ties later changes of this LiveData to
                // onFieldChange case 1; null is passed when there is no view model.
                MutableLiveData<Integer> saverpowermodelProcess = saverPowerViewModel2 != null ? saverPowerViewModel2.process : null;
                updateLiveDataRegistration(1, saverpowermodelProcess);
                // Only a value that unboxes to 1 shows the include: 1 gives visibility 0
                // (View.VISIBLE), any other value gives 8 (View.GONE).
                if (ViewDataBinding.safeUnbox(saverpowermodelProcess != null ? saverpowermodelProcess.getValue() : null) != 1) {
                    value2 = false;
                } else {
                    value2 = true;
                }
                if ((j & 322) != 0) {
                    if (value2) {
                        j |= 1024;
                    } else {
                        j |= 512;
                    }
                }
                processVisibility = value2 ? 0 : 8;
            } else {
                processVisibility = 0;
            }
            // 328 is 256 + 64 + 8; the show LiveData is registered under local id 3 and read the
            // same way.
            if ((j & 328) != 0) {
                MutableLiveData<Integer> saverpowermodelShow = saverPowerViewModel2 != null ? saverPowerViewModel2.show : null;
                updateLiveDataRegistration(3, saverpowermodelShow);
                if (ViewDataBinding.safeUnbox(saverpowermodelShow != null ? saverpowermodelShow.getValue() : null) != 1) {
                    value3 = false;
                } else {
                    value3 = true;
                }
                if ((j & 328) != 0) {
                    if (value3) {
                        j |= 16384;
                    } else {
                        j |= 8192;
                    }
                }
                showVisibility = value3 ? 0 : 8;
            } else {
                showVisibility = 0;
            }
            // 336 is 256 + 64 + 16; search is registered under local id 4.
            if ((j & 336) != 0) {
                MutableLiveData<Integer> saverpowermodelSearch = saverPowerViewModel2 != null ? saverPowerViewModel2.search : null;
                updateLiveDataRegistration(4, saverpowermodelSearch);
                if (ViewDataBinding.safeUnbox(saverpowermodelSearch != null ? saverpowermodelSearch.getValue() : null) != 1) {
                    value = false;
                } else {
                    value = true;
                }
                if ((j & 336) != 0) {
                    if (value) {
                        j |= 4096;
                    } else {
                        j |= 2048;
                    }
                }
                searchVisibility = value ? 0 : 8;
            } else {
                searchVisibility = 0;
            }
        } else {
            // These zeros go unused, because each setVisibility call below tests a subset of the
            // 346 bits that were not set here.
            processVisibility = 0;
            showVisibility = 0;
            searchVisibility = 0;
        }
        // 384 is 256 + 128: the activity is forwarded to all three includes only after setActivity
        // or a full invalidation.
        if ((j & 384) != 0) {
            saverPowerActivity = saverPowerActivity2;
        } else {
            saverPowerActivity = null;
        }
        if ((j & 384) != 0) {
            this.batLlSaverpowerProcess.setActivity(saverPowerActivity);
            this.batLlSaverpowerSearch.setActivity(saverPowerActivity);
            this.batLlSaverpowerShow.setActivity(saverPowerActivity);
        }
        // 320 is 256 + 64: a new view model, or a full invalidation, forwards it to every include.
        if ((j & 320) != 0) {
            saverPowerViewModel = saverPowerViewModel2;
        } else {
            saverPowerViewModel = null;
        }
        if ((j & 320) != 0) {
            this.batLlSaverpowerProcess.setSaverpowermodel(saverPowerViewModel);
            this.batLlSaverpowerSearch.setSaverpowermodel(saverPowerViewModel);
            this.batLlSaverpowerShow.setSaverpowermodel(saverPowerViewModel);
        }
        if ((j & 322) != 0) {
            this.batLlSaverpowerProcess.getRoot().setVisibility(processVisibility);
        }
        if ((j & 336) != 0) {
            this.batLlSaverpowerSearch.getRoot().setVisibility(searchVisibility);
        }
        if ((j & 328) != 0) {
            this.batLlSaverpowerShow.getRoot().setVisibility(showVisibility);
        }
        // Runs each include's own pending bindings after its variables and visibility have been
        // set here, in search, show, process order.
        ViewDataBinding.executeBindingsOn(this.batLlSaverpowerSearch);
        ViewDataBinding.executeBindingsOn(this.batLlSaverpowerShow);
        ViewDataBinding.executeBindingsOn(this.batLlSaverpowerProcess);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in any include counts, checked in that order.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.batLlSaverpowerSearch.hasPendingBindings()) {
            return true;
        }
        if (this.batLlSaverpowerShow.hasPendingBindings()) {
            return true;
        }
        if (this.batLlSaverpowerProcess.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any partial bits with the one bit that every mask
            // in executeBindings contains.
            this.mDirtyFlags = 256;
        }
        // Includes are invalidated too, so their full pass runs when executeBindingsOn reaches
        // them.
        this.batLlSaverpowerSearch.invalidateAll();
        this.batLlSaverpowerShow.invalidateAll();
        this.batLlSaverpowerProcess.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 1, 3 and 4 are the LiveData registered in executeBindings and 0, 2 and 5 the included
        // bindings; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeBatLlSaverpowerShow((ActivitySaverPowerShowBinding) object, fieldId);
            case 1:
                return onChangeSaverpowermodelProcess((MutableLiveData) object, fieldId);
            case 2:
                return onChangeBatLlSaverpowerProcess((ActivitySaverPowerProcessBinding) object, fieldId);
            case 3:
                return onChangeSaverpowermodelShow((MutableLiveData) object, fieldId);
            case 4:
                return onChangeSaverpowermodelSearch((MutableLiveData) object, fieldId);
            case 5:
                return onChangeBatLlSaverpowerSearch((ActivitySaverPowerSearchBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setActivity(@Nullable SaverPowerActivity activity) {
        this.mActivity = activity;
        // Bit 128 falls only within mask 384, so the next pass forwards the activity without
        // re-reading any LiveData.
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each include, so all four bindings share one.
        super.setLifecycleOwner(lifecycleOwner);
        this.batLlSaverpowerSearch.setLifecycleOwner(lifecycleOwner);
        this.batLlSaverpowerShow.setLifecycleOwner(lifecycleOwner);
        this.batLlSaverpowerProcess.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSaverpowermodel(@Nullable SaverPowerViewModel saverpowermodel) {
        this.mSaverpowermodel = saverpowermodel;
        synchronized (this) {
            // Bit 64 is in mask 320 and in every visibility mask, so a new view model is forwarded
            // and all three LiveData are re-registered and re-read.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.saverpowermodel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts only the saverpowermodel and activity variable ids; anything else returns false
        // with nothing stored.
        if (BR.saverpowermodel == variableId) {
            setSaverpowermodel((SaverPowerViewModel) value);
        } else if (BR.activity != variableId) {
            return false;
        } else {
            setActivity((SaverPowerActivity) value);
        }
        return true;
    }

    private ActivitySaverPowerBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 6 is the count of local observable ids used by onFieldChange; the include bindings
        // come from slots 4, 2 and 3 as fixed by sIncludes.
        super(component, root, 6, (ActivitySaverPowerProcessBinding) bindings[4], (ActivitySaverPowerSearchBinding) bindings[2], (ActivitySaverPowerShowBinding) bindings[3]);
        setContainedBinding(this.batLlSaverpowerProcess);
        setContainedBinding(this.batLlSaverpowerSearch);
        setContainedBinding(this.batLlSaverpowerShow);
        // Slots 0 and 1 are the root LinearLayout and the ConstraintLayout that hosts the
        // includes; clearing their tags, then tagging the root and invalidating, prepares the
        // first full pass.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
