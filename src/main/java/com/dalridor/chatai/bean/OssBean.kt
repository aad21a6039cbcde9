/*
 * Holds StatusCode, an access key id and secret, SecurityToken and Expiration directly on the
 * NetBase subclass rather than under a data field.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase

class OssBean : NetBase() {

    var StatusCode: Int? = null
    var AccessKeyId: String? = null
    var AccessKeySecret: String? = null
    var SecurityToken: String? = null
    var Expiration: String? = null
}
