/*
 * Shows the result screen for a paint work that did not finish successfully, reading the UserWork
 * that startActivity passes as the "data" extra. initView reports an impression event and then
 * sets the labels and the action by status. Status "error" offers a retry that calls Api.retry and
 * opens PaintLoadingActivity. Any other status offers deletion through Api.deleteUserWork and
 * posts WorkDeletedEvent. Both actions close this screen once their request returns.
 */
package com.dalridor.chatai.ui.paint

import android.content.Context
import android.content.Intent
import coil.load
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.bean.UserWork
import com.dalridor.chatai.databinding.ActivityPaintErrorBinding
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.utils.AnalyticsTracker
import app.event.WorkDeletedEvent
import org.greenrobot.eventbus.EventBus

class PaintErrorActivity :
    BaseActivity<ActivityPaintErrorBinding>(ActivityPaintErrorBinding::inflate) {

    companion object {
        fun startActivity(context: Context, data: UserWork) {
            val intent = Intent(context, PaintErrorActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    /**
     * Read on first access; the cast throws if the activity was started without the "data" extra
     * that startActivity puts.
     */
    val userWork: UserWork by lazy {
        intent.getSerializableExtra("data") as UserWork
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {
        val trackBean = TrackBean()
        // Only the two auth-error statuses get their own label; every other status, "error"
        // included, gets the generic failure label.
        trackBean.result_type = when (userWork.status) {
            "input_auth_error" -> "输入鉴黄失败"
            "output_auth_error" -> "输出鉴黄失败"
            else -> "生成失败"
        }
        trackBean.admin_work_id = userWork.admin_work_id.toString()
        trackBean.admin_work_name = userWork.admin_work_name.toString()
        trackBean.picID = userWork.id.toString()
        AnalyticsTracker.reportEvent("picresult_im", trackBean)
        if (userWork.status == "error") {
            binding.hintTv.text = "AI生成图片失败，积分已返还"
            binding.repeatTv.text = "重新生成"
            binding.repeatIv.load(R.mipmap.error_repeat_icon)
        } else {
            binding.hintTv.text = "AI生成图片涉嫌违规"
            binding.repeatTv.text = "删除"
            binding.repeatIv.load(R.mipmap.paint_del_icon)
        }
        binding.backIv.setOnClickListener {
            finish()
        }
        // The click event reuses trackBean, so it carries the impression fields plus function_ck
        // for the chosen action.
        binding.repeatView.setOnClickListener {
            if (userWork.status == "error") {
                trackBean.function_ck = "重新生成"
                AnalyticsTracker.reportEvent("picresult_ck", trackBean)
                // A null id is sent as 0.
                retry(userWork.id ?: 0)
            } else {
                trackBean.function_ck = "删除"
                AnalyticsTracker.reportEvent("picresult_ck", trackBean)
                deleteUserWork(userWork.id ?: 0)
            }
        }
    }

    private fun retry(id: Int) {
        scopeNetLife {
            val result = Api.retry(id).await()
            // If await throws, the block stops here, so the loading screen is not opened and this
            // screen stays open.
            PaintLoadingActivity.startActivity(this@PaintErrorActivity, userWork)
            finish()
        }
    }

    override fun initData() {

    }

    private fun deleteUserWork(id: Int) {
        scopeNetLife {
            val result = Api.deleteUserWork(id).await()
            // Posted only after the delete request returns without throwing.
            EventBus.getDefault().post(WorkDeletedEvent())
            finish()
        }
    }

}
