/*
 * Draws a row of dots whose alpha fades from opaque to clear in a loop, staggered so the fade
 * sweeps left to right. The dot size, gap and count come from the LoadingView attributes read in
 * init. Each animator writes its dot's entry in alphas, and onDraw reads those entries. startAnim
 * builds one animator per dot on first use and starts them all; stopAnim ends and discards them,
 * so the next startAnim builds a fresh set.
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
import com.dalridor.chatai.R

class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2F71EC")}
    }
    /**
     * Holds one alpha per dot, zero-filled in init so the dots stay invisible until an animator
     * first updates them.
     */
    private val alphas = ArrayList<Int>()
    private var radius = 0f
    private var gap = 0f
    private var count = 0
    private var animators: ArrayList<ValueAnimator> = ArrayList()
    /**
     * stopAnim resets this together with clearing the list, so ensureAnimators rebuilds after a
     * stop.
     */
    private var animatorsCreated = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.LoadingView)
        radius = array.getDimension(
            R.styleable.LoadingView_load_radius,
            0f
        )
        gap =
            array.getDimension(R.styleable.LoadingView_load_offest, 0f)
        count = array.getInteger(R.styleable.LoadingView_load_number, 0)
        array.recycle()
        for (i in 0 until count) {
            alphas.add(0)
        }
    }

    private fun ensureAnimators() {
        if (!animatorsCreated) {
            createAnimators()
            animatorsCreated = true
        }
    }

    private fun isAnimating(): Boolean {
        // Only the first animator is checked; its start delay is zero, so it reports started right
        // after startAnim.
        return if (animators.isNotEmpty()) animators[0].isStarted
        else false
    }

    private fun createAnimators() {
        for (i in 0 until count) {
            animators.add(
                ValueAnimator.ofInt(255, 0).apply {
                    repeatCount = ValueAnimator.INFINITE
                    duration = 700
                    interpolator = LinearInterpolator()
                    repeatMode = ValueAnimator.RESTART
                    // Each dot starts 200 ms after the previous one, so with three dots the fades
                    // begin at 0, 200 and 400 ms and then each repeats every 700 ms.
                    startDelay = 200L * i
                    addUpdateListener { animation ->
                        alphas[i] = animation.animatedValue as Int
                        this@LoadingView.postInvalidate()
                    }
                }
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until count) {
            paint.alpha = alphas[i]
            // radius acts as each dot's diameter: with radius 20 and gap 10, the centres fall at x
            // 10, 40 and 70, all at y 10, each drawn with radius 10.
            canvas?.drawCircle(
                i * radius + i * gap + radius / 2, radius / 2, radius / 2,
                paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The same example gives 20*3 + 10*2 = 80 wide and 20 tall, whatever the parent's measure
        // specs ask for.
        val totalWidth = radius * count + gap * (count - 1).toInt()
        val totalHeight = radius
        setMeasuredDimension(totalWidth.toInt(), totalHeight.toInt())
    }

    fun startAnim() {
        ensureAnimators()
        if (isAnimating()) return
        for (animator in animators) {
            animator.start()
        }
    }

    fun stopAnim() {
        for (animator in animators) {
            if (animator.isStarted) {
                // The listeners are removed first so that end(), which jumps to the final value,
                // does not write alphas again.
                animator.removeAllUpdateListeners()
                animator.end()
            }
        }
        animators.clear()
        animatorsCreated = false
    }
}
