package com.dalridor.chatai.ui.home

import android.graphics.Bitmap
import kotlinx.coroutines.flow.FlowCollector

// Bitmap list collector for flow reduction; null bitmaps are skipped
internal class BitmapListCollector(
    private val list: ArrayList<Bitmap>
) : FlowCollector<Bitmap?> {
    override suspend fun emit(bitmap: Bitmap?) {
        // Appends in emission order, so nulls shift later slides to lower indices.
        bitmap?.let { list.add(it) }
    }
}
