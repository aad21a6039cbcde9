/*
 * Builds the create tab: it loads user info, kinds and banners through the activity-scoped
 * MainViewModel, then fills a paged grid of tool buttons, a tab strip with one KindFragment per
 * kind group, a banner carousel and a rotating search hint. initData starts loading and registers
 * LiveData observers that rebuild the adapters and the shared titleList and fragments lists
 * whenever new data arrives. initView wires the clicks, the retry button, a resume hook and the
 * pagers, and starts a dialog chain: a one-time hint, then a polling wait for data, a one-time
 * guide, then a server popup. EventBus subscribers store recent items, reload kinds after login
 * and show an evaluation dialog on exit events.
 */
package com.dalridor.chatai.ui.create

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import coil.imageLoader
import coil.request.ImageRequest
import com.alibaba.fastjson.JSON
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.BannerBean
import com.dalridor.chatai.bean.KindBean
import com.dalridor.chatai.bean.KindItem
import com.dalridor.chatai.bean.LinkBean
import com.dalridor.chatai.bean.SearchAdsBean
import com.dalridor.chatai.bean.ToolBean
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.FragmentCreateBinding
import com.dalridor.chatai.event.ExitCreatePptEvent
import com.dalridor.chatai.extension.UiUtils.dp2pxFloat
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.ui.MainViewModel
import com.dalridor.chatai.ui.activity.MainActivity
import com.dalridor.chatai.ui.create.other_function.OtherFunctionActivity
import com.dalridor.chatai.ui.create.other_function.OtherFunctionAudioActivity
import com.dalridor.chatai.ui.create.other_function.OtherFunctionSummaryActivity
import com.dalridor.chatai.ui.dialog.ExitEvaluateDialog
import com.dalridor.chatai.ui.dialog.GuideCreateDialog
import com.dalridor.chatai.ui.dialog.HintDialog
import com.dalridor.chatai.ui.dialog.NormalDialog
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.PackageUtils
import com.dalridor.chatai.view.CreatePagerTitle
import com.dalridor.chatai.view.FunctionPageAdapter
import com.dalridor.chatai.view.FunctionView
import com.dalridor.gg.chatai.wxapi.WxCustomerService.openServiceChat
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.event.ListIndex
import app.event.LoginEvent
import app.event.RecentKindHolder
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class CreateFragment : BaseFragment<FragmentCreateBinding>() {

    /**
     * Shared with the host activity, so data loaded here is the same instance other screens of
     * that activity observe.
     */
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * One FunctionView per page of up to five tools; cleared and refilled on every tool emission,
     * and its size drives the scroll progress fraction.
     */
    private val functionViews = ArrayList<View>()
    private val functionAdapter by lazy { FunctionPageAdapter() }

    private var toolBean: ToolBean? = null
    private val mViewBinding get() = binding

    /**
     * Shows the loading state, refreshes user info and only then requests kinds and banners, so
     * both requests see the updated user; the result of this block picks error or content.
     */
    private fun loadAllData() {
        mViewBinding.mainStateLayout.showLoading()
        scopeNetLife {
            UserCenter.updateUserInfoV2 {
                viewModel.getKinds()
                viewModel.getBanners()
            }
        }.finally {
            // finally receives the failure; a non-null value means the user update or a request
            // threw, a null value means the block completed.
            if (it != null) {
                mViewBinding.mainStateLayout.showError()
            } else {
                mViewBinding.mainStateLayout.showContent()
            }
        }
        viewModel._toolLiveData.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                toolBean = data
                functionViews.clear()
                // Page count is the tool count divided by five, rounded up: 12 tools give
                // ceil(2.4) = 3 pages, and chunked(5) splits them 5, 5, 2, so page i gets chunk i.
                val size = data.getTool()?.size ?: 0
                val circles = Math.ceil(size * 1.0 / 5).toInt()
                for (i in 0 until circles) {
                    val functionView = FunctionView(requireContext())
                    functionView.setData(data.getTool()?.chunked(5)?.get(i))
                    // Each page reports the tapped tool key; checkTool decides whether the user
                    // may use it before any screen opens.
                    functionView.check = {
                        viewModel.checkTool(it) { pass ->
                            if (pass == true) {
                                // Three keys have dedicated screens; every other key goes to the
                                // generic OtherFunctionActivity with the key passed through, all
                                // with the same source label.
                                when (it) {
                                    "chat" -> {
                                        WritingAssistantActivity.startActivity(requireContext())
                                    }
                                    "asr" -> {
                                        OtherFunctionAudioActivity.startActivity(requireContext(), "创作tab")
                                    }
                                    "summary" -> {
                                        OtherFunctionSummaryActivity.startActivity(
                                            requireContext(),
                                            "创作tab"
                                        )
                                    }
                                    else -> {
                                        OtherFunctionActivity.startActivity(
                                            requireContext(), it, "创作tab"
                                        )
                                    }
                                }
                            } else {
                                // A false or null answer from checkTool offers the VIP dialog,
                                // tagged with the entrance label for tracking.
                                showOpenVipDialog(
                                    requireContext(),
                                    TrackBean().apply { buy_entrance = "工具付费" })
                            }
                        }
                    }
                    functionViews.add(functionView)
                }
                // The progress bar is shown only when there is more than one page: 6 tools give
                // two pages and show it, 5 tools give one page and hide it.
                if (size > 5) {
                    mViewBinding.scrollProgressView.visible()
                } else {
                    mViewBinding.scrollProgressView.gone()
                }
                functionAdapter.setData(functionViews)
            }
        }
    }

    /**
     * Builds the rotating search hints from the JSON list cached in PrefsStore; each entry becomes
     * a TextView in the ViewFlipper, with its bean kept as the view tag so onSearchClick can read
     * back the displayed entry.
     */
    private fun setupSearchAds() {
        val lastList = try {
            JSON.parseArray(PrefsStore.search_ads, SearchAdsBean::class.java)
        } catch (e: Exception) {
            null
        }
        // A parse exception or a null result falls back to a single built-in entry with a 2000 ms
        // duration.
        val list = (lastList ?: arrayListOf(SearchAdsBean().apply {
            title = "PPT大纲设计"
            word = "PPT"
            duration = 2000
        }))
        list.forEach {
            TextView(requireContext()).apply {
                text = it.title
                setTextColor(Color.parseColor("#000000"))
                textSize = 14f
                tag = it
                mViewBinding.viewFlipper.addView(this)
            }
        }
        // With only one entry there is nothing to rotate, so auto start is turned off.
        if (list.size == 1) {
            mViewBinding.viewFlipper.isAutoStart = false
        }
        // Only the first entry's duration sets the interval for all entries; an empty parsed list
        // adds no views and uses 2000 ms.
        mViewBinding.viewFlipper.flipInterval = list.getOrNull(0)?.duration ?: 2000
    }

    /**
     * Parallel to fragments: titleList[i] labels fragments[i], and the kindData observer clears
     * and refills both together.
     */
    private val titleList = ArrayList<String>()
    /**
     * Feeds the tab strip: the count comes from titleList and each tab shows a fixed 20 dp by 4 dp
     * line indicator, 6 dp down from its base.
     */
    private val tabAdapter: CommonNavigatorAdapter by lazy {
        object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight = dp2pxFloat(4f)
                indicator.lineWidth = dp2pxFloat(20f)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(Color.parseColor("#2F71EC"))
                indicator.roundRadius = dp2pxFloat(1f)
                indicator.yOffset = dp2pxFloat(6f)
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return CreatePagerTitle(context).apply {
                    setText(titleList[index])
                    setOnClickListener {
                        // Jumps without animation; the kind pager's page listener then runs
                        // onKindPageSelected for the new index.
                        mViewBinding.createViewPager.setCurrentItem(index, false)
                    }
                }
            }
        }
    }
    private var kindBean: KindBean? = null
    val fragments = ArrayList<Fragment>()
    /**
     * getItemId uses the identity hash of each fragment instance, so after a rebuild new instances
     * get new ids and are not matched to fragments created for the old ids; getItemPosition
     * returns POSITION_NONE for fragments no longer in the list so notifyDataSetChanged drops
     * them.
     */
    private val kindAdapter by lazy {
        object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemId(position: Int): Long {
                return System.identityHashCode(fragments[position]).toLong()
            }

            override fun getItemPosition(`object`: Any): Int {
                val index = fragments.indexOf(`object`)
                return if (index >= 0) index else PagerAdapter.POSITION_NONE
            }

            override fun destroyItem(container: View, position: Int, `object`: Any) {
                // Pages are kept instead of being destroyed
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
    }

    private fun onSearchClick(view: View) {
        // Search is blocked with a toast until the kind data has arrived at least once.
        if (kindBean == null) {
            showNormalToast("请等待数据加载完成")
            return
        }
        AnalyticsTracker.reportEvent("create_search_ck")
        // displayedChild is the index of the hint on screen now; its tag is the SearchAdsBean set
        // in setupSearchAds.
        val child = mViewBinding.viewFlipper.getChildAt(mViewBinding.viewFlipper.displayedChild)
        if (child is TextView) {
            val searchAdsBean = child.tag as SearchAdsBean
            SearchActivity.startActivity(requireContext(), searchAdsBean)
        }
    }

    private fun onServiceClick(view: View) {
        openServiceChat(requireContext(), "主页tab")
    }

    private fun onRecentlyClick(view: View) {
        //跳转最近使用
        AnalyticsTracker.reportEvent("create_recentlyused_ck")
        startActivity(Intent(context, CreateHistoryActivity::class.java))
    }

    /**
     * The host is cast to MainActivity to open its drawer.
     */
    private fun onMenuClick(view: View) {
        (activity as MainActivity).openDrawLayout()
    }

    /**
     * First banner's picture, stored for the guide dialog.
     */
    private var bannerPic: String? = null

    override fun initData() {
        //数据请求
        loadAllData()
        // Rebuilds the tabs and kind pages on each emission; kindItem becomes the first kind of
        // the first group and is read later by the guide dialog.
        viewModel.kindData.observe(viewLifecycleOwner) {
            titleList.clear()
            fragments.clear()
            kindBean = it
            it.data?.forEachIndexed { index, data ->
                if (index == 0) {
                    kindItem = data.kinds?.getOrNull(0)
                }
                // Groups with a null type get no tab or page, but the "position" argument still
                // holds the index in it.data, counting those skipped groups.
                data.type?.apply {
                    titleList.add(this)
                    fragments.add(KindFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("data", data)
                            putInt("position", index)
                        }
                    })
                }
            }
            tabAdapter.notifyDataSetChanged()
            kindAdapter.notifyDataSetChanged()
            // A rebuild fires no page change, so the first tab is reported as selected here.
            onKindPageSelected(0)
        }
        // A null list changes nothing, an empty list hides the banner, and a non-empty list
        // records the first picture and binds a fresh adapter to the new data.
        viewModel.bannerData.observe(this) {
            it.data?.let { data ->
                if (data.isEmpty()) {
                    mViewBinding.bannerLayout.gone()
                } else {
                    bannerPic = data.getOrNull(0)?.pic
                    mViewBinding.bannerLayout.visible()
                    mViewBinding.bannerLayout.setAdapter(MyBannerAdapter())
                        .create(data)
                }
            }
        }
        // A true value picks the first label; false or null picks the second.
        viewModel.changeLiveData.observe(this) {
            mViewBinding.changeInterestTv.text = if (it == true) {
                "更换兴趣"
            } else {
                "定制兴趣"
            }
        }
        // Runs after the observers are registered; each call adds its views to the flipper
        // alongside any already there.
        setupSearchAds()
    }

    override fun initView() {
        mViewBinding.searchLayout.setOnClickListener { view -> onSearchClick(view) }
        mViewBinding.helpIv.setOnClickListener { view -> onServiceClick(view) }
        mViewBinding.historyView.setOnClickListener { view -> onRecentlyClick(view) }
        mViewBinding.changeInterestTv.setOnClickListener { view -> onMenuClick(view) }
        // The flag is set before the hint is shown, so it appears only once; its dismissal
        // continues the chain through checkGuideDialog, and later launches start there directly.
        if (!PrefsStore.isShowHint) {
            PrefsStore.isShowHint = true
            val dialog = HintDialog(requireContext())
            dialog.setOnDismissListener { onHintDismiss(it) }
            dialog.show()
        } else {
            checkGuideDialog()
        }
        // Configures the error view so its reload button reruns the full load.
        mViewBinding.mainStateLayout.onError {
            findViewById<TextView>(R.id.reloadTv).setOnClickListener {
                loadAllData()
            }
        }
        // On every resume the usage event is reported and the tool pager returns to its first
        // page.
        lifecycle.addObserver(
            LifecycleEventObserver { source, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    reportImEvent()
                    mViewBinding.functionViewPager.setCurrentItem(0)
                }
            }
        )
        setupViewPagers()
    }

    private fun onHintDismiss(dialog: DialogInterface) {
        checkGuideDialog()
    }

    private fun reportImEvent() {
        // Whole days since install by integer division: 36 hours is 129,600,000 ms, which divides
        // down to 1.5 and truncates to 1, so is_firstday is true only within the first 24 hours.
        val day =
            (System.currentTimeMillis() - PrefsStore.installTime) / 1000 / 60 / 60 / 24
        val imEvent = JSONObject()
        imEvent.put("is_firstday", day == 0L)
        imEvent.put("im_day", day)
        // Reports the flag before it is set, so the first report sends false and later ones send
        // true.
        imEvent.put("is_firsttime", PrefsStore.isInstallFirst)
        AnalyticsTracker.pushEvent("create_im", imEvent, true)
        if (!PrefsStore.isInstallFirst) {
            PrefsStore.isInstallFirst = true
        }
    }

    private fun setupViewPagers() {

        // A switch value of "0" hides the tool pager and never attaches its adapter; any other
        // value, including an unset one, shows it.
        if (PrefsStore.android_spec_switch == "0") {
            mViewBinding.functionViewPager.gone()
            mViewBinding.scrollProgressView.gone()
        } else {
            mViewBinding.functionViewPager.visible()
            mViewBinding.scrollProgressView.visible()
            mViewBinding.functionViewPager.adapter = functionAdapter
            mViewBinding.functionViewPager.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Progress is position over the last page index: with 3 pages, page 1 gives
                    // 0.5 and page 2 gives 1.0.
                    mViewBinding.scrollProgressView.setProgress((1.0f * position / (functionViews.size - 1)).toFloat())
                }

            })
        }

        val navigator = CommonNavigator(requireContext())
        navigator.adapter = tabAdapter
        mViewBinding.tabLayout.navigator = navigator
        mViewBinding.createViewPager.adapter = kindAdapter
        // Binding makes the tab indicator follow swipes on the kind pager.
        ViewPagerHelper.bind(mViewBinding.tabLayout, mViewBinding.createViewPager)
        mViewBinding.createViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                onKindPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * An index outside the loaded groups does nothing at all; otherwise the selected index is
     * posted as ListIndex, and for the group whose type equals the literal checked below each of
     * its kinds is first reported with its index, id and name.
     */
    private fun onKindPageSelected(position: Int) {
        kindBean?.data?.getOrNull(position)?.apply {
            if (type == "推荐") {
                val item_data = JSONArray()
                kinds?.forEachIndexed { index, kindItem ->
                    val temp = JSONObject()
                    temp.put("category_name", "推荐")
                    temp.put("locla", index)
                    temp.put("scene_id", kindItem.id.toString())
                    temp.put("scene_name", kindItem.name.toString())
                    item_data.put(temp)
                }
                AnalyticsTracker.reportEvent("Home_recommend_list", "scene_list", item_data)
            }
            EventBus.getDefault().post(ListIndex(position))
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCreateBinding {
        // Inflated without a parent container.
        return FragmentCreateBinding.inflate(inflater)
    }

    /**
     * Set from the first group of the kind data and passed to the guide dialog.
     */
    private var kindItem: KindItem? = null

    private fun checkGuideDialog() {
        // Retries itself every 200 ms until both banner and kind data hold a value, so the guide
        // always has data to show.
        if (viewModel.bannerData.value == null || viewModel.kindData.value == null) {
            postDelayed({
                checkGuideDialog()
            }, 200)
            return
        }
        showGuide()
    }

    private fun showGuide() {
        // Only the RESUMED and CREATED states continue; any other state ends the chain here
        // without a retry.
        if (lifecycle.currentState == Lifecycle.State.RESUMED || lifecycle.currentState == Lifecycle.State.CREATED) {
            // The guide flag is set before showing, so the guide appears once; its dismissal leads
            // to the server popup, and later runs go to the popup directly.
            if (PrefsStore.showCreateGuide) {
                //已经显示过了，走老弹窗
                showNormalDialog()
            } else {
                PrefsStore.showCreateGuide = true
                scopeNetLife {
                    // Waits 250 ms, then copies the tab strip's on-screen rectangle into the
                    // dialog's tabRect along with titles, tools, banner and first kind.
                    delay(250)
                    val guideCreateDialog = GuideCreateDialog(requireContext())
                    guideCreateDialog.titleList = titleList
                    guideCreateDialog.toolBean = toolBean
                    guideCreateDialog.banner = bannerPic
                    mViewBinding.tabLayout.getGlobalVisibleRect(guideCreateDialog.tabRect)
                    guideCreateDialog.item = kindItem
                    guideCreateDialog.setOnDismissListener {
                        showNormalDialog()
                    }
                    guideCreateDialog.show()
                }
            }
        }
    }

    /**
     * Fetches the "index" popups and uses only the first; drawhidetime is a timestamp before which
     * no popup is shown.
     */
    private fun showNormalDialog() {
        scopeNetLife {
            val data = Api.getPopups("index").await()
            data.data?.getOrNull(0)?.apply {
                if (PrefsStore.drawhidetime - System.currentTimeMillis() > 0) {
                    return@scopeNetLife
                }
                // After showing, the popup is suppressed for hide_duration seconds: a value of
                // 3600 keeps it hidden for one hour.
                PrefsStore.drawhidetime =
                    System.currentTimeMillis() + (hide_duration * 1000).toLong()
                val normalDialog = NormalDialog(requireContext(), this)
                // The popup's home action switches the host MainActivity to status 0.
                normalDialog.goMainHome = {
                    if (activity is MainActivity) {
                        (activity as MainActivity).setStatus(0)
                    }
                }
                normalDialog.show()
            }
        }
    }

    /**
     * 添加到最近使用的
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addRecently(event: RecentKindHolder) {
        // A non-null item is stored on the view model as is; a null item asks the view model to
        // add its own current recent entry instead.
        if (event.recentlyItem != null) {
            viewModel.recentlyItem = event.recentlyItem
        } else {
            viewModel.addRecently()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: LoginEvent) {
        // Reloading kinds re-runs the kindData observer, which rebuilds all tabs and kind pages.
        viewModel.getKinds()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showExitCreatePptDialog(event: ExitCreatePptEvent) {
        // Only events flagged as a back exit show the dialog.
        if (!event.isBack) return
        //显示一个弹框
        val dialog = ExitEvaluateDialog(requireContext())
        dialog.actions = {
            event.level = when (it) {
                1 -> "很糟糕"
                2 -> "一般般"
                3 -> "还不错"
                else -> ""
            }
            AnalyticsTracker.reportEvent("dissatisfiedpop_ck", "emote", event.level)
            if (it == 3 && Build.MANUFACTURER.lowercase(Locale.ROOT) != "huawei") {
                PackageUtils.openMarket(requireContext(), "com.dalridor.chatai", false)
                //打开市场评分
                dialog.scopeNetLife {
                    Api.addPPTFeedback(
                        event.title,
                        event.content,
                        event.type,
                        event.level,
                        null
                    )
                        .await()
                }
            } else {
                FeedbackActivity.startActivity(requireContext(), event)
            }
        }
        dialog.show()
    }

    /**
     * Inner so its click handlers can reach requireContext and the host activity; each page loads
     * its picture through Coil and routes taps by the link type.
     */
    private inner class MyBannerAdapter : BaseBannerAdapter<BannerBean.DataEntity>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_create_banner
        }

        override fun bindData(
            holder: BaseViewHolder<BannerBean.DataEntity>?,
            data: BannerBean.DataEntity?,
            position: Int,
            pageSize: Int,
        ) {
            val img = holder?.findViewById<ImageView>(R.id.image)
            img?.apply {
                val path = data?.pic
                context.imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(path)
                        .target(this)
                        .build()
                )
                setOnClickListener { view ->
                    AnalyticsTracker.reportEvent(
                        "create_banner_ck", "banner_name",
                        data?.title
                    )
                    // A null link type falls to the else branch and shows the upgrade toast, as
                    // does any type not listed.
                    when (data?.link?.type) {
                        "no_action" -> {
                        }
                        "example_doc_tags" -> {
                            val link = LinkBean()
                            link.data = data.link?.data
                            SampleChildListActivity.startActivity(requireContext(), link, data.title ?: "banner", false)
                        }
                        "detail" -> {
                            // A missing banner id is sent as 0.
                            YearCollectActivity.startActivity(
                                requireContext(), data.id ?: 0,
                                data.title ?: "banner"
                            )
                        }
                        "example_docs" -> {
                            // Nothing opens when the link has no data; otherwise the data is
                            // parsed as JSON and its last_tag read as an int, which fastjson
                            // returns as 0 when the key is absent.
                            data.link?.data?.apply {
                                SampleDocTagListActivity.startActivity(
                                    requireContext(),
                                    JSON.parseObject(this).getIntValue("last_tag"),
                                    data.title ?: "banner",
                                    false
                                )
                            }
                        }
                        "kind" -> {
                            // A kind link switches the host MainActivity to status 0; any other
                            // host ignores the tap.
                            if (activity is MainActivity) {
                                (activity as MainActivity).setStatus(0)
                            }
                        }
                        else -> {
                            showNormalToast("请升级到最新版使用该功能")
                        }
                    }
                }
            }
        }
    }

}
