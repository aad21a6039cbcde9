// Stand-in for drake Net's exceptions.
package com.drake.net.exception

import okhttp3.Request
import okhttp3.Response
import java.io.IOException

open class NetException(open val request: Request, message: String? = null, cause: Throwable? = null) : IOException(message, cause)

open class ResponseException(val response: Response, message: String? = null, cause: Throwable? = null, var tag: Any? = null) :
    NetException(response.request, message, cause)

open class ConvertException(val response: Response, message: String? = null, cause: Throwable? = null, var tag: Any? = null) :
    NetException(response.request, message, cause)
