/*
 * Shows one tab of recorded voice files and their transcriptions, picked by the "type" argument,
 * and lets the user open a result, start a new recording or select and delete records. loadData
 * rebuilds the items list from the server plus any in-progress recording and pushes it to the list
 * adapter through submitList. When a fetched record is still "ongoing", pollVoiceToText watches it
 * until it finishes and then reloads. The transcribing flag blocks new recordings and opening
 * records while a transcription runs. Edit mode switches the rows to checkboxes, with
 * selectedItems and each item's isSelected flag kept in step by the selection methods.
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
import coil.load
import com.drake.brv.BindingAdapter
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
import com.dalridor.chatai.ui.dialog.DelRecordDialog
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.RecordingHelper
import com.dalridor.chatai.utils.formatTime
import app.event.RecordingEvent
import app.event.RecordingStopEvent
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class AudioTranscriptionFragment1 : BaseFragment<FragmentAudioTranscriptionBinding>() {

    /**
     * Records in display order, with the current recording first when there is one; this list is
     * what deletion filters and what shownItems narrows.
     */
    private val items = ArrayList<VoiceBean.Item>()

    /**
     * Selected records while in edit mode; entries are matched by id in toggleSelection, and each
     * one's isSelected flag is expected to be true.
     */
    private val selectedItems = ArrayList<VoiceBean.Item>()

    var editMode = false
    var transcribing = false
    /**
     * Set when a poll is requested during edit mode, so that changeEdit(false) reloads and the
     * poll is requested again.
     */
    private var pollDeferred = false

    /**
     * Tab kind read from the arguments, 0 when missing; 0 selects the first hint image and always
     * opens the transcription result screen.
     */
    val type: Int by lazy {
        arguments?.getInt("type") ?: 0
    }

    /**
     * Two row types: a record row, and an empty-string placeholder row that submitList shows when
     * there are no records.
     */
    private val adapter: BindingAdapter by lazy {
        binding.recyclerView.setup {
            addType<VoiceBean.Item>(R.layout.item_voice)
            addType<String>(R.layout.item_voice_empty)
            onBind {
                val item = getModelOrNull<VoiceBean.Item>()
                if (item != null) {
                    val hintLayout = findView<ShadowLayout>(R.id.hintLayout)
                    val statusView = findView<ShadowLayout>(R.id.statusView)
                    val statusView1 = findView<ShadowLayout>(R.id.statusView1)
                    val statusView2 = findView<ShadowLayout>(R.id.statusView2)
                    val statusView3 = findView<ShadowLayout>(R.id.statusView3)
                    val subTitleLayout = findView<LinearLayout>(R.id.subTitleLayout)
                    // The hint banner appears only above the first row, and only outside edit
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
                    findView<ImageView>(R.id.selectIv).isSelected = item.isSelected
                    if (item.voice_name != null) {
                        findView<TextView>(R.id.nameTv).text = item.voice_name
                    } else {
                        // Unnamed recordings get a name built from their start time, or a "null"
                        // prefix when intoTime is also null.
                        findView<TextView>(R.id.nameTv).text =
                            item.intoTime?.formatTime("MM月dd日 HH时mm分") + " 录音.wav"
                    }
                    // Missing duration or size fall back to defaults, e.g. voice_time "01:20" with
                    // no voice_size gives "01:20 | 0B".
                    findView<TextView>(R.id.sizeTv).text =
                        (if (item.voice_time != null) item.voice_time else "00:00") + " | " + (if (item.voice_size != null) item.voice_size else "0B")
                    if (type == 0) {
                        findView<ImageView>(R.id.hintIv).load(R.mipmap.tran_voice_hint_ic)
                    } else {
                        findView<ImageView>(R.id.hintIv).load(R.mipmap.tran_voice_hint_ic1)
                    }
                    // All four status badges are hidden first because rows are recycled, then at
                    // most one is shown; a status outside the four cases leaves every badge
                    // hidden.
                    statusView.gone()
                    statusView1.gone()
                    statusView2.gone()
                    statusView3.gone()
                    subTitleLayout.visible()
                    when (item.status) {
                        "recording" -> {
                            statusView1.visible()
                            subTitleLayout.gone()
                            findView<TextView>(R.id.contentTv).text = "录音内容：正在录制..."
                        }
                        "ongoing" -> {
                            statusView3.visible()
                            findView<TextView>(R.id.contentTv).text = "全文摘要：转写中..."
                        }
                        "waiting" -> {
                            statusView.visible()
                            findView<TextView>(R.id.contentTv).text = "录音内容：" + item.text
                        }
                        "success" -> {
                            statusView2.visible()
                            findView<TextView>(R.id.contentTv).text = "全文摘要：" + item.content
                        }
                    }
                    itemView.setOnClickListener {
                        if (editMode) {
                            // The flag flips before toggleSelection, which adds or removes the
                            // item by id, so the two stay matched.
                            item.isSelected = !item.isSelected
                            notifyItemChanged(modelPosition)
                            toggleSelection(item)
                        } else {
                            // While any recording is active, only the recording row can be opened
                            // (it reopens the recorder); every other row is blocked.
                            if (RecordingHelper.recordingItem != null) {
                                if (item.status == "recording") {
                                    RecordingActivity.startActivity(requireContext(), true)
                                } else {
                                    showNormalToast("录音未完成，请先完成录制～")
                                }
                            } else if (item.status == "ongoing") {
                                showNormalToast("转写中,请稍后查看结果...")
                            } else {
                                if (transcribing) {
                                    showNormalToast("请等待上一条转写完成")
                                } else {
                                    val bean = VoiceToTextBean()
                                    bean.id = item.id
                                    bean.intoType = 0
                                    bean.title = item.voice_name
                                    bean.sub_title =
                                        (if (item.voice_time != null) item.voice_time else "00:00") + " | " + (if (item.voice_size != null) item.voice_size else "0B")
                                    // Finished transcriptions, or any record on tab 0, open the
                                    // transcription result; other records on other tabs open the
                                    // recording result screen.
                                    if (type == 0 || item.status == "success") {
                                        AudioTranscriptionResultActivity.startActivity(
                                            requireContext(),
                                            bean
                                        )
                                    } else {
                                        RecordingResultActivity.startActivity(requireContext(), bean)
                                    }
                                }
                            }
                        }
                    }
                }
                if (getModelOrNull<String>() != null) {
                    val hintLayout = findView<ShadowLayout>(R.id.hintLayout)
                    if (editMode) {
                        hintLayout.gone()
                    } else {
                        hintLayout.visible()
                    }
                }
            }
        }
    }

    /**
     * Marks every record model as selected, skipping the placeholder string, then refreshes the
     * delete label and all rows.
     */
    private fun selectAll() {
        selectedItems.clear()
        val data = adapter.models
        if (data != null) {
            for (item in data) {
                if (item is VoiceBean.Item) {
                    item.isSelected = true
                    selectedItems.add(item)
                }
            }
        }
        updateButtons()
        adapter.notifyDataSetChanged()
    }

    /**
     * Removes the item from the selection if one with the same id is present, otherwise adds it,
     * then updates the delete label.
     */
    fun toggleSelection(item: VoiceBean.Item) {
        selectedItems.find {
            return@find it.id == item.id
        }?.let {
            selectedItems.remove(it)
        } ?: run {
            selectedItems.add(item)
        }
        updateButtons()
    }

    /**
     * Unmarks every model and empties the selection.
     */
    private fun clearSelection() {
        val data = adapter.models
        if (data != null) {
            for (item in data) {
                (item as VoiceBean.Item).isSelected = false
            }
        }
        selectedItems.clear()
        updateButtons()
        adapter.notifyDataSetChanged()
    }

    /**
     * Sends the selected ids as one comma-separated string, e.g. ids 4 and 9 become "4,9". Local
     * records are removed only after the request completes, using the isSelected flags, since
     * selectedItems is cleared first.
     */
    fun deleteRecords() {
        scopeNet {
            Api.deleteVoiceText(selectedItems.map {
                it.id
            }.joinToString(",")).await()
            selectedItems.clear()
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.isSelected) {
                    iterator.remove()
                }
            }
            submitList(items)
            (requireContext() as OtherFunctionAudioActivity).changeStatus(2)
        }
    }

    /**
     * Fetches the list for this tab; a response with null data leaves the current list untouched.
     */
    private fun loadData() {
        scopeNetLife {
            val response = Api.getVoiceToTextList(type.toString()).await()
            val data = response.data ?: return@scopeNetLife
            // Only the first "ongoing" record is polled; transcribing is derived from it on every
            // load.
            val transcribingItem = data.find {
                return@find it.status == "ongoing"
            }
            if (transcribingItem != null) {
                transcribing = true
                transcribingItem.id?.let {
                    pollVoiceToText(it.toInt())
                }
            } else {
                transcribing = false
            }
            items.clear()
            val currentRecordingItem = RecordingHelper.recordingItem
            if (currentRecordingItem != null) {
                items.add(currentRecordingItem)
            }
            // Records with status "error" are never shown.
            items.addAll(
                data.filter {
                    return@filter it.status != "error"
                }
            )
            submitList(shownItems())
        }
    }

    // Polls every 5 seconds until the transcription is no longer ongoing
    private fun pollVoiceToText(id: Int) {
        scopeNetLife {
            // A poll requested while in edit mode is dropped, and the list reloads on leaving edit
            // mode so it can be requested again.
            if (editMode) {
                pollDeferred = true
                return@scopeNetLife
            }
            // At most 1000 checks, 5 seconds apart. Any status other than "ongoing", including a
            // null response body, ends the loop and reloads, and that reload can start a new poll
            // if another record is still ongoing.
            for (i in 0..999) {
                val response = Api.getVoiceToTextById(id).await()
                if (response.data?.status != "ongoing") {
                    transcribing = false
                    loadData()
                    break
                }
                delay(5000)
            }
        }.catch {
            Log.e(TAG, "getVoiceToTextById: " + it.message)
            transcribing = false
        }
    }

    /**
     * Acts as a toggle: when every model is selected it clears the selection, otherwise it selects
     * all.
     */
    private fun onSelectAllClicked(view: View?) {
        val data = adapter.models
        if (data != null && selectedItems.size == data.size) {
            clearSelection()
        } else {
            selectAll()
        }
    }

    /**
     * Asks for confirmation in a dialog before deleting, and shows a toast instead when nothing is
     * selected.
     */
    private fun onDeleteClicked(view: View?) {
        if (selectedItems.isEmpty()) {
            showPaintCenterBlackToast("请选择你要删除的记录")
            return
        }
        val dialog = DelRecordDialog(requireContext())
        dialog.setActions {
            deleteRecords()
        }
        dialog.show()
    }

    /**
     * Ignores taps within 300 ms of the last one. It refuses to open the recorder while a
     * transcription runs or a recording is unfinished, so only one of each exists at a time.
     */
    private fun onRecordClicked(view: View?) {
        if (fastClickDisable(300L))
            return
        if (transcribing) {
            showNormalToast("请等待上一条转写完成")
            return
        }
        if (RecordingHelper.recordingItem != null) {
            showNormalToast("录音未完成，请先完成录制～")
            return
        }
        AnalyticsTracker.reportEvent("tooldetails_upload_ck", "tool_name", "录音速记")
        RecordingActivity.startActivity(requireContext())
    }

    /**
     * The delete label shows the selection count once anything is selected. The select-all control
     * is marked only when the selection count equals the adapter's model count.
     */
    private fun updateButtons() {
        if (selectedItems.size == 0) {
            binding.delTv.text = "删除"
        } else {
            val data = adapter.models
            if (data != null && selectedItems.size == data.size) {
                binding.delTv.text = "删除（" + selectedItems.size + "）"
            } else {
                binding.delTv.text = "删除（" + selectedItems.size + "）"
            }
        }
        val data = adapter.models
        binding.selectAllLayout.isSelected = data != null && selectedItems.size == data.size
    }

    /**
     * An empty or null list is replaced by a single placeholder model so the empty row appears.
     * The activity's edit button is then refreshed.
     */
    private fun submitList(list: List<VoiceBean.Item>?) {
        adapter.models = if (list == null || list.size == 0) arrayListOf("") else list
        showEdit()
    }

    /**
     * Entering edit mode clears any earlier selection and swaps the record button for the bottom
     * delete bar. Leaving it runs any deferred reload. In both cases the list is resubmitted,
     * because the visible set depends on the mode.
     */
    fun changeEdit(editMode: Boolean) {
        this.editMode = editMode
        if (editMode) {
            clearSelection()
            binding.bottomLayout.visible()
            binding.addFileIv.gone()
        } else {
            binding.bottomLayout.gone()
            binding.addFileIv.visible()
            if (pollDeferred) {
                pollDeferred = false
                loadData()
            }
        }
        submitList(shownItems())
        updateButtons()
    }

    /**
     * In edit mode, records still recording or transcribing are hidden so they cannot be selected
     * or deleted.
     */
    private fun shownItems() =
        if (editMode) items.filter { it.status != "recording" && it.status != "ongoing" } else items

    /**
     * Reloads whenever a recording event is posted, so the recording row appears or changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeRecording(event: RecordingEvent) {
        loadData()
    }

    override fun initData() {
        loadData()
    }

    /**
     * Reports a screen-view event that includes the entry source passed to newInstance, then wires
     * the three buttons.
     */
    override fun initView() {
        AnalyticsTracker.reportEvent("create_tooldetails_im", JSONObject().apply {
            put("tool_name", "录音速记")
            put("scene_entrance", arguments?.getString("source"))
        })
        binding.selectAllLayout.setOnClickListener(this::onSelectAllClicked)
        binding.delView.setOnClickListener(this::onDeleteClicked)
        binding.addFileIv.setOnClickListener(this::onRecordClicked)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAudioTranscriptionBinding {
        // Inflated without a parent container.
        return FragmentAudioTranscriptionBinding.inflate(inflater)
    }

    /**
     * Only the fragment whose type matches the activity's current page reacts. It sets
     * transcribing before the reload, so taps stay blocked until loadData finds the ongoing record
     * and starts polling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: RecordingStopEvent) {
        if ((requireContext() as OtherFunctionAudioActivity).getCurrentItem() != type) {
            return
        }
        transcribing = true
        loadData()
    }

    /**
     * Tells the activity whether to offer the edit button, based on whether any records exist. It
     * does nothing when the fragment is detached, not on the current page, or already in edit
     * mode.
     */
    fun showEdit() {
        if (context == null) {
            return
        }
        val activity =
            requireContext() as OtherFunctionAudioActivity
        if (activity.getCurrentItem() != type || editMode) {
            return
        }
        activity.showEdit(items.size != 0)
    }

    companion object {
        /**
         * Packs the tab type and entry source into the arguments that type and initView read
         * later.
         */
        fun newInstance(type: Int, source: String): AudioTranscriptionFragment1 {
            val fragment = AudioTranscriptionFragment1()
            val args = Bundle().apply {
                putInt("type", type)
                putString("source", source)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
