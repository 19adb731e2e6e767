/*
 * Stand-in for the cleaning SDK's foreground manager factory (pelmelix.fg, not served by any
 * registry): each call gives a new manager of the asked class, so destroying one screen's manager
 * leaves the others working.
 */
package pelmelix.fg.creator;

public final class ManagerCreatorF {
    private ManagerCreatorF() {
    }

    public static <T> T getManager(Class<T> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no manager " + clazz.getName(), e);
        }
    }
}
