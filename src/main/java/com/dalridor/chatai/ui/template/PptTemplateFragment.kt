/*
 * Shows PPT template categories as selectable tabs above a two-column list of templates for the
 * chosen category. initData asks MainViewModel to load the data and observes the result; each
 * emission selects the first category, fills the tabs and fills the template list. Tapping a tab
 * stores its type in selectedType, swaps the template list through setPptList and rebinds every
 * tab so the highlight moves. Tapping a template opens PPTListActivity with its id, and the search
 * icon opens PPTSearchActivity.
 */
package com.dalridor.chatai.ui.template

import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import coil.load
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.bean.PptBean
import com.dalridor.chatai.databinding.FragmentPptTemplateBinding
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.extension.UiUtils.getScreenSize
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.UiUtils.setFont
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.ui.MainViewModel
import com.dalridor.chatai.utils.AnalyticsTracker

class PptTemplateFragment : BaseFragment<FragmentPptTemplateBinding>() {
    /**
     * Compared by type string on every tab bind, so tabs sharing a type would all look selected;
     * stays null until data arrives.
     */
    private var selectedType: String? = null
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val tabAdapter: BindingAdapter by lazy {
        binding.typeRecyclerView.setup {
            addType<PptBean.DataEntity>(R.layout.item_ppt_type)
            onBind {
                val data = getModelOrNull<PptBean.DataEntity>() ?: return@onBind
                val contentLayout: ShadowLayout = findView(R.id.contentLayout)
                val contentTv = findView<TextView>(R.id.contentTv)
                contentTv.text = data.type
                contentLayout.isSelected = selectedType == data.type
                if (selectedType == data.type) {
                    contentTv.setFont(R.font.medium_tv)
                } else {
                    contentTv.typeface = Typeface.DEFAULT
                }
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    if (modelPosition < 2) {
                        marginStart = 15f.dp2px()
                    } else {
                        marginStart = 0
                    }
                }.also {
                    itemView.layoutParams = it
                }
                contentLayout.setOnClickListener {
                    selectedType = data.type
                    setPptList(data.list)
                    // Rebinds all tabs so the previously selected one drops its highlight and
                    // font.
                    notifyDataSetChanged()
                }
            }
        }
    }
    /**
     * Read once when the fragment is created; element 0 is used as the width.
     */
    private val screenWidth = getScreenSize()[0]
    private val pptAdapter: BindingAdapter by lazy {
        binding.pptRecyclerView.setup {
            addType<PptBean.DataEntity.Item>(R.layout.item_ppt)
            onBind {
                val item = getModelOrNull<PptBean.DataEntity.Item>() ?: return@onBind
                val cover = findView<ImageView>(R.id.image)
                val logoIv = findView<ImageView>(R.id.logoIv)
                val paintName = findView<TextView>(R.id.paintNameTv)
                // Two columns, cover kept at 16:9
                val itemWidth = (screenWidth - 48f.dp2px()) / 2
                val itemHeight = itemWidth / (16f / 9)
                cover.layoutParams.height = itemHeight.toInt()
                // A null cover becomes an empty string, so the request still runs; the logo is
                // shown on start and hidden only on success, so it stays visible if loading fails.
                cover.load(item.cover ?: "") {
                    listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {
                            super.onStart(request)
                            logoIv.visible()
                        }

                        override fun onSuccess(
                            request: ImageRequest,
                            result: SuccessResult
                        ) {
                            super.onSuccess(request, result)
                            logoIv.gone()
                        }
                    })
                }
                paintName.text = item.title
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Positions 0 and 1 form the first row of the two columns, so only they get
                    // the top gap.
                    if (modelPosition < 2) {
                        topMargin = 17f.dp2px()
                    } else {
                        topMargin = 0
                    }
                }.also {
                    itemView.layoutParams = it
                }
                itemView.setOnClickListener {
                    PPTListActivity.startActivity(requireContext(), item.id)
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPptTemplateBinding {
        // Inflated without a parent view.
        return FragmentPptTemplateBinding.inflate(inflater)
    }

    override fun initData() {
        mainViewModel.getPptList()
        // Every new emission resets the selection to the first category, even if the user picked
        // another tab.
        mainViewModel.pptListLiveData.observe(viewLifecycleOwner) {
            // Null data is ignored; an empty list leaves selectedType null and both lists empty.
            it.data?.let { typeList ->
                selectedType = typeList.getOrNull(0)?.type
                tabAdapter.models = typeList
                setPptList(typeList.getOrNull(0)?.list)
            }
        }
    }

    override fun initView() {
        AnalyticsTracker.reportEvent("ppt_list_im")
        binding.searchIv.setOnClickListener {
            startActivity(Intent(requireContext(), PPTSearchActivity::class.java))
        }
    }

    private fun setPptList(list: List<PptBean.DataEntity.Item>?) {
        // A null list clears the templates.
        pptAdapter.models = list
        // Returns to the top so a newly chosen category is not shown at the old scroll offset.
        binding.pptRecyclerView.scrollToPosition(0)
    }

}
