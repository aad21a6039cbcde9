/*
 * Offers five fixed playback speeds (0.5, 0.8, 1.0, 1.5 and 2.0), highlights the one matching the
 * speed passed in, and reports a tapped choice through speedAction before dismissing. Tapping the
 * background dismisses without any callback, while taps inside the content panel are swallowed.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogSpeedBinding

class SpeedDialog(context: Context, speed: Float) : BaseDialog(context, R.style.DialogTheme_alpha_0) {

    private val binding: DialogSpeedBinding by lazy {
        DialogSpeedBinding.inflate(LayoutInflater.from(context))
    }

    var speed = speed

    var speedAction: ((Float) -> Unit)? = null
    /**
     * The JVM name is changed because the property already generates a setSpeedAction setter with
     * the same signature.
     */
    @JvmName("setSpeedActionFn") fun setSpeedAction(v: ((Float) -> Unit)?) { speedAction = v }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        highlightSpeed(speed)

        // 设置背景点击事件（关闭弹窗）
        binding.rootLayout.setOnClickListener { onCloseClick(it) }
        // Giving the inner panel its own click listener makes it consume taps within its bounds,
        // so they never reach rootLayout's close handler.
        binding.contentLayout.setOnClickListener { onIgnoreClick(it) }

        // 设置各个速度选项的点击事件
        binding.speedTv1.setOnClickListener(::onSpeed05Click)
        binding.speedTv2.setOnClickListener(::onSpeed08Click)
        binding.speedTv3.setOnClickListener(::onSpeed10Click)
        binding.speedTv4.setOnClickListener(::onSpeed15Click)
        binding.speedTv5.setOnClickListener(::onSpeed20Click)
    }

    /**
     * Comparison is exact, so a speed such as 1.25f matches no option and leaves all five
     * unselected.
     */
    private fun highlightSpeed(speed: Float) {
        binding.speedTv1.isSelected = speed == 0.5f
        binding.speedTv2.isSelected = speed == 0.8f
        binding.speedTv3.isSelected = speed == 1.0f
        binding.speedTv4.isSelected = speed == 1.5f
        binding.speedTv5.isSelected = speed == 2.0f
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    // 点击内容区域不关闭弹窗
    private fun onIgnoreClick(view: View) {

    }

    /**
     * The speed field is not updated here; the new value reaches the caller only through
     * speedAction.
     */
    private fun onSpeed05Click(view: View) {
        speedAction?.invoke(0.5f)
        dismiss()
    }

    private fun onSpeed08Click(view: View) {
        speedAction?.invoke(0.8f)
        dismiss()
    }

    private fun onSpeed10Click(view: View) {
        speedAction?.invoke(1.0f)
        dismiss()
    }

    private fun onSpeed15Click(view: View) {
        speedAction?.invoke(1.5f)
        dismiss()
    }

    private fun onSpeed20Click(view: View) {
        speedAction?.invoke(2.0f)
        dismiss()
    }
}
