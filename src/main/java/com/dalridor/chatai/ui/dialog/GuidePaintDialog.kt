/*
 * Runs a two-step guide overlay for the drawing feature. A MagicIndicator tab strip shows two
 * fixed titles. The first next view swaps the first guide panel for the second and moves the
 * strip's selection to the second title, and the second next view closes the dialog. initIndicator
 * attaches the navigator at the end of onCreate, so the strip is ready before any click can reach
 * onPageSelected.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogGuidePaintBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.view.SimplePagerTitle
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class GuidePaintDialog(mContext:Context):BaseDialog(mContext,R.style.DialogTheme_alpha_0) {
    private val binding:DialogGuidePaintBinding by lazy {
        DialogGuidePaintBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Tab labels: their size is the navigator's count, and each index picks the text of one title
     * view.
     */
    private val titles = arrayListOf("文字画图","作品广场")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.nextView.setOnClickListener {
            gone(binding.guide1)
            visible(binding.guide2)

            // The strip is driven directly here, so this call is what moves the white line under
            // the second title.
            binding.tabLayout.onPageSelected(1)
        }

        binding.nextView1.setOnClickListener { dismiss() }

        initIndicator()
    }
    //指示器
    private fun initIndicator(){

        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter(){
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply{
                    // MODE_EXACTLY makes the line use the fixed lineWidth of 17 dp instead of
                    // stretching to the title width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    yOffset = UiUtils.dp2pxFloat(6f)
                    lineHeight = UiUtils.dp2pxFloat(4f) // 线条的高度
                    lineWidth = UiUtils.dp2pxFloat(17f) // 线条的宽度
                    roundRadius = UiUtils.dp2pxFloat(2f)
                    setColors(Color.parseColor("#FFFFFF")) // 选中状态下线条的颜色
                }
            }
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return SimplePagerTitle(mContext).apply {
                    text = titles[index]
                    selectColor = Color.parseColor("#FFFFFFFF")
                    // An alpha of 00 makes unselected titles fully transparent, so only the
                    // selected title can be seen.
                    deselectColor =Color.parseColor("#00FFFFFF")
                }
            }
        }
        binding.tabLayout.navigator = commonNavigator
    }

    /**
     * Empty with no super call, so back cannot skip the guide.
     */
    override fun onBackPressed() {}
}
