package com.tallalix.dynamicisland.graphics;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import com.tallalix.dynamicisland.view.ClipPathView;

/**
 * The island's outline. Its reveal animator morphs the target's clip path from one rect to another.
 */
public abstract class IconShape {
    private static final IconShape sShape = new Squircle();

    public static IconShape getShape() {
        return sShape;
    }

    /**
     * Grows the clip path of target (a ClipPathView) from startRect to endRect with the given corner
     * radius, or shrinks it from endRect back to startRect when isReversed.
     */
    public abstract Animator createRevealAnimator(View target, Rect startRect, Rect endRect,
                                                  float radius, boolean isReversed);

    /**
     * A rounded rect whose corner radius is clamped to half of each side, so a small square reads
     * as a circle and a wide one as a pill.
     */
    public static final class Squircle extends IconShape {

        @Override
        public Animator createRevealAnimator(View target, Rect startRect, Rect endRect,
                                             float radius, boolean isReversed) {
            Path path = new Path();
            ValueAnimator animator = isReversed ? ValueAnimator.ofFloat(1f, 0f) : ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new SquircleAnimationListener(this,
                    startRect.left, endRect.left, startRect.top, endRect.top,
                    startRect.right, endRect.right, startRect.bottom, endRect.bottom,
                    radius, radius, path));
            animator.addUpdateListener(a -> ((ClipPathView) target).setClipPath(path));
            return animator;
        }

        /**
         * Rebuilds path for the animator's current progress: each edge moves from its start to its
         * end value, and the radii are kept between their minimum and half of each side.
         */
        static void updatePath(Squircle shape, float startLeft, float endLeft, float startTop, float endTop,
                               float startRight, float endRight, float startBottom, float endBottom,
                               float minRadiusX, float radiusX, float minRadiusY, float radiusY,
                               Path path, ValueAnimator animator) {
            float progress = (float) animator.getAnimatedValue();
            float left = startLeft + (endLeft - startLeft) * progress;
            float top = startTop + (endTop - startTop) * progress;
            float right = startRight + (endRight - startRight) * progress;
            float bottom = startBottom + (endBottom - startBottom) * progress;
            float rx = Math.max(minRadiusX, Math.min(radiusX, (right - left) / 2));
            float ry = Math.max(minRadiusY, Math.min(radiusY, (bottom - top) / 2));
            path.reset();
            path.addRoundRect(left, top, right, bottom, rx, ry, Path.Direction.CW);
        }
    }
}
