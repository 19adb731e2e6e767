/*
 * Forwards every ValueAnimator frame to IconShape.Squircle.updatePath, together with a squircle,
 * ten floats and a Path fixed at construction and the animator itself. Since all captured values
 * are final, one listener always redraws with the same inputs, and only the animator's current
 * state changes from frame to frame.
 */
package com.tallalix.dynamicisland.graphics;

import android.animation.ValueAnimator;
import android.graphics.Path;

public final class SquircleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final IconShape.Squircle squircle;
    public final float value1;
    public final float value2;
    public final float value3;
    public final float value4;
    public final float value5;
    public final float value6;
    public final float value7;
    public final float value8;
    public final float value9;
    public final float value10;
    /**
     * The same Path instance goes to updatePath on every frame.
     */
    public final Path path;

    public SquircleAnimationListener(IconShape.Squircle squircle, float value1, float value2, float value3, float value4, float value5, float value6, float value7, float value8, float value9, float value10, Path path) {
        this.squircle = squircle;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.path = path;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The argument order matters: value1 to value8 come first, then 0.0f, value9, 0.0f and
        // value10, so the ninth and eleventh arguments are always zero.
        IconShape.Squircle.updatePath(this.squircle, this.value1, this.value2, this.value3, this.value4, this.value5, this.value6, this.value7, this.value8, 0.0f, this.value9, 0.0f, this.value10, this.path, valueAnimator);
    }
}
