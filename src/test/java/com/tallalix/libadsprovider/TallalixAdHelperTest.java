package com.tallalix.libadsprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.tallalix.libadsprovider.ads.admob.impl.AdmobAppOpenAd;
import com.tallalix.libadsprovider.ads.admob.impl.AdmobInterstitial;
import com.tallalix.libadsprovider.ads.admob.impl.AdmobNative;
import com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView;
import com.tallalix.libadsprovider.base.callback.SimpleTallalixAdCallback;
import com.tallalix.libadsprovider.base.config.TallalixAdConfig;
import com.tallalix.libadsprovider.base.core.Ad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TallalixAdHelperTest {
    static class Recorder extends SimpleTallalixAdCallback {
        int fails;
        int successes;
        int dismisses;

        @Override
        public void onAdLoadFail() {
            fails++;
        }

        @Override
        public void onAdLoadSuccess(Ad ad) {
            successes++;
        }

        @Override
        public void onAdDismiss() {
            dismisses++;
        }
    }

    private final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

    private Recorder load(String slot, Class<?> expected) {
        TallalixAdConfig config = TallalixAdHelper.getADConfig(slot);
        Recorder callback = new Recorder();
        Ad ad = TallalixAdHelper.getTallalixAd().load(activity, config, callback);
        assertTrue(slot, expected.isInstance(ad));
        shadowOf(Looper.getMainLooper()).idle();
        return callback;
    }

    @Test
    public void everyPlacementLoadEndsInTheFailureCallback() {
        TallalixAdHelper.init(activity.getApplicationContext());

        Recorder splash = load(TallalixAdHelper.ADS_SPLASH, AdmobAppOpenAd.class);
        assertEquals(1, splash.fails);
        assertEquals(0, splash.successes + splash.dismisses);

        Recorder home = load(TallalixAdHelper.ADS_HOME_BOTTOM_NATIVE, AdmobNative.class);
        assertEquals(1, home.fails);
        Recorder wifi = load(TallalixAdHelper.ADS_WIFI_SCAN_END_INTER, AdmobInterstitial.class);
        assertEquals(1, wifi.fails);
        Recorder virus = load(TallalixAdHelper.ADS_VIRUS_SCAN_END_INTER, AdmobInterstitial.class);
        assertEquals(1, virus.fails);
        assertEquals(0, home.successes + wifi.successes + virus.successes);
    }

    @Test
    public void nativeConfigTakesTheScreenWidthAndShowsNothingWithoutAnAd() {
        TallalixAdConfig config = TallalixAdHelper.getADConfig(TallalixAdHelper.ADS_HOME_BOTTOM_NATIVE);
        assertEquals("native", config.getAdType());
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels - 72, config.getAdWidth());

        Ad ad = TallalixAdHelper.getTallalixAd().load(activity, config, new Recorder());
        TemplateView template = new TemplateView(activity);
        ad.show(template);
        assertEquals(android.view.View.GONE, template.getChildAt(0).getVisibility());

        config.setAdEnabled(false);
        Recorder callback = new Recorder();
        assertNull(TallalixAdHelper.getTallalixAd().load(activity, config, callback));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, callback.fails);
    }
}
