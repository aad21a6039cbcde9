/*
 * Hosts two ScoreRecordFragment pages, built with arguments 1 and 2, in a ViewPager driven by a
 * MagicIndicator tab strip. The navigator adapter gives one title view for each entry in titles
 * plus an underline indicator, and ViewPagerHelper.bind keeps tab selection and paging in step.
 * The pager adapter counts fragments while the navigator counts titles, so both lists must keep
 * the same length and order. The screen closes on the back button or on any PageIndex event.
 */
package com.dalridor.chatai.ui.paint

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.databinding.ActivityScoreRecordBinding
import com.dalridor.chatai.extension.UiUtils.dp2pxFloat
import com.dalridor.chatai.view.SimpleScorePagerTitle
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event.PageIndex

/**
 * 积分记录
 */
class ScoreRecordActivity :
    BaseActivity<ActivityScoreRecordBinding>(ActivityScoreRecordBinding::inflate) {

    private val titles: ArrayList<String> = arrayListOf("充值/领取", "消耗记录")
    /**
     * Filled in initView; getItem hands back these stored instances instead of creating new ones.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()


    private fun closeOnClick(view: View) {
        finish()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun initView() {
        fragments.add(ScoreRecordFragment(1))
        fragments.add(ScoreRecordFragment(2))

        binding.backIv.setOnClickListener { closeOnClick(it) }
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            // This override does not call super, so the adapter does not detach a page that
            // scrolls away, and each fragment keeps its view.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

            }
        }
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = SimpleScorePagerTitle(this@ScoreRecordActivity)
                commonPagerTitleView.text = titles[index]
                commonPagerTitleView.selectColor = (
                    getColor(R.color.btn_color)
                )
                commonPagerTitleView.deselectColor = Color.parseColor("#800F0F0F")
                // A tap jumps the pager to the same index, which works only because titles and
                // fragments share positions.
                commonPagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return commonPagerTitleView

            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 16 dp lineWidth rather than at the
                // width of the title.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineHeight = dp2pxFloat(4f)
                linePagerIndicator.lineWidth = dp2pxFloat(16f)
                linePagerIndicator.roundRadius = dp2pxFloat(2f)
                linePagerIndicator.setColors(Color.parseColor("#FF70EEB6"))
                return linePagerIndicator
            }

        }
        binding.tabLayout.navigator = commonNavigator
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager)

        // With two titles this is 2, which covers every page beside the current one, so the pager
        // keeps both pages.
        binding.viewPager.offscreenPageLimit = titles.size
    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    fun onSwitch(event: PageIndex) {
        finish()
    }

}
