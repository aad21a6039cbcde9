// Stand-in for the office engine's opener (com.wxiwei.office, not served): reads a .pptx as a zip for its slide count and page size.
package com.wxiwei.office.system

import android.os.Handler
import android.os.Looper
import android.util.Size
import com.wxiwei.office.pg.control.PGEditor
import com.wxiwei.office.pg.model.PGModel
import java.util.zip.ZipFile

class MainControl(private val frame: IMainFrame) {
    // The answer comes on the main thread after this call returns; a file that isn't a readable .pptx fails.
    fun openFile(path: String, type: Int, password: String?) {
        Handler(Looper.getMainLooper()).post {
            val model = try {
                ZipFile(path).use { zip ->
                    val slides = zip.entries().toList().count { Regex("ppt/slides/slide\\d+\\.xml").matches(it.name) }
                    val xml = zip.getEntry("ppt/presentation.xml")?.let { e -> zip.getInputStream(e).use { String(it.readBytes()) } } ?: ""
                    // Slide size in EMU (12700 per point); 960x540 points when not given.
                    val size = Regex("sldSz[^>]*?cx=\"(\\d+)\"[^>]*?cy=\"(\\d+)\"").find(xml)?.groupValues
                    PGModel(slides, size?.let { Size((it[1].toLong() / 12700).toInt(), (it[2].toLong() / 12700).toInt()) } ?: Size(960, 540))
                }
            } catch (e: Exception) {
                null
            }
            if (model == null || model.slideCount == 0) frame.openFileFailed() else frame.openFileFinish(PGEditor(), model)
        }
    }
}
