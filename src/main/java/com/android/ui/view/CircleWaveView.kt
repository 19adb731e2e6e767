package com.android.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * The battery gauge on the home screen: a circle filled with a moving wave up to [percent], with
 * the percentage in its centre. [lifeDelegate] drives the wave as in WaveView (1 resume, 2 stop,
 * 3 destroy).
 */
class CircleWaveView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E3EEFF") }
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#4C8DFF") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1B1B1B")
        textAlign = Paint.Align.CENTER
    }
    private val clip = Path()
    private val wave = Path()
    private var phase = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1500
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    var percent = 0
        set(value) {
            field = value.coerceIn(0, 100)
            // Below 20 the water turns yellow, at 5 and below red, as the home screen's button.
            wavePaint.color = Color.parseColor(if (field <= 5) "#F0625B" else if (field < 20) "#F5B83D" else "#4C8DFF")
            invalidate()
        }

    var lifeDelegate = 0
        set(value) {
            field = value
            when (value) {
                WaveView.RESUME -> if (animator.isPaused) animator.resume() else if (!animator.isStarted) animator.start()
                WaveView.STOP -> animator.pause()
                WaveView.DESTROY -> animator.cancel()
            }
        }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val r = minOf(w, h) / 2
        clip.reset()
        clip.addCircle(w / 2, h / 2, r, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        canvas.drawCircle(w / 2, h / 2, r, circlePaint)
        val level = h / 2 + r - 2 * r * percent / 100f
        val length = 2 * r
        wave.reset()
        var x = -length + phase * length
        wave.moveTo(x, level)
        while (x < w) {
            wave.rQuadTo(length / 4, -r / 10, length / 2, 0f)
            wave.rQuadTo(length / 4, r / 10, length / 2, 0f)
            x += length
        }
        wave.lineTo(x, h)
        wave.lineTo(-length, h)
        wave.close()
        canvas.drawPath(wave, wavePaint)
        canvas.restore()
        textPaint.textSize = r / 2.5f
        canvas.drawText("$percent%", w / 2, h / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
    }
}
