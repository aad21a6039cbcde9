// Stand-in for MagicIndicator (hackware1993, JitPack only): a tab title showing any content view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

open class CommonPagerTitleView(context: Context) : FrameLayout(context), IMeasurablePagerTitleView {
    fun setContentView(contentView: View) {
        removeAllViews()
        addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Empty here; MagicIndicator's version passes these four events to a listener set on the
     * title.
     */
    override fun onSelected(index: Int, totalCount: Int) {}
    override fun onDeselected(index: Int, totalCount: Int) {}
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    override fun getContentLeft() = left
    override fun getContentTop() = top
    override fun getContentRight() = right
    override fun getContentBottom() = bottom
}
