package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;
import com.tallalix.sc.common.view.SuperTextView;

/** Binds auto_clear_rubbish, laid out as auto_clear_virus; no variables or expressions. */
public final class AutoClearRubbishBinding extends ShowFileAdapterOwner {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.virus_scan_status, 1);
        viewIds.put(R.id.scanning_text, 2);
        viewIds.put(R.id.rv_auto_clearvirus_list, 3);
    }

    private long dirtyFlags = -1L;

    public AutoClearRubbishBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private AutoClearRubbishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (RecyclerView) bindings[3], (SuperTextView) bindings[1], bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object value) {
        return true;
    }
}
