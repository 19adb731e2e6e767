package config;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Sends the user to the phone's app market for an app instead of installing it from elsewhere. */
public final class MarketGuide {
    /** Opens the market's page for packageName; false when the market is missing or cannot show it. */
    public static boolean showMarketGuide(Context context, String packageName, String appName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .setPackage(MarketAppConfig.getMarketPackageName())
                .putExtra("appName", appName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
