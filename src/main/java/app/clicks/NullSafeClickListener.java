/*
 * Passes each click on to the wrapped listener, and does nothing when that listener is null.
 */
package app.clicks;

import android.view.View;

public final class NullSafeClickListener implements View.OnClickListener {
    /**
     * May be null; it is checked on every click.
     */
    public final View.OnClickListener delegate;

    public NullSafeClickListener(View.OnClickListener listener) {
        this.delegate = listener;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener listener = this.delegate;
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
