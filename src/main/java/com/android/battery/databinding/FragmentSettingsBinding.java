/*
 * Typed access to the fragment_settings layout. It holds one view, myToolbar, and two variables: a
 * SettingsFragment exposed under the name activity, and a SettingsViewModel. Subclasses store the
 * variables through the abstract setters, and the getters return the stored values or null. The
 * static inflate and bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_settings.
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

import com.android.battery.R;
import com.android.common.view.CommonToolBar;
import com.android.ui.settings.SettingsFragment;
import com.android.ui.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

	@NonNull

	public final CommonToolBar myToolbar;

	/**
	 * Holds a SettingsFragment even though the accessors use the name activity; set it through
	 * setActivity so a rebind is requested.
	 */
	public SettingsFragment mActivity;

	public SettingsViewModel mViewmodel;

	/**
	 * Stores the toolbar as given; _localFieldCount is passed to the base class unchanged.
	 */
	public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,

			CommonToolBar myToolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.myToolbar = myToolbar;
	}

	/**
	 * Implementations store the value in mActivity; null is allowed.
	 */
	public abstract void setActivity(@Nullable
	SettingsFragment activity);

	@Nullable

	public SettingsFragment getActivity() {
		return mActivity;
	}

	public abstract void setViewmodel(@Nullable
	SettingsViewModel viewmodel);

	@Nullable

	public SettingsViewModel getViewmodel() {
		return mViewmodel;
	}

	@NonNull

	public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,

			boolean attachToRoot) {
		// Reading the mapper makes sure DataBindingUtil is initialized
		DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
		// A null component means the default binding component is used.
		return inflate(inflater, root, attachToRoot, null);
	}

	@NonNull

	public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
		DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
		// Inflates with no parent, so no parent layout params are applied and the root is not
		// attached.
		return inflate(inflater, null);
	}

	@Deprecated
	@NonNull

	public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (FragmentSettingsBinding) ViewDataBinding

				.inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
	}

	@Deprecated
	@NonNull

	public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,

			boolean attachToRoot,
			@Nullable Object component) {
		return (FragmentSettingsBinding) ViewDataBinding

				.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
	}

	/**
	 * The view must be the root of an inflated fragment_settings layout, since that layout id is
	 * what the mapper is asked for.
	 */
	public static FragmentSettingsBinding bind(@NonNull View view) {
		DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
		return bind(view, null);
	}

	@Deprecated
	public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
		return (FragmentSettingsBinding) ViewDataBinding
				.bind(component, view, R.layout.fragment_settings);
	}
}
