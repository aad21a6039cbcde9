/*
 * Binds each section row of the document list: it shows the section name and feeds the section's
 * docs into the nested list configured by DocOnCreate. Its more area opens
 * SampleDocTagListActivity with the section's id. Rows whose data is not an ExampleSubBean are
 * left unbound.
 */
package com.dalridor.chatai.ui.create

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.ExampleSubBean

class SubTitleOnBind(private val activity: SampleDocAllActivity) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        (onBind._data as? ExampleSubBean)?.let { data ->
            onBind.findView<TextView>(R.id.titleTv).text = data.name
            onBind.findView<RecyclerView>(R.id.childRecyclerView).models = data.docs
            onBind.findView<ConstraintLayout>(R.id.moreLayout).setOnClickListener {
                SampleDocTagListActivity.startActivity(activity, data.id, "范文目录")
            }
        }
    }

}
