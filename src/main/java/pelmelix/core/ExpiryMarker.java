package pelmelix.core;

/**
 * Marker class whose loader the expiry check compares against its own.
 */
final class ExpiryMarker {
    private ExpiryMarker() {
    }
}
