/*
 * Shows the transcript of an audio recording next to a player for that audio, and lets the user
 * edit speaker names and segment text. initData picks one of three routes from the intent's
 * intoType: upload a local recording record and then request transcription, request transcription
 * for an existing id, or load a finished result by id. The by-id load downloads the audio file,
 * and showContent then prepares the player and fills the list. The adapter's onBind reads the
 * shared fields isEditMode, soundOn and currentIndex. Code that changes those fields must
 * therefore notify the adapter, and the progress listener moves currentIndex so the row under the
 * playhead turns bold. Unsaved edits stay in each bean's changeName and changeContent until the
 * finish button sends them or cancel clears them.
 */
package com.dalridor.chatai.ui.create.other_function

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Lifecycle
import coil.load
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.utils.fileName
import com.drake.net.utils.scopeNetLife
import com.google.android.material.appbar.AppBarLayout
import com.luck.picture.lib.utils.PictureFileUtils
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.SpeakerBean
import com.dalridor.chatai.bean.VoiceSaveBean
import com.dalridor.chatai.bean.VoiceToTextBean
import com.dalridor.chatai.databinding.ActivityAudioTranscriptionResultBinding
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.extension.UiUtils.dp2pxFloat
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.ui.dialog.ExportFileDialog
import com.dalridor.chatai.ui.dialog.SpeedDialog
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.FilePathUtils
import com.dalridor.chatai.utils.KeyboardUtils
import com.dalridor.chatai.utils.MediaPlayerUtil
import com.dalridor.chatai.view.KeyboardHeightProvider
import app.event.RecordingStopEvent
import java.io.File
import kotlin.math.abs

class AudioTranscriptionResultActivity : BaseActivity<ActivityAudioTranscriptionResultBinding>({
    ActivityAudioTranscriptionResultBinding.inflate(
        it
    )
}) {
    // Set only when the download completes; showContent reads its length for the size label.
    var audioFile: File? = null

    // Segments of the loaded transcript. The playback, speed and sound buttons do nothing while
    // this is null or empty, which holds until the download finishes.
    var items: List<VoiceSaveBean.Item.Bean>? = null
    // The setter is renamed so its JVM name does not clash with the setEditMode(Boolean) function
    // declared in this class.
    @set:JvmName("updateEditMode")
    var isEditMode = false
    // When false, onBind makes rows read-only by undoing typed text and shows content_scroll_iv.
    var soundOn = true
    // Playback multiplier, shown on speedBtn with an "x" suffix, for example "1.5x".
    var speed = 1f
    // Adapter position of the segment under the playhead, or -1 before any segment has been
    // matched.
    var currentIndex = -1
    private var voiceText: String? = null
    // Tells the play button to call playMedia on the first press and to pause or resume after
    // that.
    private var mediaStarted = false
    val mediaPlayer by lazy { MediaPlayerUtil() }
    // Reads the bean that startActivity put under the "bean" key; the cast needs that extra to be
    // present.
    val voiceToTextBean by lazy { intent.getSerializableExtra("bean") as VoiceToTextBean }

    companion object {
        fun startActivity(context: Context, bean: VoiceToTextBean) {
            context.startActivity(Intent(context, AudioTranscriptionResultActivity::class.java).apply {
                putExtra("bean", bean)
            })
        }
    }

    private val adapter: BindingAdapter by lazy {
        binding.resultRecyclerView.setup {
            addType<VoiceSaveBean.Item.Bean>(R.layout.item_audio_transcription_result)
            onBind {
                val model = getModel<VoiceSaveBean.Item.Bean>()
                // Pending edits take priority over the server values, so a row that is rebound
                // during scrolling or notifyDataSetChanged keeps what the user typed.
                val text = if (model.changeContent != null) model.changeContent else model.text
                val name = if (model.changeName != null) model.changeName else model.speaker?.text
                // The listeners of this holder's last bind go first, so neither the text set below
                // nor later typing reaches them.
                val contentEt = findView<EditText>(R.id.content_et)
                val titleEt = findView<EditText>(R.id.main_title_et)
                (contentEt.tag as? TextWatcher)?.let(contentEt::removeTextChangedListener)
                (titleEt.tag as? TextWatcher)?.let(titleEt::removeTextChangedListener)
                findView<TextView>(R.id.content_et).text = text
                // The hint repeats the original text, so a cleared field still shows what it held.
                findView<EditText>(R.id.content_et).hint = text
                findView<EditText>(R.id.main_title_et).hint = name
                findView<TextView>(R.id.time_tv).text = TimeUtils.formatMillisToTime(model.start_time ?: 0L)
                findView<ImageView>(R.id.speaker_iv).load(model.speaker?.avatar)
                findView<TextView>(R.id.main_title_tv).text = name
                // Outside edit mode the speaker name is a plain label; in edit mode the EditText
                // takes its place.
                findView<TextView>(R.id.main_title_tv).isVisible = !isEditMode
                findView<EditText>(R.id.main_title_et).isVisible = isEditMode
                findView<ImageView>(R.id.content_scroll_iv).isVisible = !soundOn
                findView<TextView>(R.id.content_et).isVisible = !isEditMode || !soundOn
                findView<EditText>(R.id.content_et).isVisible = isEditMode && soundOn
                // Edit mode uses 16sp text for the content and title fields, normal mode 14sp.
                findView<TextView>(R.id.content_et).textSize = if (isEditMode) 16f else 14f
                findView<EditText>(R.id.content_et).textSize = if (isEditMode) 16f else 14f
                findView<EditText>(R.id.main_title_et).textSize = if (isEditMode) 16f else 14f
                // The row whose position equals currentIndex is drawn in bold to mark the segment
                // being played.
                if (layoutPosition == currentIndex) {
                    findView<TextView>(R.id.content_et).paint?.isFakeBoldText = true
                    findView<TextView>(R.id.main_title_tv).paint?.isFakeBoldText = true
                } else {
                    findView<TextView>(R.id.content_et).paint?.isFakeBoldText = false
                    findView<TextView>(R.id.main_title_tv).paint?.isFakeBoldText = false
                }

                if (soundOn) {
                    // Typing is copied into the model's change fields. The returned watcher is
                    // stored in the tag so the next bind of this holder can remove it first.
                    contentEt.tag = contentEt.addTextChangedListener(afterTextChanged = {
                        model.changeContent = it.toString()
                    })
                    titleEt.tag = titleEt.addTextChangedListener(afterTextChanged = {
                        model.changeName = it.toString()
                    })
                } else {
                    // Restore the original text; the guard keeps setText from re-triggering this listener endlessly
                    contentEt.tag = contentEt.doOnTextChanged { current, _, _, _ ->
                        if (current?.toString() != text) {
                            findView<EditText>(R.id.content_et).setText(text)
                        }
                    }
                    titleEt.tag = titleEt.doOnTextChanged { current, _, _, _ ->
                        if (current?.toString() != name) {
                            findView<EditText>(R.id.main_title_et).setText(name)
                        }
                    }
                }
                // Tapping the timestamp seeks to the start of this segment and starts playback,
                // with the progress update delay set to 10.
                findView<TextView>(R.id.time_tv).setOnClickListener {
                    if (!adapter.models.isNullOrEmpty()) {
                        mediaPlayer.seekTo(model.start_time, true)
                        mediaPlayer.setProgressUpdateDelay(10)
                        startPlayback()
                    }
                }
                findView<ImageView>(R.id.play_iv).setOnClickListener {
                    mediaPlayer.seekTo(model.start_time, true)
                    mediaPlayer.setProgressUpdateDelay(10)
                    startPlayback()
                }
            }
        }
    }

    // The three intoType routes differ in how the transcription is obtained, but each one fills
    // the header and shows the loading state first.
    override fun initData() {
        binding.nameTv.paint?.isFakeBoldText = true
        when (voiceToTextBean.intoType) {
            // Local recording: the file path is resolved from the uri, the player reads the
            // duration and size for the header, and uploadToOss registers the record before
            // transcription starts.
            1 -> {
                org.greenrobot.eventbus.EventBus.getDefault().post(RecordingStopEvent())
                AnalyticsTracker.reportEvent("zzset_ing_im")
                val uri = Uri.parse(voiceToTextBean.uri)
                val file = File(FilePathUtils.getFileAbsolutePath(this, uri))
                val fileSize = file.length()
                // The player is prepared here only to read the duration, because the upload sends
                // it as time_s.
                mediaPlayer.initMedia(file.absolutePath)
                binding.stateLayout.showLoading("进度")
                val audioDuration = mediaPlayer.getAudioDuration()
                val formatMillisToTime = TimeUtils.formatMillisToTime(audioDuration.toLong())
                val fileSiz = PictureFileUtils.formatFileSize(fileSize)
                val fileName = uri?.fileName()
                uploadToOss(  fileName ?: "",
                    file.absolutePath,
                    formatMillisToTime.toString(),
                    fileSiz.toString())
                binding.nameTv.text = uri!!.fileName()
                binding.timeTv.text = "$formatMillisToTime | $fileSiz"
                binding.endTv.text = formatMillisToTime.toString()

            }

            // Existing record: asks the server to transcribe it, passing the record id as
            // business.
            2 -> {
                binding.nameTv.text = voiceToTextBean.title
                binding.timeTv.text = voiceToTextBean.sub_title
                // Takes the first five characters of sub_title as the end label; a sub_title like
                // "03:25 | 2.1MB" gives "03:25".
                binding.endTv.text = voiceToTextBean.sub_title?.substring(0, 5)
                binding.stateLayout.showLoading("进度")
                startVoiceToText(
                    voiceToTextBean.type,
                    voiceToTextBean.language,
                    business = voiceToTextBean.id?.toInt()
                )
            }

            else -> {
                // Any other intoType loads a finished result; here voiceToTextBean.id must be
                // non-null.
                binding.nameTv.text = voiceToTextBean.title
                binding.timeTv.text = voiceToTextBean.sub_title
                binding.endTv.text = voiceToTextBean.sub_title?.substring(0, 5)
                binding.stateLayout.showLoading()
                getVoiceToTextById(voiceToTextBean.id!!.toInt())
            }
        }
    }

    override fun initView() {
        binding.backIv.setOnClickListener {
           finish()
        }
        binding.saveView.setOnClickListener {
            // Playback is paused and the icon reset before the export dialog opens with the
            // segments and the summary text.
            mediaPlayer.pause()
            binding.playIv.setImageResource(R.mipmap.tran_play_icon)
            // The event's tool name depends on whether voiceText was filled by showContent.
            AnalyticsTracker.reportEvent("tooldetails_download_ck", "tool_name", if (voiceText != null) "录音转写" else "录音速记")
            val exportFileDialog = ExportFileDialog(this, items,null)
            exportFileDialog.setFileName(binding.nameTv.text.toString())
            exportFileDialog.setFileSize(binding.timeTv.text.toString())
            exportFileDialog.setVoicetext(voiceText)
            exportFileDialog.setActions {
            }
            exportFileDialog.show()
        }
        binding.editView.setOnClickListener {
            AnalyticsTracker.reportEvent("zzset_result_edit_ck")
            setEditMode(true)

        }
        binding.finishTv.setOnClickListener {
            Log.e("beanId--->", "initView:       ${voiceToTextBean.id}")
            // With no id the click returns early, and the screen stays in edit mode.
            val id = voiceToTextBean.id ?: return@setOnClickListener
            val business = id.toInt()
            // mutableListOf collects renamed speakers, which are sent as "title", and
            // mutableListOf1 collects changed text, sent as "content". Each change is also written
            // back to the bean. For example, one bean renamed to "A" yields a single SpeakerBean
            // in mutableListOf with that bean's id and text "A".
            val mutableListOf: MutableList<SpeakerBean> = mutableListOf()
            val mutableListOf1: MutableList<SpeakerBean> = mutableListOf()
            adapter.models?.forEach {
                it as VoiceSaveBean.Item.Bean
                if (it.changeName != null) {
                    val element = SpeakerBean()
                    element.id = it.id
                    element.text = it.changeName
                    it.speaker?.text = it.changeName
                    mutableListOf.add(element)
                }
                if (it.changeContent != null) {
                    val element = SpeakerBean()
                    element.id = it.id
                    element.text = it.changeContent
                    it.text = it.changeContent
                    mutableListOf1.add(element)
                }
            }
            // If nothing changed, the change fields are cleared and edit mode ends locally without
            // any request.
            if (mutableListOf.isEmpty() && mutableListOf1.isEmpty()) {
                Log.e("beanId--->", "initView: 11      ${voiceToTextBean.id}")
                adapter.models?.forEach {
                    it as VoiceSaveBean.Item.Bean
                    it.changeName = null
                    it.changeContent = null
                }
                setEditMode(false)

            } else {
                Log.e("beanId--->", "initView:11       ${voiceToTextBean.id}")
                // updateVoiceToText leaves edit mode only after the server accepts the update.
                updateVoiceToText(business, mutableListOf1, mutableListOf)
            }
            hideSoftInput()
        }
        binding.cancelTv.setOnClickListener {
            // Clearing the change fields discards the edits: onBind falls back to the original
            // text when setEditMode rebinds the rows.
            adapter.models?.forEach {
                it as VoiceSaveBean.Item.Bean
                it.changeName = null
                it.changeContent = null
            }
            setEditMode(false)
            hideSoftInput()
        }
        binding.speedBtn.setOnClickListener {
            if (!items.isNullOrEmpty()) {
                // The dialog opens on the current speed, and the chosen value is applied to both
                // the label and the player.
                val speedDialog = SpeedDialog(this, speed)
                speedDialog.setSpeedAction {
                    speed = it
                    binding.speedBtn.text = speed.toString() + "x"
                    mediaPlayer.setSpeed(speed)
                }
                speedDialog.show()
            }
        }
        binding.backoffIv.setOnClickListener {
            if (!items.isNullOrEmpty()) {
                //后退5秒
                mediaPlayer.backOff(-5 * 1000)
            }
        }
        binding.fastIv.setOnClickListener {
            if (!items.isNullOrEmpty()) {
                //快进5秒
                mediaPlayer.seekTo(5 * 1000) {
                    resumePlayback()
                }
            }
        }
        // The first press starts playback from the beginning; after that the button toggles
        // between pause and resume based on the player's state.
        binding.playIv.setOnClickListener {
            if (!items.isNullOrEmpty()) {
                if (!mediaStarted) {
                    startPlayback()
                    return@setOnClickListener
                }
                if (mediaPlayer.isPlaying()) {
                    pausePlayback()
                } else {
                    resumePlayback()
                }
            }
        }
        binding.showSoundLayout.setOnClickListener {
            if (!items.isNullOrEmpty()) {
                // Every row is rebound because onBind picks its text listeners and the scroll icon
                // from soundOn.
                soundOn = !soundOn
                binding.showSoundIv.load(if (soundOn) R.mipmap.tran_sound_ic else R.mipmap.tran_sound_ic1)
                adapter.notifyDataSetChanged()
            }
        }
        binding.stateLayout.onRefresh {
        }
        binding.stateLayout.onContent {
            binding.titleTv.visible()
        }
        // Over the first 87dp of collapse the title bar fades from transparent white to alpha 191
        // (0.75 × 255); past that it is opaque white. For example, halfway through (offset of
        // 43.5dp) gives an alpha of 95.
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (abs(verticalOffset) < 87f.dp2pxFloat()) {
                binding.titleLayout.setBackgroundColor(
                    ColorUtils.setAlphaComponent(
                        Color.WHITE,
                        ((abs(verticalOffset) / 87f.dp2pxFloat()) * 191.25).toInt()
                    )
                )
            } else {
                binding.titleLayout.setBackgroundColor(Color.WHITE)
            }
        })
        // Each tick updates the progress bar (clamped to 1 once progress reaches max), the elapsed
        // time, and the highlighted segment.
        mediaPlayer.setOnProgressListener { progress, max ->
            if (progress >= max) {
                binding.progressView.progress = 1f
            } else {
                binding.progressView.progress = (progress * 1f) / (max * 1f)
            }
            binding.startTv.text = TimeUtils.formatMillisToTime(progress.toLong())
            // Segments are checked in order, and a match moves the bold row, scrolls to it and
            // collapses the app bar. With segments 0–4000 and 4000–9000, a progress of 5000
            // selects index 1. At exactly 4000 both segments match, and the later one is the one
            // left set.
            items?.forEachIndexed { index, bean ->
                val startTime = bean.start_time ?: 0L
                val endTime = bean.end_time ?: 0L
                // While progress is still before the end of the first segment, row 0 is
                // re-highlighted and scrolled to on every tick, whatever currentIndex is.
                if (index==0&&progress < endTime) {
                    adapter.notifyItemChanged(currentIndex)
                    currentIndex = 0
                    adapter.notifyItemChanged(currentIndex)
                    binding.resultRecyclerView.smoothScrollToPosition(currentIndex)
                }
                if (startTime <= progress && progress <= endTime) {
                    if (currentIndex != index) {
                        adapter.notifyItemChanged(currentIndex)
                        currentIndex = index
                        adapter.notifyItemChanged(currentIndex)
                        binding.resultRecyclerView.smoothScrollToPosition(currentIndex)
                        binding.appbarLayout.setExpanded(false)
                    }
                }
            }
        }
        // The same params object is changed and then assigned back, so the new bottom margin takes
        // effect.
        val layoutParams = binding.bodyLayout.layoutParams as FrameLayout.LayoutParams
        KeyboardHeightProvider.assistActivity(this) { height ->
            if (height == -1) {
                binding.controllerLayout.visible()
                layoutParams.bottomMargin = 150f.dp2px()
            } else {
                pausePlayback()
                layoutParams.bottomMargin = 0f.dp2px()
                binding.controllerLayout.gone()
            }
            binding.bodyLayout.layoutParams = layoutParams
        }
    }

    // Marks playback as started, so later play presses resume instead of restarting.
    private fun startPlayback() {
        mediaStarted = true
        mediaPlayer.playMedia()
        binding.playIv.setImageResource(R.mipmap.tran_stop_icon)
    }

    private fun resumePlayback() {
        mediaPlayer.resume()
        binding.playIv.setImageResource(R.mipmap.tran_stop_icon)
    }

    private fun pausePlayback() {
        mediaPlayer.pause()
        binding.playIv.setImageResource(R.mipmap.tran_play_icon)
    }

    // Called by the player's completion callback, and puts the button back to its play icon.
    private fun onPlayCompleted() {
        mediaPlayer.pause()
        binding.playIv.setImageResource(R.mipmap.tran_play_icon)
    }

    // Opens the soft keyboard for the given field once layout has settled
    fun showSoftInputDelayed(editText: EditText) {
        editText.postDelayed({
            KeyboardUtils.showSoftKeybord(this, editText)
        }, 200L)
    }

    // Returns silently unless the lifecycle is INITIALIZED or RESUMED. Only non-null arguments go
    // into the JSON body. The returned id is written into voiceToTextBean.id, so a later finish
    // edit targets it, and is then passed to pollVoiceToText. Failures show the error state, and
    // hideLoading runs either way.
    fun startVoiceToText(
        type: String?,
        language: String?,
        option1: String? = null,
        option2: String? = null,
        option3: String? = null,
        option4: String? = null,
        option5: String? = null,
        business: Int? = null
    ) {
        if (!(lifecycle.currentState == Lifecycle.State.INITIALIZED || lifecycle.currentState == Lifecycle.State.RESUMED)) {
            return
        }
        scopeNetLife {
            val data = Post<HttpData<VoiceSaveBean>>("/api/v1/voice/voice_to_text_async") {
                if (type != null) {
                    json("type" to type)
                }
                if (language != null) {
                    json("language" to language)
                }
                if (option1 != null) {
                    json("option1" to option1)
                }
                if (option2 != null) {
                    json("option2" to option2)
                }
                if (option3 != null) {
                    json("option3" to option3)
                }
                if (option4 != null) {
                    json("option4" to option4)
                }
                if (option5 != null) {
                    json("option5" to option5)
                }
                if (business != null) {
                    json("business" to business)
                }
            }.await()
            val validData = checkNotNull(data) { "数据错误,请重试" }
            validData.item.id?.let { voiceToTextBean.id = it; pollVoiceToText(it, true) }
        }.catch {
            Log.e(TAG, "voiceToTextLiveSummary: ${it.message}")
            binding.stateLayout.showError()
        }.finally {
            hideLoading()
        }
    }

    // Loads a finished result. A view_status of 3 shows an error whose retry calls this again; any
    // other status downloads the audio into filesDir, and showContent runs when that download
    // finishes.
    private fun getVoiceToTextById(id: Int, showSubmitToast: Boolean = false) {
        scopeNetLife {
            val data =
                Post<HttpData<VoiceSaveBean>>("/api/v1/voice/voice_to_text_by_id") {
                    json("id" to id)
                }.await()
            val validData = checkNotNull(data) { "数据错误,请重试" }
            if (validData.view_status == 3) {
                binding.stateLayout.showError(message = "转写失败，请重试") {
                    getVoiceToTextById(id)
                }
                return@scopeNetLife
            }
            downLoad(validData.item, filesDir.absolutePath)
            // showSubmitToast is true only for the reload that follows a successful update, so
            // the toast confirms the edit.
            if (showSubmitToast) {
                showNormalToast("提交成功")
            }
        }.catch {
            Log.e(TAG, "getVoiceToTextById: ${it.message}")
            binding.stateLayout.showError { getVoiceToTextById(id) }
        }
    }

    // Sends both change lists for the record. On success it reloads the record with the
    // confirmation toast and leaves edit mode.
    private fun updateVoiceToText(
        id: Int,
        content: MutableList<SpeakerBean>,
        title: MutableList<SpeakerBean>
    ) {
        scopeNetLife {
            val data =
                Post<HttpData<VoiceSaveBean>>("/api/v1/voice/voice_to_text_update") {
                    json("id" to id, "content" to content, "title" to title)
                }.await()
            checkNotNull(data) { "数据错误,请重试" }
            getVoiceToTextById(id, true)
            setEditMode(false)
        }
    }

    // Releases the player with the activity, since it holds the prepared media.
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
    }

    // Swaps the toolbar between view actions and cancel/finish, then rebinds all rows so onBind
    // applies the new isEditMode.
    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
        binding.backIv.isVisible = !editMode
        binding.editView.isVisible = !editMode
        binding.saveView.isVisible = !editMode
        binding.titleTv.isVisible = !editMode
        binding.cancelTv.isVisible = editMode
        binding.finishTv.isVisible = editMode
        adapter.notifyDataSetChanged()
    }

    private suspend fun downLoad(item: VoiceSaveBean.Item, dir: String) {
        val voiceUrl = item.voice_url
        // A blank download URL stops here with a toast and leaves the loading state in place.
        if (voiceUrl != null && voiceUrl.isBlank()) {
            showNormalToast("下载地址错误，请退出重试")
            return
        }
        // The file is saved as voice_name in dir. When progress reports finish, the fields are set
        // and the content is shown on the main thread, with items assigned before showContent so
        // the player controls are enabled.
        Get<File>(voiceUrl!!) {
            setDownloadDir(dir)
            setDownloadFileName(item.voice_name)
            addDownloadListener(object : ProgressListener() {
                override fun onProgress(p: Progress) {
                    if (p.finish) {
                        runOnUiThread {
                            audioFile = File(dir, item.voice_name.orEmpty())
                            items = item.items
                            showContent(item, audioFile!!.absolutePath)
                        }
                    }
                }
            })
        }.await()
    }

    // Prepares the player with the downloaded file and fills the header, the summary and the list.
    // Any exception is only logged, so the steps after the failing one are skipped.
    fun showContent(validData: VoiceSaveBean.Item, uri: String) {
        try {
            binding.stateLayout.showContent()
            binding.stateLayout.setBackgroundColor(Color.parseColor("#ffffff"))
            mediaPlayer.initMedia(uri)
            setupMediaListener()
            binding.contentHintTv.visible()
            binding.contentLayout.visible()
            binding.editView.visible()
            binding.saveView.visible()
            binding.nameTv.text = validData.voice_name
            binding.introTv.setTextTheme()
            binding.introTv.text = validData.content ?: ""
            voiceText = validData.content
            val audioDuration = mediaPlayer.getAudioDuration()
            binding.timeTv.text = TimeUtils.formatMillisToTime(audioDuration.toLong()).toString() + " | " + PictureFileUtils.formatFileSize(audioFile!!.length())
            // Assigning the models triggers binding, which reads the current edit and sound state.
            adapter.models = validData.items
        } catch (e: Exception) {
            Log.e(TAG, "showContent: ${e.message}")
        }
    }

    // On completion the button is reset; on a playback error the screen shows a toast and closes.
    private fun setupMediaListener() {
        mediaPlayer.setMediaListener({
            onPlayCompleted()
        }, {
            showNormalToast("播放出现问题，请退出重试")
            finish()
        })
        binding.endTv.text = TimeUtils.formatMillisToTime(mediaPlayer.getAudioDuration().toLong())
    }

    // Registers the local recording, sending its absolute path as file_url together with the
    // duration and size labels. The returned id_str is passed to startVoiceToText as option1.
    // Failures show the error state.
    private fun uploadToOss(
        fileName: String,
        fileUrl: String,
        timeS: String,
        size: String
    ) {
        scopeNetLife {
            val data = Post<HttpData<VoiceSaveBean.Item>>("/api/v1/voice/voice_text_record") {
                json(
                    "file_name" to fileName,
                    "file_url" to fileUrl,
                    "time_s" to timeS,
                    "size" to size,
                )
            }.await()
            val validData = checkNotNull(data) { "数据错误,请重试" }
            //获取多语言参数
            startVoiceToText(voiceToTextBean.type, voiceToTextBean.language, validData.id_str)
        }.catch {
            Log.e("uploadToOss", "uploadToOss: ${it.message}")
            binding.stateLayout.showError()
        }
    }

}
