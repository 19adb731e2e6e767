package ads;

import com.obtezo.security.lite.newstyle.SplashActivity;
import com.tallalix.libadsprovider.base.callback.SimpleTallalixAdCallback;
import com.tallalix.libadsprovider.base.core.Ad;

/** The splash app-open ad's callback: shows a loaded ad, and goes on to home when it fails or ends. */
public final class AdLoadListener extends SimpleTallalixAdCallback {
    public final SplashActivity activity;

    public AdLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoadSuccess(Ad ad) {
        super.onAdLoadSuccess(ad);
        activity.setAdLoaded(true);
        ad.show(activity);
    }

    @Override
    public void onAdLoadFail() {
        super.onAdLoadFail();
        SplashActivity.gotoMainActivity(activity);
    }

    @Override
    public void onAdShowFail() {
        super.onAdShowFail();
        SplashActivity.gotoMainActivity(activity);
    }

    @Override
    public void onAdDismiss() {
        super.onAdDismiss();
        SplashActivity.gotoMainActivity(activity);
    }
}
