/*
 * Shows a closable full-screen panel whose top background fades in as the content scrolls. Tapping
 * the close icon or the root layout dismisses it.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.databinding.DialogVideoBinding
import com.dalridor.chatai.extension.UiUtils

class VideoDialog(context: Context) : BaseDialog(context) {

    private val binding by lazy { DialogVideoBinding.inflate(LayoutInflater.from(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.closeIv.setOnClickListener { dismiss() }
        binding.rootLayout.setOnClickListener { dismiss() }
        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val offsetY = scrollY / UiUtils.dp2pxFloat(91f)
            binding.topBg.alpha = offsetY
        })
    }
}
