// Stand-in for Baidu EasyEdge (native, not served): offline OCR of a bitmap.
package com.baidu.ai.edge.core.ocr

import android.graphics.Bitmap

interface OcrInterface {
    fun ocr(image: Bitmap, confidence: Float): MutableList<OcrResultModel>?

    fun predictImage(path: String, image: Bitmap, rotate: Int, flag: Int): OcrWords

    fun destroy()
}

// The whole text of one image.
class OcrWords(val word: String)
