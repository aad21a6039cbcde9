// Stand-in for drake Net's converter interface; its default answers String, Response and File (a download).
package com.drake.net.convert

import com.drake.net.NetConfig
import com.drake.net.component.Progress
import com.drake.net.exception.ResponseException
import com.drake.net.request.Download
import okhttp3.Response
import okio.ByteString.Companion.toByteString
import java.io.File
import java.lang.reflect.Type

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R

    /** The default: answers String, Response and File, and null for any other type. */
    companion object DEFAULT : NetConverter {
        /**
         * Only these three types convert in this stub, which gives null for any other type; Net's
         * default also converts ByteString and byte arrays and throws ConvertException for types
         * it cannot convert.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R = when (succeed) {
            Response::class.java -> response as R
            String::class.java -> response.checked().body!!.string() as R
            File::class.java -> response.checked().download() as R
            else -> null as R
        }

        private fun Response.checked() = if (isSuccessful) this else throw ResponseException(this, "HTTP $code")

        private fun Response.download(): File {
            val d = request.tag(Download::class.java)
            val name = d?.name ?: header("Content-Disposition")?.substringAfter("filename=", "")?.trim('"', ' ')?.ifEmpty { null }
                ?: request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download"
            val file = File(d?.dir ?: NetConfig.app.filesDir.path, name)
            file.parentFile?.mkdirs()
            val p = Progress()
            fun report(done: Boolean) = d?.listeners?.forEach {
                val now = System.currentTimeMillis()
                if (done || now - it.elapsedTime >= it.interval) {
                    it.elapsedTime = now
                    it.onProgress(p)
                }
            }
            val md5 = header("Content-MD5")
            if (d?.md5Verify == true && md5 != null && file.isFile) {
                val sum = file.readBytes().toByteString().md5()
                if (md5.equals(sum.hex(), true) || md5 == sum.base64()) {
                    close()
                    p.currentByteCount = file.length(); p.totalByteCount = p.currentByteCount; p.finish = true
                    report(true)
                    return file
                }
            }
            val body = body!!
            p.totalByteCount = body.contentLength()
            val temp = File(file.path + ".download")
            body.byteStream().use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        p.currentByteCount += n
                        report(false)
                    }
                }
            }
            file.delete()
            temp.renameTo(file)
            p.totalByteCount = p.currentByteCount
            p.finish = true
            report(true)
            return file
        }
    }
}
