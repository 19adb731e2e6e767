/*
 * Ties the use-time layout's views to the LiveData string fields of a UseTimeViewModel. A LiveData
 * change reaches onFieldChange, which sets that field's dirty bit, and setViewmodel sets the
 * view-model bit; both lead to a rebind. executeBindings copies and clears the flags under the
 * instance lock. It re-reads and re-registers only the fields whose own bit, the view-model bit or
 * the initial bit is set, then writes their values to the matching TextViews. Every read and write
 * of mDirtyFlags sits inside synchronized(this), because the flags are shared between change
 * callbacks, invalidation and the binding pass.
 */
package com.android.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.battery.BR;
import com.android.battery.R;
import com.android.ui.home.usetime.UseTimeViewModel;

/**
 * Keeps seven TextViews in step with seven MutableLiveData<String> fields of UseTimeViewModel. What changed is
 * tracked as bits in mDirtyFlags; see the flag mapping at the end.
 */
public class ActivityUseTimeBindingImpl extends ActivityUseTimeBinding {

  /**
   * The layout includes no other layouts, so mapBindings receives null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 8-14 of the bindings array; slots 0-7 are filled from views carrying
    // binding tags, which the constructor clears afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name, 8);
    sViewsWithIds.put(R.id.video, 9);
    sViewsWithIds.put(R.id.game, 10);
    sViewsWithIds.put(R.id.dialer, 11);
    sViewsWithIds.put(R.id.music, 12);
    sViewsWithIds.put(R.id.reader, 13);
    sViewsWithIds.put(R.id.picture, 14);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * mboundView1 through mboundView6 show idleTime, videoTime, gamesTime, phoneTime, musicTime and
   * readTime in that order, as executeBindings writes them.
   */
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;

  /**
   * The constructor's invalidateAll replaces this with 0x100 before any pass runs; bit meanings
   * are listed in the flag mapping at the end.
   */
  private long mDirtyFlags = -1L;

  public ActivityUseTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the bindings array size: slots 0-7 for tagged views plus slots 8-14 for the ids
    // registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityUseTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 7 is the number of observed LiveData fields, matching localFieldId 0-6 in onFieldChange;
    // each cast reads the slot its id was given, e.g. dialer comes from slot 11 because
    // R.id.dialer was put at 11.
    super(bindingComponent, root, 7
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the binding tag mapBindings used to find this view; the same is done for each tagged
    // view below.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    // value is slot 7, a tagged view held in the parent's public field rather than a private one,
    // so its tag is cleared here too.
    this.value.setTag(null);
    // Records this binding on the root view so a later bind on that view finds it.
    setRootTag(root);
    // Sets the initial bit so the first executeBindings reads all seven fields, even before any
    // view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs; 0x100 alone passes every mask tested in executeBindings, since
      // each one includes 0x100.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including one from a field change whose pass has not run
      // yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewmodel variable is known here; any other id returns false and leaves the current
    // model unchanged.
    if (BR.viewmodel == variableId) {
      setViewmodel((com.android.ui.home.usetime.UseTimeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable UseTimeViewModel Viewmodel) {
    // The field is written before the flag is set, so the pass requested below reads the new
    // model.
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // 0x80 is part of every field mask, so a new model, or null, refreshes all seven text views
      // and re-registers observation on the new LiveData objects.
      mDirtyFlags |= 0x80L;
    }
    // Notifies anything observing this binding's viewmodel property before the rebind is
    // requested.
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, 0 for
    // musicTime through 6 for videoTime; any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelMusicTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewmodelIdleTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewmodelGamesTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewmodelReadTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewmodelCameraTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewmodelPhoneTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewmodelVideoTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelMusicTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelMusicTime, int fieldId) {
    // LiveData changes arrive with fieldId BR._all; only then is the bit set and true returned,
    // which makes the base class request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelIdleTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelIdleTime, int fieldId) {
    // Same pattern with bit 0x2, which executeBindings ties to mboundView1.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelGamesTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelGamesTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelReadTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelReadTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelCameraTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCameraTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelPhoneTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPhoneTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelVideoTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelVideoTime, int fieldId) {
    // Bit 0x40 selects videoTime, shown in mboundView2.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed in one locked step, so a change arriving mid-pass sets a fresh
    // bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A local stays null when its block is skipped, but the matching setText is skipped by the
    // same mask; null is written only when the model or its LiveData is absent or holds null.
    androidx.lifecycle.LiveData<java.lang.String> viewmodelMusicTime = null;
    java.lang.String viewmodelIdleTimeGet = null;
    java.lang.String viewmodelVideoTimeGet = null;
    androidx.lifecycle.LiveData<java.lang.String> viewmodelCameraTime = null;
    java.lang.String viewmodelMusicTimeGet = null;
    java.lang.String viewmodelPhoneTimeGet = null;
    androidx.lifecycle.LiveData<java.lang.String> viewmodelGamesTime = null;
    androidx.lifecycle.LiveData<java.lang.String> viewmodelReadTime = null;
    androidx.lifecycle.LiveData<java.lang.String> viewmodelIdleTime = null;
    java.lang.String viewmodelGamesTimeGet = null;
    // Read once so every block below sees the same model, even if setViewmodel runs during the
    // pass.
    com.android.ui.home.usetime.UseTimeViewModel viewmodel = mViewmodel;
    java.lang.String viewmodelCameraTimeGet = null;
    java.lang.String viewmodelReadTimeGet = null;
    androidx.lifecycle.LiveData<java.lang.String> viewmodelVideoTime = null;
    androidx.lifecycle.LiveData<java.lang.String> viewmodelPhoneTime = null;

    // 0x1ff covers all nine bits, so nothing is read when no flag is set.
    if ((dirtyFlags & 0x1ffL) != 0) {


      // 0x181 is the musicTime bit 0x1 plus the view-model bit 0x80 plus the initial bit 0x100;
      // dirty 0x4 (gamesTime only) fails this test, so musicTime is neither re-read nor
      // re-registered.
      if ((dirtyFlags & 0x181L) != 0) {
          // read viewmodel != null
          boolean viewmodelJavaLangObjectNull = false;



          viewmodelJavaLangObjectNull = (viewmodel) != (null);
          if (viewmodelJavaLangObjectNull) {


              viewmodelMusicTime = viewmodel.musicTime;
          }


          // Called even with null, so a removed model stops observation of the old musicTime
          // LiveData in slot 0 and a new model starts it.
          updateLiveDataRegistration(0, viewmodelMusicTime);


          if (viewmodelMusicTime != null) {
              // read viewmodel.musicTime.getValue()
              viewmodelMusicTimeGet = viewmodelMusicTime.getValue();
          }
      }
      if ((dirtyFlags & 0x182L) != 0) {
          // read viewmodel != null
          boolean viewmodelJavaLangObjectNull = false;



          viewmodelJavaLangObjectNull = (viewmodel) != (null);
          if (viewmodelJavaLangObjectNull) {


              viewmodelIdleTime = viewmodel.idleTime;
          }


          updateLiveDataRegistration(1, viewmodelIdleTime);


          if (viewmodelIdleTime != null) {
              // read viewmodel.idleTime.getValue()
              viewmodelIdleTimeGet = viewmodelIdleTime.getValue();
          }
      }
      // 0x184 = gamesTime bit 0x4 plus 0x80 plus 0x100; slot 2 is re-registered the same way.
      if ((dirtyFlags & 0x184L) != 0) {
          // read viewmodel != null
          boolean viewmodelJavaLangObjectNull = false;



          viewmodelJavaLangObjectNull = (viewmodel) != (null);
          if (viewmodelJavaLangObjectNull) {


              viewmodelGamesTime = viewmodel.gamesTime;
          }


          updateLiveDataRegistration(2, viewmodelGamesTime);


          if (viewmodelGamesTime != null) {
              // read viewmodel.gamesTime.getValue()
              viewmodelGamesTimeGet = viewmodelGamesTime.getValue();
          }
      }
      if ((dirtyFlags & 0x188L) != 0) {
          // read viewmodel != null
          boolean viewmodelJavaLangObjectNull = false;



          viewmodelJavaLangObjectNull = (viewmodel) != (null);
          if (viewmodelJavaLangObjectNull) {


              viewmodelReadTime = viewmodel.readTime;
          }


          updateLiveDataRegistration(3, viewmodelReadTime);


          if (viewmodelReadTime != null) {
              // read viewmodel.readTime.getValue()
              viewmodelReadTimeGet = viewmodelReadTime.getValue();
          }
      }
      if ((dirtyFlags & 0x190L) != 0) {
          // read viewmodel != null
          boolean viewmodelJavaLangObjectNull = false;



          viewmodelJavaLangObjectNull = (viewmodel) != (null);
          if (viewmodelJavaLangObjectNull) {


              viewmodelCameraTime = viewmodel.cameraTime;
          }


          updateLiveDataRegistration(4, viewmodelCameraTime);


          if (viewmodelCameraTime != null) {
              // read viewmodel.cameraTime.getValue()
              viewmodelCameraTimeGet = viewmodelCameraTime.getValue();
          }
      }
      // 0x1a0 = phoneTime bit 0x20 plus 0x80 plus 0x100.
      if ((dirtyFlags & 0x1a0L) != 0) {
          // read viewmodel != null
          boolean viewmodelJavaLangObjectNull = false;



          viewmodelJavaLangObjectNull = (viewmodel) != (null);
          if (viewmodelJavaLangObjectNull) {


              viewmodelPhoneTime = viewmodel.phoneTime;
          }


          updateLiveDataRegistration(5, viewmodelPhoneTime);


          if (viewmodelPhoneTime != null) {
              // read viewmodel.phoneTime.getValue()
              viewmodelPhoneTimeGet = viewmodelPhoneTime.getValue();
          }
      }
      if ((dirtyFlags & 0x1c0L) != 0) {
          // read viewmodel != null
          boolean viewmodelJavaLangObjectNull = false;



          viewmodelJavaLangObjectNull = (viewmodel) != (null);
          if (viewmodelJavaLangObjectNull) {


              viewmodelVideoTime = viewmodel.videoTime;
          }


          updateLiveDataRegistration(6, viewmodelVideoTime);


          if (viewmodelVideoTime != null) {
              // read viewmodel.videoTime.getValue()
              viewmodelVideoTimeGet = viewmodelVideoTime.getValue();
          }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x182L) != 0) {
        // The data binding setText adapter skips the update when the text is unchanged.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelIdleTimeGet);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelVideoTimeGet);
    }
    if ((dirtyFlags & 0x184L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelGamesTimeGet);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelPhoneTimeGet);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewmodelMusicTimeGet);
    }
    if ((dirtyFlags & 0x188L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelReadTimeGet);
    }
    if ((dirtyFlags & 0x190L) != 0) {
        // cameraTime is shown in value, the one bound view also exposed by the parent class.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, viewmodelCameraTimeGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewmodel.musicTime
      flag 1 (0x2L): viewmodel.idleTime
      flag 2 (0x4L): viewmodel.gamesTime
      flag 3 (0x8L): viewmodel.readTime
      flag 4 (0x10L): viewmodel.cameraTime
      flag 5 (0x20L): viewmodel.phoneTime
      flag 6 (0x40L): viewmodel.videoTime
      flag 7 (0x80L): viewmodel
      flag 8 (0x100L): null
    flag mapping end*/
}
