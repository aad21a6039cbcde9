/*
 * Loads app data through Api and publishes each result to its own LiveData, while chat replies are
 * pushed through a shared flow instead. Every loader except sendChat starts a request with
 * scopeNetLife, awaits it, and assigns the result to a private source whose public alias points to
 * the same object, so observers see the new value. Only addChatByExample handles failure itself. A
 * recent-kinds list is restored from PrefsStore as JSON when the model is created, and rewritten
 * when addRecently runs. recentlyItem must be set before addRecently is called.
 */
package com.dalridor.chatai.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson.JSON
import com.drake.net.utils.scopeNet
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.BannerBean
import com.dalridor.chatai.bean.ChatBean
import com.dalridor.chatai.bean.ChatListBean
import com.dalridor.chatai.bean.DrawBean
import com.dalridor.chatai.bean.ExampleBean
import com.dalridor.chatai.bean.ExampleChatBean
import com.dalridor.chatai.bean.KindBean
import com.dalridor.chatai.bean.KindDetailBean
import com.dalridor.chatai.bean.KindItem
import com.dalridor.chatai.bean.KindSearchResult
import com.dalridor.chatai.bean.PptBean
import com.dalridor.chatai.bean.ToolBean
import com.dalridor.chatai.bean.UpdateData
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.user.UserCenter

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {
    //分类列表参数
    private val recentlyList = mutableListOf<KindItem>()
    /**
     * Holds the same list instance as recentlyList, or null when nothing was stored, so observers
     * receive the live mutable list rather than a snapshot.
     */
    val useRecently = MutableLiveData<MutableList<KindItem>?>()
    /**
     * The item that addRecently moves to the front; while it is null, addRecently does nothing.
     */
    var recentlyItem: KindItem? = null

    //分类列表
    private val kindsSource = MutableLiveData<KindBean>()
    /**
     * Same object as kindsSource; it is exposed as MutableLiveData, so callers can also set values
     * on it.
     */
    val kindData: MutableLiveData<KindBean> = kindsSource

    //类型
    val keyboardType = MutableLiveData<Int>()

    //范例 平台
    private val exampleSource = MutableLiveData<ExampleBean>()
    val example: MutableLiveData<ExampleBean> = exampleSource

    //范例 聊天
    private val chatExampleSource = MutableLiveData<ExampleChatBean>()
    val chatExample: MutableLiveData<ExampleChatBean> = chatExampleSource

    //聊天发送
    private val chatFlow = MutableSharedFlow<ChatBean>()
    val chatData: MutableSharedFlow<ChatBean> = chatFlow

    //历史记录
    private val chatListSource = MutableLiveData<ChatListBean>()
    val chatListData: MutableLiveData<ChatListBean> = chatListSource

    //draw历史记录
    private val drawSource = MutableLiveData<DrawBean>()
    val drawData: MutableLiveData<DrawBean> = drawSource

    //推荐分类
    private val recommendSource = MutableLiveData<KindSearchResult>()
    val recommendData: MutableLiveData<KindSearchResult> = recommendSource

    //聊天分类
    private val kindsByChatSource = MutableLiveData<KindSearchResult>()
    val kindsByChatData: MutableLiveData<KindSearchResult> = kindsByChatSource

    //获取横幅
    private val bannerSource = MutableLiveData<BannerBean>()
    val bannerData: MutableLiveData<BannerBean> = bannerSource

    val changeLiveData = MutableLiveData<Boolean?>()

    //检查版本
    val updateLiveData = MutableLiveData<UpdateData?>()
    private val toolSource = MutableLiveData<ToolBean>()
    val _toolLiveData: MutableLiveData<ToolBean> = toolSource

    //分类详情
    private val kindDetailSource = MutableLiveData<KindDetailBean>()
    val kindDetailLiveData: MutableLiveData<KindDetailBean> = kindDetailSource

    //ppt列表
    private val pptSource = MutableLiveData<PptBean>()
    val pptListLiveData: MutableLiveData<PptBean> = pptSource

    /**
     * A null or blank stored string posts null rather than an empty list, so observers can tell
     * that nothing was saved from an empty history.
     */
    init {
        val liveRecently = PrefsStore.useRecently
        if (!liveRecently.isNullOrBlank()) {
            recentlyList.addAll(JSON.parseArray(liveRecently, KindItem::class.java))
            useRecently.value = recentlyList
        } else {
            useRecently.value = null
        }
    }

    /**
     * The given example entity is attached to the response so observers know which example
     * produced it; on any failure an empty ExampleChatBean is posted, so observers still get a
     * value.
     */
    fun addChatByExample(id: Int, exampleBean: ExampleBean.DataEntity? = null) {
        scopeNetLife {
            val bean = Api.addChatByExample(id).await()
            bean.exampleBean = exampleBean
            chatExampleSource.value = bean
        }.catch {
            chatExampleSource.value = ExampleChatBean()
        }
    }

    /**
     * Example: the list [A, B, C] with recentlyItem B is filtered by id to [A, C], take(9) keeps
     * at most nine entries, and B is prepended to give [B, A, C]. The list therefore never exceeds
     * ten entries and holds no duplicate ids.
     */
    fun addRecently() {
        if (recentlyItem == null) {
            return
        }
        val currentList = recentlyList.filter { it.id != recentlyItem!!.id }.take(9)
        recentlyList.clear()
        recentlyList.addAll(currentList)
        recentlyList.add(0, recentlyItem!!)
        // The list is persisted before it is republished, so the next init restores this exact
        // order.
        PrefsStore.useRecently = JSON.toJSONString(recentlyList)
        useRecently.value = recentlyList
    }

    /**
     * action receives null when the response has no data; if await throws, action is never
     * invoked.
     */
    fun checkTool(id: String, action: (flag: Boolean?) -> Unit) {
        scopeNetLife {
            val bean = Api.checkTool(id).await()
            action(bean.data?.flag)
        }
    }

    fun clearChat() {
        scopeNetLife {
            Api.clearChat().await()
        }
    }

    /**
     * Only the in-memory list is cleared. PrefsStore keeps its last saved value until addRecently
     * writes again.
     */
    fun clearRecently() {
        recentlyList.clear()
        useRecently.value = recentlyList
    }

    fun getBanners() {
        scopeNetLife {
            val bean = Api.getBanners("kind_list").await()
            bannerSource.value = bean
        }
    }

    fun getChatExamples() {
        scopeNetLife {
            val bean = Api.getChatExamples().await()
            exampleSource.value = bean
        }
    }

    /**
     * A null id is passed to Api unchanged.
     */
    fun getChatList(id: Int? = null) {
        scopeNetLife {
            val bean = Api.getChatList(id).await()
            chatListSource.value = bean
        }
    }

    /**
     * Publishes nothing. It only starts the unread check in UserCenter when the pending-draw list
     * is non-empty.
     */
    fun getDrawWait() {
        scopeNetLife {
            val response = Api.getUserDrawWait().await()
            if (!response.data.isNullOrEmpty()) {
                UserCenter.startCheckUnRead()
            }
        }
    }

    // separate JVM name so it does not clash with the drawData getter
    @JvmName("loadDrawData")
    fun getDrawData() {
        scopeNetLife {
            val response = Api.getDrawData().await()
            drawSource.value = response
        }
    }


    fun getKindDetail() {
        scopeNetLife {
            val bean = Api.getKind(1074).await()
            kindDetailSource.value = bean
        }
    }

    fun getKinds() {
        scopeNetLife {
            val bean = Api.getKinds().await()
            kindsSource.value = bean
        }
    }

    fun getKindsByChat(chat: String) {
        scopeNetLife {
            val result = Api.getKindsByChat(chat).await()
            kindsByChatSource.value = result
        }
    }

    fun getPptList() {
        scopeNetLife {
            val bean = Api.getPptList().await()
            pptSource.value = bean
        }
    }

    fun getRecommendkinds() {
        scopeNetLife {
            val result = Api.getRecommendkinds().await()
            recommendSource.value = result
        }
    }

    fun getTool() {
        scopeNetLife {
            val bean = Api.getTools().await()
            toolSource.value = bean
        }
    }

    fun removeChat(id: Int) {
        scopeNetLife {
            Api.removeChat(id).await()
        }
    }

    /**
     * Uses scopeNet rather than scopeNetLife. Each bean handed to the callback gets the question
     * attached and is emitted from a new viewModelScope coroutine, because emit suspends and the
     * callback cannot. With the default MutableSharedFlow there is no replay, so a bean emitted
     * while nothing collects chatData is lost.
     */
    fun sendChat(question: String) {
        scopeNet {
            Api.send(question) {
                viewModelScope.launch {
                    it.question = question//当前的问题
                    chatFlow.emit(it)
                }
            }
        }
    }

    fun setViewType(type: Int) {
        keyboardType.value = type
    }

    fun updateInfo() {
        scopeNetLife {
            val data = Api.checkAppUpdate().await()
            updateLiveData.value = data
        }
    }
}
