/*
 * Gives typed access to thirteen views of the lf_fragment_flare_manager layout. They include a
 * RecyclerView for the permission list, two ConstraintLayout containers, icon, title and
 * description views named after those containers, several text labels and a background view. The
 * static bind and inflate overloads pass the layout's resource id to ViewDataBinding. Where no
 * component is given, they use DataBindingUtil.getDefaultComponent(). The views come in once
 * through the constructor and stay fixed in final fields.
 */
package com.tallalix.sc.flare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.sc.flare.R;

public abstract class LfFragmentFlareManagerBinding extends ViewDataBinding {

    @NonNull
    public final TextView allPermission;

    /**
     * blankPass and userInfoReset are typed as ConstraintLayout, so the matching views in the
     * layout must be that class, or the subclass's cast fails.
     */
    @NonNull
    public final ConstraintLayout blankPass;

    @NonNull
    public final TextView blankPassDes;

    @NonNull
    public final ImageView blankPassIcon;

    @NonNull
    public final TextView blankPassTitle;

    @NonNull
    public final View listBackground;

    /**
     * No adapter or layout manager is set on the RecyclerView here. The code using the binding
     * must supply both before any items appear.
     */
    @NonNull
    public final RecyclerView permissionList;

    @NonNull
    public final TextView resetBlankPassDes;

    @NonNull
    public final ImageView resetBlankPassIcon;

    @NonNull
    public final TextView resetBlankPassTitle;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final ConstraintLayout userInfoReset;

    /**
     * The thirteen view parameters follow _localFieldCount in alphabetical name order. A subclass
     * must pass them in exactly this order. Eight of them are TextViews, so a swap would compile
     * but put the wrong view in a field.
     */
    public LfFragmentFlareManagerBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, TextView allPermission,
                                         ConstraintLayout blankPass, TextView blankPassDes,
                                         ImageView blankPassIcon, TextView blankPassTitle,
                                         View listBackground, RecyclerView permissionList,
                                         TextView resetBlankPassDes,
                                         ImageView resetBlankPassIcon,
                                         TextView resetBlankPassTitle, TextView text1,
                                         TextView text2, ConstraintLayout userInfoReset) {
        // The parent constructor runs before any field is assigned, as Java requires, so nothing
        // in it can see these views.
        super(_bindingComponent, _root, _localFieldCount);

        this.allPermission = allPermission;
        this.blankPass = blankPass;
        this.blankPassDes = blankPassDes;
        this.blankPassIcon = blankPassIcon;
        this.blankPassTitle = blankPassTitle;
        this.listBackground = listBackground;
        this.permissionList = permissionList;
        this.resetBlankPassDes = resetBlankPassDes;
        this.resetBlankPassIcon = resetBlankPassIcon;
        this.resetBlankPassTitle = resetBlankPassTitle;
        this.text1 = text1;
        this.text2 = text2;
        this.userInfoReset = userInfoReset;
    }

    /**
     * Wraps an already inflated manager layout view and takes the default component.
     */
    public static LfFragmentFlareManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LfFragmentFlareManagerBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
        // The resource id tells ViewDataBinding which layout the view is expected to come from.
        return ViewDataBinding.<LfFragmentFlareManagerBinding>bind(component, view,
                R.layout.lf_fragment_flare_manager);
    }

    @NonNull
    public static LfFragmentFlareManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the view gets no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LfFragmentFlareManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Behaves like the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LfFragmentFlareManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // A null root and a false attach give a detached view whose root layout parameters are not
        // resolved against any parent.
        return ViewDataBinding.<LfFragmentFlareManagerBinding>inflateInternal(inflater,
                R.layout.lf_fragment_flare_manager, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LfFragmentFlareManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root,
                                                        boolean attachToRoot,
                                                        @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root is
        // used only for layout parameters.
        return ViewDataBinding.<LfFragmentFlareManagerBinding>inflateInternal(inflater,
                R.layout.lf_fragment_flare_manager, root, attachToRoot, component);
    }

}
