/*
 * Stand-in for the cleaning SDK's scan callback (pelmelix.fg, not served by any registry). All
 * calls come on the SDK's worker thread.
 */
package pelmelix.fg.module.cleanV2;

public interface IScanTaskCallBack {
    void onScanStarted();

    /** A folder the scan entered; flag is 0 for a disk scan, 1 for a chat-app scan. */
    void onDirectoryChange(String path, int flag);

    /** One finished result entry (its size is final). */
    void onRubbishFound(RubbishEntity entity);

    void onScanFinished(RubbishHolder holder);

    void onScanCanceled(RubbishHolder holder);

    void onScanError(int errorCode, RubbishHolder holder);
}
