/*
 * All three fields are nullable strings, so an unset field stays null.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

/**
 * 卡点上报实体bean
 * **/
class ReportBean:Serializable {

    var kind: String?= null // 卡点类型
    var problem: String? = null	 // 问题描述
    var correlation_id: String? = null  // 关联id，可为空
}
