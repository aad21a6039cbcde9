/*
 * Shows the result of one paint job passed in as a UserWork and offers follow-up actions on it.
 * The intent extra is read lazily, initView sets the title and visible controls from the work's
 * type and flags, and it sizes and loads the images. It also reports analytics through one shared
 * TrackBean. For work type 3 the comma-separated detail_pic list fills a two-column grid instead
 * of the single detail image. Redraw, refine and extend each call the API, write a new type into
 * the same UserWork and hand it to PaintLoadingActivity before closing this screen.
 */
package com.dalridor.chatai.ui.paint

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.WindowManager
import android.widget.ImageView
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import coil.target.Target
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.bean.UserWork
import com.dalridor.chatai.databinding.ActivityPaintResultBinding
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.extension.UiUtils.getScreenSize
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.dialog.EditPaintDialog
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.view.BlurTransformation

class PaintResultActivity :
    BaseActivity<ActivityPaintResultBinding>(ActivityPaintResultBinding::inflate) {

    companion object {
        /**
         * The UserWork travels as a Serializable extra under the key "result", which is the key
         * userWork reads back.
         */
        fun startActivity(context: Context, result: UserWork) {
            context.startActivity(
                Intent(context, PaintResultActivity::class.java)
                    .putExtra("result", result)
            )
        }
    }

    /**
     * Read on first access; the cast throws if the activity was started without a "result" extra,
     * so callers must go through startActivity.
     */
    private val userWork by lazy {
        intent.getSerializableExtra("result") as UserWork
    }

    /**
     * Read once when the activity object is created and shared by both height calculations below.
     */
    private val screenWidth = getScreenSize()[0]

    /**
     * Lazy, so the recycler is only configured when the type 3 branch assigns models.
     */
    private val moreAdapter by lazy {
        binding.moreRecyclerView.setup {
            addType<String>(R.layout.item_paint_result)
            onBind {
                getModelOrNull<String>()?.let {
                    val detailIv = this.findView<ImageView>(R.id.detailIv)
                    val loadingView = findView<ImageView>(R.id.logoIv)
                    //由图片地址末尾的 _宽_高 计算出合适的高度
                    val componentArr =
                        it.substring(0, it.lastIndexOf(".")).split("_")
                    // For "a/b_1024_768.png" the part before the last dot splits into ["a/b",
                    // "1024", "768"], so the width is 1024, the height is 768 and the ratio is
                    // about 1.33.
                    componentArr.getOrNull(componentArr.size - 2)?.let { detailIcon_width ->
                        val detailIcon_ratio =
                            detailIcon_width.toFloat() / componentArr.last().toFloat()//宽高比
                        // Each cell is half of the screen width after 51dp is removed, and the
                        // height is that cell width divided by the ratio.
                        val detail_width = (screenWidth - dp2px(51f)) / 2  //lookPicView宽度
                        val finalHeight2 = detail_width / detailIcon_ratio
                        detailIv.layoutParams.height = finalHeight2.toInt()
                    }

                    // Rows are recycled, so onStart clears the previous drawable and shows the
                    // logo until onSuccess swaps them; on error the logo stays.
                    imageLoader.enqueue(ImageRequest.Builder(this@PaintResultActivity)
                        .data(it)
                        .target(object : Target {
                            override fun onError(error: Drawable?) {
                                loadingView.visible()
                                detailIv.setImageDrawable(null)
                            }

                            override fun onStart(placeholder: Drawable?) {
                                loadingView.visible()
                                detailIv.setImageDrawable(null)
                            }

                            override fun onSuccess(result: Drawable) {
                                loadingView.gone()
                                detailIv.setImageDrawable(result)
                            }
                        }).build()
                    )
                    // Passes modelPosition so the viewer opens at the tapped picture.
                    findView<ShadowLayout>(R.id.lookPicView)
                        .setOnClickListener {
                            LookPictureActivity.startActivity(
                                this@PaintResultActivity,
                                userWork, modelPosition
                            )
                        }
                }
            }
        }
    }

    override fun initView() {
        // FLAG_SECURE keeps the result out of screenshots and screen recordings.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // This one bean serves the impression event and every click event; each click overwrites
        // function_ck before reporting.
        val trackBean = TrackBean()
        trackBean.result_type = getPaintResult(userWork.type ?: 0).toString()
        trackBean.admin_work_id = userWork.admin_work_id.toString()
        trackBean.admin_work_name = userWork.admin_work_name.toString()
        trackBean.picID = userWork.id.toString()
        AnalyticsTracker.reportEvent("picresult_im", trackBean)
        // Type picks the title; only types 2 and 3 hide the blurred background, and only type 3
        // swaps the single detail layout for the grid.
        when (userWork.type) {
            1 -> {
                binding.titleTv.text = "文生图"
            }

            2 -> {
                binding.titleTv.text = "细化"
                binding.bgIv.gone()
            }

            3 -> {
                binding.titleTv.text = "延展"
                binding.moreRecyclerView.visible()
                binding.detailLayout.gone()
                binding.bgIv.gone()
                moreAdapter.models = userWork.detail_pic?.split(",")
            }

            4 -> {
                binding.titleTv.text = "重绘"
            }

            else -> {
                binding.titleTv.text = "画同款"
            }
        }

        if (userWork.canRedraw == true) {
            binding.repeatIv.visible()
        } else {
            binding.repeatIv.gone()
        }
        if (userWork.canExtend == true || userWork.canHD == true) {
            binding.editView.visible()
        } else {
            binding.editView.gone()
        }
        // The save icon is hidden only when canExtend and canHD are both explicitly false; when
        // either is null or true, the icon is used instead of saveView.
        if (userWork.canExtend != false || userWork.canHD != false) {
            binding.saveView.gone()
            binding.saveIv.visible()
        } else {
            binding.saveView.visible()
            binding.saveIv.gone()
        }
        // A null list_pic is passed as an empty string; the blur transformation turns the
        // thumbnail into a backdrop.
        binding.bgIv.load(userWork.list_pic ?: "") {
            transformations(BlurTransformation(this@PaintResultActivity, 10f, 10f))
        }

        //由图片地址末尾的 _宽_高 计算出合适的高度
        val componentArr =
            userWork.detail_pic?.substring(0, userWork.detail_pic?.lastIndexOf(".") ?: 0)?.split("_")
        // Same width_height suffix rule as the grid, with one image spanning the screen minus
        // 64dp; for example 888px wide at ratio 1.33 gives a height of about 666px.
        componentArr?.getOrNull(componentArr.size - 2)?.let { detailIcon_width ->
            val detailIcon_ratio =
                detailIcon_width.toFloat() / componentArr.last().toFloat()//宽高比
            val detail_width = (screenWidth - dp2px(64f))  //图片显示宽度
            val finalHeight2 = detail_width / detailIcon_ratio
            binding.detailIv.layoutParams.height = finalHeight2.toInt()
        }
        // onStart shows list_pic in detailIv while detail_pic downloads, and onSuccess replaces
        // it. onError does nothing, so the thumbnail stays.
        imageLoader.enqueue(
            ImageRequest.Builder(this)
                .data(userWork.detail_pic)
                .target(object : Target {
                    override fun onError(error: Drawable?) {
                    }

                    override fun onStart(placeholder: Drawable?) {
                        val imageView = binding.detailIv
                        imageView.load(userWork.list_pic)
                    }

                    override fun onSuccess(result: Drawable) {
                        val imageView = binding.detailIv
                        imageView.load(result)
                    }
                })
                .build()
        )


        binding.backIv.setOnClickListener {
            finish()
        }
        binding.reportTv.setOnClickListener {
            PaintReportActivity.startActivity(this@PaintResultActivity)
        }
        binding.lookPicView.setOnClickListener {
            trackBean.function_ck = "查看大图"
            AnalyticsTracker.reportEvent("picresult_ck", trackBean)
            LookPictureActivity.startActivity(
                this@PaintResultActivity,
                userWork
            )
        }
        binding.editView.setOnClickListener {
            val editAlertDialog =
                EditPaintDialog(
                    this@PaintResultActivity,
                    userWork.canExtend ?: false,
                    userWork.canHD ?: false
                )
            // An action of 2 goes to drawHD and any other value goes to drawExtend; the value
            // itself becomes the new userWork.type.
            editAlertDialog.actions = {
                if (it == 2) {
                    trackBean.function_ck = "细化"
                    drawHD(it)
                } else {
                    trackBean.function_ck = "延展"
                    drawExtend(it)
                }
                AnalyticsTracker.reportEvent("picresult_ck", trackBean)
            }
            editAlertDialog.show()
        }
        binding.saveIv.setOnClickListener {
            trackBean.function_ck = "下载"
            AnalyticsTracker.reportEvent("picresult_ck", trackBean)
            PaintSaveActivity.startActivity(this@PaintResultActivity, userWork)
        }
        binding.saveView.setOnClickListener {
            trackBean.function_ck = "下载"
            AnalyticsTracker.reportEvent("picresult_ck", trackBean)
            PaintSaveActivity.startActivity(this@PaintResultActivity, userWork)

        }
        binding.repeatIv.setOnClickListener {
            trackBean.function_ck = "重新生成"
            AnalyticsTracker.reportEvent("picresult_ck", trackBean)
            redraw()
        }

    }

    override fun initData() {}
    /**
     * Runs in a network scope tied to this activity. On a non-null data result the work is marked
     * type 4, which the title switch shows as redraw, and the loading screen takes over.
     */
    private fun redraw() {
        scopeNetLife {
            val bean = Api.redraw(userWork.id ?: 0).await()
            if (bean.data != null) {
                userWork.type = 4
                PaintLoadingActivity.startActivity(this@PaintResultActivity, userWork)
                finish()
            } else {
                // A null data result leaves this screen open and hands the response to
                // showErrorInfo.
                showErrorInfo(this@PaintResultActivity, bean, userWork)
            }
        }
    }

    /**
     * Same flow as redraw, but the new type is the action id from the edit dialog rather than a
     * fixed value.
     */
    fun drawHD(actionId: Int) {
        scopeNetLife {
            val bean = Api.drawHD(userWork.id ?: 0).await()
            if (bean.data != null) {
                userWork.type = actionId
                PaintLoadingActivity.startActivity(this@PaintResultActivity, userWork)
                finish()
            } else {
                showErrorInfo(this@PaintResultActivity, bean, userWork)
            }
        }
    }

    /**
     * Mirrors drawHD against the extend endpoint; the same UserWork instance is mutated before
     * being forwarded.
     */
    fun drawExtend(actionId: Int) {
        scopeNetLife {
            val bean = Api.drawExtend(userWork.id ?: 0).await()
            if (bean.data != null) {
                userWork.type = actionId
                PaintLoadingActivity.startActivity(this@PaintResultActivity, userWork)
                finish()
            } else {
                showErrorInfo(this@PaintResultActivity, bean, userWork)
            }

        }
    }
}
