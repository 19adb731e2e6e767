/*
 * Shows a number in a TextView that counts up from a start value to a target over a set duration,
 * either as whole numbers or with two decimals. A `withNumber` overload stores the target, picks
 * the int or float mode and derives the start value. `start` then launches a ValueAnimator. Its
 * update listener writes each frame's value as text, and on the last frame it resets the running
 * state and calls the end listener. The float mode formats with `fnum`, which is created only in
 * `onFinishInflate`.
 */
package com.tallalix.sc.clean.task.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

public class CT_RiseNumberTextView extends TextView implements CT_RiseNumberBase {
    /**
     * Holds STOPPED or RUNNING; `start` sets RUNNING and only an animator's final frame sets it
     * back.
     */
    private int mPlayingState = 0;
    private static final int STOPPED = 0;
    private static final int RUNNING = 1;
    private long duration = 1500L;
    private float number;
    private float fromNumber;
    /**
     * 1 selects `runInt`, 2 selects `runFloat`; the default is the float mode.
     */
    private int numberType = 2;
    private DecimalFormat fnum;
    private EndListener mEndListener = null;
    public static final int[] sizeTable = {9, 99, 999, 9999, 99999, 999999, 9999999,
                                                  99999999, 999999999, Integer.MAX_VALUE};

    @SuppressLint("NewApi")
    private void runFloat() {
        ValueAnimator animator = ValueAnimator.ofFloat(fromNumber, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value goes through its string form to a float, then `##0.00`
                // formatting, so 3.14159 shows as "3.14".
                CT_RiseNumberTextView.this.setText(fnum.format(Float.parseFloat(
                        animation.getAnimatedValue().toString())));
                // A fraction of 1 or more marks the final frame, so the listener fires once per
                // run.
                if (animation.getAnimatedFraction() >= 1) {
                    mPlayingState = STOPPED;
                    if (mEndListener != null)
                        mEndListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    @SuppressLint("NewApi")
    private void runInt() {
        ValueAnimator animator = ValueAnimator.ofInt((int) fromNumber, (int) number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CT_RiseNumberTextView.this.setText(animation.getAnimatedValue().toString());
                if (animation.getAnimatedFraction() >= 1) {
                    mPlayingState = STOPPED;
                    if (mEndListener != null)
                        mEndListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    /**
     * Counts decimal digits by finding the first table bound that is at least x; 12345 passes
     * 99999 at index 4, giving 5. Any negative x returns 1.
     */
    public static int sizeOfInt(int x) {
        for (int i = 0; ; i++)
            if (x <= sizeTable[i])
                return i + 1;
    }

    public CT_RiseNumberTextView(Context context) {
        super(context);
    }

    public CT_RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CT_RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isRunning() {
        return (this.mPlayingState == RUNNING);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        fnum = new DecimalFormat("##0.00");
    }

    @Override
    public CT_RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void setOnEnd(EndListener callback) {
        mEndListener = callback;
    }

    @Override
    public void start() {
        // Calls made while an animation is running are ignored rather than restarted.
        if (!isRunning()) {
            mPlayingState = RUNNING;
            if (numberType == 1)
                runInt();
            else
                runFloat();
        }
    }

    @Override
    public CT_RiseNumberTextView withNumber(final float number) {
        this.number = number;
        numberType = 2;
        // Above 1000 the count starts just below the target: 12345 has 5 digits, so it starts 10^3
        // lower, at 11345. Otherwise it starts at a third of the target.
        if (number > 1000)
            fromNumber = number - (float) Math.pow(10, sizeOfInt((int) number) - 2);
        else
            fromNumber = number / 3;
        return this;
    }

    @Override
    public CT_RiseNumberTextView withNumber(final int number) {
        this.number = (float) number;
        numberType = 1;
        if (number > 1000)
            fromNumber = this.number - (float) Math.pow(10, sizeOfInt(number) - 2);
        else
            fromNumber = number / 3;
        return this;
    }

    public interface EndListener {
        void onEndFinish();
    }
}
