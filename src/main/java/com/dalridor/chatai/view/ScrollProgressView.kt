/*
 * Draws a horizontal scroll bar: a track centred vertically across the full width, and a
 * full-height thumb whose width is the view width divided by the multiple. The thumb slides from
 * the left edge to the right edge as progress goes from 0 to 1. setProgress is the only input; it
 * clamps the value and asks for a redraw, and onDraw works out all positions from the current
 * size.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.dalridor.chatai.R

/**
 * A scroll indicator: a thin track (small_line_*) with a rounded thumb (sp_color, sp_radius) one
 * sp_multiple-th of the width, placed by a progress of 0..1.
 */
class ScrollProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackWidth: Float
    private val radius: Float
    private val multiple: Float
    private var progress = 0f
    private val rect = RectF()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ScrollProgressView)
        thumbPaint.color = array.getColor(R.styleable.ScrollProgressView_sp_color, Color.BLACK)
        radius = array.getDimension(R.styleable.ScrollProgressView_sp_radius, 0f)
        // Kept at 1 or more, so the thumb is never wider than the view.
        multiple = array.getFloat(R.styleable.ScrollProgressView_sp_multiple, 2f).coerceAtLeast(1f)
        trackPaint.color = array.getColor(R.styleable.ScrollProgressView_small_line_color, Color.LTGRAY)
        trackWidth = array.getDimension(R.styleable.ScrollProgressView_small_line_width, 0f)
        array.recycle()
    }

    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        // Without small_line_width the track fills the whole height.
        val track = if (trackWidth > 0) trackWidth else h
        rect.set(0f, (h - track) / 2, width.toFloat(), (h + track) / 2)
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        val thumb = width / multiple
        // The thumb travels over the width minus its own width. Width 300 and multiple 3 give a
        // 100-wide thumb whose left edge runs from 0 to 200, so progress 0.5 puts it at 100.
        val left = (width - thumb) * progress
        rect.set(left, 0f, left + thumb, h)
        canvas.drawRoundRect(rect, radius, radius, thumbPaint)
    }
}
