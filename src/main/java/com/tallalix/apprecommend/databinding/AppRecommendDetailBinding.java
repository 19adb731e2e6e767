/*
 * Binds the views of the app_recommend_detail layout to typed fields, so callers avoid repeated
 * findViewById. inflate creates the layout and delegates to bind. bind looks up each required
 * child and returns the binding only when all of them are present. The root given to bind must
 * itself be a LinearLayout, which getRoot returns.
 */
package com.tallalix.apprecommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.apprecommend.R;
import com.tallalix.apprecommend.view.ExpandableTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppRecommendDetailBinding implements ViewBinding {
    @NonNull
    public final TextView appName;
    @NonNull
    public final TextView countAndTime;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView images;
    @NonNull
    public final ExpandableTextView pkgDes;
    @NonNull
    public final TextView pkgInfo;
    @NonNull
    public final TextView privacyInfo;
    /**
     * Kept private so callers reach the root only through getRoot, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout top;

    private AppRecommendDetailBinding(@NonNull LinearLayout root, @NonNull TextView view, @NonNull TextView view2, @NonNull ImageView view3, @NonNull RecyclerView recyclerView, @NonNull ExpandableTextView expandableTextView, @NonNull TextView view4, @NonNull TextView view5, @NonNull LinearLayout top) {
        this.rootView = root;
        this.appName = view;
        this.countAndTime = view2;
        this.icon = view3;
        this.images = recyclerView;
        this.pkgDes = expandableTextView;
        this.pkgInfo = view4;
        this.privacyInfo = view5;
        this.top = top;
    }

    @NonNull
    public static AppRecommendDetailBinding bind(@NonNull View inflatedId) {
        // i always holds the id currently being looked up, so a failed lookup is named by the
        // exception below. If the icon is missing, for example, i is R.id.icon and the message
        // reports its resource name.
        int i = R.id.app_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflatedId, i);
        if (textView != null) {
            i = R.id.count_and_time;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflatedId, i);
            if (textView2 != null) {
                i = R.id.icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflatedId, i);
                if (imageView != null) {
                    i = R.id.images;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflatedId, i);
                    if (recyclerView != null) {
                        i = R.id.pkg_des;
                        ExpandableTextView expandableTextView = (ExpandableTextView) ViewBindings.findChildViewById(inflatedId, i);
                        if (expandableTextView != null) {
                            i = R.id.pkg_info;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflatedId, i);
                            if (textView3 != null) {
                                i = R.id.privacy_info;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflatedId, i);
                                if (textView4 != null) {
                                    i = R.id.top;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflatedId, i);
                                    if (linearLayout != null) {
                                        // The root cast assumes the layout's top element is a
                                        // LinearLayout; any other root type throws
                                        // ClassCastException here.
                                        return new AppRecommendDetailBinding((LinearLayout) inflatedId, textView, textView2, imageView, recyclerView, expandableTextView, textView3, textView4, linearLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; it reports the one id held in i, not every
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedId.getResources().getResourceName(i)));
    }

    @NonNull
    public static AppRecommendDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppRecommendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the inflated layout itself rather than the
        // parent, and bind needs that view. Attaching is then done by hand, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.app_recommend_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
