/*
 * Stand-in for SVGAPlayer's SVGADrawable (not served by any registry): instead of the animation's
 * shapes it draws a plain ring whose arc grows with the current frame.
 */
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mCurrentFrame;

    SVGADrawable() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFF3D94FE);
    }

    void setCurrentFrame(int frame) {
        mCurrentFrame = frame;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        float size = Math.min(getBounds().width(), getBounds().height());
        float stroke = Math.max(2f, size / 16f);
        mPaint.setStrokeWidth(stroke);
        mOval.set(0, 0, size - stroke, size - stroke);
        mOval.offset(getBounds().exactCenterX() - mOval.centerX(), getBounds().exactCenterY() - mOval.centerY());
        float sweep = 360f * (mCurrentFrame + 1) / SVGAVideoEntity.FRAMES;
        canvas.drawArc(mOval, -90f, sweep, false, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
