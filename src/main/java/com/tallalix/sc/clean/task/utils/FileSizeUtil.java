package com.tallalix.sc.clean.task.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;

/** File sizes for display. */
public class FileSizeUtil {

    /** Bytes as B, KB, MB or GB with two decimals; 0 is "0B". */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static long getFileSize(File file) throws Exception {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        return file.length();
    }
}
