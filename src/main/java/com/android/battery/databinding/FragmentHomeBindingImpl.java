/*
 * Concrete binding for fragment_home. The constructor collects the views into a 36-slot array
 * through mapBindings and hands them to the base class. It then registers the included expand_view
 * binding and creates six click callbacks with source ids 1 to 6. Each change is recorded as a bit
 * in mDirtyFlags while holding this object's lock. executeBindings takes and clears those bits,
 * applies only the work they cover, and then runs the included binding. Clicks return through
 * _internalCallbackOnClick, which calls a HomeFragment method when a fragment is set. The
 * variables and the lifecycle owner are passed down to layoutExpand.
 */
package com.android.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.android.battery.BR;
import com.tallalix.sc.common.databinding.LayoutSelfBinding;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.android.battery.generated.callback.OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// 36 is the size of the bindings array. Slot 1, lyExpand, includes the expand_view layout,
		// and that layout's binding is stored in slot 10.
		sIncludes = new ViewDataBinding.IncludedLayouts(36);
		sIncludes.setIncludes(1,
				new String[] { "expand_view" },
				new int[] { 10 },
				new int[] { com.android.battery.R.layout.expand_view });
		// Maps view ids to slots in the bindings array. Slots 0 to 8 are absent here because they
		// are found by their binding tags, which is why the constructor clears exactly those
		// views' tags.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.android.battery.R.id.native_selfrender_view, 9);
		sViewsWithIds.put(com.android.battery.R.id.s_scroll, 11);
		sViewsWithIds.put(com.android.battery.R.id.bat_ll_container, 12);
		sViewsWithIds.put(com.android.battery.R.id.constraintLayout, 13);
		sViewsWithIds.put(com.android.battery.R.id.bat_img_abnomal, 14);
		sViewsWithIds.put(com.android.battery.R.id.layout_abnormal_text, 15);
		sViewsWithIds.put(com.android.battery.R.id.textView13, 16);
		sViewsWithIds.put(com.android.battery.R.id.bat_iv_abnomal_hint, 17);
		sViewsWithIds.put(com.android.battery.R.id.battery_use_info, 18);
		sViewsWithIds.put(com.android.battery.R.id.textView16, 19);
		sViewsWithIds.put(com.android.battery.R.id.bat_ll_sacerpower, 20);
		sViewsWithIds.put(com.android.battery.R.id.charing_img, 21);
		sViewsWithIds.put(com.android.battery.R.id.bat_tv_charge_time, 22);
		sViewsWithIds.put(com.android.battery.R.id.bat_ll_info_l, 23);
		sViewsWithIds.put(com.android.battery.R.id.bat_img_info, 24);
		sViewsWithIds.put(com.android.battery.R.id.btn_batteryinfo, 25);
		sViewsWithIds.put(com.android.battery.R.id.bat_img_usetime, 26);
		sViewsWithIds.put(com.android.battery.R.id.btn_use_time, 27);
		sViewsWithIds.put(com.android.battery.R.id.bat_img_device, 28);
		sViewsWithIds.put(com.android.battery.R.id.btn_device_info, 29);
		sViewsWithIds.put(com.android.battery.R.id.bat_img_guard, 30);
		sViewsWithIds.put(com.android.battery.R.id.btn_device_guard, 31);
		sViewsWithIds.put(com.android.battery.R.id.battety_img, 32);
		sViewsWithIds.put(com.android.battery.R.id.news_content, 33);
		sViewsWithIds.put(com.android.battery.R.id.news_fragment, 34);
		sViewsWithIds.put(com.android.battery.R.id.batMainAd, 35);
	}

	/**
	 * Bit 0x1 records a change in layoutExpand, 0x2 the fragment, 0x4 the viewmodel and 0x8 a full
	 * invalidation. The starting value of -1L has every bit set until invalidateAll replaces it
	 * with 8.
	 */
	private long mDirtyFlags = -1L;

	/**
	 * The root LinearLayout at slot 0; it has no public field.
	 */
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	/**
	 * The field numbers do not match the source ids: mCallback10 has id 1, and so on up to
	 * mCallback15 with id 6.
	 */
	@Nullable
	private final android.view.View.OnClickListener mCallback15;
	@Nullable
	private final android.view.View.OnClickListener mCallback13;
	@Nullable
	private final android.view.View.OnClickListener mCallback11;
	@Nullable
	private final android.view.View.OnClickListener mCallback14;
	@Nullable
	private final android.view.View.OnClickListener mCallback12;
	@Nullable
	private final android.view.View.OnClickListener mCallback10;

	public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks root and fills a 36-entry array, using the include table and the id
		// table above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
	}

	private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The argument order must match the base constructor, for example slot 14 is batImgAbnomal
		// and slot 28 is batImgDevice. A wrong index would only fail at the cast at run time. Slot
		// 9 is wrapped in a LayoutSelfBinding only if it is non-null, so nativeSelfrenderView may
		// be null.
		super(bindingComponent, root, 1
				, (android.widget.ImageView) bindings[14]
				, (android.widget.ImageView) bindings[28]
				, (android.widget.ImageView) bindings[30]
				, (android.widget.ImageView) bindings[24]
				, (android.widget.TextView) bindings[2]
				, (android.widget.ImageView) bindings[26]
				, (android.widget.TextView) bindings[17]
				, (android.widget.LinearLayout) bindings[12]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
				, (android.widget.LinearLayout) bindings[23]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
				, (com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView) bindings[35]
				, (android.widget.TextView) bindings[22]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
				, (com.android.ui.view.CircleWaveView) bindings[32]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[25]
				, (android.widget.TextView) bindings[31]
				, (android.widget.TextView) bindings[29]
				, (android.widget.TextView) bindings[27]
				, (android.widget.ImageView) bindings[21]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
				, (com.android.battery.databinding.ExpandViewBinding) bindings[10]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
				, (com.anythink.nativead.api.ATNativeView) bindings[8]
				, (bindings[9] != null) ? LayoutSelfBinding.bind((View) bindings[9]) : null
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
				, (androidx.fragment.app.FragmentContainerView) bindings[34]
				, (com.android.ui.home.NestedScrollLayout) bindings[11]
				, (android.widget.TextView) bindings[16]
				, (android.widget.TextView) bindings[19]
				);
		// Clears the binding tags on the tag-located views so they do not remain on the finished
		// views.
		this.batImgOptimizeBtn.setTag(null);
		this.batLlDeviceinfo.setTag(null);
		this.batLlGuard.setTag(null);
		this.batLlInfo.setTag(null);
		this.batLlUsertime.setTag(null);
		this.btnBatteryOpt.setTag(null);
		// Registers layoutExpand as a child binding, so its changes reach onFieldChange under
		// local id 0.
		setContainedBinding(this.layoutExpand);
		this.lyExpand.setTag(null);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.nativeAdView.setTag(null);
		// Attaches this binding to the root view, so a later lookup on that view finds this
		// instance.
		setRootTag(root);
		// listeners
		mCallback15 = new com.android.battery.generated.callback.OnClickListener(this, 6);
		mCallback13 = new com.android.battery.generated.callback.OnClickListener(this, 4);
		mCallback11 = new com.android.battery.generated.callback.OnClickListener(this, 2);
		mCallback14 = new com.android.battery.generated.callback.OnClickListener(this, 5);
		mCallback12 = new com.android.battery.generated.callback.OnClickListener(this, 3);
		mCallback10 = new com.android.battery.generated.callback.OnClickListener(this, 1);
		// Runs last, after every field it touches is assigned, and schedules the first binding
		// pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Only 0x8 is set, yet the full pass still covers the fragment and viewmodel, because
			// 0x8 is part of both 0xa and 0xc.
			mDirtyFlags = 8L;
		}
		// The included binding is invalidated too, so its views are refreshed in the same pass.
		layoutExpand.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Reports pending work when this binding has any dirty bit, or when the included
			// binding has pending work of its own.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (layoutExpand.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Unknown variable ids return false, which tells the caller that this layout declares no
		// such variable.
		if (BR.fragment == variableId) {
			setFragment((com.android.ui.home.HomeFragment) variable);
		}
		else if (BR.viewmodel == variableId) {
			setViewmodel((com.android.ui.home.HomeViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFragment(@Nullable com.android.ui.home.HomeFragment Fragment) {
		this.mFragment = Fragment;
		synchronized(this) {
			// Marks only the fragment bit, then notifies observers and schedules a rebind.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.fragment);
		super.requestRebind();
	}

	@Override
	public void setViewmodel(@Nullable com.android.ui.home.HomeViewModel Viewmodel) {
		this.mViewmodel = Viewmodel;
		synchronized(this) {
			// Marks only the viewmodel bit; the next pass passes the value to layoutExpand.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.viewmodel);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the only observed field, layoutExpand; any other id reports no change.
		switch (localFieldId) {
			case 0 :
				return onChangeLayoutExpand((com.android.battery.databinding.ExpandViewBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeLayoutExpand(ExpandViewBinding LayoutExpand, int fieldId) {
		// Only a whole-object change, BR._all, counts. It is recorded as bit 0x1, and returning
		// true tells the base class to rebind.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The bits are copied and cleared in one locked step. A setter called during the pass
			// sets new bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The variables are read once, so the whole pass uses one consistent pair.
		com.android.ui.home.HomeFragment Fragment = mFragment;
		com.android.ui.home.HomeViewModel Viewmodel = mViewmodel;
		// Listeners are attached only on a full invalidation, so normally once after construction,
		// and not again when a variable changes.
		if ((dirtyFlags & 0x8L) != 0) {

			this.batImgOptimizeBtn.setOnClickListener(mCallback10);
			this.batLlDeviceinfo.setOnClickListener(mCallback14);
			this.batLlGuard.setOnClickListener(mCallback15);
			this.batLlInfo.setOnClickListener(mCallback12);
			this.batLlUsertime.setOnClickListener(mCallback13);
			this.btnBatteryOpt.setOnClickListener(mCallback11);
		}
		// 0xa is 0x2 | 0x8. For example, after setFragment the flags are 0x2, and 0x2 & 0xa = 0x2,
		// so the fragment is passed down.
		if ((dirtyFlags & 0xaL) != 0) {

			this.layoutExpand.setFragment(Fragment);
		}
		// 0xc is 0x4 | 0x8, so a viewmodel change or a full pass passes the viewmodel to the
		// included binding.
		if ((dirtyFlags & 0xcL) != 0) {

			this.layoutExpand.setViewmodel(Viewmodel);
		}
		// The included binding runs its own pending work only after it has received this pass's
		// variables.
		executeBindingsOn(layoutExpand);
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		// Source ids map to views as follows: 1 batImgOptimizeBtn, 2 btnBatteryOpt, 3 batLlInfo, 4
		// batLlUsertime, 5 batLlDeviceinfo, 6 batLlGuard.
		switch(sourceId) {
			case 1: {

				// mFragment is read at click time, so a click before setFragment, or after it is
				// set to null, does nothing.
				com.android.ui.home.HomeFragment Fragment = mFragment;

				boolean FragmentJavaLangObjectNull = false;

				FragmentJavaLangObjectNull = (Fragment) != (null);
				if (FragmentJavaLangObjectNull) {

					Fragment.onCheckPower();
				}
				break;
			}
			case 2: {

				com.android.ui.home.HomeFragment Fragment = mFragment;

				boolean FragmentJavaLangObjectNull = false;

				FragmentJavaLangObjectNull = (Fragment) != (null);
				if (FragmentJavaLangObjectNull) {

					Fragment.onSaverPower();
				}
				break;
			}
			case 3: {

				com.android.ui.home.HomeFragment Fragment = mFragment;

				boolean FragmentJavaLangObjectNull = false;

				FragmentJavaLangObjectNull = (Fragment) != (null);
				if (FragmentJavaLangObjectNull) {

					Fragment.onBatteryInfo();
				}
				break;
			}
			case 4: {

				com.android.ui.home.HomeFragment Fragment = mFragment;

				boolean FragmentJavaLangObjectNull = false;

				FragmentJavaLangObjectNull = (Fragment) != (null);
				if (FragmentJavaLangObjectNull) {

					Fragment.onUsedTime();
				}
				break;
			}
			case 5: {

				com.android.ui.home.HomeFragment Fragment = mFragment;

				boolean FragmentJavaLangObjectNull = false;

				FragmentJavaLangObjectNull = (Fragment) != (null);
				if (FragmentJavaLangObjectNull) {

					Fragment.onDeviceInfo();
				}
				break;
			}
			case 6: {

				com.android.ui.home.HomeFragment Fragment = mFragment;

				boolean FragmentJavaLangObjectNull = false;

				FragmentJavaLangObjectNull = (Fragment) != (null);
				if (FragmentJavaLangObjectNull) {

					Fragment.onGuard();
				}
				break;
			}
		}
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		// Passes the same owner to the included binding so that its observed data follows this
		// binding's lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		this.layoutExpand.setLifecycleOwner(lifecycleOwner);
	}
}
