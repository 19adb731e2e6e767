/*
 * Binds the activity_saver_model layout, whose only exposed view is a RecyclerView, and offers
 * static bind and inflate entry points. The single-argument forms read the shared mapper and then
 * delegate to the deprecated overloads with a null component, which call into ViewDataBinding with
 * this layout's resource id and cast the result to this type.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.battery.R;

public abstract class ActivitySaverModelBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView batSavermodelRecycler;

    /**
     * Stores the RecyclerView that the generated subclass takes from the mapped view array; the
     * int goes straight to ViewDataBinding.
     */
    public ActivitySaverModelBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.batSavermodelRecycler = recyclerView;
    }

    public static ActivitySaverModelBinding bind(@NonNull View view) {
        // Reading the mapper makes sure DataBindingUtil is initialised first.
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @NonNull
    public static ActivitySaverModelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, null);
    }

    /**
     * Looks up the binding for an already inflated view by this layout id; the cast holds only if
     * the view came from activity_saver_model.
     */
    @Deprecated
    public static ActivitySaverModelBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivitySaverModelBinding) bind(obj, view, R.layout.activity_saver_model);
    }

    @NonNull
    public static ActivitySaverModelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    @NonNull
    public static ActivitySaverModelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivitySaverModelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_saver_model, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivitySaverModelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivitySaverModelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_saver_model, null, false, obj);
    }
}
