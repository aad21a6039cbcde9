/*
 * Runs WeChat, SMS-code and verify-token sign-in, and either logs the user in or binds the method
 * depending on the LoginStatus passed. Each entry point opens a network scope and branches on the
 * status: TypeLogin goes through UserCenter.login, and TypeBind goes through bindLoginWay. Both
 * paths report through the constructor's result callback, which receives true when the server
 * returned data and false otherwise. The WeChat flow first fetches the profile through UMShareAPI
 * before it reaches loginWithMap.
 */
package com.dalridor.chatai.ui

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import com.drake.net.utils.scopeNet
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dalridor.chatai.extension.AppContextHolder
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.user.User
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.user.setLoginData

class LoginOrBindHelper(private var result: (isSuccess: Boolean) -> Unit) {
    /**
     * Arguments are forwarded by position. A WeChat bind sends iconUrl as avatar and name as
     * nickName. An SMS bind sends code as openId and phone as unionId, and the unused arguments
     * keep their empty-string default.
     */
    private suspend fun bindLoginWay(
        bindType:String? = "",
        token:String? = "",
        loginName:String? = "",
        loginPwd:String? = "",
        extra:String? = ""
    ){
        val loginData = Api.bindLoginWay(
            loginType = bindType,
            openId = token,
            unionId = loginName,
            avatar = loginPwd,
            nickName = extra
        ).await().data
        // Null data counts as failure. On success a new User is filled from the response and
        // stored in UserCenter before result(true), so the callback already sees the updated user.
        if (loginData != null) {
            val user = User()
            with(user) {
                setLoginData(loginData)
            }
            UserCenter.setUser(user)
            result(true)
        } else {
            result(false)
        }
    }
    /**
     * A key missing from the profile map yields null, and that null is still passed on.
     */
    private fun loginWithMap(map: Map<String, String>, status: LoginStatus, isShowDefault: Boolean) {
        scopeNet {
            val unionId = map["unionid"]
            val openId = map["openid"]
            val name = map["name"]
            val iconUrl = map["iconurl"]
            when (status) {
                is LoginStatus.TypeLogin -> {
                    UserCenter.login("wx", openId, unionId, iconUrl, name, isShowDefault) {
                        if (it.data != null) {
                            result(true)
                        } else {
                            result(false)
                        }
                    }
                }

                is LoginStatus.TypeBind -> {
                    bindLoginWay("wx",openId,unionId,iconUrl,name)
                }
            }
        }
    }
    /**
     * Only one wrapper layer is unwrapped. If context is neither an Activity nor a
     * ContextThemeWrapper around one, activity stays null and is passed as null to both UMShareAPI
     * calls.
     */
    fun loginWxChat(status: LoginStatus, context: Context, isShowDefault: Boolean = false) {
        var activity: Activity? = null
        if (context is Activity) {
            activity = context
        } else if (context is ContextThemeWrapper) {
            val baseContext = context.baseContext
            if (baseContext is Activity) {
                activity = baseContext
            }
        }
        if(!UMShareAPI.get(AppContextHolder.APP_CONTEXT).isInstall(activity, SHARE_MEDIA.WEIXIN)){
            showNormalToast("未安装微信")
        }
        // The profile arrives asynchronously. The error and cancel callbacks only show a toast and
        // do not invoke result.
        UMShareAPI.get(context).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onStart(share_media: SHARE_MEDIA) {

            }

            override fun onComplete(share_media: SHARE_MEDIA, i: Int, map: Map<String, String>) {
                loginWithMap(map, status, isShowDefault)
            }

            override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
                showNormalToast("登录失败")
            }

            override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
                showNormalToast("取消登录")
            }
        })
    }
    fun smsLogin(phone: String, code: String, type: LoginStatus, isShowDefault: Boolean = false) {
        scopeNet {
            when (type) {
                is LoginStatus.TypeLogin -> {
                    // The code goes in the second position and the phone in the third, the same
                    // order the bind branch uses.
                    UserCenter.login("phone_sms", code, phone, isShowDefault = isShowDefault) {
                        if (it.data != null) {
                            result(true)
                        } else {
                            result(false)
                        }
                    }
                }

                is LoginStatus.TypeBind -> {
                    bindLoginWay("phone_sms",code,phone)
                }
            }
        }
    }
    fun verifyLogin(token: String, type: LoginStatus, isShowDefault: Boolean = false) {
        scopeNet {
            when (type) {
                is LoginStatus.TypeLogin -> {
                    // Only the token is sent positionally, and the other login parameters take
                    // their defaults.
                    UserCenter.login("phone_verify", token, isShowDefault = isShowDefault) {
                        if (it.data != null) {
                            result(true)
                        } else {
                            result(false)
                        }
                    }
                }

                is LoginStatus.TypeBind -> {
                    bindLoginWay("phone_verify",token)
                }
            }
        }
    }
}
