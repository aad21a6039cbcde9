package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.drake.brv.utils.setup
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.ToolBean
import com.dalridor.chatai.databinding.LayoutFunctionTabViewBinding
import com.dalridor.chatai.extension.UiUtils.fastClickDisable
import com.dalridor.chatai.utils.AnalyticsTracker

class FunctionView @JvmOverloads constructor(context: Context, set: AttributeSet? = null) :
    FrameLayout(context, set) {

    var check: ((String) -> Unit)? = null

    /**
     * Inflating with attach=true adds the layout as this view's child, so the binding root needs
     * no separate addView.
     */
    private val binding by lazy {
        LayoutFunctionTabViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val toolAdapter by lazy {
        binding.functionRecyclerView.setup {
            addType<ToolBean.Item>(R.layout.item_create_function)

            onBind {
                val item = _data as? ToolBean.Item ?: return@onBind

                // A null icon loads an empty string instead of being skipped.
                findView<ImageView>(R.id.hintIv).load(item.icon ?: "")

                // Any name not listed here, null included, gets the TXT label and icon.
                val (text,res) = when (item.name) {
                    "chat"->{
                        "写作助理" to R.mipmap.create_tab_assistant
                    }
                    "ocr"->{
                        "文字提取" to R.mipmap.create_tab_text
                    }
                    "asr"->{
                        "录音转字" to R.mipmap.create_tab_void
                    }
                    "summary"->{
                        "长文总结" to R.mipmap.create_tab_file
                    }
                    "img2doc"->{
                        "图转Word" to R.mipmap.create_tab_word
                    }
                    "img2pdf"->{
                        "图转PDF" to R.mipmap.create_tab_pdf
                    }
                    else->{
                        "图转TXT" to R.mipmap.create_tab_txt
                    }
                }

                findView<TextView>(R.id.nameTv).text = text
                findView<ImageView>(R.id.image).load(res)

                itemView.setOnClickListener {
                    // Returns early when fastClickDisable(200) flags a repeated click, so no event
                    // or callback fires for it.
                    if (fastClickDisable(200)) return@setOnClickListener

                    // Names with no case here, "chat" included, report the tztxt event.
                    when (item.name) {
                        "summary"->AnalyticsTracker.reportEvent("create_cwzj_ck")
                        "asr"->AnalyticsTracker.reportEvent("create_lyzz_ck")
                        "ocr"->AnalyticsTracker.reportEvent("create_wztq_ck")
                        "img2doc"->AnalyticsTracker.reportEvent("create_tzword_ck")
                        "img2pdf"->AnalyticsTracker.reportEvent("create_tzpdf_ck")
                        else ->AnalyticsTracker.reportEvent("create_tztxt_ck")
                    }

                    // The callback runs only for a non-null name, after the event is reported.
                    item.name?.let { check?.invoke(it) }
                }
            }
        }
    }

    /**
     * Touching the lazy binding inflates the layout at construction rather than on the first
     * setData.
     */
    init {
        binding
    }

    fun setData(list: List<ToolBean.Item>?) {
        // Shows at most the first five items. A null list clears the adapter.
        toolAdapter.models = list?.take(5)
    }
}
