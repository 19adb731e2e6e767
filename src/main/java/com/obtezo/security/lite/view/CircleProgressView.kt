/*
 * Draws a stroked arc that starts at the top of the view and sweeps clockwise in proportion to a
 * progress value from 0 to 100, rotated about the centre by rotationAngle. init builds the blurred
 * round-capped paint and switches the view to a software layer. onSizeChanged rebuilds the
 * sweep-gradient shader and the arc bounds from the current size. setProgress turns progress into
 * sweepAngle and invalidates, and onDraw rotates the canvas and draws the arc. Detaching from the
 * window cancels both animators.
 */
package com.obtezo.security.lite.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.ddu.security.R
import kotlin.math.min
import androidx.core.content.ContextCompat

class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val arcPaint: Paint
    private val arcBounds: RectF
    /**
     * Arc length in degrees, from 0 to 360; written by setProgress.
     */
    private var sweepAngle: Float
    /**
     * Progress value that maps to a full circle; fixed at 100 in init.
     */
    private val maxProgress: Float
    private val gradientColors: IntArray

    /**
     * Null until the first size change creates it.
     */
    private var sweepGradient: SweepGradient? = null
    /**
     * Exposed as a plain field for Java callers; cancelled on detach.
     */
    @JvmField
    var progressAnimator: ValueAnimator? = null
    private var spinAnimator: ValueAnimator? = null
    /**
     * Degrees the canvas is turned about the view centre before the arc is drawn.
     */
    private var rotationAngle = 0f

    companion object {
        const val DEFAULT_STATE = 0
    }

    // 清理资源
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancelling stops the animators from driving a view that is no longer attached.
        progressAnimator?.cancel()
        spinAnimator?.cancel()
    }

    // 绘制圆弧
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save() // 保存当前画布状态
        canvas.rotate(rotationAngle, (width / 2).toFloat(), (height / 2).toFloat())
        // A start angle of -90 puts the arc's origin at twelve o'clock, and useCenter false draws
        // only the stroke, with no wedge to the centre.
        canvas.drawArc(arcBounds, -90f, sweepAngle, false, arcPaint)
        canvas.restore() // 恢复画布状态
    }

    // 尺寸变化时重新计算
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 计算居中圆弧范围
        val strokeRadius = min(width, height) / 2f - arcPaint.strokeWidth / 2

        // Shader and bounds are rebuilt on every size change so they follow the current size.
        if (w != oldw || h != oldh) {  //尺寸变化时重建
            sweepGradient = SweepGradient(
                width / 2f, height / 2f, gradientColors, null
            )

            // 创建矩阵来旋转着色器, 调整起始位置
            val matrix = Matrix()
            // SweepGradient begins at the three o'clock direction, so turning it -90 degrees lines
            // the gradient's start up with the arc's start at the top.
            matrix.preRotate(-90f, width / 2f, height / 2f)
            if (sweepGradient != null) {
                sweepGradient!!.setLocalMatrix(matrix)
            }
            // 将着色器应用到画笔
            arcPaint.setShader(sweepGradient)

            // Example: a 200x200 view at density 2 has a 20 px stroke and strokeRadius 100 - 10 =
            // 90, so the bounds run from 20 to 180 on both axes.
            val inset = 10f
            arcBounds.set(
                width / 2f - strokeRadius + inset, height / 2f - strokeRadius + inset,
                width / 2f + strokeRadius - inset, height / 2f + strokeRadius - inset
            )
        }
    }


    // 初始化画笔和工具
    init {
        val color = ContextCompat.getColor(context, R.color.c_optimze_circle)
        // Five copies of the same masked colour, so the gradient draws a single uniform colour.
        gradientColors = intArrayOf(
            color and -0x5f000001,
            color and -0x5f000001,
            color and -0x5f000001,
            color and -0x5f000001,
            color and -0x5f000001
        )
        arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {// 抗锯齿
            style = Paint.Style.STROKE
            // Example: at density 2.0 this gives 20 * 2 * 0.5 = 20 px.
            strokeWidth = 20 * resources.displayMetrics.density * 0.5f // 转换为像素 圆弧厚度
            strokeJoin = Paint.Join.ROUND // 绘制线条时线段连接处的样式。 圆形连接
            strokeCap = Paint.Cap.ROUND // 绘制开放路径末端的样式。
            // Older hardware-accelerated canvases do not draw BlurMaskFilter, which is why a
            // software layer is set below.
            maskFilter = BlurMaskFilter(5f, BlurMaskFilter.Blur.SOLID) // 模糊边缘
        }

        // 使用软件图层绘制
        setLayerType(LAYER_TYPE_SOFTWARE, arcPaint)

        arcBounds = RectF()
        maxProgress = 100f
        sweepAngle = 0f
    }

    // 设置进度（0-100）
    fun setProgress(progress: Float) {
        // Negative values are ignored and the previous arc stays on screen.
        if (progress < 0) {
            return  //  错误进度, 不处理
        }
        val clamped = if (progress > maxProgress) maxProgress else progress
        // Example: 25 gives 90 degrees, and 150 is clamped to 100, giving 360.
        sweepAngle = clamped / maxProgress * 360f
        invalidate() // 触发重绘
    }
}
