package bean;

/** One weekday of a scheduled scan: its name as listed and whether the scan runs on it. */
public class ScanTimeSetting {
    public String dayName;
    public boolean enabled;

    /** A new day is chosen: the schedule starts as every day. */
    public ScanTimeSetting(String dayName) {
        this.dayName = dayName;
        this.enabled = true;
    }
}
