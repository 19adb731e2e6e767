/*
 * Binds the ct_settings layout, a ConstraintLayout root holding an app list, a title bar, text
 * rows, a native ad view and a self-render subtree, to typed fields. bind finds eight required
 * descendants in a fixed order and wraps the native_selfrender_view subtree in a
 * LayoutSelfBinding. It stops at the first absent view and throws naming it. The inflate overloads
 * inflate the layout and pass the result to bind, and getRoot returns the same root that bind
 * received.
 */
package com.tallalix.sc.clean.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeView;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.common.databinding.LayoutSelfBinding;
import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.sc.common.view.TitleBar;

import androidx.viewbinding.ViewBindings;

public final class CtSettingsBinding implements ViewBinding {
    @NonNull
    public final RecyclerView ctAppList;

    @NonNull
    public final LinearLayout llSettingsMiddle;

    @NonNull
    public final ATNativeView nativeAdView;

    /**
     * Holds a nested binding rather than a raw view, so the views inside the self-render subtree
     * are reached through it.
     */
    @NonNull
    public final LayoutSelfBinding nativeSelfrenderView;

    @NonNull
    public final TitleBar scCleanSpeedUp;

    @NonNull
    public final SuperTextView stvLockScreenClean;

    @NonNull
    public final TextView tvAppWhiteList;

    @NonNull
    public final TextView tvAppWhiteListHint;

    /**
     * Kept private and exposed only through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private CtSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView ctAppList,
                              @NonNull LinearLayout llSettingsMiddle, @NonNull ATNativeView nativeAdView,
                              @NonNull LayoutSelfBinding nativeSelfrenderView, @NonNull TitleBar scCleanSpeedUp,
                              @NonNull SuperTextView stvLockScreenClean, @NonNull TextView tvAppWhiteList,
                              @NonNull TextView tvAppWhiteListHint) {
        this.rootView = rootView;
        this.ctAppList = ctAppList;
        this.llSettingsMiddle = llSettingsMiddle;
        this.nativeAdView = nativeAdView;
        this.nativeSelfrenderView = nativeSelfrenderView;
        this.scCleanSpeedUp = scCleanSpeedUp;
        this.stvLockScreenClean = stvLockScreenClean;
        this.tvAppWhiteList = tvAppWhiteList;
        this.tvAppWhiteListHint = tvAppWhiteListHint;
    }

    @NonNull
    public static CtSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each required view is looked up in turn, with id set just before the lookup. The first
        // null exits the labeled block with id naming that view. For example, if tv_app_white_list
        // is absent, the six lookups before it succeed, id equals R.id.tv_app_white_list, and the
        // exception reads Missing required view with ID: followed by its resource name.
        missingId:
        {
            id = R.id.ct_app_list;
            // The cast assumes the view with this ID is a RecyclerView. A view of another type
            // throws ClassCastException, not the missing-view exception.
            RecyclerView ctAppList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (ctAppList != null) {
                id = R.id.ll_settings_middle;
                LinearLayout llSettingsMiddle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llSettingsMiddle != null) {
                    id = R.id.native_ad_view;
                    ATNativeView nativeAdView = (ATNativeView) ViewBindings.findChildViewById(rootView, id);
                    if (nativeAdView != null) {
                        id = R.id.native_selfrender_view;
                        View nativeSelfrenderView = ViewBindings.findChildViewById(rootView, id);
                        if (nativeSelfrenderView != null) {
                            // LayoutSelfBinding.bind runs before the remaining lookups. Any
                            // required view missing inside that subtree is therefore reported from
                            // there, ahead of checks on the views that follow.
                            LayoutSelfBinding bindingNativeSelfrenderView = LayoutSelfBinding.bind(nativeSelfrenderView);
                            id = R.id.sc_clean_speed_up;
                            TitleBar scCleanSpeedUp = (TitleBar) ViewBindings.findChildViewById(rootView, id);
                            if (scCleanSpeedUp != null) {
                                id = R.id.stv_lock_screen_clean;
                                SuperTextView stvLockScreenClean = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
                                if (stvLockScreenClean != null) {
                                    id = R.id.tv_app_white_list;
                                    TextView tvAppWhiteList = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvAppWhiteList != null) {
                                        id = R.id.tv_app_white_list_hint;
                                        TextView tvAppWhiteListHint = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvAppWhiteListHint != null) {
                                            // The root is cast to ConstraintLayout, so a root of
                                            // another type throws ClassCastException even when all
                                            // children are present.
                                            return new CtSettingsBinding((ConstraintLayout) rootView, ctAppList, llSettingsMiddle,
                                                    nativeAdView, bindingNativeSelfrenderView, scCleanSpeedUp, stvLockScreenClean,
                                                    tvAppWhiteList, tvAppWhiteListHint);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static CtSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout_ attributes have no
        // parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CtSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. When attachment is requested, the root is added
        // afterwards by addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.ct_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
