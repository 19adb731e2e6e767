/*
 * Groups enums naming charge state, battery health, charger type and charge speed, each of which
 * includes an UNKNOWN constant.
 */
package com.android.battery.charge.entity;

/**
 * state enum
 */
public class BatteryStatus {
    public enum Charge {
        CHARGING, DISCHARGING, NOT_CHARGING, FULL, UNKNOWN
    }

    public enum Health {
        UNKNOWN, GOOD, DEAD, OVER_VOLTAGE, OVERHEAT
    }

    public enum Mode {
        UNKNOWN, USB, AC, WIRELESS
    }

    public enum ChargeSpeed {
        UNKNOWN, FAST, SLOWLY, REGULAR, TRICKLE;
    }
}
