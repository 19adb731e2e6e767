package agreement;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obtezo.security.lite.agreement.UserAgreementActivity;

/** Shows the page's load progress in the agreement screen's bar, hiding it when done. */
public final class AgreementWebChromeClient extends WebChromeClient {
    public final UserAgreementActivity activity;

    public AgreementWebChromeClient(UserAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        activity.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }
}
