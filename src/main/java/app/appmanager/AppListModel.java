package app.appmanager;

import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.storage.StorageManager;

import com.tallalix.sc.common.utils.CommonSharedP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The apps the user installed, with their cache sizes, their use over the last week and the user's pins. */
public final class AppListModel {
    private static final String PINNED = "app_manager_pinned";
    private static final long USAGE_PERIOD = 7 * 24 * 60 * 60 * 1000L;

    public final Context context;
    public final List<AppItem> apps = new ArrayList<>();
    public final Map<String, Long> appSizes = new HashMap<>();
    private final Map<String, Long> usageTimes = new HashMap<>();

    public AppListModel(Context context) {
        this.context = context;
    }

    /** Lists every installed app that is neither a system app nor this one; without access a size or usage reads 0. */
    public void load() {
        PackageManager pm = context.getPackageManager();
        StorageStatsManager storage = context.getSystemService(StorageStatsManager.class);
        long now = System.currentTimeMillis();
        Map<String, UsageStats> usage = context.getSystemService(UsageStatsManager.class)
                .queryAndAggregateUsageStats(now - USAGE_PERIOD, now);
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.packageName.equals(context.getPackageName())) {
                continue;
            }
            apps.add(new AppItem(info.packageName, pm.getApplicationLabel(info).toString()));
            long cache = 0L;
            try {
                cache = storage.queryStatsForPackage(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle()).getCacheBytes();
            } catch (Exception e) {
                e.printStackTrace();
            }
            appSizes.put(info.packageName, cache);
            UsageStats stats = usage.get(info.packageName);
            usageTimes.put(info.packageName, stats == null ? 0L : stats.getTotalTimeInForeground());
        }
    }

    public long getUsageTime(String packageName) {
        return usageTimes.get(packageName);
    }

    public boolean isPinned(String packageName) {
        return CommonSharedP.get(context, PINNED, packageName, false);
    }

    public void setPinned(String packageName, boolean pinned) {
        CommonSharedP.set(context, PINNED, packageName, pinned);
    }

    public static final class AppItem {
        public final String packageName;
        public final String label;

        public AppItem(String packageName, String label) {
            this.packageName = packageName;
            this.label = label;
        }
    }
}
