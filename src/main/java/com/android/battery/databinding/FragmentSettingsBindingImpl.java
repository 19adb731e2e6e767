/*
 * Binds the settings screen layout to a SettingsFragment that handles clicks and a
 * SettingsViewModel that supplies the version text. The layout has a root ConstraintLayout, six
 * TallalixPreference rows and a CommonToolBar. Setters store the new variable, set a dirty bit and
 * request a rebind. executeBindings then takes and clears those bits and updates only the views
 * they cover. Every row click goes through a shared OnClickListener type that carries a source ID
 * and returns to _internalCallbackOnClick, which reads the current fragment at click time, so
 * changing the fragment never needs the listeners re-attached.
 */
package com.android.battery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.battery.BR;
import com.android.battery.R;
import com.android.battery.generated.callback.OnClickListener;
import com.android.common.view.CommonToolBar;
import com.android.common.view.TallalixPreference;
import com.android.ui.settings.SettingsFragment;
import com.android.ui.settings.SettingsViewModel;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TallalixPreference mboundView1;
    @NonNull
    private final TallalixPreference mboundView2;
    @NonNull
    private final TallalixPreference mboundView3;
    @NonNull
    private final TallalixPreference mboundView4;
    @NonNull
    private final TallalixPreference mboundView5;
    @NonNull
    private final TallalixPreference mboundView6;
    @Nullable
    private final View.OnClickListener mCallback27;
    @Nullable
    private final View.OnClickListener mCallback28;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback26;
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private final View.OnClickListener mCallback29;
    /**
     * Dirty bits: 0x1 means the fragment changed, 0x2 the view model changed, and 0x4 a full
     * rebind. The field starts as all ones (-1), but the constructor's invalidateAll replaces that
     * with 0x4 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.my_toolbar, 7);
    }

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots: 0 to 6 for the tagged root and rows, and 7 for
        // the toolbar, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean activityNull__;
        // Source IDs 1 to 6 come from the listeners built in the constructor, one per row: 1
        // feedback, 2 share, 3 version, 4 privacy, 5 user, 6 about. A null fragment makes the
        // click do nothing, and any other ID is ignored.
        switch (sourceId) {
            case 1: {
                SettingsFragment fragmentActivity = mActivity;
                activityNull__ = (fragmentActivity) == null;
                if (!activityNull__) {

                    fragmentActivity.onFeedback();
                }
                break;
            }
            case 2: {
                SettingsFragment fragmentActivity = mActivity;
                activityNull__ = (fragmentActivity) == null;
                if (!activityNull__) {

                    fragmentActivity.onShare();
                }
                break;
            }
            case 3: {
                SettingsFragment fragmentActivity = mActivity;
                activityNull__ = (fragmentActivity) == null;
                if (!activityNull__) {

                    fragmentActivity.onVersion();
                }
                break;
            }
            case 4: {
                SettingsFragment fragmentActivity = mActivity;
                activityNull__ = (fragmentActivity) == null;
                if (!activityNull__) {

                    fragmentActivity.onPrivacy();
                }
                break;
            }
            case 5: {
                SettingsFragment fragmentActivity = mActivity;
                activityNull__ = (fragmentActivity) == null;
                if (!activityNull__) {

                    fragmentActivity.onUser();
                }
                break;
            }
            case 6: {
                SettingsFragment fragmentActivity = mActivity;
                activityNull__ = (fragmentActivity) == null;
                if (!activityNull__) {

                    fragmentActivity.onAbout();
                }
                break;
            }
    }
}

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock the setters use means a setter that runs during
        // this pass either lands in this snapshot or leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelVersionStatus = null;
        SettingsViewModel viewmodel = mViewmodel;

        // The 0x6 mask matches a view model change (0x2) or a full rebind (0x4). Example:
        // setViewmodel after the first bind leaves 0x2, and 0x2 & 0x6 = 2, so the text is
        // refreshed, while 0x2 & 0x4 = 0 skips the listener block. A null view model leaves the
        // text null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.versionStatus
                viewmodelVersionStatus = viewmodel.getVersionStatus();
            }
        }
        // Listeners are attached only on a full rebind because they never change; a fragment
        // change (0x1) on its own updates no view.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback25);
            this.mboundView2.setOnClickListener(mCallback26);
            this.mboundView3.setOnClickListener(mCallback27);
            this.mboundView4.setOnClickListener(mCallback28);
            this.mboundView5.setOnClickListener(mCallback29);
            this.mboundView6.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Row 3 both shows the version status and opens the version handler when clicked.
            TallalixPreference.righttext(this.mboundView3, viewmodelVersionStatus);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x4 left by the constructor before the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because a full rebind already covers any
            // single-variable bits that were set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(@Nullable SettingsFragment Activity) {
        // The fragment is stored before the bit is set, so the rebind this requests, and any later
        // click, sees the new value.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for a variable ID this layout does not declare, and the object is not
        // stored; a value of the wrong type throws ClassCastException at the cast.
        if (BR.activity == variableId) {
            setActivity((SettingsFragment) variable);
        } else if (BR.viewmodel == variableId) {
            setViewmodel((SettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable SettingsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered with this binding, so a field change never triggers
        // a rebind.
        return false;
    }


    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; slot 7 is passed up as the toolbar.
        super(bindingComponent, root, 0
            , (CommonToolBar) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag is cleared once mapBindings has used it to locate the view; setRootTag then
        // links this binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.android.common.view.TallalixPreference) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.android.common.view.TallalixPreference) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.android.common.view.TallalixPreference) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.android.common.view.TallalixPreference) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.android.common.view.TallalixPreference) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.android.common.view.TallalixPreference) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 3);
        mCallback28 = new OnClickListener(this, 4);
        mCallback25 = new OnClickListener(this, 1);
        mCallback26 = new OnClickListener(this, 2);
        mCallback30 = new OnClickListener(this, 6);
        mCallback29 = new OnClickListener(this, 5);
        // Queues the first full bind with bit 0x4 only after every listener field is assigned, so
        // the first executeBindings can attach them all.
        invalidateAll();
    }
}
