/*
 * Privacy consent dialog that reports the user's choice through block: agree passes true and
 * disagree passes false. Back presses do nothing.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogPrivacy1Binding

/**
 * 用户隐私弹窗
 */
class Privacy1Dialog(context: Context) : BaseDialog(context) {

    private val viewBinding by lazy { DialogPrivacy1Binding.inflate(LayoutInflater.from(context)) }

    var count: Int = 0

    var block: ((Boolean)-> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        //同意
        viewBinding.agreeLayout.setOnClickListener {
            // Agree dismisses before the callback, while disagree calls back first; if block is
            // null, the choice only closes the dialog.
            dismiss()
            block?.invoke(true)
        }
        //不同意
        viewBinding.disagreeLayout.setOnClickListener {
            block?.invoke(false)
            dismiss()
        }
    }

    override fun onBackPressed() {

    }

}
