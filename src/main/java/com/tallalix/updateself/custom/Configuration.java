/*
 * Holds compile-time constants for logging, update-query timing and download behaviour, grouped by
 * nested class.
 */
package com.tallalix.updateself.custom;

public class Configuration
{
    public static final class Log
    {
        public static final boolean LOG_LOGGABLE = true;
        /**
         * 2 equals the numeric value of android.util.Log.VERBOSE.
         */
        public static final int LOG_PRIORITY = 2;
    }

    public static final class Query
    {
        public static final long QUERY_DELAY_INTERVAL = 5000L;
        /**
         * Written as milliseconds: 5 minutes is 300,000, 8 hours 28,800,000 and 24 hours
         * 86,400,000.
         */
        public static final long QUERY_ELAPSED_INTERVAL = 5 * 60 * 1000L;
        public static final long QUERY_SYSEVENT_INTERVAL = 8 * 60 * 60 * 1000L;
        public static final long QUERY_TIMING_INTERVAL = 24 * 60 * 60 * 1000L;
        public static final boolean QUERY_TIME_VERIFY_ENABLE = true;
    }

    public static final class Download
    {
        public static final long DOWNLOAD_ELAPSED_INTERVAL = 60 * 60 * 1000L;
        public static final boolean DOWNLOAD_PROGRESS_DETAIL_LOG = false;
        public static final float DOWNLOAD_AUTO_POWER_THRESHOLD = 0.2F;
    }
}
