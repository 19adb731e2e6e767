package com.tallalix.sc.flare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.sc.flare.R;

/** Binding for lf_activity_setting: views only, no variables; slot 0 is the root. */
public class LfActivitySettingBindingImpl extends LfActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.radio_group, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.text1, 5);
        sViewsWithIds.put(R.id.time_10h, 6);
        sViewsWithIds.put(R.id.time_10m, 7);
        sViewsWithIds.put(R.id.time_11h, 8);
        sViewsWithIds.put(R.id.time_12h, 9);
        sViewsWithIds.put(R.id.time_13h, 10);
        sViewsWithIds.put(R.id.time_14h, 11);
        sViewsWithIds.put(R.id.time_15h, 12);
        sViewsWithIds.put(R.id.time_16h, 13);
        sViewsWithIds.put(R.id.time_17h, 14);
        sViewsWithIds.put(R.id.time_18h, 15);
        sViewsWithIds.put(R.id.time_19h, 16);
        sViewsWithIds.put(R.id.time_1h, 17);
        sViewsWithIds.put(R.id.time_20h, 18);
        sViewsWithIds.put(R.id.time_21h, 19);
        sViewsWithIds.put(R.id.time_22h, 20);
        sViewsWithIds.put(R.id.time_23h, 21);
        sViewsWithIds.put(R.id.time_24h, 22);
        sViewsWithIds.put(R.id.time_2h, 23);
        sViewsWithIds.put(R.id.time_30m, 24);
        sViewsWithIds.put(R.id.time_3h, 25);
        sViewsWithIds.put(R.id.time_4h, 26);
        sViewsWithIds.put(R.id.time_5h, 27);
        sViewsWithIds.put(R.id.time_6h, 28);
        sViewsWithIds.put(R.id.time_7h, 29);
        sViewsWithIds.put(R.id.time_8h, 30);
        sViewsWithIds.put(R.id.time_9h, 31);
        sViewsWithIds.put(R.id.time_close, 32);
        sViewsWithIds.put(R.id.title_bar_more, 33);
    }

    private long mDirtyFlags = -1L;

    public LfActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private LfActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RadioGroup) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.RadioButton) bindings[9]
                , (android.widget.RadioButton) bindings[10]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioButton) bindings[13]
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.RadioButton) bindings[16]
                , (android.widget.RadioButton) bindings[17]
                , (android.widget.RadioButton) bindings[18]
                , (android.widget.RadioButton) bindings[19]
                , (android.widget.RadioButton) bindings[20]
                , (android.widget.RadioButton) bindings[21]
                , (android.widget.RadioButton) bindings[22]
                , (android.widget.RadioButton) bindings[23]
                , (android.widget.RadioButton) bindings[24]
                , (android.widget.RadioButton) bindings[25]
                , (android.widget.RadioButton) bindings[26]
                , (android.widget.RadioButton) bindings[27]
                , (android.widget.RadioButton) bindings[28]
                , (android.widget.RadioButton) bindings[29]
                , (android.widget.RadioButton) bindings[30]
                , (android.widget.RadioButton) bindings[31]
                , (android.widget.RadioButton) bindings[32]
                , (android.widget.ImageView) bindings[33]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
