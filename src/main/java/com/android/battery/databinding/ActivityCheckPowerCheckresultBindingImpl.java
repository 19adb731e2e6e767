/*
 * Binds the check-result layout's views to a power view model and its activity. Setting either
 * variable, or a change in the model's findCount LiveData, sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under a lock and refreshes only the
 * views they cover: the count text and, on a full rebind, the use button's click wiring. A click
 * reaches _internalCallbackOnClick, which calls onProcess on whatever activity is stored at that
 * moment.
 */
package com.android.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.android.battery.BR;
import com.android.battery.R;
import com.android.battery.generated.callback.OnClickListener;
import com.android.common.view.TallalixPreference;
import com.android.ui.home.checkpower.CheckPowerActivity;
import com.android.ui.home.checkpower.PowerViewModel;

public class ActivityCheckPowerCheckresultBindingImpl extends ActivityCheckPowerCheckresultBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array; slots 0 to 2 are missing here because those
   * views are found by their binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.constraintLayout3, 3);
    sViewsWithIds.put(R.id.bat_im_result, 4);
    sViewsWithIds.put(R.id.bat_number_util_ge, 5);
    sViewsWithIds.put(R.id.bat_tv_checkresult_hit, 6);
    sViewsWithIds.put(R.id.process_list, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback24;

  // bits: 1 findCount, 2 powermodel, 4 activity, 8 full rebind
  private long mDirtyFlags = -1L;

  public ActivityCheckPowerCheckresultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 8 gives room for the highest slot index, 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityCheckPowerCheckresultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 1 as the count of observable slots, since only findCount is observed, in slot 0.
    super(bindingComponent, root, 1, (ImageView)bindings[4], (TextView)bindings[1], (TextView)bindings[5], (TextView)bindings[2], (TextView)bindings[6], (ConstraintLayout)bindings[3], (RecyclerView)bindings[7]
        );
    // Clears the binding tags that were used to find these views, so they cannot be matched again.
    this.batImgUseBtn.setTag(null);
    this.batTvCheckresultCount.setTag(null);
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Source id 1 is the value _internalCallbackOnClick receives when the use button is tapped.
    this.mCallback24 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including those from an unchanged variable being set again, counts as pending
      // work.
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for an id this layout does not declare, so callers can tell that the variable
    // was ignored.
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
    // The field is written outside the lock; only the flag update is synchronized, so it cannot
    // race with executeBindings taking and clearing the flags.
    this.mPowermodel = Powermodel;
    synchronized (this) {
      this.mDirtyFlags |= 2L;
    } 
    notifyPropertyChanged(BR.powermodel);
    super.requestRebind();
  }

  @Override
  public void setActivity(@Nullable CheckPowerActivity Activity) {
    this.mActivity = Activity;
    synchronized (this) {
      // Bit 4 is not in any mask that executeBindings checks, because the activity is read only
      // when a click happens.
      this.mDirtyFlags |= 4L;
    } 
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangePowermodelFindCount((MutableLiveData<String>)object, fieldId);
    } 
    return false;
  }

  private boolean onChangePowermodelFindCount(MutableLiveData<String> PowermodelFindCount,
      int fieldId) {
    // Only a whole-object change marks findCount dirty; any other field id returns false and
    // causes no rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Clearing the flags inside the lock means a change made during this pass sets fresh bits
      // for the next pass instead of being lost.
      this.mDirtyFlags = 0L;
    } 
    PowerViewModel powermodel = this.mPowermodel;
    String powermodelFindCountJavaLangStringR = null;
    // Mask 0xB covers findCount, powermodel and a full rebind: for example, after setPowermodel
    // the flags are 2, and 2 & 0xB is nonzero, so the text is read again.
    long l3 = dirtyFlags & 0xBL;
    if (l3 != 0L) {
      LiveData<String> powermodelFindCount = null;
      if (powermodel != null)
        powermodelFindCount = powermodel.findCount; 
      // Re-registers slot 0 on the current LiveData each pass, so a replaced model moves the
      // observer to its findCount; a null model leaves the slot with nothing observed.
      updateLiveDataRegistration(0, powermodelFindCount);
      if (powermodelFindCount != null)
        powermodelFindCountJavaLangStringR = powermodelFindCount.getValue(); 
    } 
    long l2 = dirtyFlags & 0x8L;
    // The click wiring is done once per full rebind, because the callback object never changes.
    if (l2 != 0L)
      TallalixPreference.onClick(this.batImgUseBtn, this.mCallback24); 
    long l1 = dirtyFlags & 0xBL;
    // When the model or its LiveData is null, the text is set from a null string.
    if (l1 != 0L)
      TextViewBindingAdapter.setText(this.batTvCheckresultCount, powermodelFindCountJavaLangStringR); 
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // The activity is looked up at click time, so a click before setActivity, or after it is set
    // to null, does nothing.
    CheckPowerActivity activity = this.mActivity;
    boolean activityJavaLangObjectNull = false;
    if (activity != null)
      activityJavaLangObjectNull = true; 
    if (activityJavaLangObjectNull)
      activity.onProcess(); 
  }
}
