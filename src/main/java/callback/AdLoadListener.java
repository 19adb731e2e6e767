package callback;

import com.obtezo.security.lite.activity.WifiScannerActivity;
import com.tallalix.libadsprovider.base.callback.SimpleTallalixAdCallback;
import com.tallalix.libadsprovider.base.core.Ad;

/** The network check's end ad: once loaded, the next back press shows it; closing it leaves the screen. */
public final class AdLoadListener extends SimpleTallalixAdCallback {
    public final WifiScannerActivity activity;

    public AdLoadListener(WifiScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoadSuccess(Ad ad) {
        super.onAdLoadSuccess(ad);
        activity.adReady = true;
    }

    @Override
    public void onAdDismiss() {
        super.onAdDismiss();
        activity.finish();
    }
}
