/*
 * Declares the data-binding class for ct_clear_done_activity, with ten public view fields and
 * static inflate and bind entry points that delegate to ViewDataBinding. inflateInternal or
 * ViewDataBinding.bind produce the instance for this layout id, and it is cast here to this type.
 * The overloads without a component pass null and forward to the deprecated ones that take it.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView;
import com.tallalix.sc.clean.task.R;

/**
 * Abstract: a subclass constructor supplies the views, passing them in this constructor's
 * parameter order.
 */
public abstract class CtClearDoneActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView cleanRubbishResult;

    @NonNull
    public final TextView ctCleanQqBtn;

    @NonNull
    public final ImageView ctCleanScannerDone;

    @NonNull
    public final ConstraintLayout ctCleanScannerResultLayout;

    @NonNull
    public final TextView ctCleanVriusBtn;

    @NonNull
    public final TextView ctCleanWeixinBtn;

    @NonNull
    public final TextView ctUninstallAppBtn;

    @NonNull
    public final TemplateView flAdplaceholder;

    @NonNull
    public final FrameLayout llExpressAds;

    @NonNull
    public final FrameLayout llRenderAds;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged; the views are stored as given, with
     * no checks here.
     */
    public CtClearDoneActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cleanRubbishResult, TextView ctCleanQqBtn, ImageView ctCleanScannerDone,
            ConstraintLayout ctCleanScannerResultLayout, TextView ctCleanVriusBtn,
            TextView ctCleanWeixinBtn, TextView ctUninstallAppBtn, TemplateView flAdplaceholder,
            FrameLayout llExpressAds, FrameLayout llRenderAds) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cleanRubbishResult = cleanRubbishResult;
        this.ctCleanQqBtn = ctCleanQqBtn;
        this.ctCleanScannerDone = ctCleanScannerDone;
        this.ctCleanScannerResultLayout = ctCleanScannerResultLayout;
        this.ctCleanVriusBtn = ctCleanVriusBtn;
        this.ctCleanWeixinBtn = ctCleanWeixinBtn;
        this.ctUninstallAppBtn = ctUninstallAppBtn;
        this.flAdplaceholder = flAdplaceholder;
        this.llExpressAds = llExpressAds;
        this.llRenderAds = llRenderAds;
    }

    @NonNull
    public static CtClearDoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Passes null as the component and no parent, so the inflated root is not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static CtClearDoneActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The cast assumes the object returned for ct_clear_done_activity is of this type.
        return (CtClearDoneActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.ct_clear_done_activity, null, false, component);
    }

    @NonNull
    public static CtClearDoneActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Lets the caller pick a parent and whether to attach; the component stays null.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static CtClearDoneActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CtClearDoneActivityBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.ct_clear_done_activity, root, attachToRoot, component);
    }

    /**
     * Binds a view tree already inflated from this layout rather than inflating a new one.
     */
    public static CtClearDoneActivityBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static CtClearDoneActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Argument order differs from inflateInternal: component first, then the view, then the
        // layout id.
        return (CtClearDoneActivityBinding) ViewDataBinding.bind(component, view, R.layout.ct_clear_done_activity);
    }
}
