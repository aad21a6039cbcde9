/*
 * Shows a finishing screen that lists six model names, each drawn by an AnswerLoadingView, and
 * reveals a start button once enough rows report completion. Tapping the button sends VIP users to
 * the main screen and everyone else to the VIP purchase flow, forwarding the firstLunchTab extra
 * either way, and then closes this screen.
 */
package com.dalridor.chatai.ui.activity

import android.content.Context
import android.content.Intent
import com.drake.brv.utils.setup
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.FragmentAnswerEndBinding
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.view.AnswerLoadingView

class AnswerEndActivity : BaseActivity<FragmentAnswerEndBinding>(FragmentAnswerEndBinding::inflate) {
    companion object Launcher {
        fun startActivity(context: Context, firstLunchTab: String? = null) {
            context.startActivity(Intent(context, AnswerEndActivity::class.java).apply {
                putExtra("firstLunchTab", firstLunchTab)
            })
        }
    }

    /**
     * Each bound String row's completion callback increments sucNumb. With the six rows set in
     * initData, the sixth callback brings it to 6, the first value above 5, and shows startView.
     */
    private val adapter by lazy {
        binding.answerRecyclerView.setup {
            addType<String>(R.layout.item_answer_loading)
            onBind {
                (_data as? String)?.let {
                    findView<AnswerLoadingView>(R.id.bodyLayout).setData(it) {
                        ++sucNumb
                        if (sucNumb > 5) {
                            binding.startView.visible()
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts completion callbacks across all rows. Nothing here resets it, so the button stays
     * visible once shown.
     */
    var sucNumb = 0

    override fun initData() {
        adapter.setModels(
            arrayListOf(
                "千亿参数神经网络语言模型",
                "ControINet精细化控制",
                "VideoDiff动图视频扩散算法",
                "Lora低秩自适应模型",
                "RNN循环神经网络",
                "思维链Adapter多模态"
            )
        )
    }

    override fun initView() {
        PrefsStore.isFirstAnswer = true
        // This is null when the screen is launched without a tab, and the null is passed on
        // unchanged.
        val firstLunchTab = intent.getStringExtra("firstLunchTab")
        var activity = this
        binding.startView.setOnClickListener {
            if (UserCenter.isVip) {
                MainActivity.startActivity(activity, firstLunchTab)
            } else {
                val bean = TrackBean()
                // Records this screen as the purchase entry point on the tracking bean.
                bean.buy_entrance = "测评流程"
                VipRouter.startVip(activity, bean, firstLunchTab = firstLunchTab)
            }
            // Finishing after either launch keeps this screen off the back stack.
            activity.finish()
        }
    }
}
