/*
 * Sets up the activity's tag list, where each ExampleSubBean row shows its name and is drawn as
 * selected, with the medium font, when its id equals the activity's selectedId. That selectedId is
 * the state shared with the activity: binding reads it, clicks write it, and searchDocs sends it
 * with each query. A click sets selectedId to the row's id, or clears it to null if that row was
 * already selected. It then calls refreshTags with the current tags and rebinds every row.
 */
package com.dalridor.chatai.ui.create

import android.graphics.Typeface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.ExampleSubBean
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.UiUtils.setFont

internal class TagAdapterSetup(private val activity: SampleSearchActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, view: RecyclerView) {
                setup.addType<ExampleSubBean>(R.layout.item_sample_child_tag)
        setup.onBind {
            val item = _data as? ExampleSubBean ?: return@onBind
            findView<TextView>(R.id.tagTv).text = item.name
            findView<com.lihang.ShadowLayout>(R.id.tagLayout).isSelected =
                activity.selectedId == item.id
            // Both branches set the typeface because rows are recycled, so a reused view could
            // otherwise keep the medium font.
            if (activity.selectedId == item.id) {
                findView<TextView>(R.id.tagTv).setFont(R.font.medium_tv)
            } else {
                findView<TextView>(R.id.tagTv).typeface = Typeface.DEFAULT
            }
            // Tapping a tag toggles it as the search filter and reruns the search
            itemView.setOnClickListener {
                if (activity.selectedId == item.id) {
                    activity.selectedId = null
                } else {
                    activity.selectedId = item.id
                }
                activity.refreshTags(activity.tags)
                // Every row is rebound so that the previously selected tag also loses its
                // highlight.
                setup.notifyDataSetChanged()
            }
        }
    }

}
