/*
 * Reads and writes Android app-op modes, either for the calling app or for a given uid and
 * package. Reads use the public checkOpNoThrow and fall back to MODE_ALLOWED when anything throws,
 * so a caller cannot tell a failure from an allowed op. Writes call the hidden setMode by
 * reflection, with the overload chosen by getParamTypes. The package-level methods call
 * loadAppOpsReflectMethod first, which fills a cached AppOpsManager and setMode Method kept in
 * static fields. Every failure is logged at debug level and swallowed.
 */
package com.tallalix.sc.common.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

/**
 * General appops utils.
 */
public class CommonAppopsUtils {
    private static final String TAG = "Appops";

    /**
     * Null sentinel meaning setMode is not resolved yet; a failed lookup leaves the field at this
     * value, so the next call tries again.
     */
    private static final Method NONE_CONS = null;
    /**
     * Taken from whichever context first reaches loadAppOpsReflectMethod, then kept in the static
     * field.
     */
    private static AppOpsManager appOpsManager = null;
    private static Method setModeMethod = NONE_CONS;

    /** Get app ops stat. */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static int getAppOpStats(Context context, String opStr) {
        // Returned unchanged when the service lookup or the check throws.
        int mode = AppOpsManager.MODE_ALLOWED;

        try {
            AppOpsManager appOps =
                    (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            mode = appOps.checkOpNoThrow(opStr, Process.myUid(), context.getPackageName());
            Log.d(TAG, "getAppOpStats() OP_STR = " + opStr + " mode = " + mode);
        } catch (Exception e) {
            Log.d(TAG, "getAppOpStats() OP_STR = " + opStr + " error: " + e);
        }

        return mode;
    }

    /** Get app ops stat for package. */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static int getAppOpStatsForPackage(Context context,
                                              int uid, String packageName, String opStr) {
        int mode = AppOpsManager.MODE_ALLOWED;

        try {
            loadAppOpsReflectMethod(context);
            // If loading failed, appOpsManager is still null, so this throws and MODE_ALLOWED is
            // returned.
            mode = appOpsManager.checkOpNoThrow(opStr, uid, packageName);
            Log.d(TAG, "getAppOpStatsForPackage() packageName=" + packageName
                    + ",OP_STR = " + opStr + ",mode = " + mode);
        } catch (Exception e) {
            Log.d(TAG, "getAppOpStatsForPackage() OP_STR = " + opStr + " error: " + e.toString());
        }

        return mode;
    }

    /**
     * Get the parameter types of the first public method with the given name taking an int op and
     * three more arguments, else of the last public method with that name.
     */
    public static Class<?>[] getParamTypes(Class<?> cls, String mName) {
        // Stays null when cls has no public method named mName.
        Class<?>[] cs = null;
        Method[] mtd = cls.getMethods();
        for (int i = 0; i < mtd.length; i++) {
            if (!mtd[i].getName().equals(mName)) {
                continue;
            }
            // An overload taking an int op and three more arguments is taken at once; otherwise
            // later matches overwrite earlier ones.
            cs = mtd[i].getParameterTypes();
            if (cs.length == 4 && cs[0] == int.class) {
                break;
            }
        }
        return cs;
    }

    /** Load reflect method. */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static void loadAppOpsReflectMethod(Context context) {
        try {
            if (appOpsManager == null) {
                // Only the first context is used; later calls reuse the cached manager even if
                // given another context.
                appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            }

            if (setModeMethod == NONE_CONS) {
                // Resolves the overload whose parameter types getParamTypes picked; the invoke
                // calls pass op, uid, package and mode, matching that int-first four-argument
                // shape.
                setModeMethod = appOpsManager.getClass().getMethod("setMode",
                        getParamTypes(appOpsManager.getClass(), "setMode"));
            }

        } catch (Exception e) {
            Log.d(TAG, "loadAppOpsReflectMethod e: " + e);
        }
    }

    /** Set app ops state. */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void setAppOpStats(Context context, int op, String opStr, int mode) {
        try {
            AppOpsManager appOp = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // Unlike the package variant, the method is resolved again on every call rather than
            // cached.
            Method method = appOp.getClass().getMethod("setMode",
                    getParamTypes(appOp.getClass(), "setMode"));
            method.invoke(appOp, op, Process.myUid(), context.getPackageName(), mode);

            // Reads the op back by its string name, so the log shows the mode in effect after the
            // write.
            int mode2 = appOp.checkOpNoThrow(opStr, Process.myUid(), context.getPackageName());
            Log.d(TAG, "setAppOpStats() OP_STR = " + opStr + " mode2 = " + mode2);
        } catch (Exception e) {
            Log.d(TAG, "setAppOpStats() OP_STR = " + opStr + " error: " + e.toString());
        }
    }

    /** Set app ops state for package. */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void setAppOpStatsForPackage(Context context, int uid, String packageName, int op,
                                               String opStr, int mode) {
        try {
            loadAppOpsReflectMethod(context);

            Log.d(TAG, "setAppOpStatsForPackage OP_STR:" + opStr + ",OP_CODE:" + op);
            // A negative op, such as -1, skips the write, as does a setMode that could not be
            // resolved; in both cases only the line above is logged.
            if (op > -1 && setModeMethod != NONE_CONS) {
                setModeMethod.invoke(appOpsManager, op, uid, packageName, mode);

                Log.d(TAG, "setAppOpStatsForPackage() permission=" + opStr
                        + ",OP_STR = " + opStr + ",mode = " + mode);
            }
        } catch (Exception e) {
            Log.d(TAG, "setAppOpStatsForPackage() permission:" + opStr + " error: " + e.toString());
        }
    }
}
