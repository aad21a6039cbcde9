/*
 * Runs a membership purchase page. loadGoods fetches the offer from the server and fills the
 * product grid, the header banner, the benefit icons and the payment buttons. A tap on the buy
 * button goes through payForItem to createOrder, which hands the order to PayManager1 for WeChat
 * or Alipay. Signed products can instead go through createSignOrder, which either pays through
 * Alipay or opens an external signing link and polls its status when the page resumes. Pay results
 * come back as PayEvent over EventBus and may trigger one retention dialog. Every exit that closes
 * the page goes through finishOrClose, which reports analytics from trackBean and notifies the
 * caller when the entrance asks for it.
 */
package com.dalridor.chatai.ui.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import androidx.viewpager2.widget.ViewPager2
import com.drake.net.Get
import kotlinx.coroutines.CoroutineScope
import com.dalridor.chatai.http.AppConfig
import com.dalridor.chatai.web.WebBuilder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.GoodBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.bean.VipIconBean
import com.dalridor.chatai.databinding.ActivityVipBinding
import com.dalridor.chatai.extension.UiUtils.dp2pxFloat
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.isToday
import com.dalridor.chatai.extension.setOnMultiClickListener
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.ToastUtils.showPaintCenterBlackToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.pay.PayEvent
import com.dalridor.chatai.pay.PayManager1
import com.dalridor.chatai.ui.dialog.GiveUpVipTwoDialog
import com.dalridor.chatai.ui.dialog.LoginDialog
import com.dalridor.chatai.ui.dialog.Pic
import com.dalridor.chatai.ui.dialog.VipCouponDialog
import com.dalridor.chatai.ui.dialog.VipHintDialog
import com.dalridor.chatai.ui.dialog.VipPayErrorDialog
import com.dalridor.chatai.ui.dialog.VipWealDialog
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.PackageUtils
import com.dalridor.chatai.utils.formatTime
import com.dalridor.chatai.utils.AppUtils.getAppChannel
import com.dalridor.chatai.utils.paresDate
import com.dalridor.chatai.view.VideoPlayView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.event.ClickResult
import app.event.LoginEvent
import java.io.File
import java.io.UnsupportedEncodingException
import java.util.Date
import kotlin.math.absoluteValue
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipActivity : BaseActivity<ActivityVipBinding>(ActivityVipBinding::inflate) {
    /**
     * Copied from trackBean in initView. It is sent to getGoodsList and passed to the dialogs, and
     * finishOrClose uses it to decide where to go after closing.
     */
    private var buyEntrance: String? = null
    private var trackBean: TrackBean? = null
    /**
     * Set once in initView. When false, signed products are replaced by their normal_vip variant,
     * retention popups are filtered, and signing links are refused.
     */
    private var isAlipayInstalled = false
    /**
     * Read from the "isclick" extra and forwarded unchanged in the ClickResult event.
     */
    private var isClickEntrance = false
    private var loginDialog: LoginDialog? = null
    private var payLifetimePics: List<Pic>? = null
    /**
     * Parsed from PrefsStore in initData. bindBenefits looks icons up here by id, so a failed
     * parse leaves the benefit grid empty.
     */
    private var benefitIcons: List<VipIconBean>? = null
    /**
     * The product the buy button will pay for. The adapter handlers clear the old item's
     * is_selected flag before replacing it, so only one item should be flagged at a time.
     */
    var selectedItem: GoodBean.DataEntity.Item? = null
    /**
     * Retention offer shown after a payment started from the first retention dialog fails. Its id
     * is also ordered in place of a signed product when WeChat is selected.
     */
    private var secondPopup: GoodBean.DataEntity.PopuItem? = null
    /**
     * Retention offer shown on the first close or back press. When it is null, the page closes
     * without asking.
     */
    private var firstPopup: GoodBean.DataEntity.PopuItem? = null
    private var alipayEnabled = false
    /**
     * Set from the server's payWay list. bindBenefits checks it before showing the WeChat button
     * again after a signed product hid it.
     */
    private var wechatEnabled = false
    /**
     * Holds the selected banner page index and is updated by bannerPageListener.
     */
    private var currentPosition = 0
    private var payWay: String? = null
    /**
     * Created again on each onResume while isLoading is true. Each run polls the sign status for
     * about five seconds.
     */
    private var countDownTimer: CountDownTimer? = null

    // 已跳转外部签约页，回到页面时需要查询签约状态
    private var isLoading = false
    /**
     * Ensures the failed-payment retention dialog appears at most once per page instance.
     */
    private var hasShownRetainDialog = false
    /**
     * Becomes true once the retention dialog is shown. After that, close and back finish the page,
     * and the buy source label changes to the re-purchase label.
     */
    private var wealDialogShown = false
    /**
     * Read lazily from the intent and passed to MainActivity when leaving the assessment flow.
     */
    private val firstLunchTab by lazy { intent.getStringExtra("firstLunchTab") }
    /**
     * Visitors on this channel must log in before either buy path can start a payment.
     */
    private val isVivo by lazy { getAppChannel(this) == "vivo" }
    /**
     * Default payment method, applied by updatePaySelection. The server's payWay.selected
     * overwrites it, and a signed product's forced Alipay selection does not change it.
     */
    private var wechatSelected = true

    /**
     * Lazy, so the BRV setup runs the first time the adapter is touched, normally at setModels in
     * loadGoods.
     */
    private val goodAdapter by lazy {
        binding.goodRecyclerView.setup {
            // The previous item is cleared first, so tapping the current item again clears its
            // flag and then sets it again with a refresh. The early return only happens when the
            // tapped model still carries the flag. selectedItem is assigned before bindBenefits
            // because bindBenefits reads selectedItem, not the position.
            onFastClick { _ ->
                selectedItem?.apply {
                    is_selected = false
                }
                getModel<GoodBean.DataEntity.Item?>(modelPosition)?.apply {
                    selectedItem = this
                    bindBenefits(modelPosition)
                    if (is_selected) return@onFastClick
                    is_selected = true
                    // A full refresh is needed because both the old and the new rows change their
                    // look.
                    notifyDataSetChanged()
                }
            }
            addType<GoodBean.DataEntity.Item> {
                R.layout.item_good_vip
            }

            onBind {
                findView<TextView>(R.id.tagTv).apply {
                    (getModel<GoodBean.DataEntity.Item?>()?.tag)?.apply {
                        isGone = isBlank()
                        text = this
                    }
                }

                findView<TextView>(R.id.title1Tv).apply {
                    // Unlike the other titles, this view is hidden when title1 is null as well as
                    // when it is blank.
                    isGone = (getModel<GoodBean.DataEntity.Item?>()?.title1).isNullOrBlank()
                    (getModel<GoodBean.DataEntity.Item?>()?.title1)?.apply {
                        text = this
                    }
                }

                findView<TextView>(R.id.title2Tv).apply {
                    (getModel<GoodBean.DataEntity.Item?>()?.title2)?.apply {
                        isGone = isBlank()
                        text = this
                    }
                }

                findView<TextView>(R.id.title3Tv).apply {
                    (getModel<GoodBean.DataEntity.Item?>()?.title3)?.apply {
                        isGone = isBlank()
                        text = this
                    }
                }

                findView<TextView>(R.id.title4Tv).apply {
                    (getModel<GoodBean.DataEntity.Item?>()?.original_price_str)?.apply {
                        isGone = isBlank()
                        text = this
                    }
                }

                findView<TextView>(R.id.title5Tv).apply {
                    (getModel<GoodBean.DataEntity.Item?>()?.show_price_str)?.apply {
                        isGone = isBlank()
                        text = this
                    }
                }
                val defaultWidthId = R.drawable.bg_round_f5d0b1_6
                val second_title_highlight = getModel<GoodBean.DataEntity.Item?>()?.title1_v1
                val second_highlight_bg = getModel<GoodBean.DataEntity.Item?>()?.title1_v1_bg
                //标题背景样式
                findView<TextView>(R.id.titleBagTv).apply {
                    isGone = true
                    if (!second_title_highlight.isNullOrBlank()) {
                        visible()
                        text = second_title_highlight
                        setTextColor(
                            if (second_highlight_bg.isNullOrBlank()) {
                                "#99987A".toColorInt()
                            } else {
                                second_highlight_bg.toColorInt()
                            }
                        )
                        this.background = context.getDrawable(defaultWidthId)
                    }
                }

            }

            // Keeps the model's is_selected flag in step with BRV's checked state. The callback
            // acts only when the state really changes, and benefits are rebound only on a check.
            onChecked { position, isChecked, _ ->
                getModel<GoodBean.DataEntity.Item>(position).apply {
                    if (this.is_selected != isChecked) {
                        selectedItem?.apply {
                            is_selected = false
                        }
                        this.is_selected = isChecked
                        if (isChecked) {
                            bindBenefits(position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called with each banner page index by bannerPageListener, and with 0 after the banner is
     * created.
     */
    fun setCurrentPosition(value: Int) {
        this.currentPosition = value
    }

    // 绑定权益信息（权益说明、权益列表、按钮提示）
    fun bindBenefits(position: Int) {
        val builder = SpannableStringBuilder()
        builder.append("开通前请阅读")
        builder.append("《会员协议》", MemberAgreementPlainSpan(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(selectedItem?.intro ?: "")
        binding.vipHintTv.movementMethod = LinkMovementMethod.getInstance()
        binding.vipHintTv.text = builder

        // 权益列表
        if (selectedItem?.benefits_pic != null) {
            val iconV3 = selectedItem?.benefits_v3
            val iconList = mutableListOf<VipIconBean>()
            // Each benefits_v3 entry is matched by its absolute integer value against the icon
            // ids, so "-5" and "5" both pick icon 5. Entries with no matching icon are skipped.
            iconV3?.forEach { data ->
                val entity = benefitIcons?.find {
                    it.id == data.toInt().absoluteValue
                }
                entity?.let {
                    iconList.add(it)
                }
            }
            binding.preLayout.visible()
            binding.titleHintIv.load(selectedItem?.benefits_pic)
            // Span count is the icon count clamped to the range 1 to 4: 0 icons gives 1 column, 3
            // gives 3, and 7 gives 4.
            binding.preRecyclerView.layoutManager =
                GridLayoutManager(this@VipActivity, min(iconList.size, 4).coerceAtLeast(1))
            preAdapter.setModels(iconList)
            binding.benefitsIntroTv.text = selectedItem?.benefits_intro
        } else {
            binding.preLayout.gone()
        }
        if (selectedItem?.button_off.isNullOrBlank()) {
            binding.btnHintLayout.gone()
        } else {
            binding.btnHintLayout.visible()
            binding.btnHintTv.text = selectedItem?.button_off
        }

        // 签约商品隐藏微信支付
        val isSign = selectedItem?.is_sign ?: false
        // Signed products hide WeChat and force Alipay. Other products show WeChat again only if
        // the server enabled it, then restore the wechatSelected default.
        if (isSign) {
            binding.wechatBtn.gone()
            selectPayMethod(false)
        } else {
            if (this.wechatEnabled) {
                binding.wechatBtn.visible()
            }
            updatePaySelection()
        }
    }


    // 显示优惠券弹窗
    private fun showCouponDialog(lastItem: GoodBean.DataEntity.Item) {
        // Only for non-VIP users, and at most once per calendar day. Today's time is stored before
        // the dialog is shown, and a missing or unparsable stored time counts as not today.
        if (!UserCenter.isVip()) {
            val time = paresDate(PrefsStore.vipcouponhidetime)
            if (time == null || !time.isToday()) {
                PrefsStore.vipcouponhidetime = formatTime(Date())
                val dialog = VipCouponDialog(this, lastItem)
                // When the dialog's action fires, the price animation runs on the first row.
                dialog.actions = {
                    animateSubtitleNum(lastItem)
                }
                dialog.show()
            }
        }
    }

    // 显示价格跳动
    private fun animateSubtitleNum(lastItem: GoodBean.DataEntity.Item) {
        // Counts from source_price to price over 1500 ms. updateSubtitleNum shows each value
        // divided by 100; for example, 9900 down to 1990 displays 99 falling to 19.
        val startValue = (lastItem.source_price ?: 0)
        val endValue = (lastItem.price ?: 0)
        val animator = ValueAnimator.ofInt(startValue, endValue)
        // The original subtitle string is captured before the animation changes it, so
        // onAnimationEnd can put it back.
        val text = lastItem.subtitle1_num
        animator.addUpdateListener { updateSubtitleNum(it) }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Takes the object at adapter position 0 and only changes it if it is a GoodBean
                // item, then restores the saved text and redraws that row.
                val first = if (goodAdapter.isHeader(0)) {
                    goodAdapter.headers[0]
                } else if (goodAdapter.isFooter(0)) {
                    goodAdapter.footers[0 - goodAdapter.headerCount - goodAdapter.modelCount]
                } else {
                    goodAdapter.models?.getOrNull(0 - goodAdapter.headerCount) as? GoodBean.DataEntity.Item
                }
                (first as? GoodBean.DataEntity.Item)?.apply {
                    subtitle1_num = text
                }
                goodAdapter.notifyItemChanged(0)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.duration = 1500
        animator.start()
    }


    /**
     * Runs on every animation frame. It writes the integer-divided value into the first item's
     * subtitle1_num and redraws row 0; for example, 1999 becomes "19".
     */
    private fun updateSubtitleNum(animator: ValueAnimator) {
        val first = if (goodAdapter.isHeader(0)) {
            goodAdapter.headers[0]
        } else if (goodAdapter.isFooter(0)) {
            goodAdapter.footers[0 - goodAdapter.headerCount - goodAdapter.modelCount]
        } else {
            goodAdapter.models?.getOrNull(0 - goodAdapter.headerCount) as? GoodBean.DataEntity.Item
        }
        (first as? GoodBean.DataEntity.Item)?.apply {
            val intValue = (animator.animatedValue as Int)
            subtitle1_num = (intValue / 100).toString()
        }
        goodAdapter.notifyItemChanged(0)
    }


    // 处理关闭按钮点击（优先弹挽留弹窗，再埋点关闭）
    private fun onCloseClick(view: View) {
        if (!wealDialogShown) {
            showWealDialog()
            return
        }
        finishOrClose(false, true)
    }


    // 显示挽留弹窗
    private fun showWealDialog() {
        // Returns silently unless the activity is resumed. wealDialogShown then stays false, so
        // the next close tries again.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        if (firstPopup == null) {
            finishOrClose(false, true)
            return
        }
        // Set before showing the dialog, so any later close or back press exits directly.
        wealDialogShown = true
        val dialog = VipWealDialog(this, firstPopup, buyEntrance)
        dialog.actions = setActions@{ isConfirm ->
            if (isConfirm) {
                if (isVivo && UserCenter.getUser()?.isVistor == true) {
                    showLoginDialog()
                    return@setActions
                }
                // The "挽回弹窗" source is what onPaySuccess checks to decide whether to offer the
                // second retention dialog.
                payForPopup(firstPopup, "挽回弹窗")
            } else {
                finishOrClose(false, true)
            }
        }
        dialog.show()
    }

    // 显示登录弹窗
    private fun showLoginDialog() {
        // Kept in a field so onLogin can dismiss it when the login event arrives.
        loginDialog = LoginDialog(this).also {
            it.show()
        }
    }


    // 开启倒计时（定时检查签约状态）
    private fun startCountdown() {
        // CountDownTimer calls onTick once at start and then about every second for five seconds.
        // Each tick starts its own checkSignStatus request, and onFinish does nothing.
        countDownTimer = object : CountDownTimer(5000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                checkSignStatus()
            }

            override fun onFinish() {}
        }
        countDownTimer?.start()
    }

    // 查询签约状态并按结果关闭页面
    private fun checkSignStatus() {
        // Bound to the lifecycle. sign_pay_success and sign_skip_pay close the page as paid, and
        // any other status closes it as unpaid. A null response does nothing, which leaves the
        // next tick to try again.
        scopeNetLife {
            val data = Api.checkSignStatus().await().data
            if (data != null) {
                when (data.signStatus) {
                    "sign_pay_success" -> finishOrClose(true, true)
                    "sign_skip_pay" -> {
                        hideLoading()
                        countDownTimer?.cancel()
                        finishOrClose(true, true)
                    }
                    "sign_pay_fail" -> finishOrClose(false, true)
                    else -> finishOrClose(false, true)
                }
            }
        }
    }

    // 支付方式选择（切换微信/支付宝图标状态）
    private fun selectPayMethod(isWechat: Boolean) {
        // The two buttons are kept mutually exclusive. At pay time, payForItem and payForPopup
        // read wechatBtn.isSelected, so this state decides the pay way.
        binding.wechatBtn.isSelected = isWechat
        binding.aliBtn.isSelected = !isWechat
    }

    // 上报激活
    private fun reportActive() {
        scopeNetLife {
            Api.active(null)
        }
    }

    // 轮播图适配器（显示头部视频/图片，优先播放本地缓存视频）
    private inner class MyBannerAdapter : BaseBannerAdapter<GoodBean.DataEntity.Header>() {
        override fun bindData(
            holder: BaseViewHolder<GoodBean.DataEntity.Header>?,
            data: GoodBean.DataEntity.Header?,
            position: Int,
            pageSize: Int
        ) {
            val itemTitleTv =
                holder?.findViewById<TextView>(R.id.titleTv)
            val itemNameTv =
                holder?.findViewById<TextView>(R.id.nameTv)
            val videoView =
                holder?.findViewById<VideoPlayView>(R.id.videoView)
            itemTitleTv?.text = data?.title1
            itemNameTv?.text = data?.title2
            videoView?.setMaskUrl(data?.pic ?: "")
            // 图片名以 "_宽_高" 结尾，据此计算播放器比例
            if (data != null) {
                try {
                    val pic = data.pic
                    if (pic != null) {
                        val size = pic.substring(0, data.pic?.lastIndexOf(".") ?: 0).split("_")
                            .takeLast(2)
                        val aspect = size[0].toFloat() / size[1].toFloat()
                        videoView?.aspect = aspect
                    }
                } catch (e: Exception) {
                    videoView?.aspect = 1f
                }
            }
            // A video name containing the bundled marker plays the asset file, and the return
            // skips the cache and network lookup.
            if (data?.video?.contains("vip_header_video_v1") == true) {
                videoView?.setDataSource(
                    resources.assets.openFd("vip_header_video_v1.mp4"),
                    true
                )
                return
            }
            // The cache name is the URL's last path segment, which is the same name loadGoods
            // downloads to. A finished download is therefore used on later binds, and until then
            // the remote URL is streamed.
            val videoUrl = data?.video?.split("/")?.lastOrNull().toString()
            val videoFile = File(filesDir, "vip_video/$videoUrl")
            if (videoFile.exists()) {
                videoView?.setDataSource(videoFile.path, true)
            } else {
                videoView?.setDataSource(data?.video, true)
            }
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_vip_banner
        }
    }


    // 底部权益适配器（显示权益图标列表）
    private val preAdapter by lazy {
        binding.preRecyclerView.setup {
            addType<VipIconBean> {
                R.layout.item_vip_benefit_bottom
            }
            onBind {
                findView<ImageView>(R.id.iconIv).apply {
                    (getModel<VipIconBean?>()?.icon)?.apply {
                        load("$this")
                    }
                }
            }
        }
    }


    // 生命周期：从外部签约页返回时，轮询签约状态
    override fun onResume() {
        // After openUrl sends the user to an external signing page, each return to the page shows
        // loading and starts a new polling round.
        super.onResume()
        if (isLoading) {
            showLoading("加载中...")
            startCountdown()
        }
    }

    // 生命周期：启用 EventBus（用于接收登录成功、支付成功等事件）
    override fun useEventBus(): Boolean = true

    // 支付方式更新（根据选中的支付方式设置支付方式选择状态）
    private fun updatePaySelection() {
        // Applies the remembered default to the buttons.
        if (wechatSelected) {
            selectPayMethod(true)
        } else {
            selectPayMethod(false)
        }
    }

    // 普通支付（选中商品支付，埋点并发起支付请求）
    private fun payForItem(item: GoodBean.DataEntity.Item?, source: String) {
        val payWay = if (binding.wechatBtn.isSelected) "wechat" else "alipay" // 确定支付方式
        trackBean?.buy_entrance = source
        trackBean?.buy_num = (item?.price ?: 0) / 100
        trackBean?.buy_level = item?.title
        val productId = item?.id
        if (item == null || productId == null) {
            showNormalToast("数据出错，请退出重试")
            return
        }
        // For a signed item, WeChat orders secondPopup's product as a normal order and shows a
        // toast when there is none. Alipay creates a sign order for the item itself.
        if (item.is_sign) {
            if (payWay == "wechat") {
                secondPopup?.id?.apply {
                    createOrder(this, source, payWay)
                } ?: run {
                    showNormalToast("数据出错，请退出重试")
                }
            } else {
                createSignOrder(productId, source, "alipay")
            }
            return
        }
        createOrder(productId, source, payWay)
    }


    // 挽留弹窗支付（埋点并发起支付请求）
    private fun payForPopup(item: GoodBean.DataEntity.PopuItem?, source: String) {
        val payWay = if (binding.wechatBtn.isSelected) "wechat" else "alipay" // 确定支付方式
        reportActive()
        trackBean?.buy_entrance = source
        trackBean?.buy_num = (item?.price ?: 0) / 100
        trackBean?.buy_level = item?.title
        val productId = item?.id
        if (item == null || productId == null) {
            showNormalToast("数据出错，请退出重试")
            return
        }
        createOrder(productId, source, payWay)
    }


    // 挽回支付过程（支付异常弹窗操作，覆盖支付方式及埋点）
    private fun payForRetainPopup(item: GoodBean.DataEntity.PopuItem?, source: String, isWechat: Boolean) {
        val payWay = if (isWechat) "wechat" else "alipay" // 确定支付方式
        reportActive()
        trackBean?.buy_entrance = source
        trackBean?.buy_num = (item?.price ?: 0) / 100
        trackBean?.buy_level = item?.title
        val productId = item?.id
        if (item == null || productId == null) {
            showNormalToast("数据出错，请退出重试")
            return
        }
        createOrder(productId, source, payWay)
    }

    // 支付失败后的挽回弹窗（支持重新支付）
    private fun showErrorDialog(flag: Boolean) {
        val item = secondPopup
        if (item == null) {
            finishOrClose(false, true)
            return
        } else if (item.id?.contains("quantity") == true) {
            val dialog = VipPayErrorDialog(this, secondPopup, flag, buyEntrance)
            dialog.actions = { isRetry, isChecked ->
                if (isRetry) {
                    payForRetainPopup(secondPopup, "挽回页面", isChecked)
                }
            }
            dialog.show()
        } else {
            val dialog = GiveUpVipTwoDialog(this, secondPopup, buyEntrance)
            dialog.actions = { isRetry ->
                if (isRetry) {
                    payForRetainPopup(secondPopup, "挽回页面", true)
                }
            }
            dialog.show()
        }
    }

    // 支付回调事件处理（接收支付结果事件，更新埋点或弹窗重试）
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(event: PayEvent) {
        if (!event.isSuccess) {
            showNormalToast("支付失败", true)
            trackBean?.let {
                it.cancel_reason = event.content ?: "取消支付"
            }
            if (!hasShownRetainDialog && trackBean?.buy_entrance == "挽回弹窗" && secondPopup != null) {
                val isWechat = binding.wechatBtn.isSelected
                hasShownRetainDialog = true
                showErrorDialog(isWechat)
            } else {
                finishOrClose(false, false)
            }
        } else {
            showNormalToast("支付成功", true)
            trackBean?.cancel_reason = null
            finishOrClose(true, true)
        }
    }

    // 数据加载（调用 API 获取商品列表、权益、支付方式等数据，埋点上报）
    private fun loadGoods() {
        scopeNetLife {
            val data = Api.getGoodsList(buyEntrance ?: "").await().data
            data ?: return@scopeNetLife
            trackBean?.apply {
                toutu_name = data.headers?.firstOrNull()?.name
                // strategyID is stored here so createOrder and createSignOrder can add it to the
                // order's analytics properties.
                strategyID = "${data.id}"
                AnalyticsTracker.reportEvent(
                    "pay_page_im",
                    this, true
                )
            }

            val videoFile = File(this@VipActivity.filesDir, "vip_video")
            if (!videoFile.exists()) {
                videoFile.mkdirs()
            }
            // The cache folder must exist before videos are downloaded into it. Header videos that
            // are bundled or already cached are not downloaded.
            if (data.extraInfo) {
                binding.hintLayout.visible()
            } else {
                binding.hintLayout.gone()
            }
            data.headers?.forEach {
                if (it.video != null) {
                    if (it.video?.contains("vip_header_video_v1") == true) return@forEach
                    val videoName = it.video?.split("/")?.lastOrNull().toString()
                    val file = File(this@VipActivity.filesDir, "vip_video/$videoName")
                    if (!file.exists()) {
                        downloadVideo(it.video, file.absolutePath)
                    }
                }
            }
            // Without Alipay, a signed product is replaced by its normal_vip. If that is null,
            // mapNotNull drops the product; for example, [signed A with normal B, signed C without
            // one] becomes [B].
            val items = mutableListOf<GoodBean.DataEntity.Item>().apply {
                addAll(
                    data.vipList?.mapNotNull { vip ->
                        when {
                            !isAlipayInstalled && vip.is_sign -> vip.normal_vip
                            else -> vip
                        }
                    } ?: emptyList()
                )
            }

            // Every flagged item overwrites selectedItem and rebinds, so the last flagged one
            // wins. The coupon below uses find, which takes the first flagged one.
            items.forEachIndexed { index, item ->
                if (item.is_selected) {
                    selectedItem = item
                    bindBenefits(index)
                }
            }
            goodAdapter.setModels(items)
            val lastItem = items.find { it.is_selected }
            lastItem?.let {
                // Delayed by 250 ms so the coupon dialog opens after this pass has filled the
                // page.
                postDelayed({ showCouponDialog(it) }, 250)
            }
            // Without Alipay, a retention offer is kept if it is not signed, or if it has a
            // normal_vip. In both cases the offer object itself is kept, and payForPopup still
            // orders it as a normal order.
            firstPopup = when {
                !isAlipayInstalled -> data.firstRetrievePopup?.takeIf { !it.is_sign }
                    ?: data.firstRetrievePopup?.takeIf { it.normal_vip != null }
                else -> data.firstRetrievePopup
            }
            secondPopup = when {
                !isAlipayInstalled -> data.secondRetrievePopup?.takeIf { !it.is_sign }
                    ?: data.secondRetrievePopup?.takeIf { it.normal_vip != null }
                else -> data.secondRetrievePopup
            }
            // Only the methods listed in show are enabled and made visible. Any selected value
            // other than "wechat" makes Alipay the default.
            data.payWay?.apply {
                this.show?.forEach {
                    if (it == "wechat") {
                        wechatEnabled = true
                        binding.wechatBtn.visible()
                    }
                    if (it == "alipay") {
                        alipayEnabled = true
                        binding.aliBtn.visible()
                    }
                }
                wechatSelected = this.selected == "wechat"
            } ?: run {
                alipayEnabled = true
                wechatEnabled = true
                binding.wechatBtn.visible()
                binding.aliBtn.visible()
            }
            updatePaySelection()
            // The banner auto-scrolls every 10 seconds and reports page changes through
            // bannerPageListener.
            binding.banner.setAdapter(MyBannerAdapter())
                .setInterval(10000)
                .registerOnPageChangeCallback(bannerPageListener(this@VipActivity))
                .create(data.headers)
            setCurrentPosition(0) // 初始化第一个轮播图

            // 预加载挽留弹窗图片
            firstPopup?.apply {
                this@VipActivity.imageLoader.execute(
                    ImageRequest.Builder(this@VipActivity)
                        .data(pic)
                        .build()
                )
            }
            secondPopup?.apply {
                this@VipActivity.imageLoader.execute(
                    ImageRequest.Builder(this@VipActivity)
                        .data(pic)
                        .build()
                )
            }

        }.catch { e ->
            Log.e(TAG, "getVipGood: ${e.message}")
        }
    }

    // 动画处理（页面进入动画，光影扫过、左右视图闪现）
    private fun playIntroAnimation() {
        binding.leftView.alpha = 0f
        binding.rightVew.alpha = 0f
        val animatorSet = AnimatorSet()
        val alpha =
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f, 0f)
        val translationXPvh =
            PropertyValuesHolder.ofFloat("translationX", 0f, dp2pxFloat(270f))
        val backgroundAnimator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.shadowView, alpha, translationXPvh
        )
        val leftAnim = PropertyValuesHolder.ofFloat("translationX", 0f, -40f)
        val rightAnim = PropertyValuesHolder.ofFloat("translationX", 0f, 40f)
        val leftAnimator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.leftView, alpha, leftAnim)
        val rightAnimator: ObjectAnimator =
            ObjectAnimator.ofPropertyValuesHolder(binding.rightVew, alpha, rightAnim)
        animatorSet.setDuration(1500).play(rightAnimator).with(leftAnimator).after(
            backgroundAnimator
        )
        animatorSet.start()
        animatorSet.addListener(AnimatorEndRestoreListener(animatorSet, this))
    }


    override fun statusBarDartFont(): Boolean {
        return false
    }

    // 事件处理（登录成功后关闭登录弹窗，终身会员则关闭页面）
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        loginDialog?.dismiss()
        val vipType = UserCenter.getUser()?.vip_type
        if (vipType == "lifetime") {
            showPaintCenterBlackToast("您已经是终身会员！")
            finish()
        }
    }

    // 选择支付宝支付
    private fun onAlipayClick(view: View) {
        selectPayMethod(false)
    }


    /**
     * loadGoods only launches a coroutine, so the footnote texts and cached JSON lists below are
     * set up while the request is in flight. Parse failures are ignored, leaving the lists null.
     */
    override fun initData() {
        loadGoods()
        val builderTwo = SpannableStringBuilder()
        builderTwo.append("2、用户开通会员之前，本产品提供免费体验次数，请试用满意后开通会员，虚拟产品一经购买使用不支持退款，退款详情请查看")
        builderTwo.append(
            "《消费者权益保护法》",
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    VipHintDialog(this@VipActivity).show()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = "#73FFFFFF".toColorInt()
                }
            },
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builderTwo.append("。")

        // LinkMovementMethod lets the spans receive taps; without it the agreement links would not
        // respond.
        binding.hintTv2.movementMethod = LinkMovementMethod.getInstance()
        binding.hintTv2.text = builderTwo
        val builderFour = SpannableStringBuilder()
        builderFour.append("4、开通会员默认你已同意")
        builderFour.append(
            "《用户协议》",
            UserAgreementSpan(),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builderFour.append(
            "《隐私政策》",
            PrivacyPolicySpan(),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builderFour.append(
            "《会员协议》",
            MemberAgreementSpan(),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builderFour.append("。")

        binding.hintTv4.movementMethod = LinkMovementMethod.getInstance()
        binding.hintTv4.text = builderFour
        try {
            payLifetimePics = JSON.parseArray(PrefsStore.pay_lifetime_pic, Pic::class.java)
            benefitIcons =
                JSON.parseArray(PrefsStore.vip_page_benefits_v3, VipIconBean::class.java)
        } catch (e: Exception) {
        }
    }


    override fun initView() {
        // The extra must be present: the non-null cast throws when it is missing, and later
        // reports use trackBean with !!.
        trackBean = intent.getSerializableExtra("trackBean") as TrackBean
        buyEntrance = trackBean?.buy_entrance
        isClickEntrance = intent.getBooleanExtra("isclick", false)
        isAlipayInstalled =
            PackageUtils.isHasPackage(this, "com.eg.android.AlipayGphone") // 判断是否安装支付宝

        // Without Alipay the button starts hidden.
        if (!isAlipayInstalled) {
            binding.aliBtn.gone()
        }
        binding.backIv.setOnClickListener {
            onCloseClick(it)
        }

        binding.wechatBtn.setOnClickListener { onWechatClick(it) }
        binding.aliBtn.setOnClickListener { onAlipayClick(it) }
        binding.getView.apply {
            setOnMultiClickListener {
                // Visitors on the vivo channel must log in first. Otherwise the old order id is
                // cleared before a new order is placed, and the source label tells whether the
                // retention dialog was seen before this purchase.
                if (isVivo && UserCenter.getUser()?.isVistor == true) {
                    showLoginDialog()
                    return@setOnMultiClickListener
                }
                reportActive()
                trackBean?.buy_order_id = null
                val first = selectedItem
                val source = if (wealDialogShown) "取消挽回弹窗支付再充值"
                else buyEntrance ?: "vip"
                payForItem(first, source)
            }
        }
        playIntroAnimation() // 播放进入动画


    }

    private fun onWechatClick(view: View) {
        selectPayMethod(true)
    }

    // 生命周期：处理返回键（显示挽留弹窗或关闭页面）
    override fun onBackPressed() {
        if (!wealDialogShown) {
            showWealDialog()
            return
        }
        finishOrClose(false, true)
    }

    // 通过外部应用打开签约链接
    private fun openUrl(url: String?) {
        var uri: Uri? = null
        try {
            if (url.isNullOrBlank()) {
                showNormalToast("参数错误，请重试")
                return
            }
            val intent = Intent(Intent.ACTION_VIEW)
            try {
                isLoading = true
                uri = Uri.parse(url)
            } catch (e1: UnsupportedEncodingException) {
                e1.printStackTrace()
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 支付逻辑（创建订单、处理微信/支付宝支付/埋点）
    private fun createOrder(
        productId: String,
        source: String,
        payWay: String
    ) {
        scopeNet {
            showLoading("加载中...")
            var presetProperties = AnalyticsTracker.presetProperties
            val trackBean = this@VipActivity.trackBean
            if (trackBean != null && trackBean.strategyID != null) {
                presetProperties = presetProperties.replace(
                    "}", ",\"strategyID\":" + trackBean.strategyID + "}"
                )
            }
            val data =
                Api.createOrder(
                    productId,
                    source,
                    presetProperties,
                    payWay,
                ).await().data
            // The order id and pay way are recorded before the order is handed to PayManager1.
            // WeChat receives the prepay fields as JSON, and Alipay receives the order body.
            // pay_page_ck is reported after the handoff, using the activity's trackBean.
            data?.apply {
                trackBean?.buy_order_id = orderId
                trackBean?.buy_type = "非订阅"
                val payManager = PayManager1(this@VipActivity)
                this@VipActivity.payWay = payWay
                if (payWay == "wechat") {
                    trackBean?.buy_paymethod = "微信"
                    payManager.handleWxPay(JSONObject().apply {
                        put("productId", productId)
                        put("appid", appId)
                        put("partnerid", partnerId)
                        put("prepayid", prepayId)
                        put("package", packages)
                        put("noncestr", nonceStr)
                        put("timestamp", timeStamp)
                        put("sign", sign)
                    })
                } else {
                    trackBean?.buy_paymethod = "支付宝"
                    payManager.handleAliPay(body)
                }

                AnalyticsTracker.reportEvent(
                    "pay_page_ck",
                    this@VipActivity.trackBean!!
                )
            }

        }.finally {
            hideLoading()
        }
    }

    // 支付逻辑 签约协议
    private fun createSignOrder(
        productId: String,
        source: String,
        payWay: String
    ) {
        scopeNet {
            showLoading("加载中...")
            var presetProperties = AnalyticsTracker.presetProperties
            val trackBean = this@VipActivity.trackBean
            if (trackBean != null && trackBean.strategyID != null) {
                presetProperties = presetProperties.replace(
                    "}", ",\"strategyID\":" + trackBean.strategyID + "}"
                )
            }
            val data =
                Api.createSignOrder(
                    productId,
                    source,
                    presetProperties,
                    payWay,
                ).await().data
            data?.apply {
                if (url.isNullOrBlank()) {
                    trackBean?.buy_order_id = orderId
                    trackBean?.buy_type = "订阅"
                    trackBean?.buy_paymethod = "支付宝"
                    AnalyticsTracker.reportEvent(
                        "pay_page_ck",
                        this@VipActivity.trackBean!!
                    )
                    PayManager1(this@VipActivity).handleAliPay(body)
                } else {
                    if (isAlipayInstalled) {
                        openUrl(data.url)
                    } else {
                        showNormalToast("请下载支付宝")
                    }
                }
            }

        }.finally {
            hideLoading()
        }
    }


    // 文件操作（下载视频文件，保存到本地）
    private fun downloadVideo(
        url: String?,
        path: String
    ) {
        scopeNetLife {
            downLoad(url, path)
        }
    }

    // 清理逻辑（关闭支付页面，处理支付结果传递）
    private fun finishOrClose(payRes: Boolean, isFinish: Boolean = true) {
        if (buyEntrance == "测评流程" && isFinish) {
            MainActivity.startActivity(this@VipActivity, firstLunchTab)
        }
        if ((buyEntrance == "主页tab" || buyEntrance == "创作tab") && isFinish) {
            EventBus.getDefault()
                .post(ClickResult(payRes, "主页tab", isClickEntrance))
        }

        if (isFinish) {
            AnalyticsTracker.reportEvent(
                "pay_page_close",
                trackBean!!, true
            )
            finish()
        }
    }

    /**
     * Restarts the intro set each time it ends and hides both side views again, so the intro loops
     * for as long as the view runs it.
     */
    private class AnimatorEndRestoreListener(private val set: AnimatorSet, private val activity: VipActivity) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        // Replays the sweep with the side views hidden until their turn
        override fun onAnimationEnd(animation: Animator) {
            set.start()
            activity.binding.leftView.alpha = 0f
            activity.binding.rightVew.alpha = 0f
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * The url lambda is evaluated on each click, so the AppConfig value is read at tap time. A tap
     * opens that page in the in-app web view under the given title.
     */
    private open class AgreementSpan(private val title: String, private val url: () -> String, private val color: String = "#73FFFFFF") : ClickableSpan() {
        override fun onClick(widget: View) {
            WebBuilder.newBuilder().setFixTitle(false).setTitle(title).setUrl(url()).show(widget.context)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = color.toColorInt()
        }
    }

    private class UserAgreementSpan : AgreementSpan("用户协议", { AppConfig.USER_AGREEMENT })
    private class PrivacyPolicySpan : AgreementSpan("隐私协议", { AppConfig.USER_PRIVACY })
    private class MemberAgreementSpan : AgreementSpan("会员协议", { AppConfig.VIP_AGREEMENT })
    /**
     * A lighter, non-underlined version of the member agreement link, used in the hint built by
     * bindBenefits.
     */
    private class MemberAgreementPlainSpan : AgreementSpan("会员协议", { AppConfig.VIP_AGREEMENT }, "#99FFFFFF") {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * A blank url returns without a request. Otherwise Net downloads the file with setDownloadDir
     * pointed at the given path and MD5 verification enabled, and the call suspends until the
     * download completes.
     */
    private suspend fun CoroutineScope.downLoad(url: String?, path: String?) {
        if (url.isNullOrBlank()) return
        Get<File>(url) {
            setDownloadDir(path.toString())
            setDownloadMd5Verify()
        }.await()
    }

    // 启动会员页
    companion object Starter {
        /**
         * Puts in the three extras that initView and the firstLunchTab property read back.
         * trackBean is required, because initView casts it as non-null.
         */
        fun startVip(
            context: Context,
            trackBean: TrackBean,
            isClick: Boolean? = false,
            firstLunchTab: String? = null,
        ) {
            val intent = Intent(context, VipActivity::class.java).apply {
                putExtra("trackBean", trackBean)
                putExtra("isclick", isClick)
                putExtra("firstLunchTab", firstLunchTab)
            }
            context.startActivity(intent)
        }
    }
}

// Keeps the page's banner position in step with the pager
private fun bannerPageListener(activity: VipActivity) = object : ViewPager2.OnPageChangeCallback() {
    // Stores each newly selected banner index on the activity.
    override fun onPageSelected(position: Int) = activity.setCurrentPosition(position)
}
