/*
 * Binds the app-details layout. mapBindings fills seven slots, the root plus the six ids in
 * viewIdMap, and three text views and the root layout are passed to InstallDetailsBindingBase. It
 * has no observed fields and no binding expressions, so executeBindings only clears the dirty
 * flags. Those flags are set by invalidateAll, which runs once from the constructor and again
 * whenever a containing binding calls it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ddu.security.R;

public final class InstallDetailsBinding extends InstallDetailsBindingBase {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.piAppIcon, 1);
        viewIdMap.put(R.id.piAppName, 2);
        viewIdMap.put(R.id.piAppVersionName, 3);
        viewIdMap.put(R.id.piAppSize, 4);
        viewIdMap.put(R.id.piInstallFrom, 5);
        viewIdMap.put(R.id.piAppPermissions, 6);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    public InstallDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private InstallDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Label is slot 2, permissions slot 6 and source slot 5, per viewIdMap.
        super(bindingComponent, root, (TextView) bindings[2]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
        );
        // Clears the layout tag that data binding placed on the root, then registers this binding
        // on the root view.
        this.rootLayout.setTag(null);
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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs the flags, so hasPendingBindings stays true until
            // executeBindings sets them to zero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted and stored as the click listener; any other id returns
        // false.
        if (5 == variableId) {
            this.clickListener = (android.view.View.OnClickListener)variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
