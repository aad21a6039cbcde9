/*
 * Shows one PPT template as a scrolling list of slide images, followed by a footer with the author
 * and a report button, and offers collect, share, play and VIP-only download actions. initView
 * wires the click handlers and the VIP label observer, and initData fetches the template detail
 * for the id passed in the intent. getPptDetail stores the detail, fills the list and analytics
 * params, and sets the collect state. Handlers that need the detail return early until it has
 * arrived. Collect state is kept in sync across screens through CollectItem events, which this
 * activity both posts and receives.
 */
package com.dalridor.chatai.ui.template

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.event.CollectItem
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.PptDetailBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ActivityPptListBinding
import com.dalridor.chatai.extension.ToastUtils
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.activity.VipRouter
import com.dalridor.chatai.ui.dialog.GuidePPTListDialog
import com.dalridor.chatai.ui.paint.PaintReportActivity
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.AppUtils
import java.io.File
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PPTListActivity : BaseActivity<ActivityPptListBinding>(ActivityPptListBinding::inflate) {


    /**
     * Read once from the "id" extra; it falls back to 0 when the extra is absent.
     */
    private val pptIdLazy: Int by lazy { intent.getIntExtra("id", 0) }


    /**
     * Stays null until getPptDetail succeeds, so the click handlers return early before then.
     */
    private var pptDetail: PptDetailBean.DataEntity?=null
    /**
     * Filled in getPptDetail and sent with each analytics event on this screen.
     */
    private val trackParams= PptInfo()

    /**
     * Read by the footer binding; getPptDetail sets both author fields before it adds the footer.
     */
    private var authorName: String = ""
    private var authorAvatar: String = ""

    /**
     * The first element of getScreenSize is taken as the width in pixels and used to size the
     * slide images.
     */
    private val screenWidth = UiUtils.getScreenSize()[0]

    /**
     * Uses two model types: String slide URLs bind to item_ppt_iv, and the Int footer binds to
     * item_ppt_footer.
     */
    private val adapter by lazy {
        binding.ivRecyclerView.setup {
            addType<String>(R.layout.item_ppt_iv)
            addType<Int>(R.layout.item_ppt_footer)
            onBind {
                if (_data is String) {
                    val url = _data as String
                    val imageView = findView<ImageView>(R.id.image)
                    val logoIv = findView<ImageView>(R.id.logoIv)

                    // The last two underscore parts of the file name are read as width and height.
                    // For "p_1080_608.png", the split gives [p, 1080, 608], so the ratio is
                    // 1080/608 ≈ 1.78. With a 1080px screen and a 90px margin, the height is
                    // 990/1.78 ≈ 557px.
                    val substring = url.substring(0, url.lastIndexOf("."))
                    val split = substring.split("_")
                    // When the name has no underscore, the index is -1, getOrNull returns null and
                    // the height stays unchanged.
                    split.getOrNull(split.size-2)?.let{ width->
                        val bitmapWidth = split.last()
                        val widthF = width.toFloat()/bitmapWidth.toFloat()
                        val bitmapHeight = (screenWidth - UiUtils.dp2px(30f)) / widthF
                        // 按文件名中的宽高比调整 ImageView 高度
                        val layoutParams = imageView.layoutParams
                        layoutParams.height = bitmapHeight.toInt()
                    }
                    // The logo acts as a placeholder: it is shown when loading starts and hidden
                    // only on success, so it stays visible on error or cancel.
                    val imageLoader = imageView.context.imageLoader
                    val request = ImageRequest.Builder(imageView.context)
                        .data(url)
                        .target(imageView)
                        .listener(object : ImageRequest.Listener {
                            override fun onCancel(request: ImageRequest) {
                            }

                            override fun onError(request: ImageRequest, result: ErrorResult) {

                            }

                            override fun onStart(request: ImageRequest) {
                                logoIv.visible()
                            }

                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                logoIv.gone()
                            }
                        })
                        .build()
                    imageLoader.enqueue(request)

                    val layoutParams: ViewGroup.MarginLayoutParams =
                        itemView.layoutParams as ViewGroup.MarginLayoutParams

                    // Only the last model position gets a 15dp bottom margin. Every other position
                    // gets 0, which also clears the margin on recycled views.
                    if (modelPosition == this@setup.modelCount - 1) {
                        layoutParams.bottomMargin = UiUtils.dp2px(15f)
                    } else {
                        layoutParams.bottomMargin = 0
                    }
                    itemView.layoutParams = layoutParams

                    // Opens the detail screen at the tapped slide index and passes the current
                    // collect state.
                    itemView.setOnClickListener {
                        if(pptDetail==null) return@setOnClickListener
                        PPTDetailActivity.startActivity(this@PPTListActivity,pptDetail!!,modelPosition,binding.collectLayout.isSelected)
                    }

                } else if (_data is Int) {
                    // The footer shows the author avatar and name, which were stored in fields
                    // before addFooter.
                    val headIv = findView<ImageView>(R.id.headIv)
                    val imageLoader = headIv.context.imageLoader
                    val request = ImageRequest.Builder(headIv.context)
                        .data(authorAvatar)
                        .target(headIv)
                        .build()
                    imageLoader.enqueue(request)

                    val nameTv = findView<TextView>(R.id.nameTv)
                    nameTv.text = authorName

                    val reportIv = findView<ImageView>(R.id.reportIv)
                    reportIv.setOnClickListener {
                        PaintReportActivity.startActivity(this@PPTListActivity,2)
                    }
                }
            }
        }
    }


    private val pptId: Int
        get() = pptIdLazy

    /**
     * isSelected changes and the event is posted only after the request succeeds. A failed request
     * throws at await, so the state stays unchanged.
     */
    private fun collectPPT(id: Int) {
        scopeNetLife {
            val await = Api.collectPPT(id).await()
            binding.collectLayout.isSelected = true
            EventBus.getDefault().post(CollectItem(id, true))
        }
    }

    /**
     * Mirrors collectPPT, except the unCollectPPT request takes a list of ids.
     */
    private fun unCollectPPT(id: Int) {
        scopeNetLife {
            val await = Api.unCollectPPT(arrayListOf(id)).await()
            binding.collectLayout.isSelected = false
            EventBus.getDefault().post(CollectItem(id, false))
        }
    }

    private fun getPptDetail(id: Int) {
        scopeNetLife {
            // A response without data leaves the screen empty and pptDetail null.
            val await = Api.getPptDetail(id).await()
            await.data?.let {
                pptDetail = it
                adapter.models = it.picList
                // The footer is added after the models are set, so it appears below every slide.
                adapter.addFooter(1)
                binding.titleTv.text = it.title
                authorName = it.author_name ?: ""
                authorAvatar = it.author_header ?: ""
                trackParams.ppt_id=pptDetail?.id.toString()
                trackParams.ppt_name=it.title
                trackParams.ppt_sort=it.searchTagList
                AnalyticsTracker.reportEvent("ppt_template_im",trackParams)

                // Replaces any preselection made from the isIntoRecord extra with the server's
                // value.
                binding.collectLayout.isSelected=it.is_collect
                // The first slide URL, or null when there are no slides, is passed to the one-time
                // guide dialog.
                showGuide(it.picList?.getOrNull(0))
            }
        }
    }

    private fun downloadPpt() {
        // The file name is the title plus the last dot-separated part of file_url. For title
        // "Plan" and a url ending in ".pptx", the name is "Plan.pptx".
        val fileName= buildString {
            append("${pptDetail?.title}.")
            append("${pptDetail?.file_url?.split(".")?.lastOrNull()}")
        }
        if(fileName.isNullOrBlank()) return

        this@PPTListActivity.showLoading("下载中...")
        scopeNetLife {
            // Downloads into filesDir under fileName with MD5 verification. shareFile later looks
            // up the same name in the same directory.
            Get<java.io.File>(pptDetail?.file_url ?: "") {
                val biggestDir = this@PPTListActivity.filesDir
                setDownloadFileName(fileName)
                setDownloadDir(biggestDir)
                setDownloadMd5Verify()
                addDownloadListener(object : ProgressListener() {
                    // Progress callbacks may run off the main thread, so the finish handling is
                    // posted back before it touches the UI.
                    override fun onProgress(p: Progress) {
                        // 下载完成后切回主线程分享文件
                        if (p.finish) {
                            this@PPTListActivity.post {
                                hideLoading()
                                shareFile(fileName)
                            }
                        }
                    }
                })
            }.await()
        }.catch {
            // Any failure of the download coroutine hides the loader and shows the error message.
            hideLoading()
            ToastUtils.showNormalToast("下载失败," + it.message)
        }
    }

    /**
     * Builds a URI for the downloaded file through AppUtils and sends it with a PowerPoint MIME
     * type, whatever the file's extension is.
     */
    private fun shareFile(name:String){
        val uri: Uri = AppUtils.getSafeFileUriPath(
            this,
            File(filesDir, name)
        )
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "application/vnd.ms-powerpoint"
        intent.putExtra(Intent.EXTRA_SUBJECT, name)
        startActivity(Intent.createChooser(intent, "分享"))
    }

    override fun initData() {
        getPptDetail(pptId)
    }

    override fun initView() {

        // Preselects the collect state before the detail loads when the screen is opened from the
        // record list.
        if(intent.getBooleanExtra("isIntoRecord",false)){
            binding.collectLayout.isSelected=true
        }

        binding.backIv.setOnClickListener { finish() }
        binding.shareIv.setOnClickListener {
            if (pptDetail==null)return@setOnClickListener
            SharePPTActivity.startActivity(this, pptDetail!!)
        }
        binding.playLayout.setOnClickListener {
            if (pptDetail==null)return@setOnClickListener

            AnalyticsTracker.reportEvent("ppt_template_play_ck",trackParams)

            PPTDetailActivity.startActivity(this@PPTListActivity,pptDetail!!,0,binding.collectLayout.isSelected)
        }
        // The toggle follows the current selected state. The view flips only after the server call
        // in collectPPT or unCollectPPT succeeds.
        binding.collectLayout.setOnClickListener {
            AnalyticsTracker.reportEvent("ppt_template_collect_ck",trackParams)

            if (binding.collectLayout.isSelected) {
                unCollectPPT(pptId)
            } else {
                collectPPT(pptId)
            }
        }
        binding.downLoadView.setOnClickListener {
            if(pptDetail==null) return@setOnClickListener
            AnalyticsTracker.reportEvent("ppt_template_download_ck",trackParams)

            // Users who are not VIP are sent to the purchase screen with their own TrackBean
            // entrance tag, and the download does not start.
            if (!UserCenter.isVip){
                val trackParams=TrackBean()
                trackParams.buy_entrance="PPT模板"
                VipRouter.startVip(this@PPTListActivity,trackParams)
                return@setOnClickListener
            }
            downloadPpt()
        }
        // Re-runs whenever UserCenter reports a change, keeping the download button's selected
        // state and label in line with VIP status.
        UserCenter.observe(this) {
            binding.downLoadView.isSelected=UserCenter.isVip
            if (UserCenter.isVip){
                binding.saveTv.text="获取文档"
            }else{
                binding.saveTv.text="会员免费下载"
            }
        }
    }

    private fun showGuide(img:String?){
        // The flag is set before the dialog is shown, so the guide appears at most once, even when
        // the screen is recreated.
        if (PrefsStore.showPPTListGuide){
            return
        }
        PrefsStore.showPPTListGuide=true

        val guidePPTListDialog = GuidePPTListDialog(this)
        guidePPTListDialog.image_url=img
        guidePPTListDialog.show()
    }

    /**
     * Runs on the main thread because it updates a view. Events for other template ids are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun collect(event: CollectItem) {
        if (event.id == pptId) {
            binding.collectLayout.isSelected=event.isCollect
        }
    }

    /**
     * Returns true; collect above receives CollectItem events only while the activity is
     * registered with EventBus.
     */
    override fun useEventBus(): Boolean= true

    companion object Launcher{
        /**
         * 进入PPT列表
         * @param context Context
         * @param id Int? 模板id
         * @param isIntoRecord Boolean=false 是否从记录进入
         */
        fun startActivity(context: Context,id:Int?,isIntoRecord:Boolean=false){
            // The id goes into the "id" extra that pptIdLazy reads, and isIntoRecord goes into the
            // extra checked in initView.
            val intent = Intent(context, PPTListActivity::class.java)
            intent.putExtra("id",id)
            intent.putExtra("isIntoRecord",isIntoRecord)
            context.startActivity(intent)
        }
    }
}
