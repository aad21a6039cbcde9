/*
 * Runs the membership purchase screen, where users pick a product from a horizontal two-row grid
 * and then pay or activate. initData loads a background image and the goods list at the same time;
 * the first product is selected by default and stored in selectedItem, which tapping a card
 * replaces and the pay button reads. Events from EventBus drive the rest: user info switches the
 * layout between VIP and non-VIP, and a pay result activates, refreshes and closes the screen. In
 * VIP mode a looping ring animation runs. Its AnimatorSet is kept in ringAnimator, and
 * stopRingAnimator must run before that field is replaced or the screen is destroyed.
 */
package com.dalridor.chatai.ui.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.net.Get
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.GoodBean
import com.dalridor.chatai.bean.GoodBean.DataEntity.Item
import com.dalridor.chatai.databinding.ActivityVipBinding
import com.dalridor.chatai.databinding.ItemEquityBinding
import com.dalridor.chatai.databinding.ItemVipBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.UiUtils.setFont
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.http.AppConfig
import com.dalridor.chatai.web.WebBuilder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class VipActivity : BaseActivity<ActivityVipBinding>(ActivityVipBinding::inflate) {
    /**
     * Holds the last page reported by the ViewPager2 callback, so a page selected twice in a row
     * is handled once.
     */
    private var currentPosition: Int = 0
    /**
     * Holds the product the pay button sends. It stays null until the list loads or a card is
     * tapped, and while it is null the pay click does nothing.
     */
    private var selectedItem: Item? = null

    override fun initView(savedInstanceState: Bundle?) {
        immersive()
        statusBarDarkFont(false)
        initClickListener()
        binding.pageIndicatorView.apply {
            isDynamicCount = true
            setAnimationType(AnimationType.WORM)
        }
        binding.viewPager2.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps one page built on each side of the visible one.
            this.offscreenPageLimit = 1
            reduceDragSensitivity()
            registerOnPageChangeCallback(PageChangeCallback())
        }
        // Turns each quoted title in the text into a clickable span. The two tip texts differ only
        // in the span used for the member agreement.
        binding.tvTips1.makeLinks(
            Pair("《用户服务协议》", UserAgreementSpan()),
            Pair("《隐私协议》", PrivacyPolicySpan()),
            Pair("《会员协议》", MemberAgreementSpan())
        )
        binding.tvTips.makeLinks(
            Pair("《用户服务协议》", UserAgreementSpan()),
            Pair("《隐私协议》", PrivacyPolicySpan()),
            Pair("《会员协议》", MemberAgreementPlainSpan())
        )
        binding.refreshRecycler.apply {
            // Transparent dividers with start and end shown give spacing before the first card and
            // after the last, not only between cards.
            settings {
                divider(R.color.transparent) {
                    endVisible = true
                    startVisible = true
                    setDivider(8f, true)
                    setDivider(8f, false)
                }
                // Two spans with horizontal orientation give two rows that scroll sideways, filled
                // column by column: positions 0 and 1 make the first column, 2 and 3 the second.
                layoutManager = GridLayoutManager(
                    this@VipActivity, 2, RecyclerView.HORIZONTAL, false
                )
                onBind(R.layout.item_vip) {
                    // Rows whose model is not an Item are left unbound instead of failing.
                    val data = getModelOrNull<Item>() ?: return@onBind
                    val b = getBinding<ItemVipBinding>()
                    val price = (data.price ?: 0) / 100
                    val sourcePrice = (data.source_price ?: 0) / 100
                    b.nameTv.text = data.title
                    b.priceTv.text = data.subtitle1_num.toString()
                    // A null or blank unit shows as empty text.
                    b.unitTv.text = data.subtitle1_text.takeIf { it.isNullOrBlank().not() } ?: ""
                    b.sourcePriceTv.text = data.select_subtitle.toString()
                    b.priceTv1.text = data.subtitle2.toString()
                    // The discount badge is shown only when off_text has visible characters.
                    if (data.off_text.isNullOrBlank()) {
                        gone(b.hintLayout)
                    } else {
                        visible(b.hintLayout)
                        b.vipHintTv.text = data.off_text.toString()
                    }
                    // The gradient on the badge text is on for unselected cards and off for the
                    // selected one.
                    b.vipHintTv.isGradientEnabled = !data.is_selected
                    itemView.isSelected = data.is_selected
                    if (data.subtitle2.isNullOrEmpty()) {
                        gone(b.priceTv1)
                    } else {
                        visible(b.priceTv1)
                    }
                    // The highlighted bottom background needs both the server flag and the
                    // selected state.
                    b.priceTv1.isSelected = data.show_bottom_score_bg && data.is_selected
                    if (data.is_selected) {
                        b.nameTv.setFont(R.font.medium_tv)
                    } else {
                        b.nameTv.typeface = Typeface.DEFAULT
                    }
                    // Keeps single selection: every Item is cleared, this one is marked and
                    // stored, and its position is posted for the benefits pager.
                    itemView.setOnClickListener {
                        models?.forEach {
                            (it as? Item)?.apply { is_selected = false }
                        }
                        data.is_selected = true
                        selectedItem = data
                        bindBenefits(modelPosition)
                        // A full refresh is needed because the card that was selected before must
                        // also rebind to drop its selected look.
                        notifyDataSetChanged()
                    }
                }
                onBind(R.layout.item_equity) {
                    // Models that are not Datum are skipped.
                    val datum = getModel<Any?>() as? Datum ?: return@onBind
                    val b = ItemEquityBinding.bind(itemView)
                    // Loads the logo with 16dp rounded corners.
                    b.logoIv.setContent(
                        url = datum.image,
                        radius = 16.dp
                    )
                    // Each of title, content and original price hides its view when null or empty,
                    // so a row can show any subset of them.
                    if (datum.title.isNullOrEmpty()) {
                        gone(b.nameTv)
                    } else {
                        visible(b.nameTv)
                        b.nameTv.text = datum.title
                    }
                    if (datum.content.isNullOrEmpty()) {
                        gone(b.priceTv)
                    } else {
                        visible(b.priceTv)
                        b.priceTv.text = datum.content
                    }
                    if (datum.origin_price.isNullOrEmpty()) {
                        gone(b.sourcePriceTv)
                    } else {
                        visible(b.sourcePriceTv)
                        b.sourcePriceTv.text = datum.origin_price
                    }
                }
            }
        }
    }


    private fun initClickListener() {
        binding.tvVersion.setOnClickListener {
            show()
        }
        binding.btnActive.setOnClickListener {
            showLoading("激活中...")
            scope.launch {
                // Loading is dismissed once activation returns or fails, before the user-info
                // refresh and the VIP centre event.
                try {
                    active()
                } finally {
                    dismissLoading()
                }
                // Because active() is outside the try, an exception from it passes through the
                // finally and skips the user-info request and VipCenterEvent.
                Post(
                    GET_USER_INFO_KEY
                ).send()

                EventBus.post(VipCenterEvent())
            }
        }
        // After payment, it activates and refreshes user info, then returns RESULT_OK to the
        // caller. If active() throws, the coroutine stops and the screen stays open with no
        // result.
        EventBus.observe<PayEvent> {
            scope.launch {
                active()
                Post(
                    GET_USER_INFO_KEY
                ).send()
                setResult(RESULT_OK)
                // Waits one second before closing.
                delay(1000)
                finish()
            }
        }
        EventBus.observe<RxInfoChange> {
            binding.tvInfoTitle.text = it
        }
        EventBus.observe<RxInfoChangeContent> {
            binding.tvContent.text = it
            visible(binding.tvContent)
        }
        EventBus.observe<RxUserInfo> { user ->
            if (mAccm.isLogin().not()) {
                return@observe
            }
            // A missing vip_info counts as non-VIP, since only an explicit true selects the VIP
            // layout.
            val isVip = (user.vip_info?.is_vip() == true)
            if (isVip) {
                visible(binding.leftView)
                visible(binding.rightVew)
                visible(binding.btnActive)
                gone(binding.btnPay)
                gone(binding.actionLayout)
                gone(binding.priceTv)
                gone(binding.tvPriceTips)
                gone(binding.tvVersion)
                val leftAnimator = binding.leftView.createRingAnimator()?.apply {
                    duration = 2000
                    startDelay = 200
                }
                val rightAnimator = binding.rightVew.createRingAnimator()?.apply {
                    duration = 2000
                    startDelay = 200
                }
                val animatorSet = AnimatorSet().apply {
                    playTogether(leftAnimator, rightAnimator)
                }
                // Listeners are cleared from the child animators so that only the set's listener
                // controls restarting.
                leftAnimator?.removeAllListeners()
                rightAnimator?.removeAllListeners()
                // That listener restarts the set each time it ends, so the ring animation loops
                // until a later event or onDestroy stops it.
                animatorSet.addListener(AnimatorEndRestoreListener(animatorSet, this@VipActivity))
                // Each VIP user-info event builds a new set, so the previous looping set is
                // stopped first. Otherwise both would keep restarting themselves.
                stopRingAnimator()
                ringAnimator = animatorSet
                animatorSet.start()
            } else {
                // Non-VIP layout: the rings and activate button are hidden, and the pay controls,
                // price and version views are shown.
                gone(binding.leftView)
                gone(binding.rightVew)
                gone(binding.btnActive)
                visible(binding.btnPay)
                visible(binding.actionLayout)
                visible(binding.priceTv)
                visible(binding.tvPriceTips)
                visible(binding.tvVersion)
            }
        }
        onClickWithJudgeLogin(binding.btnPay) {
            // Without a selected product the click returns before showing loading.
            selectedItem ?: return@onClickWithJudgeLogin
            showLoading("支付中...")
            // Sends the selected Item under the key data. The PayEvent observer above handles what
            // follows payment.
            Post(
                "CHAT_AI_EVENT_PAY_WX"
            ) {
                put("data", selectedItem)
            }.send()
        }
        binding.btnClose.onClick {
            finish()
        }
        // Pay button visibility is set from the config once, when the listeners are set up.
        if (AppConfig.forbidPay) {
            gone(binding.btnPay)
        } else {
            visible(binding.btnPay)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {

        scope.launch {
            supervisor {
                // Both async blocks start before either is awaited, so the screenshot work and the
                // goods request run at the same time.
                val locally = asyncLocally<Drawable?> {
                    val bitmap = binding.leftView.getScreenShot()
                    // With no screenshot, the block yields null, and the background assigned below
                    // is then cleared.
                    if (bitmap == null) {
                        return@asyncLocally null
                    }
                    // The drawable is sized to bgContentView's measured width and height.
                    val bitmap1 = processBitmapToDrawable(
                        bitmap = bitmap,
                        context = mContext,
                        width = binding.bgContentView.measuredWidth,
                        height = binding.bgContentView.measuredHeight,
                        layoutId = R.layout.item_vip_bg
                    )
                    return@asyncLocally bitmap1
                }
                val config = asyncLocally<GoodBean?> {
                    getGoodList()
                }
                val drawable = locally.await()
                binding.bgContentView.background = drawable
                // The background is set before this check, so it still appears when the goods
                // request yields null.
                val config1 = config.await() ?: return@supervisor
                // The list is replaced only for code 200 with at least one item. Otherwise the
                // grid keeps what it had.
                if (config1.code == 200 && config1.data?.items.isNullOrEmpty().not()) {
                    binding.refreshRecycler.models = config1.data?.items
                    binding.refreshRecycler.bindingAdapter.notifyDataSetChanged()
                    (binding.refreshRecycler.bindingAdapter.models?.firstOrNull() as? Item)?.apply {
                        binding.refreshRecycler.bindingAdapter.models?.forEach {
                            (it as? Item)?.apply { is_selected = false }
                        }
                        is_selected = true
                        selectedItem = this
                        bindBenefits(0)
                    }
                }

            }
        }
    }

    /**
     * Uses reflection on private fields of ViewPager2 and RecyclerView. If a field name is not
     * found, getDeclaredField throws NoSuchFieldException. With a starting slop of 8 pixels, the
     * drag must travel 32 before paging starts.
     */
    private fun ViewPager2.reduceDragSensitivity() {
        val ITEM_VELOCITY = 2000
        //反射获得ViewPager2的mRecyclerView并设置mTouchSlop为自身的4倍
        val recyclerView = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerView.isAccessible = true
        val mRecyclerView: RecyclerView = recyclerView.get(this) as RecyclerView

        val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlop.isAccessible = true
        val mTouchSlop = touchSlop.get(mRecyclerView) as Int
        touchSlop.set(mRecyclerView, mTouchSlop * 4)

        // 设置自定义的 mMinFlingVelocity
        val mMinFlingVelocity =
            RecyclerView::class.java.getDeclaredField("mMinFlingVelocity")
        mMinFlingVelocity.isAccessible = true
        // Fling velocity is in pixels per second, so a fling slower than 2000 does not count as a
        // fling.
        mMinFlingVelocity[mRecyclerView] = ITEM_VELOCITY
    }

    /**
     * The index is the product's position in the grid's model list, 0 for the default selection.
     */
    private fun bindBenefits(currentIndex: Int) {
        EventBus.post(VipCoursePagerEvent(currentIndex))
    }

    private fun switchPage(position: Int) {
        currentPosition = position
    }

    private suspend fun active() {
        Api.pointActive().await()
    }

    /**
     * Holds the running looping ring set so that stopRingAnimator can end it. It is null until the
     * first VIP event.
     */
    private var ringAnimator: AnimatorSet? = null

    // The listener goes first, as cancel would otherwise end the set and so restart it.
    private fun stopRingAnimator() {
        ringAnimator?.removeAllListeners()
        ringAnimator?.cancel()
    }

    /**
     * Stops the loop, because otherwise the end listener, which holds the activity, would keep
     * restarting the set after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopRingAnimator()
    }

    private inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (position == currentPosition) return
            switchPage(position)
        }
    }

    /**
     * Each end of the set triggers start again, so the set loops. The loop only stops once this
     * listener is removed.
     */
    private class AnimatorEndRestoreListener(
        private val set: AnimatorSet,
        private val activity: VipActivity
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        // Restarts the ring animation and hides both rings until it runs again
        override fun onAnimationEnd(animation: Animator) {
            set.start()
            activity.binding.leftView.alpha = 0f
            activity.binding.rightVew.alpha = 0f
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }


    }

    /**
     * Opens the user agreement page in the web view builder.
     */
    private inner class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            WebBuilder.newBuilder().setFixTitle(false).setTitle("用户协议")
                .setUrl(AppConfig.USER_AGREEMENT).show(widget.context)
        }

        /**
         * super applies the default link color and underline. The color is then replaced with a
         * partly transparent white, and the underline is kept.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#73FFFFFF")
        }
    }

    /**
     * Opens the privacy agreement page. It is drawn the same way as the user agreement link.
     */
    private inner class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            WebBuilder.newBuilder().setFixTitle(false).setTitle("隐私协议")
                .setUrl(AppConfig.USER_PRIVACY).show(widget.context)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#73FFFFFF")
        }
    }

    /**
     * Opens the member agreement page with the underlined link style used in tvTips1.
     */
    private inner class MemberAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            WebBuilder.newBuilder().setFixTitle(false).setTitle("会员协议")
                .setUrl("https://agreement.example/vip.html").show(widget.context)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#73FFFFFF")
        }
    }

    /**
     * Opens the same page as MemberAgreementSpan, but draws the link with no underline and a more
     * opaque white.
     */
    private inner class MemberAgreementPlainSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            WebBuilder.newBuilder().setFixTitle(false).setTitle("会员协议")
                .setUrl("https://agreement.example/vip.html").show(widget.context)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = Color.parseColor("#99FFFFFF")
        }
    }

    /**
     * Returns at once for a null or blank url. Otherwise it downloads into the path directory with
     * MD5 checking and suspends until the request completes.
     */
    private suspend fun CoroutineScope.downLoad(url: String?, path: String?) {
        if (url.isNullOrBlank()) return
        Get<File>(url) {
            setDownloadDir(path.toString())
            setDownloadMd5Verify()
        }.await()
    }

}
