package bean;

/**
 * One stored result of a scheduled run: when it ran, its result ("0" when no risky app was found,
 * else how many) and its amount (apps scanned, or the size cleaned).
 */
public class VirusScanItem {
    public long time;
    public String result;
    public String amount;

    public VirusScanItem(long time, String result, String amount) {
        this.time = time;
        this.result = result;
        this.amount = amount;
    }
}
