/*
 * Lets a BackAction serve as a click listener, forwarding each click to it and ignoring clicks
 * when none was given.
 */
package app.clicks;

import android.view.View;

import actions.BackAction;

public final class OptionalClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;

    public OptionalClickListener(BackAction action) {
        this.delegate = action;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener listener = this.delegate;
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
