/*
 * Forms a role tree: each node has nested subs and an isSelect flag starting false.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class RoleBean:Serializable {

    var isSelect=false
    var name:String?=null
    var avatar:String?=null
    var id:String?=null
    var subs:List<RoleBean>?=null
}
