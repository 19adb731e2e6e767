/*
 * Stand-in for the cleaning SDK's context holder (pelmelix.common, not served by any registry):
 * the SDK is never handed a Context by the app, so it asks the framework for the running
 * Application.
 */
package pelmelix.common;

import android.content.Context;

public final class PELMELIXContext {
    private PELMELIXContext() {
    }

    /** The running Application, or null before one exists. */
    public static Context getApplicaionContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app == null ? null : ((Context) app).getApplicationContext();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
