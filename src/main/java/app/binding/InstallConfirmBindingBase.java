/*
 * Holds the views and the nested details binding that InstallConfirmBinding resolves from its
 * layout, plus a click listener that the subclass's setVariable fills.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InstallConfirmBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout panelLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout feedContainer;
    @NonNull
    public final InstallDetailsBindingBase installDetailsBinding;
    @NonNull
    public final View divider;

    public InstallConfirmBindingBase(Object bindingComponent, View root, LinearLayout panelLayout, TextView titleView, FrameLayout feedContainer, InstallDetailsBindingBase installDetailsBinding, View divider) {
        // The 1 is the number of observable local fields, matching the single field id 0 that the
        // subclass handles.
        super(bindingComponent, root, 1);
        this.panelLayout = panelLayout;
        this.titleView = titleView;
        this.feedContainer = feedContainer;
        this.installDetailsBinding = installDetailsBinding;
        this.divider = divider;
    }
    public View.OnClickListener clickListener;

}
