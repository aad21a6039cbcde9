/*
 * A dialog with two buttons that reports the user's choice through one optional callback and then
 * closes itself. The layout comes from a lazily inflated binding, which onCreate sets as the
 * content view. Each button's click sends its code to `actions`, if one is set, before calling
 * dismiss.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogBackArticleHintBinding

class BackArticleHintDialog(context: Context) : BaseDialog(context, R.style.DialogTheme_alpha_0) {
    private val binding : DialogBackArticleHintBinding by lazy {
        DialogBackArticleHintBinding.inflate(LayoutInflater.from(context))
    }

    // Receives 0 for the next button and -1 for the cancel button
    var actions:((Int) -> Unit)? = null
    /**
     * The JVM name is changed so this function does not clash with the setter that the `actions`
     * property already generates with the same signature.
     */
    @JvmName("setActionsFn") fun setActions(v: ((Int) -> Unit)?) { actions = v }
    private fun onPositiveClick(view: View) {
        actions?.invoke(0)
        dismiss()
    }

    private fun onNegativeClick(view: View) {
        actions?.invoke(-1)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.nextView.setOnClickListener {
            onPositiveClick(it)
        }
        binding.cancelView.setOnClickListener {
            onNegativeClick(it)
        }
    }
}
