/*
 * Shows a long-text summary job from start to end. It sends the request held in the intent's
 * CreatePPTResult, polls for the answer, and then reveals the answer one character at a time as
 * Markdown rendered to HTML in a WebView. Control runs from initData to createPpt, then to
 * pollAnswer on a waiting or success status, then to startTyping, whose Interval ticker renders
 * each prefix and calls showStage(1) when it finishes. The shared stage field (0 waiting, 1
 * typing, 2 shown) decides whether the back button asks for confirmation and whether a reconnect
 * resends the request. Once the answer is shown, it can be exported to .docx and shared, or rated
 * with the two feedback buttons.
 */
package com.dalridor.chatai.ui.create.other_function

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import com.alibaba.fastjson.JSON
import com.drake.net.time.Interval
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.CreatePPTResult
import com.dalridor.chatai.bean.PptCreateBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ActivityCreateSummaryBinding
import com.dalridor.chatai.extension.ToastUtils
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.create.showOpenVipDialog
import com.dalridor.chatai.ui.dialog.BackArticleHintDialog
import com.dalridor.chatai.ui.dialog.ErrorDialog
import com.dalridor.chatai.ui.dialog.ProposalDialog
import com.dalridor.chatai.ui.dialog.SetArticleNameDialog
import com.dalridor.chatai.ui.paint.PaintReportActivity
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.AppUtils
import org.commonmark.node.Node
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer
import kotlinx.coroutines.delay
import org.json.JSONObject
import org.libpag.PAGFile
import org.commonmark.ext.gfm.tables.TablesExtension
import java.io.File
import java.util.concurrent.TimeUnit

class CreateSummaryActivity :
    BaseActivity<ActivityCreateSummaryBinding>(ActivityCreateSummaryBinding::inflate) {

    /**
     * Read on first access from the "result_bean" extra that startCreateActivity puts in the
     * intent. If the extra is absent, the cast fails at that first access.
     */
    private val resultBean: CreatePPTResult by lazy {
        intent.getSerializableExtra("result_bean") as CreatePPTResult
    }

    /**
     * Collects the intro line shown above the answer; only initData appends to it.
     */
    private val stringBuilder: java.lang.StringBuilder by lazy {
        java.lang.StringBuilder()
    }
    /**
     * Set to true once the naming dialog's action runs.
     */
    var nameConfirmed = false
    var trackBean: TrackBean? = null
    /**
     * Copied from resultBean.bean in initData. pollAnswer later replaces its id with the answer's
     * id, so export and feedback use that id.
     */
    var dataEntity: PptCreateBean.DataEntity? = null

    private val connectivityManager by lazy {
        getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Goes from 0 to 1 in startTyping and from 1 to 2 in showStage(1); never goes back to 0.
     */
    private var stage = 0
    private var typedText = ""
    private var fullText = ""

    /**
     * Ticks every 80 ms. The finish block switches to the final layout after startTyping stops the
     * ticker at the end of the text.
     */
    private val interval by lazy {
        Interval(80, TimeUnit.MILLISECONDS).apply {
            finish {
                showStage(1)
            }
        }
    }

    /**
     * Parser and renderer share this one list, so GFM tables are both parsed and rendered as HTML
     * tables.
     */
    private val extensions = listOf(TablesExtension.create())
    private val parser by lazy { Parser.builder().extensions(extensions).build() }
    private val renderer by lazy { HtmlRenderer.builder().extensions(extensions).build() }


    /**
     * The proposed file name is title_id, so title "Report" with id 42 gives "Report_42". A null
     * result from the dialog keeps that default; any text replaces it. The export then runs with
     * the chosen name.
     */
    private fun onSceneNameClick(i: View) {
        val dataEntity2 = this.dataEntity
        if (dataEntity2 != null) {
            AnalyticsTracker.reportEvent("scene_name_im")
            var stringBuilder = "${dataEntity2.title}_${dataEntity2.id}"
            SetArticleNameDialog(
                context = this,
                name = stringBuilder,
            ).apply {
                actions = { name ->
                    name?.let {
                        stringBuilder = it
                        AnalyticsTracker.reportEvent("scene_name", "inputname", it)
                    } ?: AnalyticsTracker.reportEvent("scene_name", "defaultname", stringBuilder)
                    nameConfirmed = true
                    dataEntity?.id?.toInt()?.let {
                        createWord(it, stringBuilder)
                    } ?: ToastUtils.showNormalToast("数据错误")
                }
            }.show()
        }
    }

    /**
     * Marks the first feedback button and disables both, so feedback can be given only once.
     */
    private fun onEditTabClick(i: View) {
        vibrate()
        updateTabs(1)
    }

    private fun onProposalClick(it: View) {
        // The early return on fastClickDisable(200) keeps a quick repeat click from opening a
        // second dialog.
        if (UiUtils.fastClickDisable(200)) return
        ProposalDialog(
            context = this,
            write_id = dataEntity?.id,
            name = dataEntity?.title
        ).apply {
            // The tabs lock only when the dialog's action fires, so closing the dialog without
            // acting leaves both buttons usable.
            actions = {
                vibrate()
                updateTabs(2)
            }
        }.show()

    }

    /**
     * Deferred with post so the scroll runs after the newly loaded content has had a chance to
     * grow the scroll view.
     */
    private fun scrollToEnd() {
        post {
            binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
        }
    }


    /**
     * Called on every tick with the whole prefix, so each character reparses the text and reloads
     * the full page. A 500-character answer means 500 reloads over about 40 s.
     */
    private fun renderMarkdown(markdown: String) {
        // 将 Markdown 文本解析为 AST 树节点
        val node: Node = parser.parse(markdown)
        // 将 AST 树节点渲染为 HTML
        val htmlContent = renderer.render(node)
        // Add CSS for table styling
        val css = "<style>body {color: #0F0F0F;background-color: white; font-size: 16px;  line-height: 2;} " +
                "table { background-color: #2D2F37; color: #0F0F0F; font-size: 16px; border-collapse: collapse; " +
                "white-space: nowrap; overflow-x: auto;} th, td { padding: 10px; border: 1px solid #E6E6E6; }" +
                "tr:nth-child(odd) { background-color: #FFFFFF; }tr:nth-child(even) { background-color: #F5F7FA; }" +
                "th{ background-color: #F5F7FA; color: #0F0F0F; font-weight: bold; }</style>"

        // Combine CSS and HTML content
        val htmlWithCss =
            "<html><head><meta charset=\"utf-8\">$css</head><body><p>$htmlContent</p></body></html>"

        // Load the HTML content into the WebView
        binding.webview.loadDataWithBaseURL(null, htmlWithCss, "text/html", "UTF-8", null)

        scrollToEnd()
    }

    private fun playLoadingAnimation() {
        try {
            // The animation loops forever (repeat count -1). Any failure is only logged, so the
            // page still opens without it.
            binding.pageView.composition = PAGFile.Load(assets, "ppt_loading.pag")
            binding.pageView.setRepeatCount(-1)
            binding.pageView.flush()
            binding.pageView.play()
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "setPagView: +${e.message}")
        }
    }

    /**
     * Stage 1 shows the answer and controls and sets stage to 2. Any other value shows the
     * thinking view and leaves stage unchanged; that branch does not show hintView again.
     */
    fun showStage(stage: Int) {
        if (stage == 1) {
            binding.apply {
                gone(hintView)
                gone(thinkingView)
                visible(answerLayout)
                visible(bottomLayout)
                visible(hintLayout)
                visible(utilLayout)
            }
            this.stage = 2
            scrollToEnd()
        } else {
            binding.apply {
                visible(thinkingView)
                gone(answerLayout)
                gone(bottomLayout)
                gone(hintLayout)
                gone(utilLayout)
            }
        }
    }

    /**
     * Does nothing when the result carried no trackBean.
     */
    fun showVipDialog() {
        trackBean?.let {
            showOpenVipDialog(this, bean = it)
        }
    }

    /**
     * Order matters here: the intro and stage-0 layout are set and the network callback is
     * registered before the first request goes out.
     */
    override fun initData() {
        dataEntity = resultBean.bean
        AnalyticsTracker.reportEvent(event = "toolresult_im", params = JSONObject().apply {
            put("tool_name", "长文总结")
            put("load_state", true)
        })
        binding.markView.setMaxCount()

        showStage(0)
        // For example, files ["a.pdf", "b.doc"] with extra "short" give "文档-1: a.pdf; 文档-2: b.doc;
        // 额外要求:short; ". A blank extra is left out.
        resultBean.fileList?.apply {
            forEachIndexed { index, s ->
                stringBuilder.append("文档-${index + 1}: $s; ")
            }
        }
        resultBean.extra?.let {
            if (it.isNotBlank()) {
                stringBuilder.append("额外要求:${resultBean.extra}; ")
            }
        }
        binding.introTv.text = stringBuilder.toString()

        // onAvailable resends the request only after a network was lost and while stage is still
        // 0, so once typing has started a reconnect never restarts generation.
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // Written and read only inside runOnUiThread blocks, so both callbacks touch it on the
            // main thread.
            private var wasLost = false

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                runOnUiThread {
                    if (wasLost && stage == 0) createPpt(resultBean)
                    wasLost = false
                }
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                runOnUiThread { wasLost = true }
            }
        }
        this.networkCallback = networkCallback
        // Registered with a request that adds no criteria. onDestroy unregisters it through the
        // networkCallback field.
        val builder = NetworkRequest.Builder()
        connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
        createPpt(resultBean)
    }

    /**
     * Given "# Hi", ticks render "#", "# ", "# H" and "# Hi". The fifth tick sees length 4 >= 4
     * and stops the ticker.
     */
    fun startTyping(answer: String) {
        fullText = answer
        typedText = ""
        visible(binding.stopView)
        stage = 1
        interval.reset()
        interval.subscribe {
            if (typedText.length >= fullText.length) {
                // stop ends the run so the finish block calls showStage(1), which moves stage to
                // 2.
                interval.stop()
                interval.cancel()
                return@subscribe
            }
            typedText += fullText[typedText.length]
            renderMarkdown(typedText)
        }
        interval.start()
    }

    override fun initView() {
        trackBean = resultBean.trackBean
        // The exit report copies only the four scene fields from trackBean; poptypes is added when
        // the back button is pressed mid-typing.
        val reportBean = TrackBean().run {
            scene_id = trackBean?.scene_id
            scene_type = trackBean?.scene_type
            scene_name = trackBean?.scene_name
            scene_entrance = trackBean?.scene_entrance
            this
        }
        binding.apply {
            backIv.setOnClickListener {
                // While typing, leaving needs confirmation: dialog index 0 stays on the page and
                // any other index closes it. In every other stage the page closes at once.
                if (stage == 1) {
                    reportBean.poptypes = "未完成退出"
                    AnalyticsTracker.reportEvent("scene_exit_im", reportBean)
                    BackArticleHintDialog(context = this@CreateSummaryActivity).apply {
                        actions = { index ->
                            if (index != 0) {
                                finish()
                            }
                        }
                    }.show()
                } else {
                    finish()
                }
            }
            stopView.setOnClickListener {
                // Uses pause rather than stop, so the finish block does not run; showStage(1) is
                // called here directly instead.
                interval.pause()
                showStage(1)
                ToastUtils.showCenterBlackToast("已停止生成内容")
                AnalyticsTracker.reportEvent("scene_edit_cease_ck")
            }
            reportTv.setOnClickListener {
                PaintReportActivity.startActivity(this@CreateSummaryActivity, flag = 2)
            }

            saveView.setOnClickListener { onSceneNameClick(it) }
            goodView.setOnClickListener { onEditTabClick(it) }
            bedView.setOnClickListener { onProposalClick(it) }
        }

        playLoadingAnimation()
        // Transparent so the page background shows through. JavaScript is off, there is no cache,
        // and link handling goes to WebClient.
        binding.webview.apply {
            setBackgroundColor(0) // 清除背景色
            webViewClient = WebClient()
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.javaScriptEnabled = false
            settings.domStorageEnabled = true
            settings.setSupportZoom(false)
        }
    }

    /**
     * Does not call super, so the system back action does nothing; only backIv leaves the page.
     */
    override fun onBackPressed() {
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Unregistered before super so a late onAvailable cannot call createPpt on a destroyed
        // page.
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        networkCallback = null
        super.onDestroy()
    }


    private val vibrator by lazy {
        getSystemService(VIBRATOR_SERVICE) as Vibrator
    }

    companion object {
        /**
         * The bean is stored with the Serializable putExtra overload and read back by resultBean.
         */
        fun startCreateActivity(context: Context, bean: CreatePPTResult) {
            val intent = Intent(context, CreateSummaryActivity::class.java)
            intent.putExtra("result_bean", bean)
            context.startActivity(intent)
        }
    }


    /**
     * The pattern waits 0 ms and then vibrates for 100 ms, once (-1 means no repeat). API 26 and
     * above use VibrationEffect; any exception is only printed.
     */
    fun vibrate() {
        try {
            val pattern = longArrayOf(0, 100)
            if (vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
                } else {
                    vibrator.vibrate(pattern, -1)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 1 or 2 selects that button and disables both. Any other value selects neither and enables
     * both.
     */
    fun updateTabs(selectedTab: Int) {
        binding.apply {
            goodView.isSelected = selectedTab == 1
            bedView.isSelected = selectedTab == 2

            when (selectedTab) {
                1 -> {
                    goodView.isEnabled = false
                    bedView.isEnabled = false
                }

                2 -> {
                    goodView.isEnabled = false
                    bedView.isEnabled = false
                }

                else -> {
                    goodView.isEnabled = true
                    bedView.isEnabled = true
                }
            }
        }
    }


    /**
     * Names longer than 20 characters keep their first 20, so a 25-character name loses its last
     * 5. The file is written to filesDir as <name>.docx.
     */
    fun createWord(id: Int, name: String) {
        scopeNetLife {
            var fileName =
                if (name.length > 20) {
                    name.substring(0, 20)
                } else {
                    name
                }
            val file = File(filesDir, "${fileName}.docx")
            showLoading("下载中...")
            // The callback hides the loader and offers the file through a share chooser, using the
            // uri from AppUtils.getSafeFileUriPath.
            Api.exportToDocx(id, fileName, file.path) {
                scopeNetLife {
                    hideLoading()
                    val uri = AppUtils.getSafeFileUriPath(context = this@CreateSummaryActivity, file)
                    val shareIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, uri)
                        type = "application/msword"
                        putExtra(Intent.EXTRA_SUBJECT, fileName)
                    }
                    startActivity(Intent.createChooser(shareIntent, "分享"))
                }
            }
        }
    }


    /**
     * Falls back to 989 when kindId is null. A waiting or success status with a numeric id hands
     * off to pollAnswer. The three listed error statuses open an ErrorDialog whose retry resends
     * the same input and whose cancel closes the page; any other status shows a toast.
     */
    fun createPpt(re: CreatePPTResult) {
        scopeNetLife {
            val data = Api.summary(re.kindId ?: 989, exampleId = null, re.fields).await()
            data.data?.apply {
                // Set whenever the response carries data, whatever its status.
                PrefsStore.isFirstCreatePPT = true
                if (status == "waiting" || status == "success") {
                    id?.toInt()?.let {
                        pollAnswer(it)
                        return@scopeNetLife
                    }
                } else {
                    trackBean?.scene_result_errors = status
                    if ((status == "too_long" ||
                                status == "input_auth_error" ||
                                status == "response_auth_error")
                    ) {
                        val errorDialog =
                            ErrorDialog(
                                context = this@CreateSummaryActivity,
                                status = status.toString(),
                                isResult = false
                            ).apply {
                                reportPPT(
                                    templateId = id,
                                    templateName = title,
                                    scene_trigger = "一键ppt",
                                    errorStatus = status
                                )
                                actions = {
                                    createPpt(re)
                                }
                                cancelActions = {
                                    finish()
                                }
                            }
                        errorDialog.show()
                    } else {
                        ToastUtils.showNormalToast("网络异常，请稍后再试")
                    }
                    return@scopeNetLife
                }
            }

            // Reached when data is null, or when the status is waiting or success but there is no
            // numeric id.
            if (data.code == 488) {
                showVipDialog()
            } else {
                ToastUtils.showNormalToast("网络异常，请稍后再试")
            }
        }
    }

    /**
     * By default this makes 20 + 20 polls, each 1 s apart. request_time can hold [count1,
     * interval1, count2, interval2] as strings. With ["5","1","10","3"] there are 15 polls: counts
     * 1–4 wait 1 s, because the test is strictly less than 5, and counts 5–15 wait 3 s, 37 s in
     * all.
     */
    fun pollAnswer(id: Int) {
        showStage(0)

        scopeNetLife {
            var stageOneCount = 20 // 默认前20次
            var stageOneInterval = 1 // 默认每阶段1秒
            var stageTwoCount = 20 // 默认后20次
            var stageTwoInterval = 1 // 默认每阶段1秒
            val timePreferences = PrefsStore.request_time
            var count = 0
            // An entry that is not an integer string makes toInt throw.
            val data = JSON.parseArray(timePreferences, String::class.java)
            if (data != null) {
                stageOneCount = data.getOrNull(0)?.toInt() ?: 20
                stageOneInterval = data.getOrNull(1)?.toInt() ?: 1
                stageTwoCount = data.getOrNull(2)?.toInt() ?: 20
                stageTwoInterval = data.getOrNull(3)?.toInt() ?: 1
            }
            val totalStage = stageOneCount + stageTwoCount

            // If every poll returns waiting or null data, the loop ends with no message and the
            // thinking view stays up.
            for (i in 0 until totalStage) {
                count++
                if (count < stageOneCount) {
                    delay(stageOneInterval * 1000L)
                } else {
                    delay(stageTwoInterval * 1000L)
                }
                // A null data field simply moves on to the next poll.
                val res = Api.getAnswer(id).await().data
                if (res != null) {
                    when (res.status) {
                        "success" -> {
                            AnalyticsTracker.reportEvent("toolresult_im", JSONObject().apply {
                                put("tool_name", "长文总结")
                                put("load_state", false)
                            })
                            // From here on, export and feedback use the answer's id.
                            dataEntity?.id = res.id
                            gone(binding.thinkingView)
                            visible(binding.answerLayout)
                            startTyping(res.answer ?: "")
                            return@scopeNetLife
                        }

                        "waiting" -> {
                            continue
                        }

                        else -> {
                            // For the three listed statuses the ErrorDialog closes the page when
                            // dismissed; any other status shows a toast and closes the page at
                            // once.
                            if (res.status == "too_long" || res.status == "input_auth_error" || res.status == "response_auth_error") {
                                val errorDialog = ErrorDialog(
                                    context = this@CreateSummaryActivity,
                                    status = res.status.toString(),
                                    isResult = true
                                ).apply {
                                    report(
                                        scene_id = trackBean?.scene_id,
                                        scene_name = trackBean?.scene_name,
                                        scene_type = trackBean?.scene_type,
                                        scene_trigger = "模版",
                                        errorStatus = res.status
                                    )

                                    setOnDismissListener {
                                        finish()
                                    }
                                }
                                errorDialog.show()
                            } else {
                                ToastUtils.showNormalToast("网络异常，请稍后重试")
                                finish()
                            }
                            return@scopeNetLife
                        }
                    }
                }
            }

        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    fun startMonitoring() {
    }

    fun stopMonitoring() {
    }
}
