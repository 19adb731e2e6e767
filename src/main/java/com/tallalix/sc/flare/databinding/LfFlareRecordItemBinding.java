/*
 * Gives typed access to the nine views of the lf_flare_record_item layout: day and time labels, a
 * dot view, top and bottom line views, an icon, a title, a hint and a right-hand icon. The static
 * bind and inflate overloads each pass that layout's resource id to ViewDataBinding. Where no
 * component is given, they fill in DataBindingUtil.getDefaultComponent(). The views arrive once
 * through the constructor and are held in final fields.
 */
package com.tallalix.sc.flare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallalix.sc.flare.R;

public abstract class LfFlareRecordItemBinding extends ViewDataBinding {

    /**
     * bottomLine, dot and topLine are typed only as View, so callers get no widget-specific
     * methods on them without a cast.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView day;

    @NonNull
    public final View dot;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topLine;

    /**
     * The view parameters come in alphabetical name order, and a subclass must pass them in
     * exactly that order. Five of them are TextView or View, so a swapped argument would still
     * compile but bind the wrong view.
     */
    public LfFlareRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    View bottomLine, TextView day, View dot, TextView hint,
                                    ImageView icon, ImageView rightIcon, TextView time,
                                    TextView title, View topLine) {
        // Final fields can only be assigned after super returns, so the parent constructor never
        // sees these views.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.day = day;
        this.dot = dot;
        this.hint = hint;
        this.icon = icon;
        this.rightIcon = rightIcon;
        this.time = time;
        this.title = title;
        this.topLine = topLine;
    }

    /**
     * Wraps an already inflated record item view, using the default component.
     */
    public static LfFlareRecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LfFlareRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.<LfFlareRecordItemBinding>bind(component, view, R.layout.lf_flare_record_item);
    }

    @NonNull
    public static LfFlareRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the view is inflated with no parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LfFlareRecordItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Behaves like the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LfFlareRecordItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // A null root and a false attach give a detached view whose root layout parameters are not
        // resolved against any parent.
        return ViewDataBinding.<LfFlareRecordItemBinding>inflateInternal(inflater, R.layout.lf_flare_record_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LfFlareRecordItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // When attachToRoot is true, the new view is added to root. When it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<LfFlareRecordItemBinding>inflateInternal(inflater, R.layout.lf_flare_record_item, root, attachToRoot, component);
    }

}
