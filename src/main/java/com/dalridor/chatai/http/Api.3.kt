/*
 * Wraps the app's server endpoints in one singleton object; most methods are suspend calls routed
 * through the shared Post helper. Post places a JSON payload in a URL-encoded "data" form field,
 * applies an optional cache mode, then runs a per-call request block, and returns a Deferred of
 * the parsed bean. The streaming calls take another path: sseClient and send build a BodyRequest
 * by hand, run the global request interceptor, and open an OkHttp server-sent-event source whose
 * events are parsed into ChatBean and passed to a callback. exportToDocx uses neither and
 * downloads a file with a plain OkHttpClient. The host choice and the encode and decode helpers
 * all depend on productionEnvironment().
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drake.net.NetConfig
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.drake.net.request.Method
import com.dalridor.chatai.MainApp
import com.dalridor.chatai.base.NetBase
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.ActiveData
import com.dalridor.chatai.bean.AnswerBean
import com.dalridor.chatai.bean.AnswerQuestionItem
import com.dalridor.chatai.bean.AppInfoBean
import com.dalridor.chatai.bean.BannerBean
import com.dalridor.chatai.bean.BannerPageBean
import com.dalridor.chatai.bean.ChatBean
import com.dalridor.chatai.bean.ChatListBean
import com.dalridor.chatai.bean.CreateAsrBean
import com.dalridor.chatai.bean.CreateSearchResult
import com.dalridor.chatai.bean.DrawBean
import com.dalridor.chatai.bean.DrawSameBean
import com.dalridor.chatai.bean.ExampleBean
import com.dalridor.chatai.bean.ExampleChatBean
import com.dalridor.chatai.bean.ExampleDocBean
import com.dalridor.chatai.bean.ExampleTagDocBean
import com.dalridor.chatai.bean.GalleryBean
import com.dalridor.chatai.bean.GoodBean
import com.dalridor.chatai.bean.GuideBean
import com.dalridor.chatai.bean.InitBean
import com.dalridor.chatai.bean.InterestBean
import com.dalridor.chatai.bean.KindBean
import com.dalridor.chatai.bean.KindDetailBean
import com.dalridor.chatai.bean.KindResult
import com.dalridor.chatai.bean.KindSearchResult
import com.dalridor.chatai.bean.NormalBean
import com.dalridor.chatai.bean.OrderBean
import com.dalridor.chatai.bean.OssBean
import com.dalridor.chatai.bean.PPTUpdateBean
import com.dalridor.chatai.bean.PaintReadBean
import com.dalridor.chatai.bean.PptBean
import com.dalridor.chatai.bean.PptChooseBean
import com.dalridor.chatai.bean.PptCollectListBean
import com.dalridor.chatai.bean.PptCompoundBean
import com.dalridor.chatai.bean.PptCompoundListBean
import com.dalridor.chatai.bean.PptCreateBean
import com.dalridor.chatai.bean.PptDetailBean
import com.dalridor.chatai.bean.PptExtraBean
import com.dalridor.chatai.bean.PptListItemBean
import com.dalridor.chatai.bean.PptRecordBean
import com.dalridor.chatai.bean.PptSearchBean
import com.dalridor.chatai.bean.QueryAsrBean
import com.dalridor.chatai.bean.RecordBean
import com.dalridor.chatai.bean.SampleDocBean
import com.dalridor.chatai.bean.ScoreGoodBean
import com.dalridor.chatai.bean.ScoreRecordBean
import com.dalridor.chatai.bean.SpeakerBean
import com.dalridor.chatai.bean.SubmitRoleBean
import com.dalridor.chatai.bean.TokenBean
import com.dalridor.chatai.bean.ToolBean
import com.dalridor.chatai.bean.ToolBean1
import com.dalridor.chatai.bean.ToolSuspendBean
import com.dalridor.chatai.bean.UpdateData
import com.dalridor.chatai.bean.UserWorkBean
import com.dalridor.chatai.bean.UserWorksBean
import com.dalridor.chatai.bean.VoiceBean
import com.dalridor.chatai.bean.VoiceSaveBean
import com.dalridor.chatai.bean.YearPageBean
import com.dalridor.chatai.user.LoginData

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

import com.drake.net.request.MediaConst
import com.drake.net.request.BodyRequest

/**
 * 网络接口，单例
 */
object Api {
    /**
     * Returns the object itself, so Api.instance.getKinds() and Api.getKinds() reach the same
     * single object.
     */
    val instance get() = this

    /**
     * Sends a URL-encoded POST whose single "data" field holds the JSON built by [data],
     * or an empty string when no builder is given.
     */
    suspend inline fun <reified T> Post(
        path: String,
        noinline data: ((JSONObject) -> Unit)? = null,
        cacheMode: CacheMode? = null,
        mode: CacheMode? = cacheMode,
        noinline block: (BodyRequest.() -> Unit)? = null
    ): Deferred<T> = coroutineScope {
        // Qualifying with this@coroutineScope selects the Net library's Post extension on
        // CoroutineScope rather than this member of the same name, so the call does not recurse;
        // its Deferred becomes the value of coroutineScope and so of this method.
        this@coroutineScope.Post<T>(path) {
            // Only a lambda passed inside the parentheses as the second argument reaches this
            // builder, as in submitFeedback, startVoiceToText and the question-only
            // submitQuestion. A trailing lambda binds to block, the last parameter, so for most
            // endpoints below data stays null and the field is sent as an empty string.
            if (data == null) {
                param("data", "")
            } else {
                // A fresh JSONObject is made per request, filled by the caller's builder and
                // serialized once; for example, a builder that puts question = "hi" yields the
                // string {"question":"hi"} as the data value.
                val json = JSONObject()
                data.invoke(json)
                param("data", json.toJSONString())
            }
            mediaType = MediaConst.URLENCODED
            // mode defaults to cacheMode, so passing either sets the same cache mode; if both are
            // passed, mode wins and cacheMode is ignored. With both null the request keeps
            // whatever cache mode it already had.
            mode?.let { setCacheMode(it) }
            // block runs last, after the data field, media type and cache mode are in place, so
            // whatever it sets on the BodyRequest is applied on top of them; the json(...) calls
            // of the endpoints below run at this point.
            block?.invoke(this)
        }
    }

    /**
     * Returns a constant true, so getHost, mapRequestData and decodeResult always take their first
     * branch.
     */
    fun productionEnvironment(): Boolean = true

    /**
     * The choice between the two base addresses depends on productionEnvironment() alone.
     */
    fun getHost(): String {
        return if (productionEnvironment()) {
            "https://api.chatapp.example"
        } else {
            "https://test-api.chatapp.example"
        }
    }

    /**
     * Returns CryptoUtils.encrypt(data) while productionEnvironment() holds, and data unchanged
     * otherwise; decodeResult mirrors it with CryptoUtils.decrypt, so both read the same switch
     * and change together.
     */
    fun mapRequestData(data: String): String {
        if (productionEnvironment()) {
            return CryptoUtils.encrypt(data)
        }

        return data
    }

    fun decodeResult(data: String): String {
        if (productionEnvironment()) {
            return CryptoUtils.decrypt(data)
        }

        return data
    }

    /**
     * 获取对话示例
     */
    suspend fun getChatExamples() =
        Post<ExampleBean>("/api/chat/getchatexamples", mode = CacheMode.REQUEST_THEN_READ)

    /**
     * 获取对话列表
     */
    suspend fun getChatList(lastId: Int?, pageSize: Int = 10) =
        Post<ChatListBean>("/api/chat/getchatlist") {
            // lastId is nullable and is sent as last_id exactly as given, next to page_size, which
            // defaults to 10; this list has no page number, unlike getRecords.
            json(
                "last_id" to lastId,
                "page_size" to pageSize
            )
        }

    /**
     * 获取新春访问页面
     */
    suspend fun getNewYearPage() = Post<YearPageBean>("/api/common/getnewyearpage")

    /**
     * 获取其他弹窗
     */
    suspend fun getOtherPopup(scene: String) = Post<PPTUpdateBean>("/api/order/getotherpopup") {
        // getOtherPopup and getPopups send the same scene body to different paths and parse into
        // different beans, PPTUpdateBean here and NormalBean there.
        json("scene" to scene)
    }

    /**
     * 获取模板、风格等数据
     */
    suspend fun getPPTExtraList() = Post<PptExtraBean>("/api/ppt/GetPPTExtraList")

    /**
     * 获取弹窗
     */
    suspend fun getPopups(scene: String) = Post<NormalBean>("/api/common/getpopups") {
        json("scene" to scene)
    }

    /**
     * 获取VIP页面商品列表
     */
    suspend fun getGoodsList(cacheKey: String?) =
        Post<GoodBean>("/api/order/getvippage", mode = CacheMode.REQUEST_THEN_READ) {
            // The cacheKey argument travels under the key scene, and the cache mode
            // REQUEST_THEN_READ is set through mode.
            json("scene" to cacheKey)
        }

    /**
     * 创建VIP订单
     */
    suspend fun createOrder(goodsId: String, price: String, remark: String, payType: String? = "wechat") =
        Post<OrderBean>("/api/order/CreateOrder") {
            // payType defaults to "wechat" only when the argument is left out; an explicit null is
            // sent as a null pay_type. createSignOrder and createScoreOrder use the same default.
            json(
                "goods_id" to goodsId,
                "price" to price,
                "remark" to remark,
                "pay_type" to payType
            )
        }

    /**
     * 检查签约状态
     */
    suspend fun checkSignStatus() = Post<OrderBean>("/api/order/CheckSignStatus")

    /**
     * useTool and checkTool send the same tool_id body to different paths and both parse into
     * ToolBean1; checkToolSuspend also posts to the checktool path but reads the answer as
     * ToolSuspendBean.
     */
    suspend fun useTool(toolId: String) = Post<ToolBean1>("/api/tool/usetool") {
        json("tool_id" to toolId)
    }

    suspend fun checkTool(toolId: String) = Post<ToolBean1>("/api/tool/checktool") {
        json("tool_id" to toolId)
    }

    suspend fun addPPTFeedback(
        pptId: String?,
        reason: String?,
        content: String?,
        feedbackContact: String?,
        feedbackImages: String?
    ) =
        Post<ToolBean1>("/api/user/AddPPTFeedback") {
            // The wire keys differ from the parameter names: feedbackContact goes out as contact
            // and feedbackImages as imageurls, a single string in whatever form the caller built
            // it.
            json(
                "ppt_id" to pptId,
                "reason" to reason,
                "content" to content,
                "contact" to feedbackContact,
                "imageurls" to feedbackImages
            )
        }

    /**
     * 上传用户日志
     */
    suspend fun addUserUploadLog(
        uploadType: Int,
        content: String? = null,
        filePaths: List<String>? = null,
    ) =
        Post<NormalBean>("/api/ppt/AddUserUploadLog") {
            // content and filePaths both default to null, so uploadType is the only required
            // argument; the paths go out as a JSON list under file_paths.
            json(
                "upload_type" to uploadType,
                "content" to content,
                "file_paths" to filePaths,
            )
        }

    /**
     * 提交引导问题
     */
    suspend fun submitrole(answers: List<AnswerQuestionItem>?) =
        Post<SubmitRoleBean>("/api/user/SubmitIntroduceQuestions") {
            json(
                "answers" to answers
            )
        }

    /**
     * 获取用户信息
     */
    suspend fun updateUserInfo(
        fields: List<String>?,
    ) = Post<LoginData>("/Api/User/GetUserInfoV2") {
        // fields is sent as a list under the same key that login uses, and the answer parses into
        // LoginData, as it does for login and bindLoginWay.
        json(
            "fields" to fields
        )
    }

    /**
     * 绑定登录方式
     */
    suspend fun bindLoginWay(
        loginType: String? = "",
        openId: String? = "",
        unionId: String? = "",
        nickName: String? = "",
        avatar: String? = "",
    ) =
        Post<LoginData>("/Api/User/BindLoginWay") {
            // Each argument defaults to an empty string, and the camelCase names map to flat keys:
            // openId to openid, unionId to unionid, nickName to nickname.
            json(
                "login_type" to loginType,
                "openid" to openId,
                "unionid" to unionId,
                "nickname" to nickName,
                "avatar" to avatar,
            )
        }

    /**
     *   用户发起注销
     */
    suspend fun destroyCount(reason: String?) =
        Post<NetBase>("/Api/User/Cancel") {
            json(
                "reason" to reason
            )
        }

    /**
     * 获取用户积分信息
     */
    suspend fun getUserScoreInfo() = Post<LoginData>("/api/user/GetUserScoreInfo")

    /**
     * 登录接口
     * login_type, account, password, code, extra, fields
     */
    suspend fun login(
        loginType: String? = "device",
        account: String? = "",
        password: String? = "",
        code: String? = "",
        extra: String? = "",
        fields: List<String>?,
    ) = Post<LoginData>("/Api/User/Login") {
        // loginType defaults to "device" and the other strings to empty strings; fields has no
        // default, so every call must pass it, though null is accepted.
        json(
            "login_type" to loginType,
            "account" to account,
            "password" to password,
            "code" to code,
            "extra" to extra,
            "fields" to fields
        )
    }

    /**
     * 获取验证码
     */
    suspend fun sendCode(account: String? = "") = Post<LoginData>("/api/user/SendCode") {
        json(
            "account" to account
        )
    }

    /**
     * 更新对话兴趣偏好
     */
    suspend fun updateinterests(interests: String?) =
        Post<ExampleChatBean>("/api/user/updateinterests") {
            // interests is a single string, not a list; submitRole supplies it from
            // PrefsStore.interests.
            json(
                "interests" to interests
            )
        }

    /**
     * 加入对话
     */
    suspend fun addChatByExample(exampleId: Int) =
        Post<ExampleChatBean>("/api/chat/addchatbyexampleV2") {
            // This path keeps the key exampleId in camelCase, while most keys in this object use
            // snake_case.
            json(
                "exampleId" to exampleId
            )
        }

    /**
     * 删除会话
     */
    suspend fun removeChat(id: Int) = Post<ExampleChatBean>("/api/chat/removechat") {
        json(
            "id" to id
        )
    }

    /**
     * 点赞，点踩
     */
    suspend fun addContentFeedback(id: Int?, feedback: Int?, content: String?) =
        Post<ExampleChatBean>("/api/user/AddContentFeedback") {
            // All three values are nullable and are passed to json(...) as given; this method does
            // not filter them.
            json(
                "id" to id,
                "feedback" to feedback,
                "content" to content
            )
        }

    /**
     * 清空会话
     */
    suspend fun clearChat() = Post<ExampleChatBean>("/api/chat/clearchat")

    /**
     * 上传激活信息
     */
    suspend fun active(advId: String?) = Post<ActiveData>("/api/user/activeV2") {
        // active and match send the same adv_id body to different paths and both parse into
        // ActiveData; pointActive does the same, with adv_id defaulting to "pay".
        json(
            "adv_id" to advId
        )
    }

    /**
     * 匹配用户
     */
    suspend fun match(advId: String?) = Post<ActiveData>("/api/user/matchv2") {
        json(
            "adv_id" to advId
        )
    }

    /**
     * 上报激活点
     */
    suspend fun pointActive(advId: String? = "pay") = Post<ActiveData>("/api/user/PointActive") {
        json(
            "adv_id" to advId
        )
    }

    /**
     * 获取流程
     */
    suspend fun getKinds() = Post<KindBean>("/Api/kind/getkindsv2", mode = CacheMode.REQUEST_THEN_READ)

    /**
     * 获取推荐流程
     */
    suspend fun getIndexRecommendKinds() = Post<KindSearchResult>("/api/user/GetIndexRecommendKinds", mode = CacheMode.REQUEST_THEN_READ)

    /**
     * 搜索流程
     * keyword,
     */
    suspend fun searchKind(keyword: String?) =
        Post<CreateSearchResult>("/Api/kind/searchkindv3") {
            json(
                "keyword" to keyword
            )
        }

    /**
     * 根据对话内容获取流程
     */
    suspend fun getKindsByChat(content: String?) =
        Post<KindSearchResult>("/api/kind/GetKindsByChat") {
            json(
                "content" to content
            )
        }

    /**
     * 获取推荐流程
     */
    suspend fun getRecommendkinds() =
        Post<KindSearchResult>("/api/user/getrecommendkinds", mode = CacheMode.REQUEST_THEN_READ)

    /**
     * 获取流程
     */
    suspend fun getKind(kindId: Int) = Post<KindDetailBean>("/Api/kind/getkind") {
        json(
            "kind_id" to kindId
        )
    }

    /**
     * 提交问题
     */
    suspend fun submitQuestion(
        kindId: Int,
        exampleId: Int?,
        fields: List<KindResult>?,
        enableThink: Boolean = true,
    ) =
        Post<AnswerBean>("/Api/kind/submitquestion") {
            // enable_think defaults to true here and in batchsubmitquestion, but to false in
            // createFirstoutlineforstream and createPPTFirst; pass it explicitly when two calls
            // must agree.
            json(
                "kindId" to kindId,
                "exampleId" to exampleId,
                "fields" to fields,
                "enable_think" to enableThink
            )
        }

    /**
     * 提交问题（使用示例文档）
     */
    suspend fun submitQuestionByExampleDoc(
        kindId: Int,
        exampleDocId: Int,
        fields: ArrayList<KindResult>?,
    ) =
        Post<AnswerBean>("/Api/kind/SubmitQuestionByExampleDoc") {
            // fields is typed ArrayList here while the sibling calls take List, so callers must
            // hand in an ArrayList.
            json(
                "kindId" to kindId,
                "exampleDocId" to exampleDocId,
                "fields" to fields
            )
        }

    /**
     * 提交修改后问题
     */
    suspend fun reSubmitQuestion(id: Int) =
        Post<AnswerBean>("/Api/kind/ReSubmitQuestion") {
            json(
                "id" to id
            )
        }

    /**
     * 批量重新提交问题
     */
    suspend fun batchReSubmitQuestion(kind_id: Int) =
        Post<AnswerBean>("/Api/kind/BatchReSubmitQuestionByStream") {
            // The parameter kind_id is sent under the key kindId.
            json(
                "kindId" to kind_id,
            )
        }

    /**
     * 提交自定义内容
     */
    suspend fun summary(kindId: Int, exampleId: Int?, fields: List<KindResult>?) =
        Post<AnswerBean>("/Api/kind/summary") {
            json(
                "kindId" to kindId,
                "exampleId" to exampleId,
                "fields" to fields
            )
        }

    /**
     * 提交批量自定义内容
     */
    suspend fun batchsubmitquestion(
        kindId: Int,
        exampleId: Int?,
        fields: List<KindResult>?,
        enableThink: Boolean = true,
    ) =
        Post<AnswerBean>("/Api/kind/batchsubmitquestionByStream") {
            json(
                "kindId" to kindId,
                "exampleId" to exampleId,
                "fields" to fields,
                "enable_think" to enableThink
            )
        }

    /**
     *获取流程
     */
    suspend fun getKindForexampledoc(kindId: Int) =
        Post<SampleDocBean>("/Api/kind/getkindForexampledoc") {
            // The key is camelCase kindId here, while getKind sends kind_id.
            json(
                "kindId" to kindId
            )
        }


    /**
     * 获取使用案例文档列表
     */
    suspend fun getExampleDocs(kindId: Int, page: Int = 1, pageSize: Int = 10) =
        Post<ExampleTagDocBean>("/api/kind/GetExampleDocs") {
            // Paged by page number, starting at 1, with page_size defaulting to 10.
            json(
                "kindId" to kindId,
                "page" to page,
                "page_size" to pageSize
            )
        }

    /**
     *获取回答
     */
    suspend fun getAnswer(id: Int) =
        Post<AnswerBean>("/Api/kind/GetAnswer") {
            json(
                "id" to id
            )
        }

    /**
     *保存流程内容信息
     */
    suspend fun saveRecord(id: Int) =
        Post<AnswerBean>("/Api/kind/SaveRecord") {
            json(
                "id" to id
            )
        }

    /**
     *获取记录内容
     */
    suspend fun getRecords(page: Int = 1, pageSize: Int = 10, kindId: Int? = null) =
        Post<RecordBean>("/Api/kind/getrecords") {
            // kindId defaults to null; page starts at 1 and page_size defaults to 10.
            json(
                "page" to page,
                "page_size" to pageSize,
                "kind_id" to kindId
            )
        }

    /**
     * 批量删除记录
     */
    suspend fun deleteRecords(ids: List<Int>?) =
        Post<ExampleChatBean>("/api/kind/deleterecords") {
            json(
                "ids" to ids
            )
        }

    suspend fun getAppConfigs() = Post<InitBean>("/Api/Common/GetConfigs")

    suspend fun getIntroducepages() =
        Post<GuideBean>("/api/common/GetIntroDataV2", mode = CacheMode.REQUEST_THEN_READ)

    /**
     * isGuide goes out as the boolean is_guide.
     */
    suspend fun getInterests(isGuide: Boolean) = Post<InterestBean>("/api/user/GetInterestIds") {
        json(
            "is_guide" to isGuide
        )
    }

    suspend fun checkAppUpdate() = Post<UpdateData>("/api/common/checkUpdate")

    suspend fun getAndroidOtherApps() =
        Post<AppInfoBean>("/api/common/getandroidotherapps", mode = CacheMode.REQUEST_THEN_READ)

    /**
     * 获取示例文档标签
     */
    suspend fun getExampleDocTags() =
        Post<ExampleDocBean>("/api/kind/GetExampleDocTags", mode = CacheMode.REQUEST_THEN_READ)

    /**
     * 搜索示例文档
     */
    suspend fun searchExampleDocs(
        kindId: Int?,
        keyword: String?,
        page: Int = 1,
        pageSize: Int = 15,
    ) =
        Post<ExampleTagDocBean>("/api/kind/SearchExampleDocs") {
            // This endpoint spells its size key pageSize, while getExampleDocs and getRecords send
            // page_size; each call keeps its own spelling. pageSize defaults to 15 here.
            json(
                "kindId" to kindId,
                "keyword" to keyword,
                "page" to page,
                "pageSize" to pageSize
            )
        }

    /**
     * Streams the first outline. The body built here goes to sseClient, and result then receives
     * each event as a ChatBean, or one with status "close" on failure. The RealEventSource that
     * sseClient returns is not passed on, so the caller holds only the callback.
     */
    fun createFirstoutlineforstream(
        kindId: Int,
        exampleId: Int?,
        fields: List<KindResult>?,
        extra_kind_id: Int?,
        enableThink: Boolean = false,
        result: (ChatBean) -> Unit,
    ) {
        val json = JSONObject().apply {
            put("kindId", kindId)
            // exampleId and fields are left out of the JSON when null, while enable_think and
            // extra_kind_id are always put; createPPTFirst sends the same five keys through
            // json(...) instead.
            if (exampleId != null) {
                put("exampleId", exampleId)
            }
            if (fields != null) {
                put("fields", fields)
            }
            put("enable_think", enableThink)
            put("extra_kind_id", extra_kind_id)
        }
        sseClient("/api/ppt/createfirstoutlineforstream", json,result)
    }

    suspend fun reCreateFirstOutline(oldId: Int) =
        Post<PptCreateBean>("/api/ppt/ReCreatePPTFirst") {
            json(
                "old_id" to oldId
            )
        }

    /**
     * The streaming counterpart of reCreateFirstOutline: it sends the same old_id body through
     * sseClient, so results arrive in result as events rather than as one PptCreateBean.
     */
    suspend fun reCreateFirstOutlineForStream(oldId: Int,result: (ChatBean) -> Unit){
        var json = JSONObject().apply {
            put("old_id", oldId)
        }
        sseClient("/api/ppt/recreatefirstoutlineforstream", json,result )
    }

    /**
     * 生成PPT初稿
     */
    suspend fun createPPTFirst(
        kindId: Int,
        exampleId: Int?,
        fields: List<KindResult>?,
        extra_kind_id: Int?,
        enableThink: Boolean = false,
    ) =
        Post<PptCreateBean>("/api/ppt/CreatePPTOutline") {
            json(
                "kindId" to kindId,
                "exampleId" to exampleId,
                "fields" to fields,
                "enable_think" to enableThink,
                "extra_kind_id" to extra_kind_id
            )
        }

    /**
     * 更新PPT初稿
     */
    suspend fun updatePPTOutlineFirst(pptId: Int, outline: List<PptListItemBean>?) =
        Post<PptCreateBean>("/api/ppt/UpdatePPTOutlineFirst") {
            // The outline items travel under outline_datas, serialized from the PptListItemBean
            // list as given.
            json(
                "ppt_id" to pptId,
                "outline_datas" to outline
            )
        }

    /**
     * 根据PPT初稿生成ppt
     */
    suspend fun createPPTFromOutline(pptId: Int, tplId: Int? = null, styleId: Int? = null) =
        Post<PptCompoundBean>("/api/ppt/CreatePPT") {
            // tplId and styleId may be left out; both default to null.
            json(
                "ppt_id" to pptId,
                "tpl_id" to tplId,
                "style_id" to styleId
            )
        }

    /**
     * 保存ppt文件信息
     */
    suspend fun savePPTFile(pptId: Int) =
        Post<NormalBean>("/api/ppt/SavePPTFile") {
            json(
                "ppt_id" to pptId
            )
        }

    /**
     * 根据id获取用户ppt
     */
    suspend fun getUserPPT(pptId: Int) =
        Post<PptCompoundBean>("/api/ppt/GetUserPPT") {
            json(
                "ppt_id" to pptId
            )
        }

    /**
     * 获取用户ppt
     */
    suspend fun getUserPPTs(page: Int = 1, pageSize: Int = 15) =
        Post<PptCompoundListBean>("/api/ppt/GetUserPPTs") {
            json(
                "page" to page,
                "page_size" to pageSize
            )
        }

    /**
     * 批量删除用户ppt
     */
    suspend fun deleteUserPPT(ids: List<Int>?) =
        Post<PptCreateBean>("/api/ppt/DeleteUserPPT") {
            json(
                "ids" to ids
            )
        }

    /**
     * 获取PPT指令
     */
    suspend fun getPPTCommand(pptId: Int) =
        Post<PptCompoundBean>("/api/ppt/GetPPTCommand") {
            json(
                "ppt_id" to pptId
            )
        }

    /**
     * 检查PPT的VIP限制
     */
    suspend fun checkPPTVIPLimit(pptId: Int) =
        Post<ToolBean1>("/api/ppt/CheckPPTVIPLimitV2") {
            // checkPptVipLimit, further down, calls this with the fixed value 990 as pptId.
            json(
                "ppt_id" to pptId
            )
        }

    /**
     * 将试用PPT改为等待状态
     */
    suspend fun changeTryPPTToWaiting() =
        Post<ToolBean1>("/api/ppt/changeTryPPTToWaiting")

    /**
     * 更多模板
     */
    suspend fun getPpttpls(keyword: String?, page: Int? = null, pageSize: Int? = null) =
        Post<PptChooseBean>("/api/ppt/getppttplsv2") {
            // Both paging values default to null and use the key pageSize, unlike getCollectppts,
            // which sends page_size.
            json(
                "keyword" to keyword,
                "page" to page,
                "pageSize" to pageSize
            )
        }

    /**
     * 收藏
     */
    suspend fun collectPPT(pptId: Int) =
        Post<PptCollectListBean>("/api/ppt/CollectPPT") {
            json(
                "ppt_id" to pptId
            )
        }

    /**
     * 收藏大纲
     */
    suspend fun collectOutline(id: Int) =
        Post<PptCreateBean>("/api/ppt/collectoutline") {
            json(
                "id" to id
            )
        }

    /**
     * 获取PPT收藏列表
     */
    suspend fun getCollectppts(page: Int = 1, pageSize: Int = 15) =
        Post<PptCollectListBean>("/api/ppt/getcollectppts") {
            json(
                "page" to page,
                "page_size" to pageSize
            )
        }

    /**
     * 获取大纲收藏列表
     */
    suspend fun getCollectoutLines(page: Int, pageSize: Int = 15) =
        Post<PptRecordBean>("/api/ppt/getcollectoutlines") {
            // Unlike getCollectppts, page has no default here and must be passed.
            json(
                "page" to page,
                "page_size" to pageSize
            )
        }

    /**
     * 取消收藏ppt
     */
    suspend fun unCollectPPT(ids: List<Int>?) =
        Post<PptCollectListBean>("/api/ppt/unCollectPPT") {
            json(
                "ids" to ids
            )
        }

    /**
     * 取消收藏大纲
     */
    suspend fun unCollectOutline(ids: List<Int>?) =
        Post<PptCreateBean>("/api/ppt/unCollectOutline") {
            json(
                "ids" to ids
            )
        }

    /**
     * 获取内容配置
     */
    suspend fun getBanners(keyWord: String?): Deferred<BannerBean> =
        Post<BannerBean>("/api/common/getbanners") {
            // keyWord is sent under the key nav_title.
            json(
                "nav_title" to keyWord
            )
        }

    /**
     * 获取广告详情
     */
    suspend fun getBannerDetail(bannerId: Int): Deferred<BannerPageBean> =
        Post<BannerPageBean>("/api/common/GetBannerDetail") {
            json(
                "banner_id" to bannerId
            )
        }

    /**
     * 获取ppt列表
     */
    suspend fun getPptList() = Post<PptBean>("/Api/ppt/getpptlist")

    /**
     * 获取ppt详情
     */
    suspend fun getPptDetail(pptId: Int) =
        Post<PptDetailBean>("/Api/ppt/getpptdetail") {
            json(
                "ppt_id" to pptId
            )
        }

    /**
     * 搜索ppt
     */
    suspend fun searchPpt(keyword: String?) =
        Post<PptSearchBean>("/Api/ppt/searchpptv2") {
            json(
                "keyword" to keyword
            )
        }

    /**
     * 获取ppt大纲
     */
    suspend fun getPptOutline(pptId: Int) =
        Post<PptCreateBean>("/api/ppt/getpptoutline") {
            json(
                "ppt_id" to pptId
            )
        }

    /**
     * 获取PPT辅助工具列表
     */
    suspend fun getTools() = Post<ToolBean>("/api/tool/GetToolsforppt2")

    /**
     * 创建签约订单
     */
    suspend fun createSignOrder(goodsId: String?, price: String?, remark: String, payType: String? = "wechat") =
        Post<OrderBean>("/api/order/CreateSignOrder") {
            json(
                "goods_id" to goodsId,
                "price" to price,
                "remark" to remark,
                "pay_type" to payType
            )
        }

    /**
     * 创建积分订单
     */
    suspend fun createScoreOrder(goodsId: String?, price: String?, remark: String?, payType: String? = "wechat") =
        Post<OrderBean>("/api/order/CreateScoreOrder") {
            json(
                "goods_id" to goodsId,
                "price" to price,
                "pay_type" to payType,
                "remark" to remark
            )
        }

    /**
     * 积分余额页获取数据
     */
    suspend fun getScoreGoodsList() =
        Post<ScoreGoodBean>("/api/order/GetScoreGoodsList", mode = CacheMode.REQUEST_THEN_READ)

    /**
     * 获取个人积分详情
     */
    suspend fun getUserScoreDataList(page: Int) =
        Post<ScoreRecordBean>("/api/user/GetUserScoreDataList") {
            // The argument named page is sent under the key type, not page.
            json(
                "type" to page
            )
        }

    /**
     * 绘画首页数据
     */
    suspend fun getDrawData() = Post<DrawBean>("/api/draw/GetDrawData", mode = CacheMode.REQUEST_THEN_READ)

    /**
     * 绘画生图
     */
    suspend fun txt2img(
        kindId: Int? = null,
        prompt: String? = null,
        width: Int? = null,
        height: Int? = null,
        same_draw_id: String? = null,
        num: Int? = null,
    ) =
        Post<DrawSameBean>("/api/draw/txt2img") {
            // Every argument is optional and defaults to null; num goes out as number, and
            // same_draw_id keeps its own name as the key.
            json(
                "kind_id" to kindId,
                "prompt" to prompt,
                "width" to width,
                "height" to height,
                "same_draw_id" to same_draw_id,
                "number" to num
            )
        }

    suspend fun getUserworks(page: Int, pageSize: Int = 15) =
        Post<UserWorksBean>("/api/draw/getuserworks") {
            // getUserworks and getGalleryList both spell the size key pageSize with a default of
            // 15, and neither gives page a default.
            json(
                "page" to page,
                "pageSize" to pageSize
            )
        }

    suspend fun getGalleryList(tagId: String?, page: Int, pageSize: Int = 15) =
        Post<GalleryBean>("/api/draw/getgallerylist") {
            json(
                "tag_id" to tagId,
                "page" to page,
                "pageSize" to pageSize
            )
        }

    suspend fun getUserwork(id: Int) =
        Post<UserWorkBean>("/api/draw/getuserwork") {
            json(
                "id" to id
            )
        }

    /**
     * 重试绘制
     */
    suspend fun retry(drawId: Int) =
        Post<DrawSameBean>("/api/draw/Retry") {
            json(
                "draw_id" to drawId
            )
        }

    /**
     * 重新绘制
     */
    suspend fun redraw(drawId: Int) =
        Post<DrawSameBean>("/api/draw/Redraw") {
            json(
                "draw_id" to drawId
            )
        }

    /**
     *同款绘画
     */
    suspend fun drawSame(drawId: Int) =
        Post<DrawSameBean>("/api/draw/DrawSame") {
            json(
                "draw_id" to drawId
            )
        }

    /**
     *图片扩大
     */
    suspend fun drawExtend(drawId: Int) =
        Post<DrawSameBean>("/api/draw/DrawExtend") {
            json(
                "draw_id" to drawId
            )
        }

    /**
     *图片高清
     */
    suspend fun drawHD(drawId: Int) =
        Post<DrawSameBean>("/api/draw/DrawHD") {
            json(
                "draw_id" to drawId
            )
        }

    suspend fun submitFeedback(content: String? = "",
                               concat: String? = ""): Deferred<DrawSameBean> =
        Post<DrawSameBean>("/kapp/book/wordsapp/hisoryTopics/feedbackAnswer.do", {
            it.put("content", content)
            it.put("concat", concat)
        })

    /**
     * 获取等待中的绘画
     */
    suspend fun getUserDrawWait() = Post<DrawSameBean>("/api/draw/GetUserDrawWait")


    /**
     *删除作品
     */
    suspend fun deleteUserWork(drawId: Int) =
        Post<DrawSameBean>("/api/draw/DeleteUserWork") {
            json(
                "draw_id" to drawId
            )
        }

    /**
     * 批量删除作品
     */
    suspend fun deleteUserWorks(drawIds: List<Int>?) =
        Post<ExampleChatBean>("/api/draw/DeleteUserWorks") {
            json(
                "draw_ids" to drawIds
            )
        }

    /**
     * 升级VIP
     */
    suspend fun moveUpVIP() = Post<GalleryBean>("/api/order/MoveUpVIP")

    /**
     * 语音最后结果
     */
    suspend fun startVoiceToText(type: String? = "", language: String? = "cn", voiceUrl: String? = "",
                                 format: String? = "", voiceTime: String? = "", voiceSize: String? = "",
                                 voiceName: String? = "", id: Int? = null): Deferred<VoiceSaveBean> =
        Post<VoiceSaveBean>("/ai-api-book/voiceTranslation/voiceToText.do", {
            // This uses the same builder form as submitFeedback; every value is put even when it
            // is null, including id, which defaults to null.
            it.put("type", type)
            it.put("language", language)
            it.put("voiceUrl", voiceUrl)
            it.put("format", format)
            it.put("voiceTime", voiceTime)
            it.put("voiceSize", voiceSize)
            it.put("voiceName", voiceName)
            it.put("id", id)
        })

    /**
     * An overload of submitQuestion: a call with only a string, or with no arguments, resolves
     * here, and the question is packed into the data field through the builder form.
     */
    suspend fun submitQuestion(question: String? = ""): Deferred<AnswerBean> =
        Post<AnswerBean>("/kapp/book/wordsapp/hisoryTopics/Ask.do", {
            it.put("question", question)
        })

    /**
     * 获取语音转文字列表
     */
    suspend fun getVoiceToTextList(voiceTextId: String?) =
        Post<VoiceBean>("/api/VoiceText/GetVoiceToTextList") {
            json(
                "voice_text_id" to voiceTextId
            )
        }

    /**
     * 根据id获取语音转文字记录
     */
    suspend fun getVoiceToTextById(id: Int) =
        Post<VoiceSaveBean>("/api/VoiceText/GetVoiceToTextById") {
            json(
                "id" to id
            )
        }

    /**
     * 删除语音转文字记录
     */
    suspend fun deleteVoiceText(voiceTextId: String?) =
        Post<VoiceSaveBean>("/api/VoiceText/UserDeleteVoiceText") {
            json(
                "voice_text_id" to voiceTextId
            )
        }

    /**
     * 保存实时语音转文字内容
     */
    suspend fun saveVoiceToTextLive(
        voiceTextId: String?,
        title: String?,
        content: String?,
        summary: String?,
        listValue: String?,
        audioUrl: String?,
        ) =
        Post<VoiceSaveBean>("/api/VoiceText/SaveVoiceToTextLive") {
            // listValue is a single string here, while updateVoiceToText sends list_value as a
            // list of SpeakerBean.
            json(
                "voice_text_id" to voiceTextId,
                "title" to title,
                "content" to content,
                "summary" to summary,
                "list_value" to listValue,
                "audio_url" to audioUrl
            )
        }

    /**
     * 实时语音转文字摘要
     */
    suspend fun voiceToTextLiveSummary(id: Int, title: String?, content: String?) =
        Post<VoiceSaveBean>("/api/VoiceText/VoiceToTextLiveSummary") {
            json(
                "id" to id,
                "title" to title,
                "content" to content
            )
        }

    /**
     * 更新语音转文字记录
     */
    suspend fun updateVoiceToText(
        voiceTextId: Int,
        listValue: List<SpeakerBean>?,
        userListValue: List<SpeakerBean>?,
        title: String? = null,
    ) =
        Post<VoiceSaveBean>("/api/VoiceText/UpdateVoiceToText") {
            // The Int voiceTextId goes out as id, whereas getVoiceToTextList, deleteVoiceText and
            // saveVoiceToTextLive send a string voice_text_id.
            json(
                "id" to voiceTextId,
                "list_value" to listValue,
                "user_list_value" to userListValue,
                "title" to title
            )
        }

    /**
     * 获取OSS上传凭证
     */
    suspend fun getOssToken(folderType: String?) =
        Post<OssBean>("/api/callback/osstoken") {
            json(
                "folder_type" to folderType
            )
        }

    suspend fun createAsr(url: String?, json: org.json.JSONObject?): Deferred<CreateAsrBean> =
        coroutineScope {
            Post<CreateAsrBean>("/api/VoiceText/createasr") {
                // other carries json.toString(). Kotlin's toString on a null receiver returns the
                // text "null", so a null json sends that word rather than leaving the key out.
                json(
                    "audio_url" to url,
                    "other" to json.toString(),
                )
            }
        }

    suspend fun queryAsr(taskId: String?, json: org.json.JSONObject?): Deferred<QueryAsrBean> =
        coroutineScope {
            Post<QueryAsrBean>("/api/VoiceText/queryasr") {
                // Same shape as createAsr, with task_id in place of audio_url and the same
                // handling of a null json.
                json(
                    "task_id" to taskId,
                    "other" to json.toString(),
                )
            }
        }

    /**
     *获取火山引擎asr_token
     */
    suspend fun getDoubaoASRToken() =
        Post<TokenBean>("/api/common/GetDoubaoASRToken", mode = CacheMode.REQUEST_THEN_READ)

    /**
     *检查未读消息
     */
    suspend fun checkUnread() = Post<PaintReadBean>("/api/draw/checkunread")

    /**
     *更新消息状态
     */
    suspend fun setRead() = Post<PaintReadBean>("/api/draw/setread")

    /**
     *本地导出文件
     */
    suspend fun exportToDocx(id: Int, title: String?, url: String?, ifLoad: () -> (Unit)): File =
        coroutineScope {
            // A new OkHttpClient is built for each call, outside the Net library, so
            // NetConfig.requestInterceptor does not run; the only header is the token read from
            // UserCache when the request is built.
            val client = OkHttpClient()
            // The answer is asked for by id and name; url is the local path the .docx is saved to.
            val request = Request.Builder()
                .url(NetConfig.host + "/api/kind/exporttodocx?data=" + java.net.URLEncoder.encode(JSON.toJSONString(mapOf("id" to id, "name" to title)), "UTF-8"))
                .addHeader(
                    "x-request-token",
                    UserCache.getInstance().getToken()
                )
                .build()
            // execute() blocks the calling thread until the response arrives.
            val response = client.newCall(request).execute()

            // isSuccessful means a status from 200 to 299; ifLoad runs on any other status too, so
            // the caller always hears the end.
            if (!response.isSuccessful) {
                ifLoad()
                response.close()
                throw Exception("接口调用异常，请尝试重启应用或稍后重试")
            }

            // When url is null the file goes to the app root path, named after the title; for
            // example, title "Plan" gives <root>/Plan.docx, and a null title gives null.docx
            // because a string template prints null as "null". outputStream() overwrites any file
            // already at that path.
            response.body?.let { body ->
                val filePath = url ?: "${FileUtil.getRootPath(MainApp.getInstance())}/$title.docx"
                val outputFile = File(filePath)

                val inputStream = body.byteStream()
                val outputStream = outputFile.outputStream()

                // use closes both streams even when copyTo throws; the data moves in chunks of 4 *
                // 1024 = 4096 bytes.
                inputStream.use { input ->
                    outputStream.use { output ->
                        input.copyTo(output, 4 * 1024)
                    }
                }
                // ifLoad runs only after every byte has been written, and the file is then
                // returned as the result.
                ifLoad()
                outputFile

            } ?: run {
                // A missing body is handled like a failed status: ifLoad runs first, then the same
                // exception message is thrown.
                ifLoad()
                throw Exception("接口调用异常，请尝试重启应用或稍后重试")
            }
        }

    /**
     * Opens a server-sent-event stream to any path: json, or an empty string when json is null,
     * becomes the data form field, as in Post, and each parsed event is handed to result.
     */
    fun sseClient(
        url: String,
        json: JSONObject? = null,
        result: (ChatBean) -> Unit,
    ): RealEventSource? {
        // 在 setClient 回调中同步建立连接后赋值
        var realEventSource: RealEventSource? = null
        BodyRequest().apply {
            setPath(url)
            method = Method.POST
            if (json == null) {
                param("data", "")
            } else {
                param("data", json.toJSONString())
            }
            // The Accept header asks for text/event-stream, and Cache-Control: no-cache keeps
            // caches from serving a stored copy of the stream.
            addHeader("Accept", "text/event-stream")
            addHeader("Cache-Control", "no-cache")
            mediaType = MediaConst.URLENCODED
            // When the global interceptor is set, it runs before buildRequest, so whatever it adds
            // is part of the request that RealEventSource sends; if it ran after buildRequest, its
            // changes would not reach this stream.
            NetConfig.requestInterceptor?.interceptor(this)
            // The request is built once here and captured by the setClient block below.
            val request = buildRequest()
            // build() inside this block yields the OkHttpClient that connect takes.
            setClient {
                // result gets each event's data parsed as a ChatBean, and a "close" status after a
                // failure; nothing for open or close. OkHttp delivers these events on its own
                // background threads, so result must not touch views directly.
                val source = RealEventSource(request, object : EventSourceListener() {
                    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                        // Each event's data must be JSON that fastjson can map onto ChatBean; id
                        // and type are ignored, so every event type reaches result the same way.
                        result(JSON.parseObject(data, ChatBean::class.java))
                    }

                    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                        // t and response are dropped, so result cannot tell one failure from
                        // another; it only sees status "close".
                        result(ChatBean().also { it.status = "close" })
                    }
                })
                source.connect(build())
                // The source is stored only after connect returns; the method returns null if the
                // setClient block has not run by the time apply finishes.
                realEventSource = source
            }
        }
        return realEventSource
    }

    fun send(
        question: String,
        result: (ChatBean) -> Unit,
    ): BodyRequest {
        // Builds the same request shape as sseClient, with the question wrapped as {"question":
        // ...}, and passes the same "close" status on a failure. The caller gets the builder
        // back, not the event source.
        return BodyRequest().apply {
            setPath("/api/chat/addchat")
            method = Method.POST
            // question is non-null, so data always holds exactly one key; for example, "hi" gives
            // {"question":"hi"}.
            val json = JSONObject().apply {
                put("question", question)
            }
            param("data", json.toJSONString())

            addHeader("Accept", "text/event-stream")
            addHeader("Cache-Control", "no-cache")
            mediaType = MediaConst.URLENCODED
            // As in sseClient, the interceptor must run before buildRequest for its changes to
            // reach the stream.
            NetConfig.requestInterceptor?.interceptor(this)
            val request = buildRequest()
            setClient {
                RealEventSource(request, object : EventSourceListener() {
                    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                        result(JSON.parseObject(data, ChatBean::class.java))
                    }

                    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                        result(ChatBean().also { it.status = "close" })
                    }
                }).connect(build())
            }
        }
    }

    /**
     * 提交兴趣偏好（抽屉中改选兴趣后）
     */
    suspend fun submitRole() = updateinterests(PrefsStore.interests)

    /**
     * 查询PPT会员限制，PPT场景 990
     */
    suspend fun checkPptVipLimit() = checkPPTVIPLimit(990)

    /**
     * 查询工具是否暂停
     */
    suspend fun checkToolSuspend(toolId: String) = Post<ToolSuspendBean>("/api/tool/checktool") {
        json("tool_id" to toolId)
    }

    /**
     * 剩余免费体验次数
     */
    val freeTryCount: Int get() = PrefsStore.freeTryCount
}
