/*
 * Reacts to ad-provider events for the app manager screen. When an ad loads, it makes the
 * activity's template view visible and renders the ad into it. The other callbacks only defer to
 * the base class.
 */
package app.appmanager;

import android.view.View;

import com.tallalix.libadsprovider.base.callback.SimpleTallalixAdCallback;
import com.tallalix.libadsprovider.base.core.Ad;
import com.obtezo.security.lite.appmanager.AppManagerActivity;

public final class AppManagerAdCallback extends SimpleTallalixAdCallback {
    public final AppManagerActivity activity;

    public AppManagerAdCallback(AppManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoadFail() {
        super.onAdLoadFail();
    }

    @Override
    public void onAdLoadSuccess(Ad ad) {
        super.onAdLoadSuccess(ad);

        // A finishing activity is skipped, so the ad is not shown in a screen that is being torn
        // down.
        if (!activity.isFinishing()) {
            activity.binding.templateView.setVisibility(View.VISIBLE);
            ad.show(activity.binding.templateView);
        }
    }

    @Override
    public void onAdShow() {
        super.onAdShow();
    }

    @Override
    public void onAdShowFail() {
        super.onAdShowFail();
    }
}
