/*
 * Runs a one-tap phone-number login or account bind through the UMVerify SDK and falls back to a
 * phone-number login screen. The constructor sets up the SDK and, when a token callback reports
 * code 600024, preloads the login page. Each getLoginToken call resets the per-attempt flags,
 * rebuilds the authorization page and registers a listener. It then asks for a token. A token with
 * code 600000 goes to LoginOrBindHelper, whose success ends the flow through finishWithResult(1).
 * Closing the page ends it with 0. Other failures and the switch button open LoginPhoneActivity.
 * The loginInProgress and loginFinished flags make each attempt start once and end once.
 */
package com.dalridor.chatai.ui

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lihang.ShadowLayout
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterViewConfig
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig
import com.dalridor.chatai.R
import com.dalridor.chatai.base.Loading
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.extension.UiUtils.dp2pxFloat
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.http.AppConfig
import com.dalridor.chatai.ui.activity.LoginPhoneActivity
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.view.ExpandGroupView

/**
 * The constructor needs a non-null context unless the device's first ABI is x86_64, because
 * initVerifySdk dereferences it only on other devices.
 */
class VerifyHelper(private var mContext: Context?) {

    private var verifyHelper: UMVerifyHelper? = null

    /**
     * Updated from UI click code 700003 and reset at the start of every getLoginToken, so each
     * attempt starts with the agreement unchecked and WeChat login blocked.
     */
    private var protocolChecked = false
    private var loadingDialog: Loading? = null
    /**
     * Set when getLoginToken starts and cleared only by finishWithResult or openPhoneLoginPage;
     * while it is true, further getLoginToken calls return without doing anything.
     */
    private var loginInProgress = false

    /**
     * Receives 1 after the helper reports a successful login or bind, and 0 when the user closes
     * the page through the back icon or code 700000; the phone-login route does not invoke it.
     */
    private var resultCallback: ((success: Int) -> Unit)? = null
    /**
     * Makes finishWithResult and openPhoneLoginPage act once per attempt; for example, after the
     * back icon ends with 0, a later token failure calling openPhoneLoginPage returns at once.
     */
    private var loginFinished = false

    /**
     * Set per attempt by getLoginToken; it picks the toast text and is passed on to the WeChat
     * login and to the phone login activity.
     */
    private var loginStatus: LoginStatus = LoginStatus.TypeLogin

    /**
     * Created on first use; on failure it only hides the SDK's loading state, so the authorization
     * page stays open and the attempt remains in progress.
     */
    private val loginOrBindHelperLazy = lazy {
        LoginOrBindHelper { success ->
            if (success) {
                if (loginStatus is LoginStatus.TypeBind) {
                    showNormalToast("绑定成功")
                } else {
                    showNormalToast("登录成功")
                }
                finishWithResult(1)
            } else {
                verifyHelper?.hideLoginLoading()
            }
        }
    }

    init {
        initVerifySdk()
    }

    fun getMContext(): Context? = mContext

    fun setMContext(context: Context?) {
        this.mContext = context
    }

    fun getResult(): ((success: Int) -> Unit)? = resultCallback

    fun setResult(callback: ((success: Int) -> Unit)?) {
        this.resultCallback = callback
    }

    private fun getLoginOrBindHelper(): LoginOrBindHelper = loginOrBindHelperLazy.value

    /**
     * On x86_64 devices verifyHelper stays null, so every later verifyHelper?. call does nothing;
     * getLoginToken repeats the same ABI check and goes straight to the phone page.
     */
    private fun initVerifySdk() {
        val supportedAbis = Build.SUPPORTED_ABIS
        // x86_64 机型跳过 SDK 初始化
        if (supportedAbis.getOrNull(0) == "x86_64") {
            return
        }
        // This listener only reacts to code 600024 by preloading the login page with a 5000 ms
        // timeout; parse errors are printed and otherwise ignored.
        val umTokenResultListener: UMTokenResultListener = object : UMTokenResultListener {
            override fun onTokenSuccess(data: String?) {
                try {
                    val tokenRet = UMTokenRet.fromJson(data)
                    if ("600024" == tokenRet.code) {
                        accelerateLogin(5000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(data: String?) {
                Log.e("========", "onTokenFailed: $data")
            }
        }
        // getLoginToken later installs its own listener through setAuthListener for the actual
        // login request.
        verifyHelper = UMVerifyHelper.getInstance(mContext!!, umTokenResultListener)
        val sdkInfo = "YOUR_UMVERIFY_SDK_INFO"
        verifyHelper?.setAuthSDKInfo(sdkInfo)
        verifyHelper?.checkEnvAvailable(2)
        verifyHelper?.setLoggerEnable(false)
    }

    /**
     * Both outcomes release the pre-login listener, so the preload result is discarded once it
     * arrives.
     */
    private fun accelerateLogin(timeout: Int) {
        verifyHelper?.accelerateLoginPage(timeout, object : UMPreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
                verifyHelper?.releasePreLoginResultListener()
            }

            override fun onTokenFailed(vendor: String, msg: String) {
                verifyHelper?.releasePreLoginResultListener()
            }
        })
    }

    /**
     * Called on every getLoginToken, so the earlier custom views are removed first and each
     * attempt starts with only the configs added here. The slogan maps the carrier name: CMCC and
     * CTCC get their own text, and any other name, including an unknown one, shows the China
     * Unicom text.
     */
    private fun setupAuthPage() {
        // 清除之前的配置
        verifyHelper?.removeAuthRegisterXmlConfig()
        verifyHelper?.removeAuthRegisterViewConfig()

        // 自定义授权页面布局
        verifyHelper?.addAuthRegisterXmlConfig(
            UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_ym_login, object : UMAbstractPnsViewDelegate() {
                    // Wires the custom layout. The back icon reports a close event and ends with
                    // 0. WeChat login requires the agreement to be checked. The other-options row
                    // toggles the expand group, setting the arrow to 0 degrees when toggle returns
                    // true and to 180 otherwise.
                    override fun onViewCreated(view: View) {
                        val wechatLogin = view.findViewById<ImageView>(R.id.wechatLogin)
                        val backIv = view.findViewById<ImageView>(R.id.backIv)
                        val arrowView = view.findViewById<ImageView>(R.id.arrowView)
                        val expandGroupView = view.findViewById<ExpandGroupView>(R.id.expandGroupView)
                        val otherLayout = view.findViewById<LinearLayout>(R.id.otherLayout)
                        backIv.setOnClickListener {
                            AnalyticsTracker.reportEvent("log_close_ck",  "log_close", "一键登录")
                            finishWithResult(0)
                        }
                        wechatLogin.setOnClickListener {
                            if (!protocolChecked) {
                                showNormalToast("请同意服务条款")
                            } else {
                                getLoginOrBindHelper().loginWxChat(loginStatus, mContext!!)
                            }
                        }
                        expandGroupView.setMinHeight(0)
                        otherLayout.setOnClickListener {
                            if (expandGroupView.toggle()) {
                                arrowView.setRotation(0f)
                            } else {
                                arrowView.setRotation(180f)
                            }
                        }
                    }
                }).build()
        )
        // Registers the switch-login button under the key "切换登录"; a click routes to
        // openPhoneLoginPage, which quits the SDK page and marks the attempt finished.
        verifyHelper?.addAuthRegistViewConfig(
            "切换登录",
            UMAuthRegisterViewConfig.Builder()
                .setView(createSwitchLoginButton())
                .setRootViewId(0)
                .setCustomInterface { openPhoneLoginPage(mContext!!) }
                .build()
        )

        // 设置点击事件监听器
        verifyHelper!!.setUIClickListener { code, ctx, jsonObj ->
            if (code == "700003") {
                // Reads the raw JSON text, so any occurrence of "true" in the payload marks the
                // agreement as checked.
                protocolChecked = jsonObj!!.contains("true")
            }
        }

        // Android 8.0 (API 26) 使用 BEHIND 方向,其余使用竖屏传感器方向
        val isOPlus = (Build.VERSION_CODES.O == Build.VERSION.SDK_INT)
        val screenOrientation = if (isOPlus) ActivityInfo.SCREEN_ORIENTATION_BEHIND else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        // 构建UI配置
        val uiConfig = UMAuthUIConfig.Builder()
            .setLightColor(true)
            .setNavHidden(true)
            .setNavColor(Color.TRANSPARENT)
            .setStatusBarHidden(true)
            .setStatusBarColor(Color.TRANSPARENT)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setLogBtnToastHidden(true)
            .setLogoHidden(true)
            .setLogBtnOffsetY(52)
            .setLogoImgPath("ic_custom_port")
            .setNumberColor(Color.parseColor("#FF0F0F0F"))
            .setNumberSizeDp(26)
            .setNumFieldOffsetY(168)
            .setSloganOffsetY(208)
            .setSloganTextColor(Color.parseColor("#BF0F0F0F"))
            .setSloganTextSizeDp(12)
            .setSloganText(
                "* ${
                    when (verifyHelper!!.getCurrentCarrierName()) {
                        "CMCC" -> "中国移动"
                        "CTCC" -> "中国电信"
                        else -> "中国联通"
                    }
                }提供认证服务 *"
            )
            .setLogBtnText(" ")
            .setLogBtnBackgroundPath("verify_login_btn_bg")
            .setLogBtnOffsetY(249)
            .setLogBtnWidth(330)
            .setLogBtnHeight(86)
            .setSwitchAccHidden(true)
            .setPrivacyState(false)
            .setCheckboxHidden(false)
            .setProtocolGravity(Gravity.CENTER_VERTICAL)
            .setProtocolLayoutGravity(Gravity.CENTER_VERTICAL)
            .setPrivacyBefore("我已阅读并同意" + mContext!!.getString(R.string.app_name))
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setAppPrivacyOne("《用户协议》", AppConfig.USER_AGREEMENT)
            .setAppPrivacyTwo("《隐私政策》", AppConfig.USER_PRIVACY)
            .setPrivacyTextSizeDp(12)
            .setUncheckedImgPath("ic_check")
            .setCheckedImgPath("ic_checked")
            .setCheckBoxHeight(12)
            .setCheckBoxWidth(12)
            .setPrivacyOffsetY(427)
            .setAppPrivacyColor(Color.parseColor("#800F0F0F"), Color.parseColor("#BF0F0F0F"))
            .setPrivacyMargin(33)
            .setPrivacyAlertIsNeedShow(true)
            .setPrivacyAlertEntryAnimation("slide_in_bottom")
            .setPrivacyAlertExitAnimation("slide_out_bottom")
            .setPrivacyAlertAlignment(Gravity.BOTTOM)
            .setPrivacyAlertOffsetY(30)
            .setPrivacyAlertIsNeedAutoLogin(true)
            .setPrivacyAlertMaskAlpha(0.35f)
            .setPrivacyAlertWidth(360)
            .setPrivacyAlertHeight(201)
            .setPrivacyAlertTitleBackgroundColor(Color.parseColor("#FFFFFFFF"))
            .setPrivacyAlertTitleColor(Color.parseColor("#8C0F0F0F"))
            .setPrivacyAlertTitleOffsetY(18)
            .setPrivacyAlertTitleTextSize(15)
            .setPrivacyAlertContentAlignment(Gravity.CENTER)
            .setPrivacyAlertContentHorizontalMargin(23)
            .setPrivacyAlertContentVerticalMargin(13)
            .setPrivacyAlertContentBackgroundColor(Color.parseColor("#FFFFFFFF"))
            .setPrivacyAlertContentBaseColor(Color.parseColor("#FF0F0F0F"))
            .setPrivacyAlertContentColor(Color.parseColor("#2F71EC"))
            .setPrivacyAlertContentTextSize(15)
            .setPrivacyAlertBackgroundColor(Color.parseColor("#FFFFFFFF"))
            .setTapPrivacyAlertMaskCloseAlert(false)
            .setPrivacyAlertCloseBtnShow(true)
            .setPrivacyAlertCloseImagPath("verify_close_ic")
            .setPrivacyAlertCloseImgHeight(18)
            .setPrivacyAlertCloseImgWidth(18)
            .setPrivacyAlertCloseScaleType(ImageView.ScaleType.FIT_XY)
            .setPrivacyAlertBtnHeight(76)
            .setPrivacyAlertCornerRadiusArray(intArrayOf(16, 16, 16, 16))
            .setPrivacyAlertBtnWidth(312)
            .setPrivacyAlertBtnBackgroundImgPath("verify_btn_bg")
            .setPrivacyAlertBtnTextColor(Color.parseColor("#00FFFFFF"))
            .setPrivacyAlertBtnTextSize(15)
            .setWebNavColor(Color.parseColor("#ffffff"))
            .setWebNavTextColor(Color.parseColor("#FF010101"))
            .setWebNavReturnImgDrawable(mContext!!.getDrawable(R.mipmap.ic_close))
            .setScreenOrientation(screenOrientation)
            .create()

        // 设置授权页UI配置
        verifyHelper?.setAuthUIConfig(uiConfig)
    }

    /**
     * 创建切换登录按钮
     */
    private fun createSwitchLoginButton(): ShadowLayout {
        // Builds an outlined pill 300 by 56 dp, centered horizontally and placed 331 dp from the
        // top of its RelativeLayout parent, with a centered text label inside.
        val shadowLayout = ShadowLayout(mContext)
        val width = dp2px(300f)
        val height = dp2px(56f)
        val params = RelativeLayout.LayoutParams(width, height)
        params.topMargin = dp2px(331f)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        shadowLayout.layoutParams = params
        shadowLayout.setLayoutBackground(Color.TRANSPARENT)
        // 28 dp is half of the 56 dp height, which gives the button fully rounded ends.
        shadowLayout.setCornerRadius(dp2px(28f))
        shadowLayout.setStrokeColor(Color.parseColor("#FF0A2816"))
        shadowLayout.setStrokeWidth(dp2pxFloat(0.5f))
        val textView = TextView(mContext)
        textView.text = "其他号码登录"
        textView.textSize = 16f
        textView.gravity = Gravity.CENTER
        textView.setTextColor(Color.parseColor("#FF0A2816"))
        shadowLayout.addView(textView)
        return shadowLayout
    }

    /**
     * Invokes the callback before quitting the SDK page and then clears loginInProgress, so a new
     * getLoginToken is accepted only after the attempt has ended.
     */
    internal fun finishWithResult(success: Int) {
        if (loginFinished) return
        resultCallback?.invoke(success)
        verifyHelper!!.quitLoginPage()
        loginInProgress = false
        loginFinished = true
    }

    /**
     * Leaves resultCallback uninvoked and hands the same loginStatus to the phone login activity;
     * the null-safe quit also works on the x86_64 path, where verifyHelper was never created.
     */
    private fun openPhoneLoginPage(context: Context) {
        if (loginFinished) return
        LoginPhoneActivity.startActivity(context, loginStatus)
        verifyHelper?.quitLoginPage()
        loginInProgress = false
        loginFinished = true
    }

    /**
     * Only drops the context reference; the token-failure path then skips opening the phone page
     * because it goes through mContext?.let.
     */
    fun cancel() {
        mContext = null
    }

    /**
     * The order matters: the re-entry guard comes first, then the flags are reset, then the page
     * is configured and the listener registered, and only then is the token requested with the
     * given timeout in the SDK's units.
     */
    fun getLoginToken(timeout: Int, status: LoginStatus = LoginStatus.TypeLogin) {
        if (loginInProgress) return
        loginInProgress = true
        loginStatus = status
        protocolChecked = false
        loginFinished = false

        val supportedAbis = Build.SUPPORTED_ABIS
        // Hides any loading dialog and opens the phone page directly, which also clears
        // loginInProgress and marks the attempt finished.
        if (supportedAbis.getOrNull(0) == "x86_64") {
            hideLoading()
            openPhoneLoginPage(mContext!!)
            return
        }

        // 设置授权页面
        setupAuthPage()

        // 设置登录监听器
        val authListener = object : UMTokenResultListener {
            // Only code 600000 acts here by passing its token and status to verifyLogin; other
            // codes fall through silently. A parse error or a null token drops into the catch,
            // which shows the error message and opens the phone page.
            override fun onTokenSuccess(data: String) {
                hideLoading()
                try {
                    val tokenRet = UMTokenRet.fromJson(data)
                    if ("600001" == tokenRet.code) {
                    }
                    if ("600000" == tokenRet.code) {
                        val token = tokenRet.token
                        val loginOrBindHelper = getLoginOrBindHelper()
                        loginOrBindHelper.verifyLogin(token!!, status)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showNormalToast("一键登录失败," + e.message)
                    openPhoneLoginPage(mContext!!)
                }
            }

            // If the payload cannot be parsed, the code is not numeric, or it is any failure code
            // other than 700000, the flow reaches the phone-page fallback below.
            override fun onTokenFailed(data: String) {
                hideLoading()
                try {
                    val tokenRet = UMTokenRet.fromJson(data)
                    // 返回码不是数字时进入 catch,转到手机号登录页
                    tokenRet.code.toInt()
                    // 700000 时上报关闭事件并以 0 结束,其他失败转到手机号登录页
                    if ("700000" == tokenRet.code) {
                        AnalyticsTracker.reportEvent("log_close_ck", "log_close", "一键登录")
                        finishWithResult(0)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mContext?.let { openPhoneLoginPage(it) }
            }
        }
        // The listener is registered before the token request so that this request's callbacks
        // reach it.
        verifyHelper?.setAuthListener(authListener)
        verifyHelper?.getLoginToken(mContext!!, timeout)
    }

    /**
     * Does nothing when no dialog exists; clearing the field lets the next showLoading build a new
     * dialog with whatever context it receives.
     */
    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Reuses an existing dialog, so the context argument is used only when no dialog is held.
     */
    fun showLoading(context: Context) {
        if (loadingDialog == null) {
            loadingDialog = Loading(context).apply {
                setMessage("加载中...")
            }
        }
        loadingDialog!!.show()
    }
}
