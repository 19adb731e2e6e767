/*
 * Stand-in for PatternLocker (com.github.ihsg.patternlocker, not served): a 3x3 grid of cells
 * (indices 0-8, row by row) that reports the cells a finger touches, in order. After the finger
 * lifts, the drawn pattern stays shown (red when isError) for a second, then clears.
 */
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockerView extends View {
    private static final long FREEZE_MS = 1000;
    private final List<Integer> hitIndexList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternChangeListener listener;
    private boolean isError;

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8f);
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        this.listener = listener;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    private float cellX(int index) {
        return getWidth() * (index % 3 * 2 + 1) / 6f;
    }

    private float cellY(int index) {
        return getHeight() * (index / 3 * 2 + 1) / 6f;
    }

    private int cellAt(float x, float y) {
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        for (int i = 0; i < 9; i++) {
            if (Math.hypot(x - cellX(i), y - cellY(i)) <= radius) {
                return i;
            }
        }
        return -1;
    }

    private final Runnable clear = () -> {
        hitIndexList.clear();
        isError = false;
        invalidate();
        if (listener != null) {
            listener.onClear(this);
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(clear);
                hitIndexList.clear();
                isError = false;
                if (listener != null) {
                    listener.onStart(this);
                }
                // fall through: the touched cell counts
            case MotionEvent.ACTION_MOVE:
                int cell = cellAt(event.getX(), event.getY());
                if (cell >= 0 && !hitIndexList.contains(cell)) {
                    hitIndexList.add(cell);
                    if (listener != null) {
                        listener.onChange(this, new ArrayList<>(hitIndexList));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null && !hitIndexList.isEmpty()) {
                    listener.onComplete(this, new ArrayList<>(hitIndexList));
                }
                postDelayed(clear, FREEZE_MS);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int hit = isError ? Color.RED : Color.rgb(33, 150, 243);
        float radius = Math.min(getWidth(), getHeight()) / 10f;
        for (int i = 0; i < 9; i++) {
            paint.setColor(hitIndexList.contains(i) ? hit : Color.LTGRAY);
            canvas.drawCircle(cellX(i), cellY(i), radius, paint);
        }
        paint.setColor(hit);
        for (int i = 1; i < hitIndexList.size(); i++) {
            int a = hitIndexList.get(i - 1);
            int b = hitIndexList.get(i);
            canvas.drawLine(cellX(a), cellY(a), cellX(b), cellY(b), paint);
        }
    }
}
