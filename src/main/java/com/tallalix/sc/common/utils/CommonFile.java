package com.tallalix.sc.common.utils;

import android.os.Environment;

import java.io.File;

/** Sizes and clears apps' external cache folders (Android/data/&lt;package&gt;/cache). */
public class CommonFile {
    private static File externalCache(String packageName) {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/cache");
    }

    public static long getExternalCacheSize(String packageName) {
        return size(externalCache(packageName));
    }

    public static void delExternalCache(String packageName) {
        File[] children = externalCache(packageName).listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }

    private static long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
