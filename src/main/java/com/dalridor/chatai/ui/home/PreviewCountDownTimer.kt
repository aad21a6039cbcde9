/*
 * Timers and pacing for the PPT preview. BitmapCountDownTimer and PathCountDownTimer reveal a
 * cover view and the preview activity's footer when they end. SlideIndexHandler delays each slide
 * index before it is rendered. A timer does nothing until its caller starts it.
 */
package com.dalridor.chatai.ui.home

import android.os.CountDownTimer
import android.view.View
import com.dalridor.chatai.extension.visible

/**
 * Trial preview: the blurred copy stays over the slides, and after 3 s the page footer with its
 * unlock button shows.
 */
open class BitmapCountDownTimer(private val cover: View, private val activity: CreatePptPreResultActivity) :
    CountDownTimer(3000, 1000) {
    /**
     * Ticks are ignored; only the end of the 3 s run acts.
     */
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        cover.visible()
        activity.showFooter()
    }
}

/**
 * Behaves exactly as BitmapCountDownTimer.
 */
class PathCountDownTimer(cover: View, activity: CreatePptPreResultActivity) : BitmapCountDownTimer(cover, activity)

/**
 * Paces slide rendering: each index waits its page delay first.
 */
class SlideIndexHandler : suspend (Int) -> Unit {
    /**
     * Suspends for pageDelay(index) and does nothing else.
     */
    override suspend fun invoke(index: Int) = pageDelay(index)
}
