/*
 * A tab title for a MagicIndicator navigator that inflates item_paint_tab as its content. It
 * restyles the contentTv text whenever the navigator selects or deselects the tab: opaque dark
 * text in the medium font when selected, half-transparent text in the default typeface otherwise.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import com.dalridor.chatai.R
import com.dalridor.chatai.extension.UiUtils.setFont
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class AudioPagerTitleView(context: Context) : CommonPagerTitleView(context) {
    /**
     * The lookup is deferred until first use, which comes after init has set the content view, so
     * the id is searched within the inflated layout.
     */
    private val contentTvLazy by lazy {
        findViewById<TextView>(R.id.contentTv)
    }

    init {
        // Inflated without a parent; setContentView is what attaches it to this view.
        val contentView =
            LayoutInflater.from(getContext()).inflate(R.layout.item_paint_tab, null)
        setContentView(contentView)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        contentTvLazy.setTextColor(Color.parseColor("#800F0F0F"))
        contentTvLazy.typeface = Typeface.DEFAULT
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        contentTvLazy.setTextColor(Color.parseColor("#FF0F0F0F"))
        contentTvLazy.setFont(R.font.medium_tv)
    }

    fun setText(s: String) {
        contentTvLazy.text = s
    }
}
