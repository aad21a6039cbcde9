/*
 * Binds every row of a chat list: a header that hosts a nested list, a welcome or returning-user
 * banner, an answer that is still arriving, and a finished question-and-answer row. invoke picks a
 * branch by the holder's layout id, then creates or reuses the view binding stored on the holder
 * and fills it from the row's model. Finished rows read and write flags on the shared ChatBean,
 * and a flag change is shown by asking the adapter to rebind that position. Several actions call
 * back into the owning activity (sending, removing, scrolling, vibrating), so the binder needs the
 * activity that owns this adapter.
 */
package com.dalridor.chatai.ui.create

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.ChatBean
import com.dalridor.chatai.bean.KindItem
import com.dalridor.chatai.databinding.ItemChatBinding
import com.dalridor.chatai.databinding.ItemChatFooterChatBinding
import com.dalridor.chatai.databinding.ItemChatHeadBinding
import com.dalridor.chatai.databinding.ItemChatHeadVipOrErrorBinding
import com.dalridor.chatai.extension.UiUtils.clip
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.isToday
import com.dalridor.chatai.extension.setOnMultiClickListener
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.ui.dialog.ProposalDialog
import com.dalridor.chatai.ui.paint.PaintReportActivity
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.formatTime
import kotlin.jvm.internal.Ref

/**
 * Serves as the adapter's bind callback; the adapter is used for positions, counts, models and
 * refresh requests.
 */
internal class ChatItemBinder(
    private val activity: WritingAssistantActivity,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        if (holder.itemViewType == R.layout.item_chat_head) {
            if (holder._data is KindItem) {
                // The binding is created once per holder and cached in viewBinding; later binds of
                // a recycled holder cast it back, which relies on a holder only ever carrying this
                // one layout.
                val binding = if (holder.viewBinding == null) {
                    ItemChatHeadBinding.bind(holder.itemView).apply {
                        holder.viewBinding = this
                    }
                } else {
                    holder.viewBinding as ItemChatHeadBinding
                }
                with(binding) {
                    // All header content is delegated to ChatAdapterSetup.
                    ChatAdapterSetup.setHeaderRecyclerView(activity, adapter, this)
                }
            }
        } else if (holder.itemViewType == R.layout.item_chat_head_vip_or_error) {
            // A safe cast is used, so a row whose model is not a MessageBean is left unbound
            // instead of throwing.
            val data = holder._data as? WritingAssistantActivity.MessageBean
            if (data != null) {
                val binding = if (holder.viewBinding == null) {
                    ItemChatHeadVipOrErrorBinding.bind(holder.itemView).apply {
                        holder.viewBinding = this
                    }
                } else {
                    holder.viewBinding as ItemChatHeadVipOrErrorBinding
                }
                with(binding) {
                    // type -1 shows fixed welcome text; -2 shows the same but uses the model's
                    // message as the body when it is not null; any other value is treated as a
                    // returning session.
                    when (data.type) {
                        -1 -> {
                            hintTv.text = "新对话已建立"
                            titleTv.text = "你好，我是您的专属AI助理"
                            contentTv.text = "人工智能的发展需要安全的网络环境，离不开你我的共同建设。"
                        }

                        -2 -> {
                            hintTv.text = "新对话已建立"
                            titleTv.text = "你好，我是您的专属AI助理"
                            contentTv.text = data.message ?: "人工智能的发展需要安全的网络环境，离不开你我的共同建设。"
                        }

                        else -> {
                            // The history view is shown only when the activity has a nonzero
                            // firstChatId.
                            if (activity.firstChatId != 0) {
                                visible(historyView)
                            } else {
                                gone(historyView)
                            }
                            hintTv.text = "以上为回忆内容"
                            titleTv.text = "你好，又见面啦！"
                            contentTv.text = "我上知天文，下知地理，学问渊博，贯通中外。请问有什么可以帮到你的吗？"
                        }
                    }
                }
            }
        } else if (holder.itemViewType == R.layout.item_chat_footer_chat) {
            val data = holder._data as? ChatBean
            if (data != null) {
                val binding = if (holder.viewBinding == null) {
                    ItemChatFooterChatBinding.bind(holder.itemView).apply {
                        holder.viewBinding = this
                    }
                } else {
                    holder.viewBinding as ItemChatFooterChatBinding
                }
                with(binding) {
                    // Same-day timestamps show hours and minutes only, older ones the full date. A
                    // null add_time falls to the else branch, where the safe call sets the text to
                    // null.
                    if (data.add_time != null && data.add_time!!.isToday()) {
                        timeTv.text = data.add_time?.formatTime("HH:mm")
                    } else {
                        timeTv.text = data.add_time?.formatTime("yyyy-MM-dd HH:mm")
                    }
                    problemTv.text = data.question

                    // 解析ai回复内容
                    if (data.isLoading) {
                        // While loading, the waiting layout replaces the content layout and its
                        // animation runs.
                        visible(loadingLayout)
                        gone(contentLayout)
                        waitingView.startAnim()
                    } else {
                        gone(loadingLayout)
                        visible(contentLayout)
                        loadingView.startAnim()

                        answerTv.setTextFlow(data)
                        // 两个回调共用的对话引用
                        val curBean = Ref.ObjectRef<ChatBean>()
                        // Both callbacks are assigned again on every bind, so a recycled view
                        // never keeps callbacks built for an earlier row's data and binding.
                        answerTv.needNew =
                            NeedNewCallback(binding, activity, curBean)
                        // 回复结束的回调
                        answerTv.finish =
                            FinishCallback(activity, data, binding, curBean)
                    }
                }
            }
        } else if (holder.itemViewType == R.layout.item_chat) {
            val data = holder._data as? ChatBean
            if (data != null) {
                val binding = if (holder.viewBinding == null) {
                    ItemChatBinding.bind(holder.itemView).apply {
                        holder.viewBinding = this
                    }
                } else {
                    holder.viewBinding as ItemChatBinding
                }

                with(binding) {

                    // 解析时间、问题和答案
                    val timeTv = holder.findView<TextView>(R.id.timeTv)
                    // These two views are looked up through the holder by id rather than taken
                    // from the binding.
                    val problemTv = holder.findView<TextView>(R.id.problemTv)
                    if (data.add_time != null && data.add_time!!.isToday()) {
                        timeTv.text = data.add_time?.formatTime("HH:mm")
                    } else {
                        timeTv.text = data.add_time?.formatTime("yyyy-MM-dd HH:mm")
                    }
                    problemTv.text = data.question
                    // The replacements are written back onto the model, so later binds and the
                    // copy action see the rewritten text. Two fixed names are swapped for the app
                    // name and a fixed label, and a null answer stays null.
                    data.answer = data.answer?.replace("文心一言", activity.getString(R.string.app_name))
                    data.answer = data.answer?.replace("ERNIE", "AIwriter")
                    // 问答
                    val answerParams = answerTv.layoutParams as FrameLayout.LayoutParams
                    // This status replaces the answer with an unlock prompt whose middle phrase is
                    // a clickable VipUnlockSpan. The tool, hint and read layouts are hidden, and
                    // the answer takes full height.
                    if (data.status == "vip_return_fail") { // 试用结束
                        val spannableStringBuilder = SpannableStringBuilder("你的试用提问次数已用完，")
                        spannableStringBuilder.append("点击解锁", VipUnlockSpan(activity, data), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        spannableStringBuilder.append("无限使用次数。")
                        // Taps on the span's text reach its onClick only through
                        // LinkMovementMethod.
                        answerTv.movementMethod = LinkMovementMethod.getInstance()
                        answerTv.text = spannableStringBuilder
                        gone(utilLayout)
                        gone(bottomHintLayout)
                        gone(readLayout)
                        // 设置答案的高度
                        answerParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        answerTv.layoutParams = answerParams
                    } else {
                        if (data.status == "truncated") { // 回答被截断
                            visible(bottomHintLayout)
                            var answer = data.answer ?: ""
                            // The answer loses its last two characters and gets four dots. For
                            // example, "abcdef" becomes "abcd....", which has length 8. An empty
                            // or null answer becomes just "....".
                            answer = answer.dropLast(2)
                            answer = "$answer...."
                            val spannableString = SpannableString(answer)
                            val length = spannableString.length
                            val dw: Drawable = holder.context.resources.getDrawable(R.mipmap.chat_flow_error_icon)
                            dw.setBounds(0, 0, dp2px(20f), dp2px(16f))
                            val imageSpan = ImageSpan(dw)
                            // The image span covers only the final character, so in the example
                            // above index 7, the last dot, is drawn as the 20dp by 16dp error
                            // icon.
                            spannableString.setSpan(imageSpan, length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            answerTv.text = spannableString
                        } else {
                            gone(bottomHintLayout)
                            answerTv.text = data.answer
                            // Token usage is reported only for answers that are neither failed nor
                            // truncated and that carry a tokens value.
                            if (data.tokens != null) {
                                val tokens = data.tokens?.toInt()
                                AnalyticsTracker.instance.reportEvent("dialog_answer_suc", "tokens", tokens)
                            }
                        }

                        var answer = data.answer
                        // 非VIP 且有内容且屏蔽了屏蔽关键字、超过50个字
                        if (!UserCenter.instance.isVip() && data.is_hide && answer != null && answer.length > 50) {
                            // In the clipped case, the answer box is fixed at 230dp and the read
                            // layout replaces the tool bar. The length check is strict: with
                            // is_hide set, a 51-character answer is clipped but a 50-character one
                            // is not.
                            answerParams.height = dp2px(230f)
                            gone(utilLayout)
                            visible(readLayout)
                        } else {
                            answerParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                            visible(utilLayout)
                            gone(readLayout)
                        }
                        // The params are reassigned in both branches, so a recycled view never
                        // keeps the previous row's height.
                        answerTv.layoutParams = answerParams
                    }
                    // Only the last model row can show the suggestion list. It is hidden when the
                    // loaded list is empty. It is shown, and the chat scrolled down, when there is
                    // no footer and data has loaded. It is hidden whenever a footer exists. If
                    // nothing has loaded and there is no footer, its visibility is left as it was.
                    if (holder.modelPosition == adapter.modelCount - 1) {
                        val kindsByChatData = activity.viewModel.kindsByChatData.value
                        val list = kindsByChatData?.data
                        if (kindsByChatData != null && list != null && list.isEmpty()) {
                            gone(hintTv)
                            gone(hintRecyclerView)
                        } else {
                            if (adapter.footerCount == 0) {
                                val kindsByChatData = activity.viewModel.kindsByChatData.value
                                val list = kindsByChatData?.data
                                if (kindsByChatData != null && list != null) {
                                    visible(hintTv)
                                    visible(hintRecyclerView)
                                    // The nested list is set up and given its models again on
                                    // every bind of this row.
                                    hintRecyclerView.setup(HintSetup(activity))
                                        .setModels(list)
                                    activity.scrollToBottom()
                                }
                            } else {
                                gone(hintTv)
                                gone(hintRecyclerView)
                            }
                        }
                    } else {
                        gone(hintTv)
                        gone(hintRecyclerView)
                    }

                    // 阅读模式
                    readLayout.setOnMultiClickListener(
                        ReadClickListener(activity, data)
                    )

                    // 点赞点踩
                    goodIv.isSelected = data.isGood
                    caiIv.isSelected = data.isBed
                    // With neither choice made, both icons show. A chosen like hides the dislike
                    // icon, and a chosen dislike hides the like icon.
                    if (!data.isGood && !data.isBed) {
                        visible(goodIv)
                        visible(caiIv)
                    } else {
                        if (data.isGood) {
                            gone(caiIv)
                        } else {
                            visible(caiIv)
                        }
                        if (data.isBed) {
                            gone(goodIv)
                        } else {
                            visible(goodIv)
                        }
                    }
                    goodIv.setOnClickListener {
                        // A repeat tap is ignored. The first tap marks the model and rebinds the
                        // row, so the icon visibility above is recomputed.
                        if (data.isGood) return@setOnClickListener
                        data.isGood = true
                        adapter.notifyItemChanged(holder.position)
                        activity.vibrate()
                    }

                    caiIv.setOnClickListener {
                        if (data.isBed) return@setOnClickListener
                        // Dislike is not set here. The dialog gets the chat id, and
                        // ProposalActions receives the model, adapter and holder so it can update
                        // the row itself.
                        val dialog = ProposalDialog(activity, data.id)
                        dialog.actions = ProposalActions(data, adapter, holder, activity)
                        dialog.show()
                    }

                    // 报告
                    reportIv.setOnClickListener {
                        PaintReportActivity.startActivity(activity, 0)
                    }

                    // 更多
                    moreIv.setOnClickListener {
                        // More swaps itself out for the copy and delete icons.
                        gone(moreIv)
                        visible(copyIv)
                        visible(delIv)
                    }

                    // 复制
                    copyIv.setOnClickListener {
                        showNormalToast("复制成功")
                        // The copied text is the answer after the name replacements above.
                        clip(activity, data.answer)
                    }

                    // 删除
                    delIv.setOnClickListener {
                        Log.e(
                            activity.TAG,
                            "modelPosition:${holder.modelPosition} --${adapter.headerCount} ----${adapter.models?.size}"
                        )
                        // The model position is offset by headerCount to give the adapter
                        // position. For example, model 3 with one header is removed at position 4,
                        // together with the chat id.
                        activity.removeMessage(holder.modelPosition + adapter.headerCount, data.id)
                    }
                }
            }
        }
    }
}
