package com.tallalix.sc.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tallalix.sc.common.R;

/**
 * Two children: the main content, and a panel that waits at the bottom (c_panelHeight of it
 * showing) until expandPanel() slides it up over the content. While collapsed, an upward fling on
 * the visible part expands it when sliding is enabled.
 */
public class C_SlidingUpPanelLayout extends ViewGroup {
    private final int panelHeight;
    private boolean expanded;
    private boolean slidingEnabled = true;
    private boolean dragViewCanClick = true;
    private boolean showFadeColor = true;
    private boolean interceptTouchEvent = true;
    private float downY;
    private PanelSlideListener panelSlideListener;

    public C_SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public C_SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.C_SlidingUpPanelLayout);
        panelHeight = a.getDimensionPixelSize(R.styleable.C_SlidingUpPanelLayout_c_panelHeight, 0);
        a.recycle();
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, width, height);
        }
        View panel = getPanel();
        if (panel != null) {
            int top = expanded ? 0 : height - panelHeight;
            panel.layout(0, top, width, top + height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!interceptTouchEvent || expanded || !slidingEnabled) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return !dragViewCanClick && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && downY >= getHeight() - panelHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (slidingEnabled && !expanded && ev.getActionMasked() == MotionEvent.ACTION_UP
                && downY - ev.getY() > panelHeight / 2f) {
            expandPanel();
            return true;
        }
        return slidingEnabled;
    }

    public void expandPanel() {
        setExpanded(true);
    }

    public void collapsePanel() {
        setExpanded(false);
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void setExpanded(boolean expand) {
        if (expanded == expand) {
            return;
        }
        expanded = expand;
        requestLayout();
        View panel = getPanel();
        if (showFadeColor && getChildCount() > 0) {
            getChildAt(0).setAlpha(expand ? 0.5f : 1f);
        }
        if (panelSlideListener != null) {
            panelSlideListener.onPanelSlide(panel, expand ? 1f : 0f);
            if (expand) {
                panelSlideListener.onPanelExpanded(panel);
            } else {
                panelSlideListener.onPanelCollapsed(panel);
            }
        }
    }

    public void setSlidingEnabled(boolean enabled) {
        this.slidingEnabled = enabled;
    }

    public void setOnDragViewCanOnClick(boolean canClick) {
        this.dragViewCanClick = canClick;
    }

    public void setOnShowFadeColor(boolean show) {
        this.showFadeColor = show;
    }

    public void setOnHasInterceptTouchEvent(boolean intercept) {
        this.interceptTouchEvent = intercept;
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        this.panelSlideListener = listener;
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelExpanded(View panel);

        void onPanelCollapsed(View panel);

        void onPanelAnchored(View panel);

        void onPanelHidden(View panel);
    }
}
