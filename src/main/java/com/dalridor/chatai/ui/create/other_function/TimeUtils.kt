/*
 * Formats elapsed milliseconds as zero-padded minutes and seconds, e.g. 125000 gives "02:05".
 */
package com.dalridor.chatai.ui.create.other_function

object TimeUtils {
fun formatMillisToTime(millis: Long): String {
    val totalSeconds = millis / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return String.format("%02d:%02d", minutes, seconds)
}
}
