/*
 * Renders one form parameter as a name, a required mark, a wrapping set of option chips and a
 * free-text box. It writes the user's choices straight back into the ParamsListItem it was given.
 * Chip taps edit item.selectlist in place, set item.isSelect, rebind every chip and then call
 * statusActions. Text changes update item.other and call the same callback. The open button hands
 * the text box to the actions callback, so both callbacks should be set before the user can
 * interact.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.drake.brv.utils.setup
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.ParamsListItem
import com.dalridor.chatai.databinding.LayoutSelectBoxBinding
import com.dalridor.chatai.utils.MyTextWatcher
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * A select row bound to one ParamsListItem: taps pick item.options into item.selectlist (one, or
 * several when is_multi) and the box below edits item.other.
 */
class CreateSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding by lazy { LayoutSelectBoxBinding.inflate(LayoutInflater.from(context), this, true) }
    private var actions: ((EditText) -> Unit)? = null
    private var statusActions: (() -> Unit)? = null

    fun setActions(actions: (EditText) -> Unit) {
        this.actions = actions
    }

    fun setStatusActions(statusActions: () -> Unit) {
        this.statusActions = statusActions
    }

    fun setData(item: ParamsListItem, isEditable: Boolean) {
        binding.nameTv.text = item.name
        binding.requiredTv.isVisible = item.required
        // The list is created and stored on the item when absent, so the chip handlers below
        // change the item's own list.
        val selected = item.selectlist ?: arrayListOf<String>().also { item.selectlist = it }
        binding.selectRecyclerView.layoutManager = FlexboxLayoutManager(context)
        binding.selectRecyclerView.setup {
            addType<String>(R.layout.item_create_select_type)
            onBind {
                val option = getModelOrNull<String>() ?: return@onBind
                findView<TextView>(R.id.contentTv).text = option
                itemView.isSelected = option in selected
                itemView.setOnClickListener {
                    // remove returns true when the option was already picked, so a second tap
                    // unselects it. Otherwise a single-choice item drops its old pick first:
                    // tapping B after A leaves [B], while is_multi leaves [A, B].
                    if (!selected.remove(option)) {
                        if (!item.is_multi) selected.clear()
                        selected.add(option)
                    }
                    item.isSelect = selected.isNotEmpty()
                    // Every chip is rebound, because in single-choice mode the chip picked before
                    // must also lose its selected state.
                    binding.selectRecyclerView.adapter?.notifyDataSetChanged()
                    statusActions?.invoke()
                }
            }
        }.models = item.options
        binding.contentEt.addTextChangedListener(MyTextWatcher { s ->
            item.other = s
            binding.clearSmallIv.isVisible = s.isNotEmpty()
            statusActions?.invoke()
        })
        binding.contentEt.hint = item.intro
        // The watcher is attached before the text is restored, so it also receives the restored
        // value of item.other.
        binding.contentEt.setText(item.other)
        binding.clearTv.setOnClickListener { binding.contentEt.setText("") }
        binding.clearSmallIv.setOnClickListener { binding.contentEt.setText("") }
        binding.openIv.setOnClickListener { actions?.invoke(binding.contentEt) }
    }
}
