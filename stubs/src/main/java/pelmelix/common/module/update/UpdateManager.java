/*
 * Stand-in for the cleaning SDK's rule and virus-base updater (pelmelix.common, not served by any
 * registry). The stand-in's cleaning rules and virus scoring are computed on the device from the
 * files and packages themselves, so there is no base to download: a check always reports that
 * everything is current.
 */
package pelmelix.common.module.update;

public class UpdateManager {
    /** Result of a check: nothing newer exists. */
    public static final int RESULT_NO_UPDATE = 0;

    public interface CheckListener {
        void onCheckFinished(int result);
    }

    /** Checks the bases named by flags; the listener (may be null) hears the result. */
    public void check(long flags, CheckListener listener, int timeoutMillis) {
        if (listener != null) {
            listener.onCheckFinished(RESULT_NO_UPDATE);
        }
    }
}
