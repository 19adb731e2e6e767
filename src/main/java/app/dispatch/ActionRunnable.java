/*
 * Runs one deferred task chosen by an integer kind, on a target whose type depends on that kind:
 * kind 2 refreshes media through ContentView, kind 9 applies server configuration updates, and
 * every other kind does nothing. For kind 9 the saved server response is parsed with Gson, and
 * each version number in its first version entry is compared with the locally stored one. A
 * strictly greater number triggers that setting's refresh and is then stored. Two of the numbers
 * share a single lock-screen update, and the pass stops silently at the first exception.
 */
package app.dispatch;

import com.tallalix.dynamicisland.MediaManager;
import com.tallalix.dynamicisland.view.ContentView;
import com.tallalix.sc.clean.task.utils.CT_GetInstalledPackageList;
import com.tallalix.sc.common.data.C_ServerResponse;
import com.tallalix.sc.common.logs.SC_Log;
import com.tallalix.sc.common.utils.C_Server_Config_Util;
import com.tallalix.sc.light.lockscreen.LS_Model;
import com.google.gson.Gson;
import com.obtezo.security.lite.SC_SecurityService;

import serverconfig.store;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run; only 2 and 9 do any work.
     */
    public final int kind;
    /**
     * Cast in run to the type the kind expects, so a mismatched pair throws ClassCastException out
     * of run, since both casts sit outside the try.
     */
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Monitor of the store class, held around the lock-screen update so it cannot overlap any
        // other block synchronized on that class.
        Class<store> lock = store.class;
        switch (kind) {
            // Kinds 0, 1 and 3-8 ran WorkManager's and the AppLovin, ironSource and Vungle SDKs' own
            // internals (merged here by the build), and the default ran a list screen's refresh that
            // no caller creates: those SDKs do that work themselves, so they are left out.
            case 2:
                ContentView.refreshMedia((MediaManager) target); return;
            case 9: {
                // Applies each server-side setting whose version is newer than the stored one
                SC_SecurityService service = (SC_SecurityService) target;
                int defaultZero = SC_SecurityService.defaultZero;
                // Throws NullPointerException for a null target before any work starts.
                service.getClass();
                try {
                    // Reads the raw JSON saved under the server_response key; the service's
                    // serviceInstance is the context for every read, write and refresh below.
                    String securityNetSP = C_Server_Config_Util.getSecurityNetSP(service.serviceInstance, "server_response");
                    // Gson yields null for null input, which skips the whole block; malformed JSON
                    // throws and is swallowed by the catch.
                    C_ServerResponse response = new Gson().fromJson(securityNetSP, C_ServerResponse.class);
                    if (response != null) {
                        // Only the first data entry and its first version entry are read, and the
                        // getter chain is repeated for each number; an empty list or a null
                        // anywhere along it throws and ends the pass.
                        int permissionver = ((C_ServerResponse.DataBean.VersionAllBean) response.getData().get(0).getVersionAll().get(0)).getPermissionver();
                        SC_Log.logE("initGrantPermission : newGpVer " + permissionver + ", " + C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_grant_permission_version"));
                        // The test is strictly greater: with 4 stored, a server value of 4 changes
                        // nothing, while 5 is applied and then stored.
                        if (permissionver > C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_grant_permission_version")) {
                            synchronized (lock) {
                                SC_Log.logE("initGrantPermission skip ");
                            }
                            // For this number nothing but the log runs before the new value is
                            // saved.
                            C_Server_Config_Util.setSecurityNetSPVersion(service.serviceInstance, "security_server_grant_permission_version", permissionver);
                        }
                        int homever = ((C_ServerResponse.DataBean.VersionAllBean) response.getData().get(0).getVersionAll().get(0)).getHomever();
                        SC_Log.logE("checkHomeVer : checkHomeVer " + homever + ", " + C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_check_home_version"));
                        if (homever > C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_check_home_version")) {
                            store.refreshHomeConfig(service.serviceInstance);
                            // Saved only after the refresh returns, so a refresh that throws
                            // leaves the old number and the next pass tries again.
                            C_Server_Config_Util.setSecurityNetSPVersion(service.serviceInstance, "security_server_check_home_version", homever);
                        }
                        int installAppListver = ((C_ServerResponse.DataBean.VersionAllBean) response.getData().get(0).getVersionAll().get(0)).getInstallAppListver();
                        SC_Log.logE("installAppListver : installAppListver " + installAppListver + ", " + C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_check_install_app_version"));
                        if (installAppListver > C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_check_install_app_version")) {
                            // Same compare, refresh and save step, for the installed-app list.
                            store.refreshInstallAppList(service.serviceInstance);
                            C_Server_Config_Util.setSecurityNetSPVersion(service.serviceInstance, "security_server_check_install_app_version", installAppListver);
                        }
                        int shortcutAppListver = ((C_ServerResponse.DataBean.VersionAllBean) response.getData().get(0).getVersionAll().get(0)).getShortcutAppListver();
                        SC_Log.logE("shortcutAppListver : shortcutAppListver " + shortcutAppListver + ", " + C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_check_shortcut_app_version"));
                        if (shortcutAppListver > C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_check_shortcut_app_version")) {
                            // Same step again, for the shortcut app list.
                            store.refreshShortcutAppList(service.serviceInstance);
                            C_Server_Config_Util.setSecurityNetSPVersion(service.serviceInstance, "security_server_check_shortcut_app_version", shortcutAppListver);
                        }
                        int ctver = ((C_ServerResponse.DataBean.VersionAllBean) response.getData().get(0).getVersionAll().get(0)).getCtver();
                        SC_Log.logE("ctVer : ctVer " + ctver + ", " + C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_clean_task_version"));
                        if (ctver > C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_clean_task_version")) {
                            // This refresh goes through the CT_GetInstalledPackageList singleton
                            // rather than store.
                            CT_GetInstalledPackageList.getInstance(service.serviceInstance).getHashSetFromNetForServer();
                            C_Server_Config_Util.setSecurityNetSPVersion(service.serviceInstance, "security_server_clean_task_version", ctver);
                        }
                        int lswlver = ((C_ServerResponse.DataBean.VersionAllBean) response.getData().get(0).getVersionAll().get(0)).getLswlver();
                        SC_Log.logE("lswlVer : lswlVer " + lswlver + ", " + C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_dialog_white_version"));
                        // This number only sets a flag; the lock-screen refresh waits below so it
                        // runs once even when this and the dialog number are both newer.
                        boolean refreshLockScreen = lswlver > C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_dialog_white_version");
                        if (refreshLockScreen) {
                            // Both lock-screen numbers are saved before the lock-screen update, so
                            // that update does not repeat on a later pass even if it throws.
                            C_Server_Config_Util.setSecurityNetSPVersion(service.serviceInstance, "security_server_dialog_white_version", lswlver);
                        }
                        int lcver = ((C_ServerResponse.DataBean.VersionAllBean) response.getData().get(0).getVersionAll().get(0)).getLcver();
                        SC_Log.logE("lcVer : lcVer " + lcver + ", " + C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_dialog_version"));
                        if (lcver > C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_dialog_version")) {
                            // Either newer number alone is enough: with both stored as 2 and
                            // server values 2 and 3, the flag becomes true only here.
                            refreshLockScreen = true;
                            C_Server_Config_Util.setSecurityNetSPVersion(service.serviceInstance, "security_server_dialog_version", lcver);
                        }
                        if (refreshLockScreen) {
                            SC_SecurityService securityService = service.serviceInstance;
                            synchronized (lock) {
                                // Initialises the LS_Model singleton with the service and passes
                                // its result to operateLockScreen, all under the store lock.
                                LS_Model.operateLockScreen(securityService, LS_Model.getInstance().init(securityService));
                            }
                        }
                        int adver = ((C_ServerResponse.DataBean.VersionAllBean) response.getData().get(0).getVersionAll().get(0)).getAdver();
                        SC_Log.logE("adVer : adVer " + adver + ", " + C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_ad_version"));
                        if (adver > C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_ad_version")) {
                            // Ad configuration follows the same refresh-then-save step.
                            store.refreshAdConfig(service.serviceInstance);
                            C_Server_Config_Util.setSecurityNetSPVersion(service.serviceInstance, "security_server_ad_version", adver);
                        }
                        int acver = ((C_ServerResponse.DataBean.VersionAllBean) response.getData().get(0).getVersionAll().get(0)).getAcver();
                        SC_Log.logE("acVer : acVer " + acver + ", " + C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_ac_version"));
                        if (acver > C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_ac_version")) {
                            // For this number only the new value is stored; no refresh runs.
                            C_Server_Config_Util.setSecurityNetSPVersion(service.serviceInstance, "security_server_ac_version", acver);
                        }
                        int autoStartAppListver = ((C_ServerResponse.DataBean.VersionAllBean) response.getData().get(0).getVersionAll().get(0)).getAutoStartAppListver();
                        SC_Log.logE("autoStartAppListver : autoStartAppListver " + autoStartAppListver + ", " + C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_check_auto_start_app_version"));
                        if (autoStartAppListver > C_Server_Config_Util.getSecurityNetSPVersion(service.serviceInstance, "security_server_check_auto_start_app_version")) {
                            // Auto-start app list, refreshed then saved like the others.
                            store.refreshAutoStartAppList(service.serviceInstance);
                            C_Server_Config_Util.setSecurityNetSPVersion(service.serviceInstance, "security_server_check_auto_start_app_version", autoStartAppListver);
                        }
                    }
                } catch (Exception e) {}
                // Reached after a full pass, a null response or a swallowed exception; in the last
                // case settings after the failing step keep their old numbers and are compared
                // again next time.
                return;
            }
            // Kinds without a case finish here without side effects.
            default:
                return;
        }
    }
}
