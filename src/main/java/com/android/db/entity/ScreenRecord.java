/*
 * Plain data holder for one screen-on interval: its day, start and end timestamps, battery levels
 * at each end, and the foreground app. toString lists every field, quoting the two strings, for
 * logging.
 */
package com.android.db.entity;

/**
 * 耗电应用数据
 */
public class ScreenRecord {
    public int id = 0;
    /**
     * 日期
     */
    public String date;
    /**
     * 开始时间
     */
    public long startTime;
    /**
     * 结束时间
     */
    public long endTime;
    /**
     * 开始电量
     */
    public int startLevel;
    /**
     * 结束电量
     */
    public int endLevel;
    /**
     * 前台应用
     */
    public String runapp;

    @Override
    public String toString() {
        // Null date or runapp values print as the text null rather than failing.
        return "ScreenRecord{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", startLevel=" + startLevel +
                ", endLevel=" + endLevel +
                ", runapp='" + runapp + '\'' +
                '}';
    }
}
