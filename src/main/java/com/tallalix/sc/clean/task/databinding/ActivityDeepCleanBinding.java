/*
 * Abstract data-binding class for the activity_deep_clean layout. It holds non-null, public final
 * references to views in that layout, including icons, size labels, containers, a progress bar and
 * an ad FrameLayout. Its static bind and inflate methods return the binding that the data-binding
 * library builds for that layout, cast to this type. The non-deprecated overloads pass a null
 * binding component to the deprecated ones, which do the work through ViewDataBinding.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tallalix.sc.clean.task.R;

/**
 * Being abstract, the class is instantiated only through a subclass, which passes every view into
 * the constructor below.
 */
public abstract class ActivityDeepCleanBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final LinearLayoutCompat appData;
    @NonNull
    public final ImageView appDataIcon;
    @NonNull
    public final TextView appDataSize;
    @NonNull
    public final LinearLayoutCompat bigFile;
    @NonNull
    public final ImageView bigfileIcon;
    @NonNull
    public final TextView bigfileSize;
    @NonNull
    public final TextView btnCleanable;
    @NonNull
    public final ConstraintLayout clStoreDetails;
    @NonNull
    public final LinearLayoutCompat imageClean;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final TextView imagecleanSize;
    @NonNull
    public final LinearLayoutCompat musicClean;
    @NonNull
    public final ImageView musicIcon;
    @NonNull
    public final TextView musicSize;
    @NonNull
    public final ImageView nextDeepcleanVideo;
    @NonNull
    public final LinearLayoutCompat packageApp;
    @NonNull
    public final ImageView packageIcon;
    @NonNull
    public final TextView packageSize;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayoutCompat qqClean;
    @NonNull
    public final ImageView qqIcon;
    @NonNull
    public final TextView tvLocalSpace;
    @NonNull
    public final TextView tvSpaceDetails;
    @NonNull
    public final TextView tvUsed;
    @NonNull
    public final LinearLayoutCompat videoClean;
    @NonNull
    public final ImageView videoIcon;
    @NonNull
    public final TextView videoSize;
    @NonNull
    public final ImageView wechatIcon;
    @NonNull
    public final LinearLayoutCompat wxClean;

    /**
     * bindingComponent, the root view and localFieldCount go to ViewDataBinding, which uses the
     * count to size its tracking of observed fields. Each remaining argument is stored as-is in
     * the matching field.
     */
    public ActivityDeepCleanBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout adContainer, LinearLayoutCompat appData, ImageView appDataIcon, TextView appDataSize, LinearLayoutCompat bigFile, ImageView bigfileIcon, TextView bigfileSize, TextView btnCleanable, ConstraintLayout clStoreDetails, LinearLayoutCompat imageClean, ImageView imageIcon, TextView imagecleanSize, LinearLayoutCompat musicClean, ImageView musicIcon, TextView musicSize, ImageView nextDeepcleanVideo, LinearLayoutCompat packageApp, ImageView packageIcon, TextView packageSize, ProgressBar progressBar, LinearLayoutCompat qqClean, ImageView qqIcon, TextView tvLocalSpace, TextView tvSpaceDetails, TextView tvUsed, LinearLayoutCompat videoClean, ImageView videoIcon, TextView videoSize, ImageView wechatIcon, LinearLayoutCompat wxClean) {
        super(bindingComponent, view, localFieldCount);
        this.adContainer = adContainer;
        this.appData = appData;
        this.appDataIcon = appDataIcon;
        this.appDataSize = appDataSize;
        this.bigFile = bigFile;
        this.bigfileIcon = bigfileIcon;
        this.bigfileSize = bigfileSize;
        this.btnCleanable = btnCleanable;
        this.clStoreDetails = clStoreDetails;
        this.imageClean = imageClean;
        this.imageIcon = imageIcon;
        this.imagecleanSize = imagecleanSize;
        this.musicClean = musicClean;
        this.musicIcon = musicIcon;
        this.musicSize = musicSize;
        this.nextDeepcleanVideo = nextDeepcleanVideo;
        this.packageApp = packageApp;
        this.packageIcon = packageIcon;
        this.packageSize = packageSize;
        this.progressBar = progressBar;
        this.qqClean = qqClean;
        this.qqIcon = qqIcon;
        this.tvLocalSpace = tvLocalSpace;
        this.tvSpaceDetails = tvSpaceDetails;
        this.tvUsed = tvUsed;
        this.videoClean = videoClean;
        this.videoIcon = videoIcon;
        this.videoSize = videoSize;
        this.wechatIcon = wechatIcon;
        this.wxClean = wxClean;
    }

    /**
     * Delegates to bind(view, null), so the binding is made with no binding component.
     */
    public static ActivityDeepCleanBinding bind(@NonNull View view) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @NonNull
    public static ActivityDeepCleanBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        // Passes a null binding component, and attachment follows attachToParent unchanged.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ActivityDeepCleanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind resolves a binding for this layout id through the data-binding
        // mapper. The cast assumes that the result belongs to this class.
        return (ActivityDeepCleanBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_deep_clean);
    }

    @Deprecated
    @NonNull
    public static ActivityDeepCleanBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout, attaches it to viewGroup if requested, and binds
        // the resulting view the same way bind does.
        return (ActivityDeepCleanBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_deep_clean, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityDeepCleanBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        // Resolves to the two-argument Object overload below, so the layout is inflated with no
        // parent and is not attached.
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityDeepCleanBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // With a null parent and attach set to false, the inflated root gets no layout params from
        // a parent at inflate time.
        return (ActivityDeepCleanBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_deep_clean, null, false, bindingComponent);
    }
}
