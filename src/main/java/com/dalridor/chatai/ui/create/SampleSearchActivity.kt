/*
 * Searches model essays by the text in searchEt, within the tag picked in the row above the
 * results. search resets the page index to 1 and fetches the first page through searchDocs.
 * Further pages come from pageLayout's load-more, using the same tag and keyword. refreshTags
 * swaps the tag row and searches again, and initData uses it to start the screen from the
 * ExampleDocBean in the intent.
 */
package com.dalridor.chatai.ui.create

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.DocBean
import com.dalridor.chatai.bean.ExampleDocBean
import com.dalridor.chatai.bean.ExampleSubBean
import com.dalridor.chatai.R
import com.dalridor.chatai.databinding.ActivitySampleSearchBinding
import com.dalridor.chatai.http.Api

/** Searches model essays by keyword, filtered by the tag picked in the row above the results. */
class SampleSearchActivity : BaseActivity<ActivitySampleSearchBinding>(ActivitySampleSearchBinding::inflate) {
    /**
     * This tag filter is sent with every search and page request; null is sent as it is when no
     * tag is picked.
     */
    var selectedId: Int? = null
    var tags: List<ExampleSubBean>? = null
    private val tagAdapter by lazy { binding.titleRecyclerView.setup(TagAdapterSetup(this)) }
    /**
     * Unlike tagAdapter this adapter is not private, so code outside the class can fill it.
     */
    val mAdapter by lazy { binding.searchDocRecyclerView.setup(DocAdapterSetup(this)) }

    override fun initView() {
        binding.backIv.setOnClickListener { finish() }
        binding.clearIv.setOnClickListener { binding.searchEt.setText("") }
        binding.searchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        // Pull-to-refresh is off; a new search comes only from search().
        binding.pageLayout.setEnableRefresh(false)
        binding.pageLayout.onLoadMore {
            scopeNetLife {
                // index is pageLayout's current page; search() sets it back to 1 before the first
                // page.
                val list = Api.searchExampleDocs(selectedId, binding.searchEt.text.toString(), index).await().data?.list
                // The lambda decides whether more pages remain: a null or empty page ends loading.
                addData(list, mAdapter) { !list.isNullOrEmpty() }
            }.catch { finish(false) }
        }
    }

    override fun initData() {
        refreshTags((intent.getSerializableExtra("doc") as ExampleDocBean?)?.data)
    }

    /** Shows the tags and searches again with the current keyword. */
    fun refreshTags(list: List<ExampleSubBean>?) {
        tags = list
        tagAdapter.models = list
        search()
    }

    private fun search() {
        // Paging is reset first, so the next load-more follows the new first page.
        binding.pageLayout.index = 1
        scopeNetLife { searchDocs(binding.searchEt.text.toString()) }
    }

    companion object {
        fun startActivity(context: Context, doc: ExampleDocBean) {
            context.startActivity(Intent(context, SampleSearchActivity::class.java).putExtra("doc", doc))
        }
    }
}

/** Binds one search result; a tap opens the essay. */
internal class DocItemBinder(private val activity: SampleSearchActivity) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder._data as? DocBean ?: return
        holder.findView<TextView>(R.id.titleTv).text = item.title
        holder.findView<TextView>(R.id.subTitleTv).text = item.intro
        holder.findView<ImageView>(R.id.iconIv).load(item.first_page_pic)
        // The essay screen gets a fixed source title here.
        holder.itemView.setOnClickListener { SampleDocDetailActivity.startActivity(activity, item, "范文搜索") }
    }
}
