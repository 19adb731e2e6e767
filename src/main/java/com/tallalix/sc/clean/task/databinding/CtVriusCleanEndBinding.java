/*
 * Typed handle for the ct_vrius_clean_end layout. It holds nine public view references and static
 * factories that either inflate the layout or bind a view that is already inflated. Each short
 * overload passes a null binding component to a deprecated variant. That variant hands the layout
 * id to the data binding library, which builds the concrete subclass and returns it.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tallalix.sc.clean.task.R;

public abstract class CtVriusCleanEndBinding extends ViewDataBinding {
    @NonNull
    public final TextView cleanRubbishResult;
    @NonNull
    public final TextView ctCleanGarbageBtn;
    @NonNull
    public final TextView ctNetworkDetectionBtn;
    @NonNull
    public final TextView ctUninstallAppBtn;
    @NonNull
    public final ImageView ctVriusScannerDone;
    @NonNull
    public final NestedScrollView ctVriusScannerEndLayout;
    @NonNull
    public final ConstraintLayout ctVriusScannerResultLayout;
    @NonNull
    public final ConstraintLayout llExpressAds;
    @NonNull
    public final ConstraintLayout llRenderAds;

    /**
     * Subclasses pass in the views they found in the inflated tree, and each is stored once in a
     * final field. localFieldCount is forwarded to the base class as the number of observable
     * fields the subclass tracks.
     */
    public CtVriusCleanEndBinding(Object bindingComponent, View view, int localFieldCount, TextView cleanRubbishResult, TextView ctCleanGarbageBtn, TextView ctNetworkDetectionBtn, TextView ctUninstallAppBtn, ImageView ctVriusScannerDone, NestedScrollView ctVriusScannerEndLayout, ConstraintLayout ctVriusScannerResultLayout, ConstraintLayout llExpressAds, ConstraintLayout llRenderAds) {
        super(bindingComponent, view, localFieldCount);
        this.cleanRubbishResult = cleanRubbishResult;
        this.ctCleanGarbageBtn = ctCleanGarbageBtn;
        this.ctNetworkDetectionBtn = ctNetworkDetectionBtn;
        this.ctUninstallAppBtn = ctUninstallAppBtn;
        this.ctVriusScannerDone = ctVriusScannerDone;
        this.ctVriusScannerEndLayout = ctVriusScannerEndLayout;
        this.ctVriusScannerResultLayout = ctVriusScannerResultLayout;
        this.llExpressAds = llExpressAds;
        this.llRenderAds = llRenderAds;
    }

    /**
     * Binds with the default (null) binding component. The view must be the root of an inflated
     * ct_vrius_clean_end layout.
     */
    public static CtVriusCleanEndBinding bind(@NonNull View view) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return bind(view, (Object) null);
    }

    /**
     * viewGroup supplies the layout params for the root. When attachToParent is true, the root is
     * also added to viewGroup.
     */
    @NonNull
    public static CtVriusCleanEndBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    /**
     * No parent is given, so the root is not resolved against a container and stays detached.
     */
    @NonNull
    public static CtVriusCleanEndBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static CtVriusCleanEndBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The library looks up the binding registered for R.layout.ct_vrius_clean_end and
        // constructs it around the given view.
        return (CtVriusCleanEndBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.ct_vrius_clean_end);
    }

    @Deprecated
    @NonNull
    public static CtVriusCleanEndBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (CtVriusCleanEndBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ct_vrius_clean_end, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CtVriusCleanEndBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Behaves the same as the four-argument inflate with no parent and no attachment.
        return (CtVriusCleanEndBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ct_vrius_clean_end, (ViewGroup) null, false, bindingComponent);
    }
}
