/*
 * Declares the typed view fields for the reset_dlg_card layout (two MaterialButtons, a
 * ConstraintLayout and two text views) and the static entry points that produce a binding for it.
 * Each bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.reset_dlg_card, supplying a null component when the caller gives none, and casts the
 * result back to this type. Subclasses fill the final fields through the constructor, whose
 * parameter order they must follow.
 */
package com.tallalix.sc.flare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tallalix.sc.flare.R;
import com.google.android.material.button.MaterialButton;

public abstract class ResetDlgCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnOk;

    @NonNull
    public final ConstraintLayout clUninstall;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView title;

    public ResetDlgCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               MaterialButton btnCancel, MaterialButton btnOk,
                               ConstraintLayout clUninstall, TextView contentText, TextView title) {
        // The binding component, root and observed field count go to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.clUninstall = clUninstall;
        this.contentText = contentText;
        this.title = title;
    }

    public static ResetDlgCardBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Delegates with a null component, so the lookup runs through the layout id alone.
        return bind(view, null);
    }

    @NonNull
    public static ResetDlgCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // When attachToRoot is true the dialog card view is added to root as well as returned.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ResetDlgCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from reset_dlg_card.
        return (ResetDlgCardBinding) bind(component, view, R.layout.reset_dlg_card);
    }

    @Deprecated
    @NonNull
    public static ResetDlgCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
        // Root may be null here; it is passed straight to inflateInternal.
        return (ResetDlgCardBinding) inflateInternal(inflater, R.layout.reset_dlg_card, root, attachToRoot, component);
    }

    @NonNull
    public static ResetDlgCardBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Chains to inflateInternal with a null parent and attachToRoot false, giving a detached
        // view.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ResetDlgCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ResetDlgCardBinding) inflateInternal(inflater, R.layout.reset_dlg_card, null, false, component);
    }
}
