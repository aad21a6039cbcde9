/*
 * Clips the image that AppCompatImageView draws to a rounded rectangle, and can stroke the same
 * outline as a border. The corner radii are read once from XML attributes; each per-corner radius
 * falls back to the shared radius. onDraw rebuilds the path for the current size on every draw.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dalridor.chatai.R

/**
 * An image clipped to rounded corners (radius, or each corner's own radius) with an optional
 * border of lineWidth in line_color.
 */
class RoundImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val radii: FloatArray
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val path = Path()
    private val rect = RectF()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        val radius = array.getDimension(R.styleable.RoundImageView_radius, 0f)
        val lt = array.getDimension(R.styleable.RoundImageView_lt_radius, radius)
        val rt = array.getDimension(R.styleable.RoundImageView_rt_radius, radius)
        val rb = array.getDimension(R.styleable.RoundImageView_rb_radius, radius)
        val lb = array.getDimension(R.styleable.RoundImageView_lb_radius, radius)
        // Path.addRoundRect takes an x and a y radius for each corner, clockwise from top-left,
        // hence each value appears twice.
        radii = floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)
        linePaint.strokeWidth = array.getDimension(R.styleable.RoundImageView_lineWidth, 0f)
        linePaint.color = array.getColor(R.styleable.RoundImageView_line_color, 0)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val half = linePaint.strokeWidth / 2
        // Inset by half the stroke so the border, which is centred on the path, stays inside the
        // view: lineWidth 4 on a 100x100 view gives a rect from 2 to 98.
        rect.set(half, half, width - half, height - half)
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
        // Drawn after restore, so the path being traced does not clip the border.
        if (linePaint.strokeWidth > 0) canvas.drawPath(path, linePaint)
    }
}
