/*
 * Registers DocBean rows with the item_search_tag_doc layout on the BindingAdapter and hands all
 * row binding to a DocItemBinder tied to the activity.
 */
package com.dalridor.chatai.ui.create

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.DocBean

internal class DocAdapterSetup(private val activity: SampleSearchActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, view: RecyclerView) {
                setup.addType<DocBean>(R.layout.item_search_tag_doc)
        setup.onBind(DocItemBinder(activity))
    }

}
