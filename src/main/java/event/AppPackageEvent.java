package event;

/** A deep-clean category's new total after a screen changed it: key names the category. */
public class AppPackageEvent {
    public String key;
    public long value;
}
