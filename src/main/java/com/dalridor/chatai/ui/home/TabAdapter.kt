/*
 * Builds the category tab strip for CreatePptChooseActivity, reading the activity's tabNames list
 * for both the tab count and the titles. Tapping a title loads that category's templates, reports
 * an analytics event and moves the indicator to that tab.
 */
package com.dalridor.chatai.ui.home

import android.content.Context
import android.graphics.Color
import android.view.View

import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.view.CreatePagerTitle

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Keeps a reference to the activity because both the titles and the click handling read and drive
 * its state.
 */
class TabAdapter(private val activity: CreatePptChooseActivity) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return activity.tabNames.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // All sizes are given in dp and converted to pixels; MODE_EXACTLY keeps the line a
            // fixed 20dp wide, whatever the title's width.
            lineHeight = UiUtils.dp2pxFloat(4f)
            lineWidth = UiUtils.dp2pxFloat(20f)
            mode = LinePagerIndicator.MODE_EXACTLY
            setColors(Color.parseColor("#2F71EC"))
            roundRadius = UiUtils.dp2pxFloat(1f)
            yOffset = UiUtils.dp2pxFloat(6f)
        }
    }

    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        return CreatePagerTitle(context).apply {
            text = activity.tabNames[position]
            setOnClickListener { onTabClick(activity, position, it) }
        }
    }

    /**
     * position indexes straight into tabNames, so it must be within the list built in initData.
     * The final call moves the selected tab and its indicator to the tapped one.
     */
    private fun onTabClick(activity: CreatePptChooseActivity, position: Int, view: View) {
        activity.loadTemplates(activity.tabNames[position])
        //顶部导航tab点击
        AnalyticsTracker.reportEvent("templateppt_tsort_ck", "pptsort_name", activity.tabNames[position])
        activity.binding.tabLayout.onPageSelected(position)
    }
}
