package com.tallalix.sc.clean.task.utils;

import android.os.Environment;
import android.os.StatFs;

/** Storage sizes in bytes. */
public class MemorySpaceCheck {

    public static long getSDTotalSize() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes();
    }

    public static long getSystemAvailableSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }
}
