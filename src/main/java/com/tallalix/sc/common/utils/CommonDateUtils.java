package com.tallalix.sc.common.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommonDateUtils {
    /** "yyyy-MM-dd HH:mm:ss" to milliseconds; 0 when it cannot be parsed. */
    public static long reverseFormatDateTime(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTime).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
