/*
 * Shows the user's saved PPT outline records as a paged list with day headers, and opens the
 * creation flow for a tapped record. initData calls loadData, which fetches page 1 through
 * requestRecord and fills the adapter. Later pages come from the page layout's load-more callback
 * through the same helper, with the layout's index as the page number. A RefreshEvent from
 * EventBus resets the index and the no-more-data state, then reloads from page 1.
 */
package com.dalridor.chatai.ui.home

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.CreatePPTResult
import com.dalridor.chatai.bean.PptCreateBean
import com.dalridor.chatai.bean.PptRecordBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ActivityCreateRecordBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.activity.MainActivity
import com.dalridor.chatai.utils.formatTime
import app.event.RefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreatePPTRecordActivity : BaseActivity<ActivityCreateRecordBinding>(ActivityCreateRecordBinding::inflate) {

    /**
     * Built lazily, so the RecyclerView setup runs on first access, the first time loadData gets a
     * non-empty page.
     */
    private val adapter: BindingAdapter by lazy {
        binding.recordRecyclerView.setup {
            addType<PptCreateBean.DataEntity>(R.layout.item_my_create)
            onBind {
                val d = _data as? PptCreateBean.DataEntity ?: return@onBind
                val dayTv = findView<TextView>(R.id.dayTv)
                val titleTv = findView<TextView>(R.id.titleTv)
                val timeTv = findView<TextView>(R.id.timeTv)

                titleTv.text = d.title

                timeTv.text = d.collect_time?.formatTime("HH:mm")

                d.outlines?.getOrNull(0)?.let {
                    findView<TextView>(R.id.contentTv).text = it.title
                }

                // isVisible only shows or hides the selection icon. isSelected, set just below,
                // drives the icon's selected state on its own.
                if (d.isVisible) {
                    findView<View>(R.id.selectIv).visible()
                } else {
                    findView<View>(R.id.selectIv).gone()
                }

                findView<ImageView>(R.id.selectIv).isSelected = d.isSelected
                dayTv.text = d.collect_time?.formatTime("MM月dd日")

                //首个条目都显示
                if (this.modelPosition != 0) {
                    // The day header is hidden when this item falls on the same yyyy-MM-dd as the
                    // item above. For example, records at 09:00 and 17:30 on one day share the
                    // first item's header. If both items have a null collect_time, the two strings
                    // are equal, so the header is hidden too.
                    val b = this@setup.models?.get(modelPosition - 1) as PptCreateBean.DataEntity
                    //这个item时间
                    val aDate = d.collect_time?.formatTime("yyyy-MM-dd")
                    //上个item时间
                    val bDate = b.collect_time?.formatTime("yyyy-MM-dd")
                    //不是同一天才显示日期
                    if (aDate == bDate) {
                        dayTv.gone()
                    } else {
                        dayTv.visible()
                    }
                } else {
                    dayTv.visible()
                }

                // A tap builds a TrackBean from the record, with the entrance label for the
                // personal-center record list. It then passes the record and the tracking data
                // together to CreatePptFirstActivity.
                itemView.setOnClickListener {
                    val track = TrackBean()
                    track.scene_id=d.kind_id.toString()
                    track.scene_name=d.title
                    track.scene_entrance="个人中心记录"
                    CreatePptFirstActivity.startCreateActivity(this@CreatePPTRecordActivity, CreatePPTResult().apply {
                        this.bean=d
                        this.trackBean=track
                    })
                }
            }
        }
    }

    private fun loadData() {
        requestRecord(1) { bean ->
            if (bean.data.isNullOrEmpty()) {
                binding.page.showEmpty()
            } else {
                // Page 1 is already shown, so the index is set to 2 and the next load-more call
                // asks for page 2.
                binding.page.index = 2
                adapter.models = bean.data
                binding.page.showContent()
            }
        }
    }

    /**
     * The call runs in a lifecycle-bound network scope. action runs only when the request
     * succeeds; on an exception, the page layout is finished in its failed state.
     */
    private fun requestRecord(page: Int, action: (PptRecordBean) -> Unit) {
        scopeNetLife {
            action(Api.getCollectoutLines(page).await())
        }.catch {
            binding.page.finish(false)
        }
    }

    override fun initData() {
        loadData()
    }

    override fun initView() {
        binding.backIv.setOnClickListener {
            finish()
        }

        binding.page.onEmpty { v, b ->
            v.findViewById<ShadowLayout>(R.id.createView).run {
                this.setOnClickListener {
                    startActivity(Intent(this@CreatePPTRecordActivity, MainActivity::class.java))
                }
            }
        }

        // Pull-to-refresh is off, so a reload comes only from RefreshEvent.
        binding.page.setEnableRefresh(false)
        binding.page.onLoadMore {
            // The hasMore lambda returns false for a null or empty page, which ends further
            // loading.
            requestRecord(index) { bean ->
                addData(bean.data) { !bean.data.isNullOrEmpty() }
            }
        }

    }

    /**
     * Runs on the main thread because it touches views. It is subscribed because useEventBus
     * returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshEvent) {
        // Goes back to page 1 and clears the no-more-data flag, so that load-more works again
        // after the reload.
        binding.page.index = 1
        binding.page.resetNoMoreData()
        loadData()
    }

    override fun useEventBus(): Boolean = true

    companion object {

        /**
         * Puts the TrackBean under the key "bean", which the trackBean property reads.
         */
        fun startActivity(context: Context, bean: TrackBean) {
            context.startActivity(Intent(context, CreatePPTRecordActivity::class.java).apply {
                putExtra("bean", bean)
            })
        }

    }

    /**
     * Read only on first access, and the cast expects the extra that startActivity puts under
     * "bean".
     */
    private val trackBean: TrackBean by lazy {
        intent.getSerializableExtra("bean") as TrackBean
    }
}
