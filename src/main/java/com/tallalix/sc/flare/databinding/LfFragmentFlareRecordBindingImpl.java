/*
 * Binds a ConstraintLayout-rooted screen with five radio buttons, a radio group, a bar chart and
 * several text, image and guideline views to the typed fields of its parent class. The public
 * constructor has mapBindings walk the view tree once into a 15-slot array, with sViewsWithIds
 * deciding each id's slot, and the private constructor casts those slots into the parent's fields.
 * No variables or observed fields exist, so the remaining methods only keep a dirty flag.
 */
package com.tallalix.sc.flare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.sc.flare.R;
import com.github.mikephil.charting.charts.BarChart;

public class LfFragmentFlareRecordBindingImpl extends LfFragmentFlareRecordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slot 0 is kept for the root, so ids are numbered 1 to 14, one below the array size of 15
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text1, 1);
        sViewsWithIds.put(R.id.radio_group, 2);
        sViewsWithIds.put(R.id.btn_location, 3);
        sViewsWithIds.put(R.id.btn_phone_book, 4);
        sViewsWithIds.put(R.id.btn_call_log, 5);
        sViewsWithIds.put(R.id.btn_audio_record, 6);
        sViewsWithIds.put(R.id.btn_sdcard, 7);
        sViewsWithIds.put(R.id.chart_background, 8);
        sViewsWithIds.put(R.id.des, 9);
        sViewsWithIds.put(R.id.top_icon, 10);
        sViewsWithIds.put(R.id.bar_chat_empty, 11);
        sViewsWithIds.put(R.id.bar_chart, 12);
        sViewsWithIds.put(R.id.all_record, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 1; any nonzero value means a
     * rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public LfFragmentFlareRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Adding an id to sViewsWithIds without raising this 15 would give a slot number past the
        // end of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                15, sIncludes, sViewsWithIds));
    }

    private LfFragmentFlareRecordBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 12,
        // filled from R.id.bar_chart, is the second argument, cast to BarChart. The 0 is the count
        // of observed local fields.
        super(bindingComponent, root, 0,
                (TextView) bindings[13],
                (BarChart) bindings[12],
                (TextView) bindings[11],
                (RadioButton) bindings[6],
                (RadioButton) bindings[5],
                (RadioButton) bindings[3],
                (RadioButton) bindings[4],
                (RadioButton) bindings[7],
                (View) bindings[8],
                (TextView) bindings[9],
                (Guideline) bindings[14],
                (RadioGroup) bindings[2],
                (TextView) bindings[1],
                (ImageView) bindings[10]);

        // Slot 0 is the root view; its tag is cleared, and setRootTag then attaches this binding
        // to the root.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock makes hasPendingBindings return false once a pass
            // has run.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }

        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so the scheduled pass and any
            // hasPendingBindings call already see the dirty state.
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, yet every variableId is reported as accepted.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Returns false because no local fields are observed.
        return false;
    }
}
