package com.tallalix.sc.flare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of lf_blank_pass_menu_item that the code looks up by id. */
public abstract class LfBlankPassMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView count;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView title;

    public LfBlankPassMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView count, android.widget.ImageView icon, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.count = count;
        this.icon = icon;
        this.title = title;
    }
}
