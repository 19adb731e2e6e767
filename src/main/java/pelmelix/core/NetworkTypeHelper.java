package pelmelix.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The active network: 0 none, 1 mobile or other, 2 Wi-Fi.
 */
final class NetworkTypeHelper {
    private NetworkTypeHelper() {
    }

    static int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHelper.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
    }
}
