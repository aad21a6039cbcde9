/*
 * Shows the inflated PPT guide layout in the DialogTheme_alpha_0 style as its content, with no
 * click handling of its own.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogGuideCreatePptBinding

class GuideCreatePPTDialog(context: Context) : BaseDialog(context, R.style.DialogTheme_alpha_0) {

    private val binding by lazy {
        DialogGuideCreatePptBinding.inflate(LayoutInflater.from(context))
    }
    var actions: (() -> Unit)? = null

    /**
     * Left empty so the back key does not close this guide.
     */
    override fun onBackPressed() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)


    }
}
