/*
 * Shows a text label with a percentage that counts from 0 to 100 over a random 5 to 9 seconds,
 * then swaps the progress bar for a success view and runs the caller's callback. setData stores
 * the label and starts the animation, and each animator frame rebuilds the text from that stored
 * label plus the current value.
 */
package com.dalridor.chatai.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalridor.chatai.databinding.LayoutAnswerLoadingBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import kotlin.random.Random

class AnswerLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Inflating with this view as parent and attach set to true adds the layout once, on first
     * access; every later access reuses the same children.
     */
    private val bindingLazy: LayoutAnswerLoadingBinding by lazy {
        LayoutAnswerLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // Touch the binding so the layout is inflated right away
        bindingLazy.progressBar
    }

    private fun startAnimation(lastApi: () -> Unit) {
        val animation = ValueAnimator.ofInt(0, 100)
        // nextInt(5) yields 0..4, so the duration is 5..9 seconds; a roll of 2 gives 7000 ms.
        val duration = Random.nextInt(5) + 5
        Log.e("====", "startAnim: $duration")
        animation.duration = duration * 1000L
        animation.addUpdateListener {
            updateProgressText(this, it)
        }
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                bindingLazy.successView.visible()
                bindingLazy.progressBar.gone()
                lastApi.invoke()
            }

            // Cancel takes the same steps as end, so the success view still appears and the
            // callback still runs when the animation is cancelled.
            override fun onAnimationCancel(animation: Animator) {
                bindingLazy.successView.visible()
                bindingLazy.progressBar.gone()
                lastApi.invoke()
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animation.start()
    }

    private var loadingText: String? = null
    private fun updateProgressText(
        answerLoadingView: AnswerLoadingView,
        animation: ValueAnimator
    ) {
        // ofInt makes the animated value an Int from 0 to 100; with label "Thinking" at value 42,
        // the text reads "Thinking 42%".
        val progress = animation.animatedValue as Int
        answerLoadingView.bindingLazy.nameText.text = answerLoadingView.loadingText + " " + progress.toString() + "%"
    }

    /**
     * The label is shown bare until the first frame appends a percentage. Each call starts a fresh
     * animator, and endAction runs when that animator stops.
     */
    fun setData(content: String, endAction: () -> Unit) {
        this.loadingText = content
        bindingLazy.nameText.text = content
        startAnimation {
            endAction.invoke()
        }
    }
}
