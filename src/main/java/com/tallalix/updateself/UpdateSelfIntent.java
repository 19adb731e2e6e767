/*
 * Action strings shared across the library. UpdateDialogActivity.show starts its dialog through
 * ACTION_ALERT_DIALOG, and the dialog's receiver closes itself on ACTION_CANCEL_DIALOG.
 */
package com.tallalix.updateself;

public class UpdateSelfIntent {
    public static final String ACTION_CONNECTIVITY_CHANGE = "com.tallalix.updateself.action.CONNECTIVITY_CHANGE";
    public static final String ACTION_ALERT_DIALOG = "com.tallalix.updateself.action.AlertActivity";
    public static final String ACTION_CANCEL_DIALOG = "com.tallalix.updateself.action.CANCEL_DIALOG";
    public static final String ACTION_APK_DOWNLOAD_CANCEL="com.tallalix.updateself.action.DOWNLOAD_CANCEL";
    public static final String ACTION_APK_INSTALL_RIGHTNOW="com.tallalix.updateself.action.INSTALL_RIGHTNOW";
    public static final String ACTION_INSTALL_OK_NOTIFICATION="com.tallalix.updateself.action.INSTALL_OK_NOTIFICATION";
    public static final String ACTION_UPDATESELF_MAIN="com.tallalix.updateself.action.MAIN";
}
