package agreement;

import android.view.View;

import com.obtezo.security.lite.agreement.AboutMeActivity;
import com.tallalix.healthcontrol.external.HCManager;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.utils.UserMessagingManager;
import com.tallalix.sc.common.view.SuperTextView;

/**
 * The About screen's rows, chosen by kind: 0 back, 1 third-party sharing list, 2 concise privacy
 * policy, 3 ad privacy options, 4 teen mode.
 */
public final class AboutRowListener implements View.OnClickListener, SuperTextView.OnSuperTextViewClickListener {
    public final AboutMeActivity activity;
    public final int kind;

    public AboutRowListener(AboutMeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    @Override
    public void onClickListener(SuperTextView view) {
        switch (kind) {
            case 1:
                activity.openAgreement(C_UserAgreement.THIRDPARTY);
                break;
            case 2:
                activity.openAgreement(C_UserAgreement.PRIVACY_CONCISE);
                break;
            case 3:
                UserMessagingManager.INSTANCE.showPrivacyOptionsForm(activity);
                break;
            case 4:
                HCManager.getInstance().openPreBindingUi(activity);
                break;
        }
    }
}
