package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the details layout, which is included inside the install confirmation layout.
 */
public abstract class InstallDetailsBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView messageView;

    public InstallDetailsBindingBase(Object _bindingComponent, View _root, TextView titleView, TextView cancelButton, ConstraintLayout rootLayout, TextView messageView) {
        // No observed local fields.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.cancelButton = cancelButton;
        this.rootLayout = rootLayout;
        this.messageView = messageView;
    }
    /**
     * Set only through setVariable in the subclass.
     */
    public View.OnClickListener clickListener;
}
