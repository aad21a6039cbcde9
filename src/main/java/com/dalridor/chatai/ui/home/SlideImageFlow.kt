/*
 * Turns a flow of slide indexes into a cold flow of bitmaps. For each index it fetches that slide
 * and draws it with the SlideDrawKit singleton, passing origin 0,0 and the page width and height
 * twice. It emits each bitmap before taking the next index, so the output order matches the input
 * order.
 */
package com.dalridor.chatai.ui.home

import android.graphics.Bitmap
import com.wxiwei.office.pg.control.PGEditor
import com.wxiwei.office.pg.model.PGModel
import com.wxiwei.office.pg.view.SlideDrawKit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SlideImageFlow(
    private val flow: Flow<Int>,
    private val ppt: PGModel,
    private val editor: PGEditor
) : Flow<Bitmap> {
    override suspend fun collect(collector: FlowCollector<Bitmap>) {
        flow.collect { index ->
            val slideModel = ppt.getSlide(index)
            val bitmap = with(SlideDrawKit.instance()) {
                slideAreaToImage(
                    ppt,
                    editor,
                    slideModel,
                    0,
                    0,
                    ppt.pageSize.width,
                    ppt.pageSize.height,
                    ppt.pageSize.width,
                    ppt.pageSize.height
                )
            }
            collector.emit(bitmap)
        }
    }
}
