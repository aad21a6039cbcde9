/*
 * Shows a PPT-generation waiting screen that polls the server until the requested PPT leaves the
 * waiting state, then routes to the next screen. initView reports an impression, starts the
 * looping PAG animation, wires the back and background taps and shows the VIP hint only for
 * non-VIP users. initData then starts the poll using the id from the intent. The poll routes a
 * "ppt_try" status to the preview screen, "ppt_ready" or "ppt_done" to the result screen and any
 * other status to an error dialog. Every path shown that closes this screen also posts a
 * PrivacyFlag on EventBus.
 */
package com.dalridor.chatai.ui.home

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.PptCompoundBean
import com.dalridor.chatai.databinding.ActivityCreatePptLoadingBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.dialog.ErrorDialog
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import app.event.PrivacyFlag
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.libpag.PAGFile

/**
 * 创建ppt加载界面
 */
class CreatePptLoadIngActivity : BaseActivity<ActivityCreatePptLoadingBinding>(
    ActivityCreatePptLoadingBinding::inflate
) {

    /**
     * Index of the next entry in loadingTexts; it advances once per poll, so the caption changes
     * every 5 seconds and the fourth text stays once the list runs out.
     */
    private var textIndex = 0

    /**
     * Falls back to -1 when the intent carries no int "ppt_id" extra.
     */
    private val pptId: Int by lazy {
        intent.getIntExtra("ppt_id", -1)
    }

    private val loadingTexts = arrayListOf(
        "正在撰写内容",
        "正在寻找配图",
        "正在润色文案",
        "正在优化排版",
    )

    /**
     * Runs the whole poll in one coroutine, so the caption updates, the network awaits and the
     * 5-second delays happen strictly in sequence.
     */
    private fun loadUserPPT(id: Int) {
        scopeNetLife {
            var pptBean: PptCompoundBean.Item? = null
            // Poll every 5 seconds until the ppt leaves the waiting state
            for (j in 0 until 25000000) {
                // The bound check stops the index at the list size, so later rounds reuse the last
                // caption instead of indexing past the end.
                if (textIndex < loadingTexts.size) {
                    binding.contentTv.text = loadingTexts[textIndex]
                    textIndex++
                }
                val result = Api.getUserPPT(id).await()
                val item = result.data
                // A null data field is treated like "still waiting": nothing is stored and the
                // loop retries after the delay.
                if (item != null) {
                    if (item.status != "ppt_waiting") {
                        pptBean = item
                        break
                    }
                    // The bottom layout appears once the server confirms the PPT is still waiting.
                    visible(binding.bottomLayout)
                }
                // With a 5-second delay, 25,000,000 rounds make the loop effectively unbounded, so
                // it normally ends only through the break above.
                delay(5000)
            }
            // Null here only when every round ran without a non-waiting item.
            if (pptBean != null) {
                // For the trial result, the pre-result screen opens after a 2-second pause, using
                // the item's own id (0 if null) rather than the requested id, with
                // PrivacyFlag(true).
                if (pptBean.status == "ppt_try")
                {
                    gone(binding.bottomLayout)
                    binding.contentTv.postDelayed(Runnable {
                        EventBus.getDefault().post(PrivacyFlag(true))
                        CreatePptPreResultActivity.startActivity(
                            this@CreatePptLoadIngActivity, pptBean.id ?: 0, false, false
                        )
                        finish()
                    }, 2000)

                } else{
                    // Finished states open the full result screen with the id that was polled.
                    if (pptBean.status == "ppt_ready" || pptBean.status == "ppt_done") {
                        EventBus.getDefault().post(PrivacyFlag())
                        CreatePptResultActivity.startActivity(
                            this@CreatePptLoadIngActivity, id, false
                        )
                        finish()
                    } else {
                        // Any other status text is shown and reported through the dialog. The
                        // screen stays open until the dialog is dismissed.
                        val dialog = ErrorDialog(this@CreatePptLoadIngActivity, pptBean.status ?: "")
                        dialog.reportPPT(
                            pptBean.id, pptBean.title, "一键ppt", pptBean.status
                        )
                        dialog.setOnDismissListener {
                            EventBus.getDefault().post(PrivacyFlag())
                            finish()
                        }
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Both exit handlers post the same flag and finish; they differ only in the analytics event
     * name.
     */
    private fun onBackClick(view: View) {
            EventBus.getDefault().post(PrivacyFlag())
            AnalyticsTracker.reportEvent("ppting_back_ck")
        finish()
    }

    private fun onBackgroundClick(view: View) {
        EventBus.getDefault().post(PrivacyFlag())
        AnalyticsTracker.reportEvent("ppting_background_ck")
        finish()
    }

    companion object {
        /**
         * A null pptId leaves the activity without a usable int extra, so pptId becomes -1.
         */
        fun startActivity(context: Context, pptId: Int? = null) {
            val intent = Intent(context, CreatePptLoadIngActivity::class.java)
            intent.putExtra("ppt_id", pptId)
            context.startActivity(intent)
        }
    }


    override fun initData() {
        loadUserPPT(pptId)
    }

    override fun initView() {
        AnalyticsTracker.reportEvent("ppting_im")
        playLoadingAnimation()
        binding.backIv.setOnClickListener {
            onBackClick(it)
        }
        binding.stopView.setOnClickListener {
            onBackgroundClick(it)
        }
        if (UserCenter.isVip()){
            gone(binding.vipHintTv)
        } else{
            visible(binding.vipHintTv)
        }
    }

    /**
     * Used as a try expression: if loading or playing the asset throws, the error is only logged
     * and the screen continues without the animation.
     */
    private fun playLoadingAnimation() = try {
        binding.pageView.composition = PAGFile.Load(assets, "ppt_loading.pag")
        binding.pageView.repeatCount = -1
        binding.pageView.flush()
        binding.pageView.play()
    } catch (e: Exception) {
        Log.e(TAG, "setPagView: +" + e.message)
    }

    /**
     * The flag is posted after super has already handled the back press.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        EventBus.getDefault().post(PrivacyFlag())
    }

    override fun useEventBus(): Boolean {
       return true
    }
}
