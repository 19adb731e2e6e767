/*
 * Stand-in for the cloud virus-scan SDK's client (com.trustlook, not served by any registry).
 * There is no cloud: each app's risk score (0-10) is worked out on the device from the package
 * itself: the risky permissions it requests (weighted, plus any other permission the system marks
 * dangerous), whether it is debuggable, unsigned, or installed from an unknown source. A quick scan
 * scores the installed user apps; an APK scan scores one package file. Results come on a worker
 * thread.
 */
package com.trustlook.sdk.cloudscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import com.trustlook.sdk.data.AppInfo;
import com.trustlook.sdk.data.Region;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class CloudScanClient {
    static final int ERROR_SCAN_FAILED = 1;
    static final int ERROR_BAD_APK = 2;

    private static final Map<String, Integer> RISKY_PERMISSIONS = new HashMap<>();

    static {
        RISKY_PERMISSIONS.put("android.permission.SEND_SMS", 3);
        RISKY_PERMISSIONS.put("android.permission.READ_SMS", 2);
        RISKY_PERMISSIONS.put("android.permission.RECEIVE_SMS", 2);
        RISKY_PERMISSIONS.put("android.permission.CALL_PHONE", 2);
        RISKY_PERMISSIONS.put("android.permission.BIND_DEVICE_ADMIN", 2);
        RISKY_PERMISSIONS.put("android.permission.BIND_ACCESSIBILITY_SERVICE", 2);
        RISKY_PERMISSIONS.put("android.permission.READ_CALL_LOG", 1);
        RISKY_PERMISSIONS.put("android.permission.PROCESS_OUTGOING_CALLS", 1);
        RISKY_PERMISSIONS.put("android.permission.READ_CONTACTS", 1);
        RISKY_PERMISSIONS.put("android.permission.READ_PHONE_STATE", 1);
        RISKY_PERMISSIONS.put("android.permission.RECORD_AUDIO", 1);
        RISKY_PERMISSIONS.put("android.permission.ACCESS_FINE_LOCATION", 1);
        RISKY_PERMISSIONS.put("android.permission.SYSTEM_ALERT_WINDOW", 1);
        RISKY_PERMISSIONS.put("android.permission.REQUEST_INSTALL_PACKAGES", 1);
    }

    private final Context mContext;
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "cloudscan");
        thread.setDaemon(true);
        return thread;
    });
    private final AtomicInteger mGeneration = new AtomicInteger();

    CloudScanClient(Context context) {
        mContext = context.getApplicationContext();
    }

    /** Region and timeouts are accepted for the callers' sake; with no network they change nothing. */
    public static class Builder {
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setRegion(Region region) {
            return this;
        }

        public Builder setConnectionTimeout(int millis) {
            return this;
        }

        public Builder setSocketTimeout(int millis) {
            return this;
        }

        public CloudScanClient build() {
            return new CloudScanClient(mContext);
        }
    }

    /** Scores every installed app that is not a system app, except the caller itself. */
    public void startQuickScan(CloudScanListener listener) {
        int generation = mGeneration.get();
        mWorker.execute(() -> {
            listener.onScanStarted();
            List<PackageInfo> packages = new ArrayList<>();
            try {
                for (PackageInfo info : mContext.getPackageManager().getInstalledPackages(flags())) {
                    if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                            && !info.packageName.equals(mContext.getPackageName())) {
                        packages.add(info);
                    }
                }
            } catch (RuntimeException e) {
                listener.onScanError(ERROR_SCAN_FAILED, String.valueOf(e));
                return;
            }
            report(listener, packages, true, generation);
        });
    }

    /** Scores one package file, as the package installer does before installing it. */
    public void startApkScan(String apkPath, CloudScanListener listener) {
        int generation = mGeneration.get();
        mWorker.execute(() -> {
            listener.onScanStarted();
            PackageManager pm = mContext.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkPath, flags());
            if (info == null) {
                // no signature that the system can verify: scored as unsigned
                info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_PERMISSIONS);
            }
            if (info == null) {
                listener.onScanError(ERROR_BAD_APK, "cannot parse " + apkPath);
                return;
            }
            if (info.applicationInfo != null) {
                info.applicationInfo.sourceDir = apkPath;
                info.applicationInfo.publicSourceDir = apkPath;
            }
            List<PackageInfo> packages = new ArrayList<>();
            packages.add(info);
            report(listener, packages, false, generation);
        });
    }

    public void cancelScan() {
        mGeneration.incrementAndGet();
    }

    @SuppressWarnings("deprecation")
    private static int flags() {
        return PackageManager.GET_PERMISSIONS | PackageManager.GET_SIGNATURES;
    }

    private void report(CloudScanListener listener, List<PackageInfo> packages, boolean installed, int generation) {
        List<AppInfo> results = new ArrayList<>();
        PackageManager pm = mContext.getPackageManager();
        for (int i = 0; i < packages.size(); i++) {
            if (mGeneration.get() != generation) {
                listener.onScanCanceled();
                return;
            }
            PackageInfo info = packages.get(i);
            String name = info.applicationInfo == null ? info.packageName
                    : pm.getApplicationLabel(info.applicationInfo).toString();
            AppInfo app = new AppInfo(info.packageName, name, score(pm, info, installed));
            results.add(app);
            listener.onScanProgress(i + 1, packages.size(), app);
        }
        listener.onScanFinished(results);
    }

    @SuppressWarnings("deprecation")
    private static int score(PackageManager pm, PackageInfo info, boolean installed) {
        int score = 0;
        if (info.requestedPermissions != null) {
            for (String permission : info.requestedPermissions) {
                Integer weight = RISKY_PERMISSIONS.get(permission);
                if (weight != null) {
                    score += weight;
                } else if (isDangerous(pm, permission)) {
                    score += 1;
                }
            }
        }
        if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            score += 1;
        }
        if (info.signatures == null || info.signatures.length == 0) {
            score += 2;
        }
        if (installed && pm.getInstallerPackageName(info.packageName) == null) {
            score += 1;
        }
        return Math.min(score, 10);
    }

    @SuppressWarnings("deprecation")
    private static boolean isDangerous(PackageManager pm, String permission) {
        try {
            PermissionInfo permissionInfo = pm.getPermissionInfo(permission, 0);
            return (permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }
}
