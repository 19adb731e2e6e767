/*
 * Holds one battery sample as public mutable fields. ChargeStatus compares status and mode with
 * BatteryManager constants, takes differences of level, and subtracts timestamps, reading them as
 * milliseconds in its gap check.
 */
package com.android.battery.charge.entity;

/**
 * battery value
 */
public class BatteryValue {

    public float level;
    public float scale;
    public float voltage;
    public float tmp;
    public float maxcharge;
    public float maxchargev;
    public int status;
    public int health;
    public int mode;
    public long timestamp;

    @Override
    public String toString() {
        return "BatteryValue{" +
                "level=" + level +
                ", scale=" + scale +
                ", voltage=" + voltage +
                ", tmp=" + tmp +
                ", maxcharge=" + maxcharge +
                ", status=" + status +
                ", health=" + health +
                ", mode=" + mode +
                ", timestamp=" + timestamp +
                '}';
    }
}
