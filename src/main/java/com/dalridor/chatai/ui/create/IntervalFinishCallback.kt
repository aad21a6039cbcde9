/*
 * When an Interval finishes, sets the fragment's state view to 1 and ignores both arguments.
 */
package com.dalridor.chatai.ui.create

import com.drake.net.time.Interval

class IntervalFinishCallback(private val fragment: CreateKindFragment):(Interval,Long) -> Unit {

    override fun invoke(interval: Interval, l:Long) {
        fragment.updateStateView(1)
    }
}
