/*
 * Builds signed request URLs and headers for the instance, then sends them through the instance's
 * network client and parses the reply into Response2. buildUrl adds the non-empty query values,
 * the signer signs the finished URL, and getHeaders merges custom headers with the common ones. On
 * any failure, get2 returns null, while post returns an error response.
 */
package app.log.core

import android.net.Uri
import com.bytedance.bdtracker.n_2
import org.json.JSONObject

/**
 * API请求处理类
 * 负责构建请求URL、设置请求头以及执行网络请求
 */
class ApiRequester(var appLogInstance: AppLogInstance) {

    /**
     * 构建完整的请求URL
     * @param url 基础URL
     * @param param 需要添加到URL的查询参数（空值会被跳过）
     * @return 构建好的完整URL
     */
    fun buildUrl(url: String, param: JSONObject): String {
        // Each key whose value is non-empty becomes a query parameter, and non-string values are
        // written as their text. For example, params {"a":"1","n":5,"b":""} add a=1 and n=5 and
        // skip b.
        val builder = Uri.parse(url).buildUpon()
        val keys = param.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (param.optString(key)?.isNotEmpty() == true) {
                builder.appendQueryParameter(key, param.optString(key))
            }
        }
        return builder.build().toString()
    }

    /**
     * 获取请求头
     * @return 包含所有必要请求头的Map
     */
    fun getHeaders(): HashMap<String, String> {
        val headers = HashMap<String, String>(2)
        val initConfig = appLogInstance.initConfig
        if (initConfig != null) {
            // If a header callback is set, it takes precedence over the static httpHeaders even
            // when it returns null or an empty map, and in that case no custom headers are added.
            var customHeaders: Map<String, String>? = if (initConfig.httpHeaderCallback != null) {
                initConfig.httpHeaderCallback?.get() as Map<String, String>?
            } else {
                initConfig.httpHeaders
            }

            if (customHeaders?.isNotEmpty() == true) {
                headers.putAll(customHeaders)
            }
        }

        // Custom headers are put in first, and the map returned by appendCommonHeaders is what
        // callers send.
        return HeaderUtils.appendCommonHeaders(headers, appLogInstance)
    }

    /**
     * 发送不带请求体的请求并返回结果
     * @param uri 请求URL
     * @param queryParam 请求参数
     * @return 解析后的响应结果，请求失败时返回null
     */
    fun get2(uri: String, queryParam: QueryParam): Response2<Result>? {
        return try {
            // The signer receives the URL after the query parameters are appended, so the
            // signature covers them. The last argument is 60 * 1000, which is 60000.
            val res = appLogInstance.netClient.execute(
                0,
                appLogInstance.api.signer.sign(buildUrl(uri, queryParam.toJson())),
                null,
                getHeaders(),
                0,
                true,
                60 * 1000
            )
            Response2.parse(String(res, Charsets.UTF_8), Result::class.java)
        } catch (throwable: Throwable) {
            null
        }
    }

    /**
     * 发送带请求体的请求并返回结果
     * @param uri 请求URL
     * @param queryParam 请求参数
     * @param request 请求体
     * @return 解析后的响应结果，请求失败时包含异常信息
     */
    fun post(uri: String, request: Request2, queryParam: QueryParam): Response2<n_2> {
        return try {
            val res = appLogInstance.netClient.execute(
                1,
                appLogInstance.api.signer.sign(buildUrl(uri, queryParam.toJson())),
                request.body(),
                getHeaders(),
                0,
                true,
                60 * 1000
            )

            Response2.parse(String(res, Charsets.UTF_8), n_2::class.java)
        } catch (throwable: Throwable) {
            // Unlike get2, a failure here is wrapped in a Response2 error object, so callers
            // always get a non-null result.
            Response2.error(throwable)
        }
    }
}
