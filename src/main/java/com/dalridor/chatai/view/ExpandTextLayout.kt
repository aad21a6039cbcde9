/*
 * Pairs an expandable text view with an arrow icon: a tap on either one toggles the text. The
 * text's clickListener reports the new state, so the icon turns to 180 degrees when expanded and
 * back to 0 when collapsed. The text's showIcon callback hides the icon. Accessing binding in init
 * inflates the layout during construction.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.databinding.LayoutExpandTextBinding
import com.dalridor.chatai.extension.gone

class ExpandTextLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null): LinearLayout(context, attributeSet) {
    private val binding: LayoutExpandTextBinding by lazy {
        LayoutExpandTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTextTheme() {
        binding.expandText.textSize = 14f
        binding.expandText.maxLines = 4
        binding.expandText.setTextColor(Color.parseColor("#FF672700"))
        binding.expandIcon.setImageResource(R.mipmap.tran_intent_icon)
    }

    init {
        binding.expandText.clickListener = { expand ->
            if (expand) {
                binding.expandIcon.rotation = 180f
            } else {
                binding.expandIcon.rotation = 0f
            }
        }
        binding.expandText.showIcon = {
            gone(binding.expandIcon)
        }
        binding.expandText.setOnClickListener {
            binding.expandText.toggle()
        }
        binding.expandIcon.setOnClickListener {
            binding.expandText.toggle()
        }
    }

    var text: String
        get() = binding.expandText.text.toString()
        set(value) {
            // Setting text goes through initText with false rather than plain setText; reading
            // returns the currently displayed text.
            binding.expandText.initText(false, value)
        }
}
