/*
 * Lists PptCreateBean.DataEntity records, so each record carries the same outline and collection
 * fields.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase

class PptRecordBean : NetBase() {

    var data: List<PptCreateBean.DataEntity>? = null

}
