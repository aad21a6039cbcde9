/*
 * Shows a scene's saved writing records as a paged list grouped by day. The launcher puts a
 * TrackBean in the intent; its scene_id picks which records Api.getRecords returns. initData loads
 * page 1 and fills the adapter. Later pages come through the page layout's load-more callback, and
 * a RefreshEvent resets paging and reloads. Tapping a record logs an analytics event and opens
 * ArticleResultActivity with the record turned into an AnswerBean.
 */
package com.dalridor.chatai.ui.create

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.AnswerBean
import com.dalridor.chatai.bean.RecordBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ActivityCreateRecordBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.activity.MainActivity
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.formatTime
import app.event.RefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateRecordActivity : BaseActivity<ActivityCreateRecordBinding>(ActivityCreateRecordBinding::inflate) {
    companion object {
        /**
         * Passes the bean as a serializable extra under "bean", which trackBean reads back on
         * first access.
         */
        fun startActivity(context: Context, bean: TrackBean) {
            val intent = Intent(context, CreateRecordActivity::class.java)
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }

    /**
     * The non-null cast expects every launch to carry the "bean" extra.
     */
    private val trackBean: TrackBean by lazy {
        intent.getSerializableExtra("bean") as TrackBean
    }

    /**
     * Built on first access, so the first getData result creates and binds the adapter before
     * setting its models.
     */
    private val mAdapter: BindingAdapter by lazy {
        binding.recordRecyclerView.setup {
            addType<RecordBean.DataEntity>(R.layout.item_create_record)
            onBind {
                (_data as? RecordBean.DataEntity)?.let { bean ->
                    val dayTv = findView<TextView>(R.id.dayTv)
                    val titleTv = findView<TextView>(R.id.titleTv)
                    val timeTv = findView<TextView>(R.id.timeTv)
                    val contentTv = findView<TextView>(R.id.contentTv)
                    // 显示数据
                    titleTv.text = bean.kind_name + "-" + bean.id
                    timeTv.text = bean.add_time?.formatTime("HH:mm")
                    contentTv.text = bean.answer
                    dayTv.text = bean.add_time?.formatTime("MM月dd日")

                    // 处理分组头 - 当前项与上一项不同时才显示分组头
                    if (modelPosition != 0) {
                        val preEntity = models?.get(modelPosition - 1) as RecordBean.DataEntity

                        // Comparing the full yyyy-MM-dd string keeps the same month and day in
                        // different years as separate groups, unlike the MM月dd日 label.
                        val currentGroupHeader = bean.add_time?.formatTime("yyyy-MM-dd")
                        val previousGroupHeader = preEntity.add_time?.formatTime("yyyy-MM-dd")

                        // 当前分组头与前一个不同才显示
                        if (currentGroupHeader == previousGroupHeader) {
                            // Both branches set visibility because recycled item views keep the
                            // state of the row they last showed.
                            dayTv.gone()
                        } else {
                            dayTv.visible()
                        }

                    } else {
                        dayTv.visible()
                    }

                    itemView.setOnClickListener {
                        // A fresh bean copies the scene fields but fixes the entrance, so the
                        // result screen is told it was opened from the record list.
                        val trackBean = TrackBean().apply {
                            //场景id
                            scene_id = this@CreateRecordActivity.trackBean.scene_id.toString()
                            //场景名称
                            scene_name = this@CreateRecordActivity.trackBean.scene_name
                            //场景类型
                            scene_type = this@CreateRecordActivity.trackBean.scene_type
                            //场景入口
                            scene_entrance = "模版记录"
                        }
                        //打点：点击卡片【记录模块】
                        AnalyticsTracker.reportEvent("record_writing_ck", this@CreateRecordActivity.trackBean)

                        // The record's kind_name becomes the answer title.
                        val answer = AnswerBean.DataEntity()
                        answer.id = bean.id
                        answer.answer = bean.answer
                        answer.question = bean.question
                        answer.title = bean.kind_name
                        ArticleResultActivity.startActivity(this@CreateRecordActivity, answer, trackBean)
                    }
                }
            }
        }
    }

    /**
     * After page 1 succeeds, index is set to 2 so the first load-more asks for page 2.
     */
    private fun getData() {
        getRecord(1) { record ->
            if (!record.data.isNullOrEmpty()) {
                binding.page.index = 2
                mAdapter.models = record.data
                binding.page.showContent()
            } else {
                binding.page.showEmpty()
            }
        }
    }

    private fun getRecord(page: Int, action: ((RecordBean) -> Unit)) {
        scopeNetLife {
            // A null scene_id asks for kindId 0.
            action(Api.getRecords(page, kindId = trackBean.scene_id?.toInt() ?: 0).await())
        }.catch {
            // Ends the page layout's loading state as failed.
            binding.page.finish(false)
        }
    }

    override fun initView() {
        binding.backIv.setOnClickListener(::onBackClick)
        binding.page.apply {
            // The empty view's create button sends the user to MainActivity.
            onEmpty {
                this.findViewById<ShadowLayout>(R.id.createView).setOnClickListener {
                    startActivity(Intent(this@CreateRecordActivity, MainActivity::class.java))
                }
            }
            setEnableRefresh(false)
            // Loads whatever page index currently holds. The predicate returns false on an empty
            // batch, which marks the list as having no more data.
            onLoadMore {
                getRecord(index) { record ->
                    addData(record.data) {
                        !record.data.isNullOrEmpty()
                    }
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun initData() {
        getData()
    }

    /**
     * Registers this activity with EventBus so refresh receives RefreshEvent.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshEvent) {
        // Resetting index and the no-more-data flag before reloading page 1 keeps an earlier end
        // of the list from blocking load-more after the refresh.
        binding.page.index = 1
        binding.page.resetNoMoreData()
        getData()
    }
}
