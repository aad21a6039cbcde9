/*
 * A ConstraintLayout that draws a stroke tracing its own rounded-rectangle border as an animated
 * progress indicator over its children. Stroke width, corner radius and color come from styled
 * attributes. onSizeChanged rebuilds outlinePath. start measures that path and animates a fraction
 * from 0 to 0.99; each frame copies the leading part of the outline into progressPath, reports a
 * percent and invalidates. dispatchDraw then paints it, so start should be called after the view
 * has been sized, since the outline is empty before then.
 */
package com.dalridor.chatai.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalridor.chatai.R

class PathProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created on the first start and reused by later calls.
     */
    private var pathMeasure: PathMeasure? = null
    private var animator: ValueAnimator? = null

    private val mPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private var lineColor = Color.parseColor("#FF70EEB6")
    private var lineWidth = 0f
    private var radius = 0f

    private val outlinePath = Path()
    /**
     * Rewound and refilled on every animation frame; it stays empty until start runs, so nothing
     * is drawn before then.
     */
    private var progressPath = Path()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PathProgressView)
        // Dimensions are read in pixels and default to 0, which gives a zero-width stroke and
        // square corners.
        lineWidth = typedArray.getDimension(R.styleable.PathProgressView_ppg_line_width, 0f)
        radius = typedArray.getDimension(R.styleable.PathProgressView_ppg_radius, 0f)
        lineColor =
            typedArray.getColor(R.styleable.PathProgressView_ppg_line_color, Color.parseColor("#FF70EEB6"))
        typedArray.recycle()
        mPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = lineWidth
            color = lineColor
            strokeCap = Paint.Cap.ROUND
        }
    }

    fun cancel() {
        animator?.cancel()
        animator = null
    }

    /**
     * The stroke is drawn after the children so it sits on top of them; a ViewGroup with no
     * background may skip onDraw, while dispatchDraw still runs.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        canvas.drawPath(progressPath, mPaint)
    }

    // Build the rounded-rectangle outline along which the progress is drawn
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insetting by half the stroke width keeps the stroke from being clipped at the view
        // edges; e.g. a 4px line uses a 2px inset.
        val paddingValue = lineWidth / 2
        outlinePath.apply {
            rewind()
            // The outline runs clockwise from the left edge at height radius, through the four
            // corners and edges; it is left open, and setPath with forceClosed true adds the left
            // edge back to the start.
            moveTo(paddingValue, radius)
            arcTo(
                RectF(
                    paddingValue,
                    paddingValue,
                    radius * 2,
                    radius * 2
                ), 180f, 90f, false
            )
            lineTo(width - radius, paddingValue)
            arcTo(
                RectF(
                    width - paddingValue - radius * 2,
                    paddingValue,
                    width - paddingValue,
                    radius * 2
                ), -90f, 90f, false
            )
            lineTo(width - paddingValue, radius)
            arcTo(
                RectF(
                    width - paddingValue - radius * 2,
                    height - paddingValue - radius * 2,
                    width - paddingValue,
                    height - paddingValue
                ), 0f, 90f, false
            )
            lineTo(radius, height - paddingValue)
            arcTo(
                RectF(
                    paddingValue,
                    height - paddingValue - radius * 2,
                    radius * 2,
                    height - paddingValue
                ), 90f, 90f, false
            )
        }
    }

    /**
     * The animated value runs from 0 to 0.99, so action receives 0 to 99 (0.5 gives 50), and
     * progressPath holds that fraction of the outline measured from its start.
     */
    private fun onAnimationUpdate(action: (Int) -> Unit, view: PathProgressView, pathLength: Float, animation: ValueAnimator){
        val value= animation.animatedValue as Float
        action((value * 100).toInt())
        view.progressPath.rewind()
        view.pathMeasure!!.getSegment(0f, value * pathLength, view.progressPath, true)
        view.invalidate()
    }

    fun start(duration: Long, start:()->Unit, action:(Int)->Unit) {
        if (pathMeasure == null) {
            pathMeasure = PathMeasure()
        }
        pathMeasure!!.setPath(outlinePath, true)
        // The length is captured once per start, so a resize during the animation does not change
        // the segment lengths.
        val pathLength = pathMeasure!!.length
        // With a single value the animator runs from 0 to 0.99, so the stroke stops just short of
        // closing the outline.
        animator = ValueAnimator.ofFloat(0.99f)
        animator?.apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                onAnimationUpdate(action, this@PathProgressView, pathLength, it)
            }
            addListener(StartListener(start))
            this.start()
        }
    }

    /**
     * Only the start event reaches the caller; end, repeat and cancel are ignored, so callers get
     * no completion callback.
     */
    class StartListener(private val onStart:()->Unit): Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
            onStart()
        }
        override fun onAnimationRepeat(animation: Animator) {
        }
        override fun onAnimationEnd(animation: Animator) {
        }
        override fun onAnimationCancel(animation: Animator) {
        }
    }

}
