/*
 * Binds each ExampleSubBean group into a row that shows its name and a nested list of that group's
 * docs. The row's more button opens SampleDocTagListActivity for the group's id.
 */
package com.dalridor.chatai.ui.create

import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.ExampleSubBean

internal class ChildListAdapterSetup(private val activity: SampleChildListActivity) :
    Function2<BindingAdapter, RecyclerView, Unit> {

    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        setup.addType<ExampleSubBean>(R.layout.item_sample_child_tag_doc)
        setup.onCreate(ChildListAdapterOnCreate(activity))
        setup.onBind {
            // Rows whose model is not an ExampleSubBean are left unbound.
            val itemModel = _data as? ExampleSubBean ?: return@onBind
            findView<TextView>(R.id.titleTv).text = itemModel.name
            val childRecyclerView = findView<RecyclerView>(R.id.childRecyclerView)
            // The nested models are reassigned on every bind, so a recycled row does not keep the
            // previous group's docs.
            childRecyclerView.models = itemModel.docs
            findView<FrameLayout>(R.id.moreLayout).setOnClickListener {
                // The title falls back to a fixed string when the activity's pageTitle is null.
                SampleDocTagListActivity.startActivity(
                    activity,
                    itemModel.id,
                    activity.pageTitle ?: "范文列表"
                )
            }
        }
    }
}
