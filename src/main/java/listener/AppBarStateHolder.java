package listener;

/**
 * Holds what app.scroll.AppBarOffsetListener learns of an AppBarLayout's position.
 */
public interface AppBarStateHolder {
}
