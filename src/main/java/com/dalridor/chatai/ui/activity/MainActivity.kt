/*
 * Hosts the app's four bottom tabs, and around them a side drawer for choosing up to three
 * interests, a timed promotion badge, and EventBus handlers. initData shows tab 0 at once, then a
 * network scope refreshes user info and the view model; both the refresh callback and a failure
 * switch to tab 1. setStatus both swaps fragments and calls refreshWealBanner. That badge comes
 * from a PushCustomHolder payload stored in PrefsStore, and it only shows while the create tab is
 * selected and PrefsStore.showWealTime is still in the future. Interests flow from loadInterests
 * into interestList and selectedInterestIds; openDrawLayout rebuilds them from
 * PrefsStore.interests, and the confirm button writes them back as a comma-terminated id string.
 */
package com.dalridor.chatai.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import coil.load
import com.alibaba.fastjson.JSON
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.InterestEntity
import com.dalridor.chatai.bean.PushBean
import com.dalridor.chatai.databinding.ActivityMainBinding
import com.dalridor.chatai.databinding.ItemRecycleInterestsBinding
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.UiUtils.setOnClickListener
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.pay.PayEvent
import com.dalridor.chatai.ui.MainViewModel
import com.dalridor.chatai.ui.ThinkingDataDialogHelp
import com.dalridor.chatai.ui.create.CreateFragment
import com.dalridor.chatai.ui.dialog.PPTCreateHintDialog
import com.dalridor.chatai.ui.dialog.VipUpdateTrackBean
import com.dalridor.chatai.ui.home.HomeFragment
import com.dalridor.chatai.ui.mine.MeFragment
import com.dalridor.chatai.ui.template.PptTemplateFragment
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.RecordingHelper
import com.dalridor.chatai.view.RecordingView
import com.dalridor.chatai.view.KeyboardHeightProvider
import app.event.PageIndex
import app.event.PrivacyFlag
import app.event.PushCustomHolder
import app.event.RecordEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Tab fragments are hidden rather than removed when switching, so each keeps its view and state
 * between tab changes.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    private val viewModel: MainViewModel by viewModels()

    val channelList = arrayListOf(
        "vivo", "oppo", "xiaomi",
        "baidu_top1", "honor", "gdt_top1", "ks", "yyb", "yyb_xx", "baidu"
    )

    /**
     * Index order must match the positions used by setStatus (0 home, 1 template, 2 create, 3 me);
     * PageIndex events index into it directly, so an index outside 0..3 throws.
     */
    private val fragments = arrayListOf<Fragment>()

    private var currentFragment: Fragment? = null

    private val firstLunchTab: String? by lazy {
        intent.getStringExtra("firstLunchTab")
    }

    override fun initView() {

        // Clearing first keeps exactly four entries in position order even if initView runs more
        // than once.
        fragments.clear()
        fragments.add(HomeFragment())
        fragments.add(PptTemplateFragment())
        fragments.add(CreateFragment())
        fragments.add(MeFragment())

        resetFragmentState()

        setOnClickListener(arrayOf(
            binding.homeLayout,
            binding.templateLayout,
            binding.createLayout,
            binding.meLayout
        )) {
            when (it) {
                binding.homeLayout -> setStatus(0)
                binding.templateLayout -> setStatus(1)
                binding.createLayout -> setStatus(2)
                binding.meLayout -> setStatus(3)
            }
        }






        // Both badge variants open the same dialog; showOpsDialog returns early until
        // refreshWealBanner has parsed a pendingCustom.
        binding.wealLayout.setOnClickListener { showOpsDialog() }

        binding.wealLayout1.setOnClickListener { showOpsDialog() }


        binding.closeDrawerIv.setOnClickListener { binding.drawerLayout.closeDrawer(GravityCompat.START) }

        // Builds "id," per selected entry in click order, e.g. ids 3 then 7 give "3,7,". This is
        // the same format loadInterests stores, so an unchanged selection is only detected when
        // the order also matches.
        binding.interestConfirmTv.setOnClickListener {
            var new = ""
            selectedInterestIds.forEach {
                new += "$it,"
            }
            AnalyticsTracker.pushEvent("create_interest_choice", JSONObject().apply {
                // The reported flag is true when the new selection equals the stored one.
                put("interest_change", new == PrefsStore.interests)
            }, true)
            if (new == PrefsStore.interests) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                return@setOnClickListener
            } else {
                // changeLiveData becomes false when every interest was deselected; the empty
                // string is still stored and submitted below.
                viewModel.changeLiveData.value = new.isNotEmpty()
            }
            PrefsStore.interests = new
            submitRole()
            // The drawer closes without waiting for the submit call, which runs in the
            // lifecycle-bound network scope.
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        // Locked closed so a swipe cannot open it; only openDrawLayout opens it, and the close
        // button, back key or confirm closes it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerClosed(drawerView: View) {
                // While closed the panel stops consuming touches; while open it is clickable, so
                // taps on it are not passed to the content beneath.
                drawerView.isClickable = false
                drawerView.isFocusable = false
            }

            override fun onDrawerOpened(drawerView: View) {
                drawerView.isClickable = true
                drawerView.isFocusable = true
            }
        })

        KeyboardHeightProvider.assistActivity(this) {
            // Keyboard height changes reported while the activity is not resumed are dropped, so a
            // backgrounded screen does not push view types to the view model.
            if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                return@assistActivity
            }
            viewModel.setViewType(it)
        }
        // Hide the tab bar while the soft keyboard covers more than 15% of the screen
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val insets = Rect()
            binding.root.getWindowVisibleDisplayFrame(insets)
            val rootHeight = binding.root.rootView.height
            // For example, with a root height of 2400 and a visible bottom of 1500, keypadHeight
            // is 900, which exceeds 360, so the tab bar is hidden.
            val keypadHeight = rootHeight - insets.bottom
            if (keypadHeight > rootHeight * 0.15) {
                gone(binding.tabLayout)
            } else {
                visible(binding.tabLayout)
            }
        }
        UserCenter.readObserve(this) {
            // The badge appears only when the read-state payload exists and its unRead flag is
            // set; a null payload hides it.
            if (it != null && it.data != null && it.data!!.unRead) {
                visible(binding.unReadTv)
            } else {
                gone(binding.unReadTv)
            }
        }
        UserCenter.observe(this) {
            // Every user update re-checks the badge (a lifetime VIP hides it) and reloads
            // interests from the server.
            refreshWealBanner()
            loadInterests()
        }
        checkPptVipLimit()
    }

    private fun resetFragmentState() {
    }

    private fun switchFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        // A fragment added in this transaction is not yet in supportFragmentManager.fragments, so
        // the loop below skips it and it starts shown and resumed by default.
        if (!fragment.isAdded && currentFragment != fragment) {
            ft.add(R.id.frameLayout, fragment)
        }
        currentFragment = fragment
        // Every other fragment is hidden and capped at STARTED, so only the visible tab reaches
        // RESUMED.
        supportFragmentManager.fragments.forEach {
            if (it == currentFragment) {
                ft.show(it)
                ft.setMaxLifecycle(it, Lifecycle.State.RESUMED)
            } else {
                ft.hide(it)
                ft.setMaxLifecycle(it, Lifecycle.State.STARTED)
            }
        }
        // State-loss tolerant commit lets tab switches from async callbacks run after
        // onSaveInstanceState without throwing.
        ft.commitAllowingStateLoss()
    }

    fun setStatus(position: Int) {
        // The selection flags must be set before refreshWealBanner runs, because the badge reads
        // createIv.isSelected to decide whether to show.
        binding.homeIv.isSelected = position == 0
        binding.homeTv.isSelected = position == 0
        binding.templateIv.isSelected = position == 1
        binding.templateTv.isSelected = position == 1
        binding.createIv.isSelected = position == 2
        binding.createTv.isSelected = position == 2
        binding.meIv.isSelected = position == 3
        binding.meTv.isSelected = position == 3
        switchFragment(fragments[position])
        refreshWealBanner()
    }

    private fun submitRole() {
        scopeNetLife {
            Api.submitRole().await()
        }
    }

    override fun initData() {
        scopeNetLife {
            // The callback switches to the template tab once user info is refreshed, overriding
            // the initial setStatus(0).
            UserCenter.updateUserInfoV2 {
                setStatus(1)
            }

            viewModel.updateInfo()
            viewModel.getTool()
        }.catch {
            setStatus(1)
        }
        // Runs synchronously before the coroutine resumes, so home is always the first tab shown.
        setStatus(0)
    }

    override fun useEventBus() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showRecord(event: RecordEvent) {
        RecordingHelper.showWindow(this, RecordingView(this))
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showVipWeal(event: PushCustomHolder) {

        // Stores the push bean as JSON for refreshWealBanner to parse back as PushBean.Custom;
        // showWealTime is not set here, so the badge needs a future expiry stored elsewhere.
        PrefsStore.showWeal = JSON.toJSON(event.bean).toString()
        refreshWealBanner()
    }

    /**
     * The promotion currently on screen; it is null whenever the badge is hidden.
     */
    private var pendingCustom: PushBean.Custom? = null

    private fun hideWealViews() {
        gone(binding.wealLayout)
        gone(binding.wealLayout1)
        // Cancelling the timer and dropping pendingCustom together means a later click on a hidden
        // badge does nothing.
        countDownTimer?.cancel()
        pendingCustom = null
    }

    private fun showOpsDialog() {
        pendingCustom ?: return
        // ops_receipt_properties is serialized with fastjson and re-parsed into an org.json object
        // for the tracker and dialog; missing properties become an empty object.
        val json =
            JSON.toJSONString(pendingCustom?.ops_receipt_properties ?: emptyMap<String, Any>())
        val jsonObject = JSONObject(json)
        AnalyticsTracker.opsPushIconCk(jsonObject)
        ThinkingDataDialogHelp.showSelectDialog(this, pendingCustom?.data?.extra, jsonObject)
    }


    private fun refreshWealBanner() {
        val now = System.currentTimeMillis()
        // An expiry of 0 or one already in the past hides everything before any parsing is done.
        if (PrefsStore.showWealTime == 0L || PrefsStore.showWealTime < now) {
            hideWealViews()
            return
        }
        if (!PrefsStore.showWeal.isNullOrBlank()) {
            try {
                pendingCustom = JSON.parseObject(
                    PrefsStore.showWeal,
                    PushBean.Custom::class.java
                )
                // A payload without data.extra has nothing to render and is treated as no
                // promotion.
                val extra = pendingCustom?.data?.extra ?: run {
                    hideWealViews()
                    return
                }
                // The badge shows only while the create tab is selected; every other tab hides it
                // and stops the timer.
                if (binding.createIv.isSelected) {

                    // A fold_type of "none", or a lifetime VIP user, suppresses the badge even
                    // when a valid promotion is stored.
                    if (pendingCustom?.data?.extra?.fold_type == "none" || UserCenter.isLifeVip()) {
                        hideWealViews()
                        return
                    }

                    var color = "#FFFFFFFF"
                    // "banner" uses the wide wealLayout1 variant with separate minute and second
                    // boxes; any other fold_type uses the compact wealLayout.
                    if (pendingCustom?.data?.extra!!.fold_type == "banner") {
                        gone(binding.wealLayout)
                        visible(binding.wealLayout1)

                        // Promotions whose id contains "quantity" get their banner pushed 72dp
                        // from the start edge.
                        if (pendingCustom?.data?.extra?.id?.contains("quantity") == true) {
                            binding.wealBannerLayout.layoutParams =
                                (binding.wealBannerLayout.layoutParams as FrameLayout.LayoutParams).apply {
                                    marginStart = dp2px(72f)
                                }
                        }

                        binding.wealIv1.load(pendingCustom?.data?.extra?.shrink_pic)

                        var bg = "#FFF94E44"
                        var stroke = "#80FFFFFF"
                        // The window type picks the fallback colors, and extra fields override
                        // them; other window types keep the initial bg, stroke and color.
                        when (pendingCustom?.data?.wondow_type) {
                            "quantity_popup", "vip_popup" -> {
                                bg =
                                    pendingCustom?.data?.extra?.fold_countdownbg_color ?: "#FFFFE1A5"
                                color = pendingCustom?.data?.extra?.fold_font_color ?: "#FFD1AE72"
                                stroke =
                                    pendingCustom?.data?.extra?.fold_inner_border_color
                                        ?: "#FFCFA15E"
                            }


                            "quantity_xr_popup" -> {
                                bg = pendingCustom?.data?.extra?.fold_countdownbg_color
                                    ?: "#FFF94E44"
                                color = pendingCustom?.data?.extra?.fold_font_color ?: "#FFFFFFFF"
                                stroke =
                                    pendingCustom?.data?.extra?.fold_inner_border_color
                                        ?: "#80FFFFFF"
                            }
                        }
                        // Color.parseColor throws on a malformed server color string, which lands
                        // in the catch below and hides the badge entirely.
                        binding.run {
                            minuteView.setLayoutBackground(
                                Color.parseColor(bg)
                            )
                            minuteView.setStrokeColor(Color.parseColor(stroke))
                            minuteTv.setTextColor(Color.parseColor(color))

                            secondView.setLayoutBackground(
                                Color.parseColor(bg)
                            )
                            secondView.setStrokeColor(Color.parseColor(stroke))
                            secondTv.setTextColor(Color.parseColor(color))


                            minView.setLayoutBackground(
                                Color.parseColor(bg)
                            )
                            minView.setStrokeColor(Color.parseColor(stroke))
                            minTv.setTextColor(Color.parseColor(color))

                            roundIv.setColorFilter(Color.parseColor(bg))
                            roundIv1.setColorFilter(Color.parseColor(bg))
                        }
                    } else {
                        visible(binding.wealLayout)
                        gone(binding.wealLayout1)

                        binding.wealIv.load(pendingCustom?.data?.extra?.shrink_pic)

                        color = when (pendingCustom?.data?.wondow_type) {
                            "quantity_popup", "vip_popup" -> {
                                pendingCustom?.data?.extra?.fold_font_color ?: "#8CFFFCE0"
                            }

                            "quantity_xr_popup" -> {
                                pendingCustom?.data?.extra?.fold_font_color ?: "#FFFFFFFF"
                            }

                            else -> "#FFFFFFFF"
                        }

                        // Every window type except vip_popup narrows the badge to 75dp and lifts
                        // the countdown text 6dp.
                        if (pendingCustom?.data?.wondow_type != "vip_popup") {
                            binding.wealLayout.layoutParams =
                                (binding.wealLayout.layoutParams as FrameLayout.LayoutParams).apply {
                                    width = dp2px(75f)
                                }


                            binding.countTimeTv.layoutParams =
                                (binding.countTimeTv.layoutParams as FrameLayout.LayoutParams).apply {
                                    bottomMargin = dp2px(6f)
                                }
                        }
                        binding.countTimeTv.setTextColor(Color.parseColor(color))
                    }
                    // millisLeft is always positive here because of the expiry check; e.g. an
                    // expiry 90000 ms from now starts a 90-second countdown.
                    startCountDown(extra, PrefsStore.showWealTime - now)
                } else {
                    hideWealViews()
                }
            } catch (e: Exception) {
                hideWealViews()
            }
        } else {
            hideWealViews()
        }
    }

    private var countDownTimer: CountDownTimer? = null
    private fun startCountDown(extra: PushBean.Custom.Item.Extra, millisLeft: Long) {
        // The previous timer is cancelled first, so only one countdown ticks at a time.
        countDownTimer?.cancel()
        countDownTimer = ExtraCountDownTimer(millisLeft, extra, this).apply { start() }
    }

    private var trackBean: VipUpdateTrackBean? = null
    private val interestList = arrayListOf<InterestEntity>()
    private val selectedInterestIds = arrayListOf<String>()


    /**
     * Lazy, so the RecyclerView is configured on first access in openDrawLayout.
     */
    private val interestAdapter by lazy {
        binding.interestRecyclerView.setup {
            addType<InterestEntity>(R.layout.item_recycle_interests)
            onClick(R.id.interestContainer, R.id.interestTitleTv) {
                getModel<InterestEntity>().apply {
                    // The flag is toggled first and then reverted when it would exceed the limit:
                    // with three selected, tapping a fourth flips it to true, the check sees size
                    // 3, and it is set back to false.
                    selected = !selected
                    if (selectedInterestIds.size >= 3 && this.selected) {
                        this.selected = false
                        // Returning here skips the refresh and the label update, so the rejected
                        // tap leaves the row unchanged.
                        return@apply
                    }
                    if (this.selected) {
                        selectedInterestIds.add(this.id.toString())
                    } else {
                        selectedInterestIds.remove(this.id.toString())
                    }
                    notifyItemChanged(modelPosition)
                    updateConfirmText()
                }
            }
            onBind {
                getBinding<ItemRecycleInterestsBinding>().interestContainer.isSelected =
                    getModel<InterestEntity>().selected
                getBinding<ItemRecycleInterestsBinding>().interestTitleTv.text = getModel<InterestEntity>().name
            }
        }
    }

    /**
     * The selection is rebuilt from the stored string on every open, discarding changes that were
     * made in the drawer but never confirmed.
     */
    fun openDrawLayout() {
        AnalyticsTracker.reportEvent("create_interest_ck")
        binding.drawerLayout.openDrawer(GravityCompat.START)
        selectedInterestIds.clear()
        // Splitting "3,7," yields "3", "7" and a trailing empty entry that never matches an id;
        // when nothing is stored, all items are deselected.
        val ids = PrefsStore.interests?.split(",")
        interestList.forEach {
            if (ids != null && ids.contains(it.id.toString())) {
                it.selected = true
                selectedInterestIds.add(it.id.toString())
            } else {
                it.selected = false
            }
        }
        interestAdapter.models = interestList
        updateConfirmText()
    }

    private fun updateConfirmText() {
        // The label shows the selected count out of three, e.g. (2/3) with two chosen.
        binding.interestConfirmTv.text = "确认更换(${selectedInterestIds.size}/3)"
    }

    private fun loadInterests() {
        scopeNetLife {
            // A missing data payload leaves the list and the stored interests untouched.
            val data = Api.getInterests(false).await().data ?: return@scopeNetLife
            viewModel.changeLiveData.value = !data.selectedIds.isNullOrEmpty()
            interestList.clear()
            data.ids?.forEach {
                // Server ids are resolved against entities cached in PrefsStore; ids without a
                // cached entry are dropped from the drawer.
                PrefsStore.getInterest(it.toString())?.run {
                    interestList.add(this)
                }
            }

            selectedInterestIds.clear()
            var new = ""
            // At most three selected ids are kept. An id is still written to the stored string
            // when it has no cached entity, so the string can name ids the drawer does not show.
            data.selectedIds?.take(3)?.forEach { id ->
                interestList.find { it.id == id }?.let {
                    selectedInterestIds.add(it.id.toString())
                    it.selected = true
                }
                new += "$id,"
            }
            PrefsStore.interests = new
        }
    }

    private var firstOpen = true

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key first closes an open drawer and is consumed.
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                val curClickTime = System.currentTimeMillis()
                // lastBackPressTime starts at 0, so the first press always shows the toast; for
                // example, a press at t=0 toasts, a press at t=1500 exits, and a press at t=2500
                // instead toasts again and restarts the window.
                if ((curClickTime - lastBackPressTime) < 2000) {
                    return super.onKeyDown(keyCode, event)
                } else {
                    lastBackPressTime = curClickTime
                    showNormalToast("再按一次退出！")
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    private var lastBackPressTime: Long = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitch(event: PageIndex) {
        setStatus(event.index)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(event: PayEvent) {
        // A successful payment clears the stored promotion, so the refresh hides the badge.
        if (event.isSuccess) {
            PrefsStore.showWeal = null
            refreshWealBanner()
        } else {
            // On failure, a tracking bean, if present, has its pop_type cleared before the cancel
            // event is reported.
            trackBean?.run {
                pop_type = null
                AnalyticsTracker.reportEvent("vipupgrade_buy_cancel", this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UserCenter.stopInterval()
    }

    private fun checkPptVipLimit() {
        scopeNetLife {
            Api.checkPptVipLimit().await()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreatePPT(event: PrivacyFlag) {
        // Events flagged isPrv are ignored; otherwise the counter stored in PrefsStore is raised
        // before the dialog opens, so the hint is shown at most once.
        if (event.isPrv) return
        if (PrefsStore.showPptHint < 1) {
            PrefsStore.showPptHint += 1
            PPTCreateHintDialog(this).show()
        }
    }

    companion object {
        /**
         * Passes the tab name as the firstLunchTab extra, which the lazy property reads back from
         * the intent.
         */
        fun startActivity(context: Context, firstLunchTab: String?) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                putExtra("firstLunchTab", firstLunchTab)
            })
        }
    }
}
