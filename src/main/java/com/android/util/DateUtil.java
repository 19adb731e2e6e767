/*
 * Turns durations and epoch-millisecond timestamps into display strings. Minute counts become
 * localized hour/minute or day/hour/minute text through string resources, and second counts become
 * hour-minute-second text. Timestamps are formatted with SimpleDateFormat patterns in the default
 * time zone, and one method returns the day of the week.
 */
package com.android.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.android.battery.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {
    /**
     * Truncates fractional minutes toward zero, then splits them into whole hours and leftover
     * minutes; e.g. 135.7 gives {2, 15}.
     */
    public static int[] convertDateTime(float minutesFoot) {
        int minutes = (int) minutesFoot;

        int hour = minutes / 60;
        int minute = minutes % 60;
        return new int[] { hour, minute };
    }


    public static String formatDate(long chargeTime) {
        // A new formatter is built on each call because SimpleDateFormat instances are not
        // thread-safe to share.
        SimpleDateFormat sformat = new SimpleDateFormat("MM-dd");
        return sformat.format(new Date(chargeTime));
    }

    public static String formatDateTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(time));
    }

    @SuppressLint("StringFormatMatches")
    public static String formatString(android.content.Context context, float minutesFoot) {
        int[] dateTime = convertDateTime(minutesFoot);
        int hour = dateTime[0];

        String value;
        // Under one hour, only minutes are shown. Over 24 hours, the text switches to days, hours
        // and minutes, e.g. 1500 minutes gives 1 day, 1 hour, 0 minutes. Exactly 24 hours keeps
        // the hour form.
        if (hour == 0) {
            value = String.format(context.getString(R.string.bat_conver_time_two), dateTime[1]);
        } else if (hour > 24) {
            int d = hour / 24;
            int h = hour % 24;
            value = String.format(context.getString(R.string.bat_conver_time_three), d, h, dateTime[1]);
        } else {
            value = String.format(context.getString(R.string.bat_conver_time_one), dateTime[0], dateTime[1]);
        }

        return value;
    }

    public static String formatTime(long time) {
        SimpleDateFormat sformat = new SimpleDateFormat("HH:mm");
        return sformat.format(new Date(time));
    }
	public static String getCurDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date());
        return format;
    }
    public static int getWeek() {
        Calendar cal = Calendar.getInstance();
        // The weekday is read in the fixed GMT+8 zone, so it can differ from the device's local
        // day; DAY_OF_WEEK counts Sunday as 1.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int day = cal.get(Calendar.DAY_OF_WEEK);
        return day;
    }
    /**
     * Splits a second count into hours, minutes and seconds; e.g. 3725 gives 1时2分5秒, and values
     * under 3600 leave the hour at 0.
     */
    public static String formatString(int Seconds) {
        int seconds = 1;
        int minte = 60 * seconds;
        int hour = 60 * minte;
        int space = Seconds % hour;
        int h = 0;
        int m = 0;
        int s = 0;
        if (Seconds >= hour) {
            h = Seconds / hour;
            if (space != 0) {
                if (space >= minte) {
                    m = space / minte;
                    s = space % minte;
                    if (s == 0) {
                        s = 0;
                    }
                } else {
                    s = space;
                }

            }
        } else {
            m = Seconds / minte;
            s = Seconds % minte;
            if (s == 0) {
                s = 0;
            }
        }
        return h + "时" + m + "分" + s + "秒";

    }

}
