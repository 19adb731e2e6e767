package pelmelix.core;

import android.content.Context;

import pelmelix.common.PELMELIXContext;

/**
 * The application context, and the permission that guards the keep-alive broadcasts.
 */
final class AppContextHelper {
    private AppContextHelper() {
    }

    static Context getContext() {
        return PELMELIXContext.getApplicaionContext();
    }

    /** Declared in the manifest with signature protection. */
    static String getPermission() {
        return getContext().getPackageName() + ".permission.KEEP_ALIVE";
    }
}
