package com.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Constraint layout that stops forwarding finger moves to its children once the finger drifts more
 * than distance pixels from where it went down on either axis. Down, up and all other actions are
 * passed on normally, so taps still reach the children.
 */
public class ChargindAdsLayout extends ConstraintLayout {

    public ChargindAdsLayout(@NonNull Context context) {
        super(context);
    }

    public ChargindAdsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChargindAdsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChargindAdsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    /**
     * Position of the last down event, the origin for the drift check; it is reset on each new
     * gesture.
     */
    private float downXDispatch;
    private float downYDispatch;
    private float distance = 5.0F;

    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            // Action codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE.
            case 0:
                this.downXDispatch = event.getX();
                this.downYDispatch = event.getY();
                return super.dispatchTouchEvent(event);
            case 1:
                return super.dispatchTouchEvent(event);
            case 2:
                float x = event.getX();
                float y = event.getY();
                float deltaX = x - this.downXDispatch;
                float deltaY = y - this.downYDispatch;
                // Example: down at (10, 10), move to (14, 13) gives deltas of 4 and 3, both within
                // 5, so the move is passed on; a move to (16, 10) gives deltaX 6 and is dropped.
                if (Math.abs(deltaX) <= this.distance && Math.abs(deltaY) <= this.distance) {
                    return super.dispatchTouchEvent(event);
                }

                // Returns without calling super, so children never receive this move and the event
                // is reported as unhandled.
                return false;
            default:
                return super.dispatchTouchEvent(event);
        }
    }
}
