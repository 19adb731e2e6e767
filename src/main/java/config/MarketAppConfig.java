package config;

/** The app market that this phone ships with. */
public final class MarketAppConfig {
    public static String getPackagePrefix() {
        return "com.ddu.appstore";
    }

    public static String getMarketPackageName() {
        return "com.ddu.appstore";
    }
}
