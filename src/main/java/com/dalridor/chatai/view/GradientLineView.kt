/*
 * Draws a rounded-rectangle outline whose stroke fades from a start color at the top to an end
 * color at the bottom. The radius, colors and stroke width come from XML attributes at
 * construction, defaulting to white and 0.5 dp. setGradientColor swaps the colors and redraws.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.dalridor.chatai.R
import com.dalridor.chatai.extension.UiUtils.dp2pxFloat

class GradientLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 画笔
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    // 属性
    private var radius: Float
    private var startColor = Color.WHITE
    private var endColor = Color.WHITE
    private var lineWidth = dp2pxFloat(0.5f)

    init {
        setBackgroundColor(Color.parseColor("#00000000"))
        // The typed array is recycled once the four attributes are read and must not be touched
        // after that.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientLineView)
        radius = typedArray.getDimension(R.styleable.GradientLineView_gl_radius, 0f)
        startColor = typedArray.getColor(R.styleable.GradientLineView_gl_start_color, Color.WHITE)
        endColor = typedArray.getColor(R.styleable.GradientLineView_gl_end_color, Color.WHITE)
        lineWidth =
            typedArray.getDimension(R.styleable.GradientLineView_gl_line_width, dp2pxFloat(0.5f))
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 设置渐变色
        paint.strokeWidth = lineWidth
        // The gradient is rebuilt on every draw from the current height, so resizes and new colors
        // need no extra state; CLAMP holds the end colors past the gradient's ends.
        val gradient = LinearGradient(
            0f, 0f, 0f, 1f * height, intArrayOf(startColor, endColor), floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        paint.shader = gradient
        val lineWidthDiv2 = lineWidth
        // The rectangle is inset by lineWidth on each side: a 100 px wide view with a 2 px line
        // spans x 2 to x 98.
        canvas.drawRoundRect(
            lineWidthDiv2,
            lineWidthDiv2,
            width.toFloat() - lineWidth,
            height.toFloat() - lineWidth,
            radius, radius, paint
        )
    }

    fun setGradientColor(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        // This triggers onDraw, which rebuilds the shader from the new colors.
        invalidate()
    }
}
