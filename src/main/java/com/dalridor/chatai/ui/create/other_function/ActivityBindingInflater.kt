/*
 * Supplies a single reusable function object that inflates the audio transcription result screen's
 * view binding from a given LayoutInflater.
 */
package com.dalridor.chatai.ui.create.other_function

import android.view.LayoutInflater
import com.dalridor.chatai.databinding.ActivityAudioTranscriptionResultBinding

/**
 * ViewBinding 的充气工厂
 */
private object ActivityBindingInflater : (LayoutInflater) -> ActivityAudioTranscriptionResultBinding {
    override fun invoke(inflater: LayoutInflater): ActivityAudioTranscriptionResultBinding {
        return ActivityAudioTranscriptionResultBinding.inflate(inflater)
    }
}
