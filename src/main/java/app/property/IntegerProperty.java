package app.property;

/**
 * A {@link Property2} for values of type <code>Integer</code>.
 *
 * @param <T> The class on which the Property is declared.
 *
 */
public abstract class IntegerProperty<T> extends Property2<T, Integer> {

    /**
     * The value type is fixed to Integer.class.
     */
    public IntegerProperty(String name) {
        super(Integer.class, name);
    }

    /**
     * Unboxes the value and passes it on; the <code>int</code> argument is boxed again,
     * so the call resolves back to this method.
     */
    public static void setIntValue(Integer value) {
        setIntValue(value.intValue());
    }

    @Override
    final public void setValue(T object, Integer value) {
        // Final, so subclasses cannot replace it. A null value throws NullPointerException when
        // unboxed.
        setIntValue(value);
    }
}
