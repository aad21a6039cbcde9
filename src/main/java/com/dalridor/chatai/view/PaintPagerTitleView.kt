package com.dalridor.chatai.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.drake.net.utils.scopeNet
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.PaintReadBean
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.UiUtils.setFont
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.user.UserCenter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class PaintPagerTitleView(context: Context) : CommonPagerTitleView(context) {

    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.item_paint_tab,null))
    }

    private val bodyLayout by lazy { findViewById<FrameLayout>(R.id.bodyLayout) }

    private val contentTv:TextView by lazy { findViewById(R.id.contentTv) }
    private val unReadTv:TextView by lazy { findViewById(R.id.unReadTv) }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        // Alpha 0x80 is 128 of 255, so deselected text is about half opaque; selected text uses
        // FF, fully opaque.
        contentTv.setTextColor(Color.parseColor("#800F0F0F"))
        contentTv.typeface = Typeface.DEFAULT
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        contentTv.setTextColor(Color.parseColor("#FF0F0F0F"))
        contentTv.setFont(R.font.medium_tv)
        // The request is sent only while the unread badge shows, so selecting an already read tab
        // sends nothing.
        if (unReadTv.isVisible) {
            setRead()
        }
    }

    fun setRead() {
        // If the request fails, the later steps do not run and the badge stays visible.
        scopeNet {
            val read = Api.setRead().await()
            UserCenter.stopInterval()
            // A new bean holding only isUnRead = false marks the local state as read.
            val readBean = PaintReadBean()
            val meta = PaintReadBean.DataEntity().apply {
                isUnRead = false
            }
            readBean.data = meta
            UserCenter.setReadEntity(readBean)
            gone(unReadTv)
        }
    }

    fun setText(s: String) {
        contentTv.text = s
    }

    fun showRead(isShow: Boolean) {
        if (isShow) visible(unReadTv) else gone(unReadTv)
    }

}
