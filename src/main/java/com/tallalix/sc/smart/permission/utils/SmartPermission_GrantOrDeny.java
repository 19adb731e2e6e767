/*
 * Grants and revokes runtime permissions and app-op modes for a package by calling hidden platform
 * methods through reflection, using one shared, lazily created instance. Every platform call goes
 * through the object from getObjectForActivityThread, which is cached after the first successful
 * lookup. App-op changes go through setUidMode or setUidModeForM and may end the app's processes
 * via killUidForReflect. doGrantPermissions and doRevokePermissions walk a map of permission name
 * to SmartPermission_Permission, update each record's cached state and then push the matching
 * changes to the platform, with flags set through updatePermissionFlags. Most methods catch every
 * exception, log it and return a default instead of throwing.
 */
package com.tallalix.sc.smart.permission.utils;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import com.tallalix.sc.common.logs.SP_Log;
import com.tallalix.sc.common.utils.C_C_Util;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class SmartPermission_GrantOrDeny {
    /**
     * Holds the same text that killUidForReflect passes as its literal kill reason.
     */
    public final String KILL_REASON_APP_OP_CHANGE = "SmartPermission_Permission related app op changed  for smart permission.";
    /**
     * Class and method names looked up reflectively; they are public and mutable, and
     * getObjectForActivityThread rewrites METHOD_GET_PACKAGE_MANAGER on R and later.
     */
    public String ACTIVITY_THREAD = "android.app.ActivityThread";
    public String METHOD_GET_PACKAGE_MANAGER = "getPackageManager";
    public String METHOD_REVOKE = "revokeRuntimePermission";
    public String METHOD_GRANT = "grantRuntimePermission";
    public String METHOD_UPDATE_PERMISSION_FLAG = "updatePermissionFlags";
    public String METHOD_GET_PERMISSION_FLAG = "getPermissionFlags";
    public String METHOD_SET_SMS_SMART_PERMISSION = "setSmsSmartPermission";
    public String METHOD_SET_INIT_DEFAULT = "initDefaultData";
    public String METHOD_GET_ALL_SMART_PERMISSION_STATE = "getAllSmartPermissionState";
    public String METHOD_SET_DO_NOT_RESET_PERMISSION = "setDoNotResetPermissionApp";
    public String APP_OPS_METHOD_SET_UID_MODE = "setUidMode";
    /**
     * Cached result of getObjectForActivityThread; once it is non-null, every later reflective
     * call reuses it and it is never refreshed.
     */
    public Object activityThreadObj = null;
    /**
     * Holds whichever setUidMode overload was looked up last; setUidMode and setUidModeForM both
     * look it up again on each call and overwrite it, so it does not act as a cache.
     */
    public Method setUidModeMethod = null;
    /**
     * Created lazily from the first Context passed to checkOpNoThrow, setUidMode or
     * setUidModeForM, then shared by all of them.
     */
    public AppOpsManager appOpsManager;
    public ActivityManager activityManager = null;
    /**
     * Read once in the private constructor, so isFeatureSupport does not see any change in support
     * after the singleton is built.
     */
    public boolean featureSupport = false;

    private SmartPermission_GrantOrDeny() {
        featureSupport = C_C_Util.isSupportSmartPermission();
    }

    /**
     * Returns the single instance, which is created when the holder class is first loaded, that
     * is, on the first call here.
     */
    public static SmartPermission_GrantOrDeny getInstance() {
        return SmartPermission_GrantOrDenyHolder.instance;
    }

    /**
     * Reads the mode of an app op for a uid and package, such as MODE_ALLOWED or MODE_IGNORED; the
     * NoThrow variant returns MODE_ERRORED instead of throwing when the uid and package do not
     * match.
     */
    public synchronized int checkOpNoThrow(Context context, String op, int uid, String packageName) {
        if (appOpsManager == null) {
            appOpsManager = context.getSystemService(AppOpsManager.class);
        }
        SP_Log.logII("checkOpNoThrow packageName:" + packageName + ",uid=" + uid + ",mode =" + uid);
        int state = appOpsManager.checkOpNoThrow(op, uid, packageName);
        SP_Log.logII("checkOpNoThrow state:" + state);
        return state;
    }

    /**
     * Applies a grant to each entry of allPermissionS, keyed by permission name. With notReset,
     * the runtime permission itself is granted, its app op is allowed and the user-set and
     * user-fixed flags are cleared. Without it, only entries already granted are touched: their
     * app op is set to allowed and the revoke-on-upgrade and review-required flags are cleared, so
     * a permission still denied stays denied. An exception stops the loop at that entry and is
     * only logged.
     */
    public void doGrantPermissions(Context context, boolean notReset, String pkgName, int uid,
            Map<String, SmartPermission_Permission> allPermissionS) {
        SmartPermission_Permission smartPermissionPermission;
        int mask;
        try {
            SP_Log.logII("doGrantPermission packageName:" + pkgName + ", allPermissionS:"
                    + allPermissionS + ",uid=" + uid);
            // The grant method is resolved once, before the loop; if the platform object is null,
            // getClass throws here, the catch block logs it and nothing is granted.
            Object obj = getObjectForActivityThread();
            Class clazz = obj.getClass();
            Class[] clazzT = SmartPermission_Utils.getParameterTypes(clazz, METHOD_GRANT);
            Method method = clazz.getMethod(METHOD_GRANT, clazzT);

            for (Map.Entry<String, SmartPermission_Permission> entry : allPermissionS.entrySet()) {
                smartPermissionPermission = entry.getValue();
                if (notReset) {
                    // A system-fixed entry returns from the whole method, not just this entry, so
                    // entries after it in the map's iteration order are not processed.
                    if (smartPermissionPermission.isSystemFixed()) {
                        SP_Log.logII("doGrantPermission smartPermissionPermission.isSystemFixed "
                                + "will return");
                        return;
                    }
                    // The app op is allowed before the runtime grant, and the record is updated
                    // first; because setUidMode swallows its own errors, the record says allowed
                    // even if the platform call failed.
                    if (smartPermissionPermission.hasAppOp()
                            && !smartPermissionPermission.isAppOpAllowed()) {
                        smartPermissionPermission.setAppOpAllowed(true);
                        setUidMode(context, smartPermissionPermission.getAppOp(), uid,
                                AppOpsManager.MODE_ALLOWED);
                    }
                    if (!smartPermissionPermission.isGranted()) {
                        smartPermissionPermission.setGranted(true);
                        SP_Log.logII("doGrantPermission start");
                        // The arguments are package, permission name and a trailing 0, which is
                        // passed in the user-id position.
                        method.invoke(obj, pkgName, entry.getKey(), 0);
                        SP_Log.logII("doGrantPermission end");
                    }
                    // Example: a record with user set true and user fixed false gets mask 3 and
                    // flags 0, so both bits are cleared on the platform in one call.
                    if (smartPermissionPermission.isUserFixed() || smartPermissionPermission.isUserSet()) {
                        smartPermissionPermission.setUserFixed(false);
                        smartPermissionPermission.setUserSet(false);
                        // mask: user set | user fixed
                        updatePermissionFlags(smartPermissionPermission.getName(), pkgName,
                                3,
                                0, 0);
                    }
                } else {
                    // The reset path never grants a runtime permission; an entry not yet granted
                    // is left unchanged.
                    if (smartPermissionPermission.isGranted()) {
                        int changedUid = -1;
                        // Above M, meaning N and later, app ops are set by name through
                        // setUidMode; M and earlier take the else branch, which needs the numeric
                        // op code.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            // mask collects the flag bits to clear, because flags are passed as 0.
                            // Example: op not allowed, revoke-on-upgrade set and review not
                            // required gives mask 8; the op is allowed, that flag is cleared and
                            // the uid is killed.
                            mask = 0;
                            if (smartPermissionPermission.hasAppOp()) {
                                SP_Log.logD(
                                        "doGrantPermission mask:" + mask + ",hasAppOp ........!" +
                                                "smartPermissionPermission.isAppOpAllowed() = " +
                                                "" +
                                                "" + !smartPermissionPermission.isAppOpAllowed());
                                if (!smartPermissionPermission.isAppOpAllowed()) {
                                    smartPermissionPermission.setAppOpAllowed(true);
                                    setUidMode(context,
                                            smartPermissionPermission.getAppOp(), uid,
                                            AppOpsManager.MODE_ALLOWED);
                                    // Records that the op mode actually changed, so the app's
                                    // processes are killed only in that case.
                                    changedUid = uid;
                                }
                                SP_Log.logD(
                                        "doGrantPermission mask:" + mask + ",hasAppOp ........!" +
                                                "smartPermissionPermission.shouldRevokeOnUpgrade"
                                                + "() = " +
                                                "" +
                                                "" + smartPermissionPermission.shouldRevokeOnUpgrade());
                                if (smartPermissionPermission.shouldRevokeOnUpgrade()) {
                                    smartPermissionPermission.setRevokeOnUpgrade(false);
                                    // revoke on upgrade
                                    mask |= 8;
                                }
                            }
                            if (smartPermissionPermission.isReviewRequired()) {
                                smartPermissionPermission.resetReviewRequired();
                                // review required
                                mask |= 0x40;
                            }
                            SP_Log.logD("doGrantPermission mask:" + mask + ",555555555555555");
                            // Skips the platform call when there is no flag to clear.
                            if (mask != 0) {
                                updatePermissionFlags(smartPermissionPermission.getName(), pkgName,
                                        mask, 0, 0);
                            }
                            if (changedUid != -1) {
                                // The kill runs after the flag update, and only when this entry
                                // changed the op mode.
                                killUidForReflect(context, changedUid);
                            }
                        } else if (smartPermissionPermission.isGranted()
                                && smartPermissionPermission.hasAppOp()) {
                            // Unlike the newer-SDK branch, revoke-on-upgrade is cleared here only
                            // when the op was not yet allowed, review-required is not touched and
                            // no process is killed.
                            if (!smartPermissionPermission.isAppOpAllowed()) {
                                smartPermissionPermission.setAppOpAllowed(true);
                                // setUidModeForM is called once for each package that shares the
                                // uid, each time with the same op and uid; pkg itself is not
                                // passed.
                                for (String pkg : context.getPackageManager().getPackagesForUid
                                        (uid)) {
                                    setUidModeForM(context, smartPermissionPermission.getAppOp(),
                                            uid,
                                            AppOpsManager.MODE_ALLOWED);
                                }
                                if (smartPermissionPermission.shouldRevokeOnUpgrade()) {
                                    smartPermissionPermission.setRevokeOnUpgrade(false);
                                    // revoke on upgrade
                                    mask = 8;
                                    updatePermissionFlags(smartPermissionPermission.getName(),
                                            pkgName,
                                            mask, 0, 0);
                                }
                            }

                        }

                    }
                }
            }
            SP_Log.logII("doGrantPermission end");
        } catch (Exception e) {
            e.printStackTrace();
            SP_Log.logII("doGrantPermission  err:" + e.toString());
        }
    }


    /**
     * Mirrors doGrantPermissions for denial. With notReset, the runtime permission is revoked and
     * marked user-set but not user-fixed. Without it, granted entries keep their runtime grant,
     * but their app op is set to ignored and revoke-on-upgrade is set, so access is withdrawn
     * through the app op alone.
     */
    public void doRevokePermissions(Context context, boolean notReset, String pkgName, int uid,
            Map<String, SmartPermission_Permission> allPermissionS) {
        try {
            SmartPermission_Permission smartPermissionPermission;
            SP_Log.logII("doRevokePermissions packageName:" + pkgName + ", allPermissionS:"
                    + allPermissionS + ",uid=" + uid);
            Object obj = getObjectForActivityThread();
            Class objClass = obj.getClass();
            Class[] clazzT = SmartPermission_Utils.getParameterTypes(objClass, METHOD_REVOKE);
            // Resolved before the loop, so a lookup failure means nothing is revoked.
            Method method = objClass.getMethod(METHOD_REVOKE, clazzT);
            for (Map.Entry<String, SmartPermission_Permission> entry : allPermissionS.entrySet()) {
                smartPermissionPermission = entry.getValue();
                if (notReset) {
                    // As in doGrantPermissions, a system-fixed entry ends the method for all
                    // remaining entries.
                    if (smartPermissionPermission.isSystemFixed()) {
                        return;
                    }
                    if (smartPermissionPermission.isGranted()) {
                        smartPermissionPermission.setGranted(false);
                        // From R the revoke method takes an extra reason string, so the call
                        // passes four arguments there and three on earlier versions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            SP_Log.logII("doRevokePermissions start");
                            method.invoke(obj, pkgName, entry.getKey(), 0, "userAction");
                        } else {
                            SP_Log.logII("doRevokePermissions start");
                            method.invoke(obj, pkgName, entry.getKey(), 0);
                        }
                    }
                    // Runs when user-set is missing or user-fixed is present. Example: user set
                    // false and user fixed true gives mask 3 and flags 1, which sets user-set and
                    // clears user-fixed in one call.
                    if (!smartPermissionPermission.isUserSet() || smartPermissionPermission
                            .isUserFixed()) {
                        smartPermissionPermission.setUserSet(true);
                        smartPermissionPermission.setUserFixed(false);
                        // mask: user set | user fixed; flags: user set
                        updatePermissionFlags(smartPermissionPermission.getName(), pkgName,
                                3,
                                1, 0);
                    }
                } else {
                    // The reset path does nothing for permissions the platform already denies.
                    if (!smartPermissionPermission.isGranted()) {
                        continue;
                    }
                    int changedUid = -1;
                    int mask = 0;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        if (smartPermissionPermission.hasAppOp()) {
                            if (smartPermissionPermission.isAppOpAllowed()) {
                                smartPermissionPermission.setAppOpAllowed(false);
                                setUidMode(context, smartPermissionPermission.getAppOp(), uid,
                                        AppOpsManager
                                                .MODE_IGNORED);
                                changedUid = uid;
                            }
                            // Because mask and flags are both 8 below, the revoke-on-upgrade bit
                            // is set rather than cleared.
                            if (!smartPermissionPermission.shouldRevokeOnUpgrade()) {
                                smartPermissionPermission.setRevokeOnUpgrade(true);
                                // revoke on upgrade
                                mask |= 8;
                            }
                        }
                        if (mask != 0) {
                            updatePermissionFlags(smartPermissionPermission.getName(), pkgName,
                                    mask, mask, 0);
                        }
                        if (changedUid != -1) {
                            // Passes uid directly; changedUid serves only as a marker that the op
                            // mode changed.
                            killUidForReflect(context, uid);
                        }
                    } else {
                        // Entries without an app op are skipped here, since on M and earlier only
                        // the op is changed.
                        if (!smartPermissionPermission.isGranted() || !smartPermissionPermission
                                .hasAppOp()) {
                            continue;
                        }
                        if (smartPermissionPermission.isAppOpAllowed()) {
                            smartPermissionPermission.setAppOpAllowed(false);
                            for (String pkg : context.getPackageManager().getPackagesForUid(uid)) {
                                setUidModeForM(context, smartPermissionPermission.getAppOp(), uid,
                                        AppOpsManager
                                                .MODE_IGNORED);
                            }
                            // On M and earlier, the flag is set only when the op was allowed
                            // before this call.
                            if (!smartPermissionPermission.shouldRevokeOnUpgrade()) {
                                smartPermissionPermission.setRevokeOnUpgrade(true);
                                // revoke on upgrade
                                mask = 8;
                                updatePermissionFlags(smartPermissionPermission.getName(), pkgName,
                                        mask, mask, 0);
                            }
                        }
                    }
                }
                // Logged once for each map entry that reaches the end of the loop body, so entries
                // skipped by continue do not log it.
                SP_Log.logII("doRevokePermissions end");
            }
        } catch (Exception e) {
            e.printStackTrace();
            SP_Log.logII("doRevokePermissions  err:" + e.toString());
        }
    }


    /**
     * Calls the platform's no-argument getAllSmartPermissionState and returns its List without
     * checking element types; null means the call failed or returned something other than a List.
     */
    public synchronized List<String> getAllSmartPermissionState() {
        try {
            Object obj = getObjectForActivityThread();
            Method method = obj.getClass().getMethod(METHOD_GET_ALL_SMART_PERMISSION_STATE);
            SP_Log.logII("getAllSmartPermissionState start");
            Object result = method.invoke(obj);
            if (result instanceof List<?>) {
                List result2 = null;
                SP_Log.logII("getAllSmartPermissionState end");
                result2 = (List) result;
                return result2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SP_Log.logII("getAllSmartPermissionState err:" + e.toString());
        }
        return null;
    }


    /**
     * Calls the static method named by METHOD_GET_PACKAGE_MANAGER on the class named by
     * ACTIVITY_THREAD, switching that name to getPermissionManager on R and later. A successful
     * result is cached in activityThreadObj. On failure it returns null and caches nothing, so the
     * next call tries again, and callers then throw on obj.getClass() inside their own try blocks.
     */
    public Object getObjectForActivityThread() {
        if (null != activityThreadObj) {
            return activityThreadObj;
        }
        Object obj = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            METHOD_GET_PACKAGE_MANAGER = "getPermissionManager";
        }
        try {
            Class aClass = Class.forName(ACTIVITY_THREAD);
            Class[] classArgs = SmartPermission_Utils.getParameterTypes(aClass,
                    METHOD_GET_PACKAGE_MANAGER);
            Method method = aClass.getMethod(METHOD_GET_PACKAGE_MANAGER, classArgs);
            // The method is static, so the receiver passed to invoke is ignored.
            obj = method.invoke(aClass);
            activityThreadObj = obj;
        } catch (Exception e) {
            SP_Log.logII("getObjectForActivityThread err:" + e.toString());
        }
        return obj;
    }

    /**
     * Returns the platform's flag bits for the permission and package; a failure returns 0, which
     * looks the same as no flags being set.
     */
    public synchronized int getPermissionFlags(String permissionName, String packageName, int uid) {
        int state = 0;
        try {
            Object obj = getObjectForActivityThread();
            Class aClass = obj.getClass();
            Method method = aClass.getMethod(METHOD_GET_PERMISSION_FLAG, String.class, String
                    .class, int.class);
            // The boxed result is converted through its string form, so a result that is not an
            // integer throws NumberFormatException, and the catch block turns that into 0.
            state = Integer.valueOf(String.valueOf(method.invoke(obj, permissionName, packageName,
                    uid)));
            SP_Log.logII("getPermissionFlags packageName =" + packageName + ",permissionName =" +
                    "" + permissionName + ", state = " + state);
        } catch (Exception e) {
            e.printStackTrace();
            SP_Log.logII("getPermissionFlags permissionName:" + permissionName + ", err:" + e
                    .toString());
        }
        return state;
    }

    public boolean isFeatureSupport() {
        return featureSupport;
    }


    /**
     * Calls ActivityManager.killUid(int, String) through reflection to end the processes running
     * under the uid, giving the app-op change as the reason; failures are only logged.
     */
    public void killUidForReflect(Context context, int uid) {
        SP_Log.logII("killUid start uid:" + uid);
        if (activityManager == null) {
            activityManager = context.getSystemService(ActivityManager.class);
        }
        try {
            Class<?> clazz = activityManager.getClass();
            Method method = clazz.getMethod("killUid", int.class, String.class);
            method.invoke(activityManager, uid,
                    "SmartPermission_Permission related app op changed  for smart permission.");
        } catch (Exception e) {
            e.printStackTrace();
            SP_Log.logII("killUid  err:" + e.toString());
        }
    }

    /**
     * 对于M以下版本，获取权限码
     */
    public synchronized int permissionToOpCode(String permissionName) {
        // Converts an app-op name to its numeric code through the static AppOpsManager.strOpToOp,
        // passing null as the receiver; it returns -1 when the lookup fails.
        int state = -1;
        try {
            Class clazz = Class.forName("android.app.AppOpsManager");
            Method method = clazz.getMethod("strOpToOp", String.class);
            state = Integer.valueOf(String.valueOf(method.invoke(null, permissionName)));
        } catch (Exception e) {
            e.printStackTrace();
            SP_Log.logII("permissionToOpCode strOpToOp err:" + e.toString());
        }
        SP_Log.logII("permissionToOpCode strOpToOp permissionName = " + permissionName +
                ", state = " + state);
        return state;
    }


    /**
     * 设置不被重置权限控件的的应用列表
     */
    public synchronized void setDoNotResetPermissionApp(List<String> allDataS) {
        // Hands the whole list to the platform's setDoNotResetPermissionApp in one reflective
        // call; errors are logged and swallowed.
        try {
            Object obj = getObjectForActivityThread();
            Class aClass = obj.getClass();
            Method method = aClass.getMethod(METHOD_SET_DO_NOT_RESET_PERMISSION, List.class);
            method.invoke(obj, allDataS);
            SP_Log.logII("setDoNotResetPermissionApp ok.allDataS =" + allDataS);
        } catch (Exception e) {
            e.printStackTrace();
            SP_Log.logII("setDoNotResetPermissionApp allDataS:" + allDataS + ", err:" + e
                    .toString());
        }
    }

    /**
     * 设置初始默认数据
     */
    public synchronized void setInitDefaultData(List<String> allDataS) {
        // Same pattern as setDoNotResetPermissionApp: one reflective call to initDefaultData with
        // the list, and errors are logged and swallowed.
        try {
            Object obj = getObjectForActivityThread();
            Class aClass = obj.getClass();
            Method method = aClass.getMethod(METHOD_SET_INIT_DEFAULT, List.class);
            method.invoke(obj, allDataS);
            SP_Log.logII("setSmsSmartPermission allDataS =" + allDataS);
        } catch (Exception e) {
            e.printStackTrace();
            SP_Log.logII("setSmsSmartPermission allDataS:" + allDataS);
        }
    }

    /**
     * 设置短信的默认App模式
     */
    public synchronized void setSmsSmartPermission(String packageName, String permissionName, int
            state) {
        // Forwards package, permission name and state unchanged to the platform's
        // setSmsSmartPermission.
        try {
            Object obj = getObjectForActivityThread();
            Class aClass = obj.getClass();
            Method method = aClass.getMethod(METHOD_SET_SMS_SMART_PERMISSION, String.class,
                    String.class, int.class);
            method.invoke(obj, packageName, permissionName, state);
            SP_Log.logII("setSmsSmartPermission packageName =" + packageName + ",permissionName =" +
                    "" + permissionName + ", state = " + state);
        } catch (Exception e) {
            e.printStackTrace();
            SP_Log.logII("setSmsSmartPermission permissionName:" + permissionName + ", err:" + e
                    .toString());
        }
    }

    /**
     * 利用反射去设置权限
     */
    public synchronized void setUidMode(Context context, String appOpName, int uid, int mode) {
        // Sets an app op's mode for the whole uid through the non-public setUidMode(String, int,
        // int); mode is an AppOpsManager constant such as MODE_ALLOWED or MODE_IGNORED. Errors are
        // only logged, so callers that updated their records first keep those updates even when
        // the change fails.
        if (appOpsManager == null) {
            appOpsManager = context.getSystemService(AppOpsManager.class);
        }
        try {
            SP_Log.logII("setUidMode appOp:" + appOpName + ",uid=" + uid + ",mode =" + mode);
            setUidModeMethod = appOpsManager.getClass().getMethod(APP_OPS_METHOD_SET_UID_MODE,
                    String.class, int.class, int.class);
            setUidModeMethod.invoke(appOpsManager, appOpName, uid, mode);
        } catch (Exception e) {
            e.printStackTrace();
            SP_Log.logII("setUidMode err:" + e.toString());
        }
    }

    /**
     * 利用反射去设置权限，针对M以下版本，因为M以下版本appOp参数是一个int类型的
     */
    public synchronized void setUidModeForM(Context context, String appOpName, int uid, int mode) {
        // Works like setUidMode for M and earlier, where setUidMode takes an int op. The name is
        // first converted by permissionToOpCode, so a failed conversion passes -1 to the platform.
        if (appOpsManager == null) {
            appOpsManager = context.getSystemService(AppOpsManager.class);
        }
        try {
            int appOPint = permissionToOpCode(appOpName);
            SP_Log.logII("setUidMode appOp:" + appOpName + ",uid=" + uid + ",mode =" + mode + ","
                    + " appOPint = " + appOPint);
            setUidModeMethod = appOpsManager.getClass().getMethod(APP_OPS_METHOD_SET_UID_MODE,
                    int.class, int.class, int.class);
            setUidModeMethod.invoke(appOpsManager, appOPint, uid, mode);
        } catch (Exception e) {
            e.printStackTrace();
            SP_Log.logII("setUidMode err:" + e.toString());
        }
    }

    /**
     * Changes only the flag bits set in mask, to their values in flags. Example: mask 8 with flags
     * 8 sets revoke-on-upgrade, and mask 8 with flags 0 clears it. Every caller here passes userId
     * 0.
     */
    public void updatePermissionFlags(String permissionName, String pkgName, int mask, int flags,
            int userId) {
        try {
            SP_Log.logII("updatePermissionFlags packageName:" + pkgName + ", permissionName:" +
                    permissionName);
            Object obj = getObjectForActivityThread();
            Class clazz = obj.getClass();
            Class[] clazzT = SmartPermission_Utils.getParameterTypes(clazz,
                    METHOD_UPDATE_PERMISSION_FLAG);
            Method method = clazz.getMethod(METHOD_UPDATE_PERMISSION_FLAG, clazzT);
            // From R the method takes an extra boolean before the user id, passed as true; earlier
            // versions take five arguments.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                method.invoke(obj, permissionName, pkgName, mask, flags, true, userId);
            } else {
                method.invoke(obj, permissionName, pkgName, mask, flags, userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SP_Log.logII("updatePermissionFlags permissionName:" + permissionName + ", err:" + e
                    .toString());
        }
    }

    /**
     * Holder class whose static initializer creates the instance once, when getInstance first
     * touches it.
     */
    public static class SmartPermission_GrantOrDenyHolder {
        private static SmartPermission_GrantOrDeny instance = new SmartPermission_GrantOrDeny();

        private SmartPermission_GrantOrDenyHolder() {
        }
    }
}
