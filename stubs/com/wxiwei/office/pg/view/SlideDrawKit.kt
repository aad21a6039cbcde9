// Stand-in for the office engine's slide renderer (com.wxiwei.office, not served): a white picture of the asked size with the slide number.
package com.wxiwei.office.pg.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.wxiwei.office.pg.control.PGEditor
import com.wxiwei.office.pg.model.PGModel
import com.wxiwei.office.pg.model.PGSlide

class SlideDrawKit private constructor() {
    /**
     * Ignores the source area here; the real kit draws that slide area scaled to desWidth by
     * desHeight.
     */
    fun slideAreaToImage(
        model: PGModel, editor: PGEditor, slide: PGSlide,
        srcLeft: Int, srcTop: Int, srcWidth: Int, srcHeight: Int, desWidth: Int, desHeight: Int
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(desWidth, desHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.GRAY
            textAlign = Paint.Align.CENTER
            textSize = desHeight / 4f
        }
        canvas.drawText("${slide.slideNo + 1}", desWidth / 2f, (desHeight + paint.textSize * 0.7f) / 2, paint)
        return bitmap
    }

    companion object {
        private val kit = SlideDrawKit()

        @JvmStatic
        fun instance() = kit
    }
}
