/*
 * Builds the search page's lists from three model kinds: a String title header, a SearchFooter
 * header with the matching PPT scene and tools, and KindItem scenes. Scene rows of both adapters
 * go through bindKind, which sets the scene's source before opening its form. Tool rows show a
 * label looked up by key in toolNames and pass the key to activity.checkTool. openTool maps such a
 * key to its screen.
 */
package com.dalridor.chatai.ui.create

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.KindItem
import com.dalridor.chatai.bean.SearchFooter
import com.dalridor.chatai.ui.create.other_function.OtherFunctionActivity
import com.dalridor.chatai.ui.create.other_function.OtherFunctionAudioActivity
import com.dalridor.chatai.ui.create.other_function.OtherFunctionSummaryActivity

/** Search results: a title header, a header with the matching PPT scene and tools, then the matching scenes. */
object SearchHotHeader {
    /**
     * Returns a setup block with BindingAdapter as receiver, so the caller applies it when setting
     * up its RecyclerView.
     */
    fun addSearchHotHeaderAdapter(activity: SearchActivity): BindingAdapter.(RecyclerView) -> Unit = {
        addType<String>(R.layout.item_search_create_header_1)
        addType<SearchFooter>(R.layout.item_search_create_header)
        addType<KindItem>(R.layout.item_search_normal)
        onBind {
            // String rows get only their layout; no bind code runs for them.
            when (val data = _data) {
                is KindItem -> bindKind(this, activity, data, R.id.nameTv, R.id.introTv)
                is SearchFooter -> {
                    // Every time the header binds, a new adapter is set up for the tool list.
                    findView<RecyclerView>(R.id.toolRecyclerView).setup {
                        addType<String>(R.layout.item_search_function)
                        onBind {
                            val name = getModel<String>()
                            // A key missing from toolNames shows a fixed fallback label.
                            findView<TextView>(R.id.nameTv).text = toolNames[name] ?: "图转TXT"
                            itemView.setOnClickListener { activity.checkTool(name) }
                        }
                    }.models = data.tools
                    // With no PPT scene in the footer, the tap does nothing.
                    findView<android.view.View>(R.id.pptView).setOnClickListener { data.item?.let { CreateArticleActivity.startActivity(activity, it.apply { source = "搜索" }, false) } }
                }
            }
        }
    }
}

/** Scene lists of the search page (hot scenes, fallback scenes); a tap opens the scene's form. */
object CreateSimpleToolAdapter {
    fun useCreateSimpleToolAdapter(activity: SearchActivity): BindingAdapter.(RecyclerView) -> Unit = {
        addType<KindItem>(R.layout.item_search_template)
        onBind { bindKind(this, activity, getModel(), R.id.titleTv, R.id.subTitleTv) }
    }
}

/**
 * Maps tool keys to their display labels; openTool is driven by the same keys.
 */
private val toolNames = mapOf("chat" to "写作助理", "ocr" to "文字提取", "asr" to "录音转字", "summary" to "长文总结", "img2doc" to "图转Word", "img2pdf" to "图转PDF")

/**
 * Both adapters use this; nameId and introId differ between their layouts, while iconIv is shared.
 */
private fun bindKind(holder: BindingAdapter.BindingViewHolder, activity: SearchActivity, item: KindItem, nameId: Int, introId: Int) {
    holder.findView<TextView>(nameId).text = item.name
    holder.findView<TextView>(introId).text = item.intro
    holder.findView<ImageView>(R.id.iconIv).load(item.square_pic)
    // source is set on the model itself, so the listed item keeps it.
    holder.itemView.setOnClickListener { CreateArticleActivity.startActivity(activity, item.apply { source = "搜索" }, false) }
}

/** Opens a tool's screen by its name, as the Create tab's tool grid does. */
fun openTool(context: Context, tool: String) {
    // Every key except chat, asr and summary opens OtherFunctionActivity with the key itself, such
    // as "ocr" or "img2pdf".
    when (tool) {
        "chat" -> WritingAssistantActivity.startActivity(context)
        "asr" -> OtherFunctionAudioActivity.startActivity(context, "搜索")
        "summary" -> OtherFunctionSummaryActivity.startActivity(context, "搜索")
        else -> OtherFunctionActivity.startActivity(context, tool, "搜索")
    }
}
