/*
 * Reads activity.binding and activity.mediaPlayer directly, so it must run on the UI thread after
 * both are initialised.
 */
package com.dalridor.chatai.ui.create.other_function

/** 将进度设为 1（100%），并把当前播放位置显示到 [startTv]。 */
private class ProgressResetAction(
    private val activity: AudioTranscriptionResultActivity
) : () -> Unit {
    override fun invoke() {
            activity.binding.progressView.progress=1f
            activity.binding.startTv.text = TimeUtils.formatMillisToTime(activity.mediaPlayer.getCurrentPosition().toLong())
    }
}
