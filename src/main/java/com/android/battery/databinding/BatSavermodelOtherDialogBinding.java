/*
 * Declares the abstract binding for a dialog layout built from a top section, a bottom section, an
 * included expandable layout and OK, cancel and close controls. It holds each view as a final
 * field, along with the dialog and view-model variables that a generated subclass sets through the
 * abstract setters. The static inflate and bind methods create or attach the binding through the
 * data-binding library, using the default component unless one is given.
 */
package com.android.battery.databinding;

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

import com.android.battery.R;
import com.android.ui.dialog.SaverModelOtherDialog;
import com.android.ui.dialog.SaverModelOtherViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class BatSavermodelOtherDialogBinding extends ViewDataBinding {

    /**
     * The included layout's own binding, so that its views and variables are reached through this
     * field.
     */
    @NonNull
    public final BatExpandOtherDlgBinding batExpandOtherLl;

    @NonNull
    public final MaterialButton cancel;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialButton ok;

    @NonNull
    public final TextView otherusertitle;

    @NonNull
    public final ConstraintLayout userbottom;

    @NonNull
    public final ConstraintLayout usertop;

    /**
     * Written by the subclass setters and read back by getDlg and getViewmodel.
     */
    public SaverModelOtherDialog mDlg;

    public SaverModelOtherViewModel mViewmodel;

    /**
     * The views come from the subclass's mapped binding array. _localFieldCount tells the base
     * class how many observable fields the subclass may register.
     */
    public BatSavermodelOtherDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BatExpandOtherDlgBinding batExpandOtherLl,
        MaterialButton cancel, ImageView close, ConstraintLayout container, MaterialButton ok,
        TextView otherusertitle, ConstraintLayout userbottom, ConstraintLayout usertop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batExpandOtherLl = batExpandOtherLl;
        this.cancel = cancel;
        this.close = close;
        this.container = container;
        this.ok = ok;
        this.otherusertitle = otherusertitle;
        this.userbottom = userbottom;
        this.usertop = usertop;
    }

    public abstract void setDlg(@Nullable SaverModelOtherDialog Dlg) ;
    @Nullable
    public SaverModelOtherDialog getDlg() {
        return mDlg;
    }

    public abstract void setViewmodel(@Nullable SaverModelOtherViewModel Viewmodel) ;
    @Nullable
    public SaverModelOtherViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Inflates with no parent and uses the library's default binding component.
     */
    @NonNull
    public static BatSavermodelOtherDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BatSavermodelOtherDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static BatSavermodelOtherDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.bat_savermodel_other_dialog and returns its binding. When attachToRoot
        // is true, the view is added to root.
        return androidx.databinding.ViewDataBinding.<BatSavermodelOtherDialogBinding>inflateInternal(inflater, R.layout.bat_savermodel_other_dialog, root, attachToRoot, component);
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static BatSavermodelOtherDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<BatSavermodelOtherDialogBinding>inflateInternal(inflater, R.layout.bat_savermodel_other_dialog, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static BatSavermodelOtherDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BatSavermodelOtherDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks up the binding class for this layout id, and the cast narrows the
        // result to this type.
        return (BatSavermodelOtherDialogBinding)bind(component, view, R.layout.bat_savermodel_other_dialog);
    }
}
