/*
 * Replaces the wrapped `EditText` text with the given string, then places the cursor after its
 * last character.
 */
package com.dalridor.chatai.ui.dialog

import android.widget.EditText

internal class MorePptSettingDialogEditTextLambda(private val editText: EditText) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        editText.setText(it)
        editText.setSelection(it.length)
    }
}
