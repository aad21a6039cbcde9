/*
 * Runs a form screen for one scene. It builds an input view for each entry in paramsList, keeps
 * the submit button's selected state in step with the required fields, and posts the answers as
 * KindResult items before opening the result screen. initView reads the intent and wires the
 * listeners, then initData shows loading and starts the detail request. Each rebuilt field view
 * reports changes to getBoxStatus, which onSubmitClick relies on. For photo text, a multi-line
 * field's OCR action stores its EditText and opens PhotoActivity; a FileUriHolder event then
 * brings back the image, which is recognised offline and written into that EditText.
 */
package com.dalridor.chatai.ui.create

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.EditText

import com.alibaba.fastjson.JSON
import com.baidu.ai.edge.core.infer.InferConfig
import com.baidu.ai.edge.core.infer.InferManager
import com.baidu.ai.edge.core.ocr.OcrInterface
import com.baidu.ai.edge.core.util.Util
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.KindDetailBean
import com.dalridor.chatai.bean.KindItem
import com.dalridor.chatai.bean.KindResult
import com.dalridor.chatai.bean.LinkBean
import com.dalridor.chatai.bean.ParamsListItem
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ActivityCreateArticleBinding
import com.dalridor.chatai.event.ExitCreatePptEvent
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.extension.UiUtils.fastClickDisable
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.ToastUtils.showCenterRedToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.dialog.ChooseDocumentDialog
import com.dalridor.chatai.ui.dialog.EditBigDialog
import com.dalridor.chatai.ui.dialog.ExitCreatePptDialog
import com.dalridor.chatai.ui.dialog.GuideArticleDialog
import com.dalridor.chatai.ui.home.CreatePPTRecordActivity
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.view.CreateMultilineView
import com.dalridor.chatai.view.CreateNumberView
import com.dalridor.chatai.view.CreateSelectView
import com.dalridor.chatai.view.KeyboardHeightProvider

import app.event.FileUriHolder
import app.event.PrivacyFlag
import app.event.RecentKindHolder

import java.io.FileNotFoundException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateArticleActivity : BaseActivity<ActivityCreateArticleBinding>(ActivityCreateArticleBinding::inflate) {

    companion object {
        /**
         * The bean must be Serializable, because initView reads it back with getSerializableExtra
         * and casts it. isIntoResult is read with getBooleanExtra, which defaults to false.
         */
        fun startActivity(context: Context, bean: KindItem, isIntoResult: Boolean? = false) {
            val intent = Intent(context, CreateArticleActivity::class.java)
            intent.putExtra("bean", bean)
            intent.putExtra("isIntoResult", isIntoResult)
            context.startActivity(intent)
        }
    }

    /**
     * Becomes 0 when the bean has no id. It is used for both the detail request and the batch
     * submit.
     */
    var sceneId = 0
    /**
     * Passed unchanged to every field view's setData on each rebuild.
     */
    var firstEditFlag = false
    var exampleList: List<KindDetailBean.DataEntity.Example>? = null
    var referLink: LinkBean? = null
    var templateId: Int? = null
    var paramsList: List<ParamsListItem>? = null
    var sceneType: String? = null

    /**
     * Set to true on the first press of submit and never cleared here, so every later rebuild
     * tells the number and multi-line views that a submit was attempted.
     */
    private var submitClicked = false

    /**
     * Holds the latest getBoxStatus coroutine so that a newer check cancels an older one before it
     * changes the button.
     */
    private var netScope: AndroidScope? = null

    private var editBigDialog: EditBigDialog? = null

    private var chooseDocumentDialog: ChooseDocumentDialog? = null

    var selectedExample: KindDetailBean.DataEntity.Example? = null  // 示例数据

    /**
     * The EditText whose OCR button was tapped last. Recognised text goes here; if it is null, the
     * text is dropped.
     */
    private var pendingEditText: EditText? = null

    var ocrInterface: OcrInterface? = null  //离线ocr识别

    private var exitCreatePptEvent: ExitCreatePptEvent? = null

    private var exitCreatePptDialog: ExitCreatePptDialog? = null

    private var pptEditing = false

    /**
     * -1 while the keyboard callback reports the keyboard hidden, otherwise the height it reports.
     * It is handed to every EditBigDialog so the dialog can size itself.
     */
    private var dialogHeight = -1

    /**
     * Analytics payload. initView fills it, onSubmitClick rewrites scene_first, and it is passed
     * to every tracked event and to the result screen.
     */
    val trackBean: TrackBean by lazy {
        TrackBean()
    }

    override fun initData() {
        binding.stateLayout.showLoading()
        getKindDetail(sceneId)
    }

    override fun initView() {
        // Precondition: the "bean" extra must be present and be a KindItem, or this cast throws.
        val bean = intent.getSerializableExtra("bean") as KindItem
        val isIntoResult = intent.getBooleanExtra("isIntoResult", false)
        if (isIntoResult) {
            binding.recordIv.gone()
        }
        sceneId = bean.id ?: 0
        trackBean.scene_entrance = bean.source.orEmpty()
        trackBean.scene_id = sceneId.toString()
        trackBean.scene_type = bean.type
        trackBean.scene_name = bean.name
        // Counts as a first visit while the article guide has not yet been marked as shown.
        trackBean.scene_first = PrefsStore.showArticleGuide.not()
        binding.backIv.setOnClickListener { onBackClick(it) }
        binding.createView.setOnClickListener { onSubmitClick(it) }
        binding.recordIv.setOnClickListener { onRecordClick(it) }
        binding.referenceTv.setOnClickListener { onReferClick(it) }
        // A value of -1 means the keyboard is hidden, which brings the bottom bar back. Any other
        // value hides the bar and scrolls 20dp, posted so that the scroll runs after the layout
        // change.
        KeyboardHeightProvider.assistActivity(this) { visibility ->
            dialogHeight = visibility
            editBigDialog?.changeHeight(dialogHeight)
            if (visibility == -1) {
                binding.bottomLayout.visible()
            } else {
                binding.bottomLayout.gone()
                binding.nestedScrollView.post {
                    binding.nestedScrollView.scrollBy(0, dp2px(20f))
                }
            }
        }
    }

    /**
     * 显示引导弹窗
     */
    private fun showGuideDialog() {
        // Copies the form container's on-screen rectangle into itemRect before show, together with
        // the first parameter (or null) and the examples.
        val dialog = GuideArticleDialog(this)
        dialog.setMExampleList(exampleList)
        dialog.setTitle(binding.titleTv.text.toString())
        dialog.setItem(paramsList?.getOrNull(0))
        binding.createContentView.getGlobalVisibleRect(dialog.itemRect)
        dialog.show()
    }

    /**
     * 完成生成
     */
    private suspend fun subBatchsubmitquestion(list: ArrayList<KindResult>, bean: TrackBean) {
        // Waits for the batch request. Non-null data gets the current title, a RecentKindHolder
        // broadcast and the result screen. Code 488 shows the VIP dialog. Any other outcome only
        // hides the loading view.
        val resultsResponse = Api.batchsubmitquestion(sceneId, null, list).await()
        hideLoading()
        val data = resultsResponse.data
        if (data != null) {
            //添加到最近数据中
            data.title = binding.titleTv.text.toString()
            EventBus.getDefault().post(RecentKindHolder())
            ArticleResultActivity.startActivity(this, data, bean, true)
        } else if (resultsResponse.code == 488) {
            showOpenVipDialog(this, bean)
        }
    }

    /**
     * 提交数据
     */
    private fun submit(bean: TrackBean) {
        scopeNetLife {
            showLoading("加载中...")
            // Select items copy selectlist, drop the "其他" placeholder, and append a non-blank
            // other text. For example, ["A","其他"] with other "B" gives values ["A","B"] when
            // is_multi, or value "A" otherwise. All other types send content.
            val list = arrayListOf<KindResult>()
            paramsList?.let {
                list.addAll(it.map { item ->
                    val kindResult = KindResult()
                    kindResult.key = item.key
                    kindResult.is_multi = item.is_multi
                    if (item.type == "select") {
                        val selected = ArrayList<String>()
                        item.selectlist?.let { list ->
                            selected.addAll(list)
                        }
                        selected.remove("其他")
                        item.other?.let { string ->
                            if (string.isNotBlank()) selected.add(string)
                        }
                        if (item.is_multi) kindResult.values = selected
                        else kindResult.value = selected.getOrNull(0)
                    } else {
                        kindResult.value = item.content
                    }
                    kindResult
                })
            }
            subBatchsubmitquestion(list, bean)
        }.catch {
            // Any failure in mapping or the request only hides the loading view.
            hideLoading()
        }
    }

    /**
     * 判断必填项是否填写
     */
    private fun getBoxStatus() {
        // A required select item passes when other is non-blank or selectlist is still non-empty.
        // Any other required item passes when content is non-blank. One failing item disables the
        // button.
        netScope?.cancel()
        netScope = scopeNetLife {
            var confirmEnabled = true
            paramsList?.let { list ->
                list.forEach { item ->
                    if (item.required) {
                        if (item.type == "select") {
                            // This mutates the item's own list, so the "其他" placeholder is removed
                            // from the model itself. For example, ["其他"] with a blank other
                            // becomes empty and counts as unfilled.
                            item.selectlist?.remove("其他")
                            if (item.other.isNullOrBlank().not()) {
                                return@forEach
                            } else {
                                if (item.selectlist.isNullOrEmpty().not()) {
                                    return@forEach
                                }
                            }
                        } else {
                            if (item.content.isNullOrBlank().not()) return@forEach
                        }
                        confirmEnabled = false
                    }
                }
            }
            if (confirmEnabled) {
                binding.btnBg.setShadowColor(Color.parseColor("#802F71EC"))
                binding.btnBg.setShadowColor(Color.parseColor("#402F71EC"))
            } else {
                binding.btnBg.setShadowColor(Color.TRANSPARENT)
            }
            // onSubmitClick reads this selected state as the result of the required-field check.
            binding.createView.isSelected = confirmEnabled
        }
    }

    /**
     * 获取场景详情参数
     */
    private fun getKindDetail(sceneId: Int) {
        scopeNetLife {
            getKindDetailRequest(sceneId, this@CreateArticleActivity)
        }
    }

    /**
     * Destroys any earlier engine so each recognition builds a fresh one from the "infer" assets.
     * If construction throws, the error is logged and ocrInterface stays null, so recognition
     * yields empty text.
     */
    private fun initOcr() {
        try {
            ocrInterface?.destroy()
            ocrInterface = null
            val inferConfig = InferConfig(assets, "infer")
            inferConfig.setThread(Util.getInferCores())
            ocrInterface = InferManager(this, inferConfig, "")
        } catch (e: Exception) {
            Log.e(TAG, "initOcr: ${e.message}")
        }
    }

    /**
     * 通过图片获取文字
     */
    private fun setImageResult(bitmap: Bitmap) {
        scopeNetLife {
            //识别文字并显示
            showLoading("正在努力识别...")
            initOcr()
            val builder = StringBuilder()
            // Recognition runs on the IO dispatcher. Text rejected by Util.isBlack, or an
            // exception, leaves the builder empty.
            withContext(Dispatchers.IO) {
                try {
                    ocrInterface?.let { ocr ->
                        val word = ocr.predictImage("", bitmap, 0, 0)
                        if (!Util.isBlack(word.word)) {
                            builder.append(word.word).append("\n")
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "OCR: " + e.message)
                }
            }
            hideLoading()
            // Puts the text in the field with the cursor at its end, then opens the large editor
            // 50 ms later, prefilled with the same text.
            pendingEditText?.let {
                val value = builder.toString()
                it.setText(value)
                it.requestFocus()
                it.setSelection(value.length)
                postDelayed({
                    showEditDialog(value, it)
                }, 50)
            }
        }.catch {
            Log.e(TAG, "setImageResult: 转换失败${it.message}")
        }
    }

    private fun onBackClick(it: View) {
        finish()
    }

    private fun onSubmitClick(it: View) {
        // Returns early when fastClickDisable(250) reports a repeat tap, and ignores the press
        // until paramsList is set.
        if (fastClickDisable(250)) return
        if (paramsList == null) return
        // The persisted flag makes scene_first true only on the first submit press ever made.
        if (PrefsStore.clickArticleFirst.not()) {
            trackBean.scene_first = true
            PrefsStore.clickArticleFirst = true
        } else {
            trackBean.scene_first = false
        }
        submitClicked = true
        // On failure, every item with blank content is flagged, select items included, and the
        // form is rebuilt with submitClicked now true.
        if (binding.createView.isSelected.not()) {
            showCenterRedToast("请填写<font color='#FF8F4B'>＊必填</font> 选项")
            paramsList?.let {
                it.forEach { item ->
                    if (item.content.isNullOrBlank()) item.isSelect = true
                }
            }
            setCreateData()
            return
        }
        AnalyticsTracker.reportEvent("scene_edit_form_ck", trackBean)
        submit(trackBean)
    }

    private fun onRecordClick(it: View) {
        AnalyticsTracker.reportEvent("scene_record_ck", trackBean)
        // "pptx" scenes open the PPT record list; all other types open the article record list.
        if (sceneType == "pptx") {
            CreatePPTRecordActivity.startActivity(this, trackBean)
        } else {
            CreateRecordActivity.startActivity(this, trackBean)
        }
    }

    private fun onReferClick(it: View) {
        if (referLink == null) return
        AnalyticsTracker.reportEvent("scene_edit_refer_ck", trackBean)
        // "example_doc_tags" links pass the whole LinkBean. Other links parse data as JSON and
        // pass its "last_tag", which is null if parsing gives no object.
        if (referLink?.type == "example_doc_tags") {
            SampleChildListActivity.startActivity(this, referLink!!, "场景编辑页", false)
        } else {
            SampleDocTagListActivity.startActivity(
                this,
                JSON.parseObject(referLink?.data)?.getIntValue("last_tag"),
                "场景编辑页",
                false
            )
        }
    }

    /**
     * 设置参数数据   没有数据 不填充
     */
    fun setCreateData() {
        // Rebuilds the form from scratch. "number" and "select" get their own views, and any other
        // type gets a multi-line view. The select editor is prefilled from other, the multi-line
        // editor from content.
        binding.createContentView.removeAllViews()
        paramsList?.let {
            it.forEach { item ->
                if (item.type == "number") {
                    val numberView = CreateNumberView(this)
                    numberView.setData(item, firstEditFlag, submitClicked)
                    numberView.statusActions = { getBoxStatus() }
                    binding.createContentView.addView(numberView)
                } else if (item.type == "select") {
                    val view = CreateSelectView(this)
                    view.setData(item, firstEditFlag)
                    view.setStatusActions { getBoxStatus() }
                    view.setActions { editText ->
                        showEditDialog(item.other.orEmpty(), editText)
                    }
                    binding.createContentView.addView(view)
                } else {
                    val view = CreateMultilineView(this)
                    view.setData(item, firstEditFlag, submitClicked)
                    view.statusActions = { getBoxStatus() }
                    view.actions = { editText ->
                        showEditDialog(item.content.orEmpty(), editText)
                    }
                    view.ocrAction = {
                        pendingEditText = it
                        PhotoActivity.startActivity(this, item.name.orEmpty())
                    }
                    binding.createContentView.addView(view)
                }
            }
        }
        // Runs after the rebuild so the button state matches the new views.
        getBoxStatus()
    }

    /**
     * 弹出编辑框
     */
    private fun showEditDialog(content: String, editText: EditText) {
        // Each call makes a new dialog and only drops the reference to the previous one. Confirmed
        // text replaces the EditText's content with the cursor at the end.
        if (editBigDialog != null) editBigDialog = null
        editBigDialog = EditBigDialog(this)
        editBigDialog?.content = content
        editBigDialog?.actions = { text ->
            editText.setText(text)
            editText.setSelection(text.length)
        }
        editBigDialog?.changeHeight(dialogHeight)
        editBigDialog?.show()
    }

    /**
     * 显示退出文案撰写的提示
     */
    private fun showExitDialog() {
        // The confirm dialog appears only while the persisted flag is unset and an
        // ExitCreatePptEvent has been received. Confirming re-posts that event with isBack set,
        // then finishes. Every other case finishes at once.
        AnalyticsTracker.reportEvent("pptscene_back_ck", "no_operation", pptEditing)
        if (PrefsStore.isShowExitCreatePptDialog.not() && exitCreatePptEvent != null) {
            PrefsStore.isShowExitCreatePptDialog = true
            val dialog = ExitCreatePptDialog(this)
            dialog.actions = {
                exitCreatePptEvent?.let {
                    it.isBack = true
                    EventBus.getDefault().post(it)
                }
                finish()
            }
            exitCreatePptDialog = dialog
            dialog.show()
        } else {
            finish()
        }
    }

    /**
     * 关闭文案生成页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreatePPT(event: PrivacyFlag) {
        finish()
    }

    /**
     * 保存退出生成PPT的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showExitCreatePptDialog(event: ExitCreatePptEvent) {
        // Keeps only the latest event; showExitDialog uses it as its condition and re-posts it.
        exitCreatePptEvent = event
    }

    /**
     * 获取相机拍摄的图片
     */
    @Throws(FileNotFoundException::class)
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPhotoResult(photo: FileUriHolder) {
        // openInputStream can throw FileNotFoundException, and the !! throws if the stream cannot
        // be decoded into a bitmap.
        val bitmap: Bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(photo.fileUri))!!
        setImageResult(bitmap)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Shows the guide once per install: the flag is saved before showing, and post defers the
     * dialog to the view's message queue.
     */
    fun showArticleGuide() {
        if (PrefsStore.showArticleGuide) return
        PrefsStore.showArticleGuide = true
        post { showGuideDialog() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the OCR engine created by the last initOcr call.
        ocrInterface?.destroy()
        ocrInterface = null
        chooseDocumentDialog = null
    }

    override fun onBackPressed() {
        // Only "pptx" scenes route back presses through the exit prompt.
        if (sceneType == "pptx") {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The first access binds exampleRecyclerView, rendering each Example item with the
     * expandeditem layout.
     */
    val mExampleAdapter: BindingAdapter by lazy {
        binding.exampleRecyclerView.setup {
            addType<KindDetailBean.DataEntity.Example>(R.layout.expandeditem)
        }
    }
}
