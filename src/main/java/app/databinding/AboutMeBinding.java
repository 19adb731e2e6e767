package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ddu.security.R;
import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.sc.common.view.TitleBar;

/** Views of R.layout.about_me (the About screen). */
public final class AboutMeBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final TitleBar toolbar;
    @NonNull public final TextView checksum;
    @NonNull public final TextView ilUpdateInfo;
    @NonNull public final SuperTextView switchRecommendNew;
    @NonNull public final SuperTextView superAgreement;
    @NonNull public final SuperTextView superThirdpartyPrivacy;
    @NonNull public final SuperTextView superPrivacyConcise;
    @NonNull public final SuperTextView superPrivacy;
    @NonNull public final SuperTextView superElectronTerminal;
    @NonNull public final SuperTextView superContactUs;
    @NonNull public final SuperTextView superAlphaTestUs;
    @NonNull public final SuperTextView superEmailUs;
    @NonNull public final SuperTextView superCheckUpdate;
    @NonNull public final SuperTextView superTeenMode;
    @NonNull public final SuperTextView ilChecksum;

    private AboutMeBinding(View root) {
        rootLayout = (LinearLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        checksum = root.findViewById(R.id.checksum);
        ilUpdateInfo = root.findViewById(R.id.il_update_info);
        switchRecommendNew = root.findViewById(R.id.switch_recommend_new);
        superAgreement = root.findViewById(R.id.super_agreement);
        superThirdpartyPrivacy = root.findViewById(R.id.super_thirdparty_privacy);
        superPrivacyConcise = root.findViewById(R.id.super_privacy_concise);
        superPrivacy = root.findViewById(R.id.super_privacy);
        superElectronTerminal = root.findViewById(R.id.super_electron_terminal);
        superContactUs = root.findViewById(R.id.super_contact_us);
        superAlphaTestUs = root.findViewById(R.id.super_alpha_test_us);
        superEmailUs = root.findViewById(R.id.super_email_us);
        superCheckUpdate = root.findViewById(R.id.super_check_update);
        superTeenMode = root.findViewById(R.id.super_teen_mode);
        ilChecksum = root.findViewById(R.id.il_checksum);
    }

    @NonNull
    public static AboutMeBinding inflate(@NonNull LayoutInflater inflater) {
        return new AboutMeBinding(inflater.inflate(R.layout.about_me, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
