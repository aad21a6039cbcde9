/*
 * Shows a three-level catalogue: top-level tags in titleRecyclerView, their sub tags in
 * subTitleRecyclerView, and document sections in docRecyclerView. initData loads the tag tree and
 * selects the first top tag. setSubTitles and then setDocs carry that choice down by picking the
 * first entry at each level. selectedSub and selectedSubItem hold the current choice at the first
 * two levels.
 */
package com.dalridor.chatai.ui.create

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.ExampleDocBean
import com.dalridor.chatai.bean.ExampleSubBean
import com.dalridor.chatai.databinding.ActivitySampleDocAllBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.utils.AnalyticsTracker

class SampleDocAllActivity : BaseActivity<ActivitySampleDocAllBinding>(ActivitySampleDocAllBinding::inflate) {

    // Selected top-level tag
    var selectedSub: ExampleSubBean? = null
    // Selected sub tag of the current top-level tag
    var selectedSubItem: ExampleSubBean? = null

    /**
     * The adapters are lazy, so each list's setup runs on first access, which is normally the
     * first models assignment.
     */
    private val titleAdapter by lazy { binding.titleRecyclerView.setup(SampleDocTitleSetup(this)) }
    private val subTitleAdapter by lazy { binding.subTitleRecyclerView.setup(SubTitleAdapterSetup(this)) }
    /**
     * Each row here is an ExampleSubBean section. DocOnCreate configures its nested list once per
     * holder, and SubTitleOnBind fills it on every bind.
     */
    private val docAdapter by lazy { binding.docRecyclerView.setup {
        addType<ExampleSubBean>(R.layout.item_sampledoc_tag)
        onCreate(DocOnCreate(this@SampleDocAllActivity))
        onBind(SubTitleOnBind(this@SampleDocAllActivity))
    } }
    private var exampleDoc: ExampleDocBean? = null

    /**
     * The screen width is read once from the first element of getScreenSize and cached.
     */
    private val width: Int by lazy {
        UiUtils.getScreenSize()[0]
    }

    override fun initView() {
        AnalyticsTracker.reportEvent("article_directory_im")
        binding.backIv.setOnClickListener { onBackClick(it) }
        binding.searchIv.setOnClickListener { onSearchClick(it) }


        binding.titleRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val lp = view.layoutParams as RecyclerView.LayoutParams
                // Forces every top-level tag cell to a quarter of the screen width. For example, a
                // 1080px screen gives 270px cells, so four tags fit across.
                lp.width = width / 4
                view.layoutParams = lp
            }
        })
        binding.subTitleRecyclerView.addItemDecoration(SubTitleItemDecoration())
    }

    override fun initData() {
        scopeNetLife {
            val it = Api.getExampleDocTags().await()
            exampleDoc = it
            // A null data payload stops here, leaving the lists empty and the search icon not made
            // visible.
            val d = it.data ?: return@scopeNetLife
            binding.searchIv.visible()
            selectedSub = d.getOrNull(0)
            titleAdapter.models = d
            setSubTitles(selectedSub?.sub_tags)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSearchClick(view: View) {
        // Search needs the loaded tag tree, so clicks before a successful load do nothing.
        val doc = exampleDoc ?: return
        AnalyticsTracker.reportEvent("article_directory_search_ck")
        SampleSearchActivity.startActivity(this, doc)
    }

    /**
     * Choosing a top tag resets the sub selection to its first sub tag, and setDocs gets that sub
     * tag's children. A null or empty list leaves selectedSubItem null and clears the document
     * list.
     */
    fun setSubTitles(list: List<ExampleSubBean>?) {
        selectedSubItem = list?.getOrNull(0)
        subTitleAdapter.models = list
        setDocs(selectedSubItem?.sub_tags)
    }

    fun setDocs(list: List<ExampleSubBean>?) {
        docAdapter.models = list
        // Returns to the top so a new selection never opens partway down the previous list.
        binding.docRecyclerView.scrollToPosition(0)
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SampleDocAllActivity::class.java))
        }
    }

}
