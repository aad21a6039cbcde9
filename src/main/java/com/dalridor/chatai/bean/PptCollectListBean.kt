/*
 * Reuses PptBean.DataEntity.Item for its list, so collected items share that type's fields.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase

class PptCollectListBean : NetBase() {

    var data: List<PptBean.DataEntity.Item>? = null

}
