/*
 * Runs a speech-recording screen on top of the shared RecordingHelper singleton: it registers
 * callbacks for transcribed text, progress and loading state, then starts a new recording or
 * resumes the saved recording item when opened from the floating window. A popup list of languages
 * swaps the recognition cluster by rebuilding the engine. selectedCluster holds the cluster in
 * use, so later engine rebuilds keep the same language. The exit paths run through the finish,
 * back and background buttons. Each of them posts RecordingStopEvent before the activity finishes.
 */
package com.dalridor.chatai.ui.create.other_function

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.databinding.ActivityRecordingBinding
import com.dalridor.chatai.extension.ToastUtils.showPaintCenterBlackToast
import com.dalridor.chatai.ui.dialog.NoContentAudioActivity
import com.dalridor.chatai.ui.dialog.UnFinishAudioActivity
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.RecordingHelper
import com.dalridor.chatai.utils.formatTime
import com.dalridor.chatai.view.ChangeLanguageView
import java.io.File
import app.event.RecordEvent
import app.event.RecordingStopEvent
import org.greenrobot.eventbus.EventBus
import com.dalridor.chatai.ui.create.other_function.TimeUtils.formatMillisToTime

//语音录制界面
class RecordingActivity :
    BaseActivity<ActivityRecordingBinding>(ActivityRecordingBinding::inflate) {

    /**
     * The extra key must match the one read in initView. The default of false opens a fresh
     * session that creates a new recording item.
     */
    companion object {
        //入口isClickFloatWindow 全局悬浮窗
        fun startActivity(context: Context, isClickFloatWindow: Boolean = false) {
            val intent = Intent(context, RecordingActivity::class.java)
            intent.putExtra("isClickFloatWindow", isClickFloatWindow)
            context.startActivity(intent)
        }
    }

    /**
     * Null until initView sets it on either branch. The later !! reads rely on that.
     */
    private var startTime: Long? = null
    private var isClickFloatWindow: Boolean = false
    private var popupWindow: PopupWindow? = null
    private val languageView by lazy { ChangeLanguageView(this) }
    /**
     * Passed to the language list so the current entry is marked. It is seeded from the title text
     * at the end of initView.
     */
    private var selectedLanguageName: String = ""
    /**
     * Kept so that "keep recording" in the exit dialog rebuilds the engine with the same cluster.
     */
    private var selectedCluster: String = ""

    /**
     * Parallel to clusterCodes: index i of one pairs with index i of the other, e.g. position 1
     * gives 粤语 with "…_cant". Both lists must keep the same order and length, and index 0 is the
     * default.
     */
    private val dialectNames = listOf(
        "普通话", "粤语", "四川话", "英文", "日语",
        "韩语", "法语", "西班牙语", "葡萄牙语", "印尼语", "俄语", "马来语"
    )
    private val clusterCodes = listOf(
        "volcengine_streaming_common",
        "volcengine_streaming_cant",
        "volcengine_streaming_sc",
        "volcengine_streaming_en",
        "volcengine_streaming_ja",
        "volcengine_streaming_ko",
        "volcengine_streaming_fr_fr",
        "volcengine_streaming_es_mx",
        "volcengine_streaming_pt_br",
        "volcengine_streaming_id",
        "volcengine_streaming_ru",
        "volcengine_streaming_ms"
    )

    /**
     * Builds the popup and its callbacks only once and reuses them. Every call refreshes the list
     * with the current selection.
     */
    private fun showPopupWindow() {
        if (popupWindow == null) {
            popupWindow = PopupWindow(languageView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)

            // On a pick it updates the title and local state, then restarts the engine on the new
            // cluster. It also stores the choice in the recording item, which the floating-window
            // resume path in initView reads.
            languageView.actions = { pos ->
                selectedLanguageName = dialectNames[pos]
                selectedCluster = clusterCodes[pos]
                binding.titleText.text = dialectNames[pos]
                switchEngine(clusterCodes[pos])

                // ✅ 同步更新录音项的语言信息
                RecordingHelper.changeRecordingItem(dialectNames[pos], clusterCodes[pos])

                popupWindow?.dismiss()
            }

            languageView.closeActions = {
                popupWindow?.dismiss()
            }

            // Focusable and outside-touchable settings let a tap outside the popup dismiss it.
            popupWindow?.isFocusable = true
            popupWindow?.isOutsideTouchable = true
        }

        // ✅ 初始化语言列表
        languageView.setData(dialectNames, selectedLanguageName)

        // "!= true" also covers a null popup and avoids showing it twice.
        if (popupWindow?.isShowing != true) {
            popupWindow?.showAsDropDown(binding.statusBarLayout)
        }
    }

    //切换引擎
    private fun switchEngine(cluster: String) {
        // Tears the engine down and re-creates it with start = false. It then relies on resume(),
        // the same non-starting mode that initView uses when resuming.
        RecordingHelper.apply {
            pause()
            destroyEngine()
            initSpeechEngine(this@RecordingActivity, cluster, false)
            resume()
        }
    }

    //完成录音
    private fun finishRecording() {
        //内容为空时弹窗提示
        if (binding.contentText.text.isNullOrBlank()) {
            // Pauses capture while the empty-content dialog is open.
            RecordingHelper.pause()
            NoContentAudioActivity(this).apply {
                //是否重新录制回调
                actions = { isReRecording ->
                    if (isReRecording) {
                        // 继续录制
                        val recordingItem = RecordingHelper.recordingItem
                        // Falls back to the first cluster when there is no item or it has no
                        // cluster. Re-recording passes start = true.
                        val currentCluster =
                            recordingItem?.cluster ?: clusterCodes[0]
                        startRecording(currentCluster, true)
                    } else {
                        //关闭录音页面
                        EventBus.getDefault().post(RecordingStopEvent())
                        RecordingHelper.recycle()
                        finish()
                    }
                }
            }.show()
        } else {//点击完成录音
            //录音埋点
            AnalyticsTracker.reportEvent("recording_ck", "complete", "完成录音")
            //完成录音
            RecordingHelper.finish()
        }
    }

    override fun initData() {
        // Passes the time text as it stands at this call. Transcribed text is posted to the views,
        // and the scroll view is pushed to the bottom so the newest text stays visible. The
        // progress fraction is millis / MAX_DURATION_MS, so half the maximum duration shows 0.5.
        RecordingHelper.setListener(
            binding.timeText.text.toString(),
            File(cacheDir.absolutePath),
            { content ->
                post {
                    binding.contentText.setText(content)
                    binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
        )
        //进度监听回调
        RecordingHelper.progressListener = { millis ->
            // 更新录音进度
            binding.progressView.progress = millis / RecordingHelper.MAX_DURATION_MS.toFloat()
            // 更新当前进度时间
            binding.startText.text = formatMillisToTime(millis)
            //音波的高度数据设置
            binding.musicBar.setDatas()
        }
        //显示或隐藏加载条，其他逻辑
        RecordingHelper.showLoading = { isShow,voiceToTextBean ->
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                // Callbacks that arrive while not RESUMED are dropped. In that case neither the
                // loading state nor the navigation happens.
                if (isShow) {//加载条展示
                    showLoading("录音文件处理中...")
                } else {// 加载条隐藏
                    hideLoading()
                    // Navigation happens only when the hide call carries a non-null result.
                    voiceToTextBean?.let {
                        if (isClickFloatWindow) {
                            // Launched before the result screen, so the result screen opens on top
                            // of it.
                            OtherFunctionAudioActivity.startActivity(this, "创作tab", true)
                        }
                        //录音后转文字界面
                        RecordingResultActivity.startActivity(this,it)
                        finish()
                    }
                }
            }
        }
    }

    override fun initView() {

        // ✅ 录音开始埋点
        AnalyticsTracker.reportEvent("recording_im")

        isClickFloatWindow = intent.getBooleanExtra("isClickFloatWindow", false)

        //关闭全局按钮
        RecordingHelper.hideWindow()

        val recordingItem = RecordingHelper.recordingItem

        // The resume branch needs both a floating-window entry and an existing item. Otherwise a
        // fresh session starts, even from the floating window.
        if (isClickFloatWindow && recordingItem != null) {
            //从全局按钮进入，录音继续的情况
            startTime = recordingItem.intoTime ?: System.currentTimeMillis()
            // ✅ 恢复语言信息
            binding.titleText.text = recordingItem.cluster_name ?: dialectNames[0]
            //设置标题
            "${
                startTime!!.formatTime("MM月dd日 HH时mm分")
            } 录音".also { binding.timeText.text = it }
            //设置录音内容
            binding.contentText.setText(RecordingHelper.getContent())
            // ✅ 恢复暂停的录音，使用正确的集群信息
            val cluster = recordingItem.cluster ?: clusterCodes[0]
            // Resumes with start = false, unlike the fresh branch below.
            startRecording(cluster, false)
        } else {//正常情况进入页面
            // Environment preparation happens only for a fresh session.
            RecordingHelper.prepareEnvironment(this,application)

            // Set before createRecordingItem, which receives the same timestamp that the title
            // shows.
            startTime = System.currentTimeMillis()
            //设置标题
            binding.titleText.text = dialectNames[0]
            "${startTime!!.formatTime("MM月dd日 HH时mm分")} 录音".also { binding.timeText.text = it }
            //开始录音
            startRecording(clusterCodes[0], true)
            //记录项传递
            RecordingHelper.createRecordingItem(startTime!!)
        }

        // ✅ 设置初始化的语言名称
        selectedLanguageName = binding.titleText.text.toString()

        //返回
        binding.backView.setOnClickListener {
            // 显示退出确认对话框
            showExitDialog()
        }
        //切换语言
        binding.changeLanguageLayout.setOnClickListener {
            //后台录制埋点
            AnalyticsTracker.reportEvent("recording_ck", "backend", "后台录制")
            showPopupWindow()
        }
        //后台录制
        binding.backgroundText.setOnClickListener {
            // Leaves without calling recycle(), unlike the exit dialog.
            EventBus.getDefault().post(RecordEvent())
            //关闭录音
            EventBus.getDefault().post(RecordingStopEvent())
            if (isClickFloatWindow) {
                OtherFunctionAudioActivity.startActivity(this, "创作tab", true)
            }
            finish()
        }
        //完成录音，点击保存按钮
        binding.playView.setOnClickListener {
            // The play and finish buttons share the same completion logic.
            finishRecording()
        }
        binding.finishText.setOnClickListener {
            finishRecording()
        }
    }

    /**
     * ✅ 开始录音
     */
    private fun startRecording(cluster: String, start: Boolean) {
        // Asks for RECORD_AUDIO. The first block sets up the engine, and the last one ends the
        // session by recycling the helper and closing the screen.
        invokeWithPermission(
            arrayOf(Manifest.permission.RECORD_AUDIO),
            null,
            {
                // Stored before the engine starts, so switchEngine and the exit dialog reuse this
                // cluster.
                selectedCluster = cluster
                RecordingHelper.initSpeechEngine(this, cluster, start)
                showPaintCenterBlackToast("录制中请不要退出app，以免影响录制效果")
            },
            {
                RecordingHelper.recycle()
                finish()
            }
        )
    }

    //返回键
    override fun onBackPressed() {
        // 显示退出确认对话框
        showExitDialog()
    }

    private fun showExitDialog() {
        // 暂停录音
        RecordingHelper.pause()
        // The engine is destroyed before the dialog appears, so "keep recording" has to rebuild it
        // through switchEngine.
        RecordingHelper.destroyEngine()

        UnFinishAudioActivity(this).apply {
            //对话框选择回调
            actions = {keepRecording->
                if (keepRecording) {
                    // 继续录制
                    switchEngine(selectedCluster)
                } else {
                    //关闭录音
                    EventBus.getDefault().post(RecordingStopEvent())
                    // Frees the helper before finishing. onDestroy does no helper cleanup of its
                    // own.
                    RecordingHelper.recycle()
                    if (isClickFloatWindow) {
                        OtherFunctionAudioActivity.startActivity(this@RecordingActivity, "创作tab", true)
                    }
                    finish()
                }
            }
        }.show()
    }


    override fun onDestroy() {
        super.onDestroy()

    }
}
