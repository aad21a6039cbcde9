/*
 * Provides the list setup for the more-PPT-settings dialog as a two-argument function: it
 * registers the row layout for `PptExtraBean.Bean.ListItem` entries, adds a decoration that shares
 * this adapter, and binds rows through a handler holding the dialog.
 */
package com.dalridor.chatai.ui.dialog

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.PptExtraBean

internal class MorePptSettingDialogAdapterSetup(private val dialog: MorePptSettingDialog) :
    Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(
        setup: BindingAdapter, recyclerView: RecyclerView
    ) {
        setup.addType<PptExtraBean.Bean.ListItem>(R.layout.item_ppt_extra)
        recyclerView.addItemDecoration(ExtraItemDecoration(setup))
        setup.onBind(ExtraOnBind(dialog))
    }
}
