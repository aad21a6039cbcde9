/*
 * Shows the user's collected PPT outline records as a dated, paged list with a multi-select delete
 * mode. initData calls loadData, which fetches page 1 through requestRecords, fills the adapter
 * and sets the page index to 2 so that onLoadMore appends the following pages. The activity-shared
 * RecordViewModel's useAdmin turns selection mode on or off by flagging every item's isVisible.
 * While it is on, taps change both the item's isSelected flag and the selectedItems list, and
 * updateSelectionUi reflects them in the select-all bar. deleteRecord sends the selected ids to
 * the server, removes those rows locally and reports through hasData2 whether any records remain.
 */
package com.dalridor.chatai.ui.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.bean.CreatePPTResult
import com.dalridor.chatai.bean.PptCreateBean
import com.dalridor.chatai.bean.PptRecordBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.FragmentMyCreateBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.RecordViewModel
import com.dalridor.chatai.ui.dialog.DelRecordDialog
import com.dalridor.chatai.ui.home.CreatePptFirstActivity
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.formatTime
import app.event.PageIndex
import app.event.RefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PPTOutLineFragment : BaseFragment<FragmentMyCreateBinding>() {

    /**
     * Runs on the main thread because it touches views. Resetting the no-more-data state lets
     * paging continue after an earlier load reached the last page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refresh(event: RefreshEvent) {
        binding.page.index = 1
        binding.page.resetNoMoreData()
        loadData()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyCreateBinding {
        return FragmentMyCreateBinding.inflate(inflater)
    }


    private val recordViewModel: RecordViewModel by activityViewModels()

    /**
     * The first access builds the adapter on the binding's recycler view, so it needs the view
     * binding to exist.
     */
    private val adapter: BindingAdapter by lazy {
        binding.myCreateRecyclerView.setup {
            addType<PptCreateBean.DataEntity>(R.layout.item_my_create)
            onBind {
                // Any model that is not an outline record is left unbound.
                val model = _data as? PptCreateBean.DataEntity ?: return@onBind
                val dayTv = findView<TextView>(R.id.dayTv)
                findView<TextView>(R.id.titleTv).text = model.title
                findView<TextView>(R.id.timeTv).text = model.collect_time?.formatTime(
                    "HH:mm"
                )
                // Shows the title of the first outline, or clears the text when there are no
                // outlines, so a recycled row keeps no old text.
                if (model.outlines?.getOrNull(0) != null) {
                    findView<TextView>(R.id.contentTv).text = model.outlines!![0]?.title
                } else {
                    findView<TextView>(R.id.contentTv).text = ""
                }
                // isVisible mirrors the admin flag set in initData, so the checkbox appears only
                // in selection mode.
                if (model.isVisible) {
                    findView<View>(R.id.selectIv).visible()
                } else {
                    findView<View>(R.id.selectIv).gone()
                }
                findView<ImageView>(R.id.selectIv).isSelected = model.isSelected
                dayTv.text = model.collect_time?.formatTime("MM月dd日")
                // The day header is shown only when the date differs from the previous item
                if (modelPosition != 0) {
                    val previous = models?.get(modelPosition - 1) as PptCreateBean.DataEntity
                    // The comparison is by calendar day only: records at 09:00 and 18:00 on the
                    // same date share one header, so the second hides it.
                    if (model.collect_time?.formatTime(
                            "yyyy-MM-dd"
                        ) == previous.collect_time?.formatTime("yyyy-MM-dd")
                    ) {
                        dayTv.gone()
                    } else {
                        dayTv.visible()
                    }
                } else {
                    dayTv.visible()
                }
                itemView.apply {
                    setOnClickListener {
                        // In selection mode a tap flips the flag, redraws the row and syncs
                        // selectedItems. Otherwise the record opens in CreatePptFirstActivity with
                        // tracking data naming this entrance.
                        if (model.isVisible) {
                            model.isSelected = !model.isSelected
                            notifyItemChanged(modelPosition)
                            toggleSelection(model)
                        } else {
                            val trackBean = TrackBean()
                            trackBean.scene_id = model.kind_id.toString()
                            trackBean.scene_name = model.title
                            trackBean.scene_entrance = "个人中心记录"
                            val result = CreatePPTResult()
                            result.bean = model
                            result.trackBean = trackBean
                            CreatePptFirstActivity.startCreateActivity(
                                requireContext(),
                                result
                            )
                        }

                    }
                }
            }
        }
    }

    /**
     * Holds the selected records and is kept in step with each item's isSelected flag.
     * toggleSelection matches entries by id.
     */
    private val selectedItems = ArrayList<PptCreateBean.DataEntity>()
    private fun selectAll() {
        selectedItems.clear()
        // A null model list is treated as empty.
        val models = (adapter.models as List<PptCreateBean.DataEntity>?).orEmpty()
        models.forEach {
            it.isSelected = true
        }
        // The list is cleared first, so select-all called twice adds no duplicates.
        selectedItems.addAll(models)
        updateSelectionUi()
        adapter.notifyDataSetChanged()
    }

    fun toggleSelection(item: PptCreateBean.DataEntity) {
        // If an entry with the same id is present it is removed (deselect); otherwise the item is
        // added.
        selectedItems.find { it.id == item.id }?.let { existingItem ->
            selectedItems.remove(existingItem)
        } ?: run {
            selectedItems.add(item)
        }
        updateSelectionUi()
    }

    private fun clearSelection() {
        adapter.models?.forEach {
            (it as PptCreateBean.DataEntity).isSelected = false
        }
        selectedItems.clear()
        updateSelectionUi()
        adapter.notifyDataSetChanged()
    }

    fun deleteRecord() {
        scopeNet {
            // Records with a null id are left out of the request.
            val ids = selectedItems.mapNotNull { it.id }
            // If await throws, the lines below do not run, so the local list stays unchanged.
            Api.unCollectOutline(ids).await()
            recordViewModel.showAdmin(false)
            selectedItems.clear()
            val list = adapter.models as ArrayList<PptCreateBean.DataEntity>
            // Rows are removed by their isSelected flag, because selectedItems was already cleared
            // above.
            list.removeAll { it.isSelected }
            if (list.isEmpty()) {
                binding.page.showEmpty()
            } else {
                adapter.models = list
            }
            // Tells the shared view model whether this list still has records.
            recordViewModel.hasData2 = !list.isNullOrEmpty()
            recordViewModel.showAdminTv("")
        }
    }

    private fun loadData() {
        requestRecords(1) {
            val lis = it.data?.filterNotNull()
            if (!lis.isNullOrEmpty()) {
                // Page 1 is now loaded, so the next load-more asks for page 2.
                binding.page.index = 2
                adapter.models = lis
                binding.page.showContent()
            } else {
                binding.page.showEmpty()
            }
            recordViewModel.hasData2 = !lis.isNullOrEmpty()
            recordViewModel.showAdminTv("")
        }
    }

    private fun requestRecords(index: Int, action: (PptRecordBean) -> Unit) {
        scopeNetLife {
            val result = Api.getCollectoutLines(index).await()
            action.invoke(result)
        }.catch {
            // On a failed request the page layout ends its loading state as failed.
            binding.page.finish(false)
        }
    }

    private fun onSelectAllClick(view: View) {
        // A tap clears the selection when everything is selected and selects all otherwise. For
        // example, with 5 rows and 5 selected the tap clears; with 3 selected it selects all.
        if (adapter.models?.size == selectedItems.size) {
            clearSelection()
        } else {
            selectAll()
        }
    }

    private fun onDeleteClick(view: View) {
        // The dialog is skipped when nothing is selected. Confirming it runs deleteRecord.
        if (selectedItems.isEmpty()) return
        DelRecordDialog(requireContext()).apply {
            actions = {
                deleteRecord()
            }
        }.show()
    }

    private fun updateSelectionUi() {
        val item = adapter.models
        // With none selected the total count is shown. With all selected "全选" is shown with that
        // count. Otherwise "已选" is shown: for example, 10 rows with 4 selected gives "已选（4）".
        if (selectedItems.size == 0) {
            binding.selectAllText.text = "全选"
            binding.selectAllNumberText.text = "（${item?.size}）"
        } else if (adapter.models != null && selectedItems.size == adapter.models?.size) {
            binding.selectAllText.text = "全选"
            binding.selectAllNumberText.text = "（${selectedItems.size}）"
        } else {
            binding.selectAllText.text = "已选"
            binding.selectAllNumberText.text = "（${selectedItems.size}）"
        }
        // The select-all layout is highlighted only when every row is selected.
        binding.selectAllLayout.isSelected = adapter.models != null &&selectedItems.size == adapter.models?.size
    }

    override fun initData() {
        loadData()
        // Entering selection mode clears any earlier selection and disables load-more; leaving it
        // shows no bar and enables load-more again.
        recordViewModel.useAdmin.observe(viewLifecycleOwner, { isAdmin ->
            if (isAdmin) {
                clearSelection()
                binding.bottomLayout.visible()
                binding.page.setEnableLoadMore(false)
            } else {
                binding.bottomLayout.gone()
                binding.page.setEnableLoadMore(true)
            }

            // Before the first load there are no rows to flag.
            if (adapter.models == null) return@observe

            adapter.models?.forEach {
                (it as PptCreateBean.DataEntity).isVisible = isAdmin
            }
            updateSelectionUi()
            adapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        AnalyticsTracker.reportEvent("my_outlineppt_im")
        binding.selectAllLayout.setOnClickListener {
            onSelectAllClick(it)
        }
        binding.delView.setOnClickListener {
            onDeleteClick(it)
        }

        binding.page.onEmpty {
            // The empty state's create button posts PageIndex(0) on the EventBus.
            findViewById<ShadowLayout>(R.id.createView).setOnClickListener {
                EventBus.getDefault().post(PageIndex(0))
            }
        }

        // Pull-to-refresh is off, so reloads come only through RefreshEvent.
        binding.page.setEnableRefresh(false)

        binding.page.onLoadMore {
            // index is the page layout's current page. The lambda tells addData that more pages
            // may exist whenever this page returned any records.
            requestRecords(index) {
                val list = it.data?.filterNotNull()
                addData(list) {
                    !list.isNullOrEmpty()
                }
            }
        }
    }
}
