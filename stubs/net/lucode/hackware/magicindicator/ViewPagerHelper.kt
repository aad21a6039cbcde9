// Stand-in for MagicIndicator (hackware1993, JitPack only): forwards a ViewPager's page events to a MagicIndicator.
package net.lucode.hackware.magicindicator

import androidx.viewpager.widget.ViewPager

object ViewPagerHelper {
    @JvmStatic
    fun bind(indicator: MagicIndicator, viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) = indicator.onPageScrolled(position, offset, offsetPixels)
            override fun onPageSelected(position: Int) = indicator.onPageSelected(position)
            override fun onPageScrollStateChanged(state: Int) = indicator.onPageScrollStateChanged(state)
        })
    }
}
