/*
 * Draws a rounded progress bar whose filled part grows from the left: first a background rounded
 * rect, then an optional border stroke, then the bar in a solid color or a linear gradient. XML
 * attributes are read once in initAttributes, which also builds the paints. The gradient depends
 * on view size, so onSizeChanged rebuilds it, and setProgressColor swaps it at runtime. Setting
 * progress redraws the view.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.dalridor.chatai.R

class TaskProgressView : View {

    private var progressRadius: Float = 0f
    /**
     * When true the bar's right-hand corners are rounded as well; its left corners are always
     * rounded.
     */
    private var roundCap: Boolean = true

    /**
     * Zero runs the gradient left to right and any other value runs it top to bottom; the bar
     * itself always grows horizontally.
     */
    private var orientation: Int = 0

    /**
     * Stays 4 when the view is built from code with no attributes, but becomes 0 when XML
     * attributes omit a border size.
     */
    private var borderSize: Int = 4
    private var borderColor: Int = -14605786
    private var progressStartColor: Int = 0xffFF42CE.toInt()
    private var progressEndColor: Int = 0xffFE8715.toInt()
    private var backgroundColor: Int = -331811

    private lateinit var backgroundPaint: Paint
    private lateinit var progressPaint: Paint
    /**
     * Created only when borderSize is positive; every use in onDraw is guarded by the same check.
     */
    private lateinit var borderPaint: Paint


    private val progressPath: Path = Path()
    private val clipPath: Path = Path()
    private val radiusList: FloatArray = FloatArray(8)
    /**
     * Fraction of the width to fill.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.TaskProgressView)
            progressRadius = ta.getDimension(R.styleable.TaskProgressView_tpvProgressRadius, 0f)
            roundCap = ta.getBoolean(R.styleable.TaskProgressView_tpvRoundCap, true)

            orientation = ta.getInt(R.styleable.TaskProgressView_android_orientation, 0)

            borderSize = ta.getDimensionPixelSize(R.styleable.TaskProgressView_tpvBorderSize, 0)
            borderColor = ta.getColor(R.styleable.TaskProgressView_tpvBorderColor, -14605786)

            progressStartColor = ta.getColor(R.styleable.TaskProgressView_tpvProgressStartColor, 0xffFF42CE.toInt())
            progressEndColor = ta.getColor(R.styleable.TaskProgressView_tpvProgressEndColor, 0xffFE8715.toInt())
            backgroundColor = ta.getColor(R.styleable.TaskProgressView_tpvBackground, -331811)

            ta.recycle()
        }

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = backgroundColor
        }

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL

            color = progressStartColor
        }

        // The border paint only exists when a border is drawn
        if (borderSize > 0) {
            borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = borderColor
                strokeWidth = borderSize.toFloat()
            }
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val vWidth = width
        val vHeight = height
        // A stroke is centered on its path, so insetting by half the border keeps the whole stroke
        // inside the view.
        val borderOffset = borderSize / 2f
        val borderEnd = vWidth - borderOffset
        val borderBottom = vHeight - borderOffset
        clipPath.reset()
        clipPath.addRoundRect(0f, 0f, vWidth.toFloat(), vHeight.toFloat(), progressRadius, progressRadius, Path.Direction.CW)
        // Clipping to the view's rounded outline stops the bar, including a progress above 1, from
        // painting past the corners.
        canvas.clipPath(clipPath)
        canvas.drawRoundRect(borderOffset, borderOffset, borderEnd, borderBottom, progressRadius, progressRadius, backgroundPaint)
        if (borderSize > 0) {
            canvas.drawRoundRect(borderOffset, borderOffset, borderEnd, borderBottom, progressRadius, progressRadius, borderPaint)
        }

        if (progress > 0) {
            // Right edge of the bar: width 200, progress 0.5 and border 4 give 200 * 0.5 - 2 = 98.
            val leftSize = vWidth * progress - borderOffset
            progressPath.reset()
            // radiusList holds x/y radius pairs for the top-left, top-right, bottom-right and
            // bottom-left corners in that order, so indices 0-1 and 6-7 are the left corners.
            radiusList[7] = progressRadius
            radiusList[6] = progressRadius
            radiusList[1] = progressRadius
            radiusList[0] = progressRadius
            if (roundCap) {
                radiusList[5] = progressRadius
                radiusList[4] = progressRadius
                radiusList[3] = progressRadius
                radiusList[2] = progressRadius
            } else {
                radiusList[5] = 0f
                radiusList[4] = 0f
                radiusList[3] = 0f
                radiusList[2] = 0f
            }


            progressPath.addRoundRect(borderOffset, borderOffset, leftSize, borderBottom, radiusList, Path.Direction.CW)
            canvas.drawPath(progressPath, progressPaint)
            if (borderSize > 0) {
                // Stroking the bar's path with the border also outlines its leading edge.
                canvas.drawPath(progressPath, borderPaint)
            }

        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient spans the whole view rather than the bar, so a half-filled bar shows only
        // the first half of the color range; with equal colors the paint keeps its plain color.
        if (progressStartColor != progressEndColor) {
            val x1 = if (orientation == 0) {
                w.toFloat()
            } else {
                0f
            }
            val y1 = if (orientation == 0) {
                0f
            } else {
                h.toFloat()
            }
            progressPaint.shader = LinearGradient(0f, 0f, x1, y1, intArrayOf(progressStartColor, progressEndColor), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
        }
    }

    fun setProgressColor(startColor: Int, endColor: Int) {
        progressStartColor = startColor
        progressEndColor = endColor
        progressPaint.color = startColor
        // Before layout the width and height are zero, so no shader is set here, and onSizeChanged
        // builds it later from the stored colors.
        progressPaint.shader = if (startColor != endColor && width > 0 && height > 0) {
            val x1 = if (orientation == 0) width.toFloat() else 0f
            val y1 = if (orientation == 0) 0f else height.toFloat()
            LinearGradient(0f, 0f, x1, y1, intArrayOf(startColor, endColor), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
        } else {
            null
        }
        invalidate()
    }

}
