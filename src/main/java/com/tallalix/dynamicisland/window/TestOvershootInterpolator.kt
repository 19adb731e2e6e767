/*
 * Passes the standard overshoot curve through unchanged, so values can exceed 1 before settling at
 * 1.
 */
package com.tallalix.dynamicisland.window

import android.view.animation.OvershootInterpolator

class TestOvershootInterpolator @JvmOverloads constructor(tension: Float = 2.0f) :
    OvershootInterpolator(tension) {

    override fun getInterpolation(t: Float): Float {
        return super.getInterpolation(t)
    }
}
