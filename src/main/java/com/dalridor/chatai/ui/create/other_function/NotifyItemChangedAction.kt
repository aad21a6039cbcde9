/*
 * Requests a redraw of the row bound to holder. Posting through the edit view delays both
 * notifyItemChanged and the modelPosition read to a later main-thread message.
 */
package com.dalridor.chatai.ui.create.other_function

import com.drake.brv.BindingAdapter
import com.dalridor.chatai.databinding.ItemTranResultBinding

internal class NotifyItemChangedAction(
    private val itemBinding: ItemTranResultBinding,
    private val adapter: BindingAdapter,
    private val holder: BindingAdapter.BindingViewHolder
)
    :()->Unit{
    override fun invoke() {
        itemBinding.edit.post { adapter.notifyItemChanged(holder.modelPosition) }
    }

}
