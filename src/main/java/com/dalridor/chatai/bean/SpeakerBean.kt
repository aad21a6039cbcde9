/*
 * Describes one speaker option by id, display text and avatar, all nullable.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class SpeakerBean:Serializable{
    var text: String?=null
    var id: Int?=null
    var avatar: String?=null
}
