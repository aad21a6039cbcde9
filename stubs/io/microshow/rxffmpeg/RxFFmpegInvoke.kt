// Stand-in for RxFFmpeg (native, not served): no ffmpeg here, so every command ends in onError.
package io.microshow.rxffmpeg

class RxFFmpegInvoke private constructor() {
    class Command(private val command: Array<String>) {
        fun subscribe(subscriber: RxFFmpegSubscriber) = subscriber.onError("ffmpeg unavailable: ${command.joinToString(" ")}")
    }

    fun runCommandRxJava(command: Array<String>) = Command(command)

    companion object {
        private val instance = RxFFmpegInvoke()

        @JvmStatic
        fun getInstance() = instance
    }
}
