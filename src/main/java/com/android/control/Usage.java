/*
 * Collects information about installed and running apps, mostly for logging. Sources are
 * UsageStatsManager statistics over a time window, the PackageManager list of installed
 * applications, and the running apps reported by the battery service's SecurityServiceManager.
 * getHightPowerApp is the only public method returning data beyond a count; it reduces process
 * names to unique package names of apps with a displayable name. The query methods take their own
 * context, while getHightPowerApp uses the one given at construction.
 */
package com.android.control;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.android.battery.BatteryService;
import com.android.battery.SecurityServiceManager;
import com.android.common.logger.Logger;
import com.android.util.DateUtil;
import com.android.util.PackageUtil;

import java.util.ArrayList;
import java.util.List;

public class Usage {
    private Context context;
    /**
     * Source of the SecurityServiceManager queried by getHightPowerApp.
     */
    private BatteryService service;

    public Usage(Context context, BatteryService service) {
        this.context = context;
        this.service = service;
    }

    /**
     * Returns statistics from start until now, or null when the service is unavailable or the
     * result is null or empty, so a caller never receives an empty list.
     */
    private List<UsageStats> getAppInfo(Context context, long start) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context
                .USAGE_STATS_SERVICE);
        if (usageStatsManager != null) {
            List<UsageStats> pkgStats = usageStatsManager.queryUsageStats(UsageStatsManager
                            .INTERVAL_BEST,
                    start, System.currentTimeMillis());
            if (pkgStats != null && !pkgStats.isEmpty()) {
                return pkgStats;
            }

        }
        return null;
    }

    /**
     * An unknown pid, or an unavailable ActivityManager, gives an empty string.
     */
    private String getAppPkg(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    String processName = process.processName;
                    return processName;
                }
            }
        }
        return "";
    }

    private UsageStats getUsageStats(String processName, List<UsageStats> statsList) {
        // Drops any ':suffix' so a sub-process name matches its package, e.g. 'pkg.name:remote'
        // becomes 'pkg.name'. Returns the first matching entry, or null.
        String splitProcessName = processName.split(":")[0];
        for (UsageStats usageStats : statsList) {
            String usageStatsPackageName = usageStats.getPackageName();
            if (usageStatsPackageName.equals(splitProcessName)){
                return usageStats;
            }
        }
        return null;
    }

    /**
     * Linear scan, so removing duplicates from n packages takes O(n²) comparisons.
     */
    private boolean pkgExist(String pkg,List<String> list){
        boolean ret=false;
        for (String pc:list){
            if (pkg.equals(pc)){
                ret=true;
                break;
            }
        }
        return ret;
    }


    /**
     * Needs Android 10 (Q) for getTotalTimeVisible and getLastTimeForegroundServiceUsed. Logs each
     * non-system package with stats since inactive_since, marking those that ran a foreground
     * service inside the window. The returned count includes system packages, and is 0 when the
     * service or result is missing.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public int getBackgroundApp(Context context, long inactive_since) {
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usm != null) {
            long time = System.currentTimeMillis();
            List<UsageStats> stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_BEST, inactive_since, time);

            if (stats != null && !stats.isEmpty()) {
                Logger.i("package size2:" + stats.size());
                for (int i = 0; i < stats.size(); i++) {
                    UsageStats item=stats.get(i);
                    String pc=item.getPackageName();

                    if (PackageUtil.isSystem(context,pc)== false) {
                        Logger.i("package:" + pc);
                        Logger.i("package getTotalTimeVisible:" + item.getTotalTimeVisible());
                        Logger.i("package getLastTimeStamp:" + DateUtil.formatDateTime(item.getLastTimeStamp()));
                        Logger.i("package getLastTimeForegroundServiceUsed:" + DateUtil.formatDateTime(item.getLastTimeForegroundServiceUsed()));

                        if (item.getLastTimeForegroundServiceUsed() > inactive_since
                                && item.getLastTimeForegroundServiceUsed() < time) {
                            Logger.i("package2:" + pc);
                        }
                    }
                }
            }
            return stats == null ? 0 : stats.size();
        }
        return 0;
    }

    /**
     * Returns an empty list, not null, when the security service is unsupported or reports
     * nothing.
     */
    public List<String> getHightPowerApp(){
        Logger.d("ccc getHightPowerApp");
        SecurityServiceManager manager=service.getSecurityServiceManager();
        List<String> pkgArray=null;
        if (manager.isSupport()){
            pkgArray = manager.getRunningApp();
        }else{
            Logger.d("ccc securityServiceManager not support");
        }
        List<String> runlist=new ArrayList<>();
        if (pkgArray!=null) {
            for (String pc:pkgArray){
                // Stripping the process suffix collapses several processes of one app into one
                // package entry.
                String[] spl = pc.split(":");
                String pks=spl[0];
                if (pkgExist(pks,runlist)==false) {
                    String name = PackageUtil.getAppNameFromPkg(context, pks);
                    // Keeps only packages for which PackageUtil returns a non-empty app name.
                    if (!name.equals("")) {
                        runlist.add(pks);
                    }
                }
            }
        }else{
            Logger.d("ccc securityServiceManager runlist is null");
        }

        for (String pc:runlist){
            Logger.d("ccc runlist pkg:"+pc);
        }

        return runlist;
    }

    public int getTopApp(Context context){
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usm != null) {
            long time = System.currentTimeMillis();
            // The window covers the last 60 seconds (1000 * 60 ms); packages are only logged, and
            // the count of stats entries is returned.
            List<UsageStats> stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_BEST, time - 1000 * 60, time);

            if (stats != null && !stats.isEmpty()) {
                Logger.i("package size:" + stats.size());
                for (int i = 0; i < stats.size(); i++) {
                    String pc = stats.get(i).getPackageName();
                    Logger.i("package:" + pc);
                }
            }
            return stats == null ? 0 : stats.size();
        }
        return 0;
    }

    /**
     * 扫描已经安装的软件列表
     *
     * @param context
     */
    public void scanLocalInstallAppList(Context context) {
        // Flags 0 requests no extra metadata; the source path and package name of each installed
        // application are logged, and any exception is silently swallowed.
        PackageManager packageManager = context.getPackageManager();
        try {
            List<ApplicationInfo> applicationInfos = packageManager.getInstalledApplications(0);

            for (int i = 0; i < applicationInfos.size(); i++) {
                ApplicationInfo applicationInfo = applicationInfos.get(i);
                Logger.d("install:" + applicationInfo.sourceDir);
                Logger.d("install:" + applicationInfo.packageName);
            }
        } catch (Exception e) {
        }
    }
}
