/*
 * Serializable interest record; id defaults to 0 and selected to false when the value is absent.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class InterestEntity:Serializable {

    var id :Int = 0
    var name:String? = null
    var intro :String? = null
    var selected :Boolean = false
    var icon :String? = null

}
