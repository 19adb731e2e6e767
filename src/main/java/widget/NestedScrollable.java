package widget;

/**
 * Marks a scrolling view whose children the scroll checks of app.scroll.ViscousScrollInterpolator
 * still look into, and that does not count as a scrollable view itself.
 */
public interface NestedScrollable {
}
