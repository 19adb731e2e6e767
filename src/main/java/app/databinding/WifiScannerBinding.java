package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ddu.security.R;

/** Views of R.layout.sc_wifi_scanner (the network check). */
public final class WifiScannerBinding extends ViewDataBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.time_text, 1);
        viewIdMap.put(R.id.current_wifi_text, 2);
        viewIdMap.put(R.id.scan_list, 3);
        viewIdMap.put(R.id.action_button, 4);
    }

    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView currentWifiText;
    @NonNull
    public final RecyclerView scanList;
    @NonNull
    public final TextView actionButton;

    public WifiScannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, viewIdMap);
        timeText = (TextView) bindings[1];
        currentWifiText = (TextView) bindings[2];
        scanList = (RecyclerView) bindings[3];
        actionButton = (TextView) bindings[4];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
