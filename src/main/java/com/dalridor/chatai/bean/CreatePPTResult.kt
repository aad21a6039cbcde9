/*
 * Serializable bundle for PPT creation holding uris, file names, fields, several kind and example
 * ids, and a PptCreateBean.DataEntity.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class CreatePPTResult : Serializable {

    var uri: MutableList<String>?=null
    var function_source:String?=null
    var trackBean:TrackBean?=null
    var bean : PptCreateBean.DataEntity?=null
    /**
     * Defaults to false, while every other field starts null.
     */
    var enable_think:Boolean=false
    var extra:String?=null
    var fields:MutableList<KindResult>?=null
    var exampleId:Int?=null
    var kindId:Int?=null
    var extra_kind_id:Int?=null
    var fileList:MutableList<String>?=null
}
