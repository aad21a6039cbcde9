// Stand-in for drake Net's request builders (BaseRequest, BodyRequest, UrlRequest) on OkHttp.
package com.drake.net.request

import app.request.RequestKType
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.convert.NetConverter
import com.drake.net.interfaces.ProgressListener
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import kotlin.reflect.KType

enum class Method { GET, POST, HEAD, OPTIONS, TRACE, DELETE, PUT, PATCH }

object MediaConst {
    val JSON = "application/json; charset=utf-8".toMediaType()
    val URLENCODED = "application/x-www-form-urlencoded".toMediaType()
}

/** Where and how a File response is saved; kept as a tag of the request. */
internal class Download(val dir: String?, val name: String?, val md5Verify: Boolean, val listeners: List<ProgressListener>)

fun Request.Builder.setKType(type: KType): Request.Builder = tag(RequestKType::class.java, RequestKType(type))

/**
 * Drake Net hands back the request's converter as it is. This stub instead wraps any converter
 * other than the default, so the default NetConverter converts first and the custom one runs only
 * when that gives null.
 */
fun Request.converter(): NetConverter {
    val c = tag(NetConverter::class.java) ?: NetConfig.converter
    return if (c === NetConverter) c else object : NetConverter {
        override fun <R> onConvert(succeed: java.lang.reflect.Type, response: okhttp3.Response): R =
            NetConverter.onConvert<R?>(succeed, response) ?: c.onConvert(succeed, response)
    }
}

abstract class BaseRequest {
    var httpUrl: HttpUrl.Builder = HttpUrl.Builder()
    var okHttpRequest: Request.Builder = Request.Builder()
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient
    var converter: NetConverter = NetConfig.converter
    open var method = Method.GET
    var group: Any? = null
    var cacheMode: CacheMode? = null
    var downloadDir: String? = null
    private var downloadName: String? = null
    private var md5Verify = false
    private val listeners = ArrayList<ProgressListener>()

    /** An absolute URL, or a path resolved against [NetConfig.host]. */
    var path: String? = null
        set(value) {
            field = value
            val p = value ?: ""
            httpUrl = (if (p.startsWith("http://", true) || p.startsWith("https://", true)) p
            else NetConfig.host.trimEnd('/') + "/" + p.trimStart('/')).toHttpUrl().newBuilder()
        }

    @JvmName("path") fun setPath(path: String?) { this.path = path }
    @JvmName("method") fun setMethod(method: Method) { this.method = method }
    @JvmName("group") fun setGroup(group: Any?) { this.group = group }
    @JvmName("cacheMode") fun setCacheMode(mode: CacheMode?) { cacheMode = mode }
    @JvmName("okHttpClientOf") fun getOkHttpClient() = okHttpClient
    fun setClient(block: OkHttpClient.Builder.() -> Unit) { okHttpClient = okHttpClient.newBuilder().apply(block).build() }
    fun tag(tag: Any?) { okHttpRequest.tag(tag) }
    fun addHeader(name: String, value: String) { okHttpRequest.addHeader(name, value) }
    fun setHeader(name: String, value: String) { okHttpRequest.header(name, value) }
    abstract fun param(name: String, value: String?)

    @JvmName("downloadDir") fun setDownloadDir(dir: String?) { downloadDir = dir }
    fun setDownloadDir(dir: File?) { downloadDir = dir?.absolutePath }
    fun setDownloadFileName(name: String?) { downloadName = name }
    fun setDownloadMd5Verify(enabled: Boolean = true) { md5Verify = enabled }
    fun addDownloadListener(listener: ProgressListener) { listeners += listener }

    protected open fun body(): RequestBody? = null

    fun buildRequest(): Request = okHttpRequest.method(method.name, body()).url(httpUrl.build())
        .tag(NetConverter::class.java, converter).tag(CacheMode::class.java, cacheMode)
        .tag(Download::class.java, Download(downloadDir, downloadName, md5Verify, listeners.toList())).build()
}

open class UrlRequest : BaseRequest() {
    override fun param(name: String, value: String?) {
        if (value != null) httpUrl.setQueryParameter(name, value)
    }
}

open class BodyRequest : BaseRequest() {
    override var method = Method.POST
    var mediaType: MediaType = MediaConst.URLENCODED
    private var body: RequestBody? = null
    private val form = FormBody.Builder()
    private val fields = LinkedHashMap<String, Any?>()

    @JvmName("mediaType") fun setMediaType(type: MediaType) { mediaType = type }
    override fun param(name: String, value: String?) {
        if (value != null) form.add(name, value)
    }

    fun json(body: String?) { this.body = (body ?: "").toRequestBody(MediaConst.JSON) }
    fun json(body: org.json.JSONObject?) = json(body?.toString())
    fun json(body: Map<String, Any?>?) = json(body?.let { com.alibaba.fastjson.JSON.toJSONString(it) })
    /** Adds the pairs to the fields of the earlier pair calls: the body holds them all. */
    fun json(vararg body: Pair<String, Any?>) { fields.putAll(body); json(fields) }

    /**
     * A body set by any json call wins over the param fields. Drake Net can also build a multipart
     * body from added files or parts, which this stub has no way to do.
     */
    override fun body(): RequestBody = body ?: form.build()
}
