/*
 * Search response whose data is a flat list of KindItem entries.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase

class KindSearchResult : NetBase() {

    var data: List<KindItem>? = null
}
