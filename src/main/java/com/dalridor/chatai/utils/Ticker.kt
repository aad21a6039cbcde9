/*
 * Repeats a callback at a fixed interval through a Handler, passing the elapsed tick time as count
 * times interval. start resets the count, fires the listener at once with 0 and schedules the
 * first message; each handled message increments the count, calls the listener and schedules the
 * next one, shortened by the time the listener took. pause and cancel remove pending messages, and
 * resume reschedules without resetting the count.
 */
package com.dalridor.chatai.utils

import android.os.Handler
import android.os.Message
import android.os.SystemClock

class Ticker(
    var mCountdownInterval:Long=1000L,
    var mListener:((Long)->Unit)?=null) {

    var count = 0L

    private var stopped = true
    private var paused = false

    private val messageWhat = 1

    /**
     * Handler() without a looper binds to the looper of the thread that first touches mHandler,
     * since it is created lazily.
     */
    val mHandler: Handler by lazy {
        TickerHandler(this)
    }

    private fun cancelTick() {
        mHandler.removeMessages(messageWhat)
    }

    private fun scheduleTick() {
        stopped = false
        // Removing first keeps at most one pending tick message.
        mHandler.removeMessages(messageWhat)
        mHandler.sendMessageDelayed(mHandler.obtainMessage(messageWhat), mCountdownInterval)
    }

    fun cancel() {
        stopped = true
        mHandler.removeMessages(messageWhat)
    }
    fun isRunning():Boolean {
        return !stopped && !paused
    }
    fun isStop()=stopped

    fun pause() {
        paused = true
        cancelTick()
    }
    fun resume() {
        paused = false
        scheduleTick()
    }
    fun start() {
        count = 0
        paused = false
        stopped = false
        mListener?.invoke(0)
        scheduleTick()
    }

    private class TickerHandler(private val ticker: Ticker) : Handler() {
        override fun handleMessage(msg: Message) {
            synchronized(ticker) {
                // Drops a message that was already being dispatched when pause or cancel ran.
                if (ticker.stopped || ticker.paused) {
                    return
                }
                /**开始时间*/
                val startTime = SystemClock.elapsedRealtime()
                // With an interval of 50 and a count of 3 the listener receives 150.
                ticker.count++
                ticker.mListener?.invoke(ticker.count*ticker.mCountdownInterval)

                /**花销时间毫秒值*/
                val costTime = SystemClock.elapsedRealtime() - startTime
                // take into account user's onTick taking time to execute
                var delay = ticker.mCountdownInterval - costTime

                // special case: user's onTick took more than interval to
                // complete, trigger next onTick immediately
                while (delay < 0) delay += ticker.mCountdownInterval
                // With an interval of 50, a listener taking 20 ms gives a delay of 30, one taking
                // 70 ms gives -20 raised to 30, and one taking exactly 50 ms gives 0.
                sendMessageDelayed(obtainMessage(ticker.messageWhat), delay)
            }
        }
    }
}
