/*
 * Draws 28 integer levels as evenly spaced rounded bars that fill the view, and reports the touch
 * position as progress from 0 to 100. onMeasure records the spec sizes and rebuilds bars, and
 * onDraw only paints what bars holds. For that reason setDatas also clears and rebuilds bars after
 * shuffling. poseType picks the vertical layout, and dispatchTouchEvent keeps a scrolling parent
 * from taking horizontal drags.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dalridor.chatai.R
import kotlin.math.abs

class MusicSpectrumBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var width = 0 //宽度
    private var height = 0 //高度
    private var paint: Paint? = null
    private var bars: ArrayList<BarRect>? = null
    /**
     * The largest value here is 7, which sets the height scale in computeBars.
     */
    private var datas: List<Int> = (listOf(
        1,
        3,
        5,
        4,
        2,
        2,
        5,
        5,
        3,
        3,
        2,
        1,
        2,
        1,
        7,
        5,
        2,
        3,
        1,
        2,
        1,
        3,
        2,
        1,
        3,
        2,
        2,
        1
    ))
    private var listener: OnSpectrumChangeListener? = null
    private var current = -1

    private var roundAngle: Int = 0
    private var poseType: Int = 0
    private var gapMultiple: Float = 0.toFloat()
    private var unSelectColor: Int = 0
    private var colorGradient: Int = 0
    private var spectMultiple: Float = 0.toFloat()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MusicSpectrumBar)
        // The defaults are a corner radius of 5, the centred pose, a gap of two bar widths, and
        // bars half the view tall in the stepped pose.
        roundAngle = typedArray.getInt(R.styleable.MusicSpectrumBar_roundAngle, 5)
        poseType = typedArray.getInt(R.styleable.MusicSpectrumBar_poseType, 0)
        gapMultiple = typedArray.getFloat(R.styleable.MusicSpectrumBar_gapMultiple, 2f)
        unSelectColor = typedArray.getColor(R.styleable.MusicSpectrumBar_unSelectColor, Color.WHITE)
        colorGradient = typedArray.getInt(R.styleable.MusicSpectrumBar_colorGradient, 0)

        spectMultiple = typedArray.getFloat(R.styleable.MusicSpectrumBar_SpectMultiple, 0.5f)
        typedArray.recycle()
        resetBars()
    }

    /**
     * 清空bars
     */
    private fun resetBars() {
        if (bars == null)
            bars = ArrayList()
        bars!!.clear()
    }

    /**
     * 根据提供数据计算显示在 bars 当中
     */
    private fun computeBars() {
        //柱子等宽，且scrollBar宽度等于视图宽度
        val barWidth = (width / (1 + (datas.size - 1).toFloat() * (1 + gapMultiple)))
        //柱子高度呈等比例变化，且scrollBar高度等于视图高度
        val heightrate = height.toFloat() / getMaxIntArr()
        // Only the stepped pose uses this value: with height 140 and spectMultiple 0.5 it is 70/6
        // ≈ 11.7 per level.
        val gaprate = (height * (1 - spectMultiple)) / (getMaxIntArr() - 1).toFloat()

        // Bars are only built while the list is empty; onMeasure and setDatas clear them to
        // force a rebuild.
        if (bars!= null && bars!!.isEmpty()) {
            // The bar width solves width = n·w + (n−1)·gapMultiple·w, so the last bar ends at the
            // right edge: 28 bars, gapMultiple 2 and width 820 give w = 10, and bar i spans 30i to
            // 30i+10.
            for (i in 0 until datas.size) {
                val index = i.toFloat()             //i为第几个柱子指标
                //柱子长度 =数据/max*height
                val left = index * (1 + gapMultiple) * barWidth
                val right = left + barWidth
                val top: Float
                val bottom: Float
                // With height 140 the scale is 140/7 = 20 per level, so level 5 is 100 tall with
                // top 20 and bottom 120.
                if (poseType == 0) {//居中显示
                    top = (height - datas.get(i) * heightrate) / 2
                    bottom = top + datas.get(i) * heightrate
                } else if (poseType == 1) //下部显示
                {
                    // The bars are bottom-aligned, so level 5 runs from 40 to 140.
                    top = height - datas.get(i) * heightrate
                    bottom = top + datas.get(i) * heightrate
                } else if (poseType == 2) //上部显示
                {
                    top = 0f
                    bottom = 0 + datas.get(i) * heightrate
                } else
                {
                    // For any other poseType, every bar is height·spectMultiple tall and the level
                    // only shifts it down: level 1 spans 0 to 70, and level 7 spans 70 to 140.
                    top = (datas.get(i) - 1) * gaprate
                    bottom = top + (height * spectMultiple)
                }
                bars!!.add(BarRect(left, right, top, bottom))
            }
        }
    }

    private fun getMaxIntArr(): Int {
        var result = 0
        for (num in datas) {
            if (num > result) {
                result = num
            }
        }
        return result
    }

    private var lastTouchX: Float = 0.toFloat()
    private var lastTouchY: Float = 0.toFloat()
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val currentX: Float = event.x
        val currentY: Float = event.y
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val xDelta = currentX - lastTouchX
                val yDelta = currentY - lastTouchY
                // A move counts as vertical only when it went under one pixel sideways and more
                // than ten times that vertically since the last event; only then may the parent
                // intercept.
                if (Math.abs(xDelta) < 1 && abs(yDelta) > 10 * abs(xDelta)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_DOWN -> {
                // The gesture is claimed at once, so the parent cannot take it before the first
                // move.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // These are updated on every action, so each move is compared with the previous event
        // rather than with the down point.
        lastTouchX = currentX
        lastTouchY = currentY
        return super.dispatchTouchEvent(event)
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // There is nothing to draw until onMeasure or setDatas has filled bars.
        if (bars!!.isEmpty()) {
            return
        }
        if (paint == null) {
            paint = Paint()
            // The eight-digit form carries an alpha byte, so the bars are translucent.
            paint!!.color = Color.parseColor("#592F71EC")
            paint!!.isAntiAlias = true
        }
        // The loop relies on computeBars having stored exactly one bar per value.
        for (i in 0 until datas.size) {
            val bar = bars!![i]

            canvas.drawRoundRect(bar.left, bar.top, bar.right, bar.bottom, roundAngle.toFloat(), roundAngle.toFloat(), paint!!)
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The spec sizes are taken whatever their mode, and the bars are rebuilt on every measure
        // pass.
        width = View.MeasureSpec.getSize(widthMeasureSpec)
        height = View.MeasureSpec.getSize(heightMeasureSpec)
        resetBars()
        computeBars()
    }

    /*
    获取焦点，通知监听
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                performClick()
                if (listener != null) {
                    listener!!.onStartTrackingTouch()
                    // x is clamped to the range 0 to width before scaling, so with width 820 a
                    // touch at 410 reports 50.
                    var x = event.x
                    if (x < 0) {
                        x = 0f
                    } else {
                        if (x > width) {
                            x = width.toFloat()
                        }
                    }
                    listener!!.onProgressChanged(
                        (x / width * 100).toInt(),
                        true
                    )

                }
                // x 410 of 820 across 28 bars gives index 14; the value is capped at datas.size
                // but not clamped below zero.
                current = (event.x / width * datas.size).toInt()
                if (current > datas.size) {
                    current = datas.size
                }
                invalidate()
                if (listener != null) {
                    var x = event.x
                    if (x < 0) {
                        x = 0f
                    } else {
                        if (x > width) {
                            x = width.toFloat()
                        }
                    }
                    listener!!.onProgressChanged(
                        (x / width * 100).toInt(),
                        true
                    )
                }
                // Returning true makes the following moves and up events come to this view.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                current = (event.x / width * datas.size).toInt()
                if (current > datas.size) {
                    current = datas.size
                }
                invalidate()
                if (listener != null) {
                    var x = event.x
                    if (x < 0) {
                        x = 0f
                    } else {
                        if (x > width) {
                            x = width.toFloat()
                        }
                    }
                    listener!!.onProgressChanged(
                        (x / width * 100).toInt(),
                        true
                    )
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (listener != null) {
                    var x = event.x
                    if (x < 0) {
                        x = 0f
                    } else {
                        if (x > width) {
                            x = width.toFloat()
                        }
                    }
                    // The final position is reported on the same clamped 0 to 100 scale.
                    listener!!.onStopTrackingTouch((x / width * 100).toInt())
                }
            }

        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /*
    设置当前播放进度，通知更新
     */
    fun setCurrent(cur: Int) {
        // Integer arithmetic maps a percentage to a bar index: 50 gives 28·50/100 = 14; fromUser
        // false sets this apart from touch updates.
        current = datas.size * cur / 100
        invalidate()
        if (listener != null) {
            listener!!.onProgressChanged(cur, false)
        }
    }

    /**
     * 随机打乱数据并重新计算bars
     */
    fun setDatas() {
        // Only the order of the values changes, so the maximum and the scaling stay the same; bars
        // is cleared because computeBars fills only an empty list.
        datas = datas.shuffled()
        resetBars()
        computeBars()
        invalidate()
    }

    interface OnSpectrumChangeListener {
        //开始拖动
        fun onStartTrackingTouch()

        //进度变化
        fun onProgressChanged(progress: Int, fromUser: Boolean)

        //停止拖动
        fun onStopTrackingTouch(progress: Int)
    }

    /**
     * 设置拖动监听器
     *
     * @param listener
     */
    fun setOnSeekBarChangeListener(listener: OnSpectrumChangeListener?) {
        // Passing null removes the listener; every callback is skipped while it is null.
        this.listener = listener
    }
}
