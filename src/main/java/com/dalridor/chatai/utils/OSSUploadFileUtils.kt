/*
 * Uploads one local file to an OSS bucket using temporary STS credentials fetched from the app's
 * backend. uploadNeedProgress suspends while it requests a token for a string of the user id and
 * current time encrypted by CryptoUtils, then builds a new client from those credentials and
 * starts an asynchronous put. The outcome reaches the caller only through UploadListener, adapted
 * from the SDK callback by UploadCallback; a token response whose status is not 200 fails at once
 * without creating a client.
 */
package com.dalridor.chatai.utils

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.dalridor.chatai.http.Api
import com.dalridor.chatai.http.CryptoUtils
import com.dalridor.chatai.user.UserCenter

object OSSUploadFileUtils {

    // The host setting (chatai.host) points uploads at the stand-in server's upload path
    private val endpoint = System.getProperty("chatai.host")?.let { "${it}/files/up" } ?: "oss-cn-hangzhou.aliyuncs.com"

    /**
     * Every upload goes to this one bucket; the object key is the filename passed in.
     */
    private val bucket = "wemobii"

    private fun createClient(
        context: Context,
        accessKeyId: String,
        accessKeySecret: String,
        securityToken: String
    ): OSS {
        // Connection and socket timeouts are 15 s each; the custom path prefix setting lets the
        // endpoint carry a path after the host.
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        conf.isCustomPathPrefixEnable = true
        val credentialProvider = OSSStsTokenCredentialProvider(
            accessKeyId, accessKeySecret, securityToken
        )
        return OSSClient(context, endpoint, credentialProvider, conf)
    }

    /**
     * Drops the request, result and exceptions, so listeners learn only whether the put succeeded.
     */
    class UploadCallback(private val callBack: UploadListener?) :
        OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
            callBack?.onSuccess()
        }

        override fun onFailure(
            request: PutObjectRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            callBack?.onFail()
        }

    }

    interface UploadListener {
        fun onFail()
        fun onSuccess()
    }


    suspend fun uploadNeedProgress(
        context: Context,
        filename: String,
        filepath: String,
        callBack: UploadListener?
    ) {
        // With no user the id renders as null inside the token request string.
        val user = UserCenter.instance.user
        val token =
            Api.instance.getOssToken(CryptoUtils.encrypt("${user?.id},${System.currentTimeMillis()}")).await()
        // Any other status reports failure through the callback.
        if (token.StatusCode == 200) {
            // Missing credential fields become empty strings instead of stopping the upload.
            val client = createClient(
                context,
                token.AccessKeyId ?: "",
                token.AccessKeySecret ?: "",
                token.SecurityToken ?: ""
            )
            val put = PutObjectRequest(bucket, filename, filepath)
            // Returns once the put is queued; the listener is called later by the SDK.
            client.asyncPutObject(put, UploadCallback(callBack))
        } else {
            callBack?.onFail()
        }
    }
}
