/*
 * Concrete binding for the notification layout. Its constructor makes one pass over the inflated
 * tree with mapBindings, gathering the root and 25 id-tagged views into an array indexed by
 * sViewsWithIds. It then casts each slot to its widget type and hands the views to the parent
 * constructor in that constructor's parameter order. With no layout variables, the remaining
 * methods only keep a dirty flag: invalidateAll sets it and asks for a rebind, and executeBindings
 * clears it.
 */
package com.tallalix.sc.flare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.sc.flare.R;

public class ActivityFlareNotificationBindingImpl extends ActivityFlareNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to array slots 1 through 25, with slot 0 left for the root, so mapBindings is
        // sized 26; each new id-tagged view needs a unique slot and a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clFlareLayout, 1);
        sViewsWithIds.put(R.id.app_icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.lf_app_recy, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.count, 6);
        sViewsWithIds.put(R.id.open, 7);
        sViewsWithIds.put(R.id.ads_layout, 8);
        sViewsWithIds.put(R.id.native_ad_image, 9);
        sViewsWithIds.put(R.id.native_ad_title, 10);
        sViewsWithIds.put(R.id.native_ad_tip, 11);
        sViewsWithIds.put(R.id.native_ad_dislike, 12);
        sViewsWithIds.put(R.id.native_ad_version, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.line_view2, 15);
        sViewsWithIds.put(R.id.native_ad_permissions, 16);
        sViewsWithIds.put(R.id.native_ad_privacy, 17);
        sViewsWithIds.put(R.id.native_ad_ll, 18);
        sViewsWithIds.put(R.id.native_ad_appname, 19);
        sViewsWithIds.put(R.id.line3, 20);
        sViewsWithIds.put(R.id.native_ad_brand, 21);
        sViewsWithIds.put(R.id.native_ad_subtitle, 22);
        sViewsWithIds.put(R.id.barrier, 23);
        sViewsWithIds.put(R.id.native_install_btn, 24);
        sViewsWithIds.put(R.id.ads_express_layout, 25);
    }

    /**
     * Starts nonzero, so a new binding reports pending bindings until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityFlareNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityFlareNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order. For example, ads_express_layout
        // sits in slot 25 but is passed first, as adsExpressLayout, and slot 0, the LinearLayout
        // root, becomes scFlareLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (com.ixvirex.libbase.view.AlphaImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // The root is reached through scFlareLayout; its lookup tag is cleared before setRootTag
        // ties the root to this binding for later getBinding calls.
        this.scFlareLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout; the call stores nothing and reports success for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
