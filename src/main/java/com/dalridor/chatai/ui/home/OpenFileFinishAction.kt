/*
 * Renders each slide of a presentation model to a bitmap, then deletes the temp picture folder for
 * the activity's pptId, sets the title from content and passes the bitmaps to saveBitmaps. Indexes
 * pass through SlideIndexHandler and the renderer on the IO dispatcher into BitmapListCollector,
 * and the later steps run once collection ends, even after a logged error.
 */
package com.dalridor.chatai.ui.home

import android.graphics.Bitmap
import android.util.Log
import com.wxiwei.office.pg.control.PGEditor
import com.dalridor.chatai.databinding.ActivityCreatePptResultBinding
import com.wxiwei.office.pg.model.PGModel
import com.wxiwei.office.pg.view.SlideDrawKit
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class OpenFileFinishAction(
    private val pgModel: PGModel?,
    private val activity: CreatePptPreResultActivity,
    private val pgEditor: PGEditor
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
            // A null model skips everything, including the cache cleanup and the title update.
            val pptModel = pgModel ?: return
            val pageSize = pptModel.slideCount
            // Filled in slide order without nulls: with 5 slides and slide 2 rendering null, it
            // holds 4 bitmaps.
            val processedBitmapList = ArrayList<Bitmap>()
            (0 until pageSize).asFlow()
                .onEach(SlideIndexHandler())
                .map { index ->
                    val slide = pptModel.getSlide(index)
                    // A render failure is logged by catch and ends the flow, so only the slides
                    // before it are kept.
                    SlideDrawKit.instance()
                        .slideAreaToImage(
                            pptModel,
                            pgEditor,
                            slide,
                            0,
                            0,
                            pptModel.pageSize.width,
                            pptModel.pageSize.height,
                            pptModel.pageSize.width,
                            pptModel.pageSize.height
                        )
                }
                .flowOn(Dispatchers.IO)
                .buffer()
                .catch { throwable ->
                    Log.e(activity.TAG, "error: ${throwable.message}")
                }
                .collect(BitmapListCollector(processedBitmapList))

            File(
                activity.cacheDir, "tempPic${File.separator}${activity.pptId}"
            ).deleteRecursively()
            (activity.binding as ActivityCreatePptResultBinding).titleTv.text = activity.content
            activity.saveBitmaps(processedBitmapList)
        }
}
