/*
 * Binds a dialog layout whose views are found by id through viewIdMap and handed to
 * TitleBindingBase. It declares no variables and observes no fields, so its only state is the
 * dirty-flag word. The constructor maps the views, clears the root's layout tag, registers this
 * binding on the root and marks itself dirty. executeBindings only clears the flags, so
 * hasPendingBindings is true only between an invalidateAll and the next executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bun.miitmdid.R;

public final class DialogBinding extends TitleBindingBase {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each value is a slot in the array that mapBindings fills. Slot 0 holds the root view, so
        // six slots are requested for five ids.
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(com.ddu.security.R.id.content_text, 2);
        viewIdMap.put(com.ddu.security.R.id.feedContainer, 3);
        viewIdMap.put(com.ddu.security.R.id.btn_cancel, 4);
        viewIdMap.put(com.ddu.security.R.id.btn_ok, 5);
    }
    public DialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[3]
            );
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything.
        return true;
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
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }

        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
