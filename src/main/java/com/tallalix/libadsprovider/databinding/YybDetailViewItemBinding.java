/*
 * Binds the yyb_detail_view_item layout, a ConstraintLayout root holding an icon, name and
 * download count, three images, an install control, a close image and several text fields. Both
 * inflate overloads create the layout and pass its root to bind, which must find thirteen
 * descendants by id in a fixed order. The first absent descendant stops the search and raises an
 * exception naming its id. On success, bind returns an instance whose public final fields hold
 * those views, with vipDetailDescLl being the root itself.
 */
package com.tallalix.libadsprovider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tallalix.libadsprovider.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

public final class YybDetailViewItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ShapeableImageView, so bind's cast throws ClassCastException if the layout's
     * appIcon view is of any other type.
     */
    @NonNull
    public final ShapeableImageView appIcon;

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView downCount;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final TextView installBtn;

    @NonNull
    public final TextView mkPermissions;

    @NonNull
    public final TextView mkPrivacyPolicy;

    @NonNull
    public final TextView mkSmAdsBrand;

    @NonNull
    public final ImageView mkSmAdsClose;

    @NonNull
    public final TextView mkSmAdsVersionName;

    @NonNull
    public final TextView tvDesc;

    /**
     * Same object as rootView, because bind assigns the root here instead of looking up a child.
     */
    @NonNull
    public final ConstraintLayout vipDetailDescLl;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private YybDetailViewItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView appIcon, @NonNull TextView appName,
            @NonNull TextView downCount, @NonNull ImageView image1, @NonNull ImageView image2,
            @NonNull ImageView image3, @NonNull TextView installBtn, @NonNull TextView mkPermissions,
            @NonNull TextView mkPrivacyPolicy, @NonNull TextView mkSmAdsBrand,
            @NonNull ImageView mkSmAdsClose, @NonNull TextView mkSmAdsVersionName,
            @NonNull TextView tvDesc, @NonNull ConstraintLayout vipDetailDescLl) {

        this.rootView = rootView;
        this.appIcon = appIcon; 
        this.appName = appName; 
        this.downCount = downCount; 
        this.image1 = image1; 
        this.image2 = image2; 
        this.image3 = image3; 
        this.installBtn = installBtn; 
        this.mkPermissions = mkPermissions; 
        this.mkPrivacyPolicy = mkPrivacyPolicy; 
        this.mkSmAdsBrand = mkSmAdsBrand; 
        this.mkSmAdsClose = mkSmAdsClose; 
        this.mkSmAdsVersionName = mkSmAdsVersionName; 
        this.tvDesc = tvDesc; 
        this.vipDetailDescLl = vipDetailDescLl; 
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YybDetailViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YybDetailViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build the root's layout params. Attaching happens only through
        // addView below, which needs a non-null parent when attachToParent is true.
        @NonNull
        View root = inflater.inflate(R.layout.yyb_detail_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static YybDetailViewItemBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it still names the failed lookup.
        int id;
        // Lookups run in the order written. For example, if image1 and image2 exist but image3
        // does not, id is R.id.image3 at the break and the message ends in id/image3, even if
        // tvDesc is also missing.
        missingId: {
            id = R.id.appIcon;

            @Nullable
            ShapeableImageView appIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);

            if (appIcon == null) {
                break missingId;

            }
            id = R.id.appName;

            @Nullable
            TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (appName == null) {
                break missingId;

            }
            id = R.id.downCount;

            @Nullable
            TextView downCount = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (downCount == null) {
                break missingId;

            }
            id = R.id.image1;

            @Nullable
            ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (image1 == null) {
                break missingId;

            }
            id = R.id.image2;

            @Nullable
            ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (image2 == null) {
                break missingId;

            }
            id = R.id.image3;

            @Nullable
            ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (image3 == null) {
                break missingId;

            }
            // This layout's ids mix camelCase and snake_case. The lookup finds the view only if
            // the layout uses exactly this id.
            id = R.id.install_btn;

            @Nullable
            TextView installBtn = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (installBtn == null) {
                break missingId;

            }
            id = R.id.mkPermissions;

            @Nullable
            TextView mkPermissions = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (mkPermissions == null) {
                break missingId;

            }
            id = R.id.mkPrivacyPolicy;

            @Nullable
            TextView mkPrivacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (mkPrivacyPolicy == null) {
                break missingId;

            }
            id = R.id.mkSmAdsBrand;

            @Nullable
            TextView mkSmAdsBrand = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (mkSmAdsBrand == null) {
                break missingId;

            }
            id = R.id.mkSmAdsClose;

            @Nullable
            ImageView mkSmAdsClose = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (mkSmAdsClose == null) {
                break missingId;

            }
            id = R.id.mkSmAdsVersionName;

            @Nullable
            TextView mkSmAdsVersionName = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (mkSmAdsVersionName == null) {
                break missingId;

            }
            id = R.id.tvDesc;

            @Nullable
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);

            if (tvDesc == null) {
                break missingId;

            }

            // This is a cast rather than a search, so it cannot break to the missing-id path, but
            // a root of another type throws ClassCastException.
            @NonNull
            ConstraintLayout vipDetailDescLl = (ConstraintLayout) rootView;

            // Reached only after all thirteen lookups returned non-null views.
            return new YybDetailViewItemBinding((ConstraintLayout) rootView, appIcon, appName,
                    downCount, image1, image2, image3, installBtn, mkPermissions, mkPrivacyPolicy,
                    mkSmAdsBrand, mkSmAdsClose, mkSmAdsVersionName, tvDesc, vipDetailDescLl);
        }
        // The name is in package:type/entry form. getResourceName itself throws
        // Resources.NotFoundException if id has no resource entry.
        @NonNull
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
