// Stand-in for drake Net's ProgressListener: told of a download's progress at most every [interval] ms, and when it ends.
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener(var interval: Long = 500) {
    var elapsedTime = 0L
    abstract fun onProgress(p: Progress)
}
