package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drake.brv.utils.setup
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.bean.KindDetailBean
import com.dalridor.chatai.bean.ParamsListItem
import com.dalridor.chatai.databinding.DialogGuideArticleBinding
import com.dalridor.chatai.view.MediumTextView

/**
 * Two-step guide over the article edit screen: first the first field, drawn where itemRect says it
 * sits, then the examples. Back press is ignored; the last next button closes it.
 */
class GuideArticleDialog(context: Context) : BaseDialog(context, R.style.DialogTheme_alpha_0) {
    private val binding by lazy { DialogGuideArticleBinding.inflate(LayoutInflater.from(context)) }
    private var mExampleList: List<KindDetailBean.DataEntity.Example>? = null
    private var item: ParamsListItem? = null
    val itemRect = Rect()

    fun setMExampleList(list: List<KindDetailBean.DataEntity.Example>?) { mExampleList = list }
    fun setItem(item: ParamsListItem?) { this.item = item }

    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        item?.let { binding.createLayout.setData(it, false, false) }
        (binding.createLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = itemRect.top
        binding.exampleRecyclerView.setup {
            addType<KindDetailBean.DataEntity.Example>(R.layout.item_guide_example)
            onBind { findView<MediumTextView>(R.id.titleTv).text = getModel<KindDetailBean.DataEntity.Example>().name }
        }.models = mExampleList
        if (mExampleList.isNullOrEmpty()) binding.exampleHintTv.visibility = View.GONE
        binding.nextView.setOnClickListener { showStep(1) }
        binding.nextView1.setOnClickListener { dismiss() }
        showStep(0)
    }

    private fun showStep(step: Int) {
        binding.guide1.visibility = if (step == 0) View.VISIBLE else View.GONE
        binding.guide2.visibility = if (step == 1) View.VISIBLE else View.GONE
    }
}
