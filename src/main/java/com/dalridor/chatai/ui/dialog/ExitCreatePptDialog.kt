/*
 * Asks whether the user really wants to leave PPT creation. Both buttons send an "exit_ck" event
 * whose "exit_won" value says whether they chose to exit. Only the exit button runs the caller's
 * actions before closing.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogExitCreatePptBinding
import com.dalridor.chatai.utils.AnalyticsTracker

class ExitCreatePptDialog(context: Context) : BaseDialog(context, R.style.DialogTheme_alpha_0) {

    var actions: (() -> Unit)? = null
    /**
     * Renamed for the JVM so it does not clash with the setter generated for actions.
     */
    @JvmName("setActionsFn") fun setActions(v: (() -> Unit)?) { actions = v }

    private val binding: DialogExitCreatePptBinding by lazy {
        DialogExitCreatePptBinding.inflate(LayoutInflater.from(context))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.createView.setOnClickListener { onStayClick(it) }
        binding.exitView.setOnClickListener { onExitClick(it) }
    }


    private fun onStayClick(view: View) {
        AnalyticsTracker.instance.reportEvent(
            "exit_ck",
            "exit_won",
            false
        )
        dismiss()
    }

    private fun onExitClick(view: View) {
        AnalyticsTracker.instance.reportEvent(
            "exit_ck",
            "exit_won",
            true
        )
        // actions runs before dismiss is called, so the caller's code runs while the dialog is
        // still open.
        actions?.invoke()
        dismiss()
    }
}
