package pelmelix.core;

/**
 * The connection KeepAliveManager keeps open; it also stores the keep-alive rule.
 */
public interface PushSender {
    /** The stored rule, or null when none has been saved. */
    KeepAliveRule loadRule();

    void saveRule(KeepAliveRule rule);
}
