package store;

import android.app.AppOpsManager;
import android.content.Context;

import com.tallalix.sc.common.logs.SC_Log;
import com.tallalix.sc.common.utils.CommonAppopsUtils;

/**
 * Start-up steps of Launcher.initStartupConfig. The system-root check, the dual-app space (XSpace)
 * and the SafeUp SDK are not part of this app: their steps only log.
 */
public final class StartupInitializer {

    public static void initSystemRoot(Context context) {
        SC_Log.logII("initSystemRoot: not part of this app");
    }

    public static void initXSpaceSupport(Context context) {
        SC_Log.logII("initXSpaceSupport: not part of this app");
    }

    public static void initSafeUpSDK(Context context) {
        SC_Log.logII("initSafeUpSDK: not part of this app");
    }

    public static void initXSpaceSDK(Context context) {
        SC_Log.logII("initXSpaceSDK: not part of this app");
    }

    /** Grants this app the usage-stats app-op unless it already has it. */
    public static void initUsageStats(Context context) {
        if (CommonAppopsUtils.getAppOpStats(context, AppOpsManager.OPSTR_GET_USAGE_STATS) != AppOpsManager.MODE_ALLOWED) {
            CommonAppopsUtils.setAppOpStats(context, 43, AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_ALLOWED);
        }
    }
}
