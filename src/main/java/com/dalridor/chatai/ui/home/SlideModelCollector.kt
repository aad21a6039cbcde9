/*
 * Saves each emitted bitmap to the activity under a zero-based running index: 0, then 1, and so
 * on.
 */
package com.dalridor.chatai.ui.home

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

class SlideModelCollector(private val activity: CreatePptResultActivity) : FlowCollector<Bitmap> {
    private var index = 0

    override suspend fun emit(value: Bitmap) {
        // Post-increment hands out the old value; past Int.MAX_VALUE it wraps to a negative
        // number, which the next line rejects.
        val current = index++
        if (current < 0) throw ArithmeticException("Index overflow has happened")
        activity.saveBitmap(current, value)
    }
}
