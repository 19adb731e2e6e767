package com.tallalix.sc.flare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of lf_blank_pass_app_list_activity that the code looks up by id. */
public abstract class LfBlankPassAppListActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView appList;
    @NonNull
    public final android.widget.TextView des;

    public LfBlankPassAppListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView appList, android.widget.TextView des) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appList = appList;
        this.des = des;
    }
}
