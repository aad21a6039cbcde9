/*
 * Collects events in memory. pushEvent turns any params into a fresh JSONObject, optionally fills
 * in the shared preset properties, appends the pair to events and logs it. The reportEvent and ops
 * shortcuts all end in pushEvent. getInstance must run once before presets carry distinct_id,
 * since that value comes from the Sdk it creates.
 */
package com.dalridor.chatai.utils

import android.content.Context
import android.util.Log
import com.alibaba.fastjson.JSON
import com.dalridor.chatai.base.PrefsStore
import org.json.JSONObject
import java.util.UUID

/**
 * Event reporting. No analytics SDK is bundled, so events are kept in [events] and logged.
 */
object AnalyticsTracker {
    /**
     * Returns the object itself, for callers that expect an instance.
     */
    val instance get() = this

    // Every event reported so far with its properties, oldest first.
    val events = mutableListOf<Pair<String, JSONObject>>()

    /**
     * Null until getInstance runs, which is the only place that sets it.
     */
    var sdk: Sdk? = null
        private set

    /**
     * Holds the device id and user properties in place of an analytics SDK.
     */
    class Sdk {
        // The device's stable id: the stored UUID, made on first use.
        val distinctId: String
            get() = PrefsStore.UUID.takeUnless { it.isNullOrEmpty() } ?: UUID.randomUUID().toString().also { PrefsStore.UUID = it }
        /**
         * Filled through user_set.
         */
        val userProperties = JSONObject()
        /**
         * Merges: keys in properties overwrite equal keys, and other existing keys are kept.
         */
        fun user_set(properties: JSONObject) = properties.keys().forEach { userProperties.put(it, properties.opt(it)) }
    }

    /**
     * The first call creates the Sdk and later calls keep it; each call returns the tracker.
     */
    fun getInstance(context: Context) = apply { if (sdk == null) sdk = Sdk() }

    /**
     * The JVM name avoids a clash with getPresetProperties().
     */
    @get:JvmName("presetPropertiesValue")
    val presetProperties get() = getPresetProperties()

    // Properties shared by every event, as JSON object text.
    fun getPresetProperties(): String = JSONObject().apply {
        // Values are read from PrefsStore at call time, so each event sees the current ones.
        put("channel", PrefsStore.feedChannel)
        put("adid", PrefsStore.feedAdid)
        put("advertiser_id", PrefsStore.feedCid)
        put("ab_strategy", PrefsStore.ab_strategy)
        put("goods_policy", PrefsStore.goods_policy)
        // Left out until getInstance has made the Sdk; reading it may create and store the UUID.
        sdk?.let { put("distinct_id", it.distinctId) }
    }.toString()

    fun reportEvent(event: String, params: Any? = null, buildAll: Boolean = false) = pushEvent(event, params, buildAll)

    /**
     * Builds a one-key object. Example: key sku with value 3 records {"sku":3}.
     */
    fun reportEvent(event: String, key: String, value: Any?) = pushEvent(event, JSONObject().put(key, value))

    /**
     * The cast sends the call to the Any? overload instead of back to this one.
     */
    fun reportEvent(event: String, key: String, value: Boolean) = reportEvent(event, key, value as Any?)

    /**
     * Records no properties, with or without the presets.
     */
    fun pushEvent(event: String, buildAll: Boolean) = pushEvent(event, null, buildAll)

    /**
     * params may be a JSONObject, a bean or a map; buildAll adds the preset properties it lacks.
     */
    fun pushEvent(event: String, params: Any? = null, buildAll: Boolean = false) {
        // A JSONObject is copied through its text, so later edits by the caller do not reach the
        // stored event. Other params go through fastjson; anything that does not become a JSON
        // object, such as a plain string, is stored as {"value": its toString()}.
        val properties = when (params) {
            null -> JSONObject()
            is JSONObject -> JSONObject(params.toString())
            else -> runCatching { JSONObject(JSON.toJSONString(params)) }.getOrElse { JSONObject().put("value", params.toString()) }
        }
        // Event params win over presets, because a key already present is not overwritten.
        // Example: params {channel: a} keep a, while adid and the other presets are added.
        if (buildAll) JSONObject(getPresetProperties()).let { preset -> preset.keys().forEach { if (!properties.has(it)) properties.put(it, preset.get(it)) } }
        // Appends under the list's lock so concurrent callers do not lose events.
        synchronized(events) { events += event to properties }
        Log.d("AnalyticsTracker", "$event $properties")
    }

    /**
     * Fixed names for the push events; each records its properties the way pushEvent does.
     */
    fun opsPushGet(properties: JSONObject) = pushEvent("ops_push_get", properties)
    fun opsPushIm(properties: JSONObject) = pushEvent("ops_push_im", properties)
    fun opsPushClick(properties: JSONObject) = pushEvent("ops_push_ck", properties)
    fun opsPushClose(properties: JSONObject) = pushEvent("ops_push_close", properties)
    fun opsPushIconCk(properties: JSONObject) = pushEvent("ops_push_icon_ck", properties)
    fun opsPushBuyIm(properties: JSONObject) = pushEvent("ops_push_buy_im", properties)
    fun opsPushBuyCk(properties: JSONObject) = pushEvent("ops_push_buy_ck", properties)
}
