/*
 * Persists settings and cached server data as typed properties over the default MMKV instance.
 * Each property's getter reads its own key and its setter writes that key straight back. Missing
 * keys read as the default given in each getter: mostly "", false, 0 or 0L, with other defaults
 * for ab_strategy, goods_policy and testChannel. The one in-memory layer is getInterest. It parses
 * interestsData JSON into a map on demand and then answers id lookups from that map.
 */
package com.dalridor.chatai.base

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.tencent.mmkv.MMKV
import com.dalridor.chatai.bean.InterestEntity

/**
 * As a singleton, it gives every caller the same MMKV handle and the same interestCache.
 */
object PrefsStore {
    /**
     * Created on first access to PrefsStore; MMKV has to be initialized before then, or
     * defaultMMKV() cannot return an instance.
     */
    private val prefs: MMKV = MMKV.defaultMMKV()

    /**
     * An unset id reads back as "" rather than null, so code testing for a missing id must check
     * emptiness as well as null.
     */
    var UUID: String?
        get() = prefs.getString("UUID", "")
        set(UUID) = prefs.putString("UUID", UUID)

    /**
     * Stored under "article_study", a key that differs from the property name, so any lookup by
     * key must use that exact string.
     */
    var isStudy: Boolean
        get() = prefs.getBoolean("article_study",false)
        set(isStudy) = prefs.putBoolean("article_study",isStudy)

    // 是否首次进入聊天界面
    var isFirstAnswer: Boolean
        get() = prefs.getBoolean("is_first_answer",false)
        set(isFirstAnswer) = prefs.putBoolean("is_first_answer",isFirstAnswer)

    /**
     * 助手标签id和标签名
     */
    var interests: String?
        get() = prefs.getString("interests", "")
        set(value) = prefs.putString("interests", value)

    /**
     * 助手标签数据
     */
    var interestsData: String?
        get() = prefs.getString("interests_data", "")
        set(value) = prefs.putString("interests_data", value)

    /**
     * Parsed form of interestsData, keyed by id. It stays null until a getInterest call finds
     * stored data, and it lives only in memory for the life of the process.
     */
    private var interestCache: Map<String, InterestEntity>? = null
    /**
     * Returns the entity for id, or null when nothing is stored, the JSON fails to parse, or the
     * id is absent from the parsed map.
     */
    fun getInterest(id: String): InterestEntity? {
        // Parsing runs whenever the cache is null or empty. A stored "{}" therefore yields an
        // empty map that is parsed again on every call instead of being reused.
        if (interestCache.isNullOrEmpty()) {
            // Reads the stored JSON once into a local, so the emptiness check and the parse see
            // the same value.
            val data = interestsData
            // With the default "" there is nothing to look up. The cache stays null, so a later
            // call retries after data has been saved.
            if (data.isNullOrEmpty()) return null
            try {
                // The anonymous TypeReference keeps the full Map<String, InterestEntity> type, so
                // fastjson builds InterestEntity values rather than generic JSON objects. For
                // example, data shaped {"12": {...}} gives a one-entry map whose key "12" is what
                // id must match.
                interestCache = JSON.parseObject(data, object : TypeReference<Map<String, InterestEntity>>() {})
            } catch (e: Exception) {
                // A parse failure leaves interestCache as it was (null or empty), so the same
                // malformed data is tried again on the next call.
                return null
            }
        }
        // The lookup is an exact string match, so "12" and "012" count as different ids.
        return interestCache?.get(id)
    }

    /**
     * 支付件置顶配置信息文案
     */
    var moveup_vip_popup_payment: String?
        get() = prefs.getString("moveup_vip_popup_payment", "")
        set(value) = prefs.putString("moveup_vip_popup_payment", value)

    /**
     * 聊天气泡隐藏时间
     */
    var chathidetime: Long
        get() = prefs.getLong("chathidetime", 0L)
        set(value) = prefs.putLong("chathidetime", value)

    /**
     * 绘画气泡隐藏时间
     */
    var drawhidetime: Long
        get() = prefs.getLong("drawhidetime", 0L)
        set(value) = prefs.putLong("drawhidetime", value)

    /**
     * 答题气泡隐藏时间
      */
    var hidetime: Long
        get() = prefs.getLong("hidetime", 0L)
        set(value) =  prefs.putLong("hidetime", value)
    /**
     * 用户信息气泡隐藏时间
     */
    var userhidetime: Long
        get() = prefs.getLong("userhidetime", 0L)
        set(value) = prefs.putLong("userhidetime", value)

    /**
     * 是否展示福利弹窗
     */
    var welfare_popup_disable: String?
        get() = prefs.getString("welfare_popup_disable", "")
        set(value) = prefs.putString("welfare_popup_disable", value)

    /**
     * Like most string fields here, it reads as "" rather than null until a value is stored.
     */
    var oaid: String?
        get() = prefs.getString("oaid", "")
        set(value) = prefs.putString("oaid", value)

    /**
     * 用户信息
     */
    var userInfo: String?
        get() = prefs.getString("user_info_data", "")
        set(value) = prefs.putString("user_info_data", value)

    /**
     * vip权益信息
     */
    var vip_page_benefits: String?
        get() = prefs.getString("vip_page_benefits", "")
        set(value) = prefs.putString("vip_page_benefits", value)

    /**
     * vip权益信息
     */
    var vip_page_benefits_v2: String?
        get() = prefs.getString("vip_page_benefits_v2", "")
        set(value) = prefs.putString("vip_page_benefits_v2", value)

    /**
     * vip权益信息
     */
    var vip_page_benefits_v3: String?
        get() = prefs.getString("vip_page_benefits_v3", "")
        set(value) = prefs.putString("vip_page_benefits_v3", value)

    /**
     * Stored under its own name as key; it is independent of vip_page_tag_bottom, so writing one
     * leaves the other unchanged.
     */
    var vip_page_tag_top: String?
        get() = prefs.getString("vip_page_tag_top", "")
        set(value) = prefs.putString("vip_page_tag_top", value)

    /**
     * Pairs with vip_page_tag_top but is stored separately, and it reads as "" until set.
     */
    var vip_page_tag_bottom: String?
        get() = prefs.getString("vip_page_tag_bottom", "")
        set(value) = prefs.putString("vip_page_tag_bottom", value)

    /**
     * The key matches the property name, and an unset value reads as "".
     */
    var pay_lifetime_pic: String?
        get() = prefs.getString("pay_lifetime_pic", "")
        set(value) = prefs.putString("pay_lifetime_pic", value)

    /**
     * 优惠券失效提醒
     */
    var vipcouponhidetime: String?
        get() = prefs.getString("vipcouponhidetime", "")
        set(value) = prefs.putString("vipcouponhidetime", value)

    /**
     * Unset reads as the literal "未拉取" rather than "", so an emptiness check cannot detect the
     * never-stored state; compare against that string instead.
     */
    var ab_strategy: String?
        get() = prefs.getString("ab_strategy", "未拉取")
        set(value) = prefs.putString("ab_strategy", value)

    /**
     * Reads as "" when never stored, which gives callers no separate marker for the absent case.
     */
    var android_spec_switch: String?
        get() = prefs.getString("android_spec_switch", "")
        set(value) = prefs.putString("android_spec_switch", value)

    /**
     * PPT模板类型
     */
    var ppt_tpl_type: String?
        get() = prefs.getString("ppt_tpl_type", "")
        set(value) = prefs.putString("ppt_tpl_type", value)

    /**
     * Stored under "answer_question", and it reads as "" until written.
     */
    var answer_question: String?
        get() = prefs.getString("answer_question", "")
        set(value) = prefs.putString("answer_question", value)

    /**
     *  上次使用AI生成场景
     */
    var useRecently: String?
        get() = prefs.getString("use_recently", "")
        set(value) = prefs.putString("use_recently", value)

    /**
     * 商品替补池
     */
    var goods_policy: String?
        get() = prefs.getString("goods_policy","正常方案")
        set(value) = prefs.putString("goods_policy", value)

    /**
     * Read and written on its own; nothing here keeps it in step with goods_month_moveup or
     * goods_policy.
     */
    var goods_vip_moveup: String?
        get() = prefs.getString("goods_vip_moveup", "")
        set(value) = prefs.putString("goods_vip_moveup", value)

    /**
     * Independent of goods_vip_moveup and defaults to "".
     */
    var goods_month_moveup: String?
        get() = prefs.getString("goods_month_moveup", "")
        set(value) = prefs.putString("goods_month_moveup", value)

    /**
     * 全局通道号
     */
    var testChannel : String?
        get() = prefs.getString("testChannel", null)
        set(value) = prefs.putString("testChannel", value)

    /**
     * 推送Token
     */
    var pushToken : String?
        get() = prefs.getString("push_token", "")
        set(value) = prefs.putString("push_token", value)

    // 是否第一次安装
    var isInstallFirst: Boolean
        get() = prefs.getBoolean("is_install_first",false)
        set(isInstallFirst) = prefs.putBoolean("is_install_first",isInstallFirst)

    // 是否首次执行动画
    var isFirstGide: Boolean
        get() = prefs.getBoolean("is_first_guide",false)
        set(isFirstGide) = prefs.putBoolean("is_first_guide",isFirstGide)

    //展示引导问答弹窗
    var isShow_guide_question: Boolean
        get() = prefs.getBoolean("isShow_guide_question",false)
        set(isShow_guide_question) = prefs.putBoolean("isShow_guide_question",isShow_guide_question)

    /**
     * Stored under "is_first_into_guide" and defaults to false, so a fresh install reads false
     * until some caller sets it.
     */
    var isFirstIntoGuide:Boolean
        get() = prefs.getBoolean("is_first_into_guide",false)
        set(isFirstIntoGuide) = prefs.putBoolean("is_first_into_guide",isFirstIntoGuide)


    //是否弹右上角VIP退出弹窗
    var isShowExitCreatePptDialog:Boolean
        get() = prefs.getBoolean("is_show_exit_create_ppt_dialog",false)
        set(isShowExitCreatePptDialog) = prefs.putBoolean("is_show_exit_create_ppt_dialog",isShowExitCreatePptDialog)


    //是否首次使用创作界面
    var isFirstCreatePPT:Boolean
        get() = prefs.getBoolean("is_first_create_ppt",false)
        set(isFirstCreatePPT) = prefs.putBoolean("is_first_create_ppt",isFirstCreatePPT)

    //是否展示首页导航页指引
    var showHomeGuide: Boolean
        get() = prefs.getBoolean("show_home_guide", false)
        set(showHomeGuide) = prefs.putBoolean("show_home_guide", showHomeGuide)

    //是否展示创作页PPT导航页指引
    var showPPTGuide: Boolean
        get() = prefs.getBoolean("show_ppt_guide", false)
        set(showPPTGuide) = prefs.putBoolean("show_ppt_guide", showPPTGuide)

    //是否展示创作页文章导航页指引
    var showArticleGuide: Boolean
        get() = prefs.getBoolean("show_article_guide", false)
        set(showArticleGuide) = prefs.putBoolean("show_article_guide", showArticleGuide)

    //是否展示创作页PPT列表导航页指引
    var showPPTListGuide: Boolean
        get() = prefs.getBoolean("show_ppt_list_guide", false)
        set(showPPTListGuide) = prefs.putBoolean("show_ppt_list_guide", showPPTListGuide)

    //是否展示创作页文章PPT列表导航页指引
    var showArticlePptGuide: Boolean
        get() = prefs.getBoolean("show_article_ppt_guide", false)
        set(showArticlePptGuide) = prefs.putBoolean("show_article_ppt_guide", showArticlePptGuide)

    /**
     * The property is named isShowHelpGuide, but the key is "show_help_guide"; the setter's
     * parameter name plays no part in storage.
     */
    var isShowHelpGuide: Boolean
        get() = prefs.getBoolean("show_help_guide", false)
        set(showHelpGuide) = prefs.putBoolean("show_help_guide", showHelpGuide)

    /**
     * Same pattern as isShowHelpGuide, with the key "show_help_banner" and a default of false.
     */
    var isShowHelpBanner: Boolean
        get() = prefs.getBoolean("show_help_banner", false)
        set(showHelpBanner) = prefs.putBoolean("show_help_banner", showHelpBanner)

    //是否弹出PPT模板选择弹窗,是否升级最新引导弹窗
    var showCreateGuide: Boolean
        get() = prefs.getBoolean("show_create_guide", false)
        set(showCreateGuide) = prefs.putBoolean("show_create_guide", showCreateGuide)

    // 是否展示生成PPT提示框
    var isShowHint: Boolean
        get() = prefs.getBoolean("is_show_hint",false)
        set(isShowHint) = prefs.putBoolean("is_show_hint",isShowHint)

    //是否展示绘画引导
    var showPaintGuide: Boolean
        get() = prefs.getBoolean("show_paint_guide", false)
        set(showPaintGuide) = prefs.putBoolean("show_paint_guide", showPaintGuide)

    // ppt一个月提示
    var showPptHint: Int
        get() = prefs.getInt("show_ppt_hint",0) // 0 vip, 1 更新
        set(value) = prefs.putInt("show_ppt_hint",value) // 0 vip, 1 更新

    /**
     * One of four feed* strings, each under its own feed_-prefixed key; writing one never clears
     * the others.
     */
    var feedChannel: String?
        get() = prefs.getString("feed_channel", "")
        set(value) = prefs.putString("feed_channel",value)

    /**
     * Stored under "feed_cid", and it reads as "" until set.
     */
    var feedCid: String?
        get() = prefs.getString("feed_cid", "")
        set(value) = prefs.putString("feed_cid",value)

    /**
     * Stored under "feed_adid", and it reads as "" until set.
     */
    var feedAdid: String?
        get() = prefs.getString("feed_adid", "")
        set(value) = prefs.putString("feed_adid", value)

    /**
     * The key "feed_adName" has a capital N. MMKV keys are case-sensitive, so that exact spelling
     * is required.
     */
    var feedAdName: String?
        get() = prefs.getString("feed_adName", "")
        set(value) = prefs.putString("feed_adName",value)

    /**
     * Written separately from showWealTime; nothing here updates the two together.
     */
    var showWeal: String?
        get() = prefs.getString("show_weal", "")
        set(value) = prefs.putString("show_weal", value)

    /**
     * Reads 0L when never set, which callers cannot tell apart from an explicitly stored 0.
     */
    var showWealTime: Long
        get() = prefs.getLong("show_weal_time", 0L)
        set(value) = prefs.putLong("show_weal_time", value)

    // 上次记录的时间
    var recordDate: String?
        get() = prefs.getString("record_date","")
        set(recordDate) = prefs.putString("record_date",recordDate)

    /**
     * The key is "click_article_first", and an unset value reads as false.
     */
    var clickArticleFirst: Boolean
        get() = prefs.getBoolean("click_article_first", false)
        set(clickArticleFirst) = prefs.putBoolean("click_article_first", clickArticleFirst)

    /**
     * Reads 0L until written, so a zero here cannot be told apart from a stored value of 0.
     */
    var installTime: Long
        get() = prefs.getLong("install_time", 0L)
        set(value) = prefs.putLong("install_time", value)

    /**
     * 文心一言角色
     */
    var roles: String?
        get() = prefs.getString("roles","")
        set(roles) = prefs.putString("roles",roles)

    /**
     * 文心一言角色 v2
     */
    var roles_v2: String?
        get() = prefs.getString("roles_v2","")
        set(roles_v2) = prefs.putString("roles_v2",roles_v2)

    /**
     * 当前选择的角色
     */
    var select_role: String?
        get() = prefs.getString("select_role","")
        set(select_role) = prefs.putString("select_role",select_role)

    // 热门搜索
    var hot_search: String?
        get() = prefs.getString("hot_search","")
        set(hot_search) = prefs.putString("hot_search",hot_search)

    // 检索历史
    var search_record: String?
        get() = prefs.getString("search_record","")
        set(search_record) = prefs.putString("search_record",search_record)

    // 检索历史PPT
    var search_ppt_record: String?
        get() = prefs.getString("search_ppt_record","")
        set(search_ppt_record) = prefs.putString("search_ppt_record",search_ppt_record)

    // 是否有PPT测试权利
    var ppt_qualification: Boolean
        get() = prefs.getBoolean("ppt_qualification", false)
        set(ppt_qualification) = prefs.putBoolean("ppt_qualification",ppt_qualification)

    /**
     * Stored as a raw string under "gallery_tags"; any structure inside it is left to callers to
     * encode and decode.
     */
    var gallery_tags: String?
        get() = prefs.getString("gallery_tags","")
        set(gallery_tags) = prefs.putString("gallery_tags",gallery_tags)

    /**
     * 敏感词汇
     */
    var content_feedback: String?
        get() = prefs.getString("content_feedback","")
        set(content_feedback) = prefs.putString("content_feedback",content_feedback)

    /**
     * 广告关键字
     */
    var search_ads: String?
        get() = prefs.getString("search_ads","")
        set(search_ads) = prefs.putString("search_ads",search_ads)

    /**
     * 热门搜索的ppt
     */
    var search_hot_ppts: String?
        get() = prefs.getString("search_hot_ppts","")
        set(search_hot_ppts) = prefs.putString("search_hot_ppts",search_hot_ppts)

    /**
     * 热搜类别
     */
    var search_hot_kinds: String?
        get() = prefs.getString("search_hot_kinds","")
        set(search_hot_kinds) = prefs.putString("search_hot_kinds",search_hot_kinds)

    /**
     * 请求时间
     */
    var request_time: String?
        get() = prefs.getString("request_time","")
        set(request_time) = prefs.putString("request_time",request_time)

    /**
     * 助手配置
     */
    var chat_config: String?
        get() = prefs.getString("chat_config","")
        set(chat_config) = prefs.putString("chat_config",chat_config)

    // 是否第一次进入app
    var firstInto: Boolean
        get() = prefs.getBoolean("is_first_into",false)
        set(firstInto) = prefs.putBoolean("is_first_into",firstInto)

    /**
     * 语音文字转换语言
     */
    var voice_text_language: String?
        get() = prefs.getString("voice_text_language","")
        set(voice_text_language) = prefs.putString("voice_text_language",voice_text_language)

    /**
     * 语音文字转换类型
     */
    var voice_text_type: String?
        get() = prefs.getString("voice_text_type","")
        set(voice_text_type) = prefs.putString("voice_text_type",voice_text_type)

    /**
     * 当前版本是否已展示的升级弹窗，已经展示过就不需要展示 0 未判断，1需要，2不需要
     */
    var isShowVipUpdate: Int
        get() = prefs.getInt("show_vip_update", 0) // 是否已展示的升级弹窗
        set(value) = prefs.putInt("show_vip_update",value) // 是否已展示的升级弹窗

    // 对话: 是否校验会员、首次求助、是否看过引导、剩余免费体验次数
    var checkChatVIP: Boolean
        get() = prefs.getBoolean("check_chat_vip", false)
        set(checkChatVIP) = prefs.putBoolean("check_chat_vip", checkChatVIP)

    /**
     * Part of the chat group above; it defaults to false under the key "first_help_me".
     */
    var firstHelpMe: Boolean
        get() = prefs.getBoolean("first_help_me", false)
        set(firstHelpMe) = prefs.putBoolean("first_help_me", firstHelpMe)

    /**
     * Part of the chat group above; it defaults to false under the key "has_guide".
     */
    var hasGuide: Boolean
        get() = prefs.getBoolean("has_guide", false)
        set(hasGuide) = prefs.putBoolean("has_guide", hasGuide)

    /**
     * Reads 0 when never set. There is no increment helper, so changing the count takes a separate
     * get and put by the caller.
     */
    var freeTryCount: Int
        get() = prefs.getInt("free_try_count", 0)
        set(freeTryCount) = prefs.putInt("free_try_count", freeTryCount)
}
