/*
 * Runs the first step of building a presentation outline, starting from a CreatePPTResult passed
 * in the launching intent. If that result already holds outline data, the activity loads the
 * answer by its id. Otherwise it starts a new creation request and, when kindId is 990, uploads
 * each picked file. While waiting it shows a looping PAG animation and a ChatThinkView, which
 * steps through the ChatBean entries held in chatList. When an outline entry arrives,
 * onOutlineReady copies it into pptData and setView renders it. pptData is the shared state that
 * the collect, continue, proposal, adjust and regenerate actions read, and all network work runs
 * inside scopeNetLife blocks.
 */
package com.dalridor.chatai.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.utils.fileName
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.ChatBean
import com.dalridor.chatai.bean.CreatePPTResult
import com.dalridor.chatai.bean.PptCreateBean
import com.dalridor.chatai.bean.PptListItemBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ActivityCreatePptFirstBinding
import com.dalridor.chatai.event.ExitCreatePptEvent
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.http.CryptoUtils
import com.dalridor.chatai.ui.create.showOpenVipDialog
import com.dalridor.chatai.ui.dialog.AdjustmentDialog
import com.dalridor.chatai.ui.dialog.BackArticleHintDialog
import com.dalridor.chatai.ui.dialog.PPTLevel
import com.dalridor.chatai.ui.dialog.ErrorDialog
import com.dalridor.chatai.ui.dialog.PPTChangeDialog
import com.dalridor.chatai.ui.dialog.ProposalDialog
import com.dalridor.chatai.ui.dialog.SaveArticleDialog
import com.dalridor.chatai.ui.paint.PaintReportActivity
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.FilePathUtils
import com.dalridor.chatai.view.ChatThinkView
import com.dalridor.chatai.view.KeyboardHeightProvider
import app.event.PrivacyFlag
import app.event.RefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.libpag.PAGFile

class CreatePptFirstActivity : BaseActivity<ActivityCreatePptFirstBinding>(ActivityCreatePptFirstBinding::inflate) {
    companion object {
        /**
         * The bean is stored under "result_bean", the same key initData reads with
         * getSerializableExtra, so CreatePPTResult has to survive the Serializable round trip.
         */
        fun startCreateActivity(context: Context, bean: CreatePPTResult) {
            val intent = Intent(context, CreatePptFirstActivity::class.java)
            intent.putExtra("result_bean", bean)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null unless something assigns it; the keyboard-height callback in initView only
     * reaches it through a safe call.
     */
    var changeDialog: PPTChangeDialog? = null
    private var createResult: CreatePPTResult? = null
    var trackBean: TrackBean? = null
    var fromExisting: Boolean = false
    /**
     * createThinkView replaces this with an empty DataEntity when a new session starts, and
     * onOutlineReady or reSubmitQuestion fill it. setView, the back flow and every button handler
     * read it.
     */
    var pptData: PptCreateBean.DataEntity? = null
    /**
     * Positions must match sentence ids, because createThinkView looks up the next entry as
     * sentence_id + 1.
     */
    val chatList: ArrayList<ChatBean> = ArrayList<ChatBean>()
    var thinkView: ChatThinkView? = null
    /**
     * While false and an outline exists, pressing back shows the save dialog instead of finishing.
     */
    var edited: Boolean = false
    /**
     * Cleared and rebuilt on every setView call, and its final length is written to tokens_dosage.
     */
    val contentBuilder by lazy { StringBuilder() }
    private var fromPpt = false
    /**
     * savePPTFile sends the upload log only once this list has as many entries as
     * createResult.uri.
     */
    val uploadUris = ArrayList<String>()
    var pptId: Int? = null
    // set once the outline is already collected; further collect clicks do not save again
    var locked: Boolean = false

    /**
     * Registers the activity on EventBus, which onCreatePPT relies on to receive PrivacyFlag.
     */
    override fun useEventBus(): Boolean {
        return true
    }
    /**
     * fromExisting is true only when the passed result already carries a bean. Only that branch
     * calls getAnswer; the other branch starts a fresh creation.
     */
    override fun initData() {
        createResult = intent.getSerializableExtra("result_bean") as CreatePPTResult
        trackBean = createResult?.trackBean
        pptData = createResult?.bean
        fromExisting = pptData != null
        binding.markView.setMaxCount()
        if (fromExisting) {
            // The content part is added only when content is neither null nor empty, so a
            // title-only outline shows just the title segment.
            var introTexts = "标题：${pptData?.title}；"
            if (!pptData?.content.isNullOrEmpty()) {
                introTexts += "内容：${pptData?.content ?: ""}；"
            }
            binding.introTv.text = introTexts

            pptData?.id?.let { getAnswer(it) }
        } else {
            updateViewVisibility(0)
            // Both branches use the first field's value; kindId 1074 labels it as the title and
            // every other kind labels it as content.
            if (createResult?.kindId == 1074) {
                createResult?.fields?.getOrNull(0)?.value.also { text ->
                    binding.introTv.text = "标题：${text}；"
                }
            } else {
                createResult?.fields?.getOrNull(0)?.value.also { text ->
                    binding.introTv.text = "内容：${text}；"
                }
            }
            // The creation request starts before any file uploads, and the uploads do not wait for
            // it.
            createResult?.let { createPPT(it) }
            if (createResult?.kindId == 990) {
                // Each uri string is resolved to an absolute path. Its file name loses the
                // extension, and an md5 of the current millis, "/" and that name becomes the
                // upload name, e.g. "report.pdf" at millis 12345 hashes "12345/report". Uris
                // without a name or a resolvable path are skipped.
                createResult?.uri?.forEach {
                    val uri = Uri.parse(it)
                    uri?.let {
                        val path = FilePathUtils.getFileAbsolutePath(this, it)
                        val fileName = uri.fileName()
                        fileName?.let {
                            // lastIndexOf keeps inner dots, so "a.b.pptx" yields "a.b". A name
                            // without a dot is used whole.
                            val dotIndex = it.lastIndexOf(".")
                            val name = if (dotIndex >= 0) it.substring(0, dotIndex) else it
                            val encodeName = CryptoUtils.md5(System.currentTimeMillis().toString() + "/" + name)
                            if (path != null) uploadPptFile(path, encodeName)
                        }
                    }
                }
            }
        }
    }


    override fun initView() {
        binding.backIv.setOnClickListener { onBackClick(it) }
        binding.reportTv.setOnClickListener { onPaintReportClick(it) }
        binding.goodView.setOnClickListener { onFirstTabClick(it) }
        binding.collectView.setOnClickListener { onCollectClick(it) }
        binding.saveView.setOnClickListener { onContinueClick(it) }
        binding.bedView.setOnClickListener { onProposalClick(it) }
        binding.adjustmentLayout.setOnClickListener { onAdjustClick(it) }
        KeyboardHeightProvider.assistActivity(this) {
            changeDialog?.changeHeight(it)
        }
        // The animation starts here, before any data arrives, and keeps looping while the thinking
        // view is shown.
        playLoadingAnimation()
    }

    /**
     * Left empty, so the system back gesture does nothing; leaving goes through backIv and
     * onBackClick.
     */
    override fun onBackPressed() {
    }

    private fun onBackClick(view: View) {
        // Copies only the scene fields, so the exit report does not carry poptypes or token counts
        // from the shared trackBean.
        val track = TrackBean().apply {
            scene_id = trackBean?.scene_id
            scene_type = trackBean?.scene_type
            scene_name = trackBean?.scene_name
            scene_entrance = trackBean?.scene_entrance
        }
        // Only new creations post the exit event. It says whether the user reached the next step
        // (fromPpt) and passes the first field as the title argument when kindId is 1074,
        // otherwise as the content argument.
        if (!fromExisting) {
            EventBus.getDefault().post(
                ExitCreatePptEvent(
                    false,
                    if (this.fromPpt) "ppt" else "outline",
                    if (createResult?.kindId == 1074) createResult?.fields?.getOrNull(0)?.value else null,
                    if (createResult?.kindId == 1074) null else createResult?.fields?.getOrNull(0)?.value
                )
            )
        }
        // With no outline yet, an unfinished exit is reported and the hint dialog decides what
        // happens next. The early return keeps finish from running.
        if (pptData?.outlines == null) {
            track.apply {
                poptypes = "未完成退出"
            }
            AnalyticsTracker.reportEvent(
                "scene_exit_im",
                track
            )

            val hintDialog = BackArticleHintDialog(this)
            hintDialog.actions = FinishOnResult(this)
            hintDialog.show()
            return
        }

        // An outline exists but is not collected or edited, so the save dialog is offered instead
        // of finishing directly.
        if (!edited) {
            track.apply {
                poptypes = "未编辑退出"
            }
            AnalyticsTracker.reportEvent(
                "scene_exit_im",
                track
            )

            val dialog = SaveArticleDialog(this)
            dialog.actions = SaveAndFinish(this)
            dialog.show()
            return
        }
        finish()
    }

    private fun scrollBottomDelayed() {
        postDelayed({ scrollBottom(this) }, 50)
    }

    private fun scrollBottom(activity: CreatePptFirstActivity) {
        with(activity.binding) {
            nestedScrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun scrollTopStatic(activity: CreatePptFirstActivity) {
        with(activity.binding) {
            nestedScrollView.fullScroll(View.FOCUS_UP)
        }
    }


    private fun onPaintReportClick(view: View) {
        PaintReportActivity.startActivity(this, 2)
    }

    private fun onFirstTabClick(view: View) {
        vibrate()
        setTabState(1)
    }

    private fun onCollectClick(view: View) {
        // The collected look flips before the request. save returns early when locked, so an
        // already collected outline only changes its visual state.
        setCollected(!binding.collectView.isSelected)
        pptData?.id?.let { save(it.toInt()) } ?: showNormalToast("数据错误")
    }

    private fun onContinueClick(view: View) {
        // Makes a later back press report "ppt" instead of "outline" in ExitCreatePptEvent.
        this.fromPpt = true
        val jsonObject = JSONObject().apply {
            put("scene_id", trackBean?.scene_id)
            put("scene_name", trackBean?.scene_name)
            put("scene_type", trackBean?.scene_type)
            put("scene_entrance", trackBean?.scene_entrance)
            put("function_source",createResult?.function_source)
            put("PPTexample", createResult?.exampleId != null)
            put("whether_deep", createResult?.enable_think)
            // True only when more than one field was submitted; with null fields it reports false.
            put("whether_moreneeds", createResult?.fields?.let { it.size > 1 } ?: false)
        }
        AnalyticsTracker.reportEvent(
            "scene_result_continue_ck",
            jsonObject
        )

        // The next screen opens only when pptData exists, and only its id is passed on.
        pptData?.let { CreatePptChooseActivity.startActivity(this, it.id) }
    }


    private fun uploadPptFile(filePath: String, encodeName: String) {
        scopeNetLife {
            pushPptFile(this@CreatePptFirstActivity, encodeName, filePath)
        }
    }

    /**
     * locked blocks repeated saves after setView has seen is_collect or an earlier collect has
     * happened.
     */
    fun save(id: Int) {
        if (locked) return
        scopeNetLife {
            saveOutline(id)
        }
    }

    fun savePPTFile() {
        // All three conditions must hold, e.g. three picked uris with only two uploads recorded
        // sends nothing yet.
        if (pptId != null && createResult?.uri != null && uploadUris.size == createResult?.uri?.size) {
            scopeNetLife {
                Api.addUserUploadLog(pptId!!, filePaths = uploadUris).await()
            }
        }
    }

    private fun onAdjustClick(view: View) {
        val adjustmentDialog = AdjustmentDialog(this, 2)
        adjustmentDialog.actions = PptResultActionHandler(this)
        adjustmentDialog.show()
    }

    private fun onProposalClick(view: View) {
        val proposalDialog = ProposalDialog(this, null, pptData?.id, pptData?.title)
        proposalDialog.actions = VibrateTabListener(this)

        proposalDialog.show()
    }


    private fun playLoadingAnimation() {
        try {
            val pagFile: PAGFile = PAGFile.Load(assets, "ppt_loading.pag")
            binding.pageView.setComposition(pagFile)
            // A repeat count of -1 loops forever; a load or play failure is only logged and leaves
            // the view empty.
            binding.pageView.setRepeatCount(-1)
            binding.pageView.flush()
            binding.pageView.play()
        } catch (e: Exception) {
            Log.e(TAG, "setPagView: +" + e.message)
        }
    }

    /**
     * Rebuilds the text buffer and the leveled list from outlines. For a section "Intro" with
     * child "Goal", contentBuilder gets "**Intro**\n\n\n\n· Goal\n\n" and the list gets Intro at
     * level 0 and Goal at level 1.
     */
    fun setView(type: Int = 0) {
        scopeNetLife {
            contentBuilder.clear()
            binding.pptTitleTv.visible()
            binding.pptTitleTv.text = pptData?.title.toString()
            val list = ArrayList<PPTLevel>()
            pptData?.outlines?.forEach {
                contentBuilder.append("**${it.title}**\n\n")
                appendOutlineText(it.children)
                contentBuilder.append("\n\n")
                flattenOutline(it, 0, list)
            }
            adapter.models = list
            trackBean!!.tokens_dosage = contentBuilder.length
            // A server-side collected outline is treated as edited and locked, so back finishes at
            // once and collect does not save again.
            if (pptData?.is_collect == true) {
                edited = true
                locked = true
                setCollected(true)
            }
            updateViewVisibility(1)
        }
    }

    /**
     * Walks the children depth first. Every depth gets the same bullet with no extra indentation,
     * so nesting shows only in order.
     */
    private fun appendOutlineText(children: List<PptListItemBean>?) {
        if (children == null) return
        for (child in children) {
            contentBuilder.append("\n\n${"·"} ${child.title}")
            appendOutlineText(child.children)
        }
    }


    /**
     * Lazy, so the RecyclerView is set up the first time setView assigns models.
     */
    private val adapter: BindingAdapter by lazy {
        binding.recyclerView.setup(DialogItemSetup)
    }

    fun showErrorDialog(id: Int?, title: String?, status: String?) {
        scopeNetLife {
            val errorDialog = ErrorDialog(this@CreatePptFirstActivity, status ?: "", false)
            errorDialog.reportPPT(id, title, "一键ppt", status)
            // Dismissing the error dialog in any way also closes this activity.
            errorDialog.setOnDismissListener { finish() }
            errorDialog.show()
        }
    }

    /**
     * Type 1 shows the finished outline and its action bars. Any other value hides them, shows the
     * thinking view and picks the hint label from function_source, with "输入主题" as the fallback.
     */
    private fun updateViewVisibility(type: Int) {
        if (type == 1) {
            binding.recyclerView.visible()
            binding.thinkingView.gone()
            binding.answerLayout.visible()
            binding.bottomLayout.visible()
            binding.hintLayout.visible()
            binding.utilLayout.visible()
        } else {
            binding.recyclerView.gone()
            binding.thinkingView.visible()

            binding.answerLayout.gone()
            binding.bottomLayout.gone()
            binding.hintLayout.gone()
            binding.utilLayout.gone()

            binding.hintNameTv.text  = when (createResult?.function_source) {
                "PPT优化" ->  "上传PPT"
                "文档生成" -> "上传文档"
                "文本生成" -> "输入文本"
                else ->  "输入主题"
            }
        }
    }

    fun openVipDialog() {
        trackBean?.let { showOpenVipDialog(this, it) }
    }

    fun vibrate() {
        try {
            val pattern = longArrayOf(0, 100) // 停0ms，震动100ms
            // Devices without a vibrator skip it. API 26 and later use VibrationEffect, and -1
            // means the pattern plays once without repeating.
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

    private val vibrator: Vibrator by lazy {
        getSystemService(VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * States 1 and 2 select one rating, dim the other and disable both, so only one rating can be
     * given. Any other value restores both.
     */
    fun setTabState(num: Int) {
        when (num) {
            1 -> {
                binding.goodView.isSelected = true
                binding.bedView.alpha = 0.5f
                binding.goodView.setEnabled(false)
                binding.bedView.setEnabled(false)
            }
            2 -> {
                binding.bedView.isSelected = true
                binding.goodView.alpha = 0.5f
                binding.goodView.setEnabled(false)
                binding.bedView.setEnabled(false)
            }
            else -> {
                binding.goodView.isSelected = false
                binding.bedView.isSelected = false
                binding.goodView.alpha = 1f
                binding.bedView.alpha = 1f
                binding.goodView.setEnabled(true)
                binding.bedView.setEnabled(true)
            }
        }
    }

    private fun onOutlineReady() {
        // find returns the first entry with status "outline". If none exists, pptData keeps its
        // current fields but the view is still rendered.
        val last = chatList.find { it.status == "outline" }

        if (last != null) {
            pptData?.id = last.outline_id
            pptData?.title = last.title
            pptData?.outlines = last.outline
            // Setting tool_status to "think" makes a later reSubmitQuestion take the streaming
            // path.
            pptData?.tool_status = "think"
        }
        thinkView?.changeStatus(true)
        setView()
        scrollToTop()
    }


     fun scrollToTop() {
        postDelayed({ scrollTopStatic(this) }, 50)
    }

    /**
     * Adds items in pre-order with the root at the given level, and a null item adds nothing.
     */
    private fun flattenOutline(item: PptListItemBean?, level: Int, dialogList: ArrayList<PPTLevel>) {
        if (item == null) return
        val dialog = PPTLevel().apply {
            this.title = item.title
            this.level = level
        }
        dialogList.add(dialog)
        item.children?.forEach { child ->
            flattenOutline(child, level + 1, dialogList)
        }
    }

    private fun setCollected(collected: Boolean) {
        binding.collectView.isSelected = collected
        if (collected) {
            binding.collectTv.text = "已收藏"
        } else {
            binding.collectTv.text = "收藏"

        }
    }

     fun createPPT(it: CreatePPTResult) {
        scopeNetLife {
            createPptRequest(it)
        }

    }

     /**
      * A "think" outline clears chatList and is streamed again. Otherwise the outline is
      * regenerated in one request: a done status switches to the new id and reloads it, an error
      * status shows a dialog or toast and renders the returned outlines, and code 488 is checked
      * only after those branches return without result.
      */
     fun reSubmitQuestion(writeType: Int, track: TrackBean?) {
        scopeNetLife {
            updateViewVisibility(0)
            if (pptData?.tool_status?.contains("think") == true) {
                chatList.clear()
                Api.reCreateFirstOutlineForStream(
                    writeType,
                    ReSubmitQuestionCallback(this@CreatePptFirstActivity)
                )
                return@scopeNetLife
            }
            val response = Api.reCreateFirstOutline(writeType).await()
            if (response.data != null && response.data!!.run {
                    reCreateStatus == "first_done" || reCreateStatus == "second_done"
                }) {
                setCollected(false)
                EventBus.getDefault().post(RefreshEvent())
                // When a done response has no id, nothing reloads, and execution falls through to
                // the 488 check.
                response.data!!.id?.toInt()?.let { newId ->
                    pptData?.id = newId
                    AnalyticsTracker.reportEvent(
                        "scene_result_again_ck",
                        track
                    )
                    getAnswer(newId)
                    return@scopeNetLife
                }
            } else if (response.data != null) {
                setCollected(false)
                // Only these four statuses get the retry dialog; any other status shows only the
                // network toast.
                if (response.data!!.run { reCreateStatus == "first_error" || reCreateStatus == "first_auth" || reCreateStatus == "first_parse_error" || reCreateStatus == "first_too_long" }) {
                    val dialog = ErrorDialog(this@CreatePptFirstActivity, response.data!!.reCreateStatus.toString(), false)
                    dialog.reportPPT(response.data!!.id, response.data!!.title, "一键ppt", response.data!!.status)
                    dialog.actions = ReSubmitQuestionAction(this@CreatePptFirstActivity, writeType, track)
                    dialog.show()
                } else {
                    showNormalToast("网络异常，请稍后再试")
                }
                pptData?.outlines = response.data!!.outlines
                setView(1)
                return@scopeNetLife
            }
            if (response.code == 488) {
                openVipDialog()
            }
        }
    }

    /**
     * With isNew set, the old outline state is dropped, and any previous think view is removed
     * before the new one is added.
     */
    fun createThinkView(value: ChatBean, isNew: Boolean = true) {
        if (isNew) {
            pptData = PptCreateBean.DataEntity()
        }
        binding.thinkLayout.removeAllViews()
        thinkView = ChatThinkView(this)
        thinkView?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        thinkView?.setData(value, isNew)
        // The bean must be non-null. Chat entries always advance to the next entry, while other
        // entries advance unless their status is "end", which triggers onOutlineReady.
        thinkView?.needNew = { chat, bean ->
            val chatBean = bean!!
            if (chat) {
                thinkView?.nextAction(chatList.getOrNull(chatBean.sentence_id + 1))
            } else {
                if (chatBean.status == "end") {
                    onOutlineReady()
                } else {
                    thinkView?.nextAction(chatList.getOrNull(chatBean.sentence_id + 1))
                }
            }
        }
        // finish(true) means the outline is complete; false only scrolls so newly shown text stays
        // visible.
        thinkView?.finish = {
            if (it) {
                onOutlineReady()
            } else {
                scrollBottomDelayed()
            }
        }
        binding.thinkLayout.addView(thinkView)
    }

    /**
     * The thinking state shows before loading, so the result views stay hidden until setView
     * switches them back.
     */
    private fun getAnswer(id: Int) {
        updateViewVisibility(0)
        scopeNetLife {
            loadAnswer(id)
        }
    }

    /**
     * Any PrivacyFlag event posted while this activity is registered closes it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreatePPT(event: PrivacyFlag) {
        finish()
    }
}
