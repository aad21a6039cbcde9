/*
 * Shows a loading indicator made of three round views that scale in turn. The constructor starts
 * the animation at once. Each view uses the startScaleAnimation extension with a 500 ms duration
 * and reverse repeat mode. The second and third views start 200 ms and 400 ms after the first,
 * which makes the wave effect.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.LinearLayout
import com.dalridor.chatai.databinding.LayoutLoadingBinding
import com.dalridor.chatai.extension.startScaleAnimation

class LoadingLayout@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: LayoutLoadingBinding by lazy {
        LayoutLoadingBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Reading binding here forces the layout to inflate during construction, so the animation
     * starts as soon as the view is created.
     */
    init {
        startAnim()
    }

    /**
     * 开始动画
     */
    fun startAnim() {
        binding.firstRoundView.startScaleAnimation(
            1f, 0f, 1f, 0f
        ) {
            duration = 500L
            repeatMode = Animation.REVERSE
        }
        // Both delayed starts are posted on the first view's queue, timed from this call.
        binding.firstRoundView.postDelayed({
            binding.secondRoundView.startScaleAnimation(
                1f, 0f, 1f, 0f
            ) {
                duration = 500L
                repeatMode = Animation.REVERSE
            }
        }, 200L)
        binding.firstRoundView.postDelayed({
            binding.thirdRoundView.startScaleAnimation(
                1f, 0f, 1f, 0f
            ) {
                duration = 500L
                repeatMode = Animation.REVERSE
            }
        }, 400L)
    }
}
