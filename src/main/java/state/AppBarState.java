package state;

import listener.AppBarStateHolder;

/**
 * Whether the app bar is fully expanded or fully collapsed (neither while it moves).
 */
public class AppBarState implements AppBarStateHolder {
    public boolean expanded;
    public boolean collapsed;
}
