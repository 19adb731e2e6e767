/*
 * Routes tagged log messages either to Android's Log or to a replaceable CustomLogger, and appends
 * timestamped lines to per-day files on external storage. Each public level method (d, e, i, v, w,
 * wtf) first checks DEBUG. It then builds a tag from its caller's stack frame through
 * getCallerStackTraceElement and generateTag, and hands tag and message to customLogger when one
 * is set, or to Log otherwise. The static customLogger and customTagPrefix are shared by all
 * threads and read on every call. point and createDipPath write files whatever DEBUG says, and
 * format gives per-thread string formatting through ReusableFormatter.
 */
package com.android.common.logger;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class Logger {

    /**
     * Read once when the class loads, so changing the log property for this tag later has no
     * effect until the process restarts; when false, every level method returns before touching
     * the stack or the sink.
     */
    public static final boolean DEBUG = Log.isLoggable("AIPOWER", Log.VERBOSE);
    /**
     * Resolved from the external storage directory at class load; PATH_LOG_INFO extends it with an
     * info/ subfolder.
     */
    public static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/finddreams/";
    private static final String PATH_LOG_INFO = ROOT + "info/";

    /**
     * Private so the class is used only through its static members.
     */
    private Logger() {

    }

    /**
     * Sink that replaces android.util.Log once assigned to customLogger; its methods mirror Log's
     * signatures and receive the tag already built by generateTag.
     */
    public interface CustomLogger {
        void d(String tag, String message);

        void d(String tag, String message, Throwable cause);

        void e(String tag, String message);

        void e(String tag, String message, Throwable cause);

        void i(String tag, String message);

        void i(String tag, String message, Throwable cause);

        void v(String tag, String message);

        void v(String tag, String message, Throwable cause);

        void w(String tag, String message);

        void w(String tag, String message, Throwable cause);

        void w(String tag, Throwable cause);

        void wtf(String tag, String message);

        void wtf(String tag, String message, Throwable cause);

        void wtf(String tag, Throwable cause);
    }

    /**
     * When non-null, every level method sends its output here instead of to Log; it is a plain
     * static field with no synchronization, so an assignment made on one thread is not guaranteed
     * visible to other threads without outside ordering.
     */
    public static CustomLogger customLogger;
    private static final boolean isSaveLog = false;

    private static final String TAG = "AIPOWER";

    /**
     * Added before every generated tag, followed by a colon, unless it is null or empty.
     */
    public static String customTagPrefix = "";

    /**
     * Gives each thread its own ReusableFormatter, because the StringBuilder inside one is not
     * safe for concurrent use.
     */
    private static final ThreadLocal<ReusableFormatter> thread_local_formatter = new ThreadLocal<ReusableFormatter>() {
        @Override
        public ReusableFormatter initialValue() {
            return new ReusableFormatter();
        }
    };

    /**
     * Makes sure the file at the given path exists, creating missing parent directories first.
     * Everything before the last '/' is taken as the directory, so a path without any '/' makes
     * substring throw. An existing file is left untouched, and an IOException from createNewFile
     * is printed and swallowed so the caller carries on.
     */
    public static void createDipPath(String file) {
        String dir = file.substring(0, file.lastIndexOf("/"));
        File file_text = new File(file);
        File file_dir = new File(dir);
        if (!file_text.exists()) {
            file_dir.mkdirs();
            try {
                file_text.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void d(String message) {
        if (!DEBUG) {
            return;
        }
        // Must be called directly from this public method so that the stack depth assumed by
        // getCallerStackTraceElement lands on the code that called d.
        String tag = generateTag(getCallerStackTraceElement());
        if (customLogger != null) {
            customLogger.d(tag, message);
        } else {
            Log.d(tag, message);
        }
    }

    public static void e(String message) {
        if (!DEBUG) {
            return;
        }
        String tag = generateTag(getCallerStackTraceElement());
        if (customLogger != null) {
            customLogger.e(tag, message);
        } else {
            Log.e(tag, message);
        }
    }

    /**
     * Uses the calling thread's ReusableFormatter instead of allocating a Formatter per call; the
     * returned String is independent, so the buffer can be reused at once.
     */
    public static String format(String format, Object... args) {
        return thread_local_formatter.get().format(format, args);
    }

    private static String generateTag(StackTraceElement caller) {
        String tag = "%s.%s(Line:%d)";
        String callerClazzName = caller.getClassName();
        callerClazzName = callerClazzName.substring(
                callerClazzName.lastIndexOf(".") + 1);
        tag = String.format(tag, callerClazzName, caller.getMethodName(),
                caller.getLineNumber());
        tag = TextUtils.isEmpty(customTagPrefix) ? tag : customTagPrefix
                + ":" + tag;
        return tag;
    }

    /**
     * @return the StackTraceElement that logcat output
     */
    private static StackTraceElement getCallerStackTraceElement() {
        // Index 4 skips the stack-trace machinery, this method and the one public Logger method
        // that called it, reaching the code that logged; one more Logger method in between would
        // shift the frame and mislabel the tag.
        return Thread.currentThread().getStackTrace()[4];
    }

    public static void i(String message) {
        if (!DEBUG) {
            return;
        }
        String tag = generateTag(getCallerStackTraceElement());

        if (customLogger != null) {
            customLogger.i(tag, message);
        } else {
            Log.i(tag, message);
        }
    }

    //判断是否有外部存储设备sdcard
    public static boolean isSDAva() {

        // Storage counts as available when it is mounted or when its root directory exists, so the
        // second check can accept storage whose state is not MEDIA_MOUNTED.
        return android.os.Environment.getExternalStorageState()
                .equals(android.os.Environment.MEDIA_MOUNTED)
                || android.os.Environment.getExternalStorageDirectory().exists();
    }

    /**
     * Appends one line to a per-day file under path, whatever DEBUG and customLogger are. The date
     * parts are appended directly, so path is expected to end with '/'. Nothing is written when
     * isSDAva returns false.
     */
    public static void point(String path, String tag, String point) {
        if (isSDAva()) {

            Date date = new Date();
            // One formatter serves every part by switching its pattern; all parts come from the
            // same Date, so the folder names and the line timestamp agree even across midnight.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("", Locale.SIMPLIFIED_CHINESE);

            simpleDateFormat.applyPattern("yyyy");
            path = path + simpleDateFormat.format(date) + "/";

            simpleDateFormat.applyPattern("MM");
            path = path + simpleDateFormat.format(date) + "/";

            simpleDateFormat.applyPattern("dd");
            // Starting from info/, the result is info/<four-digit year>/<two-digit
            // month>/<two-digit day>.log, one file per day.
            path = path + simpleDateFormat.format(date) + ".log";


            simpleDateFormat.applyPattern("[yyyy-MM-dd HH:mm:ss]");
            String pointTime = simpleDateFormat.format(date);


            File file = new File(path);
            // The first write of a day creates the year and month folders and an empty file
            // through createDipPath.
            if (!file.exists()) {
                createDipPath(path);
            }


            // Declared outside the try so the finally block can close it, which also flushes the
            // buffered line.
            BufferedWriter out = null;
            try {

                //打开文件流
                out = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(file, true)));


                // The stream is opened in append mode, so each call adds a line of the form
                // [yyyy-MM-dd HH:mm:ss] tag point followed by CRLF; any failure is printed and the
                // method returns normally.
                out.write(pointTime + " " + tag + " " + point + "\r\n");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void v(String message) {
        if (!DEBUG) {
            return;
        }
        String tag = generateTag(getCallerStackTraceElement());
        if (customLogger != null) {
            customLogger.v(tag, message);
        } else {
            Log.v(tag, message);
        }
    }

    public static void w(String message) {
        if (!DEBUG) {
            return;
        }
        String tag = generateTag(getCallerStackTraceElement());

        if (customLogger != null) {
            customLogger.w(tag, message);
        } else {
            Log.w(tag, message);
        }
    }

    public static void wtf(String message) {
        if (!DEBUG) {
            return;
        }
        String tag = generateTag(getCallerStackTraceElement());

        if (customLogger != null) {
            customLogger.wtf(tag, message);
        } else {
            Log.wtf(tag, message);
        }
    }


    public static void d(String message, Throwable cause) {
        if (!DEBUG) {
            return;
        }
        String tag = generateTag(getCallerStackTraceElement());

        if (customLogger != null) {
            customLogger.d(tag, message, cause);
        } else {
            Log.d(tag, message, cause);
        }
    }

    public static void e(String message, Throwable cause) {
        if (!DEBUG) {
            return;
        }
        String tag = generateTag(getCallerStackTraceElement());

        if (customLogger != null) {
            customLogger.e(tag, message, cause);
        } else {
            Log.e(tag, message, cause);
        }
    }

    public static void i(String message, Throwable cause) {
        if (!DEBUG) {
            return;
        }
        String tag = generateTag(getCallerStackTraceElement());

        if (customLogger != null) {
            customLogger.i(tag, message, cause);
        } else {
            Log.i(tag, message, cause);
        }
    }

    public static void v(String message, Throwable cause) {
        if (!DEBUG) {
            return;
        }
        String tag = generateTag(getCallerStackTraceElement());

        if (customLogger != null) {
            customLogger.v(tag, message, cause);
        } else {
            Log.v(tag, message, cause);
        }
    }

    public static void w(String message, Throwable cause) {
        if (!DEBUG) {
            return;
        }
        String tag = generateTag(getCallerStackTraceElement());

        if (customLogger != null) {
            customLogger.w(tag, message, cause);
        } else {
            Log.w(tag, message, cause);
        }
    }

    public static void wtf(String message, Throwable cause) {
        if (!DEBUG) {
            return;
        }
        String tag = generateTag(getCallerStackTraceElement());

        if (customLogger != null) {
            customLogger.wtf(tag, message, cause);
        } else {
            Log.wtf(tag, message, cause);
        }
    }

    /**
     * Logs only the throwable with no message, through the Log overload that takes a tag and a
     * Throwable.
     */
    public static void w(Throwable cause) {
        if (!DEBUG) {
            return;
        }
        String tag = generateTag(getCallerStackTraceElement());

        if (customLogger != null) {
            customLogger.w(tag, cause);
        } else {
            Log.w(tag, cause);
        }
    }

    public static void wtf(Throwable cause) {
        if (!DEBUG) {
            return;
        }
        String tag = generateTag(getCallerStackTraceElement());

        if (customLogger != null) {
            customLogger.wtf(tag, cause);
        } else {
            Log.wtf(tag, cause);
        }
    }

    /**
     * Reusable Formatter which is initialized lazily, and it is only accessible by current thread.
     */
    public static class ReusableFormatter {

        private Formatter formatter;
        private StringBuilder builder;

        public ReusableFormatter() {
            // The Formatter writes into this builder, so format can read its result straight from
            // it.
            builder = new StringBuilder();
            formatter = new Formatter(builder);
        }

        public String format(String format, Object... args) {
            formatter.format(format, args);
            String ret = builder.toString();
            // Clearing the builder after copying keeps one call's output out of the next, while
            // its capacity stays allocated for reuse.
            builder.setLength(0);
            return ret;
        }

    }

}
