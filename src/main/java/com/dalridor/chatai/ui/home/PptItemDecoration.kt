/*
 * Gives every slide row of the PPT lists the same fixed offsets, whatever its position or the list
 * state.
 */
package com.dalridor.chatai.ui.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalridor.chatai.extension.UiUtils

/**
 * Slide rows: 15 dp at each side (the rows size themselves to the screen width less 30 dp) and
 * 10 dp above.
 */
class PptItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // There is no bottom offset, so the following row's top gap is what separates rows.
        outRect.set(UiUtils.dp2px(15f), UiUtils.dp2px(10f), UiUtils.dp2px(15f), 0)
    }
}
