/*
 * A slider-style progress bar drawn entirely in onDraw: a rounded background track, a fill whose
 * length is progress times the view width, and a two-circle thumb at the end of the fill. Colors,
 * corner radius, cap style and gradient direction come from XML attributes, with built-in
 * defaults. Setting progress triggers a redraw. Once the size is known, onSizeChanged replaces the
 * fill's solid color with a start-to-end gradient. The track sits between 4 and 8 dp from the top,
 * while the thumb is centered on the view's height.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.dalridor.chatai.R
import com.dalridor.chatai.extension.UiUtils.dp2pxFloat

class AudioProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var roundCap = true
    private var progressRadius = 0F
    private var orientation = 0
    private var borderColor = 0xFF212226.toInt()
    private var progressStartColor = 0xFFFF42CE.toInt()
    private var progressEndColor = 0xFFFE8715.toInt()
    private var backgroundColor = 0xFFFAEFDD.toInt()


    /**
     * Treated as a fraction of the width: 0.25 on a 400 px view fills 100 px and puts the thumb
     * there.
     */
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The thumb is drawn as two filled circles, so it needs two paints.
     */
    private val circlePaintLazy by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }
    private val smallCirclePaintLazy by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private val progressPath = Path()
    private val backgroundPath = Path()
    /**
     * Corner radii in pairs, ordered top-left, top-right, bottom-right, bottom-left. Indices 0, 1,
     * 6 and 7 are the left corners and are always rounded; 2 to 5 are the right corners and are
     * rounded only when roundCap is set.
     */
    private val cornerRadii = FloatArray(8)

    private var backgroundPaint: Paint? = null
    private var progressPaint: Paint? = null


    init {
        // Without attrs, the defaults from the field initializers are kept.
        if (attrs != null) {
            var array: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.AudioProgress)
            progressRadius = array.getDimension(R.styleable.AudioProgress_apvProgressRadius, 0f)
            roundCap = array.getBoolean(R.styleable.AudioProgress_apvRoundCap, true)
            // 0 is horizontal; any other value makes onSizeChanged run the gradient top to bottom.
            orientation = array.getInt(R.styleable.AudioProgress_android_orientation, 0)
            borderColor = array.getColor(R.styleable.AudioProgress_apvBorderColor, borderColor)
            progressStartColor =
                array.getColor(R.styleable.AudioProgress_apvProgressStartColor, progressStartColor)
            progressEndColor =
                array.getColor(R.styleable.AudioProgress_apvProgressEndColor, progressEndColor)
            backgroundColor =
                array.getColor(R.styleable.AudioProgress_apvBackground, backgroundColor)
            array.recycle()
        }

        // The paints are built after the attributes are read so they pick up the XML colors.
        // progressPaint's solid color shows only when start and end colors match; otherwise
        // onSizeChanged gives it a shader.
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint!!.style = Paint.Style.FILL
        backgroundPaint!!.color = backgroundColor
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint!!.style = Paint.Style.FILL
        progressPaint!!.color = progressStartColor
        circlePaintLazy.style = Paint.Style.FILL
        circlePaintLazy.color = borderColor
        smallCirclePaintLazy.style = Paint.Style.FILL
        smallCirclePaintLazy.color = Color.WHITE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val maxWidth = width - 0f
        backgroundPath.reset()
        backgroundPath.addRoundRect(
            0f, 4f.dp2pxFloat(),
            width.toFloat(), 8f.dp2pxFloat(), progressRadius,
            progressRadius, Path.Direction.CW
        )

        // The track is a 4 dp band across the full width, from 4 to 8 dp below the top.
        canvas.drawRoundRect(
            0f, 4f.dp2pxFloat(),
            maxWidth, 8f.dp2pxFloat(), progressRadius,
            progressRadius, backgroundPaint!!
        )

        // A progress of 0 or less draws no fill, but the thumb below is still drawn at its left
        // stop.
        if (progress > 0) {
            val progressWidth = progress * width - 0
            progressPath.reset()
            cornerRadii[0] = progressRadius
            cornerRadii[1] = progressRadius
            cornerRadii[6] = progressRadius
            cornerRadii[7] = progressRadius
            if (roundCap) {
                cornerRadii[2] = progressRadius
                cornerRadii[3] = progressRadius
                cornerRadii[4] = progressRadius
                cornerRadii[5] = progressRadius
            } else {
                cornerRadii[2] = 0f
                cornerRadii[3] = 0f
                cornerRadii[4] = 0f
                cornerRadii[5] = 0f
            }
            progressPath.addRoundRect(
                0F, 4f.dp2pxFloat(),
                progressWidth, 8f.dp2pxFloat(), cornerRadii,
                Path.Direction.CW
            )


            canvas.drawPath(progressPath, progressPaint!!)
        }
        // The thumb center is clamped to between 6 dp and width minus 6 dp so the 6 dp outer
        // circle stays inside the view. For example, at density 1 on a 400 px view, progress 1
        // puts the center at 394 instead of 400.
        var space = progress * width
        if (space < 6f.dp2pxFloat()) {
            space = 6f.dp2pxFloat()
        }
        if (space > width - 6f.dp2pxFloat()) {
            space = width - 6f.dp2pxFloat()
        }

        // A 6 dp circle in the border color under a 4 dp white one leaves a 2 dp ring.
        canvas.drawCircle(
            space,
            height / 2f,
            6f.dp2pxFloat(),
            circlePaintLazy
        )
        canvas.drawCircle(
            space,
            height / 2f,
            4f.dp2pxFloat(),
            smallCirclePaintLazy
        )
    }

    /**
     * The gradient depends on the size, so it is rebuilt here. It runs from (0,0) to (w,0) when
     * horizontal, or from (0,0) to (0,h) otherwise, and CLAMP holds the end colors past those
     * points. Because it spans the whole view, a partial fill shows only the start of the
     * gradient.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (progressStartColor != progressEndColor) {
            var x = 0F
            var x2 = 0F
            if (orientation == 0) {
                x2 = w.toFloat()
            } else {
                x = h.toFloat()
            }

            val shader: Shader = LinearGradient(
                0F, 0F, x2, x,
                intArrayOf(progressStartColor, progressEndColor),
                floatArrayOf(0F, 1F), Shader.TileMode.CLAMP
            )
            progressPaint!!.setShader(shader)
        }
    }
}
