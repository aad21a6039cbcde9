/*
 * Opens the model-essay tag named by a link and shows its child tags as tabs, with the selected
 * tab's groups of essays below. initData reads the tag id from the link's JSON data, loads the
 * whole tag tree, finds the tag with findTag and selects the first tab. selectTag fills
 * docAdapter, and each group row gets its own nested essay list through ChildListAdapterOnCreate;
 * a tap there uses pageTitle. Both adapters are set up lazily when their models are first
 * assigned.
 */
package com.dalridor.chatai.ui.create

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.alibaba.fastjson.JSON
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.DocBean
import com.dalridor.chatai.bean.ExampleSubBean
import com.dalridor.chatai.bean.LinkBean
import com.dalridor.chatai.databinding.ActivitySampleChildListBinding
import com.dalridor.chatai.http.Api

/** A model-essay tag from a link ({"last_tag": id}): its child tags as tabs, each tab's groups of essays below. */
class SampleChildListActivity : BaseActivity<ActivitySampleChildListBinding>(ActivitySampleChildListBinding::inflate) {
    /**
     * Set from the found tag's name and used as the essay screen's title on tap; it stays null
     * until the tags load.
     */
    var pageTitle: String? = null
    /**
     * Id of the tab last passed to selectTag.
     */
    var selectedId: Int? = null
    private var subTags: List<ExampleSubBean>? = null
    private val tagAdapter by lazy { binding.tagRecyclerView.setup(ChildListTagAdapterSetup(this)) }
    private val docAdapter by lazy { binding.articleRecyclerView.setup(ChildListAdapterSetup(this)) }

    override fun initView() {
        binding.backIv.setOnClickListener { finish() }
        binding.allIv.setOnClickListener { SampleDocAllActivity.startActivity(this) }
    }

    override fun initData() {
        val link = intent.getSerializableExtra("link") as LinkBean?
        val tagId = try { JSON.parseObject(link?.data)?.getIntValue("last_tag") } catch (e: Exception) { null }
        binding.stateLayout.showLoading()
        scopeNetLife {
            val tag = findTag(Api.getExampleDocTags().await().data, tagId)
            if (tag == null) { binding.stateLayout.showEmpty(); return@scopeNetLife }
            pageTitle = tag.name
            // is_sample defaults to true; only an explicit false adds the suffix to the title.
            binding.titleTv.text = if (intent.getBooleanExtra("is_sample", true)) tag.name else "${tag.name}-范文"
            // A tag with no children becomes its own single tab.
            subTags = tag.sub_tags ?: listOf(tag)
            tagAdapter.models = subTags
            // The first tab is selected. With no tabs, id 0 matches nothing, so the group list
            // becomes empty.
            selectTag(subTags?.getOrNull(0)?.id ?: 0)
            binding.stateLayout.showContent()
        }.catch { binding.stateLayout.showError() }
    }

    /**
     * Searches depth-first, checking each tag before its children, so the first match in list
     * order wins. When nothing matches and id is null or 0, the first tag of the list being
     * searched is returned, and this holds at every depth.
     */
    private fun findTag(list: List<ExampleSubBean>?, id: Int?): ExampleSubBean? {
        list?.forEach { if (it.id == id) return it; findTag(it.sub_tags, id)?.let { t -> return t } }
        return if (id == null || id == 0) list?.getOrNull(0) else null
    }

    /** Shows the groups of the tab with this id: its child tags, or the tab itself when it has none. */
    fun selectTag(id: Int) {
        selectedId = id
        val tab = subTags?.firstOrNull { it.id == id }
        // A tab with child tags shows them as groups. A tab without them is its own only group,
        // and an unknown id gives an empty list.
        docAdapter.models = tab?.sub_tags ?: listOfNotNull(tab)
    }

    companion object {
        fun startActivity(context: Context, link: LinkBean, source: String, isSample: Boolean) {
            context.startActivity(Intent(context, SampleChildListActivity::class.java)
                .putExtra("link", link).putExtra("source", source).putExtra("is_sample", isSample))
        }
    }
}

/** Sets up a group's own list of essays; a tap opens the essay. */
internal class ChildListAdapterOnCreate(private val activity: SampleChildListActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        // Runs when a group row's holder is created, so each holder sets up its nested list once.
        holder.findView<RecyclerView>(R.id.childRecyclerView).setup {
            addType<DocBean>(R.layout.item_child_tag_doc)
            onBind {
                val data = _data as? DocBean ?: return@onBind
                findView<TextView>(R.id.titleTv).text = data.title
                findView<TextView>(R.id.subTitleTv).text = data.intro
                findView<ImageView>(R.id.iconIv).load(data.first_page_pic)
                // Falls back to a fixed title while pageTitle is null.
                itemView.setOnClickListener { SampleDocDetailActivity.startActivity(activity, data, activity.pageTitle ?: "范文列表") }
            }
        }
    }
}
