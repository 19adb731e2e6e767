/*
 * Binds one recommend_app_item row: a FrameLayout root holding an icon, texts, an install label
 * and a progress bar. bind checks the six named children in order and stops at the first missing
 * one, throwing NullPointerException with that id's resource name. inflate creates the row
 * unattached and then binds it.
 */
package com.tallalix.apprecommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.apprecommend.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendAppItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView recommendDesc;
    @NonNull
    public final TextView recommendDescription;
    @NonNull
    public final ImageView recommendIcon;
    /**
     * The TextView that the activity treats as the install button. The child-click handler checks
     * its id, R.id.recommend_install, and its text decides between launching and downloading.
     */
    @NonNull
    public final TextView recommendInstall;
    @NonNull
    public final TextView recommendPkg;
    @NonNull
    public final ProgressBar recommendProgress;
    @NonNull
    private final FrameLayout rootView;

    private RecommendAppItemBinding(@NonNull FrameLayout root, @NonNull FrameLayout adContainer, @NonNull TextView view, @NonNull TextView view2, @NonNull ImageView view3, @NonNull TextView view4, @NonNull TextView view5, @NonNull ProgressBar progressBar) {
        this.rootView = root;
        this.adContainer = adContainer;
        this.recommendDesc = view;
        this.recommendDescription = view2;
        this.recommendIcon = view3;
        this.recommendInstall = view4;
        this.recommendPkg = view5;
        this.recommendProgress = progressBar;
    }

    @NonNull
    public static RecommendAppItemBinding bind(@NonNull View inflatedRoot) {
        // The cast requires the row layout's root to be a FrameLayout. It runs before any lookup,
        // so a wrong root type fails with ClassCastException rather than the missing-view message.
        FrameLayout frameLayout = (FrameLayout) inflatedRoot;
        int i = R.id.recommend_desc;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflatedRoot, i);
        if (textView != null) {
            i = R.id.recommend_description;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflatedRoot, i);
            if (textView2 != null) {
                i = R.id.recommend_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflatedRoot, i);
                if (imageView != null) {
                    i = R.id.recommend_install;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflatedRoot, i);
                    if (textView3 != null) {
                        i = R.id.recommend_pkg;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflatedRoot, i);
                        if (textView4 != null) {
                            i = R.id.recommend_progress;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflatedRoot, i);
                            if (progressBar != null) {
                                // frameLayout is passed twice because the root doubles as
                                // adContainer.
                                return new RecommendAppItemBinding(frameLayout, frameLayout, textView, textView2, imageView, textView3, textView4, progressBar);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedRoot.getResources().getResourceName(i)));
    }

    @NonNull
    public static RecommendAppItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RecommendAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the row root itself; parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.recommend_app_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
