// Stand-in for RxFFmpeg (native, not served): an ffmpeg command line built word by word.
package io.microshow.rxffmpeg

class RxFFmpegCommandList {
    private val words = mutableListOf("ffmpeg", "-y")

    fun append(word: String) = apply { words += word }

    fun build() = words.toTypedArray()
}
