/*
 * Binds the included title and creative-button block that the large-video and small-picture
 * bindings nest inside their own layouts. bind first casts the given root to RelativeLayout. It
 * then checks eleven required children in a fixed order, from app_info through version_name. It
 * builds the binding only when all of them are found. The first one missing triggers a
 * NullPointerException naming its ID. The inflate overloads inflate this layout on its own and
 * then reuse bind.
 */
package com.tallalix.libadsprovider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallalix.libadsprovider.R;

import androidx.viewbinding.ViewBindings;

public final class MediationListitemAdTitleCreativeBtnLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout adTitleCreativeBtnLayout;

    @NonNull
    public final LinearLayout appInfo;

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final TextView btnListitemCreative;

    @NonNull
    public final TextView packageSize;

    @NonNull
    public final TextView permissionsContent;

    @NonNull
    public final TextView permissionsUrl;

    @NonNull
    public final TextView privacyAgreement;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind casts the child with ID tt_ad_logo to RelativeLayout, so a view of another type there
     * fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout ttAdLogo;

    @NonNull
    public final TextView tvListitemAdTitle;

    @NonNull
    public final TextView versionName;

    /**
     * Private, so instances come only from bind; the first two parameters receive the same root
     * view.
     */
    private MediationListitemAdTitleCreativeBtnLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout adTitleCreativeBtnLayout, @NonNull LinearLayout appInfo, @NonNull TextView appName,
            @NonNull TextView authorName, @NonNull TextView btnListitemCreative, @NonNull TextView packageSize,
            @NonNull TextView permissionsContent,
            @NonNull TextView permissionsUrl, @NonNull TextView privacyAgreement, @NonNull RelativeLayout ttAdLogo,
            @NonNull TextView tvListitemAdTitle,
            @NonNull TextView versionName) {
        this.rootView = rootView;
        this.adTitleCreativeBtnLayout = adTitleCreativeBtnLayout;
        this.appInfo = appInfo;
        this.appName = appName;
        this.authorName = authorName;
        this.btnListitemCreative = btnListitemCreative;
        this.packageSize = packageSize;
        this.permissionsContent = permissionsContent;
        this.permissionsUrl = permissionsUrl;
        this.privacyAgreement = privacyAgreement;
        this.ttAdLogo = ttAdLogo;
        this.tvListitemAdTitle = tvListitemAdTitle;
        this.versionName = versionName;
    }

    @NonNull
    public static MediationListitemAdTitleCreativeBtnLayoutBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException before any missing child is reported; the two outer bindings pass
        // here the child they found under ad_title_creative_btn_layout.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // i is set before each lookup so that the throw names the first ID not found; if only
        // version_name is missing, all ten earlier lookups pass and the message ends in
        // id/version_name.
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
                                        i = R.id.tt_ad_logo;
                                        RelativeLayout adLogoView = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                        if (adLogoView != null) {
                                            i = R.id.tv_listitem_ad_title;
                                            TextView adTitleView = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (adTitleView != null) {
                                                i = R.id.version_name;
                                                TextView versionNameView = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (versionNameView != null) {
                                                    // relativeLayout is passed twice, filling both
                                                    // rootView and adTitleCreativeBtnLayout.
                                                    return new MediationListitemAdTitleCreativeBtnLayoutBinding(relativeLayout,
                                                            relativeLayout, appInfoView, appNameView, authorNameView,
                                                            creativeView, packageSizeView,
                                                            permissionsContentView, permissionsUrlView, privacyAgreementView, adLogoView, adTitleView,
                                                            versionNameView);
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
        // This point is reached only when some lookup returned null, and getResourceName gives i
        // in package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MediationListitemAdTitleCreativeBtnLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MediationListitemAdTitleCreativeBtnLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates the block on its own with the parent used only to resolve layout parameters; it
        // is not attached here.
        View inflate = layoutInflater.inflate(R.layout.mediation_listitem_ad_title_creative_btn_layout, viewGroup,
                false);
        // A true z needs a non-null viewGroup, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
