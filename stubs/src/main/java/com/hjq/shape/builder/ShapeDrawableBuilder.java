/*
 * Stand-in for ShapeView's ShapeDrawableBuilder (not served by any registry): builds a shape view's
 * background, a rounded rectangle in one solid colour.
 */
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View mView;
    private int mSolidColor;

    public ShapeDrawableBuilder(View view) {
        mView = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    /** Sets the built drawable as the view's background. */
    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(mSolidColor);
        drawable.setCornerRadius(8 * mView.getResources().getDisplayMetrics().density);
        mView.setBackground(drawable);
    }
}
