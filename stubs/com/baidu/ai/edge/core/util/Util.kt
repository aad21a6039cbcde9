// Stand-in for Baidu EasyEdge (native, not served): its helpers.
package com.baidu.ai.edge.core.util

object Util {
    @JvmStatic
    fun getInferCores() = Runtime.getRuntime().availableProcessors()

    @JvmStatic
    fun isBlack(s: String?) = s.isNullOrBlank()
}
