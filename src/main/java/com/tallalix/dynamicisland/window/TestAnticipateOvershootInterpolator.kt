/*
 * Uses the anticipate-overshoot curve but caps its output at 1, so it may dip below 0 early yet
 * never passes the end; every value is logged.
 */
package com.tallalix.dynamicisland.window

import android.util.Log
import android.view.animation.AnticipateOvershootInterpolator
import kotlin.math.min

class TestAnticipateOvershootInterpolator @JvmOverloads constructor(
    tension: Float = 2.0f,
    extraTension: Float = 1.5f
) : AnticipateOvershootInterpolator(tension, extraTension) {

    override fun getInterpolation(t: Float): Float {
        val result = super.getInterpolation(t)
        Log.e("sssssss", "getInterpolation:  $result")
        return min(result, 1f)
    }
}
