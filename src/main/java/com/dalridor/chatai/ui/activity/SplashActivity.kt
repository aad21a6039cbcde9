/*
 * Runs the app's launch sequence. It shows a privacy consent gate, then starts the SDKs and
 * tracking, loads remote config, checks for updates, logs in, stores ad attribution and routes to
 * the next screen. Control passes through a chain of network coroutines: startAppServices calls
 * getInitData, which calls checkAppUpdate and reportInstalledApps. checkAppUpdate calls login
 * unless a forced update is accepted, login calls activate, and activate calls navigateNext. State
 * shared between the steps lives in PrefsStore, UserCenter and AppConfig, not in the activity.
 * When getInitData, checkAppUpdate or login fail, they show a toast and stop the chain, so the
 * splash screen stays up.
 */
package com.dalridor.chatai.ui.activity

import android.content.Intent
import android.text.TextUtils
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import coil.load
import com.alibaba.fastjson.JSON
import com.drake.net.utils.scopeNetLife
import com.dalridor.chatai.AppSdkInitializer
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.databinding.ActivitySplashBinding
import com.dalridor.chatai.extension.isToday
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.http.AppConfig
import com.dalridor.chatai.ui.dialog.Privacy1Dialog
import com.dalridor.chatai.ui.dialog.PrivacyDialog
import com.dalridor.chatai.ui.dialog.UpdateDialog
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.AppUtils
import com.dalridor.chatai.utils.PackageUtils
import com.dalridor.chatai.utils.formatTime
import com.dalridor.chatai.utils.paresDate
import app.event.LoginBackEvent
import app.event.LoginEvent
import org.greenrobot.eventbus.Subscribe
import com.umeng.message.UTrack
import com.umeng.message.entity.UMessage
import org.json.JSONObject
import java.util.Date
import java.util.UUID
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.CancellationException
import com.bytedance.ads.convert.BDConvert

/**
 * The splash screen. initView starts the whole flow and initData does nothing.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    /**
     * Asks the server to match this install to an ad, using the tracker's distinctId, which may be
     * null if the SDK is absent. Any failure other than cancellation becomes a null response, so
     * navigation is never blocked by the match.
     */
    private fun activate() {
        scopeNetLife {
            val did = AnalyticsTracker.sdk?.distinctId
            val respData = try {
                Api.match(did).await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            // Navigation happens whatever the match result. The attribution data below is stored
            // whenever adid is non-empty, even if the match failed.
            navigateNext()

            // With no response data or no adid, nothing is stored and no event is sent.
            val data = respData?.data ?: return@scopeNetLife
            if (data.adid.isNullOrEmpty()) return@scopeNetLife
            PrefsStore.feedAdid = data.adid
            PrefsStore.feedCid = data.cid
            PrefsStore.feedAdName = data.aname
            PrefsStore.feedChannel = data.channel
            // The same attribution is sent once as an ad_channel event each time a non-empty adid
            // comes back.
            val trackBean = TrackBean()
            trackBean.ad_name = data.channel
            trackBean.advertiser_id = data.cid
            trackBean.adid = data.adid
            AnalyticsTracker.reportEvent("ad_channel", trackBean)
        }
    }


    /**
     * Decides whether login may go ahead. Only the forced-update branch can stop it.
     */
    private fun checkAppUpdate() {
        scopeNetLife {
            val respData = Api.checkAppUpdate().await()
            if (respData.data?.version_code ?: 0 > 35) {
                if (respData.data?.force == true) {
                    // The dialog's callback finishes the splash when it gets true and goes on to
                    // login when it gets false.
                    UpdateDialog(this@SplashActivity, respData.data!!).apply {
                        block = {
                            if (it) {
                                finish()
                            } else {
                                login()
                            }
                        }
                    }.show()
                } else {
                    // 非强制
                    login()
                }
            } else {
                // 无更新
                login()
            }
        }.catch {
            showNormalToast("网络异常,请检查你的网络设置")
        }

    }

    /**
     * Copies each remote config field into PrefsStore. If data is null, the copying is skipped but
     * the update check and app report still run.
     */
    private fun getInitData() {
        scopeNetLife {
            val respData = Api.getAppConfigs().await()
            val config = respData.data
            if (config != null) {
                PrefsStore.hot_search = config.hot_search
                PrefsStore.request_time = config.request_time
                PrefsStore.vip_page_tag_top = config.vip_page_tag_top
                PrefsStore.vip_page_tag_bottom = config.vip_page_tag_bottom
                PrefsStore.roles = config.roles
                PrefsStore.welfare_popup_disable = config.welfare_popup_disable
                PrefsStore.content_feedback = config.content_feedback
                PrefsStore.gallery_tags = config.gallery_tags
                PrefsStore.goods_month_moveup = config.goods_month_moveup
                PrefsStore.goods_vip_moveup = config.goods_vip_moveup
                PrefsStore.pay_lifetime_pic = config.pay_lifetime_pic_v2
                PrefsStore.search_ads = config.search_ads
                PrefsStore.search_hot_kinds = config.search_hot_kinds
                PrefsStore.vip_page_benefits = config.vip_page_benefits
                PrefsStore.vip_page_benefits_v2 = config.vip_page_benefits_v2
                PrefsStore.vip_page_benefits_v3 = config.vip_page_benefits_v3
                PrefsStore.interestsData = config.interests
                PrefsStore.search_hot_ppts = config.search_hot_ppts
                PrefsStore.android_spec_switch = config.android_spec_switch
                PrefsStore.roles_v2 = config.roles_v2
                PrefsStore.ppt_tpl_type = config.ppt_tpl_type
                PrefsStore.voice_text_language = config.voice_text_language
                PrefsStore.voice_text_type = config.voice_text_type
                PrefsStore.chat_config = config.chat_config
                PrefsStore.moveup_vip_popup_payment = config.moveup_vip_popup_payment
                // draw_cost is a JSON string parsed with fastjson. Its draw, hd and extend keys
                // become the AppConfig score strings, and a null parse result leaves the old
                // values in place.
                val draw_cost = config.draw_cost
                val parseObject = JSON.parseObject(draw_cost)
                if (parseObject != null) {
                    AppConfig.draw_score = parseObject.getString("draw")
                    AppConfig.hd_score = parseObject.getString("hd")
                    AppConfig.extend_score = parseObject.getString("extend")
                }
            }
            //检测更新
            checkAppUpdate()
            //获取其它应用
            reportInstalledApps()
        }.catch {
            showNormalToast("网络异常,请检查你的网络设置")
        }
    }

    /**
     * Keeps one install identifier. A non-empty PrefsStore.UUID is reused; otherwise a random UUID
     * is made and saved. On first launch a new value is stored, and later launches keep that
     * value.
     */
    private fun initUuid() {
        var uuid: String? = ""
        if (TextUtils.isEmpty(uuid)) {
            uuid = PrefsStore.UUID
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString()
        }
        PrefsStore.UUID = uuid
    }

    /**
     * Sets up AppLog with AppConfig.TD_MATCH_ID and the given id, which startAppServices supplies
     * as the app channel. IMEI collection, auto-tracking and logging are disabled, and encryption
     * and compression are switched off before init. BDConvert is given the AppLog instance before
     * AppLog.init runs.
     */
    private fun initTracking(deviceId: String) {
        val config = InitConfig(AppConfig.TD_MATCH_ID, deviceId)
        config.uriConfig = 0
        config.imeiEnable = false
        config.autoTrackEnabled = false
        config.logEnable = false
        config.enablePlay = true
        AppLog.setEncryptAndCompress(false)
        BDConvert.getInstance().init(this, AppLog.getInstance())
        AppLog.init(this, config, this)
    }

    /**
     * Logs in only when UserCenter has no user; an existing user goes straight to activate. After
     * a successful login, non-production builds toast the user id.
     */
    private fun login() {
        scopeNetLife {
            //登录
            if (UserCenter.user == null) {
                UserCenter.login { data ->
                    if (data.data != null) {
                        if (!Api.productionEnvironment()) {
                            showNormalToast(
                                "${UserCenter.user?.id}",
                                true
                            )
                        }
                        activate()
                    } else {
                        showNormalToast("登录失败,请检查你的网络设置")
                    }
                }
            } else {
                activate()
            }
        }.catch {
            showNormalToast("网络异常,请检查你的网络设置")
        }
    }

    /**
     * Rebuilds UserCenter.reportList from the listed apps whose android_name package is installed,
     * keeping each non-null symbol. Events go out at most once per calendar day. If recordDate is
     * missing, unparseable or from yesterday, it is set to now and one detection_app event is sent
     * per symbol. A second launch on the same day rebuilds the list but sends nothing.
     */
    private fun reportInstalledApps() {
        scopeNetLife {
            UserCenter.reportList.clear()
            val respData = Api.getAndroidOtherApps().await()
            val data = respData.data
            if (data != null) {
                data.forEach {
                    if (PackageUtils.isHasPackage(this@SplashActivity, it.android_name)) {
                        it.symbol?.let { symbol -> UserCenter.reportList.add(symbol) }
                    }
                }
                var recordDate = PrefsStore.recordDate
                val date = paresDate(recordDate)
                if (date == null || !date.isToday()) {
                    recordDate = Date().formatTime()
                    PrefsStore.recordDate = recordDate
                    UserCenter.reportList.forEach {
                        AnalyticsTracker.reportEvent("detection_app", "app_name", it)
                    }
                }
            }
        }
    }

    /**
     * A second consent prompt, shown after the first dialog is refused. Accepting does the same as
     * accepting the first dialog; refusing opens PrivacyActivity and closes the splash screen.
     */
    private fun showPrivacyDialog() {
        val privacyDialog = Privacy1Dialog(this)
        privacyDialog.block = {
            if (it) {
                // SDK setup runs only after consent. firstInto is then set so later launches skip
                // both dialogs.
                AppSdkInitializer.application()
                startAppServices()
                PrefsStore.firstInto = true
            } else {
                val intent = Intent(this, PrivacyActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
        privacyDialog.show()
    }

    /**
     * Called on every launch once consent exists. The identity and tracking setup runs first, then
     * getInitData starts the network chain. installTime is overwritten with the current time on
     * each call.
     */
    private fun startAppServices() {
        UserCenter.isLogin()
        initUuid()
        val channel = AppUtils.getAppChannel(this)
        initTracking(channel)
        getInitData()
        PrefsStore.installTime = System.currentTimeMillis()
    }


    override fun initView() {
        // Opened from a push notification (MyCustomMessageService): the tap is reported here.
        intent.getStringExtra("push_message")?.let { UTrack.getInstance().trackMsgClick(UMessage(JSONObject(it))) }
        binding.sloginIv.load(R.mipmap.slogin)
        // On first launch the PrivacyDialog gates all services; after consent, services start at
        // once.
        if (PrefsStore.firstInto.not()) {
            val privacyDialog = PrivacyDialog(this)
            privacyDialog.block = {
                if (it) {
                    // Same consent path as in showPrivacyDialog.
                    AppSdkInitializer.application()
                    startAppServices()
                    PrefsStore.firstInto = true
                } else {
                    showPrivacyDialog()
                }
            }
            privacyDialog.show()
        } else {
            startAppServices()
        }
    }

    /**
     * Chooses the next screen. If the guide has not been shown, it opens GuideActivity and sets
     * the flag after finishing. If isFirstGide is set and a user exists, it opens AnswerActivity
     * for a user who has not answered and is not VIP, otherwise MainActivity with the user's
     * launch_tab as text. In every other case it opens the login screen.
     */
    private fun navigateNext() {
        if (PrefsStore.isFirstIntoGuide.not()) {
            startActivity(Intent(this, GuideActivity::class.java))
            finish()
            PrefsStore.isFirstIntoGuide = true
        } else if (PrefsStore.isFirstGide && UserCenter.user != null) {
            if (!PrefsStore.isFirstAnswer && UserCenter.user?.had_vip != true) {
                startActivity(Intent(this, AnswerActivity::class.java))
                finish()
            } else {
                MainActivity.startActivity(this, UserCenter.user?.launch_tab.toString())
                finish()
            }
        } else {
            // The splash is not finished here. The LoginEvent and LoginBackEvent handlers below
            // route onward and finish it.
            LoginActivity.startActivity(this, true)
        }
    }


    override fun initData() {

    }

    override fun useSplash(): Boolean {
        return true
    }

    /**
     * The empty body ignores the back button without calling super, so the user cannot leave the
     * splash while the chain runs.
     */
    override fun onBackPressed() {

    }

    /**
     * After login, routing goes through StartPageRouter rather than navigateNext.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        StartPageRouter.startNextActivity(this)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginBack(event: LoginBackEvent) {
        StartPageRouter.startNextActivity(this)
        finish()
    }

    override fun useEventBus(): Boolean {
        return true
    }

}
