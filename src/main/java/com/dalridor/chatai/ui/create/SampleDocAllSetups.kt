/*
 * Binds the three-level essay catalogue of SampleDocAllActivity: top tags, the selected tag's sub
 * tags, and their groups. The selection lives on the activity in selectedSub and selectedSubItem.
 * Each tap stores the new choice and rebinds its whole list, so only the matching id shows as
 * selected. It then passes the children down through setSubTitles or setDocs.
 */
package com.dalridor.chatai.ui.create

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.drake.brv.BindingAdapter
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.ExampleSubBean
import com.dalridor.chatai.extension.UiUtils

/** A top-level tag of the essay catalogue; a tap selects it and shows its sub tags. */
class SampleDocTitleOnBind(private val activity: SampleDocAllActivity, private val brv: BindingAdapter) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val data = holder._data as? ExampleSubBean ?: return
        // The match is by id, so a tag stays marked even when the list holds a new object with the
        // same id.
        val selected = activity.selectedSub?.id == data.id
        holder.findView<TextView>(R.id.titleTv).text = data.name
        // The selected tag shows selected_icon, or icon when selected_icon is null.
        holder.findView<ImageView>(R.id.iconIv).load(if (selected) data.selected_icon ?: data.icon else data.icon)
        holder.itemView.isSelected = selected
        holder.itemView.setOnClickListener {
            activity.selectedSub = data
            // Rebinding every row clears the mark from the previously selected tag.
            brv.notifyDataSetChanged()
            activity.setSubTitles(data.sub_tags)
        }
    }
}

/** The sub tags of the selected tag; a tap shows that sub tag's groups of essays. */
class SubTitleAdapterSetup(private val activity: SampleDocAllActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, view: RecyclerView) {
        setup.addType<ExampleSubBean>(R.layout.item_sampledoc_subtitle)
        setup.onBind {
            val data = _data as? ExampleSubBean ?: return@onBind
            (itemView as TextView).text = data.name
            itemView.isSelected = activity.selectedSubItem?.id == data.id
            itemView.setOnClickListener {
                activity.selectedSubItem = data
                // setup is this same adapter, so every sub tag row rebinds and only the new choice
                // stays selected.
                setup.notifyDataSetChanged()
                activity.setDocs(data.sub_tags)
            }
        }
    }
}

/** 8dp between sub tags, 16dp before the first. */
class SubTitleItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets 16dp on the left and every later item 8dp; the right edge gets no
        // offset.
        outRect.left = UiUtils.dp2px(if (parent.getChildAdapterPosition(view) == 0) 16f else 8f)
    }
}
