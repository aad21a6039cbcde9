/*
 * Renders every slide of a loaded presentation model into a bitmap, then shows them in the
 * activity's preview list. Rendering runs on the IO dispatcher through a buffered flow, so slides
 * are drawn ahead of the collector on the caller's context. Afterwards this activity's cached temp
 * image folder is removed and the title, content and adapter are updated.
 */
package com.dalridor.chatai.ui.home

import android.graphics.Bitmap
import android.util.Log
import com.wxiwei.office.pg.control.PGEditor
import com.wxiwei.office.pg.model.PGModel
import java.io.File
import com.wxiwei.office.pg.view.SlideDrawKit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

suspend fun CreatePptResultActivity.openFileFinish(
    pgModel: PGModel?,
    pgEditor: PGEditor
) {
    if (pgModel == null) return
    val pptList = ArrayList<Bitmap>()
    (0 until pgModel.slideCount)
        .asFlow()
        .onEach {
            delay(5)
        }
        .map {
            val size = pgModel.pageSize
            SlideDrawKit.instance().slideAreaToImage(pgModel, pgEditor, pgModel.getSlide(it), 0, 0, size.width, size.height, size.width, size.height)
        }.flowOn(Dispatchers.IO)
        .buffer()
        .catch {
            Log.e(TAG, "catch: $it")
        }.collect {
            pptList.add(it)
        }
    File(cacheDir, "tempPic${File.separator}$id")
        .deleteRecursively()
    binding.titleTv.text = pptTitle
    showContent()
    adapter.models = pptList
    pptList.asFlow().flowOn(Dispatchers.IO).collect {
        pptPicList.add(it)
    }
}
