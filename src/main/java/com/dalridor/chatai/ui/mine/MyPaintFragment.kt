/*
 * Shows the user's generated pictures as a paged list and lets them select and delete them in an
 * admin mode. The layout for each work depends on its status. The admin mode is driven by the
 * activity-scoped RecordViewModel's useAdmin flag. The list, the selectedWorks list and each
 * UserWork's isSelected and isVisible flags are shared state that selectAll, toggleSelect,
 * clearSelection, deleteSelected and updateSelectionUi must keep in step. initData and refresh
 * load page 1 first, then start polling for pending drawings, so a finished drawing reloads the
 * list. Load-more continues from the page's index, which a successful first load sets to 2.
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
import com.dalridor.chatai.bean.PaintReadBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.bean.UserWork
import com.dalridor.chatai.bean.UserWorksBean
import com.dalridor.chatai.databinding.FragmentMyPaintBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.RecordViewModel
import com.dalridor.chatai.ui.dialog.DelRecordDialog
import com.dalridor.chatai.ui.paint.PaintErrorActivity
import com.dalridor.chatai.ui.paint.PaintResultActivity
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import app.event.PageIndex
import app.event.RefreshEvent
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPaintFragment : BaseFragment<FragmentMyPaintBinding>() {

    /**
     * Scoped to the activity, so the useAdmin flag, paintHasData and the admin text are shared
     * with whatever else in that activity uses RecordViewModel.
     */
    private val recordViewModelLazy = activityViewModels<RecordViewModel>()

    // Full list kept while admin mode hides pending works
    private var allWorks: List<UserWork>? = null

    /**
     * Built on first access to adapter. Waiting and fake_waiting works get the waiting layout, the
     * three error statuses get the error layout, and every other status gets the picture layout;
     * onBind sets up only the error and picture layouts.
     */
    private val adapterLazy = lazy {
        binding.myCreateRecyclerView.setup {
            addType<UserWork> {
                if (status == "waiting" || status == "fake_waiting") {
                    R.layout.item_my_paint_waiting
                } else if (status == "error" || status == "input_auth_error" || status == "output_auth_error") {
                    R.layout.item_my_paint_error
                } else {
                    R.layout.item_my_paint
                }
            }
            // Screen width is read once, when the adapter is created, and reused for every item's
            // height.
            val pxW = UiUtils.getScreenSize()[0]
            onBind {
                val work = _data as? UserWork ?: return@onBind
                val type = itemViewType

                if (type == R.layout.item_my_paint_error) {
                    // Plain "error" shows the "generation failed" text; both auth errors show the
                    // "suspected violation" text.
                    if (work.status == "error") {
                        findView<TextView>(R.id.hintTv).text = "AI图片生成失败"
                    } else {
                        findView<TextView>(R.id.hintTv).text = "AI生成图片涉嫌违规"
                    }
                    if (work.isVisible) {
                        findView<View>(R.id.selectIv).visible()
                        findView<View>(R.id.selectBg).visible()
                    } else {
                        findView<View>(R.id.selectIv).gone()
                        findView<View>(R.id.selectBg).gone()
                    }
                    findView<ImageView>(R.id.selectIv).isSelected = work.isSelected

                    // In admin mode a tap flips selection, rebinds the row and updates
                    // selectedWorks; outside it a tap opens the error screen.
                    itemView.setOnClickListener {
                        if (work.isVisible) {
                            work.isSelected = !work.isSelected
                            notifyItemChanged(modelPosition)
                            toggleSelect(work)
                        } else {
                            PaintErrorActivity.startActivity(requireContext(), work)
                        }
                    }
                } else if (type == R.layout.item_my_paint) {
                    val logoIv = findView<ImageView>(R.id.logoIv)
                    val imageView = findView<ImageView>(R.id.image)
                    if (work.list_pic != null) {
                        // Aspect ratio comes from the last two "_"-separated parts of the file name
                        val d = work.list_pic?.substring(0, work.list_pic?.lastIndexOf(".") ?: 0)?.split("_")
                        d?.getOrNull(d.size - 2)?.let {
                            val rate = it.toFloat() / d.last().toFloat()
                            imageView.layoutParams.height = ((pxW - UiUtils.dp2px(36F)) / 2 / rate).toInt()
                        }
                    }else{
                        // An item with no picture fills its parent's height.
                        imageView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }


                    val url = if (work.list_pic == null) {
                        ""
                    } else {
                        work.list_pic
                    }
                    // The logo placeholder is shown when loading starts and hidden only by the
                    // success callback.
                    imageView.load(url) {
                        listener(onStart = {
                            logoIv.visible()
                        }) { _, _ ->
                            logoIv.gone()
                        }
                    }
                    if (work.isVisible) {
                        findView<View>(R.id.selectIv).visible()
                        findView<View>(R.id.selectBg).visible()
                    } else {
                        findView<View>(R.id.selectIv).gone()
                        findView<View>(R.id.selectBg).gone()
                    }
                    findView<ImageView>(R.id.selectIv).isSelected = work.isSelected

                    itemView.setOnClickListener {
                        if (work.isVisible) {
                            work.isSelected = !work.isSelected
                            notifyItemChanged(modelPosition)
                            toggleSelect(work)
                        } else {
                            // The click is reported with the work's admin name, admin id and
                            // picture id before the result screen opens.
                            AnalyticsTracker.reportEvent("record_picture_ck",   TrackBean().apply {
                                admin_work_name=work.admin_work_name
                                admin_work_id=work.admin_work_id.toString()
                                picID=work.id.toString()
                            })
                            PaintResultActivity.startActivity(requireContext(), work)
                        }
                    }
                }
            }
        }
    }
    private val adapter by adapterLazy
    private fun getRecordViewModel() = recordViewModelLazy.value
    /**
     * Mirrors the items whose isSelected is true; toggleSelect matches entries by id, not by
     * reference.
     */
    private var selectedWorks = ArrayList<UserWork>()

    private fun selectAll() {

        selectedWorks.clear()
        // Every model is flagged and then the whole list is copied, so selectedWorks.size equals
        // the model count afterwards.
        adapter.models?.forEach {
            (it as? UserWork)?.isSelected = true
        }
        selectedWorks.addAll((adapter.models as List<UserWork>?).orEmpty())
        updateSelectionUi()
        adapter.notifyDataSetChanged()
    }

    private fun toggleSelect(work: UserWork) {
        // find returns the matching work, not an index; a work with the same id is removed even if
        // it is a different instance.
        val index =  selectedWorks.find { it.id==work.id }
        if (index != null) {
            selectedWorks.remove(index)
        } else {
            selectedWorks.add(work)
        }
        updateSelectionUi()
    }


    private fun clearSelection() {

        // Flags are cleared before the list is emptied, so rebound rows show no check marks.
        adapter.models?.forEach {
            (it as? UserWork)?.isSelected = false
        }
        selectedWorks.clear()
        adapter.notifyDataSetChanged()
        updateSelectionUi()
    }

    private fun deleteSelected() {
        scopeNet {
            // Works without an id are left out of the request but are still removed locally below
            // if flagged.
            val ids = selectedWorks.mapNotNull { it.id }
            val response = Api.deleteUserWorks(ids).await()
            // Runs only after the delete call returns; if await throws, the list and selection
            // stay unchanged.
            getRecordViewModel().showAdmin(false)

            selectedWorks.clear()
            val list = adapter.models as ArrayList<UserWork>
            // Removal is driven by each work's isSelected flag, not by selectedWorks, which was
            // just cleared.
            list.removeAll { it.isSelected }
            if (list.isEmpty()) {
                binding.page.showEmpty()
            } else {
                adapter.models = list
            }
            // paintHasData and the admin text are refreshed so other users of the view model see
            // the new state.
            getRecordViewModel().paintHasData = list.isEmpty().not()
            getRecordViewModel().showAdminTv("")
        }
    }

    private fun loadUserWorks(index: Int, success: (r: UserWorksBean) -> Unit) {
        scopeNetLife {
            val response = Api.getUserworks(index).await()
            success.invoke(response)
        }.catch {
            binding.page.finish(false)
        }
    }
    private var drawReady = false
    private fun loadDatas() {
        // Always asks for page 1; on data the page index moves to 2, so the next load-more fetches
        // page 2.
        loadUserWorks(1) {
            if (it?.data.isNullOrEmpty()) {
                binding.page.showEmpty()
            } else {
                binding.page.index = 2
                adapter.models = it?.data
                binding.page.showContent()
            }
            getRecordViewModel().paintHasData = it?.data.isNullOrEmpty().not()
            getRecordViewModel().showAdminTv("")
        }
    }
    private fun pollDrawWait() {

        // Poll every 5 s while drawings are pending, then refresh once they are done
        scopeNetLife {
            // While admin mode is off, the waiting list is fetched every 5 s and an empty list
            // ends the loop; in admin mode only the delay runs. Example: two non-empty polls, then
            // an empty one at about 10 s, leave drawReady true and trigger markRead and loadDatas.
            for (i in 0 until 100000000) {
                if (getRecordViewModel().useAdmin.value != true) {
                    val localDraw = Api.getUserDrawWait().await().data
                    if (localDraw.isNullOrEmpty()) {
                        break
                    }
                    drawReady = true
                }
                delay(5 * 1000)
            }

            // If the first poll is already empty and drawReady is still false, nothing is
            // reloaded.
            if (drawReady) {
                markRead()
                loadDatas()
            }
        }
    }


    /**
     * After the server accepts the read call, UserCenter's interval is stopped and a read entity
     * with unRead = false is stored.
     */
    private fun markRead() {
        scopeNet {
            val read = Api.setRead().await()
            UserCenter.stopInterval()
            UserCenter.setReadEntity(PaintReadBean().apply {
                data=PaintReadBean.DataEntity().apply {
                    unRead=false
                }
            })
        }
    }

    override fun initData() {

        loadDatas()
        pollDrawWait()
        // Entering admin mode saves the full list in allWorks, turns off load-more and shows only
        // non-waiting works with selection marks. Leaving it restores allWorks (or the current
        // models) with every mark hidden. Example: [done, waiting, error] shows [done, error] in
        // admin mode and all three afterwards.
        getRecordViewModel().useAdmin.observe(viewLifecycleOwner) { useAdmin ->
            val list: List<UserWork>? = if (useAdmin) {
                clearSelection()
                binding.bottomLayout.visible()
                binding.page.isEnableLoadMore = false
                allWorks = adapter.models as List<UserWork>?
                allWorks
            } else {
                binding.bottomLayout.gone()
                binding.page.isEnableLoadMore = true
                allWorks ?: adapter.models as? List<UserWork>
            }
            if (list != null) {
                list.filterNot { useAdmin && (it.status == "waiting" || it.status == "fake_waiting") }.forEach {
                    it.isVisible = useAdmin
                }
                adapter.models = list.filterNot { useAdmin && (it.status == "waiting" || it.status == "fake_waiting") }
                updateSelectionUi()
            }
        }
    }

    override fun initView() {
        AnalyticsTracker.reportEvent("record_im", "record", "画夹")
        binding.selectAllLayout.setOnClickListener { v ->
            val list = adapter.models
            // A second tap when everything is selected clears the selection instead.
            if (list != null && selectedWorks.size == list.size) {
                clearSelection()
            } else {
                selectAll()
            }

        }
        binding.delView.setOnClickListener {
            // Deletion starts only when something is selected and the dialog's action runs.
            if (selectedWorks.isEmpty()) return@setOnClickListener
            DelRecordDialog(requireContext()).apply {
                actions = {
                    deleteSelected()
                }
            }.show()
        }

        binding.page.onEmpty {
            findViewById<ShadowLayout>(R.id.createView).setOnClickListener {
                // The empty state's create button asks, through EventBus, for page index 2 to be
                // shown.
                EventBus.getDefault().post(PageIndex(2))
            }
        }

        // Pull-to-refresh is off; load-more requests the page's current index and counts as having
        // more while the returned list is non-empty.
        binding.page.isEnableRefresh = false
        binding.page.onLoadMore {
            loadUserWorks(index) {
                addData(it?.data) {
                    !it.isNullOrEmpty()
                }
            }
        }
    }


    private fun updateSelectionUi() {
        // Nothing selected shows the "select all" label with the total count. All selected shows
        // it with the selected count. A partial selection shows the "selected" label with its
        // count.
        if (selectedWorks.size == 0) {
            binding.selectAllTv.text = "全选"
            val list = adapter.models
            binding.selectAllNumberTv.text = "（${list?.size}）"

        } else {
            if (selectedWorks.size == adapter.models?.size) {
                binding.selectAllTv.text = "全选"
                binding.selectAllNumberTv.text = "（${selectedWorks.size}）"

            } else {
                binding.selectAllTv.text = "已选"
                binding.selectAllNumberTv.text = "（${selectedWorks.size}）"

            }
        }

        // With zero models and zero selected this is true; with null models it is false.
        binding.selectAllLayout.isSelected = selectedWorks.size == adapter.models?.size
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentMyPaintBinding {
        return FragmentMyPaintBinding.inflate(inflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshEvent) {
        // Resets paging and the no-more-data state before reloading, then restarts polling.
        binding.page.index = 1
        binding.page.resetNoMoreData()
        loadDatas()
        pollDrawWait()
    }

}
