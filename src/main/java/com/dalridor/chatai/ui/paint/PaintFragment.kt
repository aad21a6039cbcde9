/*
 * Hosts two child pages in a ViewPager with a tab strip, shows a score badge for VIP users, and
 * runs a guide dialog followed by a server popup when the screen is set up. The page list is
 * filled in initView before setupTabs binds the adapter to it. The badge follows UserCenter
 * through an observer registered in initData. onResume refetches the score and writes it back into
 * UserCenter, which triggers updateScoreView again. The server popup is rate-limited by a
 * timestamp kept in PrefsStore.hidetime.
 */
package com.dalridor.chatai.ui.paint

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.databinding.FragmentPaintBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.dialog.GuidePaintDialog
import com.dalridor.chatai.ui.dialog.NormalDialog
import com.dalridor.chatai.user.User
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.view.SimplePagerTitle
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class PaintFragment : BaseFragment<FragmentPaintBinding>() {
    /**
     * titles and fragments are paired by index, so titles[i] labels fragments[i]; the tab adapter
     * counts titles while the pager adapter counts fragments, so both lists must stay the same
     * length.
     */
    private val titles = arrayListOf<String>("文字画图", "作品广场")
    private val fragments = ArrayList<Fragment>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentPaintBinding = FragmentPaintBinding.inflate(inflater)

    override fun initData() {
        // The observer is bound to the view lifecycle, so it stops receiving updates once the view
        // is destroyed.
        UserCenter.observe(viewLifecycleOwner) {
            updateScoreView(it)
        }
    }

    override fun initView() {

        // The pager adapter reads this list directly, so it must be filled before setupTabs runs.
        fragments.add(PaintCreateFragment())
        fragments.add(PaintSquareFragment())

        binding.scoreView.setOnClickListener {
            openScoreActivity(it)
        }

        setupTabs()
        showPaintGuide()

    }

    private fun fetchScore() {
        scopeNet {
            Api.getUserScoreInfo().await().data?.let {
                // The score is written back only when it changed, because assigning
                // UserCenter.user notifies observers and redraws the badge; if there is no current
                // user, apply is skipped and the user stays null.
                if (it.score != UserCenter.user?.score) {
                    UserCenter.user = UserCenter.user?.apply { score = it.score }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        fetchScore()
    }

    override fun onPause() {
        super.onPause()
    }


    private fun updateScoreView(user: User?) {
        // A null user and a non-VIP user both take the else branch and hide the badge.
        if (user?.had_vip == true) {
            binding.scoreView.visible()
            binding.scoreTv.text = "${user.score}"
        } else {
            binding.scoreView.gone()
        }
    }

    private fun openScoreActivity(view: View) {
        ScoreActivity.startActivity(requireContext())
    }

    private fun setupTabs() {
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            // Pages are kept alive instead of being destroyed
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            }

            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]
        }
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitle = SimplePagerTitle(requireContext())
                simplePagerTitle.text = titles[index]
                simplePagerTitle.setSelectColor(Color.parseColor("#FFFFFFFF"))
                simplePagerTitle.setDeselectColor(Color.parseColor("#BFFFFFFF"))

                simplePagerTitle.setOnClickListener {
                    // Tapping a title switches the page; ViewPagerHelper.bind below keeps the
                    // indicator in step with swipes.
                    binding.viewPager.currentItem = index
                }
                return simplePagerTitle
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at lineWidth (17dp) instead of the title width; a
                // 2dp radius on a 4dp line gives fully rounded ends.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = UiUtils.dp2pxFloat(6.0f)
                indicator.lineHeight = UiUtils.dp2pxFloat(4.0f)
                indicator.lineWidth = UiUtils.dp2pxFloat(17.0f)
                indicator.roundRadius = UiUtils.dp2pxFloat(2.0f)
                indicator.setColors(Color.parseColor("#FFFFFF"))
                return indicator
            }
        }
        binding.tabLayout.setNavigator(commonNavigator)
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager)
        // With a limit of titles.size (2), every page stays attached, which matches the empty
        // destroyItem above.
        binding.viewPager.offscreenPageLimit = titles.size
    }



    private fun showPaintGuide() {
        // In any lifecycle state other than RESUMED or CREATED, the method returns and neither
        // dialog is shown.
        if (lifecycle.currentState != Lifecycle.State.RESUMED
            && lifecycle.currentState != Lifecycle.State.CREATED
        ) {
            return
        }
        // A true flag means the guide was already shown, so the popup is shown directly. On the
        // first run the flag is set, the guide is shown, and the popup follows when the guide is
        // dismissed.
        if (PrefsStore.showPaintGuide) {
            showNormalDialog()
        } else {
            PrefsStore.showPaintGuide = true
            GuidePaintDialog(requireContext())
                .apply {
                    setOnDismissListener {
                        onGuideDismissed(it)
                    }
                }
                .show()
        }
    }

    private fun onGuideDismissed(it: DialogInterface) {
        showNormalDialog()
    }

    private fun showNormalDialog() {
        scopeNetLife {
            // Only the first popup returned for "draw" is used; a null or empty list shows
            // nothing.
            Api.getPopups("draw").await().data?.getOrNull(0)?.let { normal ->
                // Popup is suppressed until the stored hide time has passed
                if (PrefsStore.hidetime - System.currentTimeMillis() > 0) {
                } else {
                    // hide_duration is multiplied by 1000 to get milliseconds. For example, 3600
                    // sets hidetime to now plus 3,600,000 ms, so the popup stays suppressed for an
                    // hour.
                    PrefsStore.hidetime = System.currentTimeMillis() + normal.hide_duration * 1000
                    NormalDialog(requireContext(), normal)
                        .show()
                }
            }
        }
    }
}
