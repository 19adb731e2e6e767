/*
 * Stand-in for the cleaning SDK's common manager factory (pelmelix.common, not served by any
 * registry): each call gives a new manager of the asked class.
 */
package pelmelix.common.creator;

public final class ManagerCreatorC {
    private ManagerCreatorC() {
    }

    public static <T> T getManager(Class<T> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no manager " + clazz.getName(), e);
        }
    }
}
