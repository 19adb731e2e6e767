package com.tallalix.sc.flare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of lf_blank_pass_activity that the code looks up by id. */
public abstract class LfBlankPassActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView blankPassMenu;
    @NonNull
    public final com.tallalix.sc.common.view.SuperTextView smartOpen;

    public LfBlankPassActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView blankPassMenu, com.tallalix.sc.common.view.SuperTextView smartOpen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blankPassMenu = blankPassMenu;
        this.smartOpen = smartOpen;
    }
}
