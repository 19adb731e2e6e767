/*
 * Holds typed references to the views of the password setting layout. The root ConstraintLayout
 * contains an image, a pattern lock view and two text views. inflate builds the layout and passes
 * it to bind. bind looks up each child by id and builds the holder only when all four are found;
 * otherwise it throws, naming the first id that was missing.
 */
package com.tallalix.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tallalix.privatealbum.R;
import com.github.ihsg.patternlocker.PatternLockerView;

import androidx.viewbinding.ViewBindings;

public final class ActivityPasswordSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivSet;
    @NonNull
    public final PatternLockerView patternLockerView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleDescHint;

    private ActivityPasswordSettingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull PatternLockerView patternLockerView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.ivSet = imageView;
        this.patternLockerView = patternLockerView;
        this.title = textView;
        this.titleDescHint = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPasswordSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent and no attach, so the caller must add getRoot() to a view hierarchy
        // itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPasswordSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot set to false and attaches by hand below. This way the result
        // is the inflated view itself, not the parent that LayoutInflater would return on attach.
        View inflate = layoutInflater.inflate(R.layout.activity_password_setting, viewGroup, false);
        // Passing true with a null parent throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityPasswordSettingBinding bind(@NonNull View view) {
        // i holds the id currently being checked, so the exception below can name the first view
        // not found. For example, if patternLockerView is absent, i is still
        // R.id.patternLockerView when the lookups stop.
        int i = R.id.iv_set;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.patternLockerView;
            PatternLockerView patternLockerView = (PatternLockerView) ViewBindings.findChildViewById(view, i);
            if (patternLockerView != null) {
                i = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.title_desc_hint;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new ActivityPasswordSettingBinding((ConstraintLayout) view, imageView, patternLockerView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
