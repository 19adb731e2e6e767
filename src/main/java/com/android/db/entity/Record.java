/*
 * Plain data holder for one charge or discharge session: its day, duration, average, charge type,
 * and the battery levels and timestamps at start and end.
 */
package com.android.db.entity;

/**
 * 充放电信息
 */
public class Record {
    public int id = 0;
    /**
     * 日期(天)
     */
    public String date;
    /**
     * 充放电时间
     */
    public int chargingTime;
    /**
     * 充放电平均
     */
    public int average;

    /**
     * 充电类型
     */
    public int chargeType;
    /**
     * 开始电量
     */
    public int startLevel;
    /**
     * 结束电量
     */
    public int endLevel;
    /**
     * 开始时间
     */
    public long startTime;
    /**
     * 结束时间
     */
    public long endTime;

}
