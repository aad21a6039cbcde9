/*
 * Applies a newly chosen playback speed. The indicator appears for any speed other than exactly
 * 1f, and the label reads, for example, "1.5 X". The activity's stored speed and its player both
 * follow.
 */
package com.dalridor.chatai.ui.create.other_function

import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible

/** 播放速度变化回调：按倍速显示/隐藏速度指示，并同步到倍速文本与播放器 */
private class SpeedChangedListener(
    private val activity: AudioTranscriptionResultActivity
): (Float) -> Unit{
    override fun invoke(speed: Float) {
        if (speed == 1f) {
            activity.binding.speedView.gone()
        } else {
            activity.binding.speedView.visible()
        }
        activity.binding.speedTv.text = "$speed X"
        activity.speed = speed
        activity.mediaPlayer.setSpeed(speed)
    }
}
