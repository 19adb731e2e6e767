package pelmelix.core;

/**
 * From startSecond of the day on, stay connected connectSeconds, then wait waitSeconds.
 */
public class TimeSlot {
    public int startSecond;
    public int connectSeconds;
    public int waitSeconds;
}
