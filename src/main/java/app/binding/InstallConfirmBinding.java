/*
 * Binds an install-confirmation layout that embeds the app-details layout as a nested binding and
 * keeps the two in step. mapBindings fills eight slots, using includeMap for the embedded layout
 * and viewIdMap for plain views. The constructor hands the views and the nested binding to the
 * base class and registers the nested one as contained. Invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to the nested binding, and a change it reports
 * as local field 0 sets a dirty bit here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ddu.security.R;

public final class InstallConfirmBinding extends InstallConfirmBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeMap;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includeMap = new ViewDataBinding.IncludedLayouts(8);
        // Slot 0, the root, includes one layout, pi_install_app_details, whose binding object
        // lands in slot 2 of the mapped array.
        includeMap.setIncludes(0, new String[] {"pi_install_app_details"},
                new int[] {2},
                new int[] {R.layout.pi_install_app_details});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.pi_install_confirm_panel, 1);
        viewIdMap.put(R.id.adsLiayout, 3);
        viewIdMap.put(R.id.feedContainer, 4);
        viewIdMap.put(R.id.checkSuccessTips, 5);
        viewIdMap.put(R.id.checkFailTips, 6);
        viewIdMap.put(R.id.riskDescription, 7);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    public InstallConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includeMap, viewIdMap));
    }
    private InstallConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[6]
                , (TextView) bindings[5]
                , (FrameLayout) bindings[4]
                , (InstallDetailsBindingBase) bindings[2]
                , (View) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers the nested binding as contained in this one; the methods below also forward
        // invalidation and execution to it directly.
        setContainedBinding(installDetailsBinding);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (installDetailsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, and it is stored as the click listener without being
        // applied to any view here. Any other id returns false, meaning it was not handled.
        if (4 == variableId) {
            this.clickListener = (android.view.View.OnClickListener)variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.installDetailsBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, which matches the count of 1 passed to
                // the base constructor.
                return onChangePiInstallConfirmPanel((InstallDetailsBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangePiInstallConfirmPanel(InstallDetailsBindingBase PiInstallConfirmPanel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Returning true makes the data binding runtime schedule a rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.installDetailsBinding);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards any earlier bits. The nested binding is invalidated
                // too, so both run again on the next pass.
                mDirtyFlags = 0x4L;
        }
        installDetailsBinding.invalidateAll();
        requestRebind();
    }
}
