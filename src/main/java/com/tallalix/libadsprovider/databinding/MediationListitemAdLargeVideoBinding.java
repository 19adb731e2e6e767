/*
 * Gives callers typed fields for the child views of a large-video ad list item, so they do not
 * have to look each child up. Both inflate overloads inflate the mediation_listitem_ad_large_video
 * layout and pass its root to bind. bind finds each required child by ID and binds the two
 * included sub-layouts through their own binding classes. It calls the private constructor only
 * after every child has been found. A missing child stops binding with a NullPointerException that
 * names its resource ID.
 */
package com.tallalix.libadsprovider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallalix.libadsprovider.R;

import androidx.viewbinding.ViewBindings;

public final class MediationListitemAdLargeVideoBinding implements ViewBinding {

    @NonNull
    public final MediationListitemAdTitleCreativeBtnLayoutBinding adTitleCreativeBtnLayout;

    @NonNull
    public final AdroiListitemAdIconSourceLayoutBinding iconSourceLayout;

    @NonNull
    public final FrameLayout ivListitemVideo;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvListitemAdDesc;

    /**
     * Private, so an instance comes only from bind, after every argument has passed its null
     * check.
     */
    private MediationListitemAdLargeVideoBinding(@NonNull FrameLayout rootView,
            @NonNull MediationListitemAdTitleCreativeBtnLayoutBinding adTitleCreativeBtnLayout,
            @NonNull AdroiListitemAdIconSourceLayoutBinding iconSourceLayout,
            @NonNull FrameLayout ivListitemVideo, @NonNull TextView tvListitemAdDesc) {
        this.rootView = rootView;
        this.adTitleCreativeBtnLayout = adTitleCreativeBtnLayout;
        this.iconSourceLayout = iconSourceLayout;
        this.ivListitemVideo = ivListitemVideo;
        this.tvListitemAdDesc = tvListitemAdDesc;
    }

    @NonNull
    public static MediationListitemAdLargeVideoBinding bind(@NonNull View view) {
        // i is reassigned only on a failure branch, so at the throw it holds the ID whose lookup
        // returned null; the title layout's bind throws its own exception first if a view inside
        // that layout is missing.
        int i = R.id.ad_title_creative_btn_layout;
        View titleCreativeBtnView = ViewBindings.findChildViewById(view, i);
        if (titleCreativeBtnView != null) {
            MediationListitemAdTitleCreativeBtnLayoutBinding titleCreativeBtnBinding = MediationListitemAdTitleCreativeBtnLayoutBinding.bind(titleCreativeBtnView);
            int iconSourceId = R.id.icon_source_layout;
            View iconSourceView = ViewBindings.findChildViewById(view, iconSourceId);
            if (iconSourceView != null) {
                AdroiListitemAdIconSourceLayoutBinding iconSourceBinding = AdroiListitemAdIconSourceLayoutBinding.bind(iconSourceView);
                int videoId = R.id.iv_listitem_video;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, videoId);
                if (frameLayout != null) {
                    int adDescId = R.id.tv_listitem_ad_desc;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, adDescId);
                    if (textView != null) {
                        // The root is cast to FrameLayout only here, so a root of another type
                        // passes all four lookups and then fails with ClassCastException.
                        return new MediationListitemAdLargeVideoBinding((FrameLayout) view, titleCreativeBtnBinding, iconSourceBinding, frameLayout, textView);
                    }
                    i = adDescId;
                } else {
                    i = videoId;
                }
            } else {
                i = iconSourceId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MediationListitemAdLargeVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MediationListitemAdLargeVideoBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets the root's layout parameters be resolved
        // against that parent without adding it; attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.mediation_listitem_ad_large_video, viewGroup, false);
        // Passing z as true needs a non-null viewGroup, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
