/*
 * Runs one app-wide voice recording session: a lazily created speech engine streams recognition
 * results into shared text fields, a ticker tracks elapsed time, and a floating window keeps the
 * recording visible outside its screen. Engine events arrive through onEngineEvent, which updates
 * the current VoiceBean.Item and the caller's result callback. Once finish marks the session done
 * and the engine reports that it has closed, the per-request audio files are joined with FFmpeg,
 * uploaded, and saved with the recognized text through the API, while showLoading reports
 * progress. All state lives in this object, so createRecordingItem must reset it before a new
 * recording starts.
 */
package com.dalridor.chatai.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.widget.ImageView
import com.bytedance.speech.speechengine.SpeechEngine
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.drake.net.utils.scopeNet
import com.hjq.window.EasyWindow
import com.luck.picture.lib.utils.PictureFileUtils
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.VoiceBean
import com.dalridor.chatai.bean.VoiceToTextBean
import com.dalridor.chatai.extension.AppContextHolder
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.ToastUtils
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.create.other_function.RecordingActivity
import com.dalridor.chatai.ui.create.other_function.TimeUtils
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.view.RecordingView
import app.event.VoiceSavedEvent
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

object RecordingHelper {
    private val engineLazy = lazy {
        SpeechEngineGenerator.getInstance()
    }
    /**
     * Called with true and null when an upload starts, and with false when it ends; only a
     * successful save passes a VoiceToTextBean.
     */
    var showLoading: ((Boolean, VoiceToTextBean?) -> Unit)? = null
    /**
     * Receives each elapsed duration from the ticker while it is below the cutoff.
     */
    var progressListener: ((Long) -> Unit)? = null
    const val MAX_DURATION_MS = 3600000 // 默认 1 小时（单位：毫秒）
    const val LOG_SEPARATOR = "=================="
    /**
     * Holds only the latest parsed recognition result, which replaces the old value rather than
     * appending to it; prefixText carries text from earlier engine runs.
     */
    private var recognizedText = ""
    private var prefixText = ""
    private val tickerLazy = lazy {
        // Stops the session one second before the limit: a duration of 3,599,000 or more calls
        // finish, and anything lower goes to progressListener and elapsedTimeText.
        Ticker(100) { duration ->
            if (duration >= MAX_DURATION_MS - 1000) {
                finish()
            } else {
                // 这里可以更新UI显示录音时长
                progressListener?.invoke(duration)
                elapsedTimeText = TimeUtils.formatMillisToTime(duration)
            }
        }
    }

    private fun getEngine(): SpeechEngine {
        return engineLazy.value
    }

    /**
     * Unique request ids in arrival order, each naming one rec_<id>.wav segment to concatenate;
     * only prepareEnvironment clears the list.
     */
    private val requestIds = arrayListOf<String>()
    private fun getRequestIds() = requestIds

    private val ticker by tickerLazy

    /**
     * Joins every recorded segment into audio/<name>.wav under path and then uploads it; if there
     * is no recognized text, nothing is merged or uploaded.
     */
    private fun mergeRecording(name: String, path: File) {
        val content = getContent()
        if (content.isBlank()) return
        val outputFile = File(path, "audio/${name}.wav")
        if (outputFile.exists()) {
            outputFile.delete()
        }
        // Spaces in the output path become underscores before it is passed to FFmpeg as a single
        // argument.
        val outputPath = outputFile.absolutePath.replace(" ", "_")
        val commandList = RxFFmpegCommandList()
        val requestIds = getRequestIds()
        val concatFile = File(path, "file_list.txt")
        if (concatFile.exists()) {
            concatFile.delete()
        }
        // Writes the concat demuxer list, with one "file '<absolute path>'" line per request id,
        // so the segments are joined in the order their ids first arrived.
        concatFile.writeText(requestIds.joinToString("\n") { "file '${File(path, "audio/rec_$it.wav").absolutePath}'" })
        // The arguments are -f concat -safe 0 -i <list> -c copy <output>, so the streams are
        // copied without re-encoding, and -safe 0 allows the absolute paths in the list.
        commandList.append("-f")
        commandList.append("concat")
        commandList.append("-safe")
        commandList.append("0")
        commandList.append("-i")
        commandList.append(concatFile.absolutePath)
        commandList.append("-c")
        commandList.append("copy")
        commandList.append(outputPath)
        RxFFmpegInvoke
            .getInstance()
            .runCommandRxJava(commandList.build())
            .subscribe(object : RxFFmpegSubscriber() {
                // Upload starts only from onFinish. onError reports the failure and onCancel only
                // logs, so no upload happens and no loading state is shown.
                override fun onFinish() {
                    uploadRecording(
                        "${name}.wav",
                        outputPath,
                        PictureFileUtils.formatFileSize(File(outputPath).length())
                    )
                }

                override fun onProgress(
                    progress: Int,
                    progressTime: Long
                ) {
                    Log.e(LOG_SEPARATOR, "onProgress:${progress} ")
                }

                override fun onCancel() {
                    Log.e(LOG_SEPARATOR, "onCancel: ")
                }

                override fun onError(
                    message: String?
                ) {
                    Log.e(LOG_SEPARATOR, "onError: ${message}")
                    ToastUtils.showNormalToast("录音合成失败")
                }
            })
    }

    /**
     * Uploads the merged file under writer/asr/<user id>/<current millis>.wav and, if the upload
     * succeeds, hands off to saveLiveSummary, which clears the loading state.
     */
    private fun uploadRecording(
        fileName: String,
        path: String,
        size: String,
    ) {
        val userId = UserCenter.getUser()?.id
        val targetFileName = "writer/asr/$userId/${System.currentTimeMillis()}.wav"
        showLoading?.invoke(true, null)
        scopeNet {
            withContext(Dispatchers.IO) {
                OSSUploadFileUtils.uploadNeedProgress(
                    AppContextHolder.APP_CONTEXT,
                    targetFileName, path,
                    object : OSSUploadFileUtils.UploadListener {
                        override fun onFail() {
                            Log.e(LOG_SEPARATOR, "onFail: ")
                            ToastUtils.showNormalToast("录音上传失败")
                            // The listener may run outside a coroutine, so the loading state is
                            // cleared inside a new scopeNet.
                            scopeNet {
                                showLoading?.invoke(false, null)
                            }
                        }

                        override fun onSuccess() {
                            val filePath = "https://files.example/${targetFileName}"
                            val mediaPlayerUtil = MediaPlayerUtil()
                            // The duration comes from the merged local file rather than from the
                            // ticker, then it is formatted for the saved record.
                            mediaPlayerUtil.initMedia(path)
                            val duration = mediaPlayerUtil.getAudioDuration()
                            val time = TimeUtils.formatMillisToTime(duration.toLong()).toString()
                            saveLiveSummary(filePath, time, size, fileName)
                        }
                    })
            }
        }.catch {
            Log.e(LOG_SEPARATOR, "uploadRecording: ${it.message}")
            ToastUtils.showNormalToast("录音上传失败")
            showLoading?.invoke(false, null)
        }
    }

    /**
     * Saves the current getContent text along with the uploaded file's URL, duration, size and
     * title, then announces the new record through EventBus.
     */
    private fun saveLiveSummary(
        filePath: String,
        duration: String,
        size: String,
        title: String,
    ) {
        scopeNet {
            // Reads the shared text at save time, so it must not be reset by a new
            // createRecordingItem before the upload finishes.
            val content = getContent()
            val data = Api.saveVoiceToTextLive(
                content,
                filePath,
                "wav",
                duration,
                size,
                title
            ).await().data
            if (data != null) {
                val voiceToTextBean = VoiceToTextBean().apply {
                    id = data.id
                    this.title = title
                    sub_title = "${duration} | ${size}"
                }
                EventBus.getDefault().post(VoiceSavedEvent())
                showLoading?.invoke(false, voiceToTextBean)
            }
        }.catch {
            Log.e(LOG_SEPARATOR, "voiceToTextLiveSummary: ${it.message}")
        }.finally {
            // Always runs, even after a successful save, so the loading state ends with a
            // false/null call.
            showLoading?.invoke(false, null)
        }
    }

    private fun onEngineEvent(
        name: String,
        path: File,
        result: (String) -> Unit,
        type: Int,
        data: ByteArray?,
        length: Int,
    ) {
        // The engine calls this for every event, and unlisted types are ignored.
        when (type) {
            // 识别结果
            1201 -> {
                data?.let {
                    val str = String(it, Charsets.UTF_8)
                    // Parsing also records the request id as a side effect, so mergeRecording can
                    // later find this segment.
                    val content = parseAsrResult(str)
                    if (content != null) {
                        recognizedText = content
                        val content = getContent()
                        if (content.isNotBlank()) {
                            // The current item and the result callback both get prefix plus latest
                            // result, for example "Hello\n" and "world" give "Hello\nworld".
                            recordingItem?.text = content
                            result.invoke(content)
                        }
                    }
                }
            }

            1001 -> Log.e(
                LOG_SEPARATOR,
                "setListener: 引擎启动成功"
            )

            1003 -> {
                ToastUtils.showNormalToast("引擎启动错误")
                data?.let {
                    val str = String(it, Charsets.UTF_8)
                    Log.e("$LOG_SEPARATOR", "错误信息: $type  ${str}  $length")
                }
            }

            1002 -> {
                Log.e(LOG_SEPARATOR, "setListener: 引擎关闭")
                // A close event only starts the merge after finish has set recordingFinished, so a
                // close caused by prepareEnvironment or recycle does not merge.
                if (recordingFinished) {
                    mergeRecording(name, path)
                } else return
            }
        }
    }

    /**
     * Returns the first result's text, or null when there is no "result" key, the text is empty,
     * or the JSON is malformed.
     */
    private fun parseAsrResult(jsonString: String): String? {
        try {
            val jsonObject = JSONObject(jsonString)
            if (!jsonObject.has("result")) return null
            val resultArray = jsonObject.getJSONArray("result")
            // An empty result array or a missing text or reqid field throws JSONException, which
            // is caught below and gives null.
            val resultObj = resultArray.getJSONObject(0)
            val content = resultObj.getString("text")
            val reqId = jsonObject.getString("reqid")
            // The reqid is stored before the empty-text check, so an id whose text is empty is
            // still merged.
            if (!requestIds.contains(reqId))
                requestIds.add(reqId)
            if (content.isEmpty())
                return null
            else return content
        } catch (e: JSONException) {
            Log.e(LOG_SEPARATOR, "speechAsrResult: ${e.message}")
        }
        return null
    }

    fun prepareEnvironment(context: Context, application: Application) {
        SpeechEngineGenerator.PrepareEnvironment(context, application)
        // Clears the segment list and ends any previous engine and item, so a new session starts
        // with no old segments.
        requestIds.clear()
        recycle()
    }

    fun initSpeechEngine(
        context: Context,
        cluster: String,
        isSummaryView: Boolean = false,
    ) {
        // Carries the text so far into the prefix when the engine restarts; with no earlier text
        // the prefix is just "\n", and getContent drops it because it is blank.
        if (!isSummaryView)
            prefixText = "${getContent()}\n"
        getEngine().createEngine()

        getEngine().setOptionString(
            "engine_name",
            "asr"
        )
        getEngine().setOptionString(
            "uid",
            UserCenter.getUser()?.id.toString()
        )
        getEngine().setOptionString("appid", "YOUR_APP_ID")
        getEngine().setOptionString(
            "token",
            "Bearer;YOUR_TOKEN"
        )
        getEngine().setOptionString(
            "asr_address",
            "wss://openspeech.bytedance.com"
        )
        getEngine().setOptionString(
            "asr_uri",
            "/api/v2/asr"
        )
        getEngine().setOptionString(
            "asr_cluster",
            cluster
        )
        getEngine().setOptionInt(
            "asr_conn_timeout",
            12000
        )
        getEngine().setOptionInt(
            "asr_recv_timeout",
            8000
        )
        // Zero retries means a failed connection is not retried by the engine.
        getEngine().setOptionInt(
            "asr_max_retry_times",
            0
        )
        getEngine().setOptionString(
            "recorder_data_source_type",
            "Recorder"
        )
        getEngine().setOptionBoolean("asr_enable_ddc", true)
        getEngine().setOptionBoolean(
            "asr_show_nlu_punctuation",
            true
        ) // 返回语义断句结果
        getEngine().setOptionBoolean(
            "asr_disable_end_punc",
            true
        )
        // The speech-duration limit is set to the same cap the ticker enforces.
        getEngine().setOptionInt(
            "vad_max_speech_duration",
            MAX_DURATION_MS
        )

        // 指定asr录音文件的保存路径
        val audioDir = File(context.cacheDir, "audio")
        // The recording directory is cacheDir/audio; mergeRecording looks for segments in the
        // audio folder of the File passed to setListener, so that File must be the same cacheDir.
        if (!audioDir.exists()) {
            audioDir.mkdirs()
        }
        getEngine().setOptionString(
            "asr_rec_path",
            audioDir.absolutePath
        )

        getEngine().setContext(context.applicationContext)
        val ret = getEngine().initEngine()
        // An init failure is only logged, and startEngine still runs.
        if (ret != 0) {
            Log.e("======", "Init Engine Faile: $ret")
        }
        startEngine(isSummaryView)
    }

    private fun startEngine(isSummaryView: Boolean) {
        // The ticker runs only for the summary view, so only that view reaches the automatic
        // time-limit finish.
        if (isSummaryView)
            ticker.start()
        getEngine().sendDirective(2001, "")
        getEngine().sendDirective(1000, "")
    }

    fun pause() {
        getEngine().sendDirective(1101, "")
        ticker.pause()
    }

    fun resume() {
        getEngine().sendDirective(1102, "")
        ticker.resume()
    }

    fun changeRecordingItem(name: String, cluster: String) {
        recordingItem?.cluster_name = name
        recordingItem?.cluster = cluster
    }

    fun destroyEngine() {
        getEngine().destroyEngine()
    }

    /**
     * Starts a new item with the given id as intoTime, and resets the text, the elapsed time and
     * the finished flag left over from the last session.
     */
    fun createRecordingItem(id: Long) {
        recordingItem = VoiceBean.Item().apply {
            status = "recording"
            text = ""
            intoTime = id
        }
        recognizedText = ""
        prefixText = ""
        elapsedTimeText = ""
        recordingFinished = false
    }

    /**
     * name and file are captured for the merge triggered by a later close event, and result
     * receives each combined text.
     */
    fun setListener(name: String, file: File, result: (String) -> Unit) {
        getEngine().setListener { type, data, length ->
            onEngineEvent(name, file, result, type, data, length)
        }
    }

    private var recordingFinished = false
    /**
     * Joins the non-blank prefix and the non-blank recognized text; both blank gives an empty
     * string.
     */
    fun getContent(): String {
        var text = ""
        if (prefixText.isNotBlank())
            text += prefixText
        if (recognizedText.isNotBlank())
            text += recognizedText
        return text
    }

    /**
     * The order matters: pause, set the flag so the close event merges, send directive 1100, then
     * drop the item and the engine and hide the window.
     */
    fun finish() {
        Log.e(LOG_SEPARATOR, "finish: ")
        pause()
        recordingFinished = true
        getEngine().sendDirective(1100, "")
        recycle()
        hideWindow()
    }

    /**
     * Clears the shared item and destroys the engine instance; the text fields are kept for the
     * save that follows.
     */
    fun recycle() {
        RecordingHelper.recordingItem = null
        destroyEngine()
    }

    // 全局变量保存录音项
    var recordingItem: VoiceBean.Item? = null
        private set
    private var recordingWindow: EasyWindow<*>? = null
    private var elapsedTimeText: String? = null
    /**
     * Uses EasyWindow's own check of whether a floating window is already showing.
     */
    fun existShowing(): Boolean {
        return EasyWindow.existShowing()
    }

    /**
     * Shows a draggable window 90dp above the bottom and 7dp from the end edge; tapping the
     * recording view closes it and reopens RecordingActivity with true.
     */
    fun showWindow(activity: Activity, view: RecordingView) {
        recordingWindow = EasyWindow.with(activity)
            ?.let { window ->
                window.setContentView(view)
                window.setDraggable()
                window.setGravity(Gravity.BOTTOM or Gravity.END)
                window.setYOffset(UiUtils.dp2px(90f))
                window.setXOffset(UiUtils.dp2px(7f))
                window.setOnClickListener(
                    R.id.recordingView,
                    EasyWindow.OnClickListener<ImageView> { easyWindow, imageView ->
                        easyWindow.cancel()
                        window.recycle()
                        if (imageView != null) {
                            imageView.context?.let {
                                RecordingActivity.startActivity(it, true)
                            }
                        }
                    })
                window
            }
        // The elapsed time is copied onto the item only when the window is shown, not on each
        // tick.
        recordingItem?.voice_time = elapsedTimeText
        recordingWindow?.show()
    }

    /**
     * Does nothing if no window has been shown.
     */
    fun hideWindow() {
        recordingWindow?.cancel()
    }
}
