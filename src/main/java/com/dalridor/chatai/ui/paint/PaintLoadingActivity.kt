/*
 * Shows a waiting screen while a drawing task runs, polling the wait list every five seconds until
 * it comes back empty. While waitMillis is still zero, each poll passes the first queued item to
 * setView, which fills the card, sizes the preview from the image URL and starts the path progress
 * animation. When the list is empty, the finished work is fetched by id, marked read, and opened
 * in the result or error screen. The UserWork from the intent supplies the title type and the id,
 * and setView overwrites that id with the polled one.
 */
package com.dalridor.chatai.ui.paint

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import coil.load
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.DrawSameBean
import com.dalridor.chatai.bean.UserWork
import com.dalridor.chatai.databinding.ActivityPaintLoadingBinding
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import app.event.PageIndex
import app.event.RefreshEvent
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class PaintLoadingActivity :
    BaseActivity<ActivityPaintLoadingBinding>(ActivityPaintLoadingBinding::inflate) {

    /**
     * The cast throws if the "result" extra is absent or not a UserWork; startActivity is the
     * entry point that sets it.
     */
    private val userWork by lazy {
        intent.getSerializableExtra("result") as UserWork
    }
    private val mScreenSize by lazy { UiUtils.getScreenSize() }
    /**
     * Doubles as a flag: polling keeps calling setView until a nonzero current_seconds lands here.
     */
    private var waitMillis = 0L

    companion object {

        fun startActivity(context: Context, result: UserWork) {
            val intent = Intent(context, PaintLoadingActivity::class.java)
            intent.putExtra("result", result)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        getUserDrawWait()
    }

    override fun initView() {
        // FLAG_SECURE blocks screenshots and blanks the window in the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        AnalyticsTracker.reportEvent("picing_im")
        val userCenter = UserCenter
        // Both exits, onCloseClick and onCompleteClick, call startCheckUnRead, as does setRead
        // after the work is fetched.
        userCenter.stopInterval()
        binding.apply {
            // Types 1 to 4 get their own titles; any other value falls through to the last title.
            when (userWork.type) {
                1 -> titleTv.text = "文生图"
                2 -> titleTv.text = "细化"
                3 -> titleTv.text = "延展"
                4 -> titleTv.text = "重绘"
                else -> titleTv.text = "画同款"
            }
            backIv.setOnClickListener { onCloseClick(it) }
            shadowBg.setOnClickListener { onExpandClick(it) }
            nextView.setOnClickListener { onCompleteClick(it) }
        }
        val user = userCenter.user
        // Guests (null user) and VIP users keep the bottom layout; everyone else gets the queue
        // message and loses it.
        if (user == null || user.had_vip) {
            binding.loadTv.text = "任务正在后台进行，退出页面不会中断任务\n你可以在画夹中查收你的作品"
        } else {
            binding.loadTv.text = "当前任务已成功添加至后台，正在排队\n请耐心等待"
            binding.bottomLayout.gone()
        }
    }

    private fun onCloseClick(view: View) {
        UserCenter.startCheckUnRead()
        EventBus.getDefault().post(RefreshEvent())
        finish()
    }

    private fun onExpandClick(view: View) = this.setContentCollapsed(false)

    private fun onCompleteClick(view: View) {
        UserCenter.startCheckUnRead()
        // Posted before finish so listeners can switch pages while this screen closes.
        EventBus.getDefault().post(PageIndex(2))
        finish()
    }

    /**
     * "collapsed" refers to expandView: true shows the shadow and collapses expandView, false
     * hides the shadow and expands expandView.
     */
    private fun setContentCollapsed(collapsed: Boolean) = binding.apply {
        if (collapsed) {
            shadowBg.visible()
            expandView.setExpand(false)
        } else {
            shadowBg.gone()
            expandView.setExpand(true)
        }
    }

    /**
     * Back is swallowed, so backIv, nextView or a finished task are the only ways out.
     */
    override fun onBackPressed() = Unit

    override fun useEventBus() = true

    private fun setView(data: DrawSameBean.Data) {
        binding.apply {
            bodyLayout.visible()
            val user = UserCenter.user
            if (user != null) {
                headView.load(user.avatar ?: "") {
                    error(R.mipmap.head_default_icon)
                }
                nameTv.text = user.name
            } else {
                headView.setImageResource(R.mipmap.head_default_icon)
                nameTv.text = "游客"
            }
            image.load(data.wait_pic ?: "")
            contentTv.text = data.show_prompts.toString()
            typeTv.text = data.style.toString()
            sizeTv.text = data.ratio.toString()
            timeTv.text = data.add_time.toString()

            //顶部内容高度
            data.wait_pic?.let { url ->
                val endIndex = data.wait_pic?.lastIndexOf(".") ?: 0
                val suffixLast = url.substring(0, endIndex)
                suffixLast?.let {
                    val split = suffixLast.split("_")
                    split?.let {
                        split.getOrNull(split.size - 2)?.let {
                            val aspectRatio = it.toFloat().div(split.last().toFloat())
                            val width = mScreenSize[0] - UiUtils.dp2px(36f)
                            val height = width.div(aspectRatio)
                            pathView.layoutParams.height = height.toInt()
                        } ?: run { pathView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT }
                    } ?: run { pathView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT }
                } ?: run { pathView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT }
            } ?: run { pathView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT }

            // Overwrites the intent's id so the final getUserwork fetches the task that was
            // polled.
            userWork.id = data.id
            waitMillis = (data.current_seconds ?: 0) * 1000L
            // Posted so bodyLayout has been laid out before startProgress reads its height.
            binding.pathView.post { startProgress() }
        }
    }

    /**
     * 每5秒查询绘图中
     */
    private fun getUserDrawWait() {
        scopeNetLife {
            // The bound only caps the loop; it ends by the break or when scopeNetLife's lifecycle
            // cancels it.
            for (index in 0 until 10_000000) {
                val bean = Api.getUserDrawWait().await()
                if (bean.data.isNullOrEmpty()) {
                    // An empty or null list means the task has left the queue; a null id is sent
                    // as 0.
                    getUserwork(userWork.id ?: 0)
                    break
                } else {
                    if (waitMillis == 0L) {
                        bean.data?.firstOrNull()?.let { setView(it) }
                    }
                    delay(5_000)
                }
            }
        }
    }

    private fun getUserwork(id: Int) {
        scopeNetLife {
            val workBean = Api.getUserwork(id).await()
            // With no data, only the refresh event is posted and the screen stays open.
            workBean.data?.let { setRead(it) }
            EventBus.getDefault().post(RefreshEvent())
        }
    }

    private suspend fun setRead(userWork: UserWork) {
        Api.setRead().await()
        UserCenter.stopInterval()
        // Any status other than "success", including null, goes to the error screen.
        if (userWork.status == "success") {
            PaintResultActivity.startActivity(this, userWork)
        } else {
            PaintErrorActivity.startActivity(this, userWork)
        }
        finish()
    }

    private fun startProgress() = binding.apply {
        //动画重叠判断，展开此界面
        val paintHeight = bodyLayout.height * 1f
        // If the card reaches at least the screen height minus 94dp, it collapses behind the
        // shadow; otherwise it shows expanded.
        val standardHeight = mScreenSize[1] * 1f - UiUtils.dp2px(94f)
        if (paintHeight >= standardHeight) {
            setContentCollapsed(true)
        } else {
            setContentCollapsed(false)
        }

        // The path animation gets the remaining wait in milliseconds, a lambda that reveals
        // contentLayout, and a callback that prints each progress value as a percentage.
        pathView.start(waitMillis, { contentLayout.visible() }) { progress ->
            progressTv.text = "$progress%"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the path animation so it doesn't keep updating views after the activity is
        // destroyed.
        binding.pathView.cancel()
    }
}
