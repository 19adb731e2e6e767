/*
 * Draws two overlapping waves that scroll sideways, each a filled path of quadratic curves hanging
 * from a baseline near the top of the view. onSizeChanged works out the content size, wavelength
 * and maximum amplitude. Setting type then works out the amplitude and builds both vertical
 * gradient shaders, so it should come after the size is known. Two endless animators move each
 * wave's phase at its own speed and invalidate, and onDraw rebuilds both paths from those phases.
 * Assigning lifeDelegate starts, pauses or cancels the animators, and so does detaching from the
 * window.
 */
package com.android.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.properties.Delegates

class WaveView(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var centerX = 0
    private var centerY = 0

    /**
     * Phase offset of the first wave, swept from 0 to waveWidth by fValueAnimator.
     */
    private var fAnimatedValue = 0f
    private var fWaveShader: LinearGradient? = null

    //水波高度
    private var mHeight = 0

    //水波画笔
    private val wavePaint by lazy { createWavePaint() }

    //水波宽度
    private var mWidth = 0
    //波浪的最大振幅
    private var maxWaveAmplitude = 0f
    //s相位动画属性值
    private var sAnimatedValue = 0f
    private var sWaveShader: LinearGradient? = null
    //当前波浪的振幅
    private var waveAmplitude = 0f
    //水位线所占总高的百分比
    private var waveWaterLevelRatio = 0f
    //波浪长度
    private var waveWidth = 0f

    private var wavePath = Path()
    private var waveCirclePath = Path()
    //相位运动动画
    private val fValueAnimator by lazy { createFValueAnimator(this) }
    private val sValueAnimator by lazy { createSValueAnimator(this) }
    //波数
    private val waveNum = 2
    private val waveColors by lazy { createWaveColors() }

    /**
     * Runs after every assignment; values other than RESUME, STOP and DESTROY are ignored.
     */
    var lifeDelegate by Delegates.observable(0) { _, _, new ->
        when (new) {
            RESUME -> onResume()
            STOP -> onPause()
            DESTROY -> onDestroy()
        }
    }

    var type = 0
        set(value) {
            field = value
            // The ratio is fixed at 1, so the amplitude below is -4A + 4A = 0; the curve 4A·r(1-r)
            // would only reach A at r = 0.5.
            waveWaterLevelRatio = 100 / 100f
            waveAmplitude = maxWaveAmplitude * -4f * waveWaterLevelRatio * waveWaterLevelRatio +
                    maxWaveAmplitude * 4f * waveWaterLevelRatio
            // Type 1 uses color pairs 0 and 1, type 2 uses pairs 2 and 3, and any other value uses
            // pairs 4 and 5. Each gradient runs from the water line (y = 0 when the ratio is 1)
            // down to mHeight.
            when (value) {
                1 -> {
                    fWaveShader = LinearGradient(
                        0f, mHeight * (1f - waveWaterLevelRatio),
                        0f, mHeight.toFloat(),
                        waveColors[0],
                        null,
                        Shader.TileMode.CLAMP
                    )
                    sWaveShader = LinearGradient(
                        0f, mHeight * (1f - waveWaterLevelRatio),
                        0f, mHeight.toFloat(),
                        waveColors[1],
                        null,
                        Shader.TileMode.CLAMP
                    )
                }
                2 -> {
                    fWaveShader = LinearGradient(
                        0f, mHeight * (1f - waveWaterLevelRatio),
                        0f, mHeight.toFloat(),
                        waveColors[2],
                        null,
                        Shader.TileMode.CLAMP
                    )
                    sWaveShader = LinearGradient(
                        0f, mHeight * (1f - waveWaterLevelRatio),
                        0f, mHeight.toFloat(),
                        waveColors[3],
                        null,
                        Shader.TileMode.CLAMP
                    )
                }
                else -> {
                    fWaveShader = LinearGradient(
                        0f, mHeight * (1f - waveWaterLevelRatio),
                        0f, mHeight.toFloat(),
                        waveColors[4],
                        null,
                        Shader.TileMode.CLAMP
                    )
                    sWaveShader = LinearGradient(
                        0f, mHeight * (1f - waveWaterLevelRatio),
                        0f, mHeight.toFloat(),
                        waveColors[5],
                        null,
                        Shader.TileMode.CLAMP
                    )
                }
            }
            invalidate()
        }

    private fun animatorResume() {
        // Resumes each animator that is paused or not running.
        if (fValueAnimator.isPaused || !fValueAnimator.isRunning)
            fValueAnimator.resume()
        if (sValueAnimator.isPaused || !sValueAnimator.isRunning)
            sValueAnimator.resume()
    }

    private fun drawWave(canvas: Canvas) {
        for (i in 0 until waveNum) {
            wavePath.reset()
            waveCirclePath.reset()
            //移动到初始位置
            //不断移动下一个波浪，,，,直到塞满屏幕宽度
            var mStartX = if (i == 0) {
                wavePath.moveTo(-waveWidth + fAnimatedValue, 40f)
                -waveWidth + fAnimatedValue
            } else {
                wavePath.moveTo(-waveWidth + sAnimatedValue, 40f)
                -waveWidth + sAnimatedValue
            }
            //依次画幅波下，直到覆盖掉屏幕宽度
            while (mStartX < mWidth + waveWidth) {
                //波峰
                wavePath.quadTo(
                    mStartX + waveWidth / 4,
                    40f + waveAmplitude - 70f,
                    mStartX + waveWidth / 2,
                    40f
                )
                //波谷
                wavePath.quadTo(
                    mStartX + waveWidth / 4 * 3,
                    40f - waveAmplitude + 70f, mStartX + waveWidth, 40f
                )
                //平移至下一点
                mStartX += waveWidth
            }
            // Drops to the bottom at the last x, then runs back to x = 0, so the closed shape is
            // filled beneath the curve.
            wavePath.lineTo(mStartX, mHeight.toFloat())
            wavePath.lineTo(0f, mHeight.toFloat())
            wavePath.close()
            wavePaint.shader = if (i == 0) sWaveShader else fWaveShader
            canvas.drawPath(wavePath, wavePaint)
        }
    }

    private fun createFValueAnimator(view: WaveView): ValueAnimator {
        return ValueAnimator().apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            // One animation cycle moves the phase by exactly one wavelength, so the wrap from the
            // end back to 0 shows no jump.
            setFloatValues(0f, view.waveWidth)
            addUpdateListener {
                view.fAnimatedValue = it.animatedValue as Float
                view.invalidate()
            }
        }
    }

    private fun onDestroy() {
        fValueAnimator.cancel()
        sValueAnimator.cancel()
    }

    private fun onPause() {
        if (fValueAnimator.isRunning)
            fValueAnimator.pause()
        if (sValueAnimator.isRunning)
            sValueAnimator.pause()
    }

    private fun onResume() {
        // Only the first animator is checked. A first RESUME, or one after DESTROY has cancelled
        // it, starts both from scratch; otherwise both are resumed.
        if (fValueAnimator.isStarted)
            animatorResume()
        else {
            fValueAnimator.start()
            sValueAnimator.start()
        }
    }

    private fun createSValueAnimator(view: WaveView): ValueAnimator {
        return ValueAnimator().apply {
            // A longer period than the 1500 ms of the first animator makes the two waves drift
            // against each other.
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            setFloatValues(0f, view.waveWidth)
            addUpdateListener {
                view.sAnimatedValue = it.animatedValue as Float
                view.invalidate()
            }
        }
    }

    /**
     * Six two-stop gradients, each going from a half-transparent color to opaque white; type uses
     * them in pairs.
     */
    private fun createWaveColors() = arrayOf(
        intArrayOf(Color.parseColor("#7f6495ed"), Color.parseColor("#FFFFFFFF")),
        intArrayOf(Color.parseColor("#7f6495ed"), Color.parseColor("#FFFFFFFF")),
        intArrayOf(Color.parseColor("#7FF9C4BE"), Color.parseColor("#FFFFFFFF")),
        intArrayOf(Color.parseColor("#7FF9C4BE"), Color.parseColor("#FFFFFFFF")),
        intArrayOf(Color.parseColor("#7FF5EBBA"), Color.parseColor("#FFFFFFFF")),
        intArrayOf(Color.parseColor("#7FF5EBBA"), Color.parseColor("#FFFFFFFF")),
    )

    private fun createWavePaint() = Paint().apply {
        isAntiAlias = true
        strokeWidth = 1f
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops the update listeners from invalidating a view that is no longer
        // attached.
        onDestroy()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        drawWave(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With a 1000×400 content area, waveWidth becomes 1800 and maxWaveAmplitude becomes 60.
        mWidth = width - paddingStart - paddingEnd
        mHeight = height - paddingTop - paddingBottom
        centerX = mWidth / 2
        centerY = mHeight / 2
        waveWidth = mWidth * 1.8f
        maxWaveAmplitude = mHeight * 0.15f
    }

    companion object {
        const val RESUME = 1
        const val STOP = 2
        const val DESTROY = 3
    }
}
