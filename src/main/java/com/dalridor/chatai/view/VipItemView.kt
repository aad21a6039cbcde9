/*
 * Shows one purchase line: a name and the purchased item after a fixed Chinese prefix.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalridor.chatai.databinding.LayoutVipItemViewBinding

class VipItemView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val binding by lazy {
        // Inflated on first use, attached to this layout.
        LayoutVipItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(name: String, good: String) {
        binding.nameTv.text = name
        binding.contentTv.text = "购买了$good"
    }
}
