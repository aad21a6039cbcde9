/*
 * A loading spinner whose colours and spoke count come from XML attributes. startAnimation runs a
 * ValueAnimator whose value becomes the current step, and onDraw shades each spoke by its distance
 * from that step. The animator is cancelled by detachView and when the view leaves the window, so
 * a caller must call startAnimation again after reattaching.
 */
package com.dalridor.chatai.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.graphics.ColorUtils
import kotlin.math.min
import com.dalridor.chatai.R

/**
 * A spinner of lineCount spokes shaded from startColor to endColor, turning one spoke per step.
 */
class ChrysanthemumView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val startColor: Int
    private val endColor: Int
    private val lineCount: Int
    private var step = 0
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ChrysanthemumView)
        startColor = array.getColor(R.styleable.ChrysanthemumView_startColor, Color.WHITE)
        endColor = array.getColor(R.styleable.ChrysanthemumView_endColor, Color.GRAY)
        // At least one spoke, so onDraw never divides by zero.
        lineCount = array.getInt(R.styleable.ChrysanthemumView_lineCount, 12).coerceAtLeast(1)
        // The typed array goes back to the pool once the values are read.
        array.recycle()
    }

    // One full turn takes duration ms.
    fun startAnimation(duration: Long) {
        // Cancels any running animator so two never drive step.
        detachView()
        // Counting up to lineCount makes the last value draw like 0, because the shade uses step
        // modulo lineCount.
        animator = ValueAnimator.ofInt(0, lineCount).apply {
            this.duration = duration
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { step = it.animatedValue as Int; invalidate() }
            start()
        }
    }

    fun detachView() {
        animator?.cancel()
        animator = null
    }

    override fun onDetachedFromWindow() {
        detachView()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // The outer radius is half the smaller side, and the stroke is a sixth of that radius.
        val size = min(width, height) / 2f
        paint.strokeWidth = size / 6
        canvas.save()
        // Spokes are drawn around the centre, starting at twelve o'clock and turning clockwise.
        canvas.translate(width / 2f, height / 2f)
        for (i in 0 until lineCount) {
            // The spoke at index step gets startColor, and shades move towards endColor going
            // forward around the circle. Example: with 12 spokes and step 3, spoke 3 is
            // startColor, spoke 4 is 1/12 of the way and spoke 2 is 11/12.
            paint.color = ColorUtils.blendARGB(startColor, endColor, ((i - step + lineCount) % lineCount).toFloat() / lineCount)
            // Each spoke runs from half the radius to the rim, pulled in by half the stroke so the
            // round cap stays inside.
            canvas.drawLine(0f, -size / 2, 0f, -size + paint.strokeWidth / 2, paint)
            canvas.rotate(360f / lineCount)
        }
        // Undoes the translate and the full turn of rotations.
        canvas.restore()
    }
}
