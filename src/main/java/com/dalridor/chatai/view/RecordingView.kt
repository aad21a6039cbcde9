/*
 * A FrameLayout that inflates its recording layout through view binding and sends taps on the
 * recording icon to onRecordingClick.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalridor.chatai.databinding.LayoutRecordingViewBinding

class RecordingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context,attrs) {

    /**
     * The lazy binding is first read in init, so the layout is inflated and attached to this view
     * during construction.
     */
    private val binding by lazy {
        LayoutRecordingViewBinding.inflate(LayoutInflater.from(context),this,true)
    }

    init {
        binding.recordingIv.setOnClickListener {
            onRecordingClick(it)
        }
    }

    private fun onRecordingClick(it: View) {

    }

}
