/*
 * Holds the row layout, spacing and callback objects for the writing assistant's chat list. A
 * streamed answer is typed into the footer row's answerTv. NeedNewCallback moves the pieces in
 * activity.sentChats into curBean each time typing catches up. FinishCallback then turns curBean,
 * or data when nothing streamed, into a reply row and unlocks input. Both callbacks read and write
 * curBean, so one footer row must give them the same Ref. The other objects bind suggested scenes,
 * open the VIP dialog, mark a disliked reply and give stream failures the shape the chat screen
 * reads.
 */
package com.dalridor.chatai.ui.create

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.drake.brv.BindingAdapter
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.ChatBean
import com.dalridor.chatai.bean.KindItem
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ItemChatFooterChatBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.utils.AnalyticsTracker
import kotlin.jvm.internal.Ref

/** Row layout of a chat: a reply (type 0) or the question still being answered. */
internal object ChatItemLayout : (ChatBean, Int) -> Int {
    /**
     * Any type other than 0 falls to the footer layout, so type 1 and type -1 both render as the
     * question still being answered.
     */
    override fun invoke(chat: ChatBean, position: Int) = if (chat.type == 0) R.layout.item_chat else R.layout.item_chat_footer_chat
}

/** 12dp between chat rows. */
internal class ChatItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom edge is set, so the last row also gets 12dp below it.
        outRect.bottom = UiUtils.dp2px(12f)
    }
}

/**
 * The answer being typed has caught up: it takes the streamed pieces that arrived meanwhile, merged
 * into curBean, or asks again shortly when none has.
 */
internal class NeedNewCallback(
    private val binding: ItemChatFooterChatBinding,
    private val activity: WritingAssistantActivity,
    private val curBean: Ref.ObjectRef<ChatBean>
) : () -> Unit {
    override fun invoke() {
        // Copying and then clearing takes the waiting pieces in one batch; pieces added to
        // sentChats after the clear wait for the next call.
        val pieces = ArrayList(activity.sentChats)
        activity.sentChats.clear()
        if (pieces.isEmpty()) {
            // Nothing new has arrived, so answerTv is asked to call again after 100 ms instead of
            // ending the run.
            binding.answerTv.postDelayed({ binding.answerTv.repeatCall() }, 100)
            return
        }
        // The first piece becomes curBean itself. Later pieces append their answer text, with null
        // counted as empty, overwrite status and keep the old tokens when they carry none. For
        // example, answers "Hel" then "lo" leave curBean.answer as "Hello".
        pieces.forEach { piece ->
            curBean.element?.let { it.answer = (it.answer ?: "") + (piece.answer ?: ""); it.status = piece.status; it.tokens = piece.tokens ?: it.tokens }
                ?: run { curBean.element = piece }
            // Every piece is queued for typing, including the one that became curBean.
            binding.answerTv.addTextFlow(piece)
        }
    }
}

/** The whole answer is typed: it becomes a reply row and the input is unlocked. */
internal class FinishCallback(
    private val activity: WritingAssistantActivity,
    private val data: ChatBean,
    private val binding: ItemChatFooterChatBinding,
    private val curBean: Ref.ObjectRef<ChatBean>
) : (Boolean) -> Unit {
    override fun invoke(finished: Boolean) {
        // A false run is ignored; only a completed typing run adds the reply.
        if (!finished) return
        // If no piece ever arrived, the placeholder data itself becomes the reply.
        val reply = curBean.element ?: data
        // The question always comes from data; the time comes from data only when the pieces gave
        // none.
        reply.question = data.question
        if (reply.add_time == null) reply.add_time = data.add_time
        activity.addReply(reply)
        activity.setInputEnabled(true)
        // The typing view is removed only after the reply row is added, and the list then scrolls
        // to its new end.
        binding.answerTv.remove()
        activity.scrollToBottom()
    }
}

/** Scenes suggested under the last reply; a tap opens the scene's form. */
internal class HintSetup(private val activity: WritingAssistantActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, view: RecyclerView) {
        setup.addType<KindItem>(R.layout.item_chat_recult_temp)
        setup.onBind {
            // A row holding anything but a KindItem is left unbound.
            val bean = _data as? KindItem ?: return@onBind
            findView<TextView>(R.id.nameTv).text = bean.name
            findView<TextView>(R.id.introTv).text = bean.intro
            // A null list_pic loads an empty string instead.
            findView<ImageView>(R.id.iconIv).load(bean.list_pic ?: "")
            itemView.setOnClickListener {
                AnalyticsTracker.reportEvent("dialog_scene_ck", TrackBean().apply { scene_id = "${bean.id}"; scene_name = bean.name })
                // apply sets source on the listed KindItem itself, so that model keeps this source
                // label.
                CreateArticleActivity.startActivity(activity, bean.apply { source = "对话推荐" }, false)
            }
        }
    }
}

/** The hidden rest of an answer is for VIPs: the VIP dialog, with the question. */
internal class ReadClickListener(private val activity: WritingAssistantActivity, private val data: ChatBean) : () -> Unit {
    override fun invoke() {
        // pendingChat is set first, so it is already in place when the dialog shows.
        activity.pendingChat = data
        activity.showOpenVipDialog(data.question, data.id.toString(), true)
    }
}

/** A dislike sent through the feedback dialog: the reply shows it. */
internal class ProposalActions(
    private val data: ChatBean,
    private val adapter: BindingAdapter,
    private val holder: BindingAdapter.BindingViewHolder,
    private val activity: WritingAssistantActivity
) : () -> Unit {
    override fun invoke() {
        // isBed is set on the model and the row is rebound at its current layout position, so its
        // bind code can show the dislike.
        data.isBed = true
        adapter.notifyItemChanged(holder.layoutPosition)
        activity.vibrate()
    }
}

/** A failed reply of the chat stream (an error or an unpaid one), in the form the chat screen reads it. */
class ChatResult(val data: ChatBean?, val chatBean: ChatBean?) {
    /**
     * sendSuccess and antiSpam are fixed, so every instance reports a failed send.
     */
    val sendSuccess = false
    /**
     * Type 3 is used only for status "vip_return_fail"; any other status, or a null data, gives 0.
     */
    val type = if (data?.status == "vip_return_fail") 3 else 0
    val antiSpam = true
    val trackData: Any? = null
    val trackDataDataTemp: ChatBean? = null
    fun getForbidTag(): String? = null
}

enum class PayType { NONE, ASK_EXAMPLE }

/** Stream replies carry no pay type or chat fee. */
val ChatBean.paytype: PayType get() = PayType.NONE
/**
 * Like paytype, fee_chat is constant, so code that branches on either always takes the NONE or
 * zero path.
 */
val ChatBean.fee_chat: Int get() = 0
