/*
 * A FrameLayout whose shape comes from a Path given to setClipPath. When a path is set, draw clips
 * all drawing to it, and dispatchDraw fills the path black before the children draw. A faint white
 * outline is added whenever there are children. With no path, it draws as a plain FrameLayout.
 */
package com.tallalix.dynamicisland.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tallalix.dynamicisland.states.Config

class IslandRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), ClipPathView {

    private val mPaint = Paint()
    private val mPaint2 = Paint()
    private var mClipPath: Path? = null

    init {
        if (Config.debugable) {
            setBackgroundColor(0x77000000)
        }
        mPaint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 1F
            color = Color.parseColor("#33FFFFFF")
        }
        mPaint2.apply {
            isAntiAlias = true
            color = Color.BLACK
        }
    }

    override fun setClipPath(clipPath: Path?) {
        this.mClipPath = clipPath
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        mClipPath?.apply {
            canvas.drawPath(this, mPaint2)
            if (childCount > 0) {
                canvas.drawPath(this, mPaint)
            }
        }
        super.dispatchDraw(canvas)
    }

    /**
     * save and restoreToCount keep the clip from carrying over into later drawing on the same
     * canvas.
     */
    public override fun draw(canvas: Canvas) {
        mClipPath?.let {
            val count = canvas.save()
            canvas.clipPath(it)
            super.draw(canvas)
            // stroke
            if (childCount > 0) {
                canvas.drawPath(it, mPaint)
            }
            canvas.restoreToCount(count)
        } ?: super.draw(canvas)
    }

    /**
     * Children added without params fill the width and wrap their height.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

}
