/*
 * Shows the user's created records as a paged list grouped under date headers, and lets the user
 * pick records in a batch-delete mode that an activity-scoped RecordViewModel switches on and off.
 * Rows are bound by a lazily built adapter; page 1 is loaded by loadData and later pages come from
 * the page layout's load-more callback, with getRecord doing the request for both. Selection state
 * lives in two places that must stay in step: the isSelected flag on each model and the
 * selectedRecords list. A RefreshEvent from the event bus resets paging and reloads from page 1.
 */
package com.dalridor.chatai.ui.mine

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.bean.AnswerBean
import com.dalridor.chatai.bean.RecordBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.FragmentMyCreateBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.RecordViewModel
import com.dalridor.chatai.ui.create.ArticleResultActivity
import com.dalridor.chatai.ui.dialog.DelRecordDialog
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.formatTime
import app.event.PageIndex
import app.event.RefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyCreateFragment : BaseFragment<FragmentMyCreateBinding>() {

    /**
     * Shared with the host activity, so other screens can switch delete mode through useAdmin and
     * read createHasData.
     */
    private val viewModel: RecordViewModel by activityViewModels()

    /**
     * 当前选中的记录列表
     */
    private val selectedRecords = arrayListOf<RecordBean.DataEntity>()


    @get:SuppressLint("NotifyDataSetChanged")
    private val mAdapter by lazy {
        // Built on first use, so the binding must already exist when models are first read or
        // written.
        binding.myCreateRecyclerView.setup {
            addType<RecordBean.DataEntity>(R.layout.item_my_create)
            onBind {
                getModelOrNull<RecordBean.DataEntity>()?.let { item ->
                    val dayTv = findView<TextView>(R.id.dayTv)
                    val titleTv = findView<TextView>(R.id.titleTv)
                    titleTv.text = item.kind_name + "-" + item.id
                    val timeTv = findView<TextView>(R.id.timeTv)
                    timeTv.text = item.add_time?.formatTime("HH:mm")
                    val contentTv = findView<TextView>(R.id.contentTv)
                    contentTv.text = item.answer

                    // isVisible is the delete-mode flag that initData sets on every model; it
                    // controls both the checkmark and what a tap does.
                    val isVisible = item.isVisible
                    if (isVisible) {
                        findView<View>(R.id.selectIv).visible()
                    } else {
                        findView<View>(R.id.selectIv).gone()
                    }

                    val selectIv = findView<ImageView>(R.id.selectIv)
                    selectIv.isSelected = item.isSelected


                    dayTv.text = item.add_time?.formatTime("MM月dd日")

                    // A date header shows only when the day differs from the previous row's day,
                    // so same-day records share one header; for example rows at 2 Mar 15:00 and 2
                    // Mar 09:00 give the second row no header, and the first row always shows one.
                    if (modelPosition != 0) {
                        // Assumes every model is a RecordBean.DataEntity, which holds because it
                        // is the only type registered on this adapter.
                        val lastItem = models?.get(modelPosition - 1) as RecordBean.DataEntity
                        val currentDate = item.add_time?.formatTime("yyyy-MM-dd")
                        val lastDate = lastItem.add_time?.formatTime("yyyy-MM-dd")
                        if (currentDate == lastDate) {
                            dayTv.gone()
                        } else {
                            dayTv.visible()
                        }
                    } else {
                        dayTv.visible()
                    }

                    itemView.setOnClickListener {
                        // In delete mode a tap flips the flag, redraws just this row and syncs
                        // selectedRecords; outside delete mode it reports an analytics event and
                        // opens the result screen with the record's fields copied into an
                        // AnswerBean.
                        if (item.isVisible) {
                            item.isSelected = !item.isSelected
                            notifyItemChanged(modelPosition)
                            toggleSelection(item)
                        } else {
                            val trackBean = TrackBean()
                            trackBean.scene_id = "${item.kind_id}"
                            trackBean.scene_name = item.kind_name
                            trackBean.scene_entrance = "个人中心记录"
                            AnalyticsTracker.reportEvent("record_writing_ck", trackBean)
                            val data = AnswerBean.DataEntity()
                            data.id = item.id
                            data.answer = item.answer
                            data.question = item.question
                            data.title = item.kind_name
                            data.kind_id = item.kind_id
                            data.example_doc_id = item.example_doc_id
                            ArticleResultActivity.startActivity(requireContext(), data, trackBean)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectAll() {
        // Cleared first so that records already picked are not added a second time by addAll.
        selectedRecords.clear()
        val selectedChatRecords = (mAdapter.models as List<RecordBean.DataEntity>?).orEmpty()
        selectedChatRecords.forEach { dataEntity ->
            dataEntity.isSelected = true
        }
        selectedRecords.addAll(selectedChatRecords)
        updateSelectionUi()
        mAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun toggleSelection(message: RecordBean.DataEntity) {
        // Matched by id rather than by reference, so a different object with the same id still
        // counts as already selected.
        val existingMessage = selectedRecords.find { it.id == message.id }

        if (existingMessage != null) {
            // 如果消息已在列表中，则移除
            selectedRecords.remove(existingMessage)
        } else {
            // 如果消息不在列表中，则添加
            selectedRecords.add(message)
        }
        // No adapter refresh here, because the row click that calls this has already redrawn its
        // own row.
        updateSelectionUi()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun deselectAll() {
        (mAdapter.models as List<RecordBean.DataEntity>?)?.forEach {
            it.isSelected = false
        }
        selectedRecords.clear()
        updateSelectionUi()
        mAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun delRecord() {
        scopeNet {
            // Records whose id is null are left out of the request.
            val selectId = selectedRecords.mapNotNull { it.id }
            val response = Api.deleteRecords(selectId).await()
            viewModel.showAdmin(false)
            selectedRecords.clear()
            // Rows are dropped by their isSelected flag, not by selectedRecords, which was cleared
            // just before; the cast needs models to be a mutable ArrayList because items are
            // removed from it in place.
            val data = mAdapter.models as ArrayList<RecordBean.DataEntity>
            val iterator = data.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().isSelected) iterator.remove()
            }
            // Assigning the trimmed list back redraws the rows; when nothing is left the empty
            // state is shown instead.
            if (data.isEmpty()) binding.page.showEmpty()
            else mAdapter.models = data
            viewModel.createHasData = data.isNotEmpty()
            viewModel.showAdminTv("")
        }
    }

    private fun loadData() {
        getRecord(1) { response ->
            if (response.data.isNullOrEmpty()) {
                binding.page.showEmpty()
            } else {
                // Page 1 has just been loaded, so the index is set to 2 and the next load-more
                // asks for the second page.
                binding.page.index = 2
                mAdapter.models = response.data
                binding.page.showContent()
            }
            // Lets other screens know whether this list has any records, and showAdminTv("") is
            // then called to update the shared view model.
            viewModel.createHasData = if (response.data.isNullOrEmpty()) false else true
            viewModel.showAdminTv("")
        }
    }


    private fun getRecord(
        index: Int,
        block: (response: RecordBean) -> Unit
    ) {
        scopeNetLife {
            val response = Api.getRecords(index).await()
            block.invoke(response)
        }.catch {
            // Any failed request ends the refresh or load-more state as unsuccessful.
            binding.page.finish(false)
        }
    }
    private fun onSelectAllClick(view: View) {
        // Counts as all selected only when the sizes match; for example with 5 rows, 5 picked
        // leads to deselect all, while 3 picked leads to select all.
        val isAllSelected = mAdapter.models != null && selectedRecords.size == mAdapter.models?.size
        if (!isAllSelected) {
            selectAll()
        } else {
            deselectAll()
        }
    }

    private fun onDeleteClick(view: View) {
        if (selectedRecords.isEmpty()) return
        DelRecordDialog(requireContext()).apply {
            actions = {
                delRecord()
            }
        }.show()
    }

    private fun updateSelectionUi() {
        // For example with 8 rows: none picked shows 全选（8）, 3 picked shows 已选（3）, and all 8 picked
        // shows 全选（8）.
        if (selectedRecords.size == 0) {
            binding.selectAllText.text = "全选"
            binding.selectAllNumberText.text = "（${mAdapter.models?.size}）"
        } else {
            if (mAdapter.models != null && selectedRecords.size == mAdapter.models?.size) {
                binding.selectAllText.text = "全选"
                binding.selectAllNumberText.text = "（${selectedRecords.size}）"
            } else {
                binding.selectAllText.text = "已选"
                binding.selectAllNumberText.text = "（${selectedRecords.size}）"
            }
        }
        // The select-all control is drawn as checked only when every row is picked.
        binding.selectAllLayout.isSelected = mAdapter.models != null && selectedRecords.size == mAdapter.models?.size
    }

    override fun initData() {
        loadData()
        viewModel.useAdmin.observe(viewLifecycleOwner) {
            // Entering delete mode first clears any earlier selection and turns off paging, so the
            // row count used for select-all does not change while the user is choosing.
            if (it) {
                deselectAll()
                binding.bottomLayout.visible()
                binding.page.setEnableLoadMore(false)
            } else {
                binding.bottomLayout.gone()
                binding.page.setEnableLoadMore(true)
            }
            (mAdapter.models as List<RecordBean.DataEntity>?)?.let { models ->
                models.forEach { item ->
                    item.isVisible = it
                }
                updateSelectionUi()
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        AnalyticsTracker.reportEvent("record_im", "record", "创作")
        binding.selectAllLayout.setOnClickListener { onSelectAllClick(it) }
        binding.delView.setOnClickListener { onDeleteClick(it) }
        binding.page.onEmpty {
            // The button in the empty state posts PageIndex(2) to the event bus.
            findViewById<ShadowLayout>(R.id.createView).setOnClickListener {
                EventBus.getDefault().post(PageIndex(2))
            }
        }
        // Pull-to-refresh is turned off; full reloads come only from RefreshEvent.
        binding.page.setEnableRefresh(false)
        binding.page.onLoadMore {
            // index is the page layout's current page; addData appends the rows and keeps
            // load-more open only while the response returned rows.
            getRecord(index) { response ->
                addData(response.data) {
                    !response.data.isNullOrEmpty()
                }
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyCreateBinding {
        return FragmentMyCreateBinding.inflate(inflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshEvent) {
        // The index and the no-more-data state are reset before reloading, so paging can start
        // again after an earlier load reached the end.
        binding.page.index = 1
        binding.page.resetNoMoreData()
        loadData()
    }

}
