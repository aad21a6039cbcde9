/*
 * Shows a list of words as tappable tags in a FlexboxLayout that wraps them onto new rows. Each
 * bindData call removes the previous tags first, so it can be called again with a new list; a null
 * list just empties the view.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalridor.chatai.databinding.LayoutSearchHotBinding
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/**
 * Search words as tags that wrap onto new rows; a tap hands the word to the callback.
 */
class SearchHotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    init {
        flexWrap = FlexWrap.WRAP
    }

    fun bindData(list: List<String>?, onClick: (String) -> Unit) {
        removeAllViews()
        list?.forEach { word ->
            val item = LayoutSearchHotBinding.inflate(LayoutInflater.from(context), this, false)
            item.contentTv.text = word
            item.root.setOnClickListener { onClick(word) }
            // 10dp in pixels, used as the right and bottom margin so the gaps fall between tags
            // and between rows.
            val gap = (10 * resources.displayMetrics.density).toInt()
            addView(item.root, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, 0, gap, gap)
            })
        }
    }
}
