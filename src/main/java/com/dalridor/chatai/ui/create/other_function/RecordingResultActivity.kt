/*
 * Shows one saved voice-to-text record: it fetches the record by the intent bean's id, uses the
 * audio file in the app cache or downloads it first, then shows the transcript with playback that
 * starts paused. initData calls getVoiceToTextById, which either calls showContent at once or lets
 * downloadVoice call it when the download finishes. Editing is switched by setEditMode, savedText
 * holds the last loaded or saved text that cancel restores, and updateVoiceToText sends edits to
 * the server. Choosing a transcription option builds a new bean, opens
 * AudioTranscriptionResultActivity and closes this screen. Most playback and transcription
 * controls do nothing while the text field is blank.
 */
package com.dalridor.chatai.ui.create.other_function

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.core.graphics.ColorUtils
import com.drake.net.Get
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.utils.scopeNetLife
import com.luck.picture.lib.utils.PictureFileUtils
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.VoiceSaveBean
import com.dalridor.chatai.bean.VoiceToTextBean
import com.dalridor.chatai.databinding.ActivityRecordingResultBinding
import com.dalridor.chatai.extension.UiUtils.dp2pxFloat
import com.dalridor.chatai.extension.UiUtils.fastClickDisable
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.dialog.AudioSettingDialog
import com.dalridor.chatai.ui.dialog.ExportFileDialog
import com.dalridor.chatai.ui.dialog.SpeedDialog
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.MediaPlayerUtil
import com.dalridor.chatai.view.KeyboardHeightProvider
import app.event.RecordingStopEvent
import org.greenrobot.eventbus.EventBus
import java.io.File
import com.dalridor.chatai.ui.create.other_function.TimeUtils.formatMillisToTime

class RecordingResultActivity :
    BaseActivity<ActivityRecordingResultBinding>(ActivityRecordingResultBinding::inflate) {
    /**
     * Read lazily from the "bean" extra that the companion startActivity puts in the intent.
     */
    private val bean by lazy { intent.getSerializableExtra("bean") as VoiceToTextBean }

    override fun initData() {
        binding.stateLayout.showLoading()
        // Without an id nothing can be fetched, so the activity finishes and returns before any
        // title or time text is set.
        val id = bean.id ?: run {
            finish()
            return
        }
        binding.titleText.text = bean.title
        binding.timeText.text = bean.sub_title
        // Shows the first five characters of sub_title in endText until startPlayback replaces it
        // with the real audio duration.
        binding.endText.text = bean.sub_title?.substring(0, 5)
        getVoiceToTextById(id.toInt())
    }

    /**
     * Created on first use in showAudioSettingDialog and then reused.
     */
    private var settingDialog: AudioSettingDialog? = null
    override fun initView() {
        AnalyticsTracker.reportEvent("recording_complete_im")
        binding.backView.setOnClickListener { onBackClick(it) }
        binding.editView.setOnClickListener { onEditClick(it) }
        binding.finishText.setOnClickListener { onSaveClick(it) }
        binding.cancelText.setOnClickListener { onCancelEditClick(it) }
        binding.speedButton.setOnClickListener { onSpeedClick(it) }
        binding.saveView.setOnClickListener { onExportClick(it) }
        binding.fastView.setOnClickListener { onRewindClick(it) }
        binding.playView.setOnClickListener { onTogglePlayClick(it) }
        binding.backoffView.setOnClickListener { onSeekForwardClick(it) }
        binding.transliterationLayout.setOnClickListener { onTransferCenterClick(it) }
        binding.transliterationButton.setOnClickListener { onTransferBottomClick(it) }
        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(
                v,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        })
        binding.stateLayout.onRefresh { gone(findViewById(R.id.hintTv)) }

        // Progress is clamped to a full bar once time reaches duration, so a zero duration never
        // divides by zero. For example, 30000 ms of 120000 ms gives 0.25.
        mediaPlayerUtil.setOnProgressListener { time, duration ->
            if (time >= duration)
                binding.progressView.progress = 1f
            else
                binding.progressView.progress = (time * 1f) / (duration * 1f)
            binding.startText.text = formatMillisToTime(time.toLong())
        }

        // A height of -1 is the hidden-keyboard case here. While the keyboard is shown, playback
        // pauses and the bottom controls are hidden so they do not sit over the editor.
        KeyboardHeightProvider.assistActivity(this) { height ->
            if (height != -1) {
                pausePlayback()
                gone(binding.bottomLayout)
            } else {
                visible(binding.bottomLayout)
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onEditClick(view: View) {
        AnalyticsTracker.reportEvent("recording_complete_ck", "edit_ck", "编辑")
        setEditMode(true)
    }

    /**
     * Passes 5000 to seekTo. Its callback sets the bar to full and reads the player's current
     * position for the start text.
     */
    private fun onSeekForwardClick(view: View) {
        if (binding.contentEt.text.isNullOrBlank()) return
        mediaPlayerUtil.seekTo(5000) {
            binding.progressView.progress = 1f
            binding.startText.text = formatMillisToTime(mediaPlayerUtil.getCurrentPosition().toLong())
        }
    }

    /**
     * This handler and onTransferBottomClick both open the same dialog and differ only in the
     * click position they report.
     */
    private fun onTransferCenterClick(view: View) {
        if (binding.contentEt.text.isNullOrBlank()) return
        AnalyticsTracker.reportEvent("transfer_ck", "click_position", "黄色区域")
        showAudioSettingDialog()
    }

    private fun onTransferBottomClick(view: View) {
        if (binding.contentEt.text.isNullOrBlank()) return
        AnalyticsTracker.reportEvent("transfer_ck", "click_position", "底部")
        showAudioSettingDialog()
    }

    private fun onScrollChanged(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // 滚动前 87dp 内标题栏背景逐渐变白
        if (scrollY<= dp2pxFloat(87f)) {
            // Alpha grows linearly up to 191 at the 87dp threshold. For example, with 87dp equal
            // to 261px, a scrollY of 130 gives 130/261*191.25 ≈ 95. Past the threshold the else
            // branch jumps to opaque white.
            val alpha=(scrollY/dp2pxFloat(87f)*191.25)
            binding.titleLayout.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, alpha.toInt()))
        }else{
            binding.titleLayout.setBackgroundColor(Color.WHITE)
        }
    }

    private fun onSaveClick(view: View) {
        if (binding.contentEt.text.isNullOrBlank()) return
        // A 300 ms repeat-click guard keeps double taps from sending the update request twice.
        if (fastClickDisable(300L)) return
        updateVoiceToText()
    }

    /**
     * Set from the loaded record in showContent and again only after a successful save.
     */
    private var savedText: String? = null

    /**
     * Drops any unsaved edits by restoring the last loaded or saved text before leaving edit mode.
     */
    private fun onCancelEditClick(view: View) {
        binding.contentEt.setText(savedText)
        setEditMode(false)
    }

    private fun onSpeedClick(view: View) {
        if (binding.contentEt.text.isNullOrBlank()) return
        // The dialog opens with the current speed. The speed badge shows only when the new speed
        // differs from 1 and then reads like "1.5 X".
        SpeedDialog(this, speed).apply {
            setSpeedAction {
                speed = it
                if (speed == 1f)
                    gone(binding.speedLayout)
                else
                    visible(binding.speedLayout)
                binding.speedText.text = "$it X"
                mediaPlayerUtil.setSpeed(speed)
            }
        }.show()
    }

    /**
     * Filled from the fetched record and used as the export file name, so it stays null until the
     * fetch returns data.
     */
    var voiceName: String? = null
    private fun onExportClick(view: View) {
        if (binding.contentEt.text.isNullOrBlank()) return
        val contentString = binding.contentEt.text.toString()
        if (contentString.isEmpty()) return
        AnalyticsTracker.reportEvent("recording_complete_ck", "obtain_ck", "获取")
        // Playback pauses before the export dialog appears, which receives the current editor text
        // and the time/size line.
        pausePlayback()
        ExportFileDialog(this, null, contentString).apply {
            setFileName(voiceName)
            setFileSize(binding.timeText.text.toString())
            setActions {}
        }.show()
    }

    private fun onRewindClick(view: View) {
        if (binding.contentEt.text.isNullOrBlank()) return
        // Passes -5000 to backOff.
        mediaPlayerUtil.backOff(-5000)
    }

    /**
     * Playback rate, 1f being the normal rate. It is also passed to SpeedDialog as its starting
     * value.
     */
    var speed = 1f
    /**
     * Created on first access and released in onDestroy.
     */
    private val mediaPlayerUtil by lazy { MediaPlayerUtil() }
    private fun onTogglePlayClick(view: View) {
        if (binding.contentEt.text.isNullOrBlank()) return

        if (mediaPlayerUtil.isPlaying()) pausePlayback()
        else resumePlayback()
    }

    private fun pausePlayback() {
        mediaPlayerUtil.pause()
        binding.playView.setImageResource(R.mipmap.tran_play_icon)
    }

    private fun resumePlayback() {
        mediaPlayerUtil.resume()
        binding.playView.setImageResource(R.mipmap.tran_stop_icon)
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayerUtil.release()
    }

    private fun showAudioSettingDialog() {
        if (settingDialog == null) {
            // The submit action copies this record's id, the shown title and the time text into a
            // new bean with intoType 2. It then starts the transcription result screen and
            // finishes this one, so the back button does not return here.
            settingDialog = AudioSettingDialog(this, 1).apply {
                setSubmitAction { type, language, uri ->
                    val bean = VoiceToTextBean()
                    bean.type = type
                    bean.id = this@RecordingResultActivity.bean.id
                    bean.language = language
                    bean.title = binding.titleText.text.toString()
                    bean.sub_title = binding.timeText.text.toString()
                    bean.intoType = 2
                    Log.e("beanId--->", " 1-->   $bean ")
                    AudioTranscriptionResultActivity.startActivity(this@RecordingResultActivity, bean)
                    this@RecordingResultActivity.finish()
                }
            }
        }
        settingDialog?.show()
    }

    /**
     * Switches the state layout to content, prepares the player from path, and leaves playback
     * paused through startPlayback. Any exception is only logged, and the steps after the failing
     * one are skipped.
     */
    fun showContent(voiceSave: VoiceSaveBean.Item, path: String) {
        try {
            binding.stateLayout.showContent()
            mediaPlayerUtil.initMedia(path)
            startPlayback()

            visible(binding.editView)
            visible(binding.saveView)
            visible(binding.contentLayout)
            binding.contentEt.setText(voiceSave.text)
            savedText = voiceSave.text
            voiceSave.voice_name?.let {
                // Drops the last four characters of the file name, for example "meeting.mp3"
                // becomes "meeting".
                val name = it.substring(0, it.length - 4)
                binding.titleText.setText(name)
            }
            // Rebuilds the same cache path that getVoiceToTextById used, so the size shown is that
            // of the cached or downloaded file.
            val file = File(this.cacheDir, "audio/${voiceSave.voice_name}")
            val audioDuration = mediaPlayerUtil.getAudioDuration().toLong()
            binding.timeText.setText(
                formatMillisToTime(audioDuration) + " | " + PictureFileUtils.formatFileSize(
                    file.length()
                )
            )

        } catch (e: Exception) {
            Log.e(TAG, "showContent: ${e.message}")
        }
    }

    private fun startPlayback() {
        // 播放结束回调
        mediaPlayerUtil.setMediaListener(
            onFinish = { onPlaybackComplete() },
            onError = {
                showNormalToast("播放出现问题，请退出重试")
                finish()
            })

        // The stop icon set here is switched straight back by pausePlayback, so the user always
        // starts from a prepared but paused player.
        binding.playView.setImageResource(R.mipmap.tran_stop_icon)
        binding.endText.text = formatMillisToTime(mediaPlayerUtil.getAudioDuration().toLong())
        pausePlayback()
    }

    private fun onPlaybackComplete() {
        // 播放结束时的操作，例如更新按钮图标
        mediaPlayerUtil.pause()
        binding.playView.setImageResource(R.mipmap.tran_play_icon)
    }

    private fun updateVoiceToText() {
        // The request runs in a lifecycle-bound scope. Edit mode ends and savedText is updated
        // only after the await returns, so a failed request leaves the editor open with the edits
        // kept.
        scopeNetLife {
            val text = binding.contentEt.text.toString()
            val id = bean.id ?: return@scopeNetLife
            Api.updateVoiceToText(id.toInt(), null, null, text).await()
            setEditMode(false)
            savedText = text
        }
    }

    private fun getVoiceToTextById(id: Int) {
        scopeNetLife {
            // If the response has no data, nothing in the let block runs and the state layout
            // stays in loading.
            val voiceSave = Api.getVoiceToTextById(id).await()
            voiceSave.data?.let {
                // A RecordingStopEvent is posted to EventBus once the record has arrived.
                EventBus.getDefault().post(RecordingStopEvent())
                voiceName = it.voice_name
                val file = File(cacheDir, "audio/${it.voice_name}")
                if (!file.exists()) {
                    val fileDe = File(cacheDir, "audio")
                    // The audio directory is created first so the download has a parent folder to
                    // write into.
                    if (!fileDe.exists()) {
                        fileDe.mkdirs()
                    }
                    val path = file.absolutePath
                    downloadVoice(it, path)
                } else {
                    val path = file.absolutePath
                    showContent(it, path)
                }
            }

        }
    }

    private suspend fun downloadVoice(voiceSave: VoiceSaveBean.Item, path: String) {
        val url = voiceSave.voice_url
        // A blank URL only shows a toast, and the screen stays in its loading state.
        if (url?.isBlank() == true) {
            showNormalToast("下载地址错误，请退出重试")
            return
        }
        // The file is downloaded to path with MD5 verification. When the progress listener reports
        // completion, showContent is posted through the activity's post so the UI work runs after
        // the listener callback.
        Get<File>(url!!) {
            setDownloadDir(path)
            setDownloadMd5Verify()
            addDownloadListener(object : ProgressListener() {
                override fun onProgress(p: Progress) {
                    if (p.finish) {
                        this@RecordingResultActivity.post {
                            showContent(voiceSave, path)
                        }
                    }
                }
            })
        }.await()
    }

    /**
     * Leaving edit mode hides the keyboard first. The field's focusability then follows the flag
     * so it can only be typed in while editing. Back, edit and export are hidden while cancel and
     * finish are shown, and the reverse happens when editing ends.
     */
    private fun setEditMode(edit: Boolean) {
        if (!edit)
            hideSoftInput(binding.contentEt)
        binding.contentEt.isFocusable = edit
        binding.contentEt.isFocusableInTouchMode = edit
        binding.backView.visibility = if (edit) View.GONE else View.VISIBLE
        binding.editView.visibility = if (edit) View.GONE else View.VISIBLE
        binding.saveView.visibility = if (edit) View.GONE else View.VISIBLE
        binding.cancelText.visibility = if (edit) View.VISIBLE else View.GONE
        binding.finishText.visibility = if (edit) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Puts the bean under the "bean" key that the lazy bean property reads back.
         */
        fun startActivity(context: Context, bean: VoiceToTextBean?) {
            val intent = Intent(context, RecordingResultActivity::class.java)
            intent.putExtra("bean", bean)
            context.startActivity(intent)
        }
    }

}
