/*
 * Stand-in for the cleaning SDK's clean callback (pelmelix.fg, not served by any registry). All
 * calls come on the SDK's worker thread.
 */
package pelmelix.fg.module.cleanV2;

public interface ICleanTaskCallBack {
    void onCleanStarted();

    /** percent of the chosen paths done so far, and the path just deleted. */
    void onCleanProcessChange(int percent, String currentPath);

    void onCleanFinished();

    void onCleanError(int errorCode);

    void onCleanCanceled();
}
