/*
 * Schedules Runnables on one shared main-looper Handler for any implementer; every post carries
 * the implementer as its token, so removeCallbacks() with no argument clears only that host's
 * pending work.
 */
package com.dalridor.chatai.base

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

interface HandlerHost {

    companion object {
        val HANDLER: Handler = Handler(Looper.getMainLooper())
    }

    fun getHandler(): Handler = HANDLER

    fun post(runnable: Runnable):Boolean = postDelayed(runnable, 0)

    fun postDelayed(runnable: Runnable, delayMillis: Long):Boolean =
        postAtTime(runnable, SystemClock.uptimeMillis() + if (delayMillis < 0L) 0L else delayMillis)

    // 以自身作为 token 投递，便于 removeCallbacks() 一次性清除
    fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        HANDLER.postAtTime(runnable, this, uptimeMillis)

    /**
     * Matches by runnable alone and ignores the token, so it also drops that runnable if another
     * host posted it.
     */
    fun removeCallbacks(runnable: Runnable) {
        HANDLER.removeCallbacks(runnable)
    }

    fun removeCallbacks() {
        HANDLER.removeCallbacksAndMessages(this)
    }
}
