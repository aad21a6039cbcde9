/*
 * Walks a new user through a four-screen guide, guide1 to guide4, where showStep makes exactly one
 * screen visible and each button moves to the next step or closes the dialog. Callers set item,
 * banner, toolBean and tabRect before the dialog is shown. onCreate reads them once to fill the
 * function pages, the banner and the bottom margin of the third screen. The third screen is filled
 * from item just before it appears, and both the skip and final buttons log a close event before
 * dismissing.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.KindItem
import com.dalridor.chatai.bean.ToolBean
import com.dalridor.chatai.databinding.DialogGuideCreateBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.view.FunctionPageAdapter
import com.dalridor.chatai.view.FunctionView
import kotlin.math.ceil
import coil.transform.RoundedCornersTransformation

class GuideCreateDialog(context: Context) : BaseDialog(context, R.style.DialogTheme_alpha_0) {

    private val binding by lazy {
        DialogGuideCreateBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Supplies the name, intro, icon and hot count filled in by setData. When it is null, those
     * views keep their layout defaults.
     */
    var item: KindItem? = null
    @JvmName("setItemFn") fun setItem(v: KindItem?) { item = v }
    var banner: String? = null
    var titleList: ArrayList<String>? = null
    var toolBean: ToolBean? = null
    /**
     * Expected to hold a tab's on-screen bounds, and onCreate uses its top edge to place the third
     * screen.
     */
    val tabRect = Rect()
    private val pageViews = arrayListOf<View>()
    private val functionAdapter by lazy { FunctionPageAdapter() }


    override fun onBackPressed() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        visible(binding.guide1)
        gone(binding.guide2)

        AnalyticsTracker.reportEvent("guide_welcome_im")

        binding.jumpView.setOnClickListener {
            AnalyticsTracker.pushEvent("guide_welcome_close", true)
            AnalyticsTracker.reportEvent("guide_welcome_skip_ck")
            dismiss()
        }

        binding.startView.setOnClickListener {
            AnalyticsTracker.reportEvent("guide_welcome_start_ck")
            showStep(1)
        }

        binding.contentNextView.setOnClickListener {
            setData()
            showStep(2)
        }

        binding.indicatorNextView.setOnClickListener {
            showStep(3)
        }

        binding.nextView.setOnClickListener {
            AnalyticsTracker.pushEvent("guide_welcome_close", true)
            dismiss()
        }

        showStep(0)

        populateFunctionPages()


        // Puts the third screen's bottom edge 48 dp plus 83 dp above the tab's top. With a 2000 px
        // screen and the tab top at 1800 px, the margin is 200 px minus those two values.
        val lp = binding.guide3.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin =
            UiUtils.getScreenSize()[1] - tabRect.top - UiUtils.dp2px(48f) - UiUtils.dp2px(
                83f
            )
        binding.bannerLayout.load(banner) {
            transformations(RoundedCornersTransformation(UiUtils.dp2pxFloat(11f)))
        }
    }

    fun setData() {
        item?.let {
            binding.nameTv.text = it.name
            binding.introTv.text = it.intro
            binding.iconIv.load(it.square_pic ?: "") {
                error(R.mipmap.image_placeholder_icon)
                placeholder(R.mipmap.image_placeholder_icon)
            }

            // A hot_count of 12 shows as 12k.
            binding.numberTv.text = it.hot_count.toString() + "k"
        }
    }



    private fun populateFunctionPages() {
        // Pages are still built below when the switch is "0". Only the pager and its progress view
        // are hidden, and the adapter is never attached.
        if (PrefsStore.android_spec_switch == "0") {
            gone(binding.functionViewPager)
            gone(binding.scrollProgressView)
        } else {
            visible(binding.functionViewPager)
            visible(binding.scrollProgressView)
            binding.functionViewPager.adapter = functionAdapter
        }

        // one page per five tools
        toolBean?.apply {
            // Twelve tools give ceil(12 / 5) = 3 pages holding 5, 5 and 2 tools. A null or empty
            // list gives no pages.
            val pageCount = ceil((getTool()?.size ?: 0) * 1.0 / 5).toInt()

            for (i in 0 until pageCount) {
                val item = FunctionView(context)
                var list = getTool()?.chunked(5)?.get(i)
                item.setData(list)
                pageViews.add(item)
            }
            functionAdapter.setData(pageViews)
        }
    }

    private fun showStep(step: Int) {
        binding.guide1.visibility = if (step == 0) View.VISIBLE else View.GONE
        binding.guide2.visibility = if (step == 1) View.VISIBLE else View.GONE
        binding.guide3.visibility = if (step == 2) View.VISIBLE else View.GONE
        binding.guide4.visibility = if (step == 3) View.VISIBLE else View.GONE
    }
}
