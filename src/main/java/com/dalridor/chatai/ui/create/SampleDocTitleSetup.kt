/*
 * Sets up a BRV BindingAdapter so ExampleSubBean items use the title layout, and hands their
 * binding to SampleDocTitleOnBind.
 */
package com.dalridor.chatai.ui.create

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.ExampleSubBean

/**
 * Implementing Function2 lets an instance stand in for a (BindingAdapter, RecyclerView) -> Unit
 * lambda.
 */
class SampleDocTitleSetup(
    private val activity: SampleDocAllActivity
) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(brv: BindingAdapter, recyclerView: RecyclerView) {
        brv.addType<ExampleSubBean>(R.layout.item_sampledoc_title)
        brv.onBind(SampleDocTitleOnBind(activity, brv))
    }
}
