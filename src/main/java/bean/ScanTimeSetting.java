package bean;

/** One weekday of a scheduled scan: its name as listed and whether the scan runs on it. */
public class ScanTimeSetting {
    public String dayName;
    public boolean enabled;

    public ScanTimeSetting(String dayName) {
        this.dayName = dayName;
    }
}
