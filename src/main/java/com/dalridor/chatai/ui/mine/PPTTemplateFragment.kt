/*
 * Shows the user's collected PPT templates as a paged list loaded from Api.getCollectppts, with
 * day headers and a multi-select delete mode. The activity-scoped RecordViewModel's useAdmin turns
 * that mode on and off: rows get a select icon, taps toggle membership in selectedItems, and
 * updateSelectState refreshes the bottom-bar labels. Deleting goes through DelRecordDialog and
 * Api.unCollectPPT, then drops the selected rows from the adapter. A CollectItem event resets
 * paging and reloads from page 1.
 */
package com.dalridor.chatai.ui.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import coil.load
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.bean.PptBean
import com.dalridor.chatai.bean.PptCollectListBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.FragmentMyCreateBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.RecordViewModel
import com.dalridor.chatai.ui.dialog.DelRecordDialog
import com.dalridor.chatai.ui.template.PPTListActivity
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.formatTime
import app.event.CollectItem
import app.event.PageIndex
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PPTTemplateFragment : BaseFragment<FragmentMyCreateBinding>() {
    /**
     * Scoped to the activity, so useAdmin, hasData3 and showAdminTv are shared with anything else
     * in that activity that uses the same view model.
     */
    private val viewModel: RecordViewModel by activityViewModels()

    /**
     * Built lazily, so the first read of adapter, even inside updateSelectState or the useAdmin
     * observer, runs setup on the RecyclerView.
     */
    private val adapter by lazy {
        binding.myCreateRecyclerView.setup {
            addType<PptBean.DataEntity.Item>(R.layout.item_ppt_create)
            onBind {
                val model = _data as? PptBean.DataEntity.Item ?: return@onBind
                val dayTv = findView<TextView>(R.id.dayTv)
                findView<TextView>(R.id.titleTv).text = model.title
                findView<TextView>(R.id.timeTv).text = model.collect_time?.formatTime("HH:mm")
                findView<TextView>(R.id.contentTv).text = "共 " + model.page_count + " 页"
                // isVisible is the admin-mode flag set by the useAdmin observer, not the row's own
                // visibility.
                if (model.isVisible) {
                    findView<View>(R.id.selectIv).visible()
                } else {
                    findView<View>(R.id.selectIv).gone()
                }
                findView<ImageView>(R.id.selectIv).isSelected = model.isSelected

                findView<ImageView>(R.id.image).load(model.cover)

                dayTv.text = model.collect_time?.formatTime("MM月dd日")
                // Row 0 always shows its date; later rows show it only when their yyyy-MM-dd
                // differs from the row above. For example, three items collected on the same day
                // share one header on the first of them.
                if (modelPosition != 0) {
                    // Only show the day header when the date differs from the previous item
                    val preModel = models?.get(modelPosition - 1) as PptBean.DataEntity.Item
                    if (model.collect_time?.formatTime("yyyy-MM-dd") == preModel.collect_time?.formatTime("yyyy-MM-dd")) {
                        dayTv.gone()
                    } else {
                        dayTv.visible()
                    }
                } else {
                    dayTv.visible()
                }

                // In admin mode a tap toggles selection; otherwise it opens the template list for
                // this item.
                itemView.setOnClickListener {
                    if (model.isVisible) {
                        model.isSelected = !model.isSelected
                        // Rebinds only this row, which refreshes the selectIv state.
                        notifyItemChanged(modelPosition)

                        toggleSelection(model)
                    } else {
                        TrackBean().scene_entrance = "个人中心记录"
                        PPTListActivity.startActivity(requireContext(), model.id, true)
                    }
                }
            }
        }
    }

    /**
     * Mirrors the isSelected flags on the models; selectAll, toggleSelection, deselectAll and
     * deleteRecords keep the two in step.
     */
    private val selectedItems = mutableListOf<PptBean.DataEntity.Item>()

    private fun selectAll() {
        // Clearing first means repeated select-all calls do not add the same items twice.
        selectedItems.clear()
        val allItems = (adapter.models as List<PptBean.DataEntity.Item>?).orEmpty()
        allItems.forEach {
            it.isSelected = true
        }
        selectedItems.addAll(allItems)
        updateSelectState()
        adapter.notifyDataSetChanged()
    }

    fun toggleSelection(item: PptBean.DataEntity.Item) {
        // Matches by id rather than by instance, so a rebound copy of an already selected item
        // still deselects it.
        val existingItem = selectedItems.find { it.id == item.id }
        if (existingItem != null) {
            selectedItems.remove(existingItem)
        } else {
            selectedItems.add(item)
        }
        updateSelectState()
    }

    private fun deselectAll() {
        adapter.models?.forEach {
            it as PptBean.DataEntity.Item
            it.isSelected = false
        }
        selectedItems.clear()
        updateSelectState()
        adapter.notifyDataSetChanged()
    }


    fun deleteRecords() {
        scopeNet {
            // Items without an id are left out of the request.
            val ids = selectedItems.mapNotNull { it.id }
            val bean = Api.unCollectPPT(ids).await()

            // Runs only after the request succeeds, then leaves admin mode before pruning the
            // list.
            viewModel.showAdmin(false)
            selectedItems.clear()
            // The list is changed in place, and rows are dropped by their isSelected flag rather
            // than by selectedItems, which has already been cleared.
            val list = (adapter.models as ArrayList<PptBean.DataEntity.Item>)
            list.removeIf {
                it.isSelected
            }
            // An empty result switches the page to its empty state instead of assigning an empty
            // list.
            if (list.isEmpty()) {
                binding.page.showEmpty()
            } else {
                adapter.models = list
            }
            viewModel.hasData3 = list.isNotEmpty()
            viewModel.showAdminTv("")
        }
    }


    private fun loadData() {
        loadRecords(1) {
            val list = it.data?.filterNotNull()
            if (!list.isNullOrEmpty()) {
                // Page 1 has just been loaded, so the index is set to 2 and the next load-more
                // asks for page 2.
                binding.page.index = 2
                adapter.models = list
                binding.page.showContent()
            } else {
                binding.page.showEmpty()
            }
            // Reports to the shared view model whether this tab has any records.
            viewModel.hasData3 = !list.isNullOrEmpty()
            viewModel.showAdminTv("")
        }
    }

    private fun loadRecords(page: Int, action: (PptCollectListBean) -> Unit) {
        // The request is tied to the lifecycle; any failure, including one thrown by the action,
        // ends the page's loading state as failed.
        scopeNetLife {
            val bean = Api.getCollectppts(page).await()
            action.invoke(bean)
        }.catch {
            binding.page.finish(false)
        }
    }


    private fun onSelectAllClick(view: View) {
        // Selects everything unless every row is already selected, in which case it clears the
        // selection.
        if (adapter.models == null || selectedItems.size != adapter.models?.size) {
            selectAll()
        } else {
            deselectAll()
        }
    }

    private fun onDeleteClick(view: View) {
        // Without a selection no confirmation dialog is shown.
        if (selectedItems.isEmpty()) {
            return
        }
        val dialog = DelRecordDialog(requireContext())
        dialog.actions = {
            deleteRecords()
        }
        dialog.show()
    }


    /**
     * With 5 rows: none selected shows 全选（5）, 2 selected shows 已选（2）, all 5 selected shows 全选（5）
     * and marks selectAllLayout as selected.
     */
    private fun updateSelectState() {
        val allItems = adapter.models
        if (selectedItems.size == 0) {
            binding.selectAllText.text = "全选"
            binding.selectAllNumberText.text = "（" + allItems?.size + "）"
        } else {
            if (allItems != null && selectedItems.size == allItems.size) {
                binding.selectAllText.text = "全选"
                binding.selectAllNumberText.text = "（" + selectedItems.size + "）"
            } else {
                binding.selectAllText.text = "已选"
                binding.selectAllNumberText.text = "（" + selectedItems.size + "）"
            }
        }
        binding.selectAllLayout.isSelected =
            allItems != null && selectedItems.size == allItems.size
    }

    override fun initData() {
        loadData()
        // Entering admin mode starts from an empty selection, and load-more stays off until the
        // mode ends.
        viewModel.useAdmin.observe(viewLifecycleOwner) { isAdmin ->
            if (isAdmin) {
                deselectAll()
                binding.bottomLayout.visible()
                binding.page.setEnableLoadMore(false)
            } else {
                binding.bottomLayout.gone()
                binding.page.setEnableLoadMore(true)
            }
            // Flags every loaded row so onBind shows or hides its select icon.
            adapter.models?.let { models ->
                models.forEach {
                    it as PptBean.DataEntity.Item
                    it.isVisible = isAdmin
                }
                updateSelectState()
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        AnalyticsTracker.reportEvent("my_templateppt_im")


        binding.selectAllLayout.setOnClickListener {
            onSelectAllClick(it)
        }
        binding.delView.setOnClickListener {
            onDeleteClick(it)
        }

        binding.page.onEmpty {
            // The empty state's create button posts PageIndex(1) over EventBus.
            findViewById<ShadowLayout>(R.id.createView).setOnClickListener {
                EventBus.getDefault().post(PageIndex(1))
            }
        }
        // Pull-to-refresh is off; reloading happens only through the CollectItem event.
        binding.page.setEnableRefresh(false)
        binding.page.onLoadMore {
            // index is the page layout's current page number; the lambda given to addData reports
            // whether more pages exist, here true only when this page returned items.
            loadRecords(index) {
                val list = it.data?.filterNotNull()
                addData(list) {
                    !list.isNullOrEmpty()
                }
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMyCreateBinding {
        return FragmentMyCreateBinding.inflate(inflater)
    }

    /**
     * Delivered on the main thread; resetting the index and the no-more flag lets load-more work
     * again after the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: CollectItem) {
        binding.page.index = 1
        binding.page.resetNoMoreData()
        loadData()
    }
}
