/*
 * Draws a cloud image and slides it right by a static offset that Light_CloudHandler bounces every
 * 150 ms. Offset, sizes, current instance and handler are static and shared by every instance,
 * while the image belongs to each view. Each constructor registers itself as the instance the
 * handler redraws. startScrolling starts the loop; stopScrolling and toDestroy clear the shared
 * handler's queue.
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
public class Light_CloudView extends View {
    // 当前的偏移量
    private static int excursion;
    // 实际的宽度
    private static int width;
    // 绘制出来的宽度，为实际宽度的5/4
    private static int extendedWidth;
    // 云图资源
    private Drawable drawable;
    // 当前的view实例
    private static Light_CloudView instance;
    // 实例化一个Handler
    private static Handler handler = new Light_CloudHandler();

    public static int advance(int excursion) {
        return Light_CloudView.excursion += excursion;
    }

    public static int retreat(int excursion) {
        return Light_CloudView.excursion -= excursion;
    }

    public static int getExtendedWidth() {
        return extendedWidth;
    }

    public static Light_CloudView getInstance() {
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
        Light_CloudView.excursion = excursion;
        return Light_CloudView.excursion;
    }

    public Light_CloudView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDrawable(getResources().getDrawable(R.drawable.light_cloud1));
        setInstance(this);
    }

    public Light_CloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawable(getResources().getDrawable(R.drawable.light_cloud1));
        setInstance(this);
    }

    public Light_CloudView(Context context) {
        super(context);
        setDrawable(getResources().getDrawable(R.drawable.light_cloud1));
        setInstance(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Positive translation moves the image right as the offset grows.
        canvas.translate(excursion, 0);
        drawable.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean change, int left, int top, int right, int bottom) {
        if (change) {
            width = right - left;
            // This is width * 5 / 4 rounded down, so a 400 px view gives 500.
            extendedWidth = (width * 5) >> 2;
            if (drawable != null) {
                // Bounds run from -300 to extendedWidth; for a 400 px view the image covers -300 +
                // offset to 500 + offset with offset 0 to 100, so it always spans the whole view.
                drawable.setBounds(-300, 0, extendedWidth, bottom - top);
            }
        }
    }

    /**
     * 释放资源
     */
    public void toDestroy() {
        drawable = null;
        stopScrolling();
        instance = null;
    }

    private void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void startScrolling() {
        // Clearing queued messages first keeps a single self-reposting loop; otherwise each call
        // would add another.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(1, 300L);
    }

    public void stopScrolling() {
        handler.removeCallbacksAndMessages(null);
    }

    private void setInstance(Light_CloudView instance) {
        Light_CloudView.instance = instance;
    }
}
