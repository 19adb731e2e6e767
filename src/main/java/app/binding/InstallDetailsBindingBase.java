/*
 * Holds the text views and root layout of the app-details layout, plus a click listener set
 * through the subclass's setVariable.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InstallDetailsBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView permissionsView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView fromView;

    public InstallDetailsBindingBase(Object _bindingComponent, View _root, TextView labelView, TextView permissionsView, ConstraintLayout rootLayout, TextView fromView) {
        // Passes zero observable local fields, which fits the subclass's onFieldChange that always
        // returns false.
        super(_bindingComponent, _root, 0);
        this.labelView = labelView;
        this.permissionsView = permissionsView;
        this.rootLayout = rootLayout;
        this.fromView = fromView;
    }
    public View.OnClickListener clickListener;
}
