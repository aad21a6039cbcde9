/*
 * Hosts three record fragments in a swipeable ViewPager, with a MagicIndicator tab strip above it
 * and an admin toggle (adminTv) driven by an activity-scoped RecordViewModel. A page change goes
 * from the ViewPager listener into currentPage, resets the view model's admin state and then
 * updates the tab strip. LiveData observers set in initData restyle adminTv and recompute its
 * visibility from currentPage and the view model's hasData flags. Any PageIndex event posted on
 * EventBus closes the screen.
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
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.databinding.ActivityPptRecordBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.ui.RecordViewModel
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.view.PaintPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PPTRecordActivity : BaseActivity<ActivityPptRecordBinding>(
    ActivityPptRecordBinding::inflate
) {

    companion object {
        /**
         * The intent carries no extras, so the screen always opens on the first page.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, PPTRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Mirrors the ViewPager's selected index, starting at 0 to match the default first page;
     * updateButtonVisibility reads it to pick which hasData flag applies.
     */
    private var currentPage = 0
    /**
     * The view model is scoped to this activity, so fragments that fetch it from the activity
     * share the same useAdmin and showAdmin state.
     */
    private val viewModel: RecordViewModel by viewModels()
    /**
     * The order must match titles: the fragment at index i is shown under titles[i] and is checked
     * against hasData(i+1).
     */
    private val fragments: ArrayList<Fragment> = ArrayList()

    private val titles = arrayListOf("一键生成", "PPT大纲", "PPT模版")
    override fun initView() {
        AnalyticsTracker.reportEvent("my_record_ck")
        // Created once here; getItem hands back these same instances rather than building new
        // ones.
        fragments.add(PPTCreateFragment())
        fragments.add(PPTOutLineFragment())
        fragments.add(PPTTemplateFragment())

        binding.backIv.setOnClickListener(this::onBackClicked)
        binding.adminTv.setOnClickListener(this::onAdminClicked)

        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            // Pages are kept alive instead of being destroyed when swiped away.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            }
        }

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // The title view is built with the activity rather than the context the navigator
                // passes in.
                val pagerTitleView = PaintPagerTitleView(this@PPTRecordActivity)
                pagerTitleView.setText(titles[index])
                // Tapping a title only moves the pager; the page-change listener below then syncs
                // the indicator.
                pagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return pagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val line = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 16dp lineWidth instead of stretching to
                // the title's width.
                line.mode = LinePagerIndicator.MODE_EXACTLY
                line.lineHeight = UiUtils.dp2pxFloat(4.0f)
                line.lineWidth = UiUtils.dp2pxFloat(16.0f)
                line.roundRadius = UiUtils.dp2pxFloat(2f)
                line.setColors(Color.parseColor("#2F71EC"))
                return line
            }
        }
        // Adjust mode spreads the three titles evenly across the strip's width.
        commonNavigator.isAdjustMode = true
        binding.tabLayout.navigator = commonNavigator
        // The tab strip is bridged to the pager by hand, so every scroll, selection and state
        // callback has to be forwarded to tabLayout or the indicator stops following swipes.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
                binding.tabLayout.onPageScrolled(i, v, i1)
            }

            override fun onPageSelected(position: Int) {
                // Reselecting the page already recorded in currentPage skips the reset, so admin
                // state survives a redundant callback.
                if (position == currentPage) {
                    return
                }
                currentPage = position
                viewModel.showAdminTv("")
                // Leaving a page while useAdmin is true calls showAdmin(false), so edit mode is
                // not carried over to the next tab.
                if (viewModel.useAdmin.value == true) {
                    viewModel.showAdmin(false)
                }
                binding.tabLayout.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.tabLayout.onPageScrollStateChanged(state)
            }
        })
        // A limit of 3 with only three pages keeps every fragment attached, which fits the no-op
        // destroyItem above.
        binding.viewPager.offscreenPageLimit = titles.size
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onAdminClicked(view: View) {
        AnalyticsTracker.reportEvent("record_ck")
        // A useAdmin of false or null both fall through to showAdmin(true).
        if(viewModel.useAdmin.value == true) {
            viewModel.showAdmin(false)
        } else {
            viewModel.showAdmin(true)
        }
    }

    override fun initData() {
        // true gets one label and btn_color; false or null gets the other label and a fixed ARGB
        // color. Visibility is recomputed after either case.
        viewModel.useAdmin.observe(this) {
            if (it == true) {
                AnalyticsTracker.reportEvent("my_pptedit_im")
                binding.adminTv.text = "完成"
                binding.adminTv.setTextColor(getColor(R.color.btn_color))
            } else {
                binding.adminTv.text = "管理"
                binding.adminTv.setTextColor(Color.parseColor("#800F0F0F"))
            }
            updateButtonVisibility()
        }
        // The emitted value is ignored; this observer only triggers a visibility refresh.
        viewModel.showAdmin.observe(this) {
            updateButtonVisibility()
        }
    }

    // Shows the admin button only when the current page has data.
    private fun updateButtonVisibility() {
        // The hasData flags are plain reads, not observed, so visibility changes only when one of
        // the two LiveData sources fires; for example, currentPage 2 (or any index above 1) falls
        // to the else branch and checks hasData3.
        when (currentPage) {
            0 -> {
                if (viewModel.hasData1) {
                    binding.adminTv.visible()
                } else {
                    binding.adminTv.gone()
                }
            }
            1 -> {
                if (viewModel.hasData2) {
                    binding.adminTv.visible()
                } else {
                    binding.adminTv.gone()
                }
            }
            else -> {
                if (viewModel.hasData3) {
                    binding.adminTv.visible()
                } else {
                    binding.adminTv.gone()
                }
            }
        }
    }

    /**
     * Finishes on any PageIndex event, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitch(event: PageIndex) {
        finish()
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
