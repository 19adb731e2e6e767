/*
 * Holds the views of the dialog layout that DialogBinding fills in. The static inflate creates the
 * binding from activity_uninstall_dialog without attaching it to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ddu.security.R;

public abstract class TitleBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    public TitleBindingBase(Object _bindingComponent, View _root, TextView titleView, TextView okButton, ConstraintLayout rootLayout, TextView contentText, FrameLayout feedContainer) {
        // defaultId is a compile-time constant, so it can be read here even though it is declared
        // below. A value of 0 means no observable local fields.
        super(_bindingComponent, _root, defaultId);
        this.titleView = titleView;
        this.okButton = okButton;
        this.rootLayout = rootLayout;
        this.contentText = contentText;
        this.feedContainer = feedContainer;
    }
    public static final int defaultId = 0;

    @NonNull
    public static TitleBindingBase inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the caller to add the root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_uninstall_dialog, null, false);
    }
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final FrameLayout feedContainer;
}
