/*
 * Draws a repeated, rotated text watermark across the view, with text, size, color and row spacing
 * read from XML attributes. onDraw lays the text out in rows as wide as the view's diagonal, so
 * the rotated rows still cover the corners. maxCount bounds the number of copies and can be raised
 * through setMaxCount.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dalridor.chatai.R
import kotlin.math.sqrt

open class WatermarkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    /**
     * Replaced in init by the wv_text attribute, or by an empty string when that attribute is
     * missing.
     */
    private var watermarkText = "AI生成内容仅供参考"
    private var textColor = Color.WHITE
    private var textSize = 12F
    /**
     * Used both as row spacing and as the gap between copies in a row; the attribute default is
     * 12.
     */
    private var textOffset = 10f
    private var rotation = -35f
    private var maxCount = 0

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.WatermarkView)
        // getDimension returns pixels, so the size is already scaled for the screen.
        textSize = typedArray.getDimension(R.styleable.WatermarkView_wv_text_size, 12F)
        textOffset = typedArray.getDimension(R.styleable.WatermarkView_wv_text_offest, 12F)
        watermarkText = typedArray.getString(R.styleable.WatermarkView_wv_text) ?: ""
        textColor =
            typedArray.getColor(R.styleable.WatermarkView_wv_text_color, Color.WHITE)
        typedArray.recycle()

        paint.color = textColor
        paint.textSize = textSize
        // The loop draws maxCount + 1 copies, 201 by default.
        maxCount = 200
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: a 300 x 400 view gives a diagonal of 500, the width at which a row wraps.
        val diagonalLength = sqrt(width * width + height * height.toDouble()).toInt()
        canvas.apply {
            val textWidth = paint.measureText(watermarkText)
            var x = 0F
            // Starting five offsets above the top lets the rotated rows also cover the upper edge.
            var y = -textOffset * 5
            for (index in 0..maxCount) {
                // wrap to the next row once the diagonal is covered
                if (x >= diagonalLength) {
                    y += textOffset
                    x = 0F
                }
                save()
                // Rotates each copy by -35 degrees around its horizontal middle, on its own
                // baseline.
                rotate(rotation, textWidth / 2 + x, y)
                drawText(watermarkText,x, y, paint)
                restore()
                x += textOffset + textWidth
            }
        }
    }

    fun setMaxCount(){
        // Raises the number of copies to 501 and redraws.
        maxCount = 500
        invalidate()
    }
}
