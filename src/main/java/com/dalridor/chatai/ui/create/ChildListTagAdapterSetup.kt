/*
 * Binds ExampleSubBean tags and keeps their look in step with the activity's selectedId. Each bind
 * compares selectedId with the item's id to set the ShadowLayout's selected state and choose the
 * font. A click hands the id to the activity, rebinds every row so both the old and new tags
 * redraw, then scrolls the tag list to the clicked position.
 */
package com.dalridor.chatai.ui.create

import android.graphics.Typeface
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.ExampleSubBean
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.UiUtils.setFont

internal class ChildListTagAdapterSetup(private val activity: SampleChildListActivity) :
    Function2<BindingAdapter, RecyclerView, Unit> {

    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        setup.addType<ExampleSubBean>(R.layout.item_sample_child_tag)
        setup.onBind {
            val itemModel = _data as? ExampleSubBean ?: return@onBind
            findView<TextView>(R.id.tagTv).text = itemModel.name
            val shadowLayout = findView<ShadowLayout>(R.id.tagLayout)
            val checkId = activity.selectedId
            shadowLayout.isSelected = checkId == itemModel.id
            if (checkId == itemModel.id) {
                findView<TextView>(R.id.tagTv).setFont(R.font.medium_tv)
            } else {
                // The default typeface is reset explicitly because a recycled row may still carry
                // the medium font.
                findView<TextView>(R.id.tagTv).typeface = Typeface.DEFAULT
            }
            itemView.setOnClickListener {
                // A null id is sent as 0. selectTag runs before notifyDataSetChanged so the rebind
                // reads the new selectedId.
                activity.selectTag(itemModel.id ?: 0)
                setup.notifyDataSetChanged()
                val linearLayoutManager =
                    (activity.binding.tagRecyclerView.layoutManager as LinearLayoutManager)
                linearLayoutManager.scrollToPosition(modelPosition)
            }
        }
    }
}
