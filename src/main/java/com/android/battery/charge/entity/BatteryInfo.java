package com.android.battery.charge.entity;

/**
 * Battery info
 */
public class BatteryInfo {

    public float value; // remaining battery capacity
    public float voltage; // battery voltage
    public float tmp; // temperature
    public float maxcharge; // maximum battery capacity
    /**
     * These fields use the BatteryStatus enums, whereas BatteryValue keeps the raw integer codes
     * that ChargeStatus compares with BatteryManager constants.
     */
    public BatteryStatus.Charge status; // charging state
    public BatteryStatus.Health health; // state of battery
    public BatteryStatus.Mode mode; // charger type
    public long timestamp; // time stamp

    @Override
    public String toString() {
        return "BatteryInfo{" +
                "value=" + value +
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
