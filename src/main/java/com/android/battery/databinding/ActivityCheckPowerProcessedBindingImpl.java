/*
 * Binds the processed-result layout's views to a power view model and its activity. Setting either
 * variable, or a change in the model's processCount or textContext LiveData, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under a lock
 * and refreshes only the affected views. It shows the process count as given and picks one of two
 * status strings from the integer textContext. Two click callbacks, wired once on a full rebind,
 * route through _internalCallbackOnClick to onSaverPower or onUseTime on the stored activity.
 */
package com.android.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.battery.BR;
import com.android.battery.R;
import com.android.battery.generated.callback.OnClickListener;
import com.android.ui.home.checkpower.CheckPowerActivity;
import com.android.ui.home.checkpower.PowerViewModel;
import com.anythink.nativead.api.ATNativeView;
import com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView;
import com.tallalix.sc.common.databinding.LayoutSelfBinding;

public class ActivityCheckPowerProcessedBindingImpl extends ActivityCheckPowerProcessedBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 6 to 20; slots 0 to 5 are found by their binding tags instead, which is
   * why the constructor clears those tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.native_selfrender_view, 6);
    sViewsWithIds.put(R.id.bat_checkpower_r_c, 7);
    sViewsWithIds.put(R.id.bat_ll_title, 8);
    sViewsWithIds.put(R.id.bat_im_finish, 9);
    sViewsWithIds.put(R.id.bat_numbers_util_ge, 10);
    sViewsWithIds.put(R.id.constraintLayout, 11);
    sViewsWithIds.put(R.id.imageView4, 12);
    sViewsWithIds.put(R.id.textView13, 13);
    sViewsWithIds.put(R.id.textView15, 14);
    sViewsWithIds.put(R.id.bat_ll_ad1, 15);
    sViewsWithIds.put(R.id.bat_ll_usertime, 16);
    sViewsWithIds.put(R.id.bat_img_use_flg, 17);
    sViewsWithIds.put(R.id.bat_img_use_title, 18);
    sViewsWithIds.put(R.id.textView16, 19);
    sViewsWithIds.put(R.id.bat_ll_ad2, 20);
  }

  @NonNull
  private final LinearLayoutCompat mboundView0;

  @Nullable
  private final View.OnClickListener mCallback45;

  @Nullable
  private final View.OnClickListener mCallback44;

  // bits: 1 processCount, 2 textContext, 4 powermodel, 8 activity, 16 full rebind,
  // 32/64 which status text was picked
  private long mDirtyFlags = -1L;

  public ActivityCheckPowerProcessedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 21 leaves room for slot 20, the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private ActivityCheckPowerProcessedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 2 as the observable slot count: slot 0 for processCount and slot 1 for textContext.
    // Slot 6 holds the included layout's root, which is wrapped in its own binding, or left null
    // when that view is missing.
    super(bindingComponent, root, 2, (ConstraintLayout)bindings[7], (ImageView)bindings[9], (TextView)bindings[3], (TextView)bindings[4], (ImageView)bindings[17], (TextView)bindings[18], (TemplateView)bindings[15], (TemplateView)bindings[20], (ConstraintLayout)bindings[8], (ConstraintLayout)bindings[16], (TextView)bindings[10], (TextView)bindings[1], (TextView)bindings[2], (ConstraintLayout)bindings[11], (ImageView)bindings[12], (ATNativeView)bindings[5], (bindings[6] != null) ? LayoutSelfBinding.bind((View)bindings[6]) : null
        , (TextView)bindings[13], (TextView)bindings[14], (TextView)bindings[19]);
    this.batImgOptimizeBtn.setTag(null);
    this.batImgUseBtn.setTag(null);
    this.batTvFinishCount.setTag(null);
    this.batTvStatus.setTag(null);
    this.mboundView0 = (LinearLayoutCompat)bindings[0];
    this.mboundView0.setTag(null);
    this.nativeAdView.setTag(null);
    setRootTag(root);
    // Source id 2 belongs to the use button and id 1 to the optimize button, as the switch in
    // _internalCallbackOnClick expects.
    this.mCallback45 = new OnClickListener(this, 2);
    this.mCallback44 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is set, and it falls inside every mask that executeBindings
      // tests, so all views refresh.
      this.mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids other than powermodel and activity return false, telling the caller that the variable
    // does not belong to this layout.
    if (BR.powermodel == variableId) {
      setPowermodel((PowerViewModel)variable);
    } else if (BR.activity == variableId) {
      setActivity((CheckPowerActivity)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public void setPowermodel(@Nullable PowerViewModel Powermodel) {
    // Only the flag update is locked; bit 4 falls inside both the processCount and textContext
    // masks, so a new model refreshes both texts.
    this.mPowermodel = Powermodel;
    synchronized (this) {
      this.mDirtyFlags |= 4L;
    } 
    notifyPropertyChanged(BR.powermodel);
    super.requestRebind();
  }

  @Override
  public void setActivity(@Nullable CheckPowerActivity Activity) {
    this.mActivity = Activity;
    synchronized (this) {
      // Bit 8 is in no mask that executeBindings tests, because the activity is read only when a
      // click happens.
      this.mDirtyFlags |= 8L;
    } 
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the ids passed to updateLiveDataRegistration in executeBindings; an
    // unknown slot returns false and causes no rebind.
    switch (localFieldId) {
      case 0:
        return onChangePowermodelProcessCount((MutableLiveData<String>)object, fieldId);
      case 1:
        return onChangePowermodelTextContext((MutableLiveData<Integer>)object, fieldId);
    } 
    return false;
  }

  private boolean onChangePowermodelProcessCount(
      MutableLiveData<String> PowermodelProcessCount, int fieldId) {
    // Only a whole-object change marks the count dirty; other field ids return false.
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangePowermodelTextContext(
      MutableLiveData<Integer> PowermodelTextContext, int fieldId) {
    // As for processCount, only a whole-object change of textContext sets its bit.
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  public void executeBindings() {
    PowerViewModel powermodel;
    long dirtyFlags = 0L;
    String powermodelTextContextJavaLangStringPowe3 = null;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    powermodel = this.mPowermodel;
    String powermodelProcessCountJavaLangStringProces = null;
    // 0x17 joins both text masks, so the model is read only when one of the two texts needs
    // refreshing.
    if ((dirtyFlags & 0x17L) != 0L) {
      // 0x15 covers processCount, powermodel and a full rebind; a textContext-only change (flags
      // 2) skips this block.
      long l2 = dirtyFlags & 0x15L;
      if (l2 != 0L) {
        LiveData<String> powermodelProcessCount = null;
        if (powermodel != null)
          powermodelProcessCount = powermodel.processCount; 
        // Each pass re-registers slot 0 on the current model's LiveData, so replacing the model
        // moves the observer; a null model leaves the slot with nothing observed.
        updateLiveDataRegistration(0, powermodelProcessCount);
        if (powermodelProcessCount != null)
          powermodelProcessCountJavaLangStringProces = powermodelProcessCount.getValue(); 
      } 
      // 0x16 covers textContext, powermodel and a full rebind; a processCount-only change (flags
      // 1) skips this block.
      long l1 = dirtyFlags & 0x16L;
      if (l1 != 0L) {
        LiveData<Integer> powermodelTextContextPowermodelTextContextInteger = null;
        if (powermodel != null)
          powermodelTextContextPowermodelTextContextInteger = powermodel.textContext; 
        updateLiveDataRegistration(1, powermodelTextContextPowermodelTextContextInteger);
        Integer powermodelTextContextValue = null;
        if (powermodelTextContextPowermodelTextContextInteger != null)
          powermodelTextContextValue = powermodelTextContextPowermodelTextContextInteger.getValue(); 
        // a null value unboxes to 0
        boolean powermodelTextContextJavaLangStringPowe1 = ViewDataBinding.safeUnbox(powermodelTextContextValue) == 1;
        if (l1 != 0L) {
          if (powermodelTextContextJavaLangStringPowe1) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          } 
        } 
        // For example, a value of 1 selects bat_check_success, while 0, 2 or a null value selects
        // bat_check_number.
        powermodelTextContextJavaLangStringPowe3 = this.batTvStatus.getResources().getString(powermodelTextContextJavaLangStringPowe1 ? R.string.bat_check_success : R.string.bat_check_number);
      } 
    } 
    long l4 = dirtyFlags & 0x10L;
    // The click listeners never change, so they are attached only on a full rebind.
    if (l4 != 0L) {
      this.batImgOptimizeBtn.setOnClickListener(this.mCallback44);
      this.batImgUseBtn.setOnClickListener(this.mCallback45);
    } 
    long l3 = dirtyFlags & 0x15L;
    // A null model or LiveData leaves the finish count text set from a null string.
    if (l3 != 0L)
      TextViewBindingAdapter.setText(this.batTvFinishCount, powermodelProcessCountJavaLangStringProces); 
    long l5 = dirtyFlags & 0x16L;
    if (l5 != 0L)
      TextViewBindingAdapter.setText(this.batTvStatus, powermodelTextContextJavaLangStringPowe3); 
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    CheckPowerActivity activity;
    // Reads mActivity at click time, so a click before setActivity, or after it is cleared, does
    // nothing; an unknown source id is ignored.
    switch (sourceId) {
      case 1:
        activity = this.mActivity;
        if (activity != null)
          activity.onSaverPower(); 
        break;
      case 2:
        activity = this.mActivity;
        if (activity != null)
          activity.onUseTime(); 
        break;
    } 
  }
}
