// Stand-in for drake Net's Interval: a ticker on the main thread counting from start towards end (-1: no end).
package com.drake.net.time

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

class Interval(var end: Long, private val period: Long, private val unit: TimeUnit, var start: Long = 0, private val initialDelay: Long = 0) {
    constructor(period: Long, unit: TimeUnit, initialDelay: Long = 0) : this(-1, period, unit, 0, initialDelay)

    var count = start
    private var running = false
    private var paused = false
    private val subscribers = ArrayList<Interval.(Long) -> Unit>()
    private val finishers = ArrayList<Interval.(Long) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            subscribers.toList().forEach { it(count) }
            if (!running) return
            if (end != -1L && count == end) return stop()
            count += if (end != -1L && end < start) -1 else 1
            handler.postDelayed(this, unit.toMillis(period))
        }
    }

    fun subscribe(block: Interval.(Long) -> Unit) = apply { subscribers += block }

    /** Runs when the count reaches end or stop() is called. */
    fun finish(block: Interval.(Long) -> Unit) = apply { finishers += block }

    fun start() = apply {
        if (running) return@apply
        running = true
        paused = false
        handler.postDelayed(tick, unit.toMillis(initialDelay))
    }

    fun stop() {
        if (!running && !paused) return
        cancel()
        finishers.toList().forEach { it(count) }
    }

    fun cancel() {
        running = false
        paused = false
        handler.removeCallbacks(tick)
    }

    fun pause() {
        if (!running) return
        cancel()
        paused = true
    }

    /** Back to start; a running ticker goes on from there. */
    fun reset() = apply {
        count = start
        if (running) {
            handler.removeCallbacks(tick)
            handler.postDelayed(tick, unit.toMillis(initialDelay))
        }
    }
}
