/*
 * Draws a cloud image 5/4 as wide as the view and slides it by a static offset that
 * Light_Cloud2Handler updates every 150 ms. Offset, sizes, image, current instance and handler are
 * all static, so every instance shares them and the most recently constructed one is what the
 * handler redraws. startScrolling starts the loop, and stopScrolling or toDestroy ends it.
 */
package com.tallalix.sc.light.cloudview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.tallalix.sc.light.R;

/**
 * Cloud图片VIEW
 */
public class Light_Cloud2View extends View {
    // 当前的偏移量
    private static int excursion;
    // 实际的宽度
    private static int width;
    // 绘制出来的宽度，为实际宽度的5/4
    private static int extendedWidth;
    // 云图资源
    private static Drawable drawable;
    // 当前的view实例
    private static Light_Cloud2View instance;
    // 实例化一个Handler
    private static Handler handler = new Light_Cloud2Handler();

    public static int advance(int excursion) {
        return Light_Cloud2View.excursion += excursion;
    }

    public static int retreat(int excursion) {
        return Light_Cloud2View.excursion -= excursion;
    }

    public static int getExtendedWidth() {
        return extendedWidth;
    }

    public static Light_Cloud2View getInstance() {
        return instance;
    }

    public static Handler getScrollHandler() {
        return handler;
    }

    public static int getExcursion() {
        return excursion;
    }

    public static int getWidths() {
        return width;
    }

    public static int setExcursion(int excursion) {
        Light_Cloud2View.excursion = excursion;
        return Light_Cloud2View.excursion;
    }

    public Light_Cloud2View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDrawable(getResources().getDrawable(R.drawable.light_cloud11));
        setInstance(this);
    }

    public Light_Cloud2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawable(getResources().getDrawable(R.drawable.light_cloud11));
        setInstance(this);
    }

    public Light_Cloud2View(Context context) {
        super(context);
        setDrawable(getResources().getDrawable(R.drawable.light_cloud11));
        setInstance(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Shifting left by the offset, which stays at most extendedWidth - width, keeps the
        // image's right edge at or beyond the view's right edge.
        canvas.translate(-excursion, 0);
        // 判断下资源是否已经释放
        if (drawable == null) {
            // The static image is null after toDestroy on any instance, so nothing is drawn.
            return;
        }
        drawable.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean change, int left, int top, int right, int bottom) {
        if (change) {
            width = right - left;
            // This is width * 5 / 4 rounded down: a 400 px view gives 2000 >> 2 = 500, leaving 100
            // px of travel.
            extendedWidth = (width * 5) >> 2;
            if (drawable != null) {
                drawable.setBounds(0, 0, extendedWidth, bottom - top);
            }
        }
    }

    /**
     * 释放资源
     */
    public void toDestroy() {
        // Clearing the image first makes pending draws return early before the queue is emptied.
        drawable = null;
        stopScrolling();
        instance = null;
    }

    private void setDrawable(Drawable drawable) {
        Light_Cloud2View.drawable = drawable;
    }

    public void startScrolling() {
        // Clearing queued messages first keeps one loop alive; repeated calls would otherwise run
        // parallel loops stepping the offset faster.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(1, 300L);
    }

    public void stopScrolling() {
        handler.removeCallbacksAndMessages(null);
    }

    private void setInstance(Light_Cloud2View instance) {
        Light_Cloud2View.instance = instance;
    }
}
