/*
 * Appends each non-null emitted bitmap to the shared list in order and skips nulls.
 */
package com.dalridor.chatai.ui.home

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

class ModelCollector(private val list: ArrayList<Bitmap>) : FlowCollector<Bitmap?> {

    override suspend fun emit(value: Bitmap?) {
        value?.let(list::add)
    }
}
