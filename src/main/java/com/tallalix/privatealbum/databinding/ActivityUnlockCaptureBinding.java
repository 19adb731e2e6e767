/*
 * Holds typed references to the unlock capture screen's views: a root ConstraintLayout with an
 * AppCompatTextView and a SuperTextView. inflate creates the layout and hands it to bind. bind
 * resolves show_image and then switch_btn by id, and builds the holder only if both exist.
 */
package com.tallalix.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tallalix.privatealbum.R;
import com.tallalix.sc.common.view.SuperTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityUnlockCaptureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView showImage;
    @NonNull
    public final SuperTextView switchBtn;

    private ActivityUnlockCaptureBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull SuperTextView superTextView) {
        this.rootView = constraintLayout;
        this.showImage = appCompatTextView;
        this.switchBtn = superTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityUnlockCaptureBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attach, so adding the root to a hierarchy is up to the
        // caller.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityUnlockCaptureBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the inflater returns the layout root itself; attaching is done
        // by hand below only when requested.
        View inflate = layoutInflater.inflate(R.layout.activity_unlock_capture, viewGroup, false);
        // A true value requires a non-null parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityUnlockCaptureBinding bind(@NonNull View view) {
        // Checks show_image, then switch_btn. The first one that is absent stops the chain, and
        // its id, kept in i, is named in the NullPointerException.
        int i = R.id.show_image;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            i = R.id.switch_btn;
            SuperTextView superTextView = (SuperTextView) ViewBindings.findChildViewById(view, i);
            if (superTextView != null) {
                return new ActivityUnlockCaptureBinding((ConstraintLayout) view, appCompatTextView, superTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
