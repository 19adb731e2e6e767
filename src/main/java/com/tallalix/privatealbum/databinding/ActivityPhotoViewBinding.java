/*
 * Holds typed references to the photo viewer layout's views: a zoomable PhotoView, a play button
 * and a bottom bar with delete and export text views, all under a root ConstraintLayout. inflate
 * creates the layout and passes it to bind. bind resolves the five children by id one after
 * another and builds the holder only when all are found; otherwise it reports the first missing
 * id.
 */
package com.tallalix.privatealbum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tallalix.privatealbum.R;
import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBindings;

public final class ActivityPhotoViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final TextView delete;
    @NonNull
    public final TextView export;
    @NonNull
    public final PhotoView photo;
    @NonNull
    public final ImageView playBtn;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityPhotoViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull PhotoView photoView, @NonNull ImageView imageView) {
        this.rootView = constraintLayout;
        this.bottomBar = linearLayout;
        this.delete = textView;
        this.export = textView2;
        this.photo = photoView;
        this.playBtn = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attach, so the caller must place the root itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here, so LayoutInflater returns the new view rather than the
        // parent, and bind receives the layout's own root.
        View inflate = layoutInflater.inflate(R.layout.activity_photo_view, viewGroup, false);
        // Requires a non-null parent when true, since the parent is used without a check.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityPhotoViewBinding bind(@NonNull View view) {
        // Order of checks: bottom_bar, delete, export, photo, play_btn. For example, if export is
        // absent, i is left at R.id.export and that name appears in the exception message.
        int i = R.id.bottom_bar;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.delete;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.export;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.photo;
                    PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(view, i);
                    if (photoView != null) {
                        i = R.id.play_btn;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            return new ActivityPhotoViewBinding((ConstraintLayout) view, linearLayout, textView, textView2, photoView, imageView);
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. The message names the resource held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
