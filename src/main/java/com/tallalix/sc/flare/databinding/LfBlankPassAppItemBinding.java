package com.tallalix.sc.flare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of lf_blank_pass_app_item that the code looks up by id. */
public abstract class LfBlankPassAppItemBinding extends ViewDataBinding {
    @NonNull
    public final com.tallalix.sc.common.view.SuperTextView appItem;

    public LfBlankPassAppItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.tallalix.sc.common.view.SuperTextView appItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appItem = appItem;
    }
}
