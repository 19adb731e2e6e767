package g7;

/** One row of the network check: its name, status (0 scanning, 1 passed, 2 flagged) and result text. */
public final class WifiScanItem {
    public final String name;
    public int status;
    public String description;

    public WifiScanItem(String name) {
        this.name = name;
    }
}
