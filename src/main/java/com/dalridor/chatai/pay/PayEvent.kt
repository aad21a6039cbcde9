package com.dalridor.chatai.pay

/**
 * 内部通知
 */
class PayEvent(
    var isSuccess: Boolean = false,
    var content: String? = null
)
