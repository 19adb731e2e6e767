/*
 * Stand-in for MPAndroidChart's BarChart (not served by any registry): draws the bars of its
 * BarData with their value labels and the x axis (line, grid lines, labels), grows the bars in
 * with animateY, and selects the bar under a tap. It neither zooms nor draws a y axis, legend or
 * description.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends View {
    private static final float VALUE_TEXT_DP = 10f;
    /** Room left and right of the bars, so the outer labels fit. */
    private static final float MIN_OFFSET_DP = 15f;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final ComponentBase mDescription = new ComponentBase();
    private final ComponentBase mLegend = new ComponentBase();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private BarData mData;
    private Highlight mHighlight;
    private OnChartValueSelectedListener mListener;
    private int mMaxVisibleValueCount = 100;
    private boolean mDrawBarShadow;
    private boolean mDrawGridBackground;
    private boolean mDrawValueAboveBar = true;
    private float mPhaseY = 1f;
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    /** This stand-in does not zoom, so scaling stays off either way. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This stand-in does not zoom, so pinch zoom stays off either way. */
    public void setPinchZoom(boolean enabled) {
    }

    public ComponentBase getDescription() {
        return mDescription;
    }

    public ComponentBase getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Value labels are drawn only while the chart has fewer bars than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleValueCount = count;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public BarData getData() {
        return mData;
    }

    public void setData(BarData data) {
        mData = data;
        mHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** The ranges live in BarData (see BarData.notifyDataChanged); this redraws with them. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Marks the bar (null: none) without telling the listener. */
    public void highlightValue(Highlight highlight) {
        mHighlight = highlight;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    /** Grows the bars from the base to their values over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float toPixelX(float x) {
        RectF c = mViewPortHandler.getContentRect();
        return c.left + (x - mXMin) / (mXMax - mXMin) * c.width();
    }

    private float toPixelY(float y) {
        RectF c = mViewPortHandler.getContentRect();
        return c.bottom - (y - mYMin) / (mYMax - mYMin) * c.height();
    }

    private int entryCount() {
        int count = 0;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            count += mData.getDataSetByIndex(d).getEntryCount();
        }
        return count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            return;
        }
        float labelPx = mXAxis.getTextSize() * mDensity;
        float valuePx = VALUE_TEXT_DP * mDensity;
        float labelRoom = mXAxis.isEnabled() ? labelPx * 1.6f : 0f;
        boolean labelsOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float side = MIN_OFFSET_DP * mDensity;
        RectF c = mViewPortHandler.getContentRect();
        c.set(getPaddingLeft() + side, getPaddingTop() + valuePx * 1.6f + (labelsOnTop ? labelRoom : 0f),
                getWidth() - getPaddingRight() - side, getHeight() - getPaddingBottom() - (labelsOnTop ? 0f : labelRoom));
        if (c.width() <= 0 || c.height() <= 0) {
            return;
        }
        float barWidth = mData.getBarWidth();
        mXMin = mData.getXMin() - barWidth / 2;
        mXMax = mData.getXMax() + barWidth / 2 + mXAxis.getSpaceMax();
        mYMin = mAxisLeft.getAxisMinimum() != null ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        mYMax = Math.max(mData.getYMax(), mYMin + 1f);
        float base = toPixelY(Math.max(mYMin, 0f));

        if (mDrawGridBackground) {
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(c, mPaint);
        }
        boolean drawValues = entryCount() < mMaxVisibleValueCount;
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            IBarDataSet set = mData.getDataSetByIndex(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = toPixelX(e.getX() - barWidth / 2);
                float right = toPixelX(e.getX() + barWidth / 2);
                if (mDrawBarShadow) {
                    mPaint.setColor(0x30000000);
                    canvas.drawRect(left, c.top, right, c.bottom, mPaint);
                }
                boolean highlighted = mHighlight != null && mHighlight.getDataSetIndex() == d
                        && mHighlight.getX() == e.getX() && set.isHighlightEnabled();
                mPaint.setColor(highlighted ? ColorUtils.blendARGB(set.getColor(), Color.BLACK, 0.3f) : set.getColor());
                float top = toPixelY(e.getY() * mPhaseY);
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), mPaint);
                if (drawValues && set.isDrawValuesEnabled()) {
                    IValueFormatter formatter = set.getValueFormatter();
                    String text = formatter != null
                            ? formatter.getFormattedValue(e.getY(), e, d, mViewPortHandler)
                            : (e.getY() == (int) e.getY() ? String.valueOf((int) e.getY()) : String.valueOf(e.getY()));
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(valuePx);
                    canvas.drawText(text, (left + right) / 2,
                            mDrawValueAboveBar ? top - valuePx * 0.4f : top + valuePx * 1.2f, mPaint);
                }
            }
        }
        if (mXAxis.isEnabled()) {
            drawXAxis(canvas, c, labelsOnTop, labelPx);
        }
    }

    private void drawXAxis(Canvas canvas, RectF c, boolean labelsOnTop, float labelPx) {
        float axisY = labelsOnTop ? c.top : c.bottom;
        mPaint.setStrokeWidth(mDensity);
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(c.left, axisY, c.right, axisY, mPaint);
        }
        float step = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
        float first = (float) Math.ceil(mXMin / step) * step;
        int labels = (int) Math.floor((mXMax - first) / step) + 1;
        mPaint.setTextSize(labelPx);
        for (int k = 0; k < labels; k++) {
            float x = first + k * step;
            float px = toPixelX(x);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(0xFFE0E0E0);
                canvas.drawLine(px, c.top, px, c.bottom, mPaint);
            }
            String label = mXAxis.getValueFormatter() != null
                    ? mXAxis.getValueFormatter().getFormattedValue(x) : String.valueOf(Math.round(x));
            mPaint.setColor(mXAxis.getTextColor());
            canvas.drawText(label, px, labelsOnTop ? c.top - labelPx * 0.4f : c.bottom + labelPx * 1.2f, mPaint);
        }
    }

    /** A tap selects the bar in whose column (half an x unit each side) it lands, or none. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mViewPortHandler.getContentRect().width() <= 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            RectF c = mViewPortHandler.getContentRect();
            float x = mXMin + (event.getX() - c.left) / c.width() * (mXMax - mXMin);
            BarEntry found = null;
            int foundSet = -1;
            for (int d = 0; d < mData.getDataSetCount(); d++) {
                IBarDataSet set = mData.getDataSetByIndex(d);
                for (int i = 0; set.isHighlightEnabled() && i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    if (Math.abs(e.getX() - x) <= 0.5f && (found == null || Math.abs(e.getX() - x) < Math.abs(found.getX() - x))) {
                        found = e;
                        foundSet = d;
                    }
                }
            }
            Highlight selected = found == null ? null : new Highlight(found.getX(), foundSet);
            // tapping the selected bar again clears the selection
            if (selected != null && mHighlight != null && mHighlight.getX() == selected.getX()
                    && mHighlight.getDataSetIndex() == foundSet) {
                selected = null;
            }
            highlightValue(selected);
            if (mListener != null) {
                if (selected == null) {
                    mListener.onNothingSelected();
                } else {
                    mListener.onValueSelected(found, selected);
                }
            }
        }
        return true;
    }
}
