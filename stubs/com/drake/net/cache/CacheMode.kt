// Stand-in for drake Net's cache modes, applied by an OkHttp interceptor that keeps bodies on disk.
package com.drake.net.cache

import com.drake.net.NetConfig
import com.drake.net.exception.NetException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.ByteString.Companion.encodeUtf8
import java.io.File
import java.io.IOException

enum class CacheMode {
    /** Only the cache; fails when there is none. */
    READ,
    /** Request, and keep a good answer. */
    WRITE,
    /** The cache if there is one, else request and keep a good answer. */
    READ_THEN_REQUEST,
    /** Request and keep a good answer; the last good answer when the request fails. */
    REQUEST_THEN_READ
}

internal object NetCache : Interceptor {
    private fun file(request: Request): File {
        val dir = try { NetConfig.app.cacheDir } catch (e: UninitializedPropertyAccessException) { File(System.getProperty("java.io.tmpdir")!!) }
        return File(dir, "net_cache/" + (request.method + " " + request.url).encodeUtf8().md5().hex())
    }

    private fun read(request: Request): Response? {
        // Cached files never expire here, whereas drake Net lets a request set how long a cached
        // answer stays valid.
        val f = file(request).takeIf { it.isFile } ?: return null
        val bytes = f.readBytes()
        val i = bytes.indexOf('\n'.code.toByte())
        // The rebuilt answer always has status 200 and only the stored content type, whereas drake
        // Net's cache keeps the saved headers.
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(bytes.copyOfRange(i + 1, bytes.size).toResponseBody(String(bytes, 0, i).toMediaTypeOrNull())).build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val mode = request.tag(CacheMode::class.java) ?: return chain.proceed(request)
        if (mode == CacheMode.READ || mode == CacheMode.READ_THEN_REQUEST) read(request)?.let { return it }
        if (mode == CacheMode.READ) throw NetException(request, "No cache")
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            if (mode == CacheMode.REQUEST_THEN_READ) read(request)?.let { return it }
            throw e
        }
        if (!response.isSuccessful) {
            if (mode == CacheMode.REQUEST_THEN_READ) read(request)?.let { response.close(); return it }
            return response
        }
        val type = response.body!!.contentType()
        val bytes = response.body!!.bytes()
        file(request).apply { parentFile?.mkdirs() }.writeBytes("${type ?: ""}\n".toByteArray() + bytes)
        return response.newBuilder().body(bytes.toResponseBody(type)).build()
    }
}
