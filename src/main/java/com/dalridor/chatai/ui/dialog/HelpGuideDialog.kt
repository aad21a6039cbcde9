/*
 * Shows a help prompt that either opens a WeChat customer-service chat or, on cancel, shrinks the
 * content panel toward the window point given in local and then closes. local holds x at index 0
 * and y at index 1. Cancel reads the panel's current window position and passes both points to
 * animateToTarget, which runs a 500 ms accelerating move-and-scale and dismisses once it ends.
 */
package com.dalridor.chatai.ui.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogHelpGuideBinding
import com.dalridor.gg.chatai.wxapi.WxCustomerService

class HelpGuideDialog(context: Context, val local:IntArray): BaseDialog(context,R.style.Dialog_help) {
    private val binding:DialogHelpGuideBinding by lazy {
        DialogHelpGuideBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Cached layout params of the content panel; the animation rewrites their gravity to LEFT.
     */
    private val layoutParams by lazy {
        binding.contentLayout.layoutParams as FrameLayout.LayoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.openView.setOnClickListener {
            WxCustomerService.openServiceChat(context,"主页定制弹窗")
            dismiss()
        }

        binding.cancelTv.setOnClickListener {
            val array = intArrayOf(0, 0)
            binding.contentLayout.getLocationInWindow(array)
            val currentX = array[0] * 1f
            val currentY = array[1] * 1f

            animateToTarget(currentX,currentY,local[0]*1f,local[1]*1f)
        }
    }

    private fun animateToTarget(currentX: Float, currentY: Float, targetX: Float, targetY: Float) {
        // These use measured sizes, so the panel must already be laid out, or the divisions by
        // zero become infinite. They reduce the panel to about 50 by 100 px for the offset maths
        // only, while the animation itself scales to 0.2.
        val scaleX = 50 / binding.contentLayout.measuredWidth.toFloat()
        val scaleY = 100  / binding.contentLayout.measuredHeight.toFloat()

        // x equals measuredWidth minus 50: a 600 px wide panel gives x = 550 and an end
        // translationX of targetX - 275. Likewise, an 800 px tall panel gives an end translationY
        // of targetY - 350.
        val x = binding.contentLayout.measuredWidth - binding.contentLayout.measuredWidth * scaleX
        //Y轴默认居中,中心点往上移动到目标点
        val y = targetY - (binding.contentLayout.measuredHeight - binding.contentLayout.measuredHeight *scaleY)/2

        // Translation starts from the window coordinates read on click, not from zero.
        val animator = ObjectAnimator.ofPropertyValuesHolder(binding.contentLayout,
            PropertyValuesHolder.ofFloat("translationX", currentX,targetX - x/2),
            PropertyValuesHolder.ofFloat("translationY", currentY,y),
            PropertyValuesHolder.ofFloat("scaleX",1f,0.2f),
            PropertyValuesHolder.ofFloat("scaleY",1f,0.2f)
        )
        animator.interpolator = AccelerateInterpolator()
        // The first listener acts only on start: it switches the panel to LEFT gravity and clears
        // the backdrop as the motion begins.
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {
                //1.中心点，layout居中方式设置
                layoutParams.gravity = Gravity.LEFT
                binding.contentLayout.layoutParams = layoutParams

                //2.背景透明
                binding.frameLayout.setBackgroundColor(Color.TRANSPARENT)
            }

            override fun onAnimationEnd(p0: Animator) {

            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}
        })
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {

            }

            // The whole frame becomes transparent at once, and the dismiss is posted to run 50 ms
            // later.
            override fun onAnimationEnd(p0: Animator) {
                //总体透明
                binding.frameLayout.alpha = 0f
                //移除掉
                binding.contentLayout.postDelayed({dismiss()},50)
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}
        })

        animator.duration = 500
        animator.start()
    }
}
