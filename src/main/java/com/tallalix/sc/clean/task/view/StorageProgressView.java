/*
 * Draws a rounded storage bar with a background color, a used color and a clean color. The colors
 * come from StorageProgressView styled attributes, with color resources as defaults. Only the
 * two-argument constructor, which layout inflation uses, reads those attributes and builds the
 * three anti-aliased paints. `onMeasure` records the view's size, a corner radius of half the
 * height and a background rectangle, and `onDraw` hands the canvas to `drawBg`.
 */
package com.tallalix.sc.clean.task.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.tallalix.sc.clean.task.R;

public class StorageProgressView extends View {

    private int width, height;
    private float radius;
    private boolean isNeedAnim;
    private int bgColor;
    private int useColor;
    private int cleanColor;

    private RectF bgRectF;
    private Paint bgPaint;
    private Paint usePaint;
    private Paint cleanPaint;
    private float nearOverTextWidth;
    private float overTextWidth;
    private float baseLineY;

    private Bitmap bgBitmap;       //缓存背景图片
    private Bitmap fgSrc;            //前景图片（后冲图片）
    private Bitmap bgSrc;           //背景图片(前冲)
    private PorterDuffXfermode mPorterDuffXfermode;

    public StorageProgressView(Context context) {
        super(context);
    }

    public StorageProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initPaint();
    }

    private void initAttrs(Context context, AttributeSet commonAttr) {
        // The TypedArray must be recycled after reading, which happens once all three colors are
        // taken.
        TypedArray typedArray = context.obtainStyledAttributes(commonAttr, R.styleable.StorageProgressView);
        bgColor = typedArray.getColor(R.styleable.StorageProgressView_bgColor,context.getColor(R.color.grep_border));
        useColor = typedArray.getColor(R.styleable.StorageProgressView_useColor,context.getColor(R.color.ct_blue_color));
        cleanColor = typedArray.getColor(R.styleable.StorageProgressView_cleanColor,context.getColor(R.color.ct_blue_color_20));
        typedArray.recycle();
    }

    private void initPaint() {
        //背景的画笔
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The fill-and-stroke style applies only to the background paint; the other two keep the
        // default paint style.
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bgPaint.setColor(bgColor);

        //使用容量码表的画笔
        usePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        usePaint.setColor(useColor);

        //清理码表的画笔
        cleanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cleanPaint.setColor(cleanColor);

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBg(canvas);
    }

    private void drawBg(Canvas canvas) {


    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Half the height gives fully round ends, for example 20 for a 40-pixel-high view.
        radius = height / 2.0F;
        // The rectangle is made only on the first measure pass, so later passes keep its first
        // bounds.
        if (bgRectF == null){
            bgRectF = new RectF(0, 0, width, height);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
