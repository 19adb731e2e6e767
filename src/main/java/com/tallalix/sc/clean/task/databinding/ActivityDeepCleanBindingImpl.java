/*
 * Binds the deep-clean screen layout through the data binding library. A static table maps 30 view
 * ids to slots 1 to 30 of the array that mapBindings fills while it walks the inflated tree, and
 * slot 0 holds the root NestedScrollView. The public constructor builds that 31-slot array and
 * passes it to the private constructor. The private constructor casts each slot into the
 * superclass view fields, clears the root tag, stores the binding on the root and marks it dirty.
 * The dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it, each under this object's lock. No variables or observable fields are
 * bound, so no view content is ever set here.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeepCleanBindingImpl extends ActivityDeepCleanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are slot indexes in the bindings array. Each index
        // must be unique and below the size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.cl_store_details, 1);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.tvLocalSpace, 2);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.tvSpaceDetails, 3);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.tvUsed, 4);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.btnCleanable, 5);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.progressBar, 6);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.imageClean, 7);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.image_icon, 8);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.imageclean_size, 9);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.videoClean, 10);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.video_icon, 11);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.video_size, 12);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.next_deepclean_video, 13);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.musicClean, 14);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.music_icon, 15);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.music_size, 16);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.packageApp, 17);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.package_icon, 18);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.package_size, 19);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.appData, 20);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.app_data_icon, 21);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.app_data_size, 22);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.bigFile, 23);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.bigfile_icon, 24);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.bigfile_size, 25);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.wxClean, 26);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.wechat_icon, 27);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.qqClean, 28);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.qq_icon, 29);
        sViewsWithIds.put(com.tallalix.sc.clean.task.R.id.ad_container, 30);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityDeepCleanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is root slot 0 plus the 30 mapped ids. Adding a view id to the table means raising
        // this count, or the new slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityDeepCleanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order: the first
        // view argument is slot 30, the ad_container FrameLayout. A slot paired with the wrong
        // parameter gives a ClassCastException or the wrong view in a field. The leading 0 is the
        // local field count, since nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The layout's own tag is removed from the root so it does not remain as view data.
        // setRootTag then stores this binding on the root, so later lookups from that view return
        // this same object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables. Any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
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
        // Neither the id nor the value is stored, and true is returned for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change notification never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the work done, because there are no expressions to
            // evaluate. After this call, hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
