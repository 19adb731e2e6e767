package app.property;

/**
 * A {@link Property2} for values of type <code>float</code>. Subclasses implement
 * {@link #setFloatValue(Object, float)}, which receives the unboxed value.
 *
 * @param <T> The class on which the Property is declared.
 *
 */
public abstract class FloatProperty<T> extends Property2<T, Float> {

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    /**
     * A type-specific variant of {@link #setValue(Object, Object)} that takes
     * a <code>float</code>.
     */
    public abstract void setFloatValue(T object, float value);

    /**
     * Final, so every boxed set goes through setFloatValue.
     */
    @Override
    final public void setValue(T object, Float value) {
        // A null Float throws NullPointerException on unboxing, before setFloatValue runs.
        setFloatValue(object, value);
    }
}
