/*
 * Shows a full-screen language picker: a list of language names where the entry matching the
 * current selection is highlighted. Tapping a row reports its position through actions, and
 * tapping the background view calls closeActions. Callers assign both callbacks and then call
 * setData to fill the list.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.dalridor.chatai.R
import com.dalridor.chatai.databinding.LayoutChangeLanguageBinding

class ChangeLanguageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    private var selectedName = ""

    /**
     * Inflated and attached to this view on first access; init touches it, so the layout is built
     * during construction.
     */
    private val binding: LayoutChangeLanguageBinding by lazy {
        LayoutChangeLanguageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Built lazily, so the list adapter is created on the first setData call.
     */
    private val adapter: BindingAdapter by lazy {
        binding.languageRecyclerView.setup {
            addType<String>(R.layout.item_language)
            onBind {
                val item = getModelOrNull<String>() ?: return@onBind
                // This one entry is shown with a longer label, while the model string itself stays
                // unchanged.
                if (item == "普通话") {
                    findView<TextView>(R.id.languageTv).text = "中文(普通话)"
                } else {
                    findView<TextView>(R.id.languageTv).text = item
                }
                itemView.isSelected = item == selectedName
                itemView.setOnClickListener {
                    // Only this row's highlight is flipped; selectedName is not updated here.
                    it.isSelected = !it.isSelected
                    actions?.invoke(modelPosition)
                }
            }
        }
    }

    var actions: ((Int) -> Unit)? = null
    var closeActions: (() -> Unit)? = null

    init {
        val languageList = binding.languageRecyclerView
        binding.bgView.setOnClickListener {
            closeActions?.invoke()
        }
    }

    fun setData(list: List<String>, selectName: String) {
        adapter.models = list
        this.selectedName = selectName
    }
}
