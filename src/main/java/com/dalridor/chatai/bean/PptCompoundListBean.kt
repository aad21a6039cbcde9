/*
 * Lists PptCompoundBean.Item entries, reusing that nested type instead of defining its own.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase

class PptCompoundListBean : NetBase() {


    var data:List<PptCompoundBean.Item>? = null

}
