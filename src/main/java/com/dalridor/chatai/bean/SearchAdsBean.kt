/*
 * Holds one search suggestion with its word, title and an optional duration.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class SearchAdsBean : Serializable{

    var word:String?=null
    var title:String?=null
    var duration:Int?=null
}
