// Stand-in for drake Net's Progress: bytes moved so far of a download.
package com.drake.net.component

class Progress {
    var currentByteCount = 0L
    /** -1 while unknown. */
    var totalByteCount = -1L
    var finish = false

    /** Percent done, 0..100. */
    fun progress(): Int = if (totalByteCount <= 0) (if (finish) 100 else 0) else (currentByteCount * 100 / totalByteCount).toInt()
}
