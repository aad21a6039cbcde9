/*
 * Orders OCR results top to bottom by the y of their first point.
 */
package com.dalridor.chatai.ui.create.other_function

import com.baidu.ai.edge.core.ocr.OcrResultModel

class SortByTopY : Comparator<OcrResultModel> {
    override fun compare(o1: OcrResultModel, o2: OcrResultModel): Int {
        return compareValues(o1.points[0].y, o2.points[0].y)
    }
}
