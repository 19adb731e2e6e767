/*
 * Keeps eleven text views in step with eleven string LiveData fields of a DeviceViewModel. Changes
 * arrive three ways, and each one requests a rebind. setViewmodel sets flag 11. A LiveData
 * callback reaches onFieldChange, which sets that field's own bit, 0 to 10. invalidateAll sets
 * flag 12. executeBindings later takes and clears the flag word under the object lock, re-reads
 * and re-registers only the LiveData whose masks match, then writes the values into the views.
 * Every mask also contains bits 11 and 12, so a new model or a full invalidation refreshes all
 * eleven views at once.
 */
package com.android.battery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.android.battery.BR;
import com.android.battery.R;

public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the views found by id fixed slots 12 to 16 in the array mapBindings fills, and the
        // private constructor reads them back by those indexes. For example, R.id.boot_phone lands
        // in slot 13 and becomes the first view passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView20, 12);
        sViewsWithIds.put(R.id.boot_phone, 13);
        sViewsWithIds.put(R.id.standby_time, 14);
        sViewsWithIds.put(R.id.ip_address, 15);
        sViewsWithIds.put(R.id.subnet_mask, 16);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN is bindings[N] and is kept only so executeBindings can write text into it.
     * For example, mboundView10 shows viewmodel.ram and mboundView1 shows viewmodel.lasttime.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView10;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView11;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView6;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView7;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView8;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Builds a 17-slot view array from the inflated root and hands it to the private constructor.
     * The count must exceed the highest index read there, which is 16.
     */
    public ActivityDeviceInfoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 11 local observable fields, one per LiveData. Their ids 0 to 10 are the same
        // numbers that onFieldChange switches on and that updateLiveDataRegistration is called
        // with, and each id equals its dirty-flag bit position.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Runs only after every view field is assigned, because the pass it requests writes to all
        // of them.
        invalidateAll();
    }

    /**
     * Overwrites the flag word instead of OR-ing into it, leaving only bit 12 set. Every mask in
     * executeBindings contains 0x1000, so this one bit re-reads every LiveData and refreshes all
     * eleven views. During construction it also replaces the all-ones starting value of
     * mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reports true from the moment any bit is set until executeBindings zeroes the word. The read
     * takes the same lock that every writer of mDirtyFlags uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewmodel; for any other id nothing changes and the method returns false. A
     * null value is passed through and clears the model. A non-null object of another type makes
     * the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.android.ui.home.deviceinfo.DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting flag 11, so the rebind that follows reads the new one. The
     * LiveData registrations are not touched here; executeBindings redoes them under ids 0 to 10.
     */
    @Override
    public void setViewmodel(@androidx.annotation.Nullable com.android.ui.home.deviceinfo.DeviceViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Routes a callback by local field id to the handler that owns the matching bit; for example,
     * id 7 leads to bit 0x80. Any id outside 0 to 10 returns false and marks nothing dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNettype((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelRom((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelFreerom((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelIpaddr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelRuntime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelCpu((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelSubnet((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelRam((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelCpucore((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewmodelSrceen((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewmodelLasttime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the field dirty only when fieldId is BR._all; any other fieldId is ignored and returns
     * false. The ten handlers below repeat this pattern, each with its own bit from 0x2 up to
     * 0x400.
     */
    private boolean onChangeViewmodelNettype(androidx.lifecycle.MutableLiveData<java.lang.String> Viewmodel_nettype, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRom(androidx.lifecycle.MutableLiveData<java.lang.String> Viewmodel_rom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFreerom(androidx.lifecycle.MutableLiveData<java.lang.String> Viewmodel_freerom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIpaddr(androidx.lifecycle.MutableLiveData<java.lang.String> Viewmodel_ipaddr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRuntime(androidx.lifecycle.MutableLiveData<java.lang.String> Viewmodel_runtime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCpu(androidx.lifecycle.MutableLiveData<java.lang.String> Viewmodel_cpu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSubnet(androidx.lifecycle.MutableLiveData<java.lang.String> Viewmodel_subnet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRam(androidx.lifecycle.MutableLiveData<java.lang.String> Viewmodel_ram, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCpucore(androidx.lifecycle.MutableLiveData<java.lang.String> Viewmodel_cpucore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSrceen(androidx.lifecycle.MutableLiveData<java.lang.String> Viewmodel_srceen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLasttime(androidx.lifecycle.MutableLiveData<java.lang.String> Viewmodel_lasttime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so a change arriving during the pass sets a
     * fresh bit for the next pass instead of being wiped. Each read block then fetches one
     * LiveData from the model, re-registers it under its field id and takes its current value. If
     * the model or that LiveData is null, the value stays null and null is written to the view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelRuntime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLasttime = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCpucore = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSubnet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSrceen = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelRam = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelIpaddr = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCpu = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFreerom = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelNettype = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelRom = null;
        java.lang.String viewmodelLasttimeGet = null;
        // Read once, so every block in this pass uses the same model even if setViewmodel runs
        // meanwhile.
        com.android.ui.home.deviceinfo.DeviceViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelRuntimeGet = null;
        java.lang.String viewmodelCpucoreGet = null;
        java.lang.String viewmodelSubnetGet = null;
        java.lang.String viewmodelSrceenGet = null;
        java.lang.String viewmodelRamGet = null;
        java.lang.String viewmodelIpaddrGet = null;
        java.lang.String viewmodelCpuGet = null;
        java.lang.String viewmodelFreeromGet = null;
        java.lang.String viewmodelNettypeGet = null;
        java.lang.String viewmodelRomGet = null;

        // 0x1fff covers bits 0 to 12. Every later mask is a subset of it, so with no bit set
        // nothing is read and nothing is written.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Mask 0x1880 is bit 7 (ram) plus bits 11 and 12, so a ram change, a new model or a
            // full invalidation all enter this block. For example, after onFieldChange(7, ...) the
            // flags are 0x80: 0x80 & 0x1880 is non-zero, so ram is read, while 0x80 & 0x1900 is
            // zero, so cpucore is skipped.
            if ((dirtyFlags & 0x1880L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.ram
                        viewmodelRam = viewmodel.ram;
                    }
                    // Registering under id 7 is what sends this LiveData's later callbacks to
                    // onFieldChange case 7. The call is made even when the LiveData is null.
                    updateLiveDataRegistration(7, viewmodelRam);


                    if (viewmodelRam != null) {
                        // read viewmodel.ram.getValue()
                        viewmodelRamGet = viewmodelRam.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.cpucore
                        viewmodelCpucore = viewmodel.cpucore;
                    }
                    updateLiveDataRegistration(8, viewmodelCpucore);


                    if (viewmodelCpucore != null) {
                        // read viewmodel.cpucore.getValue()
                        viewmodelCpucoreGet = viewmodelCpucore.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.srceen
                        viewmodelSrceen = viewmodel.srceen;
                    }
                    updateLiveDataRegistration(9, viewmodelSrceen);


                    if (viewmodelSrceen != null) {
                        // read viewmodel.srceen.getValue()
                        viewmodelSrceenGet = viewmodelSrceen.getValue();
                    }
            }
            // The same pattern holds for every remaining field, each time with the bit number
            // equal to the registration id. Here bit 0 and id 0 belong to nettype.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.nettype
                        viewmodelNettype = viewmodel.nettype;
                    }
                    updateLiveDataRegistration(0, viewmodelNettype);


                    if (viewmodelNettype != null) {
                        // read viewmodel.nettype.getValue()
                        viewmodelNettypeGet = viewmodelNettype.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.subnet
                        viewmodelSubnet = viewmodel.subnet;
                    }
                    updateLiveDataRegistration(6, viewmodelSubnet);


                    if (viewmodelSubnet != null) {
                        // read viewmodel.subnet.getValue()
                        viewmodelSubnetGet = viewmodelSubnet.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.cpu
                        viewmodelCpu = viewmodel.cpu;
                    }
                    updateLiveDataRegistration(5, viewmodelCpu);


                    if (viewmodelCpu != null) {
                        // read viewmodel.cpu.getValue()
                        viewmodelCpuGet = viewmodelCpu.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.ipaddr
                        viewmodelIpaddr = viewmodel.ipaddr;
                    }
                    updateLiveDataRegistration(3, viewmodelIpaddr);


                    if (viewmodelIpaddr != null) {
                        // read viewmodel.ipaddr.getValue()
                        viewmodelIpaddrGet = viewmodelIpaddr.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.runtime
                        viewmodelRuntime = viewmodel.runtime;
                    }
                    updateLiveDataRegistration(4, viewmodelRuntime);


                    if (viewmodelRuntime != null) {
                        // read viewmodel.runtime.getValue()
                        viewmodelRuntimeGet = viewmodelRuntime.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.freerom
                        viewmodelFreerom = viewmodel.freerom;
                    }
                    updateLiveDataRegistration(2, viewmodelFreerom);


                    if (viewmodelFreerom != null) {
                        // read viewmodel.freerom.getValue()
                        viewmodelFreeromGet = viewmodelFreerom.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.rom
                        viewmodelRom = viewmodel.rom;
                    }
                    updateLiveDataRegistration(1, viewmodelRom);


                    if (viewmodelRom != null) {
                        // read viewmodel.rom.getValue()
                        viewmodelRomGet = viewmodelRom.getValue();
                    }
            }
            // 0x1c00 is bit 10 (lasttime) together with bits 11 and 12.
            if ((dirtyFlags & 0x1c00L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.lasttime
                        viewmodelLasttime = viewmodel.lasttime;
                    }
                    updateLiveDataRegistration(10, viewmodelLasttime);


                    if (viewmodelLasttime != null) {
                        // read viewmodel.lasttime.getValue()
                        viewmodelLasttimeGet = viewmodelLasttime.getValue();
                    }
            }
        }
        // Views are written only after all reads are done. Each write is guarded by the same mask
        // as its read block, so a view is touched exactly when its value was just re-read. For
        // example, a lone 0x400 updates only mboundView1.
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelLasttimeGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewmodelRamGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewmodelSrceenGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelNettypeGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelIpaddrGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewmodelSubnetGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelCpuGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewmodelCpucoreGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewmodelRomGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewmodelFreeromGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // runtime is the one value shown in the superclass's value view rather than in a local
            // mboundView field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, viewmodelRuntimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.nettype
        flag 1 (0x2L): viewmodel.rom
        flag 2 (0x4L): viewmodel.freerom
        flag 3 (0x8L): viewmodel.ipaddr
        flag 4 (0x10L): viewmodel.runtime
        flag 5 (0x20L): viewmodel.cpu
        flag 6 (0x40L): viewmodel.subnet
        flag 7 (0x80L): viewmodel.ram
        flag 8 (0x100L): viewmodel.cpucore
        flag 9 (0x200L): viewmodel.srceen
        flag 10 (0x400L): viewmodel.lasttime
        flag 11 (0x800L): viewmodel
        flag 12 (0x1000L): null
    flag mapping end*/
}
