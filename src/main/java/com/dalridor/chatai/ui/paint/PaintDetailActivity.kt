/*
 * Shows one gallery drawing in detail, opened from a tapped thumbnail with a shared-element
 * transition. The gallery entry arrives as a serializable extra and fills the image and text
 * fields. A UserWork built from the entry's pictures is shared by the view, save and draw-same
 * actions, so initView has to run before any of them. The draw button label follows UserCenter
 * changes, and any PageIndex event closes the screen.
 */
package com.dalridor.chatai.ui.paint

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.Transition
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import app.event.PageIndex
import coil.Coil
import coil.load
import coil.request.ImageRequest
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.GalleryBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.bean.UserWork
import com.dalridor.chatai.databinding.ActivityPaintDetailBinding
import com.dalridor.chatai.extension.UiUtils.getScreenSize
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.setOnMultiClickListener
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.http.AppConfig
import com.dalridor.chatai.user.User
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PaintDetailActivity : BaseActivity<ActivityPaintDetailBinding>(ActivityPaintDetailBinding::inflate) {

    /**
     * Computed once on first use, from the first value getScreenSize returns; loadDetailImage uses
     * it to scale the image height.
     */
    private val screenWidth: Int by lazy {
        getScreenSize()[0]
    }

    companion object Launcher {
        fun startActivity(context : Context, data: GalleryBean.DataEntity, img : ImageView) {
            // The context is cast to Activity, so calling this with any other Context throws
            // ClassCastException.
            val opt = ActivityOptionsCompat.makeSceneTransitionAnimation(
                context as Activity,
                img,
                context.getString(R.string.paint_share_img),
            ).toBundle()
            val intent = Intent(context, PaintDetailActivity::class.java)
            // The key "data" must match the one initView reads back with getSerializableExtra.
            intent.putExtra("data",data)
            context.startActivity(intent,opt)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * The event's contents are ignored: any PageIndex posted while this screen is registered
     * finishes it, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitch(event: PageIndex) {
        finish()
    }

    override fun initView() {
        // FLAG_SECURE blocks screenshots and blanks the window in the recents list.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // A missing extra yields null; finish() only schedules closing, so the code below still
        // runs and builds work with null pictures.
        val data = intent.getSerializableExtra("data") as GalleryBean.DataEntity?
        if (data != null) {
            loadDetailImage(data)
            // A null avatar is passed as an empty string, which leaves the error drawable showing.
            binding.headIv.load(data.avatar ?: "") {
                error(R.mipmap.head_default_icon)
            }
            binding.authorTv.text = data.author
            binding.contentTv.text = data.show_prompts
            binding.typeTv.text = data.style
            binding.ratioTv.text = data.ratio
            binding.timeTv.text = data.add_time
        } else {
            showNormalToast("网络出错了，请退出重试")
            finish()
        }

        // work is created here, and the click handlers below dereference it with !!.
        work = UserWork().apply {
            type = 0
            detail_pic = data?.detail_pic
            list_pic = data?.list_pic
        }

        UserCenter.observe(this) {
            updateDrawButton(it)
        }

        binding.backIv.setOnClickListener { closeOnBack(it) }
        binding.reportIv.setOnClickListener { openReport(it) }
        binding.lookPicView.setOnMultiClickListener {
            LookPictureActivity.startActivity(this, work!!)
        }
        binding.paintView.setOnMultiClickListener {
            // Nothing is tracked or requested when the entry has no id.
            data?.id ?: return@setOnMultiClickListener
            val bean = TrackBean()
            bean.admin_work_id = data.id.toString() + ""
            bean.admin_work_name = data.admin_work_name
            AnalyticsTracker.reportEvent("same_ck",bean)
            drawSame(data.id!!)
        }
        binding.downLoadIv.setOnMultiClickListener {
            PaintSaveActivity.startActivity(this, work!!)
        }

        // The title bar is hidden while the shared image flies in and is shown once the entry
        // transition ends.
        val transition = this.window.enterTransition
        transition.addListener(object: Transition.TransitionListener{
            override fun onTransitionStart(transition: Transition) {
                binding.titleView.gone()
            }

            override fun onTransitionEnd(transition: Transition) {
                binding.titleView.visible()
            }

            override fun onTransitionCancel(transition: Transition) {

            }

            override fun onTransitionPause(transition: Transition) {

            }

            override fun onTransitionResume(transition: Transition) {

            }
        })
    }

    override fun onStop() {
        // On API 26+ the instance state is saved manually while the activity is not finishing
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isFinishing) {
                run { Instrumentation().callActivityOnSaveInstanceState(this, Bundle()) }
            }
        } catch (ex: Exception) {
        }
        super.onStop()
    }

    private var work: UserWork? = null

    private fun drawSame(id: Int) {
        // The request runs in a coroutine scope tied to this activity's lifecycle.
        scopeNetLife {
            val baseEntityLiveData = Api.drawSame(id)
            val baseEntity = baseEntityLiveData.await()
            // A non-null data field counts as success and opens the loading screen with the shared
            // work; otherwise the whole response goes to showErrorInfo.
            if (baseEntity.data != null) {
                PaintLoadingActivity.startActivity(this@PaintDetailActivity, work!!)
            } else {
                showErrorInfo(this@PaintDetailActivity, baseEntity, work)
            }
        }
    }

    override fun statusBarDartFont(): Boolean {
        return false
    }

    override fun initData() {
    }

    /**
     * Reverses the shared-element transition back to the gallery thumbnail instead of finishing at
     * once.
     */
    private fun closeOnBack(view: View){
        finishAfterTransition()
    }

    private fun openReport(view: View){
        PaintReportActivity.startActivity(this)
    }

    private fun loadDetailImage(data: GalleryBean.DataEntity) {
        scopeNetLife {
            // The aspect ratio is taken from the last two "_"-separated parts of the file name
            data.detail_pic?.let { detailPic ->
                val list = detailPic.substring(0, detailPic.lastIndexOf(".")).split("_")
                // For example, "img_3_4.png" becomes "img_3_4", which splits to [img, 3, 4]; the
                // ratio is 3/4 = 0.75, so a width of 1080 gives a height of 1440. A name with no
                // "." or with non-numeric parts throws, and the catch below swallows it.
                list.getOrNull(list.size - 2)?.toFloat()?.let {
                    val radio = it / list.last().toFloat()
                    val height = (screenWidth / radio).toInt()
                    binding.detailIv.layoutParams.height = height
                }
            }

            // The list picture is shown as a placeholder when the request starts and is replaced
            // by the full detail image on success; on error the placeholder stays.
            Coil.imageLoader(this@PaintDetailActivity)
                    .enqueue(
                            ImageRequest.Builder(this@PaintDetailActivity)
                                    .data(data.detail_pic)
                                    .target(
                                            onStart = {
                                                binding.detailIv.load(data.list_pic)
                                            },
                                            onSuccess = {
                                                binding.detailIv.load(it)
                                            },
                                            onError = {

                                            },
                                    ).build()
                    )

        }.catch {
            // Failures while loading the detail image are ignored
        }
    }

    private fun updateDrawButton(data: User?) {
        // Only a user whose had_vip is false sees the plain label; a VIP user or a null user sees
        // the label with the point cost from AppConfig appended.
        if (UserCenter.user?.had_vip == false) {
            binding.paintTv.text = "一键画同款"
        } else {
            binding.paintTv.text = "一键画同款(消耗${AppConfig.draw_score}积分)"
        }
    }
}
