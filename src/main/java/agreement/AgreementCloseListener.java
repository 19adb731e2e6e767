package agreement;

import android.view.View;

import com.obtezo.security.lite.agreement.UserAgreementActivity;

/** The agreement page's back arrow. */
public final class AgreementCloseListener implements View.OnClickListener {
    public final UserAgreementActivity activity;

    public AgreementCloseListener(UserAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
