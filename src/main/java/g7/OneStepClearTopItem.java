package g7;

/** A row of the one-step clear top list; the adapter reads none of its fields. */
public final class OneStepClearTopItem {
}
