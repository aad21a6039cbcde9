/*
 * Shows one generated answer, taken from an AnswerBean.DataEntity passed in the arguments. A
 * stored answer is shown at once as finished and saved. A "stream_waiting" answer is streamed
 * through the shared activity ViewModel and collected by ChatStreamCollector. Any other answer is
 * polled from Api.getAnswer until it succeeds or fails. Answer text goes through a typing effect
 * into setAnswerView, which turns Markdown into HTML for the WebView. Mutable fields such as
 * typedText, articleStatus (0 reset, 1 typing, 2 finished), isStop and articleSaved are shared
 * with helper callbacks that receive this fragment. Non-VIP users with a hidden answer get a
 * cropped view and VIP prompts.
 */
package com.dalridor.chatai.ui.create

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.alibaba.fastjson.JSON
import com.drake.brv.utils.setup
import com.drake.net.time.Interval
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.AnswerBean
import com.dalridor.chatai.bean.KindItem
import com.dalridor.chatai.bean.SampleDocBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.FragmentCreateKindBinding
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.ToastUtils.showCenterBlackToast
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.CreateKindModel
import com.dalridor.chatai.ui.dialog.AdjustmentDialog
import com.dalridor.chatai.ui.dialog.ErrorDialog
import com.dalridor.chatai.ui.dialog.ProposalDialog
import com.dalridor.chatai.ui.dialog.SetArticleNameDialog
import com.dalridor.chatai.ui.paint.PaintReportActivity
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import app.event.RefreshEvent
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer
import org.commonmark.ext.gfm.tables.TablesExtension
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/** 内容生成结果 */
class CreateKindFragment : BaseFragment<FragmentCreateKindBinding>() {

    companion object {
        /**
         * The index is later compared with viewModel.selectItem, so only the selected fragment
         * renders partial text. The data is stored as a Serializable argument and read back in
         * initData.
         */
        fun newInstance(index:Int,data: AnswerBean.DataEntity?): CreateKindFragment {
            val fragment = CreateKindFragment()
            val args = Bundle()
            args.putInt("index",index)
            args.putSerializable("data", data)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set to true when a stored answer is shown or when save succeeds, and cleared by the reset
     * branch of updateStateView.
     */
    var isSaveArticle = false
    /**
     * 0 after a reset, 1 while typing (startTyping), 2 when finished; scrollToTop acts only at 2.
     */
    var articleStatus = 0
    /**
     * Set only by onStopClick; save then returns early for a stopped streamed answer.
     */
    var isStop = false
    internal var isSimpleMode = false
    internal var answerData: AnswerBean.DataEntity? = null
    /**
     * Copied from answer.isHide in getAnswer. When true for a non-VIP user, save, adjust and
     * favorite open the VIP dialog instead.
     */
    private var hidden = false
    internal var relatedKinds: List<KindItem>? = null
    internal var sampleDoc: SampleDocBean? = null
    /**
     * Holds the latest render coroutine, so each setAnswerView call cancels the previous pending
     * render before starting its own.
     */
    private var answerJob: CoroutineScope? = null
    internal var articleSaved = false
    internal val viewModel: CreateKindModel by activityViewModels()
    private var index = -1

    /**
     * Lazy, so it must first be read after the binding exists. The same params object is mutated
     * and reassigned by updateStateView and getAnswer.
     */
    private val webLayoutParams by lazy { binding.webView.layoutParams as FrameLayout.LayoutParams }

    /**
     * The full text to show; typedText holds the prefix shown so far.
     */
    internal var typingText = ""
    private var questionInfo = ""

    override fun initData() {
        answerData = arguments?.getSerializable("data") as AnswerBean.DataEntity?
        index = arguments?.getInt("index") ?: -1
        // A successful payment lifts the 300dp crop set in getAnswer by switching to WRAP_CONTENT,
        // hides the read prompt and shows the tool rows.
        viewModel.payResult.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                val layoutParams = binding.webView.layoutParams as FrameLayout.LayoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.webView.layoutParams = layoutParams
                binding.webView.invalidate()
                binding.readLayout.gone()
                binding.utilLayout.visible()
                binding.bottomLayout.visible()
            }
        }
        //接收ai响应数据
        scopeNetLife {
            val completeAnswer = StringBuilder()
            // The collector gets this fragment and a builder it can keep appending streamed chunks
            // to; the collection lives in a lifecycle-bound scope.
            viewModel.answerResult.collect(ChatStreamCollector(this@CreateKindFragment, completeAnswer))
        }
        val answerText = StringBuilder();
        // Builds the intro line as "key:value; " pairs, skipping blank values; e.g.
        // {"a":"x","b":""} gives "a:x; ".
        answerData?.question?.forEach {
            if (!it.value.isNullOrBlank()) {
                answerText.append(it.key + ":" + it.value + "; ")
            }
        }
        binding.introTv.text = answerText.toString()
        //如果已经存在回答，则直接显示
        if (answerData?.answer != null) {
            // A stored answer skips typing: both texts are set to the full answer, so
            // updateStateView(1) renders it whole, and the item is marked saved and favorited.
            answerData?.answer.let {
                typingText = it ?: ""
                typedText = it ?: ""
                binding.thinkingView.gone()
                binding.answerLayout.visible()
                updateStateView(1)
                isSimpleMode = true
                isSaveArticle = true
                articleSaved = true
                articleStatus = 2
                updateFavoriteState(true)
                answerData?.example_doc_id?.let { it2 -> loadSampleDoc(it2.toInt()) }
            }
        } else {
            //如果是流式响应，则调用流式响应
            answerData?.id?.let {
                // Streamed answers are driven by the ViewModel and reach this fragment through the
                // collector above; other answers are polled by getAnswer. A missing id shows a
                // toast instead.
                if (answerData?.status == "stream_waiting") {
                    viewModel.getAnswerByStream(it.toInt())
                } else {
                    getAnswer(it.toInt())
                }
            } ?: showNormalToast("数据错误")
            // The adjustment entry is shown only for streamed answers.
            if (answerData?.status == "stream_waiting") {
                binding.adjustmentTv.visible()
            } else {
                binding.adjustmentTv.gone()
            }
        }
    }

    override fun initView() {
        binding.stopView.setOnClickListener { onStopClick(it) }
        binding.saveView.setOnClickListener { onSetNameClick(it) }
        binding.adjustmentTv.setOnClickListener { onAdjustClick(it) }
        binding.collectView.setOnClickListener { onFavoriteClick(it) }
        binding.goodView.setOnClickListener { onRegenerateClick(it) }
        binding.bedView.setOnClickListener { onProposalClick(it) }
        binding.readLayout.setOnClickListener { onVipClick(it) }
        binding.openView.setOnClickListener { onVipBannerClick(it) }
        binding.reportTv.setOnClickListener { onPaintReportClick(it) }
        // Caching is off so each loaded HTML string shows fresh; links go through
        // ExternalLinkWebClient.
        binding.webView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            webViewClient = ExternalLinkWebClient()
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // 启用javascript
            settings.javaScriptEnabled = true
            // 启动本地DOM存储
            settings.domStorageEnabled = true
            //是否支持缩放
            settings.setSupportZoom(false)
        }
    }

    private fun onVipClick(v: View) {
        showOpenVipDialog(requireContext(),viewModel.trackBean!!)
    }

    private fun onVipBannerClick(v: View) {
        showOpenVipDialog(requireContext(),viewModel.trackBean!!)
    }

    private fun onPaintReportClick(v: View) {
        PaintReportActivity.startActivity(requireContext(),1)
    }

    private fun onSetNameClick(v: View) {
        // return@let leaves only this lambda, which is the whole body, so the VIP dialog replaces
        // the save flow entirely.
        hidden.let {
            if (!UserCenter.isVip() && it) {
                showOpenVipDialog(requireContext(),viewModel.trackBean!!)
                return@let
            }
            AnalyticsTracker.reportEvent("scene_document_ck",viewModel.trackBean!!)
            val saveDialog = answerData?.let { data ->
                AnalyticsTracker.reportEvent("scene_name_im")
                // Default name is title, underscore, id; e.g. title "Plan" with id 42 gives
                // "Plan_42". It is wrapped in Ref.ObjectRef so the callback can hold and change
                // it.
                var articleName = data.title.plus("_").plus(data.id)
                SetArticleNameDialog(requireContext(), articleName).apply {
                    actions = SetArticleNameCallback(this, this@CreateKindFragment, Ref.ObjectRef<String>().also { it.element = articleName })
                }
            }
            saveDialog?.show()
        }
    }

    private fun onAdjustClick(v: View) {
        hidden.let {
            if (!UserCenter.isVip() && it) {
                showOpenVipDialog(requireContext(),viewModel.trackBean!!)
                return@let
            }
            // Mode 1 is passed for stored answers (isSimpleMode) and 4 otherwise; isStop tells the
            // dialog whether generation was stopped.
            AdjustmentDialog(requireContext(), if (isSimpleMode) 1 else 4, isStop).apply {
                listSize = answerData?.list_size
                actions = AdjustmentActionHandler(this@CreateKindFragment, this)
            }.show()
        }
    }

    internal fun reSubmitQuestion(index: Int, bean: TrackBean) {
        scopeNetLife {
            submitQuestion(index,this@CreateKindFragment,bean)
        }
    }

    internal fun scrollToBottom() {
        // Posted so the scroll runs after the new WebView content has been laid out.
        post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
    }
    private fun onFavoriteClick(v: View) {
        hidden.let {
            if (!UserCenter.isVip() && it) {
                showOpenVipDialog(requireContext(),viewModel.trackBean!!)
                return@let
            }
            // Flips only the visible favorite state, then calls save, which does nothing once
            // articleSaved is true.
            val state = !binding.collectView.isSelected
            updateFavoriteState(state)
            answerData?.id?.let { save() }
                ?: showNormalToast("数据错误")
        }
    }
    private fun onRegenerateClick(v: View) {
        vibrate()
        // Marks the positive rating and disables both rating buttons.
        updateTabState(1)
    }
    fun scrollToTop() {
        if (articleStatus == 2) {
            post { binding.scrollView.fullScroll(View.FOCUS_UP) }
        }
    }
    internal fun setAnswerView(answer: String, isFinish: Boolean = false) {
        answerJob?.cancel()
        answerJob = scopeNetLife {
            // Partial text renders only on the selected fragment; isFinish forces the final render
            // on any fragment. HTML in the answer is escaped by the renderer, and the output is
            // wrapped in a page with inline table styling.
            if (viewModel.selectItem == index || isFinish) {
                val document = parser.parse(answer)
                var result = renderer.render(document)
                result = "<html><head><meta charset=\"utf-8\"><style>body {" +
                        "color: #0F0F0F;" +
                        "background-color: white; " +
                        "font-size: 16px; " +
                        " line-height: 2;" +
                        "}" +
                        " table { " +
                        "background-color: #2D2F37; " +
                        "color: #0F0F0F; " +
                        "font-size: 16px; " +
                        "border-collapse: collapse; " +
                        "white-space: nowrap; " +
                        "overflow-x: auto;" +
                        "}" +
                        " th, td { " +
                        "padding: 10px; " +
                        "border: 1px solid #E6E6E6; " +
                        "}" +
                        "tr:nth-child(odd) { background-color: #FFFFFF; }" +
                        "tr:nth-child(even) { background-color: #F5F7FA; }" +
                        "th{ background-color: #F5F7FA; color: #0F0F0F; font-weight: bold; }" +
                        "</style></head>" +
                        "<body><p>".plus(result).plus("</p></body></html>")
                // A newer call arriving within these 60 ms cancels this job before it loads, so
                // bursts of updates load only the latest text.
                delay(60)
                binding.webView.loadDataWithBaseURL(null, result, "text/html", "UTF-8", null)
                scrollToBottom()
            }
        }
    }
    private fun scrollAfterLayout() {
        scrollToBottom()
    }
    // 1：生成完成  其他：重新生成前重置
    internal fun updateStateView(state: Int) {
        if (state == 1) {
            binding.bottomLayout.visible()
            binding.hintLayout.visible()
            binding.utilLayout.visible()
            binding.stopView.gone()
            webLayoutParams.bottomMargin = dp2px(0f)
            binding.webView.layoutParams = webLayoutParams
            // Called on every completion, including stops and stored answers.
            viewModel.addSucNum()
            // Renders with isFinish true so the final text loads even when this fragment is not
            // selected.
            setAnswerView(typedText, true)
            articleStatus = 2
            if (!relatedKinds.isNullOrEmpty()) {
                binding.tempTitleView.visible()
                binding.tempRecyclerView.visible()
                tempAdapter.models = relatedKinds
            } else {
                binding.tempTitleView.gone()
                binding.tempRecyclerView.gone()
            }
            post { scrollAfterLayout() }
        } else {
            // Loading an empty URL blanks the old answer, and the 40dp bottom margin restores the
            // in-progress layout.
            binding.webView.loadUrl("")
            binding.thinkingView.visible()
            binding.answerLayout.gone()
            binding.stopView.gone()
            binding.bottomLayout.gone()
            binding.hintLayout.gone()
            binding.utilLayout.gone()
            updateFavoriteState(false)
            webLayoutParams.bottomMargin = dp2px(40f)
            binding.webView.layoutParams = webLayoutParams
            isSaveArticle = false
            articleStatus = 0
            binding.tempTitleView.gone()
            binding.tempRecyclerView.gone()
        }
    }
    /**
     * Each 80 ms tick appends one character and re-renders. For "abc" the ticks show "a", "ab",
     * "abc"; the next tick finds 3 >= 3 and stops the interval.
     */
    private fun startTyping(answer: String) {
        typingText = answer
        typedText = ""
        binding.stopView.visible()
        articleStatus = 1
        // Reset before subscribing so a reused interval starts counting again from the beginning.
        interval.reset()
        interval.subscribe {
            if (typedText.length >= typingText.length) {
                interval.stop()
                interval.cancel()
                return@subscribe
            }
            val nextChar = typingText[typedText.length]
            typedText = typedText.plus(nextChar)
            setAnswerView(typedText, false)
        }
        interval.start()
    }
    //震动
    @Suppress("DEPRECATION") internal fun vibrate() {
        try {
            // Wait 0 ms, then vibrate 100 ms; -1 means the pattern does not repeat. Devices before
            // API 26 use the deprecated overload.
            val pattern = longArrayOf(0, 100)
            if (vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
                } else {
                    vibrator.vibrate(pattern, -1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * States 1 and 2 lock both buttons so only one rating can be given; any other value unlocks
     * them.
     */
    internal fun updateTabState(state: Int) {
        // 1：点赞  2：点踩
        binding.goodView.isSelected = state == 1
        binding.bedView.isSelected = state == 2
        when (state) {
            1, 2 -> {
                binding.goodView.isEnabled = false
                binding.bedView.isEnabled = false
            }
            else -> {
                binding.goodView.isEnabled = true
                binding.bedView.isEnabled = true
            }
        }
    }
    private fun updateFavoriteState(state:Boolean) {
        binding.collectView.isSelected = state
        if (state) {
            binding.collectTv.text = "已收藏"
        } else {
            binding.collectTv.text = "收藏"
        }
    }
    internal fun getAnswer(id:Int) {
        scopeNetLife {
            // Defaults are two phases of 20 polls at 1 s each. PrefsStore.request_time can
            // override them as a JSON string array [count1, interval1, count2, interval2].
            var requestTime = 20
            var timeInterval = 1
            var requestTime2 = 20
            var timeInterval2 = 1
            var index = 0
            JSON.parseArray(PrefsStore.request_time, String::class.java)?.let {
                requestTime = it.getOrNull(0)?.toInt() ?: 20
                timeInterval = it.getOrNull(1)?.toInt() ?: 1
                requestTime2 = it.getOrNull(2)?.toInt() ?: 20
                timeInterval2 = it.getOrNull(3)?.toInt() ?: 1
            }
            repeat(requestTime + requestTime2) {
                index++
                if (index < requestTime) {
                    delay(timeInterval * 1000L)
                } else {
                    delay(timeInterval2 * 1000L)
                }
                // Set once, on the first poll.
                if (index == 1) {
                    binding.hintTv.text  = "AI正在为你生成中…"
                }
                val answer = Api.getAnswer(id).await().data
                when {
                    answer != null -> {
                        when {
                            // On success the token counts are copied into trackBean for analytics,
                            // and relatedKinds is stored for updateStateView to show later.
                            answer.status == "success" -> {
                                hidden = answer.isHide
                                viewModel.trackBean!!.tokens = answer.tokens
                                viewModel.trackBean!!.tokens_dosage = answer.tokens
                                AnalyticsTracker.reportEvent("scene_result_im",viewModel.trackBean!!)
                                questionInfo = " 问题id:${answer.id} \n 模板：${answer.request_text}"
                                binding.thinkingView.gone()
                                binding.answerLayout.visible()
                                relatedKinds = answer.relatvie_kinds
                                // Hidden answers for non-VIP users are rendered whole at once but
                                // cropped to 300dp behind the read prompt; everyone else gets the
                                // typing effect.
                                if (!UserCenter.isVip() && hidden) {
                                    typingText = answer.answer ?: ""
                                    setAnswerView(answer.answer ?: "", false)
                                    webLayoutParams.height = dp2px(300f)
                                    binding.webView.layoutParams = webLayoutParams
                                    binding.readLayout.visible()
                                    binding.hintLayout.visible()
                                    binding.bottomLayout.visible()
                                } else {
                                    binding.readLayout.gone()
                                    startTyping(answer.answer ?: "")
                                }
                                // Leaves the whole coroutine, ending polling.
                                return@scopeNetLife
                            }
                            // Keeps polling; a null answer also falls through to the next attempt.
                            answer.status == "waiting" -> {
                                //等待结果
                            }
                            else -> {
                                viewModel.trackBean?.scene_result_errors = answer.status
                                // These three statuses show an ErrorDialog that finishes the
                                // activity when dismissed; any other status shows a toast and
                                // finishes at once.
                                if (answer.status == "too_long" || answer.status == "input_auth_error" || answer.status == "response_auth_error") {
                                    val dialog = ErrorDialog(requireContext(), answer.status.toString(), true)
                                    dialog.report(viewModel.trackBean?.scene_id, viewModel.trackBean?.scene_name,viewModel.trackBean?.scene_type,"模版",answer.status)
                                    dialog.setOnDismissListener {
                                        viewModel.finishActivity()
                                    }
                                    dialog.show()
                                } else {
                                    showNormalToast("网络异常，请稍后重试")
                                    viewModel.finishActivity()
                                }
                                return@scopeNetLife
                            }
                        }
                    }
                }
            }
        }
    }
    private fun loadSampleDoc(id:Int) {
        scopeNetLife {
            // Delegates to getDate with this fragment, which receives the loaded sample.
            getDate(id,this@CreateKindFragment)
        }
    }

    private fun onStopClick(v: View) {
        isStop = true
        // A streamed answer is stopped through the ViewModel; a typed answer pauses the interval,
        // keeping the prefix typed so far. updateStateView(1) then shows that prefix as the final
        // text.
        if (answerData?.status == "stream_waiting") {
            viewModel.stopEvent()
            binding.collectView.gone()
            binding.stopView.gone()
        } else {
            interval.pause()
        }
        updateStateView(1)
        showCenterBlackToast("已停止生成内容")
        AnalyticsTracker.reportEvent("scene_edit_cease_ck")
    }
    private fun onProposalClick(v: View) {
        val dialog = ProposalDialog(requireContext(),null , answerData?.id, answerData?.title)
        // The dialog's callback receives this fragment so it can vibrate and update the rating
        // state.
        dialog.actions = VibrateAndSetStateAction(this)
        dialog.show()
    }
    private val interval by lazy {
        // One character every 80 ms; the finish callback also receives this fragment.
        Interval(80, TimeUnit.MILLISECONDS)
            .finish(IntervalFinishCallback(this)) }
    /**
     * The parser and renderer share one extension list so Markdown tables are both parsed and
     * rendered.
     */
    private val markdownExtensions = listOf(TablesExtension.create())
    private val parser by lazy {
        Parser.builder()
            .extensions(markdownExtensions)
            .build()
    }
    private val renderer by lazy {
        HtmlRenderer.builder()
            .extensions(markdownExtensions)
            .escapeHtml(true)
            .sanitizeUrls(true)
            .build()
    }
    /**
     * Created on first use, which is when updateStateView(1) assigns relatedKinds.
     */
    private val tempAdapter by lazy { binding.tempRecyclerView.setup(TempAdapterSetup(this)) }
    internal var typedText = ""
    private val vibrator by lazy { requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }
    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed and the interval stopped so neither keeps running after the
        // fragment is gone.
        binding.webView.removeAllViews()
        binding.webView.destroy()
        interval.stop()
        interval.cancel()
    }

    fun saveExit(activity: ArticleResultActivity, action: Int) {
        // 0 saves before leaving; -1 leaves without saving.
        if (action == 0) save()
        // save only launches its request, and the activity finishes without waiting for the
        // result.
        activity.finish()
    }

    fun save() {
        if (isStop && answerData?.status == "stream_waiting") {
            return
        }
        // Each answer is saved at most once, because articleSaved stays true after success.
        if (articleSaved) return
        scopeNetLife {
            // A missing id falls back to 0.
            val id = answerData?.id?.toInt()?:0
            Api.saveRecord(id).await().let {
                if (it.isSuccess) {
                    isSaveArticle = true
                    articleSaved = true
                    // Posts a RefreshEvent so EventBus subscribers can reload after a save.
                    EventBus.getDefault().post(RefreshEvent())
                    AnalyticsTracker.reportEvent("scene_result_collect_ck",viewModel.trackBean!!)
                }
            }
        }
    }
    /**
     * Inflated without the parent, so the root view does not get layout params from the container.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = FragmentCreateKindBinding.inflate(inflater)

}
