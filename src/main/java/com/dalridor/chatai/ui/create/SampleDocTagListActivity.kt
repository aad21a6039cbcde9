/*
 * Shows a paged list of sample documents for one tag, read from the intent extras that the
 * companion's startActivity writes. initData fetches page 1 through loadData, sets the header
 * title and fills the recycler adapter. Later pages come from pageLayout's load-more callback,
 * which calls loadData with the layout's current index. Tapping a row opens
 * SampleDocDetailActivity with that document and the source label.
 */
package com.dalridor.chatai.ui.create

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.DocBean
import com.dalridor.chatai.bean.ExampleTagDocBean
import com.dalridor.chatai.databinding.ActivitySampleDocTagListBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.utils.AnalyticsTracker

class SampleDocTagListActivity : BaseActivity<ActivitySampleDocTagListBinding>(ActivitySampleDocTagListBinding::inflate) {
    /**
     * A missing extra yields 0, which is still sent to the API as the tag.
     */
    private val tagId by lazy {
        intent.getIntExtra("tag_id", 0)
    }
    /**
     * An absent flag or a null intent counts as a sample list.
     */
    private val sampleFlag by lazy {
        intent?.getBooleanExtra("is_sample", true)?:true
    }
    var source: String?=null
    /**
     * Built lazily, so setup runs the first time models are assigned.
     */
    private val adapter by lazy {
        binding.tagRecyclerView.setup {
            addType<DocBean> {
                R.layout.item_tag_doc
            }
            onBind {
                val item = getModelOrNull<DocBean>()
                if (item != null) {
                    findView<TextView>(R.id.titleTv).text = item.title
                    findView<TextView>(R.id.subTitleTv).text = item.intro
                    val iconIv = findView<ImageView>(R.id.iconIv)
                    Coil.imageLoader(iconIv.context)
                        .enqueue(ImageRequest.Builder(iconIv.context).data(item.first_page_pic).target(iconIv).build())
                    // Runs after layout so the title's measured height is known
                    post {
                        val layoutParams = findView<View>(R.id.lineView).layoutParams as LinearLayout.LayoutParams
                        // Sets the divider's gap from the title block's laid-out height: a title
                        // block taller than 84dp gets a 16dp top margin, and any other gets 6dp.
                        if (findView<LinearLayout>(R.id.titleLayout).height> UiUtils.dp2px(84f)){
                            layoutParams.topMargin = UiUtils.dp2px(16f)
                        }else{
                            layoutParams.topMargin = UiUtils.dp2px(6f)
                        }
                        findView<View>(R.id.lineView).layoutParams = layoutParams
                    }
                    itemView.setOnClickListener {
                        // Falls back to the "范文列表" source label when none was passed.
                        SampleDocDetailActivity.startActivity(this@SampleDocTagListActivity, item, source?:"范文列表")
                    }
                }
            }
        }
    }

    /**
     * Passes the awaited page to action only on success; any failure ends the page layout's
     * loading as failed and skips action.
     */
    private fun loadData(page: Int, action: (ExampleTagDocBean?) -> Unit) {
        scopeNetLife {
            val await = Api.getExampleDocs(tagId, page).await()
            action(await)
        }.catch {
            binding.pageLayout.finish(false)
        }
    }

    override fun initData() {
        loadData(1) {
            // Non-sample lists get "-范文" appended to the tag name, while sample lists show the
            // bare name, which may be null.
            binding.titleTv.text = if (!isSample()) {
                "${it?.data?.tag_name}-范文"
            } else {
                it?.data?.tag_name
            }
            val isEmpty = it?.data?.list.isNullOrEmpty()
            // With an empty first page, the adapter stays unset and index is not moved.
            if (!isEmpty) {
                // Points the page index at 2 so the next load-more asks for the second page.
                binding.pageLayout.index = 2
                adapter.models = it?.data?.list
            }
        }
    }

    override fun initView() {
        source=intent.getStringExtra("source")
        AnalyticsTracker.reportEvent("article_list_im")
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.pageLayout.setEnableRefresh(false)
        binding.pageLayout.onLoadMore {
            // The predicate reports more pages only when the fetched list is non-empty, so an
            // empty page ends paging.
            loadData(index){bean->
                addData(bean?.data?.list){
                    !(bean?.data?.list.isNullOrEmpty())
                }
            }
        }
    }

    private fun isSample(): Boolean = sampleFlag

    companion object {
        /**
         * Writes the three extras read by tagId, source and sampleFlag; isSample defaults to true.
         */
        fun startActivity(context: Context, id: Int?, source: String? = null,isSample: Boolean = true) {
            val intent = Intent(context, SampleDocTagListActivity::class.java)
            intent.putExtra("tag_id", id)
            intent.putExtra("source",source)
            intent.putExtra("is_sample",isSample)
            context.startActivity(intent)
        }
    }
}
