/*
 * Gives typed access to the children of a vertical-picture ad list item in one flat binding.
 * Unlike the small-picture and large-video bindings, it does not nest the title and
 * creative-button binding. It looks up app_info, app_name, author_name, version_name,
 * package_size, the permissions and privacy views, the title and btn_listitem_creative directly
 * from its own root, and it has no tt_ad_logo field. bind checks sixteen required children in a
 * fixed order and throws a NullPointerException naming the first one missing. inflate feeds the
 * inflated layout to bind.
 */
package com.tallalix.libadsprovider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallalix.libadsprovider.R;

import androidx.viewbinding.ViewBindings;

public final class MediationListitemAdVerticalPicBinding implements ViewBinding {

    @NonNull
    public final LinearLayout appInfo;

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final TextView btnListitemCreative;

    @NonNull
    public final ImageView ivListitemDislike;

    @NonNull
    public final ImageView ivListitemIcon;

    @NonNull
    public final ImageView ivListitemImage;

    @NonNull
    public final TextView packageSize;

    @NonNull
    public final TextView permissionsContent;

    @NonNull
    public final TextView permissionsUrl;

    @NonNull
    public final TextView privacyAgreement;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvListitemAdDesc;

    @NonNull
    public final TextView tvListitemAdSource;

    @NonNull
    public final TextView tvListitemAdTitle;

    @NonNull
    public final LinearLayout tvSourceDescLayout;

    @NonNull
    public final TextView versionName;

    /**
     * After the root, the parameters follow the alphabetical order of the field names, and bind
     * must pass its locals in exactly that order; many share the TextView type, so a swapped pair
     * would still compile and bind views to the wrong fields.
     */
    private MediationListitemAdVerticalPicBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout appInfo, @NonNull TextView appName, @NonNull TextView authorName,
            @NonNull TextView btnListitemCreative,
            @NonNull ImageView ivListitemDislike, @NonNull ImageView ivListitemIcon, @NonNull ImageView ivListitemImage,
            @NonNull TextView packageSize,
            @NonNull TextView permissionsContent, @NonNull TextView permissionsUrl, @NonNull TextView privacyAgreement,
            @NonNull TextView tvListitemAdDesc,
            @NonNull TextView tvListitemAdSource, @NonNull TextView tvListitemAdTitle, @NonNull LinearLayout tvSourceDescLayout,
            @NonNull TextView versionName) {
        this.rootView = rootView;
        this.appInfo = appInfo;
        this.appName = appName;
        this.authorName = authorName;
        this.btnListitemCreative = btnListitemCreative;
        this.ivListitemDislike = ivListitemDislike;
        this.ivListitemIcon = ivListitemIcon;
        this.ivListitemImage = ivListitemImage;
        this.packageSize = packageSize;
        this.permissionsContent = permissionsContent;
        this.permissionsUrl = permissionsUrl;
        this.privacyAgreement = privacyAgreement;
        this.tvListitemAdDesc = tvListitemAdDesc;
        this.tvListitemAdSource = tvListitemAdSource;
        this.tvListitemAdTitle = tvListitemAdTitle;
        this.tvSourceDescLayout = tvSourceDescLayout;
        this.versionName = versionName;
    }

    @NonNull
    public static MediationListitemAdVerticalPicBinding bind(@NonNull View view) {
        // findChildViewById searches below the root's children, not the root itself, and returns
        // null when nothing matches; i is set before each lookup so that the throw can name the ID
        // that failed.
        int i = R.id.app_info;
        LinearLayout appInfoView = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (appInfoView != null) {
            i = R.id.app_name;
            TextView appNameView = (TextView) ViewBindings.findChildViewById(view, i);
            if (appNameView != null) {
                i = R.id.author_name;
                TextView authorNameView = (TextView) ViewBindings.findChildViewById(view, i);
                if (authorNameView != null) {
                    i = R.id.btn_listitem_creative;
                    TextView creativeView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (creativeView != null) {
                        i = R.id.iv_listitem_dislike;
                        // From here the casts switch to ImageView for the dislike, icon and image
                        // children, before package_size goes back to TextView.
                        ImageView dislikeView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (dislikeView != null) {
                            i = R.id.iv_listitem_icon;
                            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (iconView != null) {
                                i = R.id.iv_listitem_image;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView != null) {
                                    i = R.id.package_size;
                                    TextView packageSizeView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (packageSizeView != null) {
                                        i = R.id.permissions_content;
                                        TextView permissionsContentView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (permissionsContentView != null) {
                                            i = R.id.permissions_url;
                                            TextView permissionsUrlView = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (permissionsUrlView != null) {
                                                i = R.id.privacy_agreement;
                                                TextView privacyAgreementView = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (privacyAgreementView != null) {
                                                    i = R.id.tv_listitem_ad_desc;
                                                    TextView adDescView = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (adDescView != null) {
                                                        // For example, if only tv_listitem_ad_source is
                                                        // missing, the twelve earlier lookups pass, i holds
                                                        // this ID, the null check fails, and control drops
                                                        // through every enclosing if to the throw.
                                                        i = R.id.tv_listitem_ad_source;
                                                        TextView adSourceView = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (adSourceView != null) {
                                                            i = R.id.tv_listitem_ad_title;
                                                            TextView adTitleView = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (adTitleView != null) {
                                                                i = R.id.tv_source_desc_layout;
                                                                // The only LinearLayout lookup besides app_info; a
                                                                // null here reports tv_source_desc_layout in the
                                                                // message.
                                                                LinearLayout sourceDescLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                if (sourceDescLayout != null) {
                                                                    i = R.id.version_name;
                                                                    TextView versionNameView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (versionNameView != null) {
                                                                        // Reached only when all sixteen lookups are
                                                                        // non-null; the root is cast to FrameLayout here, so
                                                                        // a root of another type fails with
                                                                        // ClassCastException only after every lookup has
                                                                        // passed.
                                                                        return new MediationListitemAdVerticalPicBinding(
                                                                                (FrameLayout) view, appInfoView,
                                                                                appNameView, authorNameView, creativeView,
                                                                                dislikeView, iconView,
                                                                                imageView, packageSizeView, permissionsContentView,
                                                                                permissionsUrlView, privacyAgreementView, adDescView,
                                                                                adSourceView,
                                                                                adTitleView, sourceDescLayout, versionNameView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing i into its package:type/entry name, so the message
        // shows the ID and not a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MediationListitemAdVerticalPicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MediationListitemAdVerticalPicBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is given only to resolve the root's layout parameters; attaching is left to
        // the check below, and bind then receives the same inflated view.
        View inflate = layoutInflater.inflate(R.layout.mediation_listitem_ad_vertical_pic, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it.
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
