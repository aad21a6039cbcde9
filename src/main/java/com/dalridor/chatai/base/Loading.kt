/*
 * Shows a loading dialog with a progress animation and an optional message that outside touches
 * cannot cancel. setMessage caches the text, and onCreate applies it once the view exists, so the
 * message can be set before or after the dialog is created.
 */
package com.dalridor.chatai.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.dalridor.chatai.R
import com.dalridor.chatai.databinding.DialogLoadingBinding

class Loading constructor(context: Context) : BaseDialog(context, R.style.Dialog_loading) {
    private var messageView: TextView? = null
    private var message:String? = null
    private val binding: DialogLoadingBinding by lazy {
        DialogLoadingBinding.inflate(LayoutInflater.from(context))
    }

    init {
        setCanceledOnTouchOutside(false)
    }

    /**
     * Runs after super.dismiss(), so the progress view is detached only once the dialog has begun
     * closing.
     */
    override fun dismiss() {
        super.dismiss()
        binding.progress.detachView()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        messageView = binding.detailTv
        messageView?.setText(message)

        binding.progress.startAnimation(1000)
    }

    fun setMessage(message: String?): Loading {
        this.message = message
        // messageView is still null before onCreate, so a call made then only caches the text.
        messageView?.setText(message)
        return this
    }

}
