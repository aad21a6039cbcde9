// Stand-in for Baidu EasyEdge (native, not served): no model runs here; the one "line" found is the image's size.
package com.baidu.ai.edge.core.infer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import com.baidu.ai.edge.core.ocr.OcrInterface
import com.baidu.ai.edge.core.ocr.OcrResultModel
import com.baidu.ai.edge.core.ocr.OcrWords

class InferManager(context: Context, config: InferConfig, serialNum: String) : OcrInterface {
    private fun text(image: Bitmap) = "${image.width}x${image.height}"

    /**
     * The confidence is ignored here, whereas EasyEdge drops results scoring below it.
     */
    override fun ocr(image: Bitmap, confidence: Float) = mutableListOf(
        OcrResultModel(text(image), listOf(Point(0, 0), Point(image.width, 0), Point(image.width, image.height), Point(0, image.height)))
    )

    override fun predictImage(path: String, image: Bitmap, rotate: Int, flag: Int) = OcrWords(text(image))

    override fun destroy() {}
}
