/*
 * Lists the audio transcription records for one tab, chosen by the "type" argument, and lets the
 * user open, select and delete them. loadData fetches records into items and hands them to
 * setModels2, which shows a placeholder row when the list is empty and then calls showEdit so the
 * host activity can show or hide its edit control. While a record is "waiting" or "ongoing",
 * pollTranscription checks it every five seconds and reloads the list once it settles. The
 * transcribing flag blocks uploads and opening records meanwhile. changeEdit turns row clicks into
 * selection toggles, tracked in selectedItems and used by deleteRecords.
 */
package com.dalridor.chatai.ui.create.other_function

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.imageLoader
import coil.request.ImageRequest
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.bean.VoiceBean
import com.dalridor.chatai.bean.VoiceToTextBean
import com.dalridor.chatai.databinding.FragmentAudioTranscriptionBinding
import com.dalridor.chatai.extension.UiUtils.fastClickDisable
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.ToastUtils.showPaintCenterBlackToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.OtherFunctionViewModel
import com.dalridor.chatai.ui.dialog.DelRecordDialog
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.formatTime
import com.dalridor.chatai.utils.RecordingHelper
import app.event.RecordingStopEvent
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class AudioTranscriptionFragment : BaseFragment<FragmentAudioTranscriptionBinding>()  {


    private val viewModel: OtherFunctionViewModel by activityViewModels()
    /**
     * Read lazily from the arguments set by newInstance, defaulting to 0. It picks the hint image,
     * the result screen and which host tab this fragment answers to.
     */
    private val type by lazy {
        arguments?.getInt("type", 0) ?: 0
    }
    /**
     * Holds every fetched record except those with status "error". Edit mode shows a filtered
     * copy, so this list keeps the full set.
     */
    private val items = ArrayList<VoiceBean.Item>()
    private var editMode = false
    /**
     * Starts true, so row clicks and uploads are refused until loadData finds no pending record or
     * polling ends.
     */
    var transcribing = true
    /**
     * Built on first access. It has two row types: a record row, and a String row used as the
     * empty-list placeholder.
     */
    private val adapter by lazy {
        binding.recyclerView.setup {
                addType<VoiceBean.Item>(R.layout.item_voice)
                addType<String>(R.layout.item_voice_empty)
                onBind {
                    val item = getModelOrNull<VoiceBean.Item>()
                    item?.let {
                        val hintLayout = findView<ShadowLayout>(R.id.hintLayout)
                        val statusView = findView<ShadowLayout>(R.id.statusView)
                        val statusView1 = findView<ShadowLayout>(R.id.statusView1)
                        val statusView2 = findView<ShadowLayout>(R.id.statusView2)
                        val statusView3 = findView<ShadowLayout>(R.id.statusView3)
                        val subTitleLayout = findView<LinearLayout>(R.id.subTitleLayout)
                        // The hint banner appears only above the first row, and never in edit
                        // mode.
                        if (modelPosition == 0 && !editMode) {
                            hintLayout.visible()
                        } else {
                            hintLayout.gone()
                        }
                        if (editMode) {
                            findView<View>(R.id.selectIv).visible()
                        } else {
                            findView<View>(R.id.selectIv).gone()
                        }
                        findView<ImageView>(R.id.selectIv).isSelected = it.isSelected
                        if (it.voice_name != null) {
                            findView<TextView>(R.id.nameTv).text = it.voice_name
                        }else{
                            findView<TextView>(R.id.nameTv).text = it.intoTime?.formatTime("MM月dd日 HH时mm分") + " 录音.wav"
                        }
                        // Shows duration and size, e.g. "03:12 | 2.1MB", falling back to "00:00"
                        // and "0B" when either is missing.
                        findView<TextView>(R.id.sizeTv).text = (it.voice_time ?: "00:00")  + " | "+(it.voice_size ?: "0B")
                        if (type == 0) {
                            findView<ImageView>(R.id.hintIv).apply {
                                context.imageLoader.enqueue(
                                    ImageRequest.Builder(context).target(this)
                                        .data(R.mipmap.tran_voice_hint_ic).build()
                                )
                            }
                        } else {
                            findView<ImageView>(R.id.hintIv).apply {
                                context.imageLoader.enqueue(
                                    ImageRequest.Builder(context).target(this)
                                        .data(R.mipmap.tran_voice_hint_ic1).build()
                                )
                            }
                        }
                        // All status badges are hidden first because rows are recycled. The
                        // matching branch below then turns on exactly one badge for the four known
                        // statuses.
                        statusView.gone()
                        statusView1.gone()
                        statusView2.gone()
                        statusView3.gone()
                        subTitleLayout.visible()
                        when (it.status) {
                            "waiting" -> {
                                statusView.visible()
                                findView<TextView>(R.id.contentTv).text = "录音内容："+it.text
                            }

                            "recording" -> {
                                statusView1.visible()
                                subTitleLayout.gone()
                                findView<TextView>(R.id.contentTv).text = "录音内容：正在录制..."
                            }

                            "ongoing" -> {
                                statusView3.visible()
                                findView<TextView>(R.id.contentTv).text = "全文摘要：转写中..."
                            }

                            "success" -> {
                                statusView2.visible()
                                findView<TextView>(R.id.contentTv).text = "全文摘要：" + it.content
                            }
                        }
                        // Clicks are checked in this order: selection in edit mode, then an active
                        // recording, then a record still transcribing, then any other pending
                        // transcription, and only then opening the record.
                        itemView.setOnClickListener { _ ->
                            if (editMode) {
                                // The flag and selectedItems must change together. toggleSelection
                                // adds or removes the item by id to match this new flag.
                                it.isSelected = !it.isSelected
                                notifyItemChanged(modelPosition)
                                toggleSelection(it)
                                return@setOnClickListener
                            }
                            // While a recording is in progress, only that recording's row
                            // responds, and it reopens the recording screen.
                            if (RecordingHelper.recordingItem != null) {
                                if (it.status=="recording") {
                                    RecordingActivity.startActivity(requireContext(), true)
                                }else{
                                    showNormalToast("录音未完成，请先完成录制～")
                                }
                                return@setOnClickListener
                            }
                            if (it.status=="ongoing"){
                                showNormalToast("转写中,请稍后查看结果...")
                                return@setOnClickListener
                            }
                            if (transcribing) {
                                showNormalToast("请等待上一条转写完成")
                                return@setOnClickListener
                            }
                            val bean = VoiceToTextBean()
                            bean.id = it.id
                            bean.intoType = 0
                            bean.title = it.voice_name
                            bean.sub_title = (it.voice_time ?: "00:00")  + " | "+(it.voice_size ?: "0B")
                            // For a non-zero type, a record that has not reached "success" opens
                            // the recording result screen. Every other case opens the
                            // transcription result screen.
                            if (type != 0&&it.status!="success") {
                                RecordingResultActivity.startActivity(requireContext(), bean)
                                return@setOnClickListener
                            }
                            AudioTranscriptionResultActivity.startActivity(requireContext(), bean)
                        }
                    }
                    // The placeholder row shows its own hint outside edit mode.
                    if(getModelOrNull<String>() !=null){
                        val hintLayout = findView<ShadowLayout>(R.id.hintLayout)
                        if(editMode){
                            hintLayout.gone()
                        }else{
                            hintLayout.visible()
                        }
                    }
                }
            }
    }
    private val selectedItems = ArrayList<VoiceBean.Item>()



    /**
     * Clears the list first so repeated select-all calls do not add duplicates. The placeholder
     * string is skipped by the type check.
     */
    private fun selectAll() {
        selectedItems.clear()
        adapter.models?.forEach {
            if (it is VoiceBean.Item) {
                it.isSelected = true
                selectedItems.add(it)
            }
        }
        updateButtons()
        adapter.notifyDataSetChanged()
    }

    /**
     * Matches by id rather than by object, so a record reloaded as a new object with the same id
     * is still removed.
     */
    private fun toggleSelection(item: VoiceBean.Item) {
        val selected = selectedItems.find {
                it.id == item.id
            }
        if (selected != null) {
            selectedItems.remove(selected)
        } else {
            selectedItems.add(item)
        }
        updateButtons()
    }
    /**
     * Clears the flag on every model as well as the list, so rows and the delete label agree after
     * the refresh.
     */
    private fun deselectAll() {
        adapter.models?.forEach {
            (it as VoiceBean.Item).isSelected = false
        }
        selectedItems.clear()
        updateButtons()
        adapter.notifyDataSetChanged()
    }

    /**
     * Sends the selected ids joined by commas, e.g. ids 3 and 7 become "3,7". On success it drops
     * every flagged record from items and tells the host to change status with code 2.
     */
    private fun deleteRecords() {
        scopeNet {
            val bean = Api.instance.deleteVoiceText(selectedItems.map { it.id }.joinToString(",")).await()
            selectedItems.clear()
            items.removeAll { it.isSelected }
            setModels2(items)
            (requireContext() as OtherFunctionAudioActivity).changeStatus(2)
        }

    }

    /**
     * Finds the first record that is still "waiting" or "ongoing", sets transcribing from that,
     * and polls only that record. Error records are dropped before display.
     */
    private fun loadData() {
        scopeNetLife {
            val data = Api.instance.getVoiceToTextList(type.toString()).await().data
            data?.let {
                val item = it.find { it.status == "waiting"||it.status=="ongoing" }
                transcribing = item != null
                //如果还有状态为waiting或ongoing的数据
                item?.id?.let {
                    pollTranscription(it.toInt())
                }
                items.clear()
                items.addAll(it.filter { it.status!="error" })
                setModels2(items)
            }
        }
    }

    /**
     * Runs at most 1000 rounds of five seconds, about 83 minutes. Rounds spent in edit mode skip
     * the query but still count. Any status other than "ongoing" or "waiting", including missing
     * data, ends the loop and reloads, which may start polling the next pending record.
     */
    private fun pollTranscription(id: Int) {
        scopeNetLife {
            // 编辑模式下跳过查询，转写结束后刷新列表
            for (i in 0 until 1000) {
                if (editMode) { delay(5000); continue }
                val bean = Api.instance.getVoiceToTextById(id).await()
                if (bean.data?.status != "ongoing") {
                    if (bean.data?.status != "waiting") {
                        transcribing = false
                        loadData()
                        return@scopeNetLife
                    }
                }
                delay(5000)
            }
        }.catch {
            Log.e(TAG, "getVoiceToTextById: ${it.message}")
            transcribing = false
        }
    }

    /**
     * The label carries the count, e.g. two selected gives "删除（2）". The select-all control is
     * marked only when the selection count equals the number of models shown.
     */
    private fun updateButtons() {
        if (selectedItems.size == 0) {
            binding.delTv.text = "删除"
        }else{
            if (selectedItems.size == adapter.models?.size) {
                binding.delTv.text = "删除（${selectedItems.size}）"
            }else{
                binding.delTv.text = "删除（${selectedItems.size}）"
            }
        }
        binding.selectAllLayout.isSelected = selectedItems.size == adapter.models?.size

    }

    /**
     * A null or empty list is replaced by a single "" model so the placeholder row appears. The
     * host's edit control is then refreshed.
     */
    private fun setModels2(list: List<VoiceBean.Item>?) {
        adapter.models =
            if (list == null || list.isEmpty()) arrayListOf("") else list
        showEdit()
    }

    /**
     * Entering edit mode clears any earlier selection. Rows that are recording or transcribing are
     * hidden from the edit view so they cannot be selected or deleted, while items itself stays
     * unchanged.
     */
    fun changeEdit(edit: Boolean) {
        editMode = edit
        if (edit) {
            deselectAll()
            binding.bottomLayout.visible()
            binding.addFileIv.gone()
        } else {
            binding.bottomLayout.gone()
            binding.addFileIv.visible()
        }
        setModels2(items.filter {
            !(editMode && (it.status == "recording" || it.status == "ongoing"))
        })
        updateButtons()

    }

    override fun initData() {
        loadData()
    }

    override fun initView() {
        // The entry source passed to newInstance is reported with the tool view event.
        val source = arguments?.getString("source")
        AnalyticsTracker.instance.reportEvent("create_tooldetails_im",JSONObject().apply {
            put("tool_name","录音转写")
            put("scene_entrance",source)
        })
        binding.delView.setOnClickListener {
            // Deleting with nothing selected only shows a toast. Otherwise a confirmation dialog
            // runs deleteRecords.
            if (selectedItems.isEmpty()) {
                showPaintCenterBlackToast("请选择你要删除的记录")
                return@setOnClickListener
            }
            DelRecordDialog(requireContext()).apply {
                setActions {
                    deleteRecords()
                }
            }.show()
        }
        binding.selectAllLayout.setOnClickListener {
            // Acts as a toggle: when the count already equals the models shown it clears the
            // selection, otherwise it selects all.
            if (adapter.models?.size == selectedItems.size) {
                deselectAll()
            } else {
                selectAll()
            }
        }
        binding.addFileIv.setOnClickListener {
            // Ignores taps that come within 500 ms of the last one.
            if (fastClickDisable(500L)) return@setOnClickListener
            if (transcribing) {
                showNormalToast("请等待上一条转写完成")
                return@setOnClickListener
            }
            AnalyticsTracker.instance.reportEvent("tooldetails_upload_ck","tool_name","录音转写")
            // The upload flow begins through the view model shared with the host activity.
            viewModel.requestPermissions()
        }
        // Refreshes the host's edit control each time the fragment resumes.
        lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                showEdit()
            }
        })
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAudioTranscriptionBinding {
        return FragmentAudioTranscriptionBinding.inflate(inflater)
    }



    /**
     * Runs on the main thread when a recording stops. Only the fragment whose type matches the
     * host's current tab reloads. It first marks transcribing so clicks stay blocked until
     * loadData recomputes the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: RecordingStopEvent) {
        val currentItem = (requireContext() as OtherFunctionAudioActivity).getCurrentItem()
        if (currentItem != type) return
        transcribing = true
        loadData()
    }

    companion object {
        /**
         * Stores type and source in the arguments, read later by the lazy type and by initView.
         */
        fun newInstance(type: Int,source: String): AudioTranscriptionFragment {
            val fragment = AudioTranscriptionFragment()
            val args = Bundle().apply {
                putInt("type", type)
                putString("source", source)
            }
            fragment.arguments = args
            return fragment
        }
    }

    fun showEdit() {
        // Returns early when the fragment is detached, before requireContext would throw.
        if (context==null)return
        var currentItem = (requireContext() as OtherFunctionAudioActivity).getCurrentItem()
        if (currentItem != type) return
        // Outside edit mode, the host shows its edit control only when items is non-empty. In edit
        // mode the control is left as it is.
        if (!editMode) {
            (requireContext() as OtherFunctionAudioActivity).showEdit(items.size != 0)
        }
    }
}
