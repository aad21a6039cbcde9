// Stand-in for Baidu EasyEdge (native, not served): one recognised line and its corner points.
package com.baidu.ai.edge.core.ocr

import android.graphics.Point

class OcrResultModel(val label: String, val points: List<Point>)
