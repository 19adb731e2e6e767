/*
 * Collects device facts: boot time, data-partition storage, total RAM, the CPU ABI list, processor
 * count, screen size and lock state. Storage figures come from StatFs on the data directory,
 * either as float byte counts or as long megabyte counts. The CPU name is read reflectively from
 * system properties and falls back to an empty string.
 */
package com.android.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import java.io.File;
import java.lang.reflect.Method;

public class DeviceUtil {
    public static long getFirstTime() {
        // Gives boot time in epoch milliseconds: the wall clock minus the time elapsed since boot,
        // deep sleep included.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static float getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // The result is a float byte count, so very large sizes lose precision in the low digits.
        return (float) availableBlocks * blockSize;
    }

    public static float getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return (float) totalBlocks * blockSize;
    }


    public static boolean getUsedRomSizePercentLow() {
        float totalSize = getTotalInternalMemorySize();
        float usedSize = totalSize - getAvailableInternalMemorySize();
        // percent is the free fraction, and the result is true when under 5% of the partition is
        // free. A zero total gives 0/0 = NaN, which compares false.
        float percent = 1F - usedSize / totalSize;
        return percent < 0.05;
    }

    public static boolean isLockScreen(Context context) {
        KeyguardManager activityKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return activityKeyguardManager.inKeyguardRestrictedInputMode();
    }

    public static long[] getRom() {
        File path = Environment.getDataDirectory();
        StatFs mStatFs = new StatFs(path.getPath());
        long totalBlockCount = mStatFs.getBlockCountLong();
        long availableBlock = mStatFs.getAvailableBlocksLong();
        long blockByteSize = mStatFs.getBlockSizeLong();
        // Sizes are whole megabytes, truncated by integer division; the array holds {total,
        // available}.
        long apaliableSize = availableBlock * blockByteSize / 1024 / 1024;
        long totalSize = totalBlockCount * blockByteSize / 1024 / 1024;
        return new long[] { totalSize, apaliableSize };
    }

    public static int getRam(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        long memSize = mi.totalMem;

        // Converts bytes to megabytes, truncated by the int cast; e.g. 4294967296 bytes gives
        // 4096.
        return (int) (memSize / 1024F / 1024);
    }
    public static String getCpuName() {
        return getProperty("ro.product.cpu.abilist", "");
    }
    public static int getCpuProcessors(){
        return Runtime.getRuntime().availableProcessors();
    }
    public static int[] getScreen(Context con) {
        DisplayMetrics dm = new DisplayMetrics();
        dm = con.getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        // The order is height first, then width.
        int[] sp = { h, w };
        return sp;
    }
    /**
     * Reads a system property by reflection on the hidden SystemProperties class; value stays at
     * defaultValue unless the call succeeds.
     */
    private static String getProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // get is static, so the Class object passed as receiver is ignored by invoke.
            value = (String) (get.invoke(c, key, defaultValue));
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // errors also fall back to the default value
        }
        return value;
    }
}
