package com.tallalix.updateself.helper;

import android.util.Log;

/**
 * 日志工具类
 */
public final class Logcat {
    private static final boolean LOGGABLE = true;
    public static String LOG_APP = "updateSelfsdk";
    private static final String APP_TAG = "up";
    private static final int PRIORITY = Log.VERBOSE; // 打印日志的优先级[优先级由高到低为：ASSERT > ERROR  > WARN >INFO >DEBUG > VERBOSE]
    public static final int VERBOSE = Log.VERBOSE;
    public static final int DEBUG = Log.DEBUG;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;
    public static final int ASSERT = Log.ASSERT;

    private Logcat() {
    }

    public static void v(String... args) {
        log(VERBOSE,
                args.length > 0 ? args[0] : "",
                args.length > 1 ? args[1] : "",
                null);
    }

    public static void d(String... args) {
        if (Log.isLoggable(LOG_APP, Log.VERBOSE)) {
            log(DEBUG,
                    (args.length > 0 ? args[0] : ""),
                    (args.length > 1 ? args[1] : ""),
                    null);
        }
    }

    public static void i(String... args) {
        log(INFO,
                args.length > 0 ? args[0] : "",
                args.length > 1 ? args[1] : "",
                null);
    }

    public static void w(String tag, String msg, Throwable exp) {
        log(WARN, tag, msg, exp);
    }

    public static void e(String... args) {
        log(ERROR, args.length > 0 ? args[0] : "", args.length > 1 ? args[1] : "", null);
    }

    public static void e(String tag, String msg, Throwable exp) {
        log(ERROR, tag, msg, exp);
    }

    private static void log(int level, String tag, String msg, Throwable exp) {
        msg = mergeTagMsgExp(tag, msg, exp);

        if (level >= PRIORITY) {
            android.util.Log.println(level, APP_TAG + "/" + LOG_APP, msg);
        }
    }

    private static String mergeTagMsgExp(String tag, String msg, Throwable exp) {
        StackTraceElement[] traces = new Throwable().getStackTrace();
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        if (tag.length() > 0)
            builder.append(tag).append(':');

        // 获取调用层级
        builder.append(traces[3].getFileName()).append(':').append(traces[3].getLineNumber()).append(':')
                .append(traces[3].getMethodName()).append("()");

        builder.append(']').append(" ooo ");
        builder.append(msg);
        if (exp != null) {
            builder.append('\n').append(android.util.Log.getStackTraceString(exp));
        }
        return builder.toString();
    }

    public static void setAppLog(String app) {
        LOG_APP = app;
    }
}
