/*
 * Public-field holder for a slot id, flags, start second and duration.
 */
package pelmelix.core;

public class TimeWindow {
    public int slotId;
    public int flags;
    public int startSecond;
    public long durationMillis;

    public TimeWindow() {
    }
}
