// Stand-in for Umeng push: the outcome of registering for pushes.
package com.umeng.message.api

interface UPushRegisterCallback {
    fun onSuccess(deviceToken: String)
    fun onFailure(errCode: String, errDesc: String)
}
