/*
 * Concrete binding for the charging layout: it maps the view tree into 17 slots once, then runs a
 * rebind cycle with no variables to evaluate. sViewsWithIds assigns slots to views found by id.
 * Slot 0, the root, and slot 1, the ad view, are found through layout tags instead. The private
 * constructor casts each slot to its field type and wraps slot 2 in the included layout's own
 * binding. A dirty-flag word tracks whether a rebind is pending.
 */
package com.android.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.battery.R;

public class ActivityBatteryChargingBindingImpl extends ActivityBatteryChargingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are absent from the table; the highest slot used, 16, is why mapBindings
        // is asked for 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.native_selfrender_view, 2);
        sViewsWithIds.put(R.id.bat_tv_current_time, 3);
        sViewsWithIds.put(R.id.bat_tv_current_date, 4);
        sViewsWithIds.put(R.id.constraintLayout5, 5);
        sViewsWithIds.put(R.id.bat_tv_charge_status, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.bat_tv_charging_level, 8);
        sViewsWithIds.put(R.id.bat_tv_baifenbi, 9);
        sViewsWithIds.put(R.id.bat_tv_charging_status, 10);
        sViewsWithIds.put(R.id.bat_tv_charging_time, 11);
        sViewsWithIds.put(R.id.bat_svga_charging, 12);
        sViewsWithIds.put(R.id.bat_guideline, 13);
        sViewsWithIds.put(R.id.feedContainer, 14);
        sViewsWithIds.put(R.id.imageView3, 15);
        sViewsWithIds.put(R.id.textView21, 16);
    }

    public ActivityBatteryChargingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes a null sIncludes, so the view in slot 2 is mapped through its id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBatteryChargingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes must match the id table above; for example, bat_guideline is slot 13
        // and is cast to Guideline for the first view argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (com.anythink.nativead.api.ATNativeView) bindings[1]
            , bindings[2] != null ? com.tallalix.sc.common.databinding.LayoutSelfBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[16]
            );
        // Both tagged views have their marker tags cleared once mapping is done, so the tags
        // cannot be mistaken for binding markers later.
        this.batLlCharing.setTag(null);
        this.nativeAdView.setTag(null);
        // Attaches this binding to the root view so a later bind on it finds the same binding.
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; only one bit is ever set.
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
        // No variables exist here; any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so a change never asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending state, because no binding expressions exist to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
