package app.property;

/**
 * A named, typed value on a target object. The current value is read with
 * {@link #getValue(Object)}; {@link #setValue(Object, Object)} sets it if the
 * subclass supports that.
 *
 * @param <T> The class on which the Property is declared.
 * @param <V> The type of the value the Property represents.
 */
public abstract class Property2<T, V> {

    public final String name;

    public final Class<V> type;

    /**
     * Arguments come type first, then name. Both are kept in final fields and are not checked for
     * null.
     */
    public Property2(Class<V> type, String name) {
        this.name = name;
        this.type = type;
    }

    /**
     * Sets the property on the given object. The property is read-only unless
     * a subclass overrides this method.
     *
     * @param object The object on which the property should be set.
     * @param value The value to which the property should be set.
     * @throws UnsupportedOperationException if the property is read-only.
     */
    public void setValue(T object, V value) {
        // The name is concatenated into the message, so a null name prints as "null".
        throw new UnsupportedOperationException("Property " + name + " is read-only");
    }

    /**
     * Returns the type that this Property represents.
     */
    public Class<V> getType() {
        return type;
    }

    /**
     * Returns the current value of the property.
     *
     * @param object The object on which the property exists.
     * @return The value of the property.
     */
    public abstract V getValue(T object);
}
