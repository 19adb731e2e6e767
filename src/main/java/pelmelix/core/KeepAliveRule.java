package pelmelix.core;

import java.util.List;

/**
 * Keep-alive settings: the daily time slots and the timings, in seconds.
 */
public class KeepAliveRule {
    public List<TimeSlot> slots;
    public List<TimeSlot> extraSlots;
    public int timeoutSeconds;
    public int sendTimeoutSeconds;
    public int idleSeconds;
    public int retrySeconds;
    public boolean connectOnSend;
    public boolean screenOffCheck;
}
