/*
 * Keeps one signed-in User in memory, mirrored to PrefsStore and to a LiveData that screens
 * observe. login and updateUserInfoV2 post to the server and pass the reply through take, which
 * replaces the user only when data came back. setUser is the single path that changes current, the
 * stored copy and the observers together. A second LiveData carries the unread-painting reply that
 * the 10 s ticker fills.
 */
package com.dalridor.chatai.user

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.drake.net.utils.scopeNet
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.PaintReadBean
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.http.UpdateUserInfoData
import com.dalridor.chatai.http.loginParams
import com.dalridor.chatai.utils.Ticker
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Base64
import java.util.Date

/**
 * The signed-in user, kept across starts in PrefsStore.userInfo as a serialized User, and the
 * unread state of the user's paintings.
 */
object UserCenter {
    /**
     * Returns the object itself, for callers that expect an instance.
     */
    val instance get() = this

    /**
     * Read from PrefsStore once, when the object is first used. It is volatile so a user set on
     * one thread is seen on others.
     */
    @Volatile
    private var current: User? = load()
    /**
     * Starts with the loaded user, so a first observer gets it at once.
     */
    private val userData = MutableLiveData(current)
    /**
     * Empty until the first unread check replies.
     */
    private val readData = MutableLiveData<PaintReadBean?>()

    // 本机已安装的其他应用标识，登录和更新用户信息时上报
    val reportList = mutableListOf<String>()

    /**
     * The JVM names keep this property's accessors from clashing with getUser and setUser below.
     */
    var user: User?
        @JvmName("user") get() = current
        @JvmName("user") set(value) = setUser(value)

    fun getUser(): User? = current

    fun setUser(user: User?) {
        current = user
        // A null user is stored as an empty string. Otherwise the user is Java-serialized and
        // Base64-encoded, so User must stay Serializable and readable by load.
        PrefsStore.userInfo = user?.let {
            Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { o -> o.writeObject(it) } }.toByteArray())
        } ?: ""
        // Observers are told only after current and the stored copy have changed.
        userData.update(user)
    }

    /**
     * Any decode, read or cast failure yields null, leaving no user signed in.
     */
    private fun load(): User? = runCatching {
        ObjectInputStream(ByteArrayInputStream(Base64.getDecoder().decode(PrefsStore.userInfo))).readObject() as User
    }.getOrNull()

    private fun <T> MutableLiveData<T>.update(value: T) {
        // setValue delivers at once but is allowed only on the main thread. postValue delivers
        // later, and several posts before delivery keep only the last.
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun isLogin() = current != null

    // 会员：有会员类型且未过期（无到期日视为不过期）
    fun isVip(): Boolean = current?.run { !vip_type.isNullOrEmpty() && vip_expire?.after(Date()) != false } ?: false

    /**
     * Renamed for the JVM so this property does not clash with isVip().
     */
    @get:JvmName("isVipValue")
    val isVip get() = isVip()

    /**
     * Example: an unexpired type containing lifetime counts; an expired one does not, because
     * isVip fails first.
     */
    fun isLifeVip() = isVip() && current?.vip_type?.contains("lifetime") == true

    /**
     * True for non-members and for members whose type contains month.
     */
    fun isMonthOrNullVip() = !isVip() || current?.vip_type?.contains("month") == true

    /**
     * Signs in with type device, wx (token openid, extra unionid), phone_sms (token the code,
     * extra the phone) or phone_verify (token). onSuccess gets the server's reply, which carries
     * data only when the sign-in worked; the user is stored before it runs.
     */
    suspend fun login(
        type: String = "device",
        token: String? = "",
        extra: String? = "",
        avatar: String? = "",
        nickname: String? = "",
        isShowDefault: Boolean = false,
        onSuccess: (LoginData) -> Unit
    ) {
        // Missing strings are sent as empty ones, together with reportList.
        val bean = Api.Post<LoginData>(
            "/Api/User/Login",
            loginParams(type, token.orEmpty(), extra.orEmpty(), avatar.orEmpty(), nickname.orEmpty(), reportList)
        ).await()
        // Stored before onSuccess runs. A reply without data leaves the current user as it was,
        // and onSuccess still receives it.
        take(bean)
        onSuccess(bean)
    }

    suspend fun updateUserInfoV2(callback: (LoginData) -> Unit) {
        val bean = Api.Post<LoginData>("/Api/User/GetUserInfoV2", UpdateUserInfoData(reportList)).await()
        // Handled like login: the user is replaced only when data came back, and the callback
        // always runs.
        take(bean)
        callback(bean)
    }

    /**
     * Replies without data change nothing.
     */
    private fun take(bean: LoginData) {
        val data = bean.data ?: return
        // goods_policy is stored only when the server sends one; otherwise the earlier value
        // stays.
        data.goods_policy?.let { PrefsStore.goods_policy = it }
        // A fresh User is built, so any field that setLoginData does not copy is dropped on each
        // sign-in or refresh.
        setUser(User().apply { setLoginData(data) })
    }

    /**
     * The lambda wrapper adapts a Kotlin function to LiveData's Observer.
     */
    fun observe(owner: LifecycleOwner, observer: (User?) -> Unit) = userData.observe(owner) { observer(it) }

    // Without an owner the observer stays for the app's life and hears only of a signed-in user.
    fun observe(observer: (User) -> Unit) = userData.observeForever { it?.let(observer) }

    /**
     * The last reply of the unread check, or null before the first.
     */
    fun getReadEntity(): PaintReadBean? = readData.value

    fun setReadEntity(bean: PaintReadBean?) = readData.update(bean)

    fun readObserve(owner: LifecycleOwner, observer: (PaintReadBean?) -> Unit) = readData.observe(owner) { observer(it) }

    // 每10秒查一次未读画作，查到未读即停
    private val unreadTicker: Ticker by lazy {
        // Created on the first startCheckUnRead call; each tick starts its request in its own
        // network scope.
        Ticker(10_000L) {
            scopeNet {
                val bean = Api.checkUnread().await()
                // Every reply, read or not, is published so observers see the latest state.
                setReadEntity(bean)
                if (bean.data?.unRead == true) stopInterval()
            }
        }
    }

    fun startCheckUnRead() {
        // Starts only when the ticker reports itself stopped, so repeated calls do not run a
        // second timer.
        if (unreadTicker.isStop()) unreadTicker.start()
    }

    fun stopInterval() {
        unreadTicker.cancel()
    }
}

/**
 * Copies every server field onto the user, with nickname becoming name. A field added to User but
 * not set here stays at its default after take.
 */
fun User.setLoginData(data: LoginData.UserInfoEntity) {
    id = data.id
    name = data.nickname
    phone_name = data.phone_name
    avatar = data.avatar
    vip_expire = data.vip_expire
    vip_type = data.vip_type
    vip_type_status = data.vip_type_status
    isVistor = data.isVistor
    had_interests = data.had_interests
    usage_type = data.usage_type
    launch_tab = data.launch_tab
    score = data.score
    question = data.question
    has_plan = data.has_plan
    phone = data.phone
    had_vip = data.had_vip
    wx_name = data.wx_name
    isBindWX = data.isBindWX
    role = data.role
    ppt_limit = data.ppt_limit
}
