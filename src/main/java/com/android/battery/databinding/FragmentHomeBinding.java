/*
 * Typed access to the views of the fragment_home layout. It has one final field for each view or
 * included layout the layout exposes, plus two variables, a HomeFragment and a HomeViewModel,
 * which the concrete subclass stores through the abstract setters. The constructor only records
 * what it is given, so the caller decides how each view is found. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_home. Those calls let the data-binding mapper choose the concrete class. The
 * getters read mFragment and mViewmodel directly, so they return whatever the setter last stored,
 * or null before any set.
 */
package com.android.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.android.battery.R;
import com.android.ui.home.HomeFragment;
import com.android.ui.home.HomeViewModel;
import com.android.ui.home.NestedScrollLayout;
import com.android.ui.view.CircleWaveView;
import com.anythink.nativead.api.ATNativeView;
import com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView;
import com.tallalix.sc.common.databinding.LayoutSelfBinding;

public abstract class FragmentHomeBinding extends ViewDataBinding {

	public final ImageView batImgAbnomal;

	public final ImageView batImgDevice;

	public final ImageView batImgGuard;

	public final ImageView batImgInfo;

	public final TextView batImgOptimizeBtn;

	public final ImageView batImgUsetime;

	public final TextView batIvAbnomalHint;

	public final LinearLayout batLlContainer;

	public final ConstraintLayout batLlDeviceinfo;

	public final ConstraintLayout batLlGuard;

	public final ConstraintLayout batLlInfo;

	public final LinearLayout batLlInfoL;

	public final ConstraintLayout batLlSacerpower;

	public final ConstraintLayout batLlUsertime;

	public final TemplateView batMainAd;

	public final TextView batTvChargeTime;

	public final ConstraintLayout batteryUseInfo;

	public final CircleWaveView battetyImg;

	public final TextView btnBatteryOpt;

	public final TextView btnBatteryinfo;

	public final TextView btnDeviceGuard;

	public final TextView btnDeviceInfo;

	public final TextView btnUseTime;

	public final ImageView charingImg;

	public final ConstraintLayout constraintLayout;

	public final ConstraintLayout layoutAbnormalText;

	/**
	 * Holds the binding of an included layout rather than a View, so it is driven through its own
	 * setters, invalidation and lifecycle owner.
	 */
	public final ExpandViewBinding layoutExpand;

	public final ConstraintLayout lyExpand;

	public final ATNativeView nativeAdView;

	/**
	 * Also a binding object rather than a View, and it can be null: the subclass creates it only
	 * when the self-render view was found in the hierarchy.
	 */
	public final LayoutSelfBinding nativeSelfrenderView;

	public final ConstraintLayout newsContent;

	public final FragmentContainerView newsFragment;

	public final NestedScrollLayout sScroll;

	public final TextView textView13;

	public final TextView textView16;

	/**
	 * Set this through setFragment, not by direct assignment, because only the setter marks the
	 * binding dirty and schedules a rebind.
	 */
	public HomeFragment mFragment;

	/**
	 * Set this through setViewmodel for the same reason; a direct write leaves the included layout
	 * holding the old value.
	 */
	public HomeViewModel mViewmodel;

	/**
	 * _localFieldCount is the number of observable local fields the base class tracks. The
	 * subclass passes 1, for the included layoutExpand binding. All other arguments are stored as
	 * given, and nothing is checked for null.
	 */
	public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView batImgAbnomal, ImageView batImgDevice, ImageView batImgGuard, ImageView batImgInfo,
			TextView batImgOptimizeBtn, ImageView batImgUsetime, TextView batIvAbnomalHint, LinearLayout batLlContainer,
			ConstraintLayout batLlDeviceinfo, ConstraintLayout batLlGuard, ConstraintLayout batLlInfo,
			LinearLayout batLlInfoL, ConstraintLayout batLlSacerpower, ConstraintLayout batLlUsertime,
			TemplateView batMainAd, TextView batTvChargeTime, ConstraintLayout batteryUseInfo,
			CircleWaveView battetyImg, TextView btnBatteryOpt, TextView btnBatteryinfo, TextView btnDeviceGuard,
			TextView btnDeviceInfo, TextView btnUseTime, ImageView charingImg, ConstraintLayout constraintLayout,
			ConstraintLayout layoutAbnormalText, ExpandViewBinding layoutExpand, ConstraintLayout lyExpand,
			ATNativeView nativeAdView, LayoutSelfBinding nativeSelfrenderView, ConstraintLayout newsContent,
			FragmentContainerView newsFragment, NestedScrollLayout sScroll, TextView textView13, TextView textView16) {
		super(_bindingComponent, _root, _localFieldCount);
		this.batImgAbnomal = batImgAbnomal;
		this.batImgDevice = batImgDevice;
		this.batImgGuard = batImgGuard;
		this.batImgInfo = batImgInfo;
		this.batImgOptimizeBtn = batImgOptimizeBtn;
		this.batImgUsetime = batImgUsetime;
		this.batIvAbnomalHint = batIvAbnomalHint;
		this.batLlContainer = batLlContainer;
		this.batLlDeviceinfo = batLlDeviceinfo;
		this.batLlGuard = batLlGuard;
		this.batLlInfo = batLlInfo;
		this.batLlInfoL = batLlInfoL;
		this.batLlSacerpower = batLlSacerpower;
		this.batLlUsertime = batLlUsertime;
		this.batMainAd = batMainAd;
		this.batTvChargeTime = batTvChargeTime;
		this.batteryUseInfo = batteryUseInfo;
		this.battetyImg = battetyImg;
		this.btnBatteryOpt = btnBatteryOpt;
		this.btnBatteryinfo = btnBatteryinfo;
		this.btnDeviceGuard = btnDeviceGuard;
		this.btnDeviceInfo = btnDeviceInfo;
		this.btnUseTime = btnUseTime;
		this.charingImg = charingImg;
		this.constraintLayout = constraintLayout;
		this.layoutAbnormalText = layoutAbnormalText;
		this.layoutExpand = layoutExpand;
		this.lyExpand = lyExpand;
		this.nativeAdView = nativeAdView;
		this.nativeSelfrenderView = nativeSelfrenderView;
		this.newsContent = newsContent;
		this.newsFragment = newsFragment;
		this.sScroll = sScroll;
		this.textView13 = textView13;
		this.textView16 = textView16;
	}

	/**
	 * Implementations store the value in mFragment, mark it dirty and request a rebind; null is
	 * allowed and disables the click handlers.
	 */
	public abstract void setFragment(@Nullable
	HomeFragment fragment);

	/**
	 * Returns the stored fragment without copying it, or null if none has been set yet.
	 */
	@Nullable

	public HomeFragment getFragment() {
		return mFragment;
	}

	/**
	 * Implementations store the value in mViewmodel and pass it to the included layout on the next
	 * binding pass.
	 */
	public abstract void setViewmodel(@Nullable
	HomeViewModel viewmodel);

	@Nullable

	public HomeViewModel getViewmodel() {
		return mViewmodel;
	}

	/**
	 * Inflates fragment_home under root. When attachToRoot is true the new hierarchy is also added
	 * to root; in either case root supplies layout params.
	 */
	@NonNull

	public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,

			boolean attachToRoot) {
		// Reading the mapper makes sure DataBindingUtil is initialized
		DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
		// A null component means the default binding component is used.
		return inflate(inflater, root, attachToRoot, null);
	}

	@NonNull

	public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
		// Same initializing read of the mapper as in the overload above, before delegating.
		DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
		// Inflates with no parent and no attach, so no parent layout params are applied to the
		// root view.
		return inflate(inflater, null);
	}

	/**
	 * Deprecated form that passes an explicit component with a null root and attachToRoot false.
	 */
	@Deprecated
	@NonNull

	public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (FragmentHomeBinding) ViewDataBinding

				.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
	}

	/**
	 * The form every inflate overload reaches. The cast holds because the mapper returns a binding
	 * for R.layout.fragment_home.
	 */
	@Deprecated
	@NonNull

	public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,

			boolean attachToRoot,
			@Nullable Object component) {
		return (FragmentHomeBinding) ViewDataBinding

				.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
	}

	/**
	 * Wraps a view that is already inflated. The view must be the root of a fragment_home layout,
	 * since that layout id is what the mapper is asked for.
	 */
	public static FragmentHomeBinding bind(@NonNull View view) {
		DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
		return bind(view, null);
	}

	@Deprecated
	public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
		// The deprecated form with an explicit component; the returned binding is cast to this
		// type.
		return (FragmentHomeBinding) ViewDataBinding
				.bind(component, view, R.layout.fragment_home);
	}
}
