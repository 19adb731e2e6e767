package pelmelix.common.exception;

/**
 * Thrown when expiry data fails its check. Unchecked, so the verifier's callers need not declare it.
 */
public class BadExpiryDataException extends RuntimeException {
    public BadExpiryDataException() {
    }
}
