/*
 * Forwards a click to the delegate unless it comes within 700 ms of the last click accepted
 * through the owning ToolbarController, whose lastClickTime this listener both reads and updates.
 */
package app.clicks;

import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {
    public final ToolbarController owner;
    public final View.OnClickListener delegate;
    public DebouncedClickListener(ToolbarController owner, View.OnClickListener listener) {
        this.owner = owner;
        this.delegate = listener;
    }

    @Override
    public final void onClick(View view) {
        ToolbarController toolbar = this.owner;
        // Throws NullPointerException here when no owner was given.
        toolbar.getClass();
        long now = System.currentTimeMillis();
        long elapsed = now - toolbar.lastClickTime;
        // Ignore clicks that come within 700 ms of the last accepted one
        boolean debounced = (0 < elapsed && elapsed < 700);
        if (debounced) {
            return;
        }
        toolbar.lastClickTime = now;
        View.OnClickListener listener = this.delegate;
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
