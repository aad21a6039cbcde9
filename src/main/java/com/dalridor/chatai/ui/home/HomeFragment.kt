/*
 * Runs the one-tap PPT home screen, where a user types a topic, uploads documents, or pastes text,
 * and every path ends in createPpt, which builds a CreatePPTResult and opens
 * CreatePptFirstActivity. checkPptVipLimitSimple decides whether the document and text dialogs may
 * open at all. checkPptVipLimit decides whether creation itself may proceed, and shows an upgrade
 * popup or a VIP dialog when the server flag is not true. The steps share fragment fields:
 * kindDetail holds the examples, topic mirrors the edit text, and thinkEnabled, extraKindIndex and
 * resultList carry the extra choices into createPpt. Picked files go from the system picker
 * through onFileResult into ChooseFileDialog, and an upload rebuilds the OCR engine before
 * ChooseDocumentDialog reads the files.
 */
package com.dalridor.chatai.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import coil.load
import com.baidu.ai.edge.core.infer.InferConfig
import com.baidu.ai.edge.core.infer.InferManager
import com.baidu.ai.edge.core.ocr.OcrInterface
import com.baidu.ai.edge.core.util.Util
import com.drake.net.exception.ResponseException
import com.drake.net.utils.fileName
import com.drake.net.utils.scopeNetLife
import com.google.gson.Gson
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.ChatConfigBean
import com.dalridor.chatai.bean.CreatePPTResult
import com.dalridor.chatai.bean.KindDetailBean
import com.dalridor.chatai.bean.KindResult
import com.dalridor.chatai.bean.PptExtraBean
import com.dalridor.chatai.bean.ToolBean1
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.FragmentHomeBinding
import com.dalridor.chatai.extension.UiUtils.fastClickDisable
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.ToastUtils.showPaintCenterBlackToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.MainViewModel
import com.dalridor.chatai.ui.activity.MainActivity
import com.dalridor.chatai.ui.create.showOpenVipDialog
import com.dalridor.chatai.ui.dialog.ChooseDocumentDialog
import com.dalridor.chatai.ui.dialog.ChooseFileDialog
import com.dalridor.chatai.ui.dialog.CreateTextDialog
import com.dalridor.chatai.ui.dialog.GuideArticlePptDialog
import com.dalridor.chatai.ui.dialog.MorePptSettingDialog
import com.dalridor.chatai.ui.dialog.VipUpdateDialog1
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.hideSoftKeybord
import com.dalridor.chatai.utils.showSoftKeybord
import org.json.JSONObject

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Flipped by the think button and sent as enable_think when a PPT is created.
     */
    private var thinkEnabled = false
    /**
     * Stays null until kindDetailLiveData delivers data, so the random button and the example
     * lookup in createPpt do nothing before then.
     */
    private var kindDetail: KindDetailBean.DataEntity? = null

    /**
     * Holds the last text passed to updateTopicView, and createPpt uses it as the title for kind
     * 1074.
     */
    var topic: String? = null
    /**
     * Set from outside this class and invoked on most user interactions: typing, random, create,
     * document, text and optimization.
     */
    var hasAction: (() -> Unit)? = null
    /**
     * Its flag decides which file extensions onFileResult accepts.
     */
    var chooseDocumentDialog: ChooseDocumentDialog? = null
    private var chooseFileDialog: ChooseFileDialog? = null
    var createTextDialog: CreateTextDialog? = null
    /**
     * initOcr destroys and rebuilds this on each upload, and it stays null if construction throws,
     * in which case readFileList is not called.
     */
    private var ocr: OcrInterface? = null

    private val viewModel by activityViewModels<MainViewModel>()

    /**
     * Registered as a property initializer because the Activity Result API requires launchers to
     * be registered before the fragment is started.
     */
    private val fileLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        onFileResult(uri)
    }

    /**
     * Created once and shared, scene_id and scene_first are overwritten before each creation, and
     * the same object goes to the VIP dialog and to CreatePPTResult.
     */
    private val trackBean by lazy {
        TrackBean().apply {
            buy_entrance ="一键ppt"
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, rootView: ViewGroup?): FragmentHomeBinding = FragmentHomeBinding.inflate(inflater)

    override fun initData() {
        viewModel.getKindDetail()
        // Each delivery with non-null data reports an event, stores the data, may prefill the
        // topic, and then runs showArticleGuide, so the guide and keyboard logic repeat if the
        // data is delivered again.
        viewModel.kindDetailLiveData.observe(viewLifecycleOwner) {
            it.data?.let {
                AnalyticsTracker.reportEvent( "pptscene_first_im", JSONObject().apply {
                    put("scene_entrance", "一键ppt")
                    put("scene_first", PrefsStore.isFirstCreatePPT)
                })
                kindDetail = it
                // The one-time prefill flag is set only when the user's usage_type is "ppt", so
                // for other users this check runs again on every delivery.
                if (!PrefsStore.isShow_guide_question){
                    UserCenter.getUser()?.let {user->
                        if (user.usage_type == "ppt"){
                            PrefsStore.isShow_guide_question = true
                            binding.createEt.setText(user.question)
                            // Places the cursor after the prefilled question, or at 0 when the
                            // question is null.
                            binding.createEt.setSelection(user.question?.length?:0)
                            updateTopicView(user.question)
                        }
                    }

                }
                showArticleGuide()
            }
        }

        // Forwards keyboard state to whichever of the two dialogs currently exists so it can
        // adjust its height.
        viewModel.keyboardType.observe(viewLifecycleOwner){
            createTextDialog?.changeHeight(it)
            morePptSettingDialog?.changeHeight(it)
        }
        // The extras are fetched up front because onMoreSettingClick ignores taps until extraList
        // arrives.
        getPPTExtraList()
    }

    override fun initView() {
        // Limits default to 1 and 20 when there is no user or ppt_limit, and the create click
        // captures these values once, when the view is set up.
        val titleMin = UserCenter.getUser()?.ppt_limit?.title_min ?: 1
        val titleMax = UserCenter.getUser()?.ppt_limit?.title_max?: 20
        binding.countText.text = "/$titleMax"
        binding.createEt.addTextChangedListener(TitleLengthWatcher(titleMax, this@HomeFragment))
        binding.clearText.setOnClickListener { onClearClick(it) }
        binding.randomText.setOnClickListener { onRandomClick(it) }
        binding.createLayout.setOnClickListener { onCreateClick(titleMin, titleMax, it) }
        binding.optimizationView.setOnClickListener { onPptYouClick(it) }
        binding.documentView.setOnClickListener { onDocumentClick(it) }
        binding.thinkView.setOnClickListener { onThinkToggle(it) }
        binding.wordView.setOnClickListener { onTextClick(it) }
        binding.moreSettingView.setOnClickListener { onMoreSettingClick(it) }
        // chat_config is a stored JSON string that supplies the icon, text and tip shown on the
        // think button.
        PrefsStore.chat_config?.let {
            val bean = Gson().fromJson(it, ChatConfigBean::class.java)
            binding.buttonIv.load(bean.button_icon)
            binding.buttonText.text = bean.button_text
            binding.buttonTip.load(bean.button_tip)
        }
    }

    /**
     * Enforces the maximum title length while typing, and drives topic and button styling through
     * the fragment's binding.
     */
    private class TitleLengthWatcher(
        private val maxLength: Int,
        private val fragment: HomeFragment
    ): TextWatcher{
        override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }
        override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        /**
         * With maxLength 20 and a 25-character paste, the text is replaced by its first 20
         * characters. That re-enters this method with length 20, which takes the else branch, so
         * hasAction and updateTopicView run only for the truncated text.
         */
        override fun afterTextChanged(editable: Editable?) {
            val text = editable?.length ?: 0
            if (text > maxLength){
                val content = editable?.subSequence(0, maxLength)?.toString()
                fragment.binding.createEt.setText( content)
                fragment.binding.createEt.setSelection( content?.length?: 0)
            } else {
                fragment.hasAction?.invoke()
                fragment.updateTopicView(editable.toString())
            }

        }
    }

    /**
     * Passes kind 991 to the server check, then opens the document dialog in mode 0, which accepts
     * docx, pptx and pdf.
     */
    private fun onDocumentClick(view: View) {
        hasAction?.invoke()
        AnalyticsTracker.reportEvent("pptscene_document_ck")
        checkPptVipLimitSimple(991) { showChooseDocumentDialog(991) }
    }

    /**
     * Only changes local state and styling, and the value is read again when a PPT is created.
     */
    private fun onThinkToggle(view: View) {
        thinkEnabled = !thinkEnabled
        updateThinkBackground()
    }

    private fun onTextClick(view: View) {
        hasAction?.invoke()
        AnalyticsTracker.reportEvent("pptscene_text_ck")
        checkPptVipLimitSimple(991) { showCreateTextDialog() }
    }

    /**
     * Does nothing until getPPTExtraList has filled extraList. The keyboard is hidden after 50 ms
     * and the dialog shown after 150 ms, so the dialog appears after the keyboard has closed.
     */
    private fun onMoreSettingClick(view: View) {
        if (extraList == null) return
        hideKeyboardDelayed()
        binding.moreSettingView.postDelayed({
            showMoreSettingDialog()
        }, 150)
    }

    private fun hideKeyboardDelayed() {
        binding.createEt.postDelayed({
            hideKeyboard()
        }, 50)
    }

    private fun hideKeyboard() {
        hideSoftKeybord(requireContext() as MainActivity, binding.createEt)
    }

    /**
     * extraKindIndex indexes into extraList, and createPpt resolves it with getOrNull, so an
     * out-of-range index yields a null extra_kind_id.
     */
    private var extraList: List<PptExtraBean.Bean.ListItem>? = null
    var extraKindIndex: Int? = null
    var resultList: List<KindResult>? = null

    var morePptSettingDialog: MorePptSettingDialog? = null
    private fun showMoreSettingDialog() {
        if (morePptSettingDialog!=null){
            morePptSettingDialog = null
        }
        // The current selection is passed in so that reopening shows it, and the select action
        // writes the new index and field list back for createPpt.
        morePptSettingDialog = MorePptSettingDialog(requireContext(), extraList,extraKindIndex,resultList).apply {
            setSelectAction { index,list ->
                extraKindIndex = index
              resultList  = list
            }
            show()
        }
    }


    private fun onClearClick(view: View) {
        AnalyticsTracker.reportEvent("pptscene_clear_ck")
        // Setting empty text goes through TitleLengthWatcher, which resets the topic styling and
        // count.
        binding.createEt.setText("")
    }

    private fun onRandomClick(view: View) {
        hasAction?.invoke()
        // Does nothing while kindDetail or its examples are null, and the cursor ends after the
        // inserted example name.
        kindDetail?.pptExamples?.random()?.let { example ->
            val pos = example.name?.length ?: 0
            AnalyticsTracker.reportEvent("pptscene_random_ck")
            binding.createEt.setText(example.name)
            binding.createEt.setSelection(pos)
        }
    }

    /**
     * A repeated tap within 200 ms is ignored. The bounds are inclusive: with min 1 and max 20, an
     * empty field shows the toast. No content is passed on, because createPpt reads topic for kind
     * 1074.
     */
    private fun onCreateClick(minLength: Int, maxLength: Int, view: View) {
        hasAction?.invoke()
        if (fastClickDisable(200)){
            return
        }
        val length = binding.createEt.text?.length ?: 0
        if (length < minLength || length > maxLength){
            showNormalToast("PPT主题内容不能超过${maxLength}字并且不能低于${minLength}字")
            return
        }
        checkPptVipLimit(1074)
    }

    /**
     * The optimization path uses kind 990, which opens the document dialog in mode 1, where only
     * pptx files are accepted.
     */
    private fun onPptYouClick(view: View) {
        hasAction?.invoke()
        AnalyticsTracker.reportEvent("pptscene_pptyou_ck")
        checkPptVipLimitSimple(990) { showChooseDocumentDialog(990) }
    }

    /**
     * uri is null when the picker is cancelled. Acceptance uses the suffix of the display name and
     * is case-sensitive, so a name ending in "PDF" is rejected. Accepted files go to
     * chooseFileDialog if it exists.
     */
    private fun onFileResult(uri: Uri?) {
        if (uri == null) return
        Log.e(TAG, ": ${uri}" )
        val contentName = uri.fileName() ?: ""
        val doc = chooseDocumentDialog
        if (doc?.flag == 1) {
            val valid = contentName.endsWith("pptx")
            if (valid) {
                chooseFileDialog?.addFile(uri)
            } else {
                showNormalToast("选择文件格式错误")
            }
        } else {
            val valid = contentName.endsWith("docx") || contentName.endsWith("pptx") || contentName.endsWith("pdf")
            if (valid) {
                chooseFileDialog?.addFile(uri)
            } else {
                showNormalToast("选择文件格式错误")
            }
        }
    }

    /**
     * On Android 11 and later without all-files access, this opens the system settings page and
     * returns, so the user must tap again after granting. Otherwise it asks for media or storage
     * permissions based on the SDK level, and the picker opens only when they are granted.
     */
    private fun requestStoragePermission() {
        val needsAllFilesPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        if (needsAllFilesPermission && !Environment.isExternalStorageManager()) {
            startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
            return
        }
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        (requireActivity() as MainActivity).invokeWithPermission(
            permissions,
            null,
            { launchFilePicker() },
            { onPermissionDenied() }
        )
    }

    private fun launchFilePicker() {
        // The picker allows any type, because filtering happens by extension in onFileResult.
        fileLauncher.launch("*/*")
    }

    private fun onPermissionDenied() {}

    @SuppressLint("SetTextI18n")
    fun updateTopicView(content: String?) {
        if (content.isNullOrBlank()) {
            binding.createLayout.setShadowColor(Color.parseColor("#005BC083"))
            binding.numberText.setTextColor(Color.parseColor("#400F0F0F"))
            binding.clearText.gone()
        } else {
            binding.createLayout.setShadowColor(Color.parseColor("#802F71EC"))
            binding.numberText.setTextColor(Color.parseColor("#0F0F0F"))
            binding.clearText.visible()
        }
        binding.createLayout.isSelected = !content.isNullOrEmpty()
        binding.numberText.text = "${content?.length ?: 0}"
        topic = content.toString()
    }

    /**
     * id 990 gives dialog mode 1 and any other id gives 0. chooseFileDialog is cleared so the next
     * file dialog starts fresh. Submitting runs the full check with the dialog's pptxUri, and the
     * dialog is dismissed only when creation proceeds.
     */
    private fun showChooseDocumentDialog(id: Int) {
        if(chooseDocumentDialog!= null){
            chooseDocumentDialog = null
        }
        chooseFileDialog = null
        chooseDocumentDialog = ChooseDocumentDialog(requireContext(), if (id == 990) 1 else 0).apply {
            actions = { showChooseFileDialog() }
            submitAction = { _, content ->
                checkPptVipLimit(id, content, pptxUri, action = { chooseDocumentDialog?.dismiss() })
            }
            show()
        }
    }

    /**
     * The file dialog is created lazily and then reused until showChooseDocumentDialog clears it.
     */
    private fun showChooseFileDialog() {
        if (chooseFileDialog == null) {
            chooseFileDialog = ChooseFileDialog(requireContext()).apply {
                actions = { requestStoragePermission() }
                uploadActions = { dataList ->
                    initOcr()
                    ocr?.let { chooseDocumentDialog?.readFileList(dataList, it) }
                }
            }
        }
        chooseFileDialog?.show()
    }

    /**
     * Destroys any previous engine first, then builds a new one from the "infer" asset directory
     * with Util.getInferCores() threads. Any exception is only logged, which leaves ocr null.
     */
    private fun initOcr() {
        try {
            ocr?.let {
                it.destroy()
                ocr = null
            }
            ocr = InferConfig(requireContext().assets, "infer").let {
                it.thread = Util.getInferCores()
                InferManager(requireContext(), it, "")
            }
        } catch (e: Exception) {
            Log.e(TAG, "initOcr: ${e.message}", )
        }
    }

    /**
     * The dismiss listener clears the field so the keyboardType observer stops resizing a closed
     * dialog. The initial height uses the current keyboard state, or -1 when none is known.
     */
    private fun showCreateTextDialog() {
        if (createTextDialog!=null){
            createTextDialog = null
        }
        createTextDialog = CreateTextDialog(requireContext()).apply {
            actions = { content ->
                checkPptVipLimit(991, content, null, true, action = { createTextDialog?.dismiss() })
            }
            setOnDismissListener{
                createTextDialog = null
            }
            changeHeight(viewModel.keyboardType.value ?: -1)
        }
        createTextDialog?.show()
    }

    /**
     * The guide is shown only once per install, and the keyboard opens after the guide is
     * dismissed, or right away when the guide was already seen.
     */
    private fun showArticleGuide() {
        if (!PrefsStore.showArticlePptGuide) {
            PrefsStore.showArticlePptGuide = true
            GuideArticlePptDialog(requireContext()).apply {
                setOnDismissListener {
                    showSoftKeyboardDelayed()
                }
                show()
            }
        } else {
            showSoftKeyboardDelayed()
        }
    }

    private fun showSoftKeyboardDelayed() {
        binding.createEt.postDelayed({
            showSoftKeyboard()
        }, 100)
    }

    private fun showSoftKeyboard() {
        showSoftKeybord(requireContext() as MainActivity, binding.createEt)
    }

    /**
     * Returns true only when the server returned popup data and the dialog was shown. false tells
     * the caller to fall back to the VIP dialog. Network errors propagate to the caller's catch
     * block.
     */
    private suspend fun showUpdatePopup(): Boolean {
        val response = Api.getOtherPopup("other_popup_ppt_upgrade").await()
        val data = response.data ?: return false
        VipUpdateDialog1(requireContext(), data).show()
        return true
    }

    /**
     * For kind 1074, the example is matched by exact name with the last match winning, and titles
     * over 20 characters are rejected here even if the user's title_max is larger. Other kinds
     * send the given content under the key "content".
     */
    private fun createPpt(kindId: Int, content: String?, pptxUri: List<String>?, source: String) {
        val field = KindResult()
        var example: KindDetailBean.DataEntity.Example? = null
        if (kindId == 1074) {
            example = kindDetail?.pptExamples?.findLast { it.name == topic }
            field.key = "title"
            field.value = topic
            if ((field.value?.length ?: 0) > 20) {
                showNormalToast("PPT标题长度不能超过20字")
                return
            }
        } else {
            field.key = "content"
            field.value = content
        }

        // scene_first is true only for the first creation recorded in preferences, and false
        // afterwards.
        if (!PrefsStore.clickArticleFirst){
            trackBean.scene_first= true
            PrefsStore.clickArticleFirst = true
        }else{
            trackBean.scene_first= false
        }
        if (example != null){
            AnalyticsTracker.reportEvent("pptscene_first_ck", "example_name", field.value)
        }
        CreatePPTResult().apply {
            this.kindId = kindId
            uri = pptxUri?.toMutableList()
            this.exampleId = example?.id
            enable_think = thinkEnabled
            // Only kind 1074 appends the more-settings fields after the title and resolves
            // extra_kind_id; other kinds ignore those choices.
            if(kindId == 1074){
                val list = ArrayList<KindResult>()
                list.add(field)
                resultList?.let {
                    list.addAll(it)
                }
                fields = list
                extraKindIndex?.let {
                    extra_kind_id  = extraList?.getOrNull(it)?.id
                }
            }else{
                fields = arrayListOf(field)
            }
            trackBean = this@HomeFragment.trackBean
            function_source = source
            CreatePptFirstActivity.startCreateActivity(requireContext(), this)
        }
    }

    private fun updateThinkBackground() {
        // Styling is posted to the view's message queue rather than applied immediately.
        binding.thinkView.post { applyThinkStyle() }
    }

    private fun applyThinkStyle() {
        if (thinkEnabled) {
            binding.thinkView.setBackgroundResource(R.drawable.bg_ai_think_1)
            binding.buttonText.setTextColor(Color.parseColor("#1A77FF"))
        } else {
            binding.thinkView.setBackgroundResource(R.drawable.bg_0f0f0f_1)
            binding.buttonText.setTextColor(Color.parseColor("#2C2E35"))
        }
    }

    /**
     * Kinds 990 and 991 get a synthesized response with flag true and no network call, while other
     * kinds ask the server. Code 555 shows the server message and stops. When allowed, action
     * (usually dismissing the calling dialog) runs before createPpt.
     */
    private fun checkPptVipLimit(
        kindId: Int,
        content: String? = null,
        pptxUri: List<String>? = null,
        isText: Boolean = false,
        action: (() -> Unit)? = null
    ) {
        hideKeyboardDelayed()
        scopeNetLife {
            var bool: ToolBean1? = null
            // 990、991 不走会员限制校验
            if (kindId == 990 || kindId == 991 ){
                bool = ToolBean1().apply { data = ToolBean1.Bean().apply { this.flag = true } }
            }else{
                bool = Api.checkPPTVIPLimit(kindId).await()
            }

            if (bool.code == 555) {
                showPaintCenterBlackToast(bool.msg ?: "")
                return@scopeNetLife
            }
            hideKeyboardDelayed()
            trackBean.scene_id = kindId.toString()
            val source = when (kindId) {
                990 -> "PPT优化"
                991 -> if (isText) "文本生成" else "文档生成"
                else -> "主题生成"
            }
            val exampleName = if (kindId == 990 || kindId == 991){
                null
            } else topic
            AnalyticsTracker.reportEvent("ppt_generate_btn_ck", JSONObject().apply {
                put("example_name",exampleName)
                put("function_source",source)
            })
            // A missing or false flag blocks creation. The text source goes straight to the VIP
            // dialog, while the other sources first try the upgrade popup.
            if (bool.data == null || bool.data?.flag == false) {
                if (source == "文本生成") {
                    showOpenVipDialog(requireContext(), trackBean)
                } else if (!showUpdatePopup()) {
                    showOpenVipDialog(requireContext(), trackBean)
                }
            } else {
                action?.invoke()
                createPpt(kindId, content, pptxUri, source)
            }
        }.catch {
            if (it is ResponseException && it.tag == 555) {
                showPaintCenterBlackToast(it.message ?: "")
            }
        }
    }

    /**
     * Always queries the server, even for 990 and 991. It proceeds only when the flag is true, and
     * otherwise shows the upgrade popup or, failing that, the VIP dialog.
     */
    private fun checkPptVipLimitSimple(kindId: Int, action: (() -> Unit)?) {
        hideKeyboardDelayed()
        scopeNetLife {
            val bool = Api.checkPPTVIPLimit(kindId).await()
            if (bool.code == 555) {
                showPaintCenterBlackToast(bool.msg ?: "")
                return@scopeNetLife
            }
            if (bool.data?.flag == true) {
                action?.invoke()
            } else if (!showUpdatePopup()) {
                Log.e(TAG, "checkPptVipLimit1: $bool")
                showOpenVipDialog(requireContext(), trackBean)
            }
        }.catch {
            Log.e(TAG, "checkPptVipLimit1:--> $it")
            if (it is ResponseException && it.tag == 555) {
                showPaintCenterBlackToast(it.message ?: "")
            }
        }
    }

    /**
     * If this request fails, extraList stays null and the more-settings button keeps ignoring
     * taps.
     */
    private fun getPPTExtraList(){
        scopeNetLife {
            val list = Api.getPPTExtraList().await()
            extraList = list.data?.list
        }
    }
}
