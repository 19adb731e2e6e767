package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.sc.common.view.SuperTextView;

/** Base of the scheduled-scan screens' bindings: the list of past results and the on/off row. */
public abstract class ShowFileAdapterOwner extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SuperTextView switchView;

    public ShowFileAdapterOwner(View root, RecyclerView recyclerView, SuperTextView switchView,
            DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.switchView = switchView;
    }
}
