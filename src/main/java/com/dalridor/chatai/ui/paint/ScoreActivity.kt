/*
 * Shows the user's points balance, lists purchasable points packages and starts a WeChat Pay or
 * Alipay order for the chosen one. initData fires two requests. The balance is written into
 * UserCenter, whose observer in initView repaints the header. The goods list fills the adapter,
 * recommendItem, scoreLabels and the scrolling name flipper. The package choice lives in each
 * item's is_select flag and the payment choice in wechatBtn's selected state, and the buy button
 * reads both to call createOrder. The payment outcome comes back as a PayEvent on EventBus, while
 * trackBean collects the amount, payment method and cancel reason along the way.
 */
package com.dalridor.chatai.ui.paint

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import coil.load

import com.alibaba.fastjson.JSONObject
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.ScoreGoodBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ActivityScoreBinding
import com.dalridor.chatai.databinding.ItemScoreDetailPayLayoutBinding
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.pay.PayEvent
import com.dalridor.chatai.pay.PayManager1
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.view.VipItemView
import com.dalridor.chatai.web.WebBuilder

import app.event.PageIndex

import kotlin.random.Random

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScoreActivity : BaseActivity<ActivityScoreBinding>(ActivityScoreBinding::inflate) {

    /**
     * Written at three points in the purchase flow: buy_num in purchaseItem, buy_paymethod in
     * createOrder and cancel_reason in onPaySuccess.
     */
    private val trackBean by lazy { TrackBean() }


    /**
     * 初始化列表适配器
     */
    private val adapter by lazy {
        // Built lazily, so the RecyclerView is set up on first access, either when loadVipGoods
        // assigns models or when the buy button reads them.
        binding.scoreRecyclerView.setup {
            addType<ScoreGoodBean.DataEntity.Item> {
                R.layout.item_score_detail_pay_layout
            }
            onBind {
                val model = getModel<ScoreGoodBean.DataEntity.Item>()
                getBinding<ItemScoreDetailPayLayoutBinding>().apply {
                    model.let {
                        itemView.isSelected = it.is_select
                        nameTV.text = "${it.name}(120)积分"
                        val price = it.price ?: 0
                        // Price arrives in cents and a missing price shows as zero, e.g. 1990
                        // renders as "￥19.9".
                        priceTV.text = "￥${price.toDouble() / 100.0}"
                    }
                }
            }
            // Single selection: every row's flag is rewritten so only the tapped position is true,
            // and the full rebind clears the previous highlight.
            onClick(R.id.item) {
                models?.forEachIndexed { index, item ->
                    (item as ScoreGoodBean.DataEntity.Item).also {
                        it.is_select = layoutPosition == index
                    }
                }
                notifyDataSetChanged()
            }
        }
    }
    /**
     * Shuffled once the goods load, then each entry becomes one VipItemView in the flipper.
     */
    private val userNames = arrayListOf(  //随机数据
        "猫眼看微博", "139****4682", "139****7098", "旅行家小明", "158****4019",
        "139****5276", "糗百达人", "点赞小王子", "139****8054", "摄影达人Shutterbug",
        "热血剁手党", "158****8945", "158****6831", "美食家吃货小龙", "临时账户_7143",
        "158****2704", "临时账户_9326", "健身小梦想家", "139****1567", "139****9301",
        "科技新潮流", "游戏迷控", "临时账户_1076", "158****9358", "临时账户_8314",
        "狂热追剧者", "脑洞大开Doraemon", "潮流时尚达人", "139****3852", "139****8723",
        "职场小达人", "自由行者Wanderlust", "足球迷CrazyKick", "咖啡控EspressoLover",
        "狗粮剁手族", "临时账户_3952", "139****2167", "139****6045", "临时账户_5208",
        "音乐控Melody", "158****6410", "阅读狂人BookWorm", "158****7623", "临时账户_6497",
        "临时账户_2068", "158****5276", "158****0193", "158****3467"
    )

    companion object {
        /**
         *  启动Activity
         */
        fun startActivity(context: Context) {
            // No extras are passed, because the screen fetches everything it shows in initData.
            context.startActivity(Intent(context, ScoreActivity::class.java))
        }
    }

    /**
     * 设置支付选中
     */
    private fun setPaySelection(isWechat: Boolean) {
        // The two buttons act as a radio pair, and purchaseItem decides the pay type solely from
        // wechatBtn.isSelected.
        binding.wechatBtn.isSelected = isWechat
        binding.aliBtnLayout.isSelected = !isWechat
    }


    /**
     * 支付方式
     */
    private var payWay: String? = null

    /**
     * 创建订单
     */
    private fun createOrder(goodsId: String, source: String, payType: String) {
        // The loading dialog goes up before the request, and the finally block hides it whether
        // the order succeeds, throws or returns no data.
        scopeNet {
            showLoading("加载中...")
            val order =
                Api.createScoreOrder(
                    goodsId,
                    source,
                    AnalyticsTracker.presetProperties,
                    payType,
                ).await()
            // With null order data no payment is launched, and only the loading dialog is
            // dismissed.
            order.data?.also {
                val payManager = PayManager1(this@ScoreActivity)
                payWay = payType
                if (payType == "wechat") {
                    trackBean.buy_paymethod = "微信"
                    // WeChat needs the individual signed fields repacked under WeChat Pay's
                    // request field names, whereas Alipay takes the single order string in body.
                    val wxDataBean = JSONObject().apply {
                        put("productId", goodsId)
                        put("appid", it.appId)
                        put("partnerid", it.partnerId)
                        put("prepayid", it.prepayId)
                        put("package", it.packages)
                        put("noncestr", it.nonceStr)
                        put("timestamp", it.timeStamp)
                        put("sign", it.sign)
                    }
                    payManager.handleWxPay(wxDataBean)
                } else {
                    trackBean.buy_paymethod = "支付宝"
                    payManager.handleAliPay(it.body)
                }
            }

        }.finally {
            hideLoading()
        }
    }


    override fun initData() {
        // The two requests are independent and may finish in either order.
        loadScore()
        loadVipGoods()
    }

    /**
     * 加载积分信息
     */
    private fun loadScore() {
        scopeNetLife {
            // Only the score is copied onto the stored user; if no user is stored, setUser
            // receives null.
            val scoreInfo = Api.getUserScoreInfo().await().data
            if (scoreInfo != null) {
                // 更新用户信息
                UserCenter.setUser(UserCenter.getUser()?.apply {
                    score = scoreInfo.score
                })
            }
        }
    }

    /**
     * Fallback purchase target used when no row has been tapped.
     */
    private var recommendItem: ScoreGoodBean.DataEntity.Item? = null
    /**
     * One label per package, built from its name plus a suffix, and used as the random text in
     * flipper entries.
     */
    private val scoreLabels = ArrayList<String>()

    /**
     * 加载积分商品
     */
    private fun loadVipGoods() {
        scopeNetLife {
            val goodsInfo = Api.getScoreGoodsList().await().data
            if (goodsInfo != null) {
                goodsInfo.list?.let { list ->
                    for (item in list) {
                        // If several items are flagged, the last one in list order wins.
                        if (item.is_recommend) {
                            recommendItem = item
                        }
                        // Appended on every load, which stays correct only because loadVipGoods
                        // runs once per activity.
                        scoreLabels.add(item.name + "积分")
                    }
                }
                adapter.models = goodsInfo.list
                // Shuffled in place, so the flipper shows a different name order each time the
                // screen opens.
                userNames.shuffle()
                for (i in userNames.indices) {
                    binding.viewFlipper.addView(VipItemView(this@ScoreActivity).apply {
                        setData(
                            userNames[i],
                            scoreLabels[Random.nextInt(3)]
                        )
                    })
                }
            }
        }
    }

    override fun initView() {
        // Repaints the header on every user change, and a null user falls back to the guest avatar
        // and name.
        UserCenter.observe(this) { user ->
            if (user != null) {
                binding.headView.load(user.avatar ?: "") {
                    error(R.mipmap.head_default_icon)
                }
                binding.nameTv.text = user.name
                binding.numberTv.text = "ID:${user.id}"
                binding.scoreTv.text = user.score.toString()
                // A non-null vip_type, whatever its value, selects the alternate avatar ring.
                if (user.vip_type != null) {
                    binding.headRoundBg.setBackgroundResource(R.mipmap.head_bg_round_ic1)
                } else {
                    binding.headRoundBg.setBackgroundResource(R.mipmap.head_bg_round_ic)
                }
            } else {
                binding.headView.setImageResource(R.mipmap.head_default_icon)
                binding.nameTv.text = "游客"
                binding.numberTv.text = ""
            }
        }
        AnalyticsTracker.reportEvent("integral_xq_im")
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.vipLayout.setOnClickListener {
            AnalyticsTracker.reportEvent(
                "integral_xq_ck",
                "integral_function",
                "积分明细"
            )
            // Opens the points history screen.
            startActivity(Intent(this, ScoreRecordActivity::class.java))
        }
        binding.wechatBtn.setOnClickListener {
            setPaySelection(true)
        }
        binding.aliBtnLayout.setOnClickListener {
            setPaySelection(false)
        }
        binding.getView.setOnClickListener {
            AnalyticsTracker.reportEvent(
                "integral_xq_ck",
                "integral_function",
                "立即获取btn_点击"
            )
            // The row picked in the list, else the item flagged is_recommend; null until the goods
            // list has loaded.
            purchaseItem(adapter.models?.filterIsInstance<ScoreGoodBean.DataEntity.Item>()?.find { it.is_select } ?: recommendItem)
        }

        // WeChat is the default payment method until the user taps Alipay.
        setPaySelection(true)
        val builder = SpannableStringBuilder("点击立即获取积分即同意")
        // The span is attached to the appended agreement title only, so the leading sentence is
        // not clickable.
        builder.append("《积分充值协议》", AgreementSpan(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would ignore taps on ClickableSpan.
        binding.hintTv.movementMethod = LinkMovementMethod.getInstance()
        binding.hintTv.text = builder
    }

    // 点击协议跳转到
    class AgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Opens the agreement page in the in-app web view with a fixed title.
            WebBuilder.newBuilder().setFixTitle(false).setTitle("积分充值协议")
                .setUrl("https://agreements.example/writer/user/score_agreement.html").show(widget.context)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Keeps the default link styling from super, then replaces only the colour with a
            // half-transparent near-black.
            ds.color = Color.parseColor("#800F0F0F")
        }
    }


    // 支付结果通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(payEvent: PayEvent) {
        // A failed or cancelled payment records the event's message, or "取消支付" when none is given.
        if (!payEvent.isSuccess) {
            trackBean.cancel_reason = payEvent.content ?: "取消支付"
        }
        showPayResult(payEvent.isSuccess)
    }

    private fun showPayResult(isSuccess: Boolean) {
        // On success the screen closes, while on failure it stays open so the user can retry.
        if (isSuccess) {
            showNormalToast("支付成功", true)
            finish()
        } else {
            showNormalToast("支付失败", true)
        }
    }

    /**
     * 购买
     */
    private fun purchaseItem(item: ScoreGoodBean.DataEntity.Item?) {
        val payType = if (binding.wechatBtn.isSelected) "wechat" else "alipay"
        val id = item?.id
        // Fails when the list never loaded, nothing is selected and no item is recommended, or
        // when the chosen item has no id.
        if (item != null && id != null) {
            // Integer division truncates, so a price of 1990 cents is tracked as 19.
            trackBean.buy_num = (item.price ?: 0) / 100
            createOrder(id, "积分充值", payType)
        } else {
            showNormalToast("数据出错，请退出重试")
        }
    }

    //切换
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitch(tabSwitchEvent: app.event.PageIndex) {
        // 关闭
        finish()
    }


    /**
     * Opts the screen into event delivery so onPaySuccess receives payment results and onSwitch
     * closes the screen on any PageIndex event.
     */
    override fun useEventBus() = true
}
