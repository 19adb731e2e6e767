package pelmelix.core;

import pelmelix.common.exception.BadExpiryDataException;

/**
 * Rejects classes that were not loaded by this class's own loader, so that a replaced copy of the
 * expiry classes cannot take part in the check.
 */
final class ClassCheckHelper {
    private ClassCheckHelper() {
    }

    static void check(Class<?>... classes) {
        for (Class<?> c : classes) {
            if (c.getClassLoader() != ClassCheckHelper.class.getClassLoader()) {
                throw new BadExpiryDataException();
            }
        }
    }
}
