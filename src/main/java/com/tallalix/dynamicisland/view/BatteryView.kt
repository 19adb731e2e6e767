/*
 * Draws a battery glyph: a rounded body across the left 80% of the width, a head cap in the last
 * 10%, and a fill bar scaled by batteryLevel. onDraw rebuilds all three paths from the current
 * size on every pass. It paints body and head faded unless batteryLevel is exactly 1, then draws
 * the fill opaque on top.
 */
package com.tallalix.dynamicisland.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class BatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Fraction of the body width the fill bar covers; 0.2 on an 80 px wide view gives 80 * 0.8 *
     * 0.2 = 12.8 px.
     */
    var batteryLevel = 0.2f

    private val paint = Paint()
    private val mainPath = Path()
    private val remainedPath = Path()
    private val headPath = Path()
    /**
     * Radius pairs run top-left, top-right, bottom-right, bottom-left, so the head rounds only its
     * right corners and the fill only its left.
     */
    private val headRadii = floatArrayOf(0f, 0f, 3f, 3f, 3f, 3f, 0f, 0f)
    private val remainedRadii = floatArrayOf(5f, 5f, 0f, 0f, 0f, 0f, 5f, 5f)

    init {
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = Color.RED
    }

    private fun setPath() {
        mainPath.reset()
        mainPath.addRoundRect(
            0f, 0f,
            width * 0.8f, height.toFloat(),
            5f, 5f,
            Path.Direction.CW
        )

        headPath.reset()
        headPath.addRoundRect(
            width * 0.9f, height * 0.2f,
            width.toFloat(), height * 0.8f,
            headRadii,
            Path.Direction.CW
        )

        remainedPath.reset()
        remainedPath.addRoundRect(
            0f, 0f,
            width * 0.8f * batteryLevel, height.toFloat(),
            remainedRadii,
            Path.Direction.CW
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setPath()
        if (batteryLevel == 1f) {
            paint.alpha = 255
            canvas.drawPath(mainPath, paint)
            canvas.drawPath(headPath, paint)
        } else {
            // 153 of 255 is 60% opacity, so the opaque fill shows against the body.
            paint.alpha = 153
            canvas.drawPath(mainPath, paint)
            canvas.drawPath(headPath, paint)

            paint.alpha = 255
            canvas.drawPath(remainedPath, paint)
        }
    }

    fun setColor(color: Int) {
        paint.color = color
    }

}
