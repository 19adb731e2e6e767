/*
 * Static helpers for starting screens and for startup setup. startActivityByName builds an
 * explicit intent from a class name. openAppStore opens a URI and falls back to a system settings
 * screen or the com.ddu.appstore component. initStartupConfig runs only the init steps whose flags
 * are true, in a fixed order, and then records a first-init flag.
 */
package app.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.tallalix.sc.clean.task.utils.CT_GetInstalledPackageList;
import com.tallalix.sc.common.data.C_ServerResponse;
import com.tallalix.sc.common.logs.SC_Log;
import com.tallalix.sc.common.utils.C_Server_Config_Util;
import com.tallalix.sc.common.utils.VersionUtils;
import com.tallalix.sc.light.Light_Utils;
import com.tallalix.sc.light.la.LA_Utils;
import com.tallalix.sc.light.lf.LF_FloatUtils;
import com.tallalix.sc.light.lockscreen.LS_Model;
import com.tallalix.sc.light.push.LN_PushConfig;

import java.util.List;

import kotlinx.coroutines.internal.Symbol;
import store.StartupInitializer;

import java.util.List;

public final class Launcher {
    public static final Symbol resumeToken = new Symbol("RESUME_TOKEN");

    /**
     * Any error, including a missing class or a failed start, is printed and swallowed, so callers
     * get no signal. No FLAG_ACTIVITY_NEW_TASK is added, so a start from a non-Activity context
     * fails, and that failure is swallowed too.
     */
    public static void startActivityByName(Context context, String ac, Bundle bundle) {
        try {
            final Intent intent = new Intent(context, Class.forName(ac));

            if (bundle != null) {
                intent.putExtras(bundle);
            }

            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, packageName is parsed as a URI and set as the intent data; className is
     * used only in the component fallback.
     */
    public static void openAppStore(Context context, String packageName, String className) {
        // Off Tallalix OS, this one URI opens the system application settings screen instead of a
        // store page.
        if (!VersionUtils.isTallalixOS() && packageName.equals("ddumarket://appuninstall/")) {
            final Intent intent = new Intent("android.settings.APPLICATION_SETTINGS");
            context.startActivity(intent);
            return;
        }

        final Intent intent = new Intent();
        intent.setData(Uri.parse(packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            // No activity handles the URI, so open the store component directly
            try {
                final Intent intentInner = new Intent();
                intentInner.setComponent(new ComponentName("com.ddu.appstore", className));
                intentInner.setPackage("com.ddu.appstore");
                intentInner.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentInner);
            } catch (Exception ignored) {
                // If starting that component throws, for example because className does not exist
                // in the store app, the store app is launched at its default entry instead.
                AppUtils.launchApp("com.ddu.appstore");
            }
        }
    }

    /**
     * Each boolean enables one init step. securityWallpaperConfig is stored only when flashAlert
     * is set and the string is non-empty. The first_init_v11 flag is set to true after the steps
     * run, whatever flags were passed. An exception from any step propagates and skips the
     * remaining steps and the flag.
     */
    public static void initStartupConfig(Context context,
                                        boolean pushConfig,
                                        boolean broadcast,
                                        boolean floatConfig,
                                        boolean packageList,
                                        boolean grantPermission,
                                        boolean systemRoot,
                                        boolean xSpaceSupport,
                                        boolean safeUpSDK,
                                        boolean lockScreen,
                                        boolean xSpaceSDK,
                                        boolean flashAlert,
                                        boolean usageStats,
                                        String securityWallpaperConfig) {
        if (pushConfig) {
            LN_PushConfig.getInstance().initPushConfigData(context);
        }

        if (broadcast) {
            LA_Utils.getInstance().initBootCompleteConfig(context);
        }

        if (floatConfig) {
            LF_FloatUtils.getInstance().initFloatConfig(context);
        }

        if (packageList) {
            CT_GetInstalledPackageList.getInstance(context).getHashSetFromNetForServer();
        }

        if (grantPermission) {
            // With grantPermission set, this step only logs that it is skipped, and it does so
            // while holding the StartupInitializer class lock.
            synchronized (StartupInitializer.class) {
                SC_Log.logE("initGrantPermission skip ");
            }
        }

        if (systemRoot) {
            StartupInitializer.initSystemRoot(context);
        }

        if (xSpaceSupport) {
            StartupInitializer.initXSpaceSupport(context);
        }

        if (safeUpSDK) {
            StartupInitializer.initSafeUpSDK(context);
        }

        if (lockScreen) {
            // The lock-screen step holds the StartupInitializer class lock, so it cannot overlap
            // other code synchronized on that class. The list returned by model.init is passed
            // straight to operateLockScreen.
            synchronized (StartupInitializer.class) {
                LS_Model model = LS_Model.getInstance();
                List<C_ServerResponse.DataBean.LockscreenBean> blackList = model.init(context);
                LS_Model.operateLockScreen(context, blackList);
            }
        }

        if (xSpaceSDK) {
            StartupInitializer.initXSpaceSDK(context);
        }

        if (usageStats) {
            StartupInitializer.initUsageStats(context);
        }

        if (flashAlert && !TextUtils.isEmpty(securityWallpaperConfig)) {
            C_Server_Config_Util.setSecurityNetSP(context, "security_project_config_data", securityWallpaperConfig);
        }

        Light_Utils.getInstance().setShareBoolean(context, "first_init_v11", true);
    }
}
