/*
 * Shows a generated article as one or more CreateKindFragment pages in a ViewPager, with a
 * horizontal tab list above it when there is more than one page. The launching Intent carries a
 * DataEntity, a TrackBean and a stream flag. initData reads them and calls loadTabs, which
 * rebuilds the tabTitles and fragments lists that both adapters read from. Paging and tab clicks
 * stay in step through viewModel.selectItem. In stream mode the back icon can stop the exit to
 * offer saving, and createWord exports an article to a .docx file and opens a share chooser.
 */
package com.dalridor.chatai.ui.create

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.AnswerBean.DataEntity
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ActivityArticleResultBinding
import com.dalridor.chatai.databinding.TabTitleBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.pay.PayEvent
import com.dalridor.chatai.ui.CreateKindModel
import com.dalridor.chatai.ui.dialog.BackArticleHintDialog
import com.dalridor.chatai.ui.dialog.SaveArticleDialog
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.AppUtils.getSafeFileUriPath
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class ArticleResultActivity :
    BaseActivity<ActivityArticleResultBinding>(ActivityArticleResultBinding::inflate) {
    /**
     * Returns true because onPayResult below subscribes to PayEvent.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    var dataEntity: DataEntity? = null
    /**
     * Read from the "isStream" extra. It picks between a single untitled page and one tab per
     * finished result, and it controls whether the back icon may stop the exit.
     */
    private var isStream             = false
    /**
     * Title of the selected tab. It is empty in stream mode, and null when loadTabs adds no tabs.
     */
    var currentTitle: String?        = null
    private val viewModel: CreateKindModel by viewModels()
    /**
     * Kept index-aligned with fragments: entry i labels page i. loadTabs clears and refills both
     * together.
     */
    private val tabTitles: ArrayList<String> = arrayListOf()
    val fragments                    = ArrayList<Fragment>()
    /**
     * The tab looks selected only when its position equals viewModel.selectItem. Stream mode sets
     * that to -1, so no tab is highlighted there. A tap only moves the pager, and onPageSelected
     * then updates the selection.
     */
    private val tabAdapter: BindingAdapter by lazy {
        binding.tabRecyclerView.setup {
            addType<String>(R.layout.tab_title)
            onBind {
                val itemBinding = getBinding<TabTitleBinding>()
                itemBinding.title.text = getModel<String>()
                itemBinding.title.isSelected = modelPosition == viewModel.selectItem
            }
            onClick(R.id.title) {
                binding.createViewPager.setCurrentItem(modelPosition, false)
            }
        }
    }
    /**
     * Reads the live fragments list, so callers must call notifyDataSetChanged or reassign the
     * adapter after changing that list.
     */
    private val kindAdapter by lazy {
        object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]
        }
    }

    override fun initData() {
        dataEntity = intent.getSerializableExtra("bean") as DataEntity
        isStream = intent.getBooleanExtra("isStream", false)
        binding.titleTv.text = dataEntity?.title ?: ""
        loadTabs(dataEntity)

        // Hides the top hint once the success count equals the number of tabs. For example, with
        // three tabs it hides when sucNumb reaches 3.
        viewModel.sucNumb.observe(this) {
            val size = tabTitles.size
            if ((it != null) && (it == size)) {
                binding.topHintLayout.gone()
            }
        }
        viewModel.finish.observe(this, Observer {
            if (it == true) {
                finish()
            }
        })
    }

    override fun initView() {
        // Falls back to an empty TrackBean when the extra is missing, so later code can copy scene
        // fields from it.
        viewModel.trackBean = intent.getSerializableExtra("trackBean") as TrackBean? ?: TrackBean()
        binding.backIv.setOnClickListener {
            // Exit is only stopped in stream mode and only for the page currently shown. Every
            // other path falls through to finish().
            if (isStream) {
                val fragment = fragments[binding.createViewPager.currentItem]
                if (fragment is CreateKindFragment) {
                    // A fresh bean copies just the four scene fields before the pop type is set,
                    // so the shared trackBean is not changed.
                    val bean = TrackBean()
                    bean.scene_id = viewModel.trackBean?.scene_id
                    bean.scene_type = viewModel.trackBean?.scene_type
                    bean.scene_name = viewModel.trackBean?.scene_name
                    bean.scene_entrance = viewModel.trackBean?.scene_entrance
                    // An unsaved page with articleStatus 1 shows the hint dialog. The activity
                    // finishes only when the dialog reports a non-zero action.
                    if (!fragment.isSaveArticle && fragment.articleStatus == 1) {
                        //未完成退出
                        bean.poptypes = "未完成退出"
                        AnalyticsTracker.reportEvent("scene_exit_im", bean)
                        BackArticleHintDialog(this).apply {
                            this.actions = {
                                if (it != 0) {
                                    finish()
                                }
                            }
                            show()
                        }
                        return@setOnClickListener
                    } else if (!fragment.isSaveArticle && !fragment.isStop && fragment.articleStatus == 2) {
                        //未编辑退出
                        bean.poptypes = "未编辑退出"
                        AnalyticsTracker.reportEvent("scene_exit_im", bean)
                        SaveArticleDialog(this).apply {
                            this.actions = {
                                fragment.saveExit(this@ArticleResultActivity, it)
                            }
                            show()
                        }
                        return@setOnClickListener
                    }
                }
            }
            finish()
        }
        binding.createViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // The cast holds because loadTabs only adds CreateKindFragment instances.
            // notifyDataSetChanged redraws the tabs so the highlight follows the new selectItem.
            override fun onPageSelected(position: Int) {
                currentTitle = tabTitles.get(position)
                viewModel.selectItem = position
                binding.tabRecyclerView.scrollToPosition(position)
                (fragments[position] as CreateKindFragment).scrollToTop()
                tabAdapter.notifyDataSetChanged()
            }
        })
    }

    fun loadTabs(bean: DataEntity?) {
        tabTitles.clear()
        fragments.clear()
        // Tells the pager the list is empty before it is rebuilt, so it does not keep reading
        // stale fragments.
        kindAdapter.notifyDataSetChanged()
        if (isStream) {
            binding.topHintLayout.gone()
            // Only the first result gets a page. list_size still records the total result count,
            // and relatvie_kinds is copied only in this branch.
            bean?.results?.getOrNull(0)?.let { re ->
                tabTitles.add("")
                val entity = DataEntity()
                entity.title = bean.title
                entity.question = bean.question
                entity.status = re.status
                entity.relatvie_kinds = bean.relatvie_kinds
                entity.id = re.id
                entity.list_size = bean.results?.size
                fragments.add(CreateKindFragment.newInstance(-1, entity))
                viewModel.selectItem = -1
            } ?: run {
                tabTitles.add("")
                fragments.add(CreateKindFragment.newInstance(-1, bean))
                binding.topHintLayout.gone()
                viewModel.selectItem = -1
            }
        } else {
            binding.topHintLayout.visible()
            val results = bean?.results
            if (bean == null || results == null) {
                tabTitles.add("")
                fragments.add(CreateKindFragment.newInstance(-1, bean))
                binding.topHintLayout.gone()
                viewModel.selectItem = -1
            } else {
                val ls = arrayListOf<DataEntity.ResultItem>()
                // Results still in "stream_waiting" get no tab. For example, statuses [done,
                // stream_waiting, done] give two tabs, labeled with 1-based numbers. Their
                // fragments get indices 0 and 1 and the ids of the first and third results. If
                // every result is waiting, no tab or page is added.
                results.forEach { r ->
                    if (r.status != "stream_waiting") {
                        ls.add(r)
                    }
                }
                ls.forEachIndexed { index, _ ->
                    tabTitles.add("结果" + (index + 1))
                    val entity = DataEntity()
                    entity.title = bean.title
                    entity.question = bean.question
                    entity.status = bean.status
                    entity.id = ls.getOrNull(index)?.id
                    fragments.add(CreateKindFragment.newInstance(index, entity))
                    viewModel.selectItem = 0
                }
            }
        }
        currentTitle = tabTitles.getOrNull(0)
        tabAdapter.models = tabTitles
        binding.tabRecyclerView.scrollToPosition(0)
        binding.createViewPager.adapter = kindAdapter
        // Sets the offscreen limit to the tab count so every page stays alive while the user
        // swipes.
        binding.createViewPager.offscreenPageLimit = tabTitles.size
        // A single page needs no tab bar. Any other count, including zero, shows it.
        if (tabTitles.size == 1) {
            binding.tabRecyclerView.gone()
        } else {
            binding.tabRecyclerView.visible()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(event: PayEvent) {
        viewModel.setPayResult(event)
    }

    /**
     * System back is ignored, so the back icon is the only way out.
     */
    override fun onBackPressed() {
        //do nothing
    }

    /**
     * Opens a new, non-stream instance of this screen for the same DataEntity and tracking data.
     */
    fun startMore() {
        startActivity(this, dataEntity, viewModel.trackBean ?: TrackBean(), false)
    }

    fun reSubmitQuestion(position: Int, trackBean: TrackBean) {
        // Runs in Net's lifecycle-bound network scope, so the request is tied to this activity's
        // lifecycle.
        scopeNetLife {
            submitQuestion(position, this@ArticleResultActivity, trackBean)
        }
    }

    fun createWord(id: Int, name: String) {
        scopeNetLife {
            // Keeps at most 20 characters. For example, a 25-character name becomes its first 20
            // characters, and that string is both the file name and the share subject.
            val title = if (name.length > 20) {
                name.substring(0, 20)
            } else {
                name
            }
            // The file goes in app-private storage, and getSafeFileUriPath turns it into a URI for
            // the share intent. FLAG_GRANT_READ_URI_PERMISSION gives the receiving app read
            // access.
            val file = File(filesDir, "${title}.docx")
            showLoading("下载中...")
            Api.exportToDocx(id, title, file.path) {
                scopeNetLife {
                    // The loading dialog is hidden only inside the export callback.
                    hideLoading()
                    val uri = getSafeFileUriPath(this@ArticleResultActivity, file)
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.type = "application/msword"
                    // 设置分享的标题
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, title)
                    // 启动分享
                    startActivity(Intent.createChooser(shareIntent, "分享"))
                }
            }
        }
    }

    companion object {
        /**
         * isStream defaults to false. initData reads it with getBooleanExtra, which also falls
         * back to false.
         */
        fun startActivity(
            context: Context,
            bean: DataEntity?,
            trackBean: TrackBean,
            isStream: Boolean? = false,
        ) {
            val intent = Intent(context, ArticleResultActivity::class.java)
            intent.putExtra("bean", bean)
            intent.putExtra("trackBean", trackBean)
            intent.putExtra("isStream", isStream)
            context.startActivity(intent)
        }
    }
}
