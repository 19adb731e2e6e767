package store;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.tallalix.sc.common.utils.CommonAppopsUtils;

/** Lets the installed search-box apps draw over other apps (app-op SYSTEM_ALERT_WINDOW). */
public final class SearchBoxAllowedManager {
    public static final String[] PACKAGES = {"com.tallalix.searchbox", "com.android.droi.searchbox"};

    public static final class Holder {
        public static final SearchBoxAllowedManager instance = new SearchBoxAllowedManager();
    }

    public void allow(Context context) {
        for (String pkg : PACKAGES) {
            try {
                int uid = context.getPackageManager().getApplicationInfo(pkg, 0).uid;
                CommonAppopsUtils.setAppOpStatsForPackage(context, uid, pkg, 24,
                        AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, AppOpsManager.MODE_ALLOWED);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
    }
}
