/*
 * Both fields start null and nothing here validates them.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

// 转写语言：名称和代码
class LanguageBean : Serializable {
    var name: String? = null
    var code: String? = null
}
