/*
 * Hosts two record tabs, text creations and a painting folder, in a ViewPager with a
 * MagicIndicator tab strip, plus a toggle that switches the shared RecordViewModel into and out of
 * management mode. initView builds the fragments, the pager adapter and the tab strip. initData
 * observes the useAdmin and showAdmin LiveData to restyle the toggle and decide whether it is
 * visible. Visibility depends on selectedIndex, which the page listener updates, and on the view
 * model's createHasData and paintHasData flags. Any PageIndex event from EventBus closes the
 * screen.
 */
package com.dalridor.chatai.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.event.PageIndex
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.databinding.ActivityMyCreateBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.ui.RecordViewModel
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.view.PaintPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateRecordActivity : BaseActivity<ActivityMyCreateBinding>(ActivityMyCreateBinding::inflate) {

    private val viewModel: RecordViewModel by viewModels()

    /**
     * Page order is list order: 0 is MyCreateFragment and 1 is MyPaintFragment, matching titles
     * and the index check in updateActionVisibility.
     */
    private val fragments = ArrayList<Fragment>()

    private val titles = arrayListOf("文字创作", "绘画画夹")

    /**
     * Index of the page last reported by onPageSelected; it starts at 0, the first tab.
     */
    private var selectedIndex = 0

    companion object ActivityLauncher {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, CreateRecordActivity::class.java))
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread for every PageIndex event, whatever it carries, and closes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitch(event: PageIndex) {
        finish()
    }

    override fun initData() {
        // Off shows 管理 in translucent grey on a grey title bar; on shows 完成 in blue on white. Both
        // branches then re-check whether the toggle should be shown.
        viewModel.useAdmin.observe(this) {
            if (!it) {
                binding.adminTv.setText("管理")
                binding.adminTv.setTextColor(Color.parseColor("#800F0F0F"))
                binding.titleLayout.setBackgroundColor(Color.parseColor("#FFF2F2F6"))
            } else {
                binding.adminTv.setText("完成")
                binding.adminTv.setTextColor(Color.parseColor("#2F71EC"))
                binding.titleLayout.setBackgroundColor(Color.WHITE)
            }
            updateActionVisibility()
        }
        // The emitted value is unused; any change only re-evaluates the toggle's visibility.
        viewModel.showAdmin.observe(this) {
            updateActionVisibility()
        }
    }

    override fun initView() {
        AnalyticsTracker.instance.reportEvent("my_record_ck")
        fragments.add(MyCreateFragment())
        fragments.add(MyPaintFragment())
        binding.adminTv.setOnClickListener(::onAdminClick)
        binding.backIv.setOnClickListener(::onCloseClick)
        // The adapter serves the prebuilt fragments. The empty destroyItem skips the detach that
        // FragmentPagerAdapter would otherwise do, so pages stay attached.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            }
        }
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val paintx = LinePagerIndicator(context)
                paintx.mode = LinePagerIndicator.MODE_EXACTLY
                paintx.lineHeight = UiUtils.dp2pxFloat(4f)
                paintx.lineWidth = UiUtils.dp2pxFloat(16f)
                paintx.roundRadius = UiUtils.dp2pxFloat(2f)
                paintx.setColors(Color.parseColor("#2F71EC"))
                return paintx
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView? {
                val trainingPagerTitleView = PaintPagerTitleView(this@CreateRecordActivity)
                trainingPagerTitleView.setText(titles[i])
                val readEntity = UserCenter.instance.getReadEntity()
                // The unread dot goes only on the tab whose title is 绘画画夹, and only while the
                // stored read entity reports unRead.
                if (readEntity != null && readEntity.data != null && readEntity.data!!.unRead && titles[i] == "绘画画夹") {
                    trainingPagerTitleView.showRead(true)
                }
                trainingPagerTitleView.setOnClickListener(View.OnClickListener {
                    binding.viewPager.currentItem = i
                    // The read entity is fetched again at click time, so a dot already cleared is
                    // not cleared twice.
                    val readEntity = UserCenter.instance.getReadEntity()
                    if (readEntity != null && readEntity.data != null && readEntity.data!!.unRead && titles[i] == "绘画画夹") {
                        trainingPagerTitleView.setRead()
                    }
                })
                return trainingPagerTitleView
            }
        })
        commonNavigator.isAdjustMode = true
        val tabLayout = MagicIndicator(this)
        tabLayout.navigator = commonNavigator
        binding.titleLayout.addView(tabLayout, ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(40f))
        // Binding keeps the indicator's underline and selected title in step with pager scrolling
        // and selection.
        ViewPagerHelper.bind(tabLayout, binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            override fun onPageSelected(index: Int) {
                // Reselecting the current page returns early, so management mode is only left on a
                // real page change.
                if (index == selectedIndex) {
                    return
                }
                selectedIndex = index
                if (viewModel.useAdmin.value == true) {
                    viewModel.showAdmin(false)
                }
                viewModel.showAdminTv("")
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })
        // With two titles the limit is 2, so neither page is destroyed when the other is shown.
        binding.viewPager.setOffscreenPageLimit(titles.size)
    }

    private fun onAdminClick(view: View) {
        AnalyticsTracker.instance.reportEvent("record_ck")
        // A null value, before anything has been posted, counts as off, so the first tap turns
        // management on.
        if (viewModel.useAdmin.value == true) {
            viewModel.showAdmin(false)
        } else {
            viewModel.showAdmin(true)
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Tab 0 checks createHasData and any other index checks paintHasData. For example, on tab 1
     * with paintHasData false the toggle is gone.
     */
    private fun updateActionVisibility() {
        if (selectedIndex == 0) {
            if (viewModel.createHasData) {
                visible(binding.adminTv)
            } else {
                gone(binding.adminTv)
            }
        } else {
            if (viewModel.paintHasData) {
                visible(binding.adminTv)
            } else {
                gone(binding.adminTv)
            }
        }
    }

}
