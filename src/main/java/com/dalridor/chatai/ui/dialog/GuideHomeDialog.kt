/*
 * Shows a full-screen guide overlay inflated from its view binding; the only way to close it is
 * tapping its next view.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogGuideHomeBinding

class GuideHomeDialog(context: Context):BaseDialog(context,R.style.DialogTheme_alpha_0) {

    private val binding:DialogGuideHomeBinding by lazy {
        DialogGuideHomeBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.nextView.setOnClickListener { dismiss() }
    }

    /**
     * Left empty with no super call, so the back key does not close the guide.
     */
    override fun onBackPressed() {}
}
