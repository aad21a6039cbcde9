/*
 * A dialog that asks whether to keep an unfinished recording going or exit. It logs an impression
 * event when built, and each button logs a click event, invokes actions with its choice, then
 * dismisses.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogUnFinishAudioBinding
import com.dalridor.chatai.utils.AnalyticsTracker

class UnFinishAudioActivity(context: Context) : BaseDialog(context, R.style.DialogTheme_alpha_0) {

    private val binding by lazy {
        DialogUnFinishAudioBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * True comes from onContinueClick and false from onExitClick; it is invoked before dismiss.
     */
    var actions: ((keepRecording: Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Fires in onCreate, so it is logged when the dialog is first built rather than on each
        // button press.
        AnalyticsTracker.reportEvent("recording_incompletepop_im")

        binding.continueView.setOnClickListener(::onContinueClick)
        binding.exitView.setOnClickListener(::onExitClick)
    }

    private fun onContinueClick(view: View) {
        // The "exit" flag is the opposite of the value passed to actions: false here, alongside
        // true for keepRecording.
        AnalyticsTracker.reportEvent("recording_incompletepop_ck", "exit", false)
        actions?.invoke(true)
        dismiss()
    }

    private fun onExitClick(view: View) {
        AnalyticsTracker.reportEvent("recording_incompletepop_ck", "exit", true)
        actions?.invoke(false)
        dismiss()
    }
}
