// Stand-in for MagicIndicator (hackware1993, JitPack only): a rounded line under the selected tab title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LinePagerIndicator(context: Context?) : View(context), IPagerIndicator {
    var mode = MODE_MATCH_EDGE
    var lineHeight = 3 * resources.displayMetrics.density
    var lineWidth = 0f
    var roundRadius = 0f
    var yOffset = 0f
    private var colors = intArrayOf(Color.BLACK)
    private var titles: List<View> = emptyList()
    private var position = 0
    private var offset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setColors(vararg colors: Int) {
        this.colors = colors
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) = onPageScrolled(position, 0f, 0)

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(titles: List<View>) {
        this.titles = titles
    }

    private fun edges(v: View): Pair<Float, Float> = when {
        mode == MODE_EXACTLY -> (v.left + (v.width - lineWidth) / 2).let { it to it + lineWidth }
        mode == MODE_WRAP_CONTENT && v is IMeasurablePagerTitleView -> v.contentLeft.toFloat() to v.contentRight.toFloat()
        else -> v.left.toFloat() to v.right.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        if (titles.isEmpty() || colors.isEmpty()) return
        val a = edges(titles[position.coerceIn(0, titles.size - 1)])
        val b = edges(titles[(position + 1).coerceIn(0, titles.size - 1)])
        val bottom = height - yOffset
        // This stub uses only the current position's colour, whereas the library blends it toward
        // the next position's colour by the swipe offset.
        paint.color = colors[position.coerceAtLeast(0) % colors.size]
        canvas.drawRoundRect(RectF(a.first + (b.first - a.first) * offset, bottom - lineHeight,
            a.second + (b.second - a.second) * offset, bottom), roundRadius, roundRadius, paint)
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }
}
