/*
 * A FrameLayout that can lock its size to a width-to-height ratio and clip its children to an
 * outline with four separately sized rounded corners. The ratio and the radii come from XML
 * attributes; aspect can also be set in code, which requests a new layout pass. onMeasure turns
 * one exact dimension into an exact value for the other before normal measuring. dispatchDraw
 * clips the canvas to the rounded outline before the children draw.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dalridor.chatai.R

open class AspectFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Width divided by height; 0 or less turns the ratio off.
     */
    var aspect = 0f
        set(value) {
            field = value
            requestLayout()
        }
    private var radiusLeftTop = 0f
    private var radiusRightTop = 0f
    private var radiusRightBottom = 0f
    private var radiusLeftBottom = 0f

    /**
     * Every value defaults to 0, so without attributes the layout neither forces a ratio nor
     * rounds any corner.
     */
    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.AspectFrameLayout)
        aspect = array.getFloat(R.styleable.AspectFrameLayout_aspect, 0f)
        radiusLeftTop =
            array.getDimension(R.styleable.AspectFrameLayout_radius_left_top, 0f)
        radiusLeftBottom =
            array.getDimension(R.styleable.AspectFrameLayout_radius_left_bottom, 0f)
        radiusRightBottom =
            array.getDimension(R.styleable.AspectFrameLayout_radius_right_bottom, 0f)
        radiusRightTop =
            array.getDimension(R.styleable.AspectFrameLayout_radius_right_top, 0f)
        array.recycle()
    }

    /**
     * Only the children are clipped: the layout's own background is drawn before dispatchDraw
     * runs, so it keeps square corners. The outline runs clockwise from the left edge, with a
     * quarter circle inside a square twice each radius wide at every corner, joined by straight
     * edges.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val path = Path()
        path.moveTo(0f, radiusLeftTop)
        // Angles are in degrees, starting at 3 o'clock and growing clockwise, so -180 with a sweep
        // of 90 goes from the corner circle's left point to its top point. A radius of 0 collapses
        // the rect to a point and leaves a square corner.
        path.arcTo(RectF(0f, 0f, radiusLeftTop * 2, radiusLeftTop * 2), -180f, 90f)
        path.lineTo(width - radiusRightTop, 0f)
        path.arcTo(
            RectF(
                width - radiusRightTop * 2,
                0f,
                width * 1.0f,
                radiusRightTop * 2
            ), -90f, 90f
        )
        path.lineTo(width - radiusRightTop, 0f)
        path.arcTo(
            RectF(
                width - radiusRightTop * 2,
                0f,
                width * 1.0f,
                radiusRightTop * 2
            ), -90f, 90f
        )
        path.lineTo(width * 1.0f, height - radiusRightBottom)
        // A sweep from 0 to 90 runs from the right edge down to the bottom edge; the bottom-left
        // arc below sweeps from 90 to 180.
        path.arcTo(
            RectF(
                width * 1.0f - radiusRightBottom * 2,
                height * 1.0f - radiusRightBottom * 2,
                width * 1.0f,
                height * 1.0f
            ), 0f, 90f
        )
        path.lineTo(radiusLeftBottom, height * 1.0f)
        path.arcTo(
            RectF(0f, height * 1.0f - radiusLeftBottom * 2, radiusLeftBottom * 2, height * 1.0f), 90f, 90f
        )
        // Closing adds the left edge back up to the starting point.
        path.close()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        // When both dimensions are exact, height wins. For example, an exact height of 300 with
        // aspect 1.5 gives an exact width of 450, and an exact width of 300 with a non-exact
        // height gives a height of 200. Results are truncated by toInt, and when neither dimension
        // is exact the specs pass through unchanged.
        if (aspect > 0f) {
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            if (heightMode == MeasureSpec.EXACTLY) {
                val height = MeasureSpec.getSize(heightMeasureSpec)
                widthMeasureSpec =
                    MeasureSpec.makeMeasureSpec((height * aspect).toInt(), MeasureSpec.EXACTLY)
            } else if (widthMode == MeasureSpec.EXACTLY) {
                val width = MeasureSpec.getSize(widthMeasureSpec)
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (width / aspect).toInt(),
                    MeasureSpec.EXACTLY
                )
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
