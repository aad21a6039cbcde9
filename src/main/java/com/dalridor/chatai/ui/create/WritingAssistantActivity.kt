/*
 * Runs a chat screen where a typed question goes to MainViewModel and the replies, notices and
 * history rows appear in one RecyclerView driven by a BRV BindingAdapter. sendQuestion locks
 * input, adds a loading footer and stores it in pendingChat. The chatData collector in initData
 * then either feeds stream chunks to that footer or turns a finished result into a reply row, a
 * VIP dialog, a resend or a failure row. History decides on start whether a kind header or a
 * notice is shown, pull-to-refresh inserts older pages at the top, and EventBus-annotated handlers
 * for login, payment and clear events reset or empty the list.
 */
package com.dalridor.chatai.ui.create

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.ChatBean
import com.dalridor.chatai.bean.ExampleBean
import com.dalridor.chatai.bean.KindItem
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ActivityWritingAssistantBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.setOnMultiClickListener
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.MainViewModel
import com.dalridor.chatai.ui.dialog.ClearChatDialog
import com.dalridor.chatai.ui.dialog.EditBigDialog
import com.dalridor.chatai.ui.dialog.GuideHomeDialog
import com.dalridor.chatai.ui.dialog.OpenVipDialog
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.KeyboardUtils
import com.dalridor.chatai.view.KeyboardHeightProvider
import com.dalridor.gg.chatai.wxapi.WxCustomerService
import app.event.ClickResult
import app.event.EventMessage
import app.event.LoginEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * Its fields are shared by the flow collector, the click listeners and the event handlers, so
 * several of them read pendingChat with !! and expect sendQuestion to have run first.
 */
class WritingAssistantActivity :
    BaseActivity<ActivityWritingAssistantBinding>(
        ActivityWritingAssistantBinding::inflate
    ) {

    /**
     * Set to the id of the first chat from the last history load, or 0 when there is none; reset
     * to 0 by clearHistory and resetChat.
     */
    internal var firstChatId = 0
    internal val viewModel: MainViewModel by viewModels()
    private var editDialog: EditBigDialog? = null
    /**
     * Every stream chunk accepted by onStreamChunk is appended here; the send button clears it so
     * a new answer starts from an empty list.
     */
    internal val sentChats = arrayListOf<ChatBean>()
    /**
     * The question row in flight: set by sendQuestion, replaced by a type 3 result, and read by
     * the resend, VIP dialog and failure paths.
     */
    internal var pendingChat: ChatBean? = null
    /**
     * Turns true after the first sendQuestion and is reported with the back-press event.
     */
    private var hasSentQuestion = false
    /**
     * Recommended kinds from the view model; the header row at position 0 is rebound when they
     * change.
     */
    internal var kindItems: List<KindItem>? = null

    /**
     * The cast throws if the RecyclerView does not hold a LinearLayoutManager when this is first
     * read.
     */
    private val layoutManager by lazy { binding.homeRecyclerView.layoutManager as LinearLayoutManager }

    /**
     * First access runs setup with ChatAdapterSetup(this), which attaches the adapter to the
     * RecyclerView.
     */
    private val adapter: BindingAdapter by lazy { binding.homeRecyclerView.setup(ChatAdapterSetup(this)) }

    private val vibrator by lazy { getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }

    /**
     * Registers the observers and the chat collector first, then starts the history load.
     */
    override fun initData() {
        viewModel.getRecommendkinds()
        viewModel.recommendData.observe(this) {

            kindItems = it.data
            // Headers sit before the models, so position 0 is the kind header whenever headerCount
            // is above zero.
            if(adapter.headerCount > 0){
                adapter.notifyItemChanged(0)
            }

        }

        viewModel.keyboardType.observe(this, Observer {
            // A value of -1 with blank text collapses the input to its hint state with a fixed
            // shadow colour; any other value, or any text, opens the send bar and scrolls to the
            // newest row. The !! throws if null is posted.
            editDialog?.changeHeight(it!!)
            if (it == -1 && binding.contentEt.text.isNullOrBlank()) {
                binding.sendLayout.gone()
                binding.contentEt.isSelected = false
                binding.sendContentLayout.setShadowColor(Color.parseColor("#1A000000"))
                binding.line.gone()
                binding.bottomHintTv.visible()
            } else {
                binding.sendLayout.visible()
                binding.contentEt.isSelected = true
                binding.sendContentLayout.setShadowColor(Color.TRANSPARENT)
                binding.line.visible()
                binding.bottomHintTv.gone()

                scrollToBottom()
            }
        })

        lifecycleScope.launch {
            // Launched in lifecycleScope, so collection ends when the activity is destroyed.
            viewModel.chatData.collect { bean ->
                if (onStreamChunk(bean)) return@collect
                // ChatResult wraps the finished bean together with the row it answers; its type
                // picks one of the branches below.
                val flow = ChatResult(bean, pendingChat)
                val adapterDate = adapter.models
                // When the list is empty, ends in a non-ChatBean row, or has no header, a notice
                // row with the result's message is appended first. After clearHistory, for
                // example, the models are empty, so the next result adds a notice.
                if (adapterDate.isNullOrEmpty() || adapterDate[adapterDate.size - 1] !is ChatBean || adapter.headerCount == 0) {
                    addNotice(0, flow.trackDataDataTemp?.message)
                }

                if (flow.sendSuccess) {
                    when (flow.type) {
                        0, 2 -> {
                            // Types 0 and 2 end with clearHistory(true), which empties the rows
                            // and turns pull-to-refresh back on.
                            addReply(flow.data!!)
                            adapter.removeAt(adapter.itemCount - 1)
                            clearHistory(true)
                            binding.sendLayout.gone()
                        }

                        1 -> {
                            //成功后增加回复
                            addReply(flow.data!!)
                            binding.sendLayout.gone()
                            flow.trackData?.let {
                                EventBus.getDefault().post(it)
                            }
                            // With Api.freeTryCount 3, checkChatVIP becomes true and 2 is stored;
                            // with 0, checkChatVIP becomes false and the stored count is left as
                            // it was.
                            if (Api.freeTryCount <= 0) {
                                PrefsStore.checkChatVIP = false
                            } else {
                                PrefsStore.checkChatVIP = true
                                PrefsStore.freeTryCount = Api.freeTryCount - 1
                            }
                            binding.sendLayout.gone()
                        }

                        3 -> {
                            //重新对话
                            pendingChat = flow.chatBean
                            // Drops the last row, which after sendQuestion is the loading footer.
                            adapter.removeAt(adapter.itemCount - 1)
                            // Any pay type other than NONE or ASK_EXAMPLE opens the VIP dialog.
                            // Otherwise the example or typed question is sent again, which needs
                            // pendingChat to be non-null, or the !! throws.
                            if (flow.data!!.paytype !in hashSetOf(PayType.NONE,PayType.ASK_EXAMPLE)) {
                                //首次免费提醒
                                if (PrefsStore.firstHelpMe || flow.data!!.fee_chat == 0) {
                                    // These flags are flipped once, on the first paid prompt or
                                    // when the result reports a fee_chat of 0.
                                    PrefsStore.firstHelpMe = false
                                    PrefsStore.hasGuide = true
                                }

                                // The typed question is preferred here, and the example's question
                                // is used only when there is no typed text.
                                showOpenVipDialog(
                                    pendingChat?.question ?: pendingChat?.exampleBean?.question,
                                    flow.getForbidTag(),
                                    PrefsStore.checkChatVIP
                                )
                            } else {
                                // Unlike the dialog path, this prefers the example's question and
                                // falls back to the typed text, then to an empty string.
                                sendQuestion(pendingChat!!.exampleBean?.question ?: pendingChat!!.question ?: "", pendingChat!!.exampleBean)
                            }

                        }
                    }
                } else {
                    //失败
                    if (flow.type == 3) {
                        // A type 3 failure turns the pending row into a failure row and throws if
                        // pendingChat is null.
                        showVipFailure()
                    } else {
                        // Other failures only drop the last row, which is the loading footer.
                        adapter.removeAt(adapter.itemCount - 1)
                    }
                    // Input is unlocked again after any failed send.
                    setInputEnabled(true)
                }
            }
        }

        viewModel.chatListData.observe(this) {
            // Ten or more items means another page may exist, so refresh stays on. With 7 items
            // the refresh just finishes, and with none or null data it is switched off.
            if (it.data != null && it.data!!.size >= 10) {
                binding.pageLayout.setEnableRefresh(true)
                binding.pageLayout.finishRefresh(true)
            } else {
                if (it.data == null || it.data!!.isEmpty()) {
                    binding.pageLayout.setEnableRefresh(false)
                }
                binding.pageLayout.finish(true)
            }

            // older history goes to the top of the list
            adapter.addModels(it.data, index = 0)
        }

        // Runs after the observers above are in place.
        loadHistory()
    }

    override fun initView() {
        binding.backIv.setOnClickListener {
            onBackPressed()
        }
        binding.studyIv.setOnClickListener {
            WxCustomerService.openServiceChat(this, "主页tab")
        }
        binding.clearIv.setOnClickListener {
            // While a question is in flight, input is locked and clearing is ignored.
            if (!inputEnabled) {
                return@setOnClickListener
            }
            ClearChatDialog(this).apply {

                actions = {
                    this@WritingAssistantActivity.scopeNetLife {
                        // clearHistory runs only once the request has completed, because a thrown
                        // error ends the scope before reaching it.
                        Api.clearChat().await()
                        clearHistory()
                    }
                }

            }.show()
        }

        binding.sendView.setOnMultiClickListener {
            if (!inputEnabled) {
                return@setOnMultiClickListener
            }
            // Clearing the chunks here makes the next answer's chunks start from nothing.
            sentChats.clear()
            val text = binding.contentEt.text.toString()
            // Only empty text is skipped; the listener below disables the button for blank text.
            if (text.isNotEmpty()) {
                sendQuestion(text)
                binding.contentEt.setText("")
            }

        }

        binding.contentEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Blank text disables sending; the send bar then stays open only while
                // keyboardType is not -1.
                if (s.isNullOrBlank()) {
                    binding.sendView.isSelected = false
                    binding.sendView.isEnabled = false
                    if (viewModel.keyboardType.value == -1) {
                        binding.sendLayout.gone()
                    } else {
                        binding.sendLayout.visible()
                    }
                } else {
                    binding.sendView.isSelected = true
                    binding.sendView.isEnabled = true
                    binding.sendLayout.visible()
                }

                // At five or more lines the expand icon appears and opens the larger editor.
                if (binding.contentEt.lineCount >= 5) {
                    binding.openIv.visible()
                } else {
                    binding.openIv.gone()
                }

                // Each edit nudges the list by 20dp after the next layout pass.
                scheduleNudge()

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.openIv.setOnClickListener {
            showEditDialog()
        }

        // The empty listener makes nullView take touches, so while it is shown by
        // setInputEnabled(false) the views under it cannot be tapped.
        binding.nullView.setOnClickListener {
        }

        // Load-more is off; older pages come only from pull-down refresh.
        binding.pageLayout.setEnableLoadMore(false)
        binding.pageLayout.setDisableContentWhenRefresh(true)

        binding.pageLayout.onRefresh {
            // The first ChatBean with a nonzero id is the oldest loaded chat and is used as the
            // paging cursor; without one, the first page is requested.
            val firstChat = adapter.models?.firstOrNull {
                it is ChatBean && it.id != 0
            }
            if (firstChat != null) {
                viewModel.getChatList((firstChat as ChatBean).id)
            } else {
                viewModel.getChatList()
            }
        }


        KeyboardHeightProvider.assistActivity(this) {
            // Height changes are forwarded only while resumed, so dialogs or other screens on top
            // do not change this layout.
            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                return@assistActivity
            }

            viewModel.setViewType(it)
        }

        binding.pageLayout.onError {
            // The reload button is looked up and wired each time the error state is shown.
            findViewById<TextView>(R.id.reloadTv).setOnClickListener {
                loadHistory()
            }
        }

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    AnalyticsTracker.reportEvent("dialog_im", buildAll = true)

                    // On every resume the keyboard is reopened after 200ms if it was last reported
                    // open, which means keyboardType is neither null nor -1.
                    if (viewModel.keyboardType.value != null && viewModel.keyboardType.value != -1) {
                        binding.contentEt.postDelayed({
                            showKeyboard()
                        }, 200)
                    }
                }
            }

            private fun showKeyboard() {
                KeyboardUtils.showSoftKeybord(this@WritingAssistantActivity, binding.contentEt)
            }

        })

        showHomeGuideOnce()

    }

    /**
     * Reports whether a question was sent before leaving the screen.
     */
    override fun onBackPressed() {
        AnalyticsTracker.reportEvent(
            "dialog_back_ck",
            "whether_back",
            hasSentQuestion
        )
        super.onBackPressed()
    }

    fun scrollToBottom() {
        // The 50ms delay lets freshly added rows lay out before scrolling toward
        // layoutManager.itemCount.
        binding.homeRecyclerView.postDelayed({
            val position = layoutManager.itemCount
            layoutManager.smoothScrollToPosition(
                binding.homeRecyclerView,
                null,
                position
            )
        }, 50)
    }

    fun scheduleNudge() {
        binding.homeRecyclerView.post {
            binding.homeRecyclerView.scrollBy(0, UiUtils.dp2px(20f))
        }
    }

    /**
     * position counts header rows, while the backing list does not. With one header, position 3
     * removes data index 2, and modelPosition goes separately to the view model.
     */
    fun removeMessage(position: Int,modelPosition:Int) {
        adapter._data?.removeAt(position - adapter.headerCount)
        adapter.notifyItemRemoved(position)

        viewModel.removeChat(modelPosition)

        Log.e(TAG, "modelPosition:${adapter.modelCount}")
    }

    /**
     * Locks input, adds a loading footer and asks the view model for an answer. Input stays locked
     * until setInputEnabled(true), which the collector calls after a failed send.
     */
    private fun sendQuestion(
        text: String,
        exampleBean: ExampleBean.DataEntity? = null,
    ) {
        AnalyticsTracker.reportEvent("dialog_question_ask")
        hasSentQuestion = true
        setInputEnabled(false)
        val chat = ChatBean().apply {
            add_time = Date()
            type = 1
        }
        // Typed text goes through sendChat; an example goes through addChatByExample and marks its
        // row status "end".
        if (exampleBean == null) {
            viewModel.sendChat(text)
        } else {
            chat.status = "end"
            viewModel.addChatByExample(exampleBean.id, exampleBean)
        }

        chat.isLoading = true
        chat.question = text
        chat.exampleBean = exampleBean

        // Set before the footer is added so that the collector and onStreamChunk can find the row.
        pendingChat = chat
        adapter.addFooter(chat)
        hideKeyboardDelayed()
        scrollToBottom()
        viewModel.getKindsByChat(text)
    }

    /** Streamed pieces of the reply go to the loading row, which types them out; false for a failure. */
    private fun onStreamChunk(bean: ChatBean): Boolean {
        // Only these three statuses count as chunks; any other status is handled as a finished
        // result.
        if (bean.status != "normal" && bean.status != "end" && bean.status != "truncated") return false
        sentChats.add(bean)
        // Without a pending row the chunk is still taken and kept out of result handling.
        val chat = pendingChat ?: return true
        // The first chunk clears the loading state and empties the answer, then rebinds the last
        // row; later chunks are only collected.
        if (chat.isLoading) {
            chat.isLoading = false
            chat.answer = ""
            adapter.notifyItemChanged(adapter.itemCount - 1)
        }
        return true
    }

    /** Sends the pending question again (the unlock link of a reply whose trial is over). */
    fun sendChat(kindId: String, fromReturnUnlock: Boolean) {
        pendingChat?.let { sendQuestion(it.question ?: "", it.exampleBean) }
    }

    private fun hideKeyboardDelayed() {
        // Hiding is skipped unless the activity is resumed or just created.
        if (lifecycle.currentState != Lifecycle.State.RESUMED && lifecycle.currentState != Lifecycle.State.CREATED) {
            return
        }
        binding.contentEt.postDelayed({
            hideKeyboard()
        }, 200)
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideSoftKeybord(
            this@WritingAssistantActivity,
            binding.contentEt
        )
    }

    private fun setRefreshEnabled(boolean: Boolean){
        binding.pageLayout.setEnableRefresh(boolean)
    }

    /**
     * Builds a new dialog on each call; its result is written back to the input with the cursor at
     * the end, and its height follows keyboardType, or -1 when unknown.
     */
    private fun showEditDialog() {
        if (editDialog != null) {
            editDialog = null
        }
        editDialog = EditBigDialog(this).apply {
            content = binding.contentEt.text.toString()
            actions = {
                binding.contentEt.setText(it)
                binding.contentEt.setSelection(it.length)
            }
        }
        editDialog?.changeHeight(
            viewModel.keyboardType.value ?: -1
        )
        editDialog?.show()
    }

    private fun showHomeGuideOnce() {
        // The flag is stored before the dialog is posted, so the guide is shown once for as long
        // as the stored flag stays set.
        if (PrefsStore.showHomeGuide) return
        PrefsStore.showHomeGuide = true
        postDelayed({
            GuideHomeDialog(this).show()
        }, 150)
    }

    /**
     * Gate checked by the clear and send listeners; nullView's visibility follows it.
     */
    private var inputEnabled = true
    fun setInputEnabled(enabled: Boolean) {
        inputEnabled = enabled
        if (enabled) {
            binding.nullView.gone()
        } else {
            binding.nullView.visible()
        }
    }

    fun showOpenVipDialog(
        question: String? = null,
        questionId: String? = null,
        checkVIP: Boolean = false
    ) {
        // The entrance string matches the source that onPayResult checks, so a payment started
        // here triggers the resend path.
        val buyEntrance = TrackBean()
        buyEntrance.buy_entrance = "主页tab"
        if (question != null) {
            buyEntrance.question_id = questionId
            buyEntrance.question_name = question
        } else {
            buyEntrance.question_id = questionId
        }
        OpenVipDialog(this, buyEntrance, checkVIP).show()
    }

    fun vibrate() {
        try {
            // 0表示立即震动，随后震动100毫秒
            val pattern: LongArray = longArrayOf(0, 100)
            // 检查设备是否有振动能力
            if (vibrator.hasVibrator()) {
                // VibrationEffect needs API 26; older devices use the deprecated pattern overload,
                // and any exception is printed and swallowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // 构造一个振动效果对象，设置振动的模式和模式执行次数
                    // 最后一个参数，0，表示一直振动培训pattern设置的模式, -1表示按照pattern设置的模式振动不循环开始
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
                } else {
                    // 根据pattern 的模式震动一次
                    vibrator.vibrate(pattern, -1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The footer is removed first so that the loading row is replaced by the answer, and type 0
     * marks the row as a reply.
     */
    fun addReply(flow: ChatBean) {
        adapter.clearFooter()
        flow.type = 0
        adapter.addModels(arrayListOf(flow))
    }

    fun addKindHeader() {
        // Clearing first keeps at most one kind header.
        adapter.clearHeader()
        adapter.addHeader(KindItem())
    }

    fun addNotice(type: Int = 0, msg: String? = null) {
        adapter.addModels(arrayListOf(MessageBean().apply {
            this.type = type
            this.message = msg
        }))
    }

    /**
     * Reuses the pending row as a failure row at the end of the list; the !! throws when no
     * question is pending.
     */
    private fun showVipFailure() {
        adapter.clearFooter()
        val chat = pendingChat!!
        chat.status = "vip_return_fail"
        chat.add_time = Date()
        chat.type = 0
        adapter.addModels(arrayListOf(chat))
    }

    /**
     * With vipSuccess the page comes through the view model and lands in the chatListData
     * observer; otherwise loadHistory decides between header and notice.
     */
    private fun resetChat(vipSuccess: Boolean = false) {
        firstChatId = 0
        adapter.clearHeader()
        adapter.clearFooter()
        adapter.models = arrayListOf()
        binding.pageLayout.setEnableRefresh(true)
        binding.pageLayout.finishRefresh()
        if (!vipSuccess) {
            loadHistory()
        } else {
            viewModel.getChatList()
        }
    }

    /**
     * Any EventMessage empties the list and turns pull-to-refresh off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun destroy(event: EventMessage) {
        clearHistory()
    }

    /**
     * refresh both enables pull-to-refresh and finishes a refresh in progress, so true lets the
     * user pull the history back in.
     */
    fun clearHistory(refresh: Boolean = false) {
        firstChatId = 0
        setRefreshEnabled(refresh)
        if(refresh){
            binding.pageLayout.finishRefresh(true)
        }
        adapter.models = arrayListOf()
    }

    /**
     * Uses only the first page to choose between the kind header and a notice; the rows themselves
     * arrive through pull-to-refresh.
     */
    private fun loadHistory() {
        scopeNetLife {

            val data = Api.getChatList(null).await()

            // A null list does not equal 0, so it takes the else branch with firstChatId 0 and a
            // notice.
            if (data.data?.size == 0) {
                binding.pageLayout.setEnableRefresh(false)
                addKindHeader()
            } else {
                firstChatId = data.data?.getOrNull(0)?.id ?: 0
                binding.pageLayout.setEnableRefresh(true)
                addNotice()
            }
        }.finally {
            // A non-null throwable means the request failed: refresh is disabled and the error
            // view offers a reload.
            if (it != null) {
                binding.pageLayout.setEnableRefresh(false)
                binding.pageLayout.showError()
            } else {
                binding.pageLayout.showContent()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: LoginEvent) {
        resetChat()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(event: ClickResult) {

        // Payments from other entrances only reset the chat on success.
        if (event.source != "主页tab") {
            if (event.isSuccess) {
                resetChat(true)
            }
            return
        } else {
            if (event.isSuccess) {
                // The pending row is captured before resetChat empties the list, so the question
                // is sent again into the fresh list.
                pendingChat?.let {
                    resetChat(true)
                    sendQuestion(it.question ?: "", it.exampleBean)
                }
            } else if (!event.isClick) {
                showVipFailure()
            }
        }

    }

    companion object Launcher {
        /**
         * Starts this screen with no extras.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, WritingAssistantActivity::class.java))
        }
    }

    /**
     * Row model for notice rows; type is 0 in every shown call.
     */
    inner class MessageBean {
        var type: Int = 0
        var message: String? = null
    }
}
