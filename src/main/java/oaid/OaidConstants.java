package oaid;

/**
 * Mutable static field with no initial value, so it is null until something assigns it.
 */
public final class OaidConstants {
    public static String text;
}
