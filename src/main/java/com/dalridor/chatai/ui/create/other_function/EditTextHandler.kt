package com.dalridor.chatai.ui.create.other_function

import android.widget.EditText

/**
 * Forwards each EditText to the activity's showSoftInputDelayed.
 */
internal class EditTextHandler(
    private val activity: AudioTranscriptionResultActivity
) : (EditText) -> Unit {
    override fun invoke(editText: EditText) {
        activity.showSoftInputDelayed(editText)
    }
}
