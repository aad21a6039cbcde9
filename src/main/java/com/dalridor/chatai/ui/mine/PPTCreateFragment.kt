/*
 * Shows the user's generated slide-deck records in a paged list, picks one of four item layouts
 * from each record's status, and lets the user multi-select and delete records while admin mode is
 * on. Records come from Api.getUserPPTs through requestRecords: loadFirstPage fetches page one,
 * and the page layout's load-more callback fetches the pages after it. Each bound waiting item
 * starts a poll that reloads page one once that record leaves the waiting status. The
 * activity-scoped RecordViewModel drives admin mode: its useAdmin observer swaps the shown list,
 * hides waiting items and turns on the checkboxes, while selectedItems collects the picks that
 * deleteSelected sends to the server.
 */
package com.dalridor.chatai.ui.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.event.PageIndex
import app.event.PrivacyFlag
import coil.load
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.bean.PptCompoundBean
import com.dalridor.chatai.bean.PptCompoundListBean
import com.dalridor.chatai.bean.PptCreateBean
import com.dalridor.chatai.databinding.FragmentPptCreateBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.RecordViewModel
import com.dalridor.chatai.ui.dialog.DelRecordDialog
import com.dalridor.chatai.ui.dialog.ErrorDialog
import com.dalridor.chatai.ui.home.CreatePptPreResultActivity
import com.dalridor.chatai.ui.home.CreatePptResultActivity
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.formatTime
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PPTCreateFragment : BaseFragment<FragmentPptCreateBinding>() {
    /**
     * Scoped to the host activity, so the useAdmin state observed here and the hasData1 flag
     * written here live in one instance shared with the rest of that activity.
     */
    private val recordViewModel by activityViewModels<RecordViewModel>()
    /**
     * Snapshot of the full list taken when admin mode starts; it is put back when admin mode ends,
     * so the waiting items hidden during admin mode reappear.
     */
    private var sourceModels: List<PptCompoundBean.Item>? = null
    /**
     * Built lazily, so the RecyclerView is set up on first use, after the binding exists.
     */
    private val adapter by lazy {
        binding.myCreateRecyclerView.setup {
            addType<PptCompoundBean.Item> {
                // Both "ppt_error" and "ppt_auth" map to the error layout, and "ppt_try" maps to
                // the pre-result layout. Any other status, including null, falls to the finished
                // layout.
                when (status) {
                    "ppt_waiting" -> {
                        R.layout.item_ppt_waiting
                    }

                    "ppt_error" -> {
                        R.layout.item_ppt_error
                    }

                    "ppt_auth" -> {
                        R.layout.item_ppt_error
                    }
                    
                    "ppt_try" -> {
                        R.layout.item_ppt_create_pre
                    }

                    else -> {
                        R.layout.item_ppt_create
                    }
                }
            }
            onBind {
                // Models that are not items are skipped without binding.
                val model = getModelOrNull<PptCompoundBean.Item>() ?: return@onBind
                // itemViewType is the layout id chosen above, so these four branches mirror the
                // status mapping.
                if (itemViewType == R.layout.item_ppt_waiting) {
                    val image = findView<ImageView>(R.id.image)
                    image.load(model.list_pic)
                    findView<TextView>(R.id.titleTv).text = model.title
                    // isVisible is set by the useAdmin observer, so the checkbox shows only in
                    // admin mode.
                    if (model.isVisible){
                        visible(findView(R.id.selectIv))
                    }else{
                        gone(findView(R.id.selectIv))
                    }
                    findView<ImageView>(R.id.selectIv).isSelected = model.isSelected
                    val dayTv = findView<TextView>(R.id.dayTv)
                    dayTv.text = model.add_time?.formatTime("MM月dd日")
                    // The day header appears only on the first item of each calendar day, found by
                    // comparing the yyyy-MM-dd of this item and the one before it. For example,
                    // two items added at 09:00 and 14:00 on the same date give the second one a
                    // hidden header. The cast assumes every model is an item.
                    if (modelPosition != 0) {
                        val previousModel = this@setup.models?.get(modelPosition - 1) as PptCompoundBean.Item
                        val formatTime = model.add_time?.formatTime("yyyy-MM-dd")
                        val previousFormatTime = previousModel.add_time?.formatTime("yyyy-MM-dd")
                        if (formatTime == previousFormatTime) {
                            gone(dayTv)
                        } else {
                            visible(dayTv)
                        }
                    } else {
                        visible(dayTv)
                    }
                    // Every bind of a waiting item starts another poll for its id, and a null id
                    // polls id 0.
                    pollUserPpt(model.id ?: 0)
                    // Waiting items cannot be opened or selected; a tap only shows a toast saying
                    // the document is still being generated.
                    itemView.setOnClickListener {
                        showNormalToast(
                            "文档正在生成中，请稍后"
                        )
                    }
                } else if (itemViewType == R.layout.item_ppt_error) {
                    findView<TextView>(R.id.titleTv).text = model.title
                    if (model.isVisible){
                        visible(findView(R.id.selectIv))
                    }else{
                        gone(findView(R.id.selectIv))
                    }
                    findView<ImageView>(R.id.selectIv).isSelected = model.isSelected
                    val dayTv = findView<TextView>(R.id.dayTv)
                    dayTv.text = model.add_time?.formatTime("MM月dd日")
                    if (modelPosition != 0) {
                        val previousModel = this@setup.models?.get(modelPosition - 1) as PptCompoundBean.Item
                        val formatTime = model.add_time?.formatTime("yyyy-MM-dd")
                        val previousFormatTime = previousModel.add_time?.formatTime("yyyy-MM-dd")
                        if (formatTime == previousFormatTime) {
                            gone(dayTv)
                        } else {
                            visible(dayTv)
                        }
                    } else {
                        visible(dayTv)
                    }
                    itemView.setOnClickListener {
                        // In admin mode, a tap flips the selection and rebinds this row to redraw
                        // the checkbox. toggleSelect then adds the item to selectedItems or
                        // removes it.
                        if (model.isVisible){
                            model.isSelected = !model.isSelected
                            this@setup.notifyItemChanged(modelPosition)
                            toggleSelect(model)
                        }else{
                            // Outside admin mode, a "ppt_auth" record opens the dialog with the
                            // "input_auth_error" key and a "ppt_error" record opens it with
                            // "ppt_error". Both report the id, title and status before showing.
                            if (model.status!="ppt_error") {
                                ErrorDialog(
                                    requireContext(),
                                    "input_auth_error"
                                ).apply {
                                    reportPPT(model.id,model.title,"一键ppt",model.status)
                                    show()
                                }
                            }else{
                                ErrorDialog(
                                    requireContext(),
                                    "ppt_error"
                                ).apply {
                                    reportPPT(model.id,model.title,"一键ppt",model.status)
                                    show()
                                }
                            }
                        }
                    }
                } else if (itemViewType == R.layout.item_ppt_create_pre) {
                    val dayTv = findView<TextView>(R.id.dayTv)
                    findView<TextView>(R.id.titleTv).text = model.title
                    // The pre-result layout shows fixed status text instead of a page count.
                    findView<TextView>(R.id.contentTv).text = "准备生成"
                    findView<ImageView>(R.id.selectIv).isSelected = model.isSelected
                    findView<ImageView>(R.id.image).load(model.list_pic)
                    if (model.isVisible) {
                        visible(findView(R.id.selectIv))
                    } else {
                        gone(findView(R.id.selectIv))
                    }
                    dayTv.text = model.add_time?.formatTime("MM月dd日")
                    if (modelPosition != 0) {
                        val previousModel = this@setup.models?.get(modelPosition - 1) as PptCompoundBean.Item
                        val formatTime = model.add_time?.formatTime("yyyy-MM-dd")
                        val previousFormatTime = previousModel.add_time?.formatTime("yyyy-MM-dd")
                        if (formatTime == previousFormatTime) {
                            gone(dayTv)
                        } else {
                            visible(dayTv)
                        }
                    } else {
                        visible(dayTv)
                    }
                    itemView.setOnClickListener {
                        if (model.isVisible){
                            model.isSelected = !model.isSelected
                            this@setup.notifyItemChanged(modelPosition)
                            toggleSelect(model)
                        }else{
                            // A null id opens the preview screen with id 0.
                            CreatePptPreResultActivity.startActivity(requireContext(),model.id?:0,true)
                        }
                    }
                } else {
                    val dayTv = findView<TextView>(R.id.dayTv)
                    findView<TextView>(R.id.titleTv).text = model.title
                    // Shows the page count, and timeTv shows only hour and minute because the day
                    // header carries the date.
                    findView<TextView>(R.id.contentTv).text = "共 ${model.page_count} 页"
                    findView<TextView>(R.id.timeTv).text =
                        model.add_time?.formatTime("HH:mm")
                    if (model.isVisible){
                        visible(findView(R.id.selectIv))
                    }else{
                        gone(findView(R.id.selectIv))
                    }
                    findView<ImageView>(R.id.selectIv).isSelected = model.isSelected
                    val image = findView<ImageView>(R.id.image)
                    image.load(model.list_pic)
                    dayTv.text = model.add_time?.formatTime("MM月dd日")
                    if (modelPosition != 0) {
                        val previousModel = this@setup.models?.get(modelPosition - 1) as PptCompoundBean.Item
                        val formatTime = model.add_time?.formatTime("yyyy-MM-dd")
                        val previousFormatTime = previousModel.add_time?.formatTime("yyyy-MM-dd")
                        if (formatTime == previousFormatTime) {
                            gone(dayTv)
                        } else {
                            visible(dayTv)
                        }
                    } else {
                        visible(dayTv)
                    }
                    itemView.setOnClickListener {
                        if (model.isVisible){
                            model.isSelected = !model.isSelected
                            this@setup.notifyItemChanged(modelPosition)
                            toggleSelect(model)
                        }else{
                            // A null id opens the result screen with id 0.
                            CreatePptResultActivity.startActivity(requireContext(),model.id?:0,true)
                        }
                    }
                }

            }
        }
    }

    /**
     * Holds the same item objects as the adapter, with each one matched by id in toggleSelect.
     */
    private val selectedItems = ArrayList<PptCompoundBean.Item>()

    /**
     * Marks every model selected and copies the whole list, so selectedItems.size equals the model
     * count. That equality is the all-selected test used by onSelectAllClick and
     * updateSelectionUi.
     */
    private fun selectAll() {
        selectedItems.clear()
        adapter.models?.forEach {
            (it as PptCompoundBean.Item).isSelected = true
        }
        adapter.models?.let {
            selectedItems.addAll(it as List<PptCompoundBean.Item>)
        }
        updateSelectionUi()
        adapter.notifyDataSetChanged()
    }

    /**
     * Matches by id rather than by object: an item already present is removed, otherwise it is
     * added. The caller has already flipped isSelected. Items whose ids are both null match each
     * other.
     */
    private fun toggleSelect(item: PptCompoundBean.Item) {
        val itemData = selectedItems.find {
            it.id == item.id
        }
        if (itemData != null) {
            selectedItems.remove(itemData)
        } else {
            selectedItems.add(item)
        }
        updateSelectionUi()
    }

    /**
     * Clears every flag and the list, then redraws all rows so no checkbox stays lit.
     */
    private fun deselectAll() {
        adapter.models?.forEach {
            (it as PptCompoundBean.Item).isSelected = false
        }
        selectedItems.clear()
        updateSelectionUi()
        adapter.notifyDataSetChanged()
    }

    /**
     * Sends the ids of the selected items and drops null ids. After the call returns, it leaves
     * admin mode and removes every model whose isSelected flag is true.
     */
    private fun deleteSelected() {
        scopeNet {
            val idList = selectedItems.mapNotNull { it.id }
            val bean: PptCreateBean = Api.deleteUserPPT(idList).await()
            recordViewModel.showAdmin(false)
            selectedItems.clear()
            @Suppress("UNCHECKED_CAST")
            val models = adapter.models as ArrayList<PptCompoundBean.Item>?
            models?.let {
                with(models.iterator()) {
                    while (hasNext()) {
                        if (next().isSelected) {
                            remove()
                        }
                    }
                }
            }
            // An emptied list switches the page to its empty state; otherwise the shortened list
            // is assigned back to refresh the rows.
            if (models.isNullOrEmpty()) {
                binding.page.showEmpty()
            } else {
                adapter.models = models
            }
            // Tells the shared view model whether any records remain before calling showAdminTv.
            recordViewModel.hasData1 = !models.isNullOrEmpty()
            recordViewModel.showAdminTv("")
        }

    }

    /**
     * Requests page 1. On a non-empty result, it sets the page index to 2 so the next load-more
     * asks for page 2. An empty or null result shows the empty state.
     */
    private fun loadFirstPage() {
        requestRecords(1) { result ->
            val list = result.data?.mapNotNull {
                it
            }
            if (!list.isNullOrEmpty()) {
                binding.page.showContent()
                binding.page.index = 2
                adapter.models = list
            } else {
                binding.page.showEmpty()
            }
            recordViewModel.hasData1 = !list.isNullOrEmpty()
            recordViewModel.showAdminTv("")
        }
    }

    /**
     * Runs the request in a lifecycle-bound scope and passes the result to action. Any failure
     * ends the page layout's loading state with false.
     */
    private fun requestRecords(page: Int, action: (PptCompoundListBean) -> Unit) {
        scopeNetLife {
            val bean: PptCompoundListBean = Api.getUserPPTs(page).await()
            action(bean)
        }.catch {
            binding.page.finish(false)
        }
    }

    private fun pollUserPpt(id: Int) {
        // Each round skips the request while admin mode is on but still waits before the next
        // round. Null data also keeps the poll going.
        scopeNetLife {// 每15秒执行一次网络请求
            repeat(15_000_000) {
                if (recordViewModel.useAdmin.value != true) {
                    val pptCreateBean: PptCompoundBean =
                        Api.getUserPPT(id).await()
                    val data = pptCreateBean.data
                    if (data != null) {
                        // Once the status is anything but "ppt_waiting", it resets paging to page
                        // 1, clears the no-more-data flag, reloads, and ends this poll.
                        if (data.status != "ppt_waiting") {
                            binding.page.index = 1
                            binding.page.resetNoMoreData()
                            loadFirstPage()
                            return@scopeNetLife
                        }
                    }
                }
                delay(15_000) // 等待15秒
            }
        }

    }

    /**
     * Deselects when the counts match and selects all otherwise. For example, with 3 rows and 2
     * picked it selects all. With 0 rows and 0 picked the counts match, so it deselects.
     */
    private fun onSelectAllClick(view: View) {
        if (selectedItems.size == adapter.models?.size) {
            deselectAll()
        } else {
            selectAll()
        }
    }

    private fun onDeleteClick(view: View) {
        // Nothing happens with no selection; deletion runs only when the dialog fires its actions
        // callback.
        if (selectedItems.isEmpty()) return
        DelRecordDialog(requireContext()).apply {
            actions = {
                deleteSelected()
            }
            show()
        }
    }

    // 辅助函数
    private fun updateSelectionUi() {
        // With nothing picked, it shows "全选" and the total row count. With all picked, it shows
        // "全选" and the picked count. Otherwise it shows "已选" and the picked count, so 2 of 5 reads
        // "已选（2）".
        if (selectedItems.size == 0) {
            binding.selectAllTv.text = "全选"
            binding.selectAllNumberTv.text = "（${adapter.models?.size}）"
        } else {
            if (selectedItems.size == adapter.models?.size) {
                binding.selectAllTv.text = "全选"
                binding.selectAllNumberTv.text = "（${selectedItems.size}）"
            } else {
                binding.selectAllTv.text = "已选"
                binding.selectAllNumberTv.text = "（${selectedItems.size}）"
            }
        }
        // The select-all control looks selected only when every row is picked.
        binding.selectAllLayout.isSelected = selectedItems.size == adapter.models?.size
    }

    override fun initData() {
        // Loads before observing; LiveData then delivers the current useAdmin value, if any, to
        // the observer.
        loadFirstPage()
        recordViewModel.useAdmin.observe(viewLifecycleOwner) { useAdmin ->
            val models =
                if (useAdmin) {
                    // Entering admin mode clears old picks, shows the delete bar, stops load-more
                    // and snapshots the full list.
                    deselectAll()
                    visible(binding.bottomLayout)
                    binding.page.isEnableLoadMore = false
                    sourceModels = adapter.models as List<PptCompoundBean.Item>?
                    sourceModels
                } else {
                    gone(binding.bottomLayout)
                    binding.page.isEnableLoadMore = true
                    // Leaving admin mode restores the snapshot, or the current list if no snapshot
                    // was taken.
                    sourceModels ?: adapter.models as List<PptCompoundBean.Item>?
                }
            models?.let { list ->
                val models = list.filter {
                    if (useAdmin && it.status == "ppt_waiting") {
                        return@filter false
                    }
                    return@filter true
                }
                // Sets the flag that each bind reads to show or hide the checkbox.
                models.forEach { it.isVisible = useAdmin }
                adapter.models = models
                updateSelectionUi()
            }
        }

    }

    override fun initView() {
        AnalyticsTracker.reportEvent("my_fastppt_im")
        binding.selectAllLayout.setOnClickListener {
            onSelectAllClick(it)
        }
        binding.delView.setOnClickListener {
            onDeleteClick(it)
        }
        // The empty state's create button posts PageIndex(0) on EventBus.
        binding.page.onEmpty {
            findViewById<ShadowLayout>(R.id.createView).setOnClickListener {
                EventBus.getDefault().post(PageIndex(0))
            }
        }
        // Pull-to-refresh is off, so new data comes only from load-more, polling, deletion and the
        // PrivacyFlag event.
        binding.page.isEnableRefresh = false
        binding.page.onLoadMore {
            // Uses the page layout's current index, which loadFirstPage set to 2. addData's
            // predicate reports more data only for a non-empty page, so an empty page ends
            // loading.
            requestRecords(page = index) { result ->
                val list = result.data?.mapNotNull {
                    it
                }
                addData(list) {
                    !list.isNullOrEmpty()
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPptCreateBinding = FragmentPptCreateBinding.inflate(inflater)

    /**
     * Runs on the main thread. It resets the index to 1 and clears the no-more-data flag so
     * load-more works again, then reloads page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: PrivacyFlag) {
        binding.page.index = 1
        binding.page.resetNoMoreData()
        loadFirstPage()
    }
}
