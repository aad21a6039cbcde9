/*
 * NetBase response carrying a nullable mutable list of ExampleSubBean entries.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase

class ExampleDocBean : NetBase() {
    var data: MutableList<ExampleSubBean>?=null

}
