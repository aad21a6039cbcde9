/*
 * Shows a two-step guide over the scene form. Step one draws a copy of the first field at
 * itemRect's top, and step two shows the examples. Callers must fill itemRect and call setItem and
 * setMExampleList before show, because onCreate reads them only once. With no examples, the first
 * next tap dismisses the dialog instead of moving to step two.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drake.brv.utils.setup
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.bean.KindDetailBean
import com.dalridor.chatai.bean.ParamsListItem
import com.dalridor.chatai.databinding.DialogGuideArticleBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible

/** Two-step guide over the scene form: its first field at itemRect, then the examples. Set the fields before show. */
class GuideArticleDialog(context: Context) : BaseDialog(context, R.style.DialogTheme_alpha_0) {
    private val binding by lazy { DialogGuideArticleBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Only top is read, as the copied field's top margin, so set it from the real field's position
     * before showing.
     */
    val itemRect = Rect()
    private var mExampleList: List<KindDetailBean.DataEntity.Example>? = null
    private var item: ParamsListItem? = null

    fun setMExampleList(list: List<KindDetailBean.DataEntity.Example>?) { mExampleList = list }

    fun setItem(item: ParamsListItem?) { this.item = item }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The copy is filled with both flags false; a null item leaves it empty.
        item?.let { binding.createLayout.setData(it, false, false) }
        (binding.createLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = itemRect.top
        binding.exampleRecyclerView.setup { addType<KindDetailBean.DataEntity.Example>(R.layout.expandeditem) }.models = mExampleList
        // The hint hides when there are no examples, and guide2 is then never reached.
        if (mExampleList.isNullOrEmpty()) binding.exampleHintTv.gone()
        visible(binding.guide1)
        gone(binding.guide2)
        binding.nextView.setOnClickListener {
            if (mExampleList.isNullOrEmpty()) return@setOnClickListener dismiss()
            gone(binding.guide1)
            visible(binding.guide2)
        }
        binding.nextView1.setOnClickListener { dismiss() }
    }
}
