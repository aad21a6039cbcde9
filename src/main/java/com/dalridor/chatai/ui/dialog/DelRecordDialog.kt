/*
 * Asks the user to confirm deleting a record. The delete row runs actions and then dismisses,
 * while the cancel row only dismisses.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogDelRecordBinding

class DelRecordDialog(context: Context) : BaseDialog(context, R.style.DialogTheme_alpha_0) {

    var actions: (() -> Unit)? = null
    /**
     * The JVM name keeps this from clashing with the setActions setter generated for the property;
     * both assign the same field.
     */
    @JvmName("setActionsFn") fun setActions(v: (() -> Unit)?) { actions = v }
    private val binding by lazy { DialogDelRecordBinding.inflate(LayoutInflater.from(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.delLayout.setOnClickListener {
            actions?.invoke()
            this@DelRecordDialog.dismiss()
        }
        binding.cancelLayout.setOnClickListener {
            this@DelRecordDialog.dismiss()
        }
    }

}
