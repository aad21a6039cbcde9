/*
 * Inflates the dialog's layout binding through a `LayoutInflater` from the stored context, without
 * a parent view, so every call builds a new binding.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import com.dalridor.chatai.databinding.DialogMorePptSettingBinding

internal class MorePptSettingDialogBindingLambda(val context: Context) :
    Function0<DialogMorePptSettingBinding> {
    override fun invoke() = DialogMorePptSettingBinding.inflate(
        LayoutInflater.from(
            context
        )
    )
}
