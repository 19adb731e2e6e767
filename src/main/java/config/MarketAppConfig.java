package config;

import android.content.Context;

/** The app market that this phone ships with. */
public final class MarketAppConfig {
    public static String getPackagePrefix() {
        return "com.ddu.appstore";
    }

    public static String getMarketPackageName() {
        return "com.ddu.appstore";
    }

    /** The market's start screen, opened when no screen handles a market link. */
    public static String getMarketClassName(Context context) {
        return "com.ddu.appstore.module.splash.SplashActivity";
    }
}
