/*
 * Shows an onboarding carousel of guide images fetched from the server and sends analytics for
 * each page shown, each tap and the time spent on each page. The banner does not respond to
 * swipes, so pageIndex changes only when the start button is tapped; the click handlers,
 * updatePageIndicator and reportStayTime all read pageIndex, and reportStayTime also reads and
 * resets enterTime. Both skipping and finishing the last page open login without closing this
 * screen. The screen is finished only when a LoginEvent or LoginBackEvent arrives over EventBus,
 * and back presses are ignored, so leaving always goes through login.
 */
package com.dalridor.chatai.ui.activity

import android.widget.ImageView
import android.widget.LinearLayout
import coil.imageLoader
import coil.request.ImageRequest
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.GuideBean
import com.dalridor.chatai.databinding.ActivityGuideBinding
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.event.LoginBackEvent
import app.event.LoginEvent

class GuideActivity : BaseActivity<ActivityGuideBinding>(ActivityGuideBinding::inflate) {
    /**
     * Zero-based index of the banner page on screen.
     */
    private var pageIndex = 0
    /**
     * Stays null until the fetch finishes. It is then either the server's page list or a single
     * empty entry on failure or missing data.
     */
    private var pageUrls: List<String>? = null
    /**
     * Start of the current stay-time interval, in milliseconds. It is reset every time a stay time
     * is reported.
     */
    private var enterTime: Long = 0

    override fun initView() {
        binding.jumpIv.setOnClickListener {
            val map = JSONObject()
            // Every index from 2 upward is labelled as the third page.
            when (pageIndex) {
                0 -> {
                    map.put("guide_skip_order", "引导页1")
                }

                1 -> {
                    map.put("guide_skip_order", "引导页2")
                }

                else -> {
                    map.put("guide_skip_order", "引导页3")
                }
            }
            // Logs the last path segment of the current page URL, so "a/b/c.png" gives "c.png". If
            // there is no URL, org.json's put with a null value leaves out the pic_name key.
            map.put("pic_name", pageUrls?.getOrNull(pageIndex)?.split("/")?.last())
            AnalyticsTracker.pushEvent("guide_skip_ck", map)
            goToLogin()
        }
        binding.startView.setOnClickListener {
            val map = JSONObject()
            when (pageIndex) {
                0 -> {
                    map.put("guide_order", "引导页1")
                }

                1 -> {
                    map.put("guide_order", "引导页2")
                }

                else -> {
                    map.put("guide_order", "引导页3")
                }
            }
            map.put("pic_name", pageUrls?.getOrNull(pageIndex)?.split("/")?.last())
            AnalyticsTracker.pushEvent("guide_btn_ck", map)
            // Moves forward first, then tests the bound. With 3 pages, the third tap makes
            // pageIndex 3, which is greater than 2, so the user goes to login. If pageUrls is
            // still null, the bound is 0 and the first tap goes to login.
            pageIndex++
            if (pageIndex > (pageUrls?.size ?: 1) - 1) {
                reportStayTime("引导页3")
                goToLogin()
            } else {
                updatePageIndicator()
            }
        }
    }

    private fun reportStayTime(key: String) {
        // Integer division rounds down, so an interval from 10000 ms to 17500 ms is reported as 7
        // seconds.
        val second = (System.currentTimeMillis() - enterTime) / 1000L
        enterTime = System.currentTimeMillis()
        AnalyticsTracker.pushEvent("guide_time", JSONObject().apply {
            put("remain_time", second)
            put("guide_order", key)
            val user = UserCenter.getUser()
            // A null user also counts as the general type, because only usage_type equal to "ppt"
            // chooses the other label.
            if (user?.usage_type != "ppt") {
                put("guide_types", "通用")
            } else {
                put("guide_types", "PPT计划")
            }
        })
    }

    private fun loadIntroducePages() {
        scopeNetLife {
            val bean = Api.getIntroducepages().await()
            bean.data?.let { data ->
                pageUrls = data.pages
                // Evaluates as (size compared with 1, or 0) > 0, which means more than one page. A
                // single page shows no indicator and uses the final button label at once.
                if (pageUrls?.size?.compareTo(1) ?: 0 > 0) {
                    updatePageIndicator()
                } else {
                    val map = JSONObject()
                    map.put("guide_order", "引导页1")
                    map.put("pic_name", pageUrls?.getOrNull(0)?.split("/")?.last())
                    AnalyticsTracker.pushEvent("guide_im", map)
                    binding.nextTv.text = "立即使用"
                }
                // Disabling user input keeps the banner in step with pageIndex, which only the
                // start button changes.
                binding.banner.setAdapter(MyBannerAdapter())
                    .setUserInputEnabled(false).create(pageUrls)
                // Preload all guide images
                pageUrls?.forEach {
                    // Runs each request once so the images are already loaded when their pages
                    // appear. The results are not used.
                    this@GuideActivity.imageLoader.execute(
                        ImageRequest.Builder(this@GuideActivity)
                            .data(it).build()
                    )
                }
            } ?: run {
                // No pages returned: show a single placeholder page
                val map = JSONObject()
                map.put("guide_order", "引导页1")
                // pageUrls may still be null here, so pic_name may be left out.
                map.put("pic_name", pageUrls?.getOrNull(0)?.split("/")?.last())
                AnalyticsTracker.pushEvent("guide_im", map)
                binding.nextTv.text = "立即使用"
                // A single empty URL gives the banner one page, and that page falls back to the
                // placeholder image.
                pageUrls = arrayListOf("")
                binding.banner.setAdapter(MyBannerAdapter())
                    .setUserInputEnabled(false).create(pageUrls)
            }
        }.catch {
            val map = JSONObject()
            map.put("guide_order", "引导页1")
            map.put("pic_name", pageUrls?.getOrNull(0)?.split("/")?.last())
            AnalyticsTracker.pushEvent("guide_im", map)
            binding.nextTv.text = "立即使用"
            pageUrls = arrayListOf("")
            binding.banner.setAdapter(MyBannerAdapter())
                .setUserInputEnabled(false).create(pageUrls)
        }
    }

    private fun checkPptVipLimit() {
        scopeNetLife {
            val bean = Api.checkPPTVIPLimit(990).await()
            // If data is missing, the flag is stored as false.
            PrefsStore.ppt_qualification = bean.data?.flag ?: false
        }
    }

    private inner class MyBannerAdapter : BaseBannerAdapter<String>() {
        override fun bindData(
            holder: BaseViewHolder<String>?,
            data: String?,
            position: Int,
            pageSize: Int
        ) {
            holder?.findViewById<ImageView>(R.id.image)?.let {
                // An empty URL, such as the fallback entry, fails to load and shows the error
                // drawable.
                val url = data ?: ""
                it.context.imageLoader.enqueue(
                    ImageRequest.Builder(it.context).data(url)
                        .target(it)
                            .apply {
                                error(R.mipmap.guide_placeholder_icon)
                                placeholder(R.mipmap.guide_placeholder_icon)
                            }
                        .build()
                )
            }
        }

        override fun getLayoutId(position: Int): Int {
            return R.layout.item_guide_banner
        }
    }

    private fun updatePageIndicator() {
        // The dots are rebuilt from scratch each time, so the wide 11dp dot follows pageIndex.
        binding.indicatorLayout.removeAllViews()
        val itemCount = pageUrls?.size ?: 1
        for (i in 0 until itemCount) {
            val view = ImageView(this@GuideActivity)
            val params: LinearLayout.LayoutParams? = if (pageIndex == i) {
                LinearLayout.LayoutParams(dp2px(11f), dp2px(6f))
            } else {
                LinearLayout.LayoutParams(dp2px(6f), dp2px(6f))
            }
            view.layoutParams = params
            // Only the second dot gets side margins, which spaces a three-dot row evenly. params
            // is the same object already given to the view, so changing it still takes effect.
            if (i == 1) {
                params?.marginStart = dp2px(5f)
                params?.marginEnd = dp2px(5f)
            }
            view.setBackgroundResource(R.drawable.shape_guide_select)
            view.isSelected = pageIndex == i
            binding.indicatorLayout.addView(view)
        }
        // Scrolls the banner from code, because the user cannot swipe it.
        binding.banner.setCurrentItem(pageIndex)
        val map = JSONObject()
        // Reaching page 2 or later closes the previous page's stay interval before the new page is
        // logged.
        when (pageIndex) {
            0 -> {
                map.put("guide_order", "引导页1")
                map.put("pic_name", pageUrls?.getOrNull(0)?.split("/")?.last())
            }

            1 -> {
                reportStayTime("引导页1")
                map.put("guide_order", "引导页2")
                map.put("pic_name", pageUrls?.getOrNull(1)?.split("/")?.last())
                binding.nextTv.text = "下一页"
            }

            else -> {
                reportStayTime("引导页2")
                map.put("guide_order", "引导页3")
                map.put("pic_name", pageUrls?.getOrNull(2)?.split("/")?.last())
                binding.nextTv.text = "立即使用"
            }
        }
        AnalyticsTracker.pushEvent("guide_im", map)
    }

    private fun goToMain() {
        // Closes the guide after handing off, so this screen does not stay in the back stack.
        StartPageRouter.startNextActivity(this)
        finish()
    }

    private fun goToLogin() {
        // The guide stays open underneath until one of the login events below arrives.
        LoginActivity.startActivity(this, true)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData() {
        enterTime = System.currentTimeMillis()
        // Both requests run in parallel, and neither waits for the other.
        loadIntroducePages()
        checkPptVipLimit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        goToMain()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginBack(event: LoginBackEvent) {
        goToMain()
    }

    /**
     * Leaving out the super call swallows the back press.
     */
    override fun onBackPressed() {
        //不允许返回
    }
}
