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
     * A type-specific variant of {@link #setValue(Object, Object)} that takes
     * an <code>int</code>.
     */
    public abstract void setIntValue(T object, int value);

    @Override
    final public void setValue(T object, Integer value) {
        // Final, so subclasses cannot replace it. A null value throws NullPointerException when
        // unboxed.
        setIntValue(object, value.intValue());
    }
}
