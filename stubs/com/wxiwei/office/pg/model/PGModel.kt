// Stand-in for the office engine's presentation model (com.wxiwei.office, not served): slide count and page size of an opened .pptx.
package com.wxiwei.office.pg.model

import android.util.Size

class PGModel(val slideCount: Int, val pageSize: Size) {
    fun getSlide(index: Int) = PGSlide(index)
}
