package pelmelix.core;

/**
 * Reads a device identifier again when IdentifierObserver sees its content change.
 */
public interface IdentifierClient {
    void query(int identifierId, String key);
}
